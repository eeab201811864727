/*
 * Wraps a row inflated from adapter_borrow_record, exposing three TextViews for price, time and
 * state, and keeping the RelativeLayout root private. Each inflate or bind path reaches the
 * constructor, which locates the texts through the id table, clears the root's layout tag and
 * marks one rebind as owed. No variable is accepted and executeBindings writes nothing, so the
 * adapter must fill the texts through the public fields.
 */
package com.prinenor.fountain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinenor.fountain.R;

/**
 * Holds the views of one borrow record row. No variables, so the adapter sets the texts.
 */
public class AdapterBorrowRecordBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is reserved for the root, so the
     * three ids take slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_item_borrow_price, 1);
        sViewsWithIds.put(R.id.tv_item_borrow_time, 2);
        sViewsWithIds.put(R.id.tv_item_borrow_state, 3);
    }

    private final RelativeLayout mboundView0;
    public final TextView tvItemBorrowPrice;
    public final TextView tvItemBorrowState;
    public final TextView tvItemBorrowTime;
    private long mDirtyFlags = -1L;

    public AdapterBorrowRecordBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 4 is the root plus the three ids in the table; an id mapped to a higher slot would
        // fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItemBorrowPrice = (TextView) bindings[1];
        // State takes slot 3 and time slot 2, following the table rather than the field order.
        this.tvItemBorrowState = (TextView) bindings[3];
        this.tvItemBorrowTime = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings, which in this class only clears the
        // flag.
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

    public static AdapterBorrowRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterBorrowRecordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id. With attachToRoot false,
        // the parent only supplies layout params.
        return DataBindingUtil.<AdapterBorrowRecordBinding>inflate(inflater, R.layout.adapter_borrow_record, root, attachToRoot, bindingComponent);
    }

    public static AdapterBorrowRecordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterBorrowRecordBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_borrow_record, null, false), bindingComponent);
    }

    public static AdapterBorrowRecordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterBorrowRecordBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; anything else, including a null tag,
        // throws a RuntimeException.
        if (!"layout/adapter_borrow_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterBorrowRecordBinding(bindingComponent, view);
    }
}
