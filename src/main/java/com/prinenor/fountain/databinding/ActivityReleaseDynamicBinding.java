/*
 * Binds the release-dynamic screen's text input and photo list: mapBindings puts the root in slot
 * 0, the input in slot 1 and the list in slot 2, and the constructor casts each to its field
 * before queuing the first rebind. The layout has no variables, so invalidateAll and
 * executeBindings only set and clear the dirty flag.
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
import android.widget.LinearLayout;

import com.prinenor.fountain.R;

/**
 * Holds the text input and the photo grid of the release-dynamic screen. No variables.
 */
public class ActivityReleaseDynamicBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each id to its slot; the two entries plus the root give the size 3 used below.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_release_dynamic_content, 1);
        sViewsWithIds.put(R.id.rv_release_dynamic_photo, 2);
    }

    public final EditText etReleaseDynamicContent;
    private final LinearLayout mboundView0;
    public final RecyclerView rvReleaseDynamicPhoto;
    /**
     * Field initializers run after super(), so this -1 is set before invalidateAll lowers it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivityReleaseDynamicBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.etReleaseDynamicContent = (EditText) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the root's layout tag means bind() on this root afterwards throws, since the
        // tag no longer matches.
        this.mboundView0.setTag(null);
        this.rvReleaseDynamicPhoto = (RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock that hasPendingBindings and executeBindings also take.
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
        // False for every id; there is no variable to store.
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
            // Copies and zeroes the flag in one locked step, so hasPendingBindings reports false
            // until the next invalidateAll.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityReleaseDynamicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityReleaseDynamicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityReleaseDynamicBinding>inflate(inflater, R.layout.activity_release_dynamic, root, attachToRoot, bindingComponent);
    }

    public static ActivityReleaseDynamicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityReleaseDynamicBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and routes the root through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_release_dynamic, null, false), bindingComponent);
    }

    public static ActivityReleaseDynamicBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityReleaseDynamicBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag "layout/activity_release_dynamic_0"; a mismatch or missing
        // tag throws RuntimeException.
        if (!"layout/activity_release_dynamic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityReleaseDynamicBinding(bindingComponent, view);
    }
}
