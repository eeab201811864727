/*
 * Binds the adapter_bank_name layout, a LinearLayout root with one TextView, to a BankName whose
 * name is shown in that TextView. setBankName, or setVariable with BR.bankName, stores the value,
 * sets bit 0x1 and requests a rebind, and invalidateAll sets bit 0x2. executeBindings takes both
 * bits under the lock, and if either is set it reads the name and writes it to the TextView. A
 * null BankName writes null text.
 */
package com.prinenor.fountain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ly.library.BR;
import com.prinenor.fountain.model.BankName;

public class AdapterBankNameBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * sViewsWithIds is null, yet slot 1 is filled for the TextView, so mapBindings places that
     * view without an id entry.
     */
    private static final SparseIntArray sViewsWithIds = null;

    // views
    public final TextView tvItemSelectBankName;
    // variables
    private BankName mBankName;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 stands for a full refresh, apart from the variable's bit 0x1. Assigning
            // instead of or-ing drops a pending 0x1, and the 0x3 mask in executeBindings treats
            // both bits alike.
            mDirtyFlags = 2;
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
    private final LinearLayout mboundView0;

    public AdapterBankNameBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItemSelectBankName = (android.widget.TextView) bindings[1];
        // Clears the TextView's tag as well as the root's once both have been placed in the
        // bindings array.
        this.tvItemSelectBankName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns true only when the id was recognised, so a caller can tell whether this layout takes
     * the variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case BR.bankName:
                // Only BR.bankName is accepted, and a value that is not a BankName throws
                // ClassCastException.
                setBankName((com.prinenor.fountain.model.BankName) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setBankName(com.prinenor.fountain.model.BankName BankName) {
        this.mBankName = BankName;
        synchronized (this) {
            // Marks only the variable's bit. Listeners are told of BR.bankName before the rebind
            // is requested.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bankName);
        super.requestRebind();
    }

    public com.prinenor.fountain.model.BankName getBankName() {
        return mBankName;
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
            // Flags are copied and zeroed together, so a setBankName call during this pass leaves
            // its bit for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String bankNameName = null;
        com.prinenor.fountain.model.BankName bankName = mBankName;

        // Mask 0x3 covers both the variable bit and the full-refresh bit. For example, right after
        // construction the flags are 2 and 2 & 3 = 2, so the name is read; after setBankName alone
        // the flags are 1 and 1 & 3 = 1, which takes the same path.
        if ((dirtyFlags & 0x3L) != 0) {

            // A null BankName leaves the string null, so the TextView gets null text instead of
            // the call failing.
            if (bankName != null) {
                // read bankName.name
                bankNameName = bankName.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The write goes through the library's TextViewBindingAdapter rather than calling
            // setText on the view directly.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemSelectBankName, bankNameName);
        }
    }

    public static AdapterBankNameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterBankNameBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdapterBankNameBinding>inflate(inflater, com.prinenor.fountain.R.layout.adapter_bank_name, root, attachToRoot, bindingComponent);
    }
    public static AdapterBankNameBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterBankNameBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then sends the root through bind's tag
        // check.
        return bind(inflater.inflate(com.prinenor.fountain.R.layout.adapter_bank_name, null, false), bindingComponent);
    }
    public static AdapterBankNameBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterBankNameBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag also fails here, because the literal is the receiver of equals.
        if (!"layout/adapter_bank_name_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterBankNameBinding(bindingComponent, view);
    }
}
