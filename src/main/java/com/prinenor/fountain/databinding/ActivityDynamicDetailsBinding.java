/*
 * Binds the activity_dynamic_details layout: a scroll view holding an included adapter_dynamic
 * layout, plus a comment row with an input and a send label. The include gets its own
 * AdapterDynamicBinding, registered as a contained binding and as this binding's one observed
 * local field. Dirty state goes both ways: invalidateAll and executeBindings are passed to the
 * include, hasPendingBindings asks it too, and a change reported by the include sets bit 0 here.
 * No variables are accepted, so setVariable always returns false.
 */
package com.prinenor.fountain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ly.library.BR;
import com.prinenor.fountain.R;
import com.ly.library.widget.MyScrollview;

public class ActivityDynamicDetailsBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The size 6 matches the six slots passed to mapBindings.
        sIncludes = new IncludedLayouts(6);
        // The include sits inside slot 1, the scroll view; its tag adapter_dynamic maps to binding
        // slot 2 and the adapter_dynamic layout, which is why bindings[2] holds an
        // AdapterDynamicBinding.
        sIncludes.setIncludes(1, new String[]{"adapter_dynamic"}, new int[]{2}, new int[]{R.layout.adapter_dynamic});
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 5 come after the root, the scroll view and the include.
        sViewsWithIds.put(R.id.rl_dynamic_details_edit_comment, 3);
        sViewsWithIds.put(R.id.et_dynamic_details_comment, 4);
        sViewsWithIds.put(R.id.tv_dynamic_details_send_comment, 5);
    }

    public final EditText etDynamicDetailsComment;
    /**
     * Bit 0 (value 1) means the include reported a change; bit 1 (value 2) means full
     * invalidation.
     */
    private long mDirtyFlags;
    public final AdapterDynamicBinding layoutDynamicDetails;
    private final RelativeLayout mboundView0;
    private final MyScrollview mboundView1;
    public final RelativeLayout rlDynamicDetailsEditComment;
    public final TextView tvDynamicDetailsSendComment;

    public ActivityDynamicDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // One observed local field: index 0 is the included binding, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etDynamicDetailsComment = (EditText) bindings[4];
        this.layoutDynamicDetails = (AdapterDynamicBinding) bindings[2];
        // Registering the include is what routes its changes to onFieldChange with localFieldId 0.
        setContainedBinding(this.layoutDynamicDetails);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Both the root and the scroll view have their layout tags cleared once mapped; bind
        // checks the root's tag.
        this.mboundView0.setTag(null);
        this.mboundView1 = (MyScrollview) bindings[1];
        this.mboundView1.setTag(null);
        this.rlDynamicDetailsEditComment = (RelativeLayout) bindings[3];
        this.tvDynamicDetailsSendComment = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Writes only bit 1 (value 2); the include is invalidated through its own binding just
            // below, so bit 0 is not needed.
            this.mDirtyFlags = 2;
        }
        this.layoutDynamicDetails.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock because the include keeps its own flags and lock.
        if (this.layoutDynamicDetails.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutDynamicDetails((AdapterDynamicBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutDynamicDetails(AdapterDynamicBinding layoutDynamicDetails, int fieldId) {
        switch (fieldId) {
            // Only BR._all marks the include dirty. Any other id is ignored and reported as
            // unhandled.
            case BR._all:
                synchronized (this) {
                    // ORed in so a pending full invalidation is kept: 2 | 1 gives 3.
                    this.mDirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Flushes the include's pending bindings in the same pass, after this binding's flags are
        // reset.
        executeBindingsOn(this.layoutDynamicDetails);
    }

    public static ActivityDynamicDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDynamicDetailsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_dynamic_details, root, attachToRoot, bindingComponent);
    }

    public static ActivityDynamicDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDynamicDetailsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through bind so the layout tag is verified.
        return bind(inflater.inflate(R.layout.activity_dynamic_details, null, false), bindingComponent);
    }

    public static ActivityDynamicDetailsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDynamicDetailsBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag, or a null one, fails here and gets the RuntimeException below.
        if ("layout/activity_dynamic_details_0".equals(view.getTag())) {
            return new ActivityDynamicDetailsBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
