/*
 * Wraps one row inflated from adapter_city and exposes both its RelativeLayout root and the
 * TextView inside it, so a caller can reach the row as a whole as well as its text. All inflate
 * and bind overloads end in the constructor, which maps the two views, clears the root's tag and
 * flags a pending rebind. Nothing is ever bound automatically, because the class takes no
 * variables and its executeBindings only resets the flag.
 */
package com.prinenor.fountain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinenor.fountain.R;

/**
 * Holds the views of one place row of the city picker. No variables.
 */
public class AdapterCityBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the text needs an id lookup. The root always sits at slot 0, which gives the array
        // size of 2.
        sViewsWithIds.put(R.id.tv_item_select_city, 1);
    }

    public final RelativeLayout rlItemSelectCity;
    public final TextView tvItemSelectCity;
    private long mDirtyFlags = -1L;

    public AdapterCityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rlItemSelectCity = (RelativeLayout) bindings[0];
        // Clearing the root's layout tag means this view can no longer pass bind's tag check.
        this.rlItemSelectCity.setTag(null);
        this.tvItemSelectCity = (TextView) bindings[1];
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
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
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
        // No observable field is bound, so a change is never reported and never triggers a rebind.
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

    public static AdapterCityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterCityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdapterCityBinding>inflate(inflater, R.layout.adapter_city, root, attachToRoot, bindingComponent);
    }

    public static AdapterCityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterCityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the tag in bind, so the XML root's layout params
        // are not resolved against a container.
        return bind(inflater.inflate(R.layout.adapter_city, null, false), bindingComponent);
    }

    public static AdapterCityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterCityBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws unless the root's tag names this exact layout.
        if (!"layout/adapter_city_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterCityBinding(bindingComponent, view);
    }
}
