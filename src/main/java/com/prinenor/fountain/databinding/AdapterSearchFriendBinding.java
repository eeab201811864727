/*
 * Wraps one row inflated from adapter_search_friend, exposing its RelativeLayout root, an
 * ImageView and two TextViews for name and account. Every inflate and bind path ends in the
 * constructor, which maps the four views through the id table, clears the root's tag and flags a
 * rebind. Since setVariable accepts nothing and executeBindings writes no view, the caller fills
 * the image and both texts through the public fields.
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
 * Holds the views of one user search result row. No variables.
 */
public class AdapterSearchFriendBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_item_search_friend, 1);
        sViewsWithIds.put(R.id.tv_item_search_name, 2);
        // The image, name and account take slots 1, 2 and 3; slot 0 is kept for the root.
        sViewsWithIds.put(R.id.tv_item_search_account, 3);
    }

    public final ImageView ivItemSearchFriend;
    public final RelativeLayout rlItemSearchFriend;
    public final TextView tvItemSearchAccount;
    public final TextView tvItemSearchName;
    private long mDirtyFlags = -1L;

    public AdapterSearchFriendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 4 matches the root plus the three ids in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivItemSearchFriend = (ImageView) bindings[1];
        this.rlItemSearchFriend = (RelativeLayout) bindings[0];
        this.rlItemSearchFriend.setTag(null);
        this.tvItemSearchAccount = (TextView) bindings[3];
        // The name comes from slot 2 and the account from slot 3, following the table rather than
        // the field order.
        this.tvItemSearchName = (TextView) bindings[2];
        setRootTag(root);
        // Sets the dirty bit last, after every field is assigned, and requests a rebind that will
        // only clear it.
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
        // Returns false for any id, because the layout declares no variables.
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
            // Clearing under the lock is the method's only effect; afterwards hasPendingBindings
            // reads false.
            mDirtyFlags = 0;
        }
    }

    public static AdapterSearchFriendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterSearchFriendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id; the parent only supplies
        // layout params when attachToRoot is false.
        return DataBindingUtil.<AdapterSearchFriendBinding>inflate(inflater, R.layout.adapter_search_friend, root, attachToRoot, bindingComponent);
    }

    public static AdapterSearchFriendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterSearchFriendBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_search_friend, null, false), bindingComponent);
    }

    public static AdapterSearchFriendBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterSearchFriendBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root whose tag does not name this layout, including a null tag, makes this throw a
        // RuntimeException.
        if (!"layout/adapter_search_friend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterSearchFriendBinding(bindingComponent, view);
    }
}
