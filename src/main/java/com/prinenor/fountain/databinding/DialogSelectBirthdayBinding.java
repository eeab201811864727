/*
 * Holds typed references to a dialog layout with three NumberPicker views and cancel and confirm
 * TextViews, all found by id. There are no binding variables or expressions, so setVariable,
 * onFieldChange and executeBindings do no view work. Callers configure the pickers and click
 * handling through the public fields after inflate or bind. mDirtyFlags only records whether the
 * scheduled pass has run, which hasPendingBindings reports.
 */
package com.prinenor.fountain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinenor.fountain.R;

public class DialogSelectBirthdayBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 5 hold the id-mapped views; slot 0 is the root, so mapBindings needs six.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.np1, 1);
        sViewsWithIds.put(R.id.np2, 2);
        sViewsWithIds.put(R.id.np3, 3);
        sViewsWithIds.put(R.id.tv_dialog_birthday_cancel, 4);
        sViewsWithIds.put(R.id.tv_dialog_birthday_confirm, 5);
    }
    @NonNull
    public final NumberPicker np1;
    @NonNull
    public final NumberPicker np2;
    @NonNull
    public final NumberPicker np3;
    @NonNull
    public final TextView tvDialogBirthdayCancel;
    @NonNull
    public final TextView tvDialogBirthdayConfirm;
    @NonNull
    private final RelativeLayout mboundView0;

    /**
     * Only 0x1 is used, set by invalidateAll; the initial -1 is overwritten in the constructor.
     */
    private long mDirtyFlags = -1L;

    public DialogSelectBirthdayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the id-mapped views are located without binding tags.
        this.mboundView0.setTag(null);
        this.np1 = (NumberPicker) bindings[1];
        this.np2 = (NumberPicker) bindings[2];
        this.np3 = (NumberPicker) bindings[3];
        this.tvDialogBirthdayCancel = (TextView) bindings[4];
        this.tvDialogBirthdayConfirm = (TextView) bindings[5];
        setRootTag(root);
        // Leaves a pending pass, so hasPendingBindings stays true until executeBindings has run
        // once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass, since no view depends on data.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static DialogSelectBirthdayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSelectBirthdayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<DialogSelectBirthdayBinding>inflate(inflater, com.prinenor.fountain.R.layout.dialog_select_birthday, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogSelectBirthdayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSelectBirthdayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then validates the root through bind.
        return bind(inflater.inflate(com.prinenor.fountain.R.layout.dialog_select_birthday, null, false), bindingComponent);
    }
    @NonNull
    public static DialogSelectBirthdayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogSelectBirthdayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException unless the root carries this layout's tag.
        if (!"layout/dialog_select_birthday_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogSelectBirthdayBinding(bindingComponent, view);
    }
}
