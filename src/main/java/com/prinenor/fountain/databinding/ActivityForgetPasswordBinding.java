/*
 * Binds the activity_forget_password layout: phone, security and password inputs, a
 * verification-code label, an image, and a reset button. The static table gives each view id a
 * slot in the array mapBindings fills, and the constructor casts each slot into a field. No
 * variables or observed fields exist, so setVariable and onFieldChange always return false and
 * executeBindings only resets the dirty flags. Instances come from the inflate overloads or from
 * bind, which needs the root's layout tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinenor.fountain.R;

public class ActivityForgetPasswordBinding extends ViewDataBinding {
    /**
     * No includes, so mapBindings searches only the ids below.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 6 must match the bindings[] indexes in the constructor; slot 0 is the root,
        // and all stay below the count of 7 given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_forget_phone, 1);
        sViewsWithIds.put(R.id.et_forget_security, 2);
        sViewsWithIds.put(R.id.tv_forget_verification_code, 3);
        sViewsWithIds.put(R.id.et_forget_password, 4);
        sViewsWithIds.put(R.id.iv_forget_hid, 5);
        sViewsWithIds.put(R.id.bt_forget_reset, 6);
    }

    public final Button btForgetReset;
    public final EditText etForgetPassword;
    public final EditText etForgetPhone;
    public final EditText etForgetSecurity;
    public final ImageView ivForgetHid;
    /**
     * Nonzero while a rebind is owed; set to 1 by invalidateAll and reset to 0 by executeBindings.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final TextView tvForgetVerificationCode;

    public ActivityForgetPasswordBinding(DataBindingComponent bindingComponent, View root) {
        // Zero observed local fields, since the layout binds no observable data.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btForgetReset = (Button) bindings[6];
        this.etForgetPassword = (EditText) bindings[4];
        this.etForgetPhone = (EditText) bindings[1];
        this.etForgetSecurity = (EditText) bindings[2];
        this.ivForgetHid = (ImageView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared after mapping, so a second bind on this view throws.
        this.mboundView0.setTag(null);
        this.tvForgetVerificationCode = (TextView) bindings[3];
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Same lock as executeBindings, so the long is never read half-written.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Zeroing in the same locked step lets hasPendingBindings return false once this has
            // run.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityForgetPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityForgetPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates and binds; attachToRoot decides whether the view
        // is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_forget_password, root, attachToRoot, bindingComponent);
    }

    public static ActivityForgetPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityForgetPasswordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent the XML root's layout params are ignored; bind then verifies the tag.
        return bind(inflater.inflate(R.layout.activity_forget_password, null, false), bindingComponent);
    }

    public static ActivityForgetPasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityForgetPasswordBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one whose tag was already cleared, fails and throws
        // below.
        if ("layout/activity_forget_password_0".equals(view.getTag())) {
            return new ActivityForgetPasswordBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
