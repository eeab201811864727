/*
 * Holds references to the seven views of the activity_search_job layout and one SearchJobActivity
 * variable. A caller gets an instance from an inflate overload or from bind, and bind checks the
 * root's tag before the constructor maps the views. The constructor finds the views through
 * mapBindings and ends with invalidateAll, so a rebind is queued at once. executeBindings only
 * takes and clears the dirty flags under the object's lock, and no view is written from the
 * variable.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ly.library.BR;
import com.prinenor.fountain.R;
import com.prinenor.fountain.ui.homepage.activity.SearchJobActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivitySearchJobBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is the root and the ids fill
     * slots 1 to 6, which is why mapBindings is asked for 7 slots.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_search_back, 1);
        sViewsWithIds.put(R.id.et_search_input, 2);
        sViewsWithIds.put(R.id.iv_search_delete, 3);
        sViewsWithIds.put(R.id.tv_search_search, 4);
        sViewsWithIds.put(R.id.sl_search_job, 5);
        sViewsWithIds.put(R.id.rv_search_job, 6);
    }
    // views
    public final EditText etSearchInput;
    public final ImageView ivSearchBack;
    public final ImageView ivSearchDelete;
    public final RecyclerView rvSearchJob;
    public final SmartRefreshLayout slSearchJob;
    public final TextView tvSearchSearch;
    // variables
    private SearchJobActivity mSearchJob;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 2, so hasPendingBindings reports true until
            // executeBindings runs.
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that invalidateAll and executeBindings use, so a
        // half-written long is never seen.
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

    public ActivitySearchJobBinding(DataBindingComponent bindingComponent, View root) {
        // Zero is passed as the count of observed local fields, so onFieldChange has nothing to
        // handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.etSearchInput = (android.widget.EditText) bindings[2];
        this.ivSearchBack = (android.widget.ImageView) bindings[1];
        this.ivSearchDelete = (android.widget.ImageView) bindings[3];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag after mapping, and setRootTag below then ties this binding to the
        // root.
        this.mboundView0.setTag(null);
        this.rvSearchJob = (android.support.v7.widget.RecyclerView) bindings[6];
        this.slSearchJob = (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[5];
        this.tvSearchSearch = (android.widget.TextView) bindings[4];
        setRootTag(root);
        // Queues the first rebind and turns the -1 start value into 2.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // BR.searchJob is the only id accepted. Any other id returns false, and a value of
            // the wrong type throws ClassCastException at the cast.
            case BR.searchJob:
                setSearchJob((com.prinenor.fountain.ui.homepage.activity.SearchJobActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set and no rebind is requested, so pending state
     * is unchanged by this call.
     */
    public void setSearchJob(com.prinenor.fountain.ui.homepage.activity.SearchJobActivity SearchJob) {
        this.mSearchJob = SearchJob;
    }

    public com.prinenor.fountain.ui.homepage.activity.SearchJobActivity getSearchJob() {
        return mSearchJob;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Takes and clears the flags in one locked step, so a bit set by another thread
            // afterwards survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivitySearchJobBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchJobBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and attaches it to root when attachToRoot is true.
        return DataBindingUtil.<ActivitySearchJobBinding>inflate(inflater, com.prinenor.fountain.R.layout.activity_search_job, root, attachToRoot, bindingComponent);
    }
    public static ActivitySearchJobBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchJobBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then sends the result through bind's tag
        // check.
        return bind(inflater.inflate(com.prinenor.fountain.R.layout.activity_search_job, null, false), bindingComponent);
    }
    public static ActivitySearchJobBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySearchJobBinding bind(View view, DataBindingComponent bindingComponent) {
        // The literal is the receiver, so a null tag reaches the exception rather than a
        // NullPointerException, and the message then ends in "null".
        if (!"layout/activity_search_job_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySearchJobBinding(bindingComponent, view);
    }
}
