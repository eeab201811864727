/*
 * Binds the city-picker dialog layout, handing callers its two TextViews and its RecyclerView as
 * fields. The static factories inflate or accept a view, bind verifies the layout tag, and the
 * constructor fills the fields from the array mapBindings returns before marking everything dirty.
 * mDirtyFlags is the one changing value, read and written under synchronized(this) by
 * invalidateAll, hasPendingBindings and executeBindings.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prinenor.fountain.R;

/**
 * Holds the chosen-province text, the cancel button and the list of the city picker. No
 * variables.
 */
public class DialogSelectCityBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_dialog_select_city, 1);
        sViewsWithIds.put(R.id.tv_dialog_select_city_cancel, 2);
        // Slots follow the order of these put calls, not the field order: the RecyclerView gets
        // slot 3 though it is declared first.
        sViewsWithIds.put(R.id.rv_dialog_city, 3);
    }

    private final LinearLayout mboundView0;
    public final RecyclerView rvDialogCity;
    public final TextView tvDialogSelectCity;
    public final TextView tvDialogSelectCityCancel;
    private long mDirtyFlags = -1L;

    public DialogSelectCityBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Length 4 holds the root at 0 and the three mapped views at 1 to 3.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot lookup example: rv_dialog_city was put at 3 above, so bindings[3] is cast to
        // RecyclerView.
        this.rvDialogCity = (RecyclerView) bindings[3];
        this.tvDialogSelectCity = (TextView) bindings[1];
        this.tvDialogSelectCityCancel = (TextView) bindings[2];
        setRootTag(root);
        // Sets the flag to 0x1 and requests the first rebind, replacing the all-ones start value.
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
        // False only once executeBindings has zeroed the flag and nothing has invalidated since.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so there is nothing to react to.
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

    public static DialogSelectCityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogSelectCityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates under the given parent and builds this binding from the
        // inflated root.
        return DataBindingUtil.<DialogSelectCityBinding>inflate(inflater, R.layout.dialog_select_city, root, attachToRoot, bindingComponent);
    }

    public static DialogSelectCityBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogSelectCityBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_select_city, null, false), bindingComponent);
    }

    public static DialogSelectCityBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogSelectCityBinding bind(View view, DataBindingComponent bindingComponent) {
        // The comparison is called on the string constant, so a null tag gives false instead of a
        // NullPointerException.
        if (!"layout/dialog_select_city_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSelectCityBinding(bindingComponent, view);
    }
}
