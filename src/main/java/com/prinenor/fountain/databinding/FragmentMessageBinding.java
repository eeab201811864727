/*
 * Binds the message fragment layout and hands callers a RelativeLayout for the rl_message_system
 * row and a RecyclerView for rv_message_chat as public fields. Views arrive through the static
 * inflate or bind methods; bind verifies the layout tag, and the constructor fills the fields from
 * mapBindings slots and then schedules a rebind. No variables exist, so a rebind only clears
 * mDirtyFlags, which the three flag methods touch under synchronized(this).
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
import android.widget.RelativeLayout;

import com.prinenor.fountain.R;

public class FragmentMessageBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_message_system, 1);
        // The system row is slot 1 and the chat list slot 2; slot 0 is kept for the root.
        sViewsWithIds.put(R.id.rv_message_chat, 2);
    }
    private final LinearLayout mboundView0;
    public final RelativeLayout rlMessageSystem;
    public final RecyclerView rvMessageChat;
    /**
     * The int -1 widens to a long with all bits set, marking the binding dirty from the start.
     */
    private long mDirtyFlags = -1;

    public FragmentMessageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Array length 3 must reach the highest slot, 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlMessageSystem = (RelativeLayout) bindings[1];
        this.rvMessageChat = (RecyclerView) bindings[2];
        setRootTag(root);
        // Resets the flag to 0x1 and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the monitor is free when executeBindings later
        // takes it.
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
        // Rejects every variable id, because the layout binds none.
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
            // Read and clear in one locked step, so an invalidateAll from another thread is either
            // consumed by this pass or left set for the next.
            mDirtyFlags = 0;
        }
    }

    public static FragmentMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMessageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentMessageBinding>inflate(inflater, com.prinenor.fountain.R.layout.fragment_message, root, attachToRoot, bindingComponent);
    }

    public static FragmentMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMessageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Detached inflation followed by bind, so the layout tag is checked on this path too.
        return bind(inflater.inflate(com.prinenor.fountain.R.layout.fragment_message, null, false), bindingComponent);
    }

    public static FragmentMessageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMessageBinding bind(View view, DataBindingComponent bindingComponent) {
        // On a null or foreign tag, equals returns false and a RuntimeException reports the tag
        // that was found.
        if (!"layout/fragment_message_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMessageBinding(bindingComponent, view);
    }
}
