/*
 * Wraps one cell inflated from adapter_photo, exposing its RelativeLayout root and the ImageView
 * inside it. All inflate and bind overloads end in the constructor, which locates the image by id,
 * clears the root's tag and marks a pending rebind. The class accepts no variables and its
 * executeBindings only resets the flag, so the image must be loaded by the caller through
 * ivItemDynamicPhoto.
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
import android.widget.RelativeLayout;

import com.prinenor.fountain.R;

/**
 * Holds the image of one photo cell. No variables.
 */
public class AdapterPhotoBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the image needs an id lookup, at slot 1; slot 0 is the root.
        sViewsWithIds.put(R.id.iv_item_dynamic_photo, 1);
    }

    public final ImageView ivItemDynamicPhoto;
    public final RelativeLayout rlItemDynamicPhoto;
    private long mDirtyFlags = -1L;

    public AdapterPhotoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The count 2 sizes the array: the root and the image.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.ivItemDynamicPhoto = (ImageView) bindings[1];
        this.rlItemDynamicPhoto = (RelativeLayout) bindings[0];
        // With its plain tag cleared, this root cannot be passed to bind again without throwing.
        this.rlItemDynamicPhoto.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit covers the whole layout, since nothing else is tracked.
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
        // No observable data is bound, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static AdapterPhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterPhotoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdapterPhotoBinding>inflate(inflater, R.layout.adapter_photo, root, attachToRoot, bindingComponent);
    }

    public static AdapterPhotoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterPhotoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent and routes through bind, so the result still passes the tag
        // check.
        return bind(inflater.inflate(R.layout.adapter_photo, null, false), bindingComponent);
    }

    public static AdapterPhotoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterPhotoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root's tag names exactly this layout.
        if (!"layout/adapter_photo_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterPhotoBinding(bindingComponent, view);
    }
}
