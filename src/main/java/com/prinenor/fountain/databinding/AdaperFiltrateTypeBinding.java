/*
 * Wraps a view inflated from the adaper_filtrate_type layout, whose root is a lone TextView
 * exposed as tvItemScreenType. Every static inflate and bind path ends in the constructor, which
 * maps the tree once, clears the root's layout tag, stores the binding on the root and marks a
 * rebind as pending. Since setVariable accepts nothing and executeBindings writes no view, the
 * caller sets the text through the field.
 */
package com.prinenor.fountain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Holds the single text of one filter type row; the root is the text itself. No variables.
 */
public class AdaperFiltrateTypeBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    public final TextView tvItemScreenType;
    /**
     * Starts at -1, with all bits set. Field initializers run after super returns, so the
     * constructor's invalidateAll then replaces this value with 1.
     */
    private long mDirtyFlags = -1L;

    public AdaperFiltrateTypeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.tvItemScreenType = (TextView) bindings[0];
        // Leaves the plain tag null, so a second bind on this same view fails the tag check and
        // throws.
        this.tvItemScreenType.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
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
        // Returns false for every id, as the layout declares no variables to receive data.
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
            // Resetting the flag under the lock is the method's whole effect. No view is written,
            // and hasPendingBindings reads false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }

    public static AdaperFiltrateTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdaperFiltrateTypeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdaperFiltrateTypeBinding>inflate(inflater, com.prinenor.fountain.R.layout.adaper_filtrate_type, root, attachToRoot, bindingComponent);
    }

    public static AdaperFiltrateTypeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdaperFiltrateTypeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.prinenor.fountain.R.layout.adaper_filtrate_type, null, false), bindingComponent);
    }

    public static AdaperFiltrateTypeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdaperFiltrateTypeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view from another layout fails this check with a RuntimeException. So does one whose
        // tag an earlier bind already cleared.
        if (!"layout/adaper_filtrate_type_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdaperFiltrateTypeBinding(bindingComponent, view);
    }
}
