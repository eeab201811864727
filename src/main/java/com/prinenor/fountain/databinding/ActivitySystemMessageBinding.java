/*
 * Binds the system-message screen's refresh layout and list: mapBindings puts the root in slot 0,
 * the refresh layout in slot 1 and the list in slot 2, then the constructor casts them and queues
 * a first rebind. No variables exist, so executeBindings just clears the dirty flag that
 * invalidateAll sets.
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

import com.prinenor.fountain.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the refresh layout and the list of the system message screen. No variables.
 */
public class ActivitySystemMessageBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table for mapBindings; two entries plus the root slot give the size 3.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sl_system_message, 1);
        sViewsWithIds.put(R.id.rv_system_message, 2);
    }

    private final LinearLayout mboundView0;
    public final RecyclerView rvSystemMessage;
    public final SmartRefreshLayout slSystemMessage;
    /**
     * Holds -1 at start, 1 after invalidateAll and 0 after executeBindings; hasPendingBindings
     * reads any nonzero value as pending.
     */
    private long mDirtyFlags = -1L;

    public ActivitySystemMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag before setRootTag runs, so a second bind() on this root throws.
        this.mboundView0.setTag(null);
        this.rvSystemMessage = (RecyclerView) bindings[2];
        // The cast relies on sl_system_message being slot 1; a view of another type there throws
        // ClassCastException.
        this.slSystemMessage = (SmartRefreshLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Set under the instance lock so it can't interleave with the locked copy-and-reset in
            // executeBindings.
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
        // No variable is declared, so any id returns false.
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
            // Copy and reset in one lock; after this hasPendingBindings returns false until
            // invalidateAll runs again.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivitySystemMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySystemMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_system_message into the parent and returns its
        // binding.
        return DataBindingUtil.<ActivitySystemMessageBinding>inflate(inflater, R.layout.activity_system_message, root, attachToRoot, bindingComponent);
    }

    public static ActivitySystemMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySystemMessageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no layout params come from a container, then checks the
        // tag via bind.
        return bind(inflater.inflate(R.layout.activity_system_message, null, false), bindingComponent);
    }

    public static ActivitySystemMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivitySystemMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException naming the tag found unless the root is tagged
        // "layout/activity_system_message_0".
        if (!"layout/activity_system_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySystemMessageBinding(bindingComponent, view);
    }
}
