/*
 * Binds the activity_dynamic layout: a refresh container, a background image, a head image, a name
 * label, a list, and a comment row with an input and a send label. A static table maps each view
 * id to a slot in the array that mapBindings fills from the inflated tree, and the constructor
 * casts each slot into a field. The layout declares no variables and observes nothing, so
 * setVariable and onFieldChange always return false and executeBindings only clears the flags.
 * Instances come from the inflate overloads or from bind, which checks the root's layout tag
 * first.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinenor.fountain.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityDynamicBinding extends ViewDataBinding {
    /**
     * No included layouts, so mapBindings gets null here and searches only for the ids listed
     * below.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot 0 is the root view, so ids start at 1. Each number must match the bindings[] index
        // read in the constructor and stay below the count of 9 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sl_dynamic, 1);
        sViewsWithIds.put(R.id.iv_dynamic_bg_image, 2);
        sViewsWithIds.put(R.id.iv_dynamic_head_image, 3);
        sViewsWithIds.put(R.id.tv_dynamic_name, 4);
        sViewsWithIds.put(R.id.rv_dynamic_info, 5);
        sViewsWithIds.put(R.id.rl_dynamic_comment, 6);
        sViewsWithIds.put(R.id.et_dynamic_comment, 7);
        sViewsWithIds.put(R.id.tv_dynamic_send_comment, 8);
    }

    public final EditText etDynamicComment;
    public final ImageView ivDynamicBgImage;
    public final ImageView ivDynamicHeadImage;
    /**
     * Nonzero means a rebind is still owed; invalidateAll sets it and executeBindings resets it to
     * 0.
     */
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    public final RelativeLayout rlDynamicComment;
    public final RecyclerView rvDynamicInfo;
    public final SmartRefreshLayout slDynamic;
    public final TextView tvDynamicName;
    public final TextView tvDynamicSendComment;

    public ActivityDynamicBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 is the number of observed local fields, since nothing in this layout is
        // observable.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.etDynamicComment = (EditText) bindings[7];
        this.ivDynamicBgImage = (ImageView) bindings[2];
        this.ivDynamicHeadImage = (ImageView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the layout tag on the slot-0 view after mapping, so a later bind on that view
        // fails the tag check.
        this.mboundView0.setTag(null);
        this.rlDynamicComment = (RelativeLayout) bindings[6];
        this.rvDynamicInfo = (RecyclerView) bindings[5];
        this.slDynamic = (SmartRefreshLayout) bindings[1];
        this.tvDynamicName = (TextView) bindings[4];
        this.tvDynamicSendComment = (TextView) bindings[8];
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: 1 is the single full-invalidation bit this layout uses.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock executeBindings uses to reset the flags, so the check never
            // sees a torn long value.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reading and zeroing happen in one locked step, so hasPendingBindings reports false
            // once this has run.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityDynamicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDynamicBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil inflates and builds the binding; attachToRoot
        // decides whether the view is added to root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_dynamic, root, attachToRoot, bindingComponent);
    }

    public static ActivityDynamicBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDynamicBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the XML root's layout params are not applied, then goes
        // through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_dynamic, null, false), bindingComponent);
    }

    public static ActivityDynamicBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDynamicBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout, or one whose tag has already been cleared, fails here and
        // gets the RuntimeException below.
        if ("layout/activity_dynamic_0".equals(view.getTag())) {
            return new ActivityDynamicBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
