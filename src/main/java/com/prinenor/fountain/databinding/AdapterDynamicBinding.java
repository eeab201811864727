/*
 * Gives an adapter typed access to the views of the adapter_dynamic item layout and carries no
 * data of its own. The static id table tells mapBindings which slot of the bindings array each
 * view with an id lands in, and the constructor casts each slot into a public final field. No
 * variables are declared, so setVariable rejects every id and executeBindings only clears the
 * dirty flags, which means a rebind changes no view. Both bind overloads, and the inflate
 * overloads that take no parent, check the root's layout tag before the constructor runs.
 */
package com.prinenor.fountain.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.prinenor.fountain.R;

public class AdapterDynamicBinding extends android.databinding.ViewDataBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to bind.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are indexes into the array that mapBindings returns. Index 0 is
     * kept for the root, so numbering starts at 1.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_item_dynamic_head, 1);
        sViewsWithIds.put(R.id.tv_item_dynamic_name, 2);
        sViewsWithIds.put(R.id.tv_item_dynamic_content, 3);
        sViewsWithIds.put(R.id.rv_item_dynamic_photo, 4);
        sViewsWithIds.put(R.id.tv_item_dynamic_time, 5);
        sViewsWithIds.put(R.id.tv_item_dynamic_delete, 6);
        sViewsWithIds.put(R.id.iv_item_dynamic_comment, 7);
        sViewsWithIds.put(R.id.ll_item_dynamic_comment, 8);
        sViewsWithIds.put(R.id.tf_item_dynamic_zan, 9);
        sViewsWithIds.put(R.id.rv_item_dynamic_comment, 10);
        sViewsWithIds.put(R.id.rl_item_dynamic_comment, 11);
        sViewsWithIds.put(R.id.tv_item_dynamic_zan, 12);
        sViewsWithIds.put(R.id.tv_item_dynamic_comment, 13);
    }
    public final android.widget.ImageView ivItemDynamicComment;
    public final android.widget.ImageView ivItemDynamicHead;
    public final android.widget.LinearLayout llItemDynamicComment;
    private final android.widget.RelativeLayout mboundView0;
    public final android.widget.RelativeLayout rlItemDynamicComment;
    public final android.support.v7.widget.RecyclerView rvItemDynamicComment;
    public final android.support.v7.widget.RecyclerView rvItemDynamicPhoto;
    public final com.zhy.view.flowlayout.TagFlowLayout tfItemDynamicZan;
    public final android.widget.TextView tvItemDynamicComment;
    public final android.widget.TextView tvItemDynamicContent;
    public final android.widget.TextView tvItemDynamicDelete;
    public final android.widget.TextView tvItemDynamicName;
    public final android.widget.TextView tvItemDynamicTime;
    public final android.widget.TextView tvItemDynamicZan;

    public AdapterDynamicBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 is the number of observable local fields, and nothing in this class registers a
        // listener on a model.
        super(bindingComponent, root, 0);
        // Asks for 14 slots: the root at 0 plus the 13 ids from the table at 1 to 13. A listed id
        // that is absent from the inflated layout leaves its slot null, and the matching field
        // stays null.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.ivItemDynamicComment = (android.widget.ImageView) bindings[7];
        this.ivItemDynamicHead = (android.widget.ImageView) bindings[1];
        this.llItemDynamicComment = (android.widget.LinearLayout) bindings[8];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's plain tag removes the layout/adapter_dynamic_0 marker, so a second
        // bind call on the same view fails the tag check and throws.
        this.mboundView0.setTag(null);
        this.rlItemDynamicComment = (android.widget.RelativeLayout) bindings[11];
        this.rvItemDynamicComment = (android.support.v7.widget.RecyclerView) bindings[10];
        this.rvItemDynamicPhoto = (android.support.v7.widget.RecyclerView) bindings[4];
        this.tfItemDynamicZan = (com.zhy.view.flowlayout.TagFlowLayout) bindings[9];
        this.tvItemDynamicComment = (android.widget.TextView) bindings[13];
        this.tvItemDynamicContent = (android.widget.TextView) bindings[3];
        this.tvItemDynamicDelete = (android.widget.TextView) bindings[6];
        this.tvItemDynamicName = (android.widget.TextView) bindings[2];
        this.tvItemDynamicTime = (android.widget.TextView) bindings[5];
        this.tvItemDynamicZan = (android.widget.TextView) bindings[12];
        // Stores this binding on the root view so DataBindingUtil can later find it from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0 is the only flag this class has, so assigning it needs no OR to keep
                // other bits.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * The layout declares no variables, so every id returns false and the argument is ignored.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }



    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing in one locked block lets a flag set by another thread during
        // binding survive for the next pass. The snapshot itself goes unused because nothing here
        // writes a view.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    public static AdapterDynamicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterDynamicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // Throws ClassCastException unless the inflated layout resolves to this binding class.
        return android.databinding.DataBindingUtil.<AdapterDynamicBinding>inflate(inflater, R.layout.adapter_dynamic, root, attachToRoot, bindingComponent);
    }
    public static AdapterDynamicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterDynamicBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no parent layout params are applied and the view is not
        // attached. bind then checks the tag and builds the binding.
        return bind(inflater.inflate(R.layout.adapter_dynamic, null, false), bindingComponent);
    }
    public static AdapterDynamicBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterDynamicBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view from another layout, or one whose tag a constructor has already cleared, fails
        // this check. A null tag produces the message suffix null.
        if (!"layout/adapter_dynamic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterDynamicBinding(bindingComponent, view);
    }
}
