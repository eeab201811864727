/*
 * Gives a home page fragment typed access to its views: city and search text views, a search
 * EditText, a SmartRefreshLayout, a ViewPager with a FrameLayout and a LinearLayout, and two
 * RecyclerViews. Every view is located by id through sViewsWithIds and none is filled by a binding
 * expression, so setVariable, onFieldChange and executeBindings leave the views untouched. After
 * inflate or bind, callers set adapters, listeners and text through the public fields themselves.
 */
package com.prinenor.fountain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinenor.fountain.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FragmentHomePageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The ids map to slots 1 to 9; slot 0 is the root, giving the 10 slots passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_home_city, 1);
        sViewsWithIds.put(R.id.et_home_search, 2);
        sViewsWithIds.put(R.id.tv_home_search, 3);
        sViewsWithIds.put(R.id.sl_home_page, 4);
        sViewsWithIds.put(R.id.fl_home_viewpager, 5);
        sViewsWithIds.put(R.id.vp_home_adv, 6);
        sViewsWithIds.put(R.id.ll_home_viewpager, 7);
        sViewsWithIds.put(R.id.rv_home_classify, 8);
        sViewsWithIds.put(R.id.rv_home_position, 9);
    }
    @NonNull
    public final EditText etHomeSearch;
    @NonNull
    public final FrameLayout flHomeViewpager;
    @NonNull
    public final LinearLayout llHomeViewpager;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView rvHomeClassify;
    @NonNull
    public final RecyclerView rvHomePosition;
    @NonNull
    public final SmartRefreshLayout slHomePage;
    @NonNull
    public final TextView tvHomeCity;
    @NonNull
    public final TextView tvHomeSearch;
    @NonNull
    public final ViewPager vpHomeAdv;

    /**
     * Only bit 0x1 is ever set, by invalidateAll; the initial -1 is replaced in the constructor.
     */
    private long mDirtyFlags = -1L;

    public FragmentHomePageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed fields: nothing registers a listener, so onFieldChange has no slot to
        // report on.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        // Each cast follows the slot number given to that id in sViewsWithIds; a view of another
        // type under one of these ids would fail here with ClassCastException.
        this.etHomeSearch = (EditText) bindings[2];
        this.flHomeViewpager = (FrameLayout) bindings[5];
        this.llHomeViewpager = (LinearLayout) bindings[7];
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Only the root's tag is cleared; the id-mapped children are left as they are.
        this.mboundView0.setTag(null);
        this.rvHomeClassify = (RecyclerView) bindings[8];
        this.rvHomePosition = (RecyclerView) bindings[9];
        this.slHomePage = (SmartRefreshLayout) bindings[4];
        this.tvHomeCity = (TextView) bindings[1];
        this.tvHomeSearch = (TextView) bindings[3];
        this.vpHomeAdv = (ViewPager) bindings[6];
        setRootTag(root);
        // Leaves one pending pass, so hasPendingBindings reports true until executeBindings has
        // run.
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
        // No variables exist: every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // A parent passed with attachToRoot false still lends its layout params to the root
        // without the view being added to it.
        return DataBindingUtil.<FragmentHomePageBinding>inflate(inflater, com.prinenor.fountain.R.layout.fragment_home_page, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomePageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root gets no parent layout params, then validates the
        // tag through bind.
        return bind(inflater.inflate(com.prinenor.fountain.R.layout.fragment_home_page, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentHomePageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentHomePageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws RuntimeException when the view's tag is not this layout's, for example when
        // another layout's root is passed.
        if (!"layout/fragment_home_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomePageBinding(bindingComponent, view);
    }
}
