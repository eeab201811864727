/*
 * Wraps one row inflated from adapter_new_friend, exposing its RelativeLayout root, a head
 * ImageView and three TextViews for name, accept and added state. Each inflate or bind overload
 * reaches the constructor, which maps the five views, clears the root's tag, stores the binding on
 * the root and flags a rebind. No variable is accepted and executeBindings writes nothing, so
 * every view is filled, and any click is set, by the caller through the public fields.
 */
package com.prinenor.fountain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinenor.fountain.R;

/**
 * Holds the views of one friend request row. No variables.
 */
public class AdapterNewFriendBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_item_add_friend_head, 1);
        sViewsWithIds.put(R.id.tv_item_add_friend_name, 2);
        sViewsWithIds.put(R.id.tv_item_add_friend_accept, 3);
        // Slots 1 to 4 go to head, name, accept and added state in that order; slot 0 stays with
        // the root.
        sViewsWithIds.put(R.id.tv_item_add_friend_is_add, 4);
    }

    public final ImageView ivItemAddFriendHead;
    public final RelativeLayout rlItemNewFriend;
    public final TextView tvItemAddFriendAccept;
    public final TextView tvItemAddFriendIsAdd;
    public final TextView tvItemAddFriendName;
    private long mDirtyFlags = -1L;

    public AdapterNewFriendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 5 is the root plus the four ids in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivItemAddFriendHead = (ImageView) bindings[1];
        this.rlItemNewFriend = (RelativeLayout) bindings[0];
        this.rlItemNewFriend.setTag(null);
        this.tvItemAddFriendAccept = (TextView) bindings[3];
        // The added-state text comes from slot 4 and the accept text from slot 3, matching the
        // table rather than the field order.
        this.tvItemAddFriendIsAdd = (TextView) bindings[4];
        this.tvItemAddFriendName = (TextView) bindings[2];
        setRootTag(root);
        // Marks the new binding dirty, so hasPendingBindings is true until executeBindings clears
        // it.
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
        // Always false: the layout has no variables to set.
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

    public static AdapterNewFriendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterNewFriendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil chooses the binding class from the layout id; with attachToRoot false,
        // the parent only supplies layout params.
        return DataBindingUtil.<AdapterNewFriendBinding>inflate(inflater, R.layout.adapter_new_friend, root, attachToRoot, bindingComponent);
    }

    public static AdapterNewFriendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterNewFriendBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_new_friend, null, false), bindingComponent);
    }

    public static AdapterNewFriendBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterNewFriendBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not name this layout, including a view bound once
        // before, whose tag is now null.
        if (!"layout/adapter_new_friend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterNewFriendBinding(bindingComponent, view);
    }
}
