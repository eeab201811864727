/*
 * Shows a NearbyFriend's name and cusperson in the adapter_nearby_people item, and exposes the
 * head image and distance views for the adapter to fill itself. setNearby, or setVariable with
 * BR.nearby, stores the friend, raises flag 0x1 and requests a rebind. executeBindings snapshots
 * and clears the flags, then writes both strings if either flag is set. No listener is placed on
 * the NearbyFriend, so edits to the same object show only after another setNearby or
 * invalidateAll.
 */
package com.prinenor.fountain.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ly.library.BR;
import com.prinenor.fountain.R;
import com.prinenor.fountain.model.NearbyFriend;

public class AdapterNearbyPeopleBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the two views without expressions are listed. Slots 1 and 2 hold the bound text
        // views and slot 0 holds the root.
        sViewsWithIds.put(R.id.iv_item_nearby_head_image, 3);
        sViewsWithIds.put(R.id.tv_item_nearby_distance, 4);
    }
    public final android.widget.ImageView ivItemNearbyHeadImage;
    /**
     * Slot 1 (tv_item_nearby_name) is found by its binding tag, not through sViewsWithIds. It is
     * kept private and set only through the nearby variable.
     */
    private final android.widget.TextView mboundView1;
    public final android.widget.RelativeLayout rlItemNearbyPeople;
    public final android.widget.TextView tvItemNearbyCusperson;
    public final android.widget.TextView tvItemNearbyDistance;
    /**
     * Null is accepted, and executeBindings then sets both bound texts to null.
     */
    private NearbyFriend mNearby;

    public AdapterNearbyPeopleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots, in index order 0 to 4: root, name view, cusperson view, head image, distance
        // view.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.ivItemNearbyHeadImage = (android.widget.ImageView) bindings[3];
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.rlItemNearbyPeople = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's layout/adapter_nearby_people_0 tag means bind cannot be called twice
        // on the same item view.
        this.rlItemNearbyPeople.setTag(null);
        this.tvItemNearbyCusperson = (android.widget.TextView) bindings[2];
        this.tvItemNearbyCusperson.setTag(null);
        // This view keeps its tag; only the root and the two bound text views are cleared above.
        this.tvItemNearbyDistance = (android.widget.TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh-everything flag, separate from 0x1 for the nearby variable.
                // Both fall inside the 0x3 mask that executeBindings tests.
                mDirtyFlags = 0x2L;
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

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
                // BR.nearby is the variable id for nearby and must match the id setNearby reports.
                // Other ids return false.
                case BR.nearby :
                    setNearby((NearbyFriend) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }

        return variableSet;
    }


    /**
     * Stores the friend first, then raises flag 0x1 under the lock, tells observers of this
     * binding that nearby changed, and schedules a rebind.
     */
    public void setNearby(NearbyFriend Nearby) {
        this.mNearby = Nearby;
        synchronized(this) {
            // OR preserves a pending 0x2: after the constructor's invalidateAll and one setNearby,
            // the flags are 0x3 until the pass runs.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.nearby);
        super.requestRebind();
    }
    public NearbyFriend getNearby() {
        return mNearby;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String nearbyName = null;
        java.lang.String nearbyCusperson = null;
        // The field is read once per pass so name and cusperson come from the same friend.
        com.prinenor.fountain.model.NearbyFriend nearby = mNearby;

        // Flags of 0x1, 0x2 or 0x3 pass, while a pass with flags 0 writes nothing.
        if ((dirtyFlags & 0x3L) != 0) {

                if (nearby != null) {
                    // read Nearby.name
                    nearbyName = nearby.getName();
                    // read Nearby.cusperson
                    nearbyCusperson = nearby.getCusperson();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The name goes to the private view in slot 1, and cusperson goes to the public text
            // view in slot 2.
            TextViewBindingAdapter.setText(this.mboundView1, nearbyName);
            TextViewBindingAdapter.setText(this.tvItemNearbyCusperson, nearbyCusperson);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): nearby
        flag 1 (0x2L): null
    flag mapping end*/

    public static AdapterNearbyPeopleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterNearbyPeopleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Goes through DataBindingUtil with the parent, so the view can be attached and takes
        // parent layout params.
        return android.databinding.DataBindingUtil.<AdapterNearbyPeopleBinding>inflate(inflater, R.layout.adapter_nearby_people, root, attachToRoot, bindingComponent);
    }
    public static AdapterNearbyPeopleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterNearbyPeopleBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_nearby_people, null, false), bindingComponent);
    }
    public static AdapterNearbyPeopleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterNearbyPeopleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any root without the adapter_nearby_people layout tag, null included, makes bind throw a
        // RuntimeException.
        if (!"layout/adapter_nearby_people_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterNearbyPeopleBinding(bindingComponent, view);
    }
}
