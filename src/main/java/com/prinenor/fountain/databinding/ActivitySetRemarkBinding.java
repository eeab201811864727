/*
 * Binds the set-remark screen's single text input: mapBindings places the root in slot 0 and the
 * input in slot 1, and the constructor keeps both. With no variables, the dirty flag only tracks
 * whether executeBindings has run since the last invalidateAll.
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
import android.widget.LinearLayout;

import com.prinenor.fountain.R;

/**
 * Holds the remark input of the set-remark screen. No variables.
 */
public class ActivitySetRemarkBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * One entry, so the array from mapBindings has size 2: the root and the input.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_set_remark, 1);
    }

    public final EditText etSetRemark;
    private final LinearLayout mboundView0;
    /**
     * Starts at -1; the constructor's invalidateAll sets 1 and executeBindings sets 0.
     */
    private long mDirtyFlags = -1L;

    public ActivitySetRemarkBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.etSetRemark = (EditText) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag is removed before setRootTag, so this root fails bind()'s check from then
        // on.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Queues executeBindings through the base class after the flag is raised.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                // Nonzero means a rebind is still owed; only executeBindings clears it.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With the super call's field count of 0, no observable is watched, so this always answers
        // false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // The locked copy and reset keep a concurrent invalidateAll from being wiped between
            // the two steps.
            mDirtyFlags = 0;
        }
    }

    public static ActivitySetRemarkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySetRemarkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates activity_set_remark and binds it.
        return DataBindingUtil.<ActivitySetRemarkBinding>inflate(inflater, R.layout.activity_set_remark, root, attachToRoot, bindingComponent);
    }

    public static ActivitySetRemarkBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySetRemarkBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_set_remark, null, false), bindingComponent);
    }

    public static ActivitySetRemarkBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySetRemarkBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_set_remark_0" passes; anything else throws with the
        // tag it found.
        if (!"layout/activity_set_remark_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySetRemarkBinding(bindingComponent, view);
    }
}
