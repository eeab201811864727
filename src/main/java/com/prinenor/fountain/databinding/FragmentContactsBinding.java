/*
 * Binds the contacts fragment layout and exposes two views as public fields: a RelativeLayout for
 * the add-friend row and the friend RecyclerView. The static factories inflate or accept a view,
 * bind checks its layout tag, and the constructor fills the fields from mapBindings slots. The
 * layout declares no variables, so the rebind cycle only sets and clears mDirtyFlags under
 * synchronized(this).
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
import android.widget.RelativeLayout;

import com.prinenor.fountain.R;

public class FragmentContactsBinding extends ViewDataBinding {

    /**
     * Null because no included binding layouts are mapped for this layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_contacts_add_friend, 1);
        // The add-friend row takes slot 1 and the friend list slot 2, which the constructor casts
        // by index.
        sViewsWithIds.put(R.id.rv_contacts_friend, 2);
    }
    private final LinearLayout mboundView0;
    public final RelativeLayout rlContactsAddFriend;
    public final RecyclerView rvContactsFriend;
    /**
     * The int -1 is widened to a long with all 64 bits set, so the binding starts out pending.
     */
    private long mDirtyFlags = -1;

    public FragmentContactsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout tag that bind checked, after which setRootTag stores this binding on
        // the root.
        this.mboundView0.setTag(null);
        this.rlContactsAddFriend = (RelativeLayout) bindings[1];
        this.rvContactsFriend = (RecyclerView) bindings[2];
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
        // True between an invalidateAll and the next executeBindings, false otherwise.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was told that zero local fields exist, so no change notifications apply
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Taken and reset in one locked step, so an invalidateAll from another thread is
            // either consumed here or left pending, not lost.
            mDirtyFlags = 0;
        }
    }

    public static FragmentContactsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentContactsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FragmentContactsBinding>inflate(inflater, com.prinenor.fountain.R.layout.fragment_contacts, root, attachToRoot, bindingComponent);
    }

    public static FragmentContactsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentContactsBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflated detached and then checked by bind, which throws a RuntimeException on a missing
        // or foreign tag.
        return bind(inflater.inflate(com.prinenor.fountain.R.layout.fragment_contacts, null, false), bindingComponent);
    }

    public static FragmentContactsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentContactsBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/fragment_contacts_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentContactsBinding(bindingComponent, view);
    }
}
