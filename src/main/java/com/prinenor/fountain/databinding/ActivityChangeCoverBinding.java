/*
 * Binds the change-cover layout and exposes its photo-album and take-photo text views, found once
 * in the constructor by mapBindings. No variables or observed fields exist, so the dirty-flag
 * cycle of invalidateAll, requestRebind and executeBindings just sets and clears one flag. The
 * static inflate and bind methods create it, and bind checks the root tag first.
 */
package com.prinenor.fountain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinenor.fountain.R;

/**
 * Holds the two choices of the change-cover screen. No variables.
 */
public class ActivityChangeCoverBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_change_cover_photo_album, 1);
        // Slots 1 and 2 hold the two choices and slot 0 the root, hence 3 slots in mapBindings.
        sViewsWithIds.put(R.id.tv_change_cover_take_photo, 2);
    }

    private final LinearLayout mboundView0;
    public final TextView tvChangeCoverPhotoAlbum;
    public final TextView tvChangeCoverTakePhoto;
    /**
     * -1 sets every bit, so the binding is dirty from the start.
     */
    private long mDirtyFlags = -1L;

    public ActivityChangeCoverBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChangeCoverPhotoAlbum = (TextView) bindings[1];
        this.tvChangeCoverTakePhoto = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against a concurrent read in executeBindings or
        // hasPendingBindings.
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
            // Flags are read and reset under the lock; nothing follows, since no view takes a
            // bound value.
            mDirtyFlags = 0;
        }
    }

    public static ActivityChangeCoverBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangeCoverBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent given, inflation goes through DataBindingUtil, which builds the binding
        // from the layout id.
        return DataBindingUtil.<ActivityChangeCoverBinding>inflate(inflater, R.layout.activity_change_cover, root, attachToRoot, bindingComponent);
    }

    public static ActivityChangeCoverBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangeCoverBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // A parentless inflate followed by bind, so the tag check applies here too.
        return bind(inflater.inflate(R.layout.activity_change_cover, null, false), bindingComponent);
    }

    public static ActivityChangeCoverBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangeCoverBinding bind(View view, DataBindingComponent bindingComponent) {
        // The exception names the tag found, e.g. null for a view not inflated from this layout.
        if (!"layout/activity_change_cover_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangeCoverBinding(bindingComponent, view);
    }
}
