/*
 * Binds the activity_dynamic_self layout: a refresh container, a background image, a head image, a
 * name label, a release label and a list. The static id table gives each view a slot in the array
 * mapBindings fills, and the constructor casts each slot into a field. There are no variables or
 * observed fields, so setVariable and onFieldChange always return false and executeBindings only
 * resets the dirty flags. Instances come from the inflate overloads or from bind, which requires
 * the root's layout tag.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinenor.fountain.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityDynamicSelfBinding extends ViewDataBinding {
    /**
     * Nothing is included, so mapBindings resolves only the ids in the table below.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Numbers 1 to 6 are bindings[] indexes; slot 0 is the root, and all must stay below the
        // count of 7 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sl_dynamic_self, 1);
        sViewsWithIds.put(R.id.iv_dynamic_self_bg_image, 2);
        sViewsWithIds.put(R.id.iv_dynamic_self_head_image, 3);
        sViewsWithIds.put(R.id.tv_dynamic_self_name, 4);
        sViewsWithIds.put(R.id.tv_dynamic_self_release, 5);
        sViewsWithIds.put(R.id.rv_dynamic_self_info, 6);
    }

    public final ImageView ivDynamicSelfBgImage;
    public final ImageView ivDynamicSelfHeadImage;
    /**
     * Set to 1 by invalidateAll and reset to 0 by executeBindings; nonzero means a rebind is
     * pending.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    public final RecyclerView rvDynamicSelfInfo;
    public final SmartRefreshLayout slDynamicSelf;
    public final TextView tvDynamicSelfName;
    public final TextView tvDynamicSelfRelease;

    public ActivityDynamicSelfBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.ivDynamicSelfBgImage = (ImageView) bindings[2];
        this.ivDynamicSelfHeadImage = (ImageView) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The slot-0 view's layout tag is cleared once it is mapped, so bind on that view
        // afterwards fails.
        this.mboundView0.setTag(null);
        this.rvDynamicSelfInfo = (RecyclerView) bindings[6];
        this.slDynamicSelf = (SmartRefreshLayout) bindings[1];
        this.tvDynamicSelfName = (TextView) bindings[4];
        this.tvDynamicSelfRelease = (TextView) bindings[5];
        setRootTag(root);
        // Leaves the flags at 1 and schedules the first rebind.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            // Uses the same lock as executeBindings so it never reads a torn long value.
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
            // Taking and zeroing the flags in one locked step makes hasPendingBindings return
            // false after this runs.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityDynamicSelfBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDynamicSelfBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil does the inflating and binding; attachToRoot decides
        // whether the view joins root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_dynamic_self, root, attachToRoot, bindingComponent);
    }

    public static ActivityDynamicSelfBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDynamicSelfBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Without a parent the XML root's layout params are not applied; bind then checks the tag.
        return bind(inflater.inflate(R.layout.activity_dynamic_self, null, false), bindingComponent);
    }

    public static ActivityDynamicSelfBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityDynamicSelfBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from a different layout, or one already bound, fails this check and throws.
        if ("layout/activity_dynamic_self_0".equals(view.getTag())) {
            return new ActivityDynamicSelfBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
