/*
 * Binds the popup_position_recruit layout to nothing but its root LinearLayout. Every static
 * inflate and bind path ends in the constructor, either through DataBindingUtil or through bind,
 * which first checks the root's layout tag. The constructor maps the root, and invalidateAll then
 * sets the one dirty bit and asks for a rebind. executeBindings later just clears that bit, since
 * there is nothing to write to the views. mDirtyFlags is the only shared state, and every read or
 * write of it holds the instance lock.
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

/**
 * Binding for popup_position_recruit with no variables and no id-mapped views. Only the root is
 * tracked.
 */
public class PopupPositionRecruitBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    private final LinearLayout mboundView0;
    /**
     * All bits are set until the constructor's invalidateAll narrows this to 0x1, and in both
     * states hasPendingBindings reports true.
     */
    private long mDirtyFlags = -1L;

    public PopupPositionRecruitBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Asks for one slot because only the root is tagged; with both tables null, no other view
        // is mapped.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, since with no variables the only dirty state is the whole
            // layout.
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
        // Only takes and clears the flags; after this runs, hasPendingBindings returns false until
        // invalidateAll is called again.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static PopupPositionRecruitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static PopupPositionRecruitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<PopupPositionRecruitBinding>inflate(inflater, com.prinenor.fountain.R.layout.popup_position_recruit, root, attachToRoot, bindingComponent);
    }

    public static PopupPositionRecruitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static PopupPositionRecruitBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.prinenor.fountain.R.layout.popup_position_recruit, null, false), bindingComponent);
    }

    public static PopupPositionRecruitBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PopupPositionRecruitBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or one with no tag at all, fails here before a
        // binding is built.
        if (!"layout/popup_position_recruit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PopupPositionRecruitBinding(bindingComponent, view);
    }
}
