/*
 * Wraps a view inflated from adapter_comment, whose root is a single TextView exposed as
 * tvItemComment. The inflate and bind overloads all reach the constructor, which maps that one
 * view, clears its tag, stores the binding on it and sets a dirty bit. Because setVariable rejects
 * every id and executeBindings touches no view, the comment text has to be set on the field
 * directly.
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
 * Holds the single text of one comment row; the root is the text itself. No variables.
 */
public class AdapterCommentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because no child needs an id lookup: slot 0 of the bindings array is the root itself.
     */
    private static final SparseIntArray sViewsWithIds = null;

    public final TextView tvItemComment;
    private long mDirtyFlags = -1L;

    public AdapterCommentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.tvItemComment = (TextView) bindings[0];
        // After this the view's plain tag is null, so calling bind on it again throws.
        this.tvItemComment.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit stands for the whole layout, since there are no variables to track
            // separately.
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
            // Only the flag changes here; the local copy is taken under the lock so that the reset
            // and the read happen together.
            mDirtyFlags = 0;
        }
    }

    public static AdapterCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterCommentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdapterCommentBinding>inflate(inflater, com.prinenor.fountain.R.layout.adapter_comment, root, attachToRoot, bindingComponent);
    }

    public static AdapterCommentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterCommentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // The root is inflated unattached and then passed through bind, so the tag check still
        // applies.
        return bind(inflater.inflate(com.prinenor.fountain.R.layout.adapter_comment, null, false), bindingComponent);
    }

    public static AdapterCommentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static AdapterCommentBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/adapter_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterCommentBinding(bindingComponent, view);
    }
}
