/*
 * Binds the activity_first_banner layout, a root layout holding one ViewPager, and holds a
 * FirstBannerActivity variable set through setVariable or setFirstBanner. Only the pager has an
 * id, so mapBindings fills two slots: 0 for the root and 1 for the pager. The variable is only
 * stored; executeBindings does not read it and only resets the flags, and onFieldChange always
 * returns false. Instances come from the inflate overloads or from bind after the layout tag
 * check.
 */
package com.prinenor.fountain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.ly.library.BR;
import com.prinenor.fountain.R;
import com.prinenor.fountain.ui.login.FirstBannerActivity;

public class ActivityFirstBannerBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The pager takes slot 1 of the two passed to mapBindings; slot 0 is the root.
        sViewsWithIds.put(R.id.vp_banner_first, 1);
    }

    private FirstBannerActivity mFirstBanner;
    /**
     * invalidateAll writes 2 (bit 1); no other method in this class sets a flag.
     */
    private long mDirtyFlags;
    private final RelativeLayout mboundView0;
    public final ViewPager vpBannerFirst;

    public ActivityFirstBannerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1L;
        // Two slots: the root at 0 and the pager at 1.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag, so calling bind on this view again fails the tag check.
        this.mboundView0.setTag(null);
        this.vpBannerFirst = (ViewPager) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigns 2 outright, dropping any other bits, then asks for a rebind.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // BR.first_banner is the only id this layout accepts. Any other id returns false and
        // leaves the variable unset.
        switch (variableId) {
            case BR.first_banner:
                // The cast throws ClassCastException if the object passed for BR.first_banner is
                // not a FirstBannerActivity.
                setFirstBanner((FirstBannerActivity) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setFirstBanner(FirstBannerActivity FirstBanner) {
        // Only stores the reference: no flag is set and no rebind is requested, so the view does
        // not change on this call.
        this.mFirstBanner = FirstBanner;
    }

    public FirstBannerActivity getFirstBanner() {
        // Null until setFirstBanner or setVariable has supplied a value.
        return this.mFirstBanner;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Reading and zeroing together make hasPendingBindings report false afterwards.
            this.mDirtyFlags = 0;
        }
    }

    public static ActivityFirstBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFirstBannerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_first_banner, root, attachToRoot, bindingComponent);
    }

    public static ActivityFirstBannerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFirstBannerBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then goes through bind so the tag is checked.
        return bind(inflater.inflate(R.layout.activity_first_banner, null, false), bindingComponent);
    }

    public static ActivityFirstBannerBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityFirstBannerBinding bind(View view, DataBindingComponent bindingComponent) {
        // Other tags, including null, throw the RuntimeException below.
        if ("layout/activity_first_banner_0".equals(view.getTag())) {
            return new ActivityFirstBannerBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
