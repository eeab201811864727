/*
 * Wraps one cell inflated from adapter_job_classify, exposing an ImageView for the icon and a
 * TextView for the name, and keeping the LinearLayout root private. Every inflate and bind path
 * ends in the constructor, which finds both children through the id table, clears the root's tag
 * and marks a rebind as pending. Because no variable exists and executeBindings writes nothing,
 * the adapter loads the icon and text through the public fields.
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
import android.widget.TextView;

import com.prinenor.fountain.R;

/**
 * Holds the icon and name of one job category cell. No variables.
 */
public class AdapterJobClassifyBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_item_job_classify, 1);
        // The image takes slot 1 and the text slot 2, leaving slot 0 for the root.
        sViewsWithIds.put(R.id.tv_item_job_classify, 2);
    }

    public final ImageView ivItemJobClassify;
    private final LinearLayout mboundView0;
    public final TextView tvItemJobClassify;
    private long mDirtyFlags = -1L;

    public AdapterJobClassifyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Size 3 covers the root and the two ids listed in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.ivItemJobClassify = (ImageView) bindings[1];
        // The root is kept only to clear its tag; it is not exposed, so callers reach the cell
        // through getRoot.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvItemJobClassify = (TextView) bindings[2];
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
        // Rejects every variable id, as the layout declares none.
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
            mDirtyFlags = 0;
        }
    }

    public static AdapterJobClassifyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterJobClassifyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class from the layout id. With attachToRoot false, the
        // parent only supplies layout params.
        return DataBindingUtil.<AdapterJobClassifyBinding>inflate(inflater, R.layout.adapter_job_classify, root, attachToRoot, bindingComponent);
    }

    public static AdapterJobClassifyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterJobClassifyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.adapter_job_classify, null, false), bindingComponent);
    }

    public static AdapterJobClassifyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterJobClassifyBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root without this layout's tag, including one already bound and cleared, makes this
        // throw a RuntimeException.
        if (!"layout/adapter_job_classify_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterJobClassifyBinding(bindingComponent, view);
    }
}
