/*
 * Binds the add-friend screen's layout to typed view fields. The layout declares no data
 * variables, so a binding pass only clears the dirty flag. A binding comes from one of the inflate
 * overloads, which inflate the layout, or from bind, which first checks an existing view's layout
 * tag. Both routes end in the constructor, which looks up every view once and schedules a first
 * rebind.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinenor.fountain.R;

public class ActivityAddFriendBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * the seven ids take slots 1 to 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_addFriend_search, 1);
        sViewsWithIds.put(R.id.tv_add_search, 2);
        sViewsWithIds.put(R.id.ll_add_friend_new, 3);
        sViewsWithIds.put(R.id.rl_add_nearby_friend, 4);
        sViewsWithIds.put(R.id.tv_add_new_friend, 5);
        sViewsWithIds.put(R.id.rv_add_friend_request, 6);
        sViewsWithIds.put(R.id.rv_add_friend_search, 7);
    }

    public final EditText etAddFriendSearch;
    public final LinearLayout llAddFriendNew;
    private final LinearLayout mboundView0;
    public final RelativeLayout rlAddNearbyFriend;
    public final RecyclerView rvAddFriendRequest;
    public final RecyclerView rvAddFriendSearch;
    public final TextView tvAddNewFriend;
    public final TextView tvAddSearch;
    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to the single
     * flag 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAddFriendBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The slot count 8 is the root plus the seven mapped views. Each cast below must match the
        // view type the layout declares at that id, or a ClassCastException follows.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etAddFriendSearch = (EditText) bindings[1];
        this.llAddFriendNew = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag that bind checked; setRootTag then stores the binding itself on
        // the root.
        this.mboundView0.setTag(null);
        this.rlAddNearbyFriend = (RelativeLayout) bindings[4];
        this.rvAddFriendRequest = (RecyclerView) bindings[6];
        this.rvAddFriendSearch = (RecyclerView) bindings[7];
        this.tvAddNewFriend = (TextView) bindings[5];
        this.tvAddSearch = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this layout has, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it now; hasPendingBindings reports true
        // until that pass clears the flag.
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
        // No variables are declared for this layout, so every id is rejected with false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only swaps the flags to zero under the lock; with no expressions there is nothing to
        // write to the views.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    public static ActivityAddFriendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddFriendBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAddFriendBinding>inflate(inflater, R.layout.activity_add_friend, root, attachToRoot, bindingComponent);
    }
    public static ActivityAddFriendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddFriendBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container itself.
        return bind(inflater.inflate(R.layout.activity_add_friend, null, false), bindingComponent);
    }
    public static ActivityAddFriendBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityAddFriendBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view not inflated from activity_add_friend, for instance the root of another
        // layout, with a RuntimeException naming the tag it found.
        if (!"layout/activity_add_friend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddFriendBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
