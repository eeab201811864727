/*
 * Binds the contact-detail layout and fills three TextViews from a FriendDetail: tvDetailName from
 * getName, tvDetailCity from getAreaStore and tvDetailQianm from getCusperson. setDetail, or
 * setVariable with BR.detail, stores the object and raises flag 0x1, while invalidateAll raises
 * 0x2. executeBindings clears the flags under a lock and copies the three strings when either flag
 * was set. The remaining seven views, among them the pass button and the stranger and add-request
 * panels, are plain id lookups for the screen's own code.
 */
package com.prinenor.fountain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ly.library.BR;
import com.prinenor.fountain.R;
import com.prinenor.fountain.model.FriendDetail;

public class ActivityContactsDetailInfoBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids here start at slot 4 because slots 1 to 3 belong to the three expression-bound
     * TextViews, which mapBindings finds by tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_detail_head_image, 4);
        sViewsWithIds.put(R.id.tv_detail_set_remark, 5);
        sViewsWithIds.put(R.id.ll_detail_add_request, 6);
        sViewsWithIds.put(R.id.tv_detail_add_info, 7);
        sViewsWithIds.put(R.id.tv_detail_source, 8);
        sViewsWithIds.put(R.id.ll_detail_stranger, 9);
        sViewsWithIds.put(R.id.bt_detail_pass, 10);
    }

    public final Button btDetailPass;
    public final ImageView ivDetailHeadImage;
    public final LinearLayout llDetailAddRequest;
    public final LinearLayout llDetailStranger;
    private final LinearLayout mboundView0;
    public final TextView tvDetailAddInfo;
    public final TextView tvDetailCity;
    public final TextView tvDetailName;
    public final TextView tvDetailQianm;
    public final TextView tvDetailSetRemark;
    public final TextView tvDetailSource;
    /**
     * Holds the FriendDetail being shown. It may be null, in which case the next pass writes null
     * to all three texts.
     */
    private FriendDetail mDetail;
    /**
     * Starts with all bits set; invalidateAll in the constructor replaces the value with 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityContactsDetailInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 11 slots hold the root, the three bound TextViews at 1 to 3, and seven views found
        // by id only at 4 to 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.btDetailPass = (Button) bindings[10];
        this.ivDetailHeadImage = (ImageView) bindings[4];
        this.llDetailAddRequest = (LinearLayout) bindings[6];
        this.llDetailStranger = (LinearLayout) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDetailAddInfo = (TextView) bindings[7];
        this.tvDetailCity = (TextView) bindings[2];
        // Each bound TextView's lookup tag is cleared after use, as is the root's.
        this.tvDetailCity.setTag(null);
        this.tvDetailName = (TextView) bindings[1];
        this.tvDetailName.setTag(null);
        this.tvDetailQianm = (TextView) bindings[3];
        this.tvDetailQianm.setTag(null);
        this.tvDetailSetRemark = (TextView) bindings[5];
        this.tvDetailSource = (TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the catch-all flag. Assigning it drops a pending 0x1, but the 0x3 mask
                // still triggers a full pass.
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

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // BR.detail matches the id that setDetail notifies. Any other id returns false, so
            // the caller can report the unknown variable.
            case BR.detail :
                // A value that is not a FriendDetail fails the cast with ClassCastException; null
                // passes the cast and is stored.
                setDetail((FriendDetail) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setDetail(FriendDetail Detail) {
        // The object is stored before the lock; the synchronized block guards only the flag word
        // shared with executeBindings and hasPendingBindings.
        this.mDetail = Detail;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's detail property before the views themselves are
        // refreshed.
        notifyPropertyChanged(BR.detail);
        // The views update later, in the scheduled executeBindings, not within this call.
        super.requestRebind();
    }
    public FriendDetail getDetail() {
        return mDetail;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are cleared before the data is read, so a setDetail that arrives during
            // this pass sets 0x1 again and causes another pass.
            mDirtyFlags = 0;
        }
        java.lang.String detailAreaStore = null;
        // Reads mDetail once, so the three getters use the same object.
        com.prinenor.fountain.model.FriendDetail detail = mDetail;
        java.lang.String detailCusperson = null;
        java.lang.String detailName = null;

        // For example, invalidateAll followed by setDetail leaves 0x2 | 0x1 = 0x3. Since 0x3 & 0x3
        // is nonzero, one pass reads all three fields.
        if ((dirtyFlags & 0x3L) != 0) {



                if (detail != null) {
                    // read detail.areaStore
                    detailAreaStore = detail.getAreaStore();
                    // read detail.cusperson
                    detailCusperson = detail.getCusperson();
                    // read detail.name
                    detailName = detail.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetailCity, detailAreaStore);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetailName, detailName);
            // The view named tvDetailQianm receives cusperson, while tvDetailCity receives
            // areaStore.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetailQianm, detailCusperson);
        }
    }
    public static ActivityContactsDetailInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityContactsDetailInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityContactsDetailInfoBinding>inflate(inflater, R.layout.activity_contacts_detail_info, root, attachToRoot, bindingComponent);
    }
    public static ActivityContactsDetailInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityContactsDetailInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Builds the hierarchy without a parent and returns it through bind, which validates the
        // root tag.
        return bind(inflater.inflate(R.layout.activity_contacts_detail_info, null, false), bindingComponent);
    }
    public static ActivityContactsDetailInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityContactsDetailInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or foreign tag, such as the root of another layout, ends in a RuntimeException
        // quoting that tag.
        if (!"layout/activity_contacts_detail_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityContactsDetailInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): detail
        flag 1 (0x2L): null
    flag mapping end*/
}
