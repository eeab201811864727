/*
 * Fills the company, job name and gongzi text views of the adapter_job_collect item from a
 * MyJobCollect model. setJobCollect, or setVariable with BR.jobCollect, stores the model, raises
 * dirty flag 0x1 and requests a rebind. executeBindings later takes and clears the flags under the
 * lock and copies the three getters' results into the views. No listener is registered on the
 * model, so later changes inside the same object reach the views only after another set call or
 * invalidateAll. The edit container and the checkbox are exposed by id but never written here.
 */
package com.prinenor.fountain.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ly.library.BR;
import com.prinenor.fountain.R;
import com.prinenor.fountain.model.MyJobCollect;

public class AdapterJobCollectBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the two views without bound expressions are listed here. The root and slots 1 to 3
        // are located by mapBindings through their binding tags.
        sViewsWithIds.put(R.id.rl_item_job_collect_edit, 4);
        sViewsWithIds.put(R.id.cb_item_job_collect, 5);
    }
    public final android.widget.CheckBox cbItemJobCollect;
    public final android.widget.RelativeLayout rlItemJobCollect;
    public final android.widget.RelativeLayout rlItemJobCollectEdit;
    public final android.widget.TextView tvItemCollectCompany;
    public final android.widget.TextView tvItemCollectName;
    public final android.widget.TextView tvItemJobCollectXinzi;
    /**
     * May be null, in which case all three text views get null text.
     */
    private MyJobCollect mJobCollect;

    public AdapterJobCollectBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root at 0, the three bound text views at 1 to 3, and the two id-only
        // views at 4 and 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.cbItemJobCollect = (android.widget.CheckBox) bindings[5];
        this.rlItemJobCollect = (android.widget.RelativeLayout) bindings[0];
        // The root and the bound views have their tags cleared once mapped. Clearing the root's
        // marker makes a second bind on the same view throw.
        this.rlItemJobCollect.setTag(null);
        this.rlItemJobCollectEdit = (android.widget.RelativeLayout) bindings[4];
        this.tvItemCollectCompany = (android.widget.TextView) bindings[2];
        this.tvItemCollectCompany.setTag(null);
        this.tvItemCollectName = (android.widget.TextView) bindings[1];
        this.tvItemCollectName.setTag(null);
        this.tvItemJobCollectXinzi = (android.widget.TextView) bindings[3];
        this.tvItemJobCollectXinzi.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, the whole-refresh flag. It is kept apart from 0x1 so that
                // executeBindings, which tests both, rebinds even when no model has been set yet.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
                // BR.jobCollect is the variable id for jobCollect and must match the id
                // setJobCollect reports.
                // Any other id leaves the binding unchanged and returns false.
                case BR.jobCollect :
                    setJobCollect((MyJobCollect) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }

        return variableSet;
    }


    /**
     * The model is stored before the flag is raised so the pass that requestRebind schedules reads
     * the new value. notifyPropertyChanged tells observers of this binding that jobCollect
     * changed.
     */
    public void setJobCollect(MyJobCollect JobCollect) {
        this.mJobCollect = JobCollect;
        synchronized(this) {
            // OR keeps a pending whole-refresh flag: if invalidateAll left 0x2, the flags become
            // 0x3 and one pass handles both causes.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.jobCollect);
        super.requestRebind();
    }
    public MyJobCollect getJobCollect() {
        return mJobCollect;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String jobCollectCompanyName = null;
        java.lang.String jobCollectJobName = null;
        java.lang.String jobCollectGongzi = null;
        // Read once into a local so all three getters in this pass use the same object, even if
        // setJobCollect runs meanwhile.
        com.prinenor.fountain.model.MyJobCollect jobCollect = mJobCollect;

        // Mask 0x3 covers both flags. 0x2 after construction or invalidateAll passes, as does 0x1
        // after setJobCollect, while 0 from a repeated call skips the work.
        if ((dirtyFlags & 0x3L) != 0) {

                if (jobCollect != null) {
                    // read JobCollect.companyName
                    jobCollectCompanyName = jobCollect.getCompanyName();
                    // read JobCollect.jobName
                    jobCollectJobName = jobCollect.getJobName();
                    // read JobCollect.gongzi
                    jobCollectGongzi = jobCollect.getGongzi();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // TextViewBindingAdapter.setText leaves a view alone when its text already equals the
            // new value, so rebinding the same model does not reset the views.
            TextViewBindingAdapter.setText(this.tvItemCollectCompany, jobCollectCompanyName);
            TextViewBindingAdapter.setText(this.tvItemCollectName, jobCollectJobName);
            TextViewBindingAdapter.setText(this.tvItemJobCollectXinzi, jobCollectGongzi);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): jobCollect
        flag 1 (0x2L): null
    flag mapping end*/

    public static AdapterJobCollectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterJobCollectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AdapterJobCollectBinding>inflate(inflater, R.layout.adapter_job_collect, root, attachToRoot, bindingComponent);
    }
    public static AdapterJobCollectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterJobCollectBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_job_collect, null, false), bindingComponent);
    }
    public static AdapterJobCollectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterJobCollectBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for adapter_job_collect, including a view already bound,
        // whose tag the constructor cleared.
        if (!"layout/adapter_job_collect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterJobCollectBinding(bindingComponent, view);
    }
}
