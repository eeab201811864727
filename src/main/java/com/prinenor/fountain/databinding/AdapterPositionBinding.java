/*
 * Binds one JobRecruit to a row of text views: the job name, company name, fuli and gongzi values
 * each go into their own TextView, while the distance TextView is only exposed for callers to
 * fill. A caller creates the binding through inflate or bind and hands it a JobRecruit with
 * setJobRecruit or setVariable; the rebind that follows runs executeBindings. Property changes on
 * the registered JobRecruit reach onChangeJobRecruit, which marks only the matching text as dirty.
 * mDirtyFlags, read and written under the instance lock, is the state shared between these steps.
 */
package com.prinenor.fountain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ly.library.BR;
import com.prinenor.fountain.R;
import com.prinenor.fountain.model.JobRecruit;

public class AdapterPositionBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The distance view has an id but no binding expression, so it is mapped by id into slot
        // 5; slots 0 to 4 hold the views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_item_position_distance, 5);
    }
    @NonNull
    public final RelativeLayout rlItemJobRecruit;
    @NonNull
    public final TextView tvItemPositionCompany;
    @NonNull
    public final TextView tvItemPositionDistance;
    @NonNull
    public final TextView tvItemPositionName;
    @NonNull
    public final TextView tvItemPositionPrice;
    @NonNull
    private final TextView mboundView3;
    /**
     * May be null; executeBindings then passes null to every bound text view.
     */
    @Nullable
    private JobRecruit mJobRecruit;

    /**
     * Bit meanings: 0x1 the whole JobRecruit was replaced or all its properties changed, 0x2
     * jobName, 0x4 companyName, 0x8 fuli, 0x10 full invalidation. It starts with every bit set,
     * but the constructor's invalidateAll replaces that with 0x10 before any binding runs.
     */
    private long mDirtyFlags = -1L;

    public AdapterPositionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, index 0, which setJobRecruit registers the
        // JobRecruit in.
        super(bindingComponent, root, 1);
        // Six slots: indexes 0 to 4 for the bound views and 5 for the id-only distance view.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView3 = (TextView) bindings[3];
        // Clears the tag that let mapBindings find each bound view; the distance view in slot 5
        // was found by id, so its tag is left alone.
        this.mboundView3.setTag(null);
        this.rlItemJobRecruit = (RelativeLayout) bindings[0];
        this.rlItemJobRecruit.setTag(null);
        this.tvItemPositionCompany = (TextView) bindings[2];
        this.tvItemPositionCompany.setTag(null);
        this.tvItemPositionDistance = (TextView) bindings[5];
        this.tvItemPositionName = (TextView) bindings[1];
        this.tvItemPositionName.setTag(null);
        this.tvItemPositionPrice = (TextView) bindings[4];
        this.tvItemPositionPrice.setTag(null);
        setRootTag(root);
        // Schedules a first pass, so every bound text is written even if no JobRecruit is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case BR.jobRecruit :
                setJobRecruit((JobRecruit) variable);
                break;
            default:
                variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves the change listener in slot 0 from the previous JobRecruit to this one before storing
     * it, so property changes on the new object arrive through onFieldChange and changes on the
     * old one no longer do.
     */
    public void setJobRecruit(@Nullable JobRecruit JobRecruit) {
        updateRegistration(0, JobRecruit);
        this.mJobRecruit = JobRecruit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's own jobRecruit property, then asks for a rebind;
        // the new values appear only when executeBindings runs.
        notifyPropertyChanged(BR.jobRecruit);
        super.requestRebind();
    }
    @Nullable
    public JobRecruit getJobRecruit() {
        return mJobRecruit;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeJobRecruit((JobRecruit) object, fieldId);
        }
        return false;
    }
    /**
     * Each known property sets its own bit; any other field id sets nothing and returns false, so
     * no rebind follows.
     */
    private boolean onChangeJobRecruit(JobRecruit JobRecruit, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.companyName) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == BR.fuli) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == BR.jobName) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String jobRecruitFuli = null;
        java.lang.String jobRecruitJobName = null;
        java.lang.String jobRecruitCompanyName = null;
        com.prinenor.fountain.model.JobRecruit jobRecruit = mJobRecruit;
        java.lang.String jobRecruitGongzi = null;

        // Each mask is the property's own bit plus 0x1 and 0x10. Example: a companyName change
        // leaves 0x4; 0x4 & 0x15 is nonzero while 0x4 & 0x19, 0x13 and 0x11 are zero, so only the
        // company text is read and written.
        if ((dirtyFlags & 0x1fL) != 0) {



                if ((dirtyFlags & 0x19L) != 0) {
                        if (jobRecruit != null) {
                            // read jobRecruit.fuli
                            jobRecruitFuli = jobRecruit.getFuli();
                        }
                }
                if ((dirtyFlags & 0x13L) != 0) {
                        if (jobRecruit != null) {
                            // read jobRecruit.jobName
                            jobRecruitJobName = jobRecruit.getJobName();
                        }
                }
                if ((dirtyFlags & 0x15L) != 0) {
                        if (jobRecruit != null) {
                            // read jobRecruit.companyName
                            jobRecruitCompanyName = jobRecruit.getCompanyName();
                        }
                }
                // gongzi has no bit of its own, so its text refreshes only when the whole
                // JobRecruit is set or everything is invalidated.
                if ((dirtyFlags & 0x11L) != 0) {
                        if (jobRecruit != null) {
                            // read jobRecruit.gongzi
                            jobRecruitGongzi = jobRecruit.getGongzi();
                        }
                }
        }
        // The write masks repeat the read masks, so a text is written only in a pass that just
        // read it; with a null jobRecruit the value written stays null.
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, jobRecruitFuli);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.tvItemPositionCompany, jobRecruitCompanyName);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            TextViewBindingAdapter.setText(this.tvItemPositionName, jobRecruitJobName);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.tvItemPositionPrice, jobRecruitGongzi);
        }
    }
    @NonNull
    public static AdapterPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdapterPositionBinding>inflate(inflater, com.prinenor.fountain.R.layout.adapter_position, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static AdapterPositionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, then checks and binds
        // the root through bind.
        return bind(inflater.inflate(com.prinenor.fountain.R.layout.adapter_position, null, false), bindingComponent);
    }
    @NonNull
    public static AdapterPositionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AdapterPositionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout throws
        // RuntimeException instead of being bound.
        if (!"layout/adapter_position_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterPositionBinding(bindingComponent, view);
    }
}
