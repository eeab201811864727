/*
 * Binds the map screen's root and its map view to fields: mapBindings walks the inflated tree, and
 * the constructor casts slot 1 to the map view and slot 0 to the root, then marks the binding
 * dirty. With no variables, executeBindings only clears the dirty flag.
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

import com.baidu.mapapi.map.MapView;
import com.prinenor.fountain.R;

/**
 * Binding for activity_map with no variables. Exposes the map view; the base title bar is an
 * untracked include.
 */
public class ActivityMapBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Read by mapBindings to place the view with id map_company; it is filled once in the static
     * block below.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // The map view is slot 1; slot 0 is the root, hence the count 2 given to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_company, 1);
    }
    // views
    public final MapView mapCompany;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the lock shared with hasPendingBindings and executeBindings; the field's
            // -1 initializer runs right after the super call, so this 1 replaces it during
            // construction.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    // dirty flag

    private long mDirtyFlags = -1L;
    private final LinearLayout mboundView0;

    public ActivityMapBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        // The cast follows the slot set in sViewsWithIds; a different view type at that id throws
        // ClassCastException here.
        this.mapCompany = (com.baidu.mapapi.map.MapView) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the layout tag so the same root can't be bound a second time.
        this.mboundView0.setTag(null);
        // Stores this binding on the root once its layout tag is gone, then queues the first
        // rebind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * No variable exists in this layout, so every id is rejected.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, since the super call passes a count of 0, so no
        // change is handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and resets the flag in one locked step, so an invalidateAll on another thread
            // can't land between the two.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil inflates activity_map and returns the binding it
        // creates for it.
        return DataBindingUtil.<ActivityMapBinding>inflate(inflater, com.prinenor.fountain.R.layout.activity_map, root, attachToRoot, bindingComponent);
    }
    public static ActivityMapBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMapBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and sends the root through bind, which checks its tag.
        return bind(inflater.inflate(com.prinenor.fountain.R.layout.activity_map, null, false), bindingComponent);
    }
    public static ActivityMapBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMapBinding bind(View view, DataBindingComponent bindingComponent) {
        // Accepts only a root tagged "layout/activity_map_0"; otherwise throws RuntimeException
        // naming the tag found, null included.
        if (!"layout/activity_map_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMapBinding(bindingComponent, view);
    }
}
