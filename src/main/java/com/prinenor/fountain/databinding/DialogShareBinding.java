/*
 * Binds the share dialog layout, giving callers five TextViews as public final fields. The static
 * inflate and bind methods all reach the constructor, which reads each view from the slot
 * sViewsWithIds gave its id and then requests a rebind. Because the layout has no variables, a
 * rebind only clears mDirtyFlags, the single flag that invalidateAll, hasPendingBindings and
 * executeBindings share under synchronized(this).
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
 * Holds the four share targets and the cancel button of the share dialog. No variables.
 */
public class DialogShareBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_dialog_share_weChat, 1);
        sViewsWithIds.put(R.id.tv_dialog_share_moments, 2);
        sViewsWithIds.put(R.id.tv_dialog_share_qq, 3);
        sViewsWithIds.put(R.id.tv_dialog_share_qzone, 4);
        // The five ids take slots 1 to 5 in the order shown; slot 0 is left for the root
        // LinearLayout.
        sViewsWithIds.put(R.id.tv_dialog_share_cancel, 5);
    }

    private final LinearLayout mboundView0;
    public final TextView tvDialogShareCancel;
    public final TextView tvDialogShareMoments;
    public final TextView tvDialogShareQq;
    public final TextView tvDialogShareQzone;
    public final TextView tvDialogShareWeChat;
    private long mDirtyFlags = -1L;

    public DialogShareBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Length 6 fits slots 0 to 5, one per mapped view plus the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Fields are assigned in name order, so check each index against the put calls: cancel
        // reads slot 5, while the first target reads slot 1.
        this.tvDialogShareCancel = (TextView) bindings[5];
        this.tvDialogShareMoments = (TextView) bindings[2];
        this.tvDialogShareQq = (TextView) bindings[3];
        this.tvDialogShareQzone = (TextView) bindings[4];
        this.tvDialogShareWeChat = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released, so the binding's monitor is not held while a pass is
        // scheduled.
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
        // Nothing is settable on this binding; callers receive false for every id.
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
            // After this, hasPendingBindings returns false until the next invalidateAll sets 0x1
            // again.
            mDirtyFlags = 0;
        }
    }

    public static DialogShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static DialogShareBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the share layout under the given parent and returns it already
        // bound to this class.
        return DataBindingUtil.<DialogShareBinding>inflate(inflater, R.layout.dialog_share, root, attachToRoot, bindingComponent);
    }

    public static DialogShareBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static DialogShareBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_share, null, false), bindingComponent);
    }

    public static DialogShareBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogShareBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails fast when the view's tag is missing or names a different layout; the message shows
        // the tag actually found.
        if (!"layout/dialog_share_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogShareBinding(bindingComponent, view);
    }
}
