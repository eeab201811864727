/*
 * Holds direct references to the seven id-bearing views of the borrow layout and to its root
 * LinearLayout, and binds no variables. The constructor maps 8 slots: the root at 0 and the id
 * table at 1 to 7. invalidateAll and executeBindings only set and clear a single dirty flag, so a
 * binding pass changes no view. Instances come from the static inflate or bind methods, and bind
 * rejects a view whose tag doesn't match this layout.
 */
package com.prinenor.fountain.databinding;

import android.view.View;

import com.prinenor.fountain.R;

public class ActivityMyBorrowBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each id-bearing view a slot from 1 to 7; slot 0 is left for the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_borrow_head, 1);
        sViewsWithIds.put(R.id.tv_borrow_name, 2);
        sViewsWithIds.put(R.id.tv_borrow_request, 3);
        sViewsWithIds.put(R.id.rl_borrow_bind_bank, 4);
        sViewsWithIds.put(R.id.tv_borrow_change_bank, 5);
        sViewsWithIds.put(R.id.iv_borrow_bind_bank, 6);
        sViewsWithIds.put(R.id.rv_borrow_record, 7);
    }
    // views
    public final android.widget.ImageView ivBorrowBindBank;
    public final android.widget.ImageView ivBorrowHead;
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.RelativeLayout rlBorrowBindBank;
    public final android.support.v7.widget.RecyclerView rvBorrowRecord;
    public final android.widget.TextView tvBorrowChangeBank;
    public final android.widget.TextView tvBorrowName;
    public final android.widget.TextView tvBorrowRequest;

    public ActivityMyBorrowBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Zero observed objects, since no variable is declared for this layout.
        super(bindingComponent, root, 0);
        // 8 slots covers the root at 0 plus the seven ids mapped above.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.ivBorrowBindBank = (android.widget.ImageView) bindings[6];
        this.ivBorrowHead = (android.widget.ImageView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find the root.
        this.mboundView0.setTag(null);
        this.rlBorrowBindBank = (android.widget.RelativeLayout) bindings[4];
        this.rvBorrowRecord = (android.support.v7.widget.RecyclerView) bindings[7];
        this.tvBorrowChangeBank = (android.widget.TextView) bindings[5];
        this.tvBorrowName = (android.widget.TextView) bindings[2];
        this.tvBorrowRequest = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Marks the one flag dirty so a first pass runs, though that pass only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag; it carries no variable.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id is rejected with false and the value is ignored.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because nothing is registered; every change reports false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending flag, so hasPendingBindings turns false after a pass; no view is
        // written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public static ActivityMyBorrowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyBorrowBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_my_borrow, root, attachToRoot, bindingComponent);
    }
    public static ActivityMyBorrowBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyBorrowBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and then applies the same tag check as bind.
        return bind(inflater.inflate(R.layout.activity_my_borrow, null, false), bindingComponent);
    }
    public static ActivityMyBorrowBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyBorrowBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A null or different tag on the view fails the equals check and throws before any binding
        // is built.
        if (!"layout/activity_my_borrow_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyBorrowBinding(bindingComponent, view);
    }
}
