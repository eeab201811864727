/*
 * Binds the bank-information form's layout, a root LinearLayout holding thirteen views with ids,
 * to public typed fields, and declares no data variables. Callers reach the constructor through
 * inflate, which inflates activity_bank_info, or through bind, which first verifies the view's
 * layout tag. The constructor resolves all views in one mapBindings pass and then calls
 * invalidateAll. Because nothing is bound by expression, the dirty flag only records that a pass
 * is pending, and each pass simply resets it.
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

public class ActivityBankInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Each id's value is the slot index read in the constructor; for example, btn_bank_confirm at
     * 13 becomes btnBankConfirm. Slot 0 stays the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_bank_account_name, 1);
        sViewsWithIds.put(R.id.tv_bank_name, 2);
        sViewsWithIds.put(R.id.et_bank_address, 3);
        sViewsWithIds.put(R.id.et_bank_number, 4);
        sViewsWithIds.put(R.id.iv_bank_front, 5);
        sViewsWithIds.put(R.id.tv_bank_front, 6);
        sViewsWithIds.put(R.id.iv_bank_id_card_front, 7);
        sViewsWithIds.put(R.id.tv_bank_id_card_front, 8);
        sViewsWithIds.put(R.id.iv_bank_id_card_back, 9);
        sViewsWithIds.put(R.id.tv_bank_id_card_back, 10);
        sViewsWithIds.put(R.id.iv_bank_work_front, 11);
        sViewsWithIds.put(R.id.tv_bank_work_front, 12);
        sViewsWithIds.put(R.id.btn_bank_confirm, 13);
    }

    public final Button btnBankConfirm;
    public final EditText etBankAccountName;
    public final EditText etBankAddress;
    public final EditText etBankNumber;
    public final ImageView ivBankFront;
    public final ImageView ivBankIdCardBack;
    public final ImageView ivBankIdCardFront;
    public final ImageView ivBankWorkFront;
    private final LinearLayout mboundView0;
    public final TextView tvBankFront;
    public final TextView tvBankIdCardBack;
    public final TextView tvBankIdCardFront;
    public final TextView tvBankName;
    public final TextView tvBankWorkFront;
    /**
     * All bits are set until invalidateAll runs in the constructor and replaces the value with
     * 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBankInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 14 slots cover the root plus the thirteen mapped views; a view of another type at
        // any id makes its cast below fail.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.btnBankConfirm = (Button) bindings[13];
        this.etBankAccountName = (EditText) bindings[1];
        this.etBankAddress = (EditText) bindings[3];
        this.etBankNumber = (EditText) bindings[4];
        this.ivBankFront = (ImageView) bindings[5];
        this.ivBankIdCardBack = (ImageView) bindings[9];
        this.ivBankIdCardFront = (ImageView) bindings[7];
        this.ivBankWorkFront = (ImageView) bindings[11];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's layout tag is cleared after lookup; setRootTag below then attaches this
        // binding to the root.
        this.mboundView0.setTag(null);
        this.tvBankFront = (TextView) bindings[6];
        this.tvBankIdCardBack = (TextView) bindings[10];
        this.tvBankIdCardFront = (TextView) bindings[8];
        this.tvBankName = (TextView) bindings[2];
        this.tvBankWorkFront = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR, because 0x1 already means rebind
                // everything.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are read under the same lock that executeBindings uses to reset them, so
            // this check sees either the pending flag or the reset.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any variable id is refused, since this layout declares none.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and resets the flags in one locked step; no view is touched afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityBankInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBankInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBankInfoBinding>inflate(inflater, R.layout.activity_bank_info, root, attachToRoot, bindingComponent);
    }
    public static ActivityBankInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBankInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Passing null as the parent with attachToRoot false leaves the returned root detached for
        // the caller to place.
        return bind(inflater.inflate(R.layout.activity_bank_info, null, false), bindingComponent);
    }
    public static ActivityBankInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityBankInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view whose tag is not "layout/activity_bank_info_0", including a view with no tag at
        // all, makes bind throw before any cast is attempted.
        if (!"layout/activity_bank_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBankInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
