/*
 * Binds the borrow request form: the constructor collects the account text, price input and
 * confirm button once through mapBindings and exposes them as final fields. The binding holds no
 * variables, so executeBindings only clears the dirty flag that invalidateAll sets and
 * requestRebind schedules. Instances come from the static inflate overloads or from bind on a view
 * inflated from this layout.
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
import android.widget.TextView;

import com.prinenor.fountain.R;

/**
 * Holds the views of the borrow request form. No variables, so the activity fills and wires the
 * views.
 */
public class ActivityBorrowRequestBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_borrow_account, 1);
        // Each id gets its own slot; with the root in slot 0 that makes the 4 slots passed to
        // mapBindings.
        sViewsWithIds.put(R.id.et_borrow_price, 2);
        sViewsWithIds.put(R.id.btn_borrow_confirm_request, 3);
    }

    public final Button btnBorrowConfirmRequest;
    public final EditText etBorrowPrice;
    private final LinearLayout mboundView0;
    public final TextView tvBorrowAccount;
    private long mDirtyFlags = -1L;

    public ActivityBorrowRequestBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        // Fields read their slot by number, not by declaration order: the button is slot 3 though
        // declared first.
        this.btnBorrowConfirmRequest = (Button) bindings[3];
        this.etBorrowPrice = (EditText) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBorrowAccount = (TextView) bindings[1];
        setRootTag(root);
        // Marks everything dirty and asks for a rebind, so hasPendingBindings is true until the
        // scheduled executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Returning false signals that no variable with this id exists here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so no change triggers a rebind.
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

    public static ActivityBorrowRequestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The short overloads use DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBorrowRequestBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityBorrowRequestBinding>inflate(inflater, R.layout.activity_borrow_request, root, attachToRoot, bindingComponent);
    }

    public static ActivityBorrowRequestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBorrowRequestBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_borrow_request, null, false), bindingComponent);
    }

    public static ActivityBorrowRequestBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityBorrowRequestBinding bind(View view, DataBindingComponent bindingComponent) {
        // Guards against binding a view from another layout, whose views would fail the casts in
        // the constructor.
        if (!"layout/activity_borrow_request_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBorrowRequestBinding(bindingComponent, view);
    }
}
