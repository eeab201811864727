/*
 * Holds direct references to the views of the collect layout: the job and company tabs with their
 * text and views, two RecyclerViews, and the edit bar with its select-all checkbox and delete
 * text. It binds no variables. The constructor maps 13 slots, with the RelativeLayout root at 0
 * and the ids at 1 to 12. Its dirty flag is set by invalidateAll and cleared by executeBindings
 * without touching any view, so all view changes are left to code that uses the public fields.
 * Instances come from the static inflate or bind methods.
 */
package com.prinenor.fountain.databinding;

import android.view.View;

import com.prinenor.fountain.R;

public class ActivityMyCollectBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 12 for the id-bearing views; slot 0 is reserved for the root, which has no entry.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rl_collect_job, 1);
        sViewsWithIds.put(R.id.tv_collect_job, 2);
        sViewsWithIds.put(R.id.view_collect_job, 3);
        sViewsWithIds.put(R.id.rl_collect_company, 4);
        sViewsWithIds.put(R.id.tv_collect_company, 5);
        sViewsWithIds.put(R.id.view_collect_company, 6);
        sViewsWithIds.put(R.id.rv_collect_job, 7);
        sViewsWithIds.put(R.id.rv_collect_company, 8);
        sViewsWithIds.put(R.id.ll_collect_edit, 9);
        sViewsWithIds.put(R.id.cb_collect_select_all, 10);
        sViewsWithIds.put(R.id.tv_collect_select_all, 11);
        sViewsWithIds.put(R.id.tv_collect_delete, 12);
    }
    // views
    public final android.widget.CheckBox cbCollectSelectAll;
    public final android.widget.LinearLayout llCollectEdit;
    /**
     * Private because it is only reached through slot 0 during construction; the other views are
     * exposed as public fields.
     */
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.RelativeLayout rlCollectCompany;
    public final android.widget.RelativeLayout rlCollectJob;
    public final android.support.v7.widget.RecyclerView rvCollectCompany;
    public final android.support.v7.widget.RecyclerView rvCollectJob;
    public final android.widget.TextView tvCollectCompany;
    public final android.widget.TextView tvCollectDelete;
    public final android.widget.TextView tvCollectJob;
    public final android.widget.TextView tvCollectSelectAll;
    public final android.view.View viewCollectCompany;
    public final android.view.View viewCollectJob;

    public ActivityMyCollectBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observed objects, which is why onFieldChange below has no cases.
        super(bindingComponent, root, 0);
        // 13 slots, one more than the highest index 12 in sViewsWithIds, to hold the root at 0.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.cbCollectSelectAll = (android.widget.CheckBox) bindings[10];
        this.llCollectEdit = (android.widget.LinearLayout) bindings[9];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag mapBindings relied on to find the root view.
        this.mboundView0.setTag(null);
        this.rlCollectCompany = (android.widget.RelativeLayout) bindings[4];
        this.rlCollectJob = (android.widget.RelativeLayout) bindings[1];
        this.rvCollectCompany = (android.support.v7.widget.RecyclerView) bindings[8];
        this.rvCollectJob = (android.support.v7.widget.RecyclerView) bindings[7];
        this.tvCollectCompany = (android.widget.TextView) bindings[5];
        this.tvCollectDelete = (android.widget.TextView) bindings[12];
        this.tvCollectJob = (android.widget.TextView) bindings[2];
        this.tvCollectSelectAll = (android.widget.TextView) bindings[11];
        this.viewCollectCompany = (android.view.View) bindings[6];
        this.viewCollectJob = (android.view.View) bindings[3];
        // Records this binding on the root so it can be looked up from that view later.
        setRootTag(root);
        // Leaves flag 0 set until the first pass, which only clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in this binding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True between invalidateAll and the next executeBindings; nothing else sets the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, since the layout declares no variables; the passed value is not used.
        boolean variableSet = false;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are registered, so every change falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and clears the flag under the lock; with no bound expressions, this is all a
        // pass does.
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

    public static ActivityMyCollectBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        // Falls back to the default binding component.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyCollectBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, optionally attached to root, and returns the binding
        // it builds.
        return android.databinding.DataBindingUtil.inflate(inflater, R.layout.activity_my_collect, root, attachToRoot, bindingComponent);
    }
    public static ActivityMyCollectBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyCollectBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates detached from any parent, then passes the root through bind's tag check.
        return bind(inflater.inflate(R.layout.activity_my_collect, null, false), bindingComponent);
    }
    public static ActivityMyCollectBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMyCollectBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any view not tagged with this layout's tag, including one with a null tag, throws here.
        if (!"layout/activity_my_collect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyCollectBinding(bindingComponent, view);
    }
}
