/*
 * Binds the login layout: the constructor collects the phone and password inputs, the
 * password-visibility icon, the login button and the register, forgotten-password and three
 * social-login text views in one mapBindings pass and keeps them in final fields. With no
 * variables or observed fields, the dirty-flag cycle only sets and clears one flag. Instances come
 * from the static inflate overloads or from bind on a view inflated from activity_login.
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

/**
 * Holds the views of the login form. No variables, so LoginActivity fills and wires the views
 * itself.
 */
public class ActivityLoginBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_login_phone, 1);
        sViewsWithIds.put(R.id.et_login_password, 2);
        sViewsWithIds.put(R.id.iv_login_hid_password, 3);
        sViewsWithIds.put(R.id.bt_login, 4);
        sViewsWithIds.put(R.id.tv_login_register, 5);
        sViewsWithIds.put(R.id.tv_login_forget_psw, 6);
        sViewsWithIds.put(R.id.tv_login_weChat, 7);
        sViewsWithIds.put(R.id.tv_login_qq, 8);
        // Nine ids take slots 1 to 9 and the root slot 0, so mapBindings is asked for 10 slots; a
        // new view needs its own slot here and a larger count below.
        sViewsWithIds.put(R.id.tv_login_sina, 9);
    }

    public final Button btLogin;
    public final EditText etLoginPassword;
    public final EditText etLoginPhone;
    public final ImageView ivLoginHidPassword;
    private final LinearLayout mboundView0;
    public final TextView tvLoginForgetPsw;
    public final TextView tvLoginQq;
    public final TextView tvLoginRegister;
    public final TextView tvLoginSina;
    public final TextView tvLoginWeChat;
    private long mDirtyFlags = -1L;

    public ActivityLoginBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Casts must match the view types in the layout; slots come from the map above, e.g. the
        // login button is slot 4.
        this.btLogin = (Button) bindings[4];
        this.etLoginPassword = (EditText) bindings[2];
        this.etLoginPhone = (EditText) bindings[1];
        this.ivLoginHidPassword = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's layout tag once mapped; setRootTag then ties the root to this binding.
        this.mboundView0.setTag(null);
        this.tvLoginForgetPsw = (TextView) bindings[6];
        this.tvLoginQq = (TextView) bindings[8];
        this.tvLoginRegister = (TextView) bindings[5];
        this.tvLoginSina = (TextView) bindings[9];
        this.tvLoginWeChat = (TextView) bindings[7];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used, since nothing else can become dirty.
            mDirtyFlags = 0x1L;
        }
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Passing a parent lets the root take its layout params; attachToRoot decides whether it
        // is also added to that parent.
        return DataBindingUtil.<ActivityLoginBinding>inflate(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_login, null, false), bindingComponent);
    }

    public static ActivityLoginBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityLoginBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the tag is not this layout's root tag, e.g. a view from another layout or a
        // root already bound, whose tag the constructor cleared.
        if (!"layout/activity_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityLoginBinding(bindingComponent, view);
    }
}
