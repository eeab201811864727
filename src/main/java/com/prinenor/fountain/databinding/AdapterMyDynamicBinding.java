/*
 * Exposes the views of the adapter_my_dynamic item layout as public final fields for an adapter to
 * fill by hand, and binds no data. mapBindings places the root in slot 0 and the ten id-bearing
 * views in the slots that the static table gives. The constructor then casts each slot to its
 * field type. executeBindings only takes and clears the dirty flags, so invalidateAll and
 * requestRebind cause no view change. bind checks the root's layout tag before calling the
 * constructor.
 */
package com.prinenor.fountain.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinenor.fountain.R;

public class AdapterMyDynamicBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ten ids take slots 1 to 10 in the order listed. The field assignments below must use
        // the same numbers, or a view would be cast to the wrong type.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_item_my_dynamic_day, 1);
        sViewsWithIds.put(R.id.tv_item_my_dynamic_month, 2);
        sViewsWithIds.put(R.id.ll_item_my_dynamic_photo, 3);
        sViewsWithIds.put(R.id.iv_item_my_dynamic_photo1, 4);
        sViewsWithIds.put(R.id.iv_item_my_dynamic_photo4, 5);
        sViewsWithIds.put(R.id.ll_item_my_dynamic_photo2, 6);
        sViewsWithIds.put(R.id.iv_item_my_dynamic_photo2, 7);
        sViewsWithIds.put(R.id.iv_item_my_dynamic_photo3, 8);
        sViewsWithIds.put(R.id.tv_item_my_dynamic_content, 9);
        sViewsWithIds.put(R.id.tv_item_my_dynamic_total_page, 10);
    }
    public final android.widget.ImageView ivItemMyDynamicPhoto1;
    public final android.widget.ImageView ivItemMyDynamicPhoto2;
    public final android.widget.ImageView ivItemMyDynamicPhoto3;
    public final android.widget.ImageView ivItemMyDynamicPhoto4;
    public final android.widget.LinearLayout llItemMyDynamicPhoto;
    public final android.widget.LinearLayout llItemMyDynamicPhoto2;
    public final android.widget.RelativeLayout rlItemMyDynamic;
    public final android.widget.TextView tvItemMyDynamicContent;
    public final android.widget.TextView tvItemMyDynamicDay;
    public final android.widget.TextView tvItemMyDynamicMonth;
    public final android.widget.TextView tvItemMyDynamicTotalPage;

    public AdapterMyDynamicBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: the root plus the ten listed ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivItemMyDynamicPhoto1 = (android.widget.ImageView) bindings[4];
        this.ivItemMyDynamicPhoto2 = (android.widget.ImageView) bindings[7];
        this.ivItemMyDynamicPhoto3 = (android.widget.ImageView) bindings[8];
        this.ivItemMyDynamicPhoto4 = (android.widget.ImageView) bindings[5];
        this.llItemMyDynamicPhoto = (android.widget.LinearLayout) bindings[3];
        this.llItemMyDynamicPhoto2 = (android.widget.LinearLayout) bindings[6];
        this.rlItemMyDynamic = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root tag drops the layout/adapter_my_dynamic_0 marker, so a second bind on
        // this view throws.
        this.rlItemMyDynamic.setTag(null);
        this.tvItemMyDynamicContent = (android.widget.TextView) bindings[9];
        this.tvItemMyDynamicDay = (android.widget.TextView) bindings[1];
        this.tvItemMyDynamicMonth = (android.widget.TextView) bindings[2];
        this.tvItemMyDynamicTotalPage = (android.widget.TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag so hasPendingBindings reports true until the next
                // executeBindings.
                mDirtyFlags = 0x1L;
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

    /**
     * This layout has no variables, so any id returns false, including a valid BR id from another
     * layout.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }



    /**
     * Nothing is observed, so no field change ever requests a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot is taken and the field zeroed under the same lock. Nothing reads the
            // snapshot because no view depends on data.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public static AdapterMyDynamicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterMyDynamicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<AdapterMyDynamicBinding>inflate(inflater, R.layout.adapter_my_dynamic, root, attachToRoot, bindingComponent);
    }
    public static AdapterMyDynamicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterMyDynamicBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Passing a null parent with attachToRoot false returns the layout's own root, which bind
        // then validates.
        return bind(inflater.inflate(R.layout.adapter_my_dynamic, null, false), bindingComponent);
    }
    public static AdapterMyDynamicBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterMyDynamicBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Any other tag, including null, throws a RuntimeException with the tag in the message.
        if (!"layout/adapter_my_dynamic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterMyDynamicBinding(bindingComponent, view);
    }
}
