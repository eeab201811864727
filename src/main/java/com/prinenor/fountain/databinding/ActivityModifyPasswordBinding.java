/*
 * Binds the change-password screen: the constructor has mapBindings place the root in slot 0 and
 * the three text fields and the confirm button in slots 1 to 4, then casts each into its field. No
 * variables exist, so the dirty flag set by invalidateAll and cleared by executeBindings only
 * drives hasPendingBindings.
 */
package com.prinenor.fountain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.prinenor.fountain.R;

/**
 * Holds the views of the change-password form. No variables.
 */
public class ActivityModifyPasswordBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings; its four entries plus the root account for the size 5
     * passed below.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_modify_psw_old, 1);
        sViewsWithIds.put(R.id.et_modify_psw_new, 2);
        sViewsWithIds.put(R.id.et_modify_psw_confirm, 3);
        sViewsWithIds.put(R.id.bt_modify_psw_confirm, 4);
    }

    public final Button btModifyPswConfirm;
    public final EditText etModifyPswConfirm;
    public final EditText etModifyPswNew;
    public final EditText etModifyPswOld;
    private final LinearLayout mboundView0;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1; 0 means no binding is pending.
     */
    private long mDirtyFlags = -1L;

    public ActivityModifyPasswordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Slot 4 holds the button and slot 3 the confirm text field, matching the table above; the
        // two are different views despite the shared Confirm suffix.
        this.btModifyPswConfirm = (Button) bindings[4];
        this.etModifyPswConfirm = (EditText) bindings[3];
        this.etModifyPswNew = (EditText) bindings[2];
        this.etModifyPswOld = (EditText) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removing the layout tag here means this root can't pass bind()'s tag check again once
        // setRootTag has run.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules a rebind through the base class after raising the flag under the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false: the layout has no variable for any id to match.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false for every call, as no observable was registered through the 0 field count
        // in the super call.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and reset together under the lock so a concurrent invalidateAll isn't lost
            // between the two steps.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityModifyPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityModifyPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Inflation with a parent goes through DataBindingUtil for
        // R.layout.activity_modify_password.
        return DataBindingUtil.<ActivityModifyPasswordBinding>inflate(inflater, R.layout.activity_modify_password, root, attachToRoot, bindingComponent);
    }

    public static ActivityModifyPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityModifyPasswordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_modify_password, null, false), bindingComponent);
    }

    public static ActivityModifyPasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityModifyPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any root whose tag isn't "layout/activity_modify_password_0", including a view
        // with no tag, by throwing RuntimeException.
        if (!"layout/activity_modify_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityModifyPasswordBinding(bindingComponent, view);
    }
}
