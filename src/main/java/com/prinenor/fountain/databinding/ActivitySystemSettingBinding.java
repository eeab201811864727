/*
 * Holds references to the six views of the activity_system_setting layout that are found by id: a
 * switch, two RelativeLayouts, two TextViews and a Button. The class has no variables, so
 * setVariable refuses every id and executeBindings writes nothing. Instances come from an inflate
 * overload or from bind, and bind rejects a root whose tag does not match. The constructor maps
 * the views, clears the root's tag and queues a rebind through invalidateAll.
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
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.prinenor.fountain.R;

public class ActivitySystemSettingBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // The ids fill slots 1 to 6 of the bindings array and slot 0 is the root, which gives the
        // 7 passed to mapBindings. A new id needs the next slot, and the count must grow with it.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.switch_push_close, 1);
        sViewsWithIds.put(R.id.rl_system_modify_psw, 2);
        sViewsWithIds.put(R.id.tv_system_version, 3);
        sViewsWithIds.put(R.id.rl_system_cache, 4);
        sViewsWithIds.put(R.id.tv_system_size, 5);
        sViewsWithIds.put(R.id.btn_login_out, 6);
    }
    // views
    public final Button btnLoginOut;
    public final RelativeLayout rlSystemCache;
    public final RelativeLayout rlSystemModifyPsw;
    public final Switch switchPushClose;
    public final TextView tvSystemSize;
    public final TextView tvSystemVersion;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 marks everything pending, since no variable needs a bit of its own.
            mDirtyFlags = 1;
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
    // dirty flag

    private long mDirtyFlags = -1L;
    private final RelativeLayout mboundView0;

    public ActivitySystemSettingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each array slot is then cast to the view type that the matching id is expected to hold,
        // and a mismatch would throw ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.btnLoginOut = (android.widget.Button) bindings[6];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's tag after mapping, and setRootTag below ties this binding to the root
        // instead.
        this.mboundView0.setTag(null);
        this.rlSystemCache = (android.widget.RelativeLayout) bindings[4];
        this.rlSystemModifyPsw = (android.widget.RelativeLayout) bindings[2];
        this.switchPushClose = (android.widget.Switch) bindings[1];
        this.tvSystemSize = (android.widget.TextView) bindings[5];
        this.tvSystemVersion = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Queues the first rebind right after the views are in place.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is declared, so every id is refused with false.
        return false;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Clearing under the lock makes hasPendingBindings return false after this pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivitySystemSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySystemSettingBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivitySystemSettingBinding>inflate(inflater, com.prinenor.fountain.R.layout.activity_system_setting, root, attachToRoot, bindingComponent);
    }
    public static ActivitySystemSettingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySystemSettingBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag in bind.
        return bind(inflater.inflate(com.prinenor.fountain.R.layout.activity_system_setting, null, false), bindingComponent);
    }
    public static ActivitySystemSettingBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySystemSettingBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag also fails here because the literal is the receiver of equals.
        if (!"layout/activity_system_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySystemSettingBinding(bindingComponent, view);
    }
}
