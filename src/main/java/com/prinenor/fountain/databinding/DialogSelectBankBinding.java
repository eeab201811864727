/*
 * Binds the bank-picker dialog layout, exposing its RecyclerView and cancel TextView as public
 * final fields. Every static inflate or bind path reaches the constructor, which maps views by
 * slot and schedules a rebind. With no variables, that rebind only clears mDirtyFlags. The flag is
 * shared between threads through synchronized(this) in invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.prinenor.fountain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinenor.fountain.R;

/**
 * Holds the bank list and the cancel button of the bank picker. No variables.
 */
public class DialogSelectBankBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_dialog_select_bank, 1);
        // bindings[1] will hold the RecyclerView and bindings[2] the cancel text, matching the
        // casts in the constructor; changing a slot number without the matching cast makes that
        // cast throw ClassCastException.
        sViewsWithIds.put(R.id.tv_dialog_select_bank_cancel, 2);
    }

    private final LinearLayout mboundView0;
    public final RecyclerView rvDialogSelectBank;
    public final TextView tvDialogSelectBankCancel;
    /**
     * -1L makes every bit dirty from the moment the field is initialised.
     */
    private long mDirtyFlags = -1L;

    public DialogSelectBankBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // bind already checked this root tag; clearing it leaves setRootTag to store the binding
        // on the root instead.
        this.mboundView0.setTag(null);
        this.rvDialogSelectBank = (RecyclerView) bindings[1];
        this.tvDialogSelectBankCancel = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Each call resets the flag to 0x1 and calls requestRebind, whether or not a pass is
        // already pending.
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
        // Any variable id is refused, since the layout declares none.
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
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }

    public static DialogSelectBankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogSelectBankBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogSelectBankBinding>inflate(inflater, R.layout.dialog_select_bank, root, attachToRoot, bindingComponent);
    }

    public static DialogSelectBankBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogSelectBankBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_select_bank, null, false), bindingComponent);
    }

    public static DialogSelectBankBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogSelectBankBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view inflated from another layout, or one with no tag, before any cast in the
        // constructor can fail.
        if (!"layout/dialog_select_bank_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSelectBankBinding(bindingComponent, view);
    }
}
