/*
 * Binds the discover fragment layout, exposing a RelativeLayout entry, an ImageView and a plain
 * View as public fields. Static inflate or bind calls reach the constructor, which pulls each view
 * from the slot its id was given in sViewsWithIds and then schedules a rebind. With no variables,
 * invalidateAll, hasPendingBindings and executeBindings only share and toggle mDirtyFlags under
 * the binding's lock.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.prinenor.fountain.R;

/**
 * Holds the dynamic entry of the discover page with its avatar and new-dynamic dot. No
 * variables.
 */
public class FragmentDiscoverBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_discover_dynamic, 1);
        sViewsWithIds.put(R.id.iv_discover_image, 2);
        // The ids take slots 1 to 3 in this order; the constructor reads bindings[2] for the image
        // and bindings[3] for the plain View.
        sViewsWithIds.put(R.id.view_discover_message_hit, 3);
    }

    public final ImageView ivDiscoverImage;
    private final LinearLayout mboundView0;
    public final RelativeLayout rlDiscoverDynamic;
    /**
     * Typed as View, so callers get no widget-specific methods on it.
     */
    public final View viewDiscoverMessageHit;
    private long mDirtyFlags = -1L;

    public FragmentDiscoverBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 plus three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivDiscoverImage = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rlDiscoverDynamic = (RelativeLayout) bindings[1];
        // The cast to View accepts whatever widget the layout uses for this id.
        this.viewDiscoverMessageHit = (View) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Sets just bit 0x1, replacing the all-ones start value, then asks for a rebind outside
        // the lock.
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
        // There is no variable id to accept, so the caller learns the value was not used.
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
            // Zeroing here is what makes hasPendingBindings report false after a pass.
            mDirtyFlags = 0;
        }
    }

    public static FragmentDiscoverBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDiscoverBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentDiscoverBinding>inflate(inflater, R.layout.fragment_discover, root, attachToRoot, bindingComponent);
    }

    public static FragmentDiscoverBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDiscoverBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Passes a null parent and attachToRoot false, then relies on bind for the tag check.
        return bind(inflater.inflate(R.layout.fragment_discover, null, false), bindingComponent);
    }

    public static FragmentDiscoverBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentDiscoverBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag, or one from another layout, makes equals false, and the RuntimeException
        // carries the tag that was found.
        if (!"layout/fragment_discover_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentDiscoverBinding(bindingComponent, view);
    }
}
