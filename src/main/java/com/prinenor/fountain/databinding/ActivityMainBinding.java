/*
 * Wires the main screen's view tree to typed fields: the constructor has mapBindings walk the tree
 * once, putting the root in slot 0 and each id from sViewsWithIds in its listed slot, then casts
 * each slot to its field. The layout has no variables, so the dirty-flag cycle sets and clears a
 * flag without touching any view. Callers obtain instances through the static inflate and bind
 * methods.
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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.prinenor.fountain.R;
import com.prinenor.fountain.widget.NoScrollViewPager;

/**
 * Holds the page pager, the bottom tabs and the unread badge of the main screen. No variables.
 */
public class ActivityMainBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array mapBindings returns; slots 1 to 8 are used here,
     * slot 0 being the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_main, 1);
        sViewsWithIds.put(R.id.rg_home, 2);
        sViewsWithIds.put(R.id.rb_home_page, 3);
        sViewsWithIds.put(R.id.rb_home_message, 4);
        sViewsWithIds.put(R.id.rb_home_contacts, 5);
        sViewsWithIds.put(R.id.rb_home_discover, 6);
        sViewsWithIds.put(R.id.rb_home_my, 7);
        sViewsWithIds.put(R.id.tv_home_message_count, 8);
    }

    private final LinearLayout mboundView0;
    public final RadioButton rbHomeContacts;
    public final RadioButton rbHomeDiscover;
    public final RadioButton rbHomeMessage;
    public final RadioButton rbHomeMy;
    public final RadioButton rbHomePage;
    public final RadioGroup rgHome;
    public final TextView tvHomeMessageCount;
    public final NoScrollViewPager viewMain;
    /**
     * Starts with all bits set; the constructor's invalidateAll lowers it to 1, and only
     * executeBindings returns it to 0, the sole value hasPendingBindings reports as idle.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The size 9 is one root slot plus eight mapped ids, so bindings[8] is the highest index
        // read below.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout tag on the root before setRootTag stores this binding there, so a
        // later bind() on the same root fails its tag check.
        this.mboundView0.setTag(null);
        this.rbHomeContacts = (RadioButton) bindings[5];
        this.rbHomeDiscover = (RadioButton) bindings[6];
        this.rbHomeMessage = (RadioButton) bindings[4];
        this.rbHomeMy = (RadioButton) bindings[7];
        this.rbHomePage = (RadioButton) bindings[3];
        this.rgHome = (RadioGroup) bindings[2];
        this.tvHomeMessageCount = (TextView) bindings[8];
        this.viewMain = (NoScrollViewPager) bindings[1];
        setRootTag(root);
        // Sets the flag and asks the base class for a rebind, queuing a first executeBindings
        // pass.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under one lock, so hasPendingBindings turns false until
        // invalidateAll runs again.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no layout params from a container, then checks
        // the tag through bind.
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }

    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged "layout/activity_main_0" is accepted; any other tag, or none, throws
        // with the tag found, e.g. "view tag isn't correct on view:null".
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
