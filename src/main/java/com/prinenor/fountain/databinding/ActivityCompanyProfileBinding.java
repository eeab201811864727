/*
 * Binds the company-profile layout and pushes a CompanyInfo's name and address into two TextViews.
 * setCompanyInfo, or setVariable with BR.companyInfo, stores the object, raises dirty flag 0x1 and
 * requests a rebind. invalidateAll raises 0x2. executeBindings later reads and clears both flags
 * and, if either was set, copies the two strings onto the views. The other six views are only
 * looked up by id for callers to use.
 */
package com.prinenor.fountain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ly.library.BR;
import com.prinenor.fountain.R;
import com.prinenor.fountain.model.CompanyInfo;

public class ActivityCompanyProfileBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the six unbound views are listed here. tvCompanyName and tvCompanyAddress, at slots 1
     * and 2, carry binding expressions, so mapBindings finds them through their layout tags
     * instead.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_company_property, 3);
        sViewsWithIds.put(R.id.tv_company_scale, 4);
        sViewsWithIds.put(R.id.tv_company_industry, 5);
        sViewsWithIds.put(R.id.tv_company_address1, 6);
        sViewsWithIds.put(R.id.tv_company_profile, 7);
        sViewsWithIds.put(R.id.wv_company_profile, 8);
    }

    private final LinearLayout mboundView0;
    public final TextView tvCompanyAddress;
    public final TextView tvCompanyAddress1;
    public final TextView tvCompanyIndustry;
    public final TextView tvCompanyName;
    public final TextView tvCompanyProfile;
    public final TextView tvCompanyProperty;
    public final TextView tvCompanyScale;
    public final WebView wvCompanyProfile;
    /**
     * Holds the current data object, which is null until set. A null value makes the next pass
     * write null to both bound texts.
     */
    private CompanyInfo mCompanyInfo;
    /**
     * All bits are set at first; the constructor's invalidateAll leaves only 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityCompanyProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The 9 slots hold the root, the two expression-bound TextViews and the six views found by
        // id only.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvCompanyAddress = (TextView) bindings[2];
        // Clears the binding tag that mapBindings used to locate this view; tvCompanyName gets the
        // same treatment.
        this.tvCompanyAddress.setTag(null);
        this.tvCompanyAddress1 = (TextView) bindings[6];
        this.tvCompanyIndustry = (TextView) bindings[5];
        this.tvCompanyName = (TextView) bindings[1];
        this.tvCompanyName.setTag(null);
        this.tvCompanyProfile = (TextView) bindings[7];
        this.tvCompanyProperty = (TextView) bindings[3];
        this.tvCompanyScale = (TextView) bindings[4];
        this.wvCompanyProfile = (WebView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 1, the whole-layout flag, and replaces any pending 0x1. Both bits lie
                // under the 0x3 mask, so the next pass still rebinds everything.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // BR.companyInfo is the same id that setCompanyInfo notifies. A value of another type
            // throws ClassCastException here.
            case BR.companyInfo :
                setCompanyInfo((CompanyInfo) variable);
                break;
            default :
                variableSet = false;
        }
        return variableSet;
    }

    public void setCompanyInfo(CompanyInfo CompanyInfo) {
        // The field is written outside the lock; only the flag update is synchronized with
        // executeBindings.
        this.mCompanyInfo = CompanyInfo;
        synchronized(this) {
            // The OR keeps a pending 0x2 in place, so a full rebind that was already requested is
            // not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.companyInfo);
        // Schedules the pass instead of updating the views now, so several setter calls before the
        // next frame lead to one executeBindings.
        super.requestRebind();
    }
    public CompanyInfo getCompanyInfo() {
        return mCompanyInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String companyInfoCompanyAddress = null;
        // Reads the field once, so both getters below see the same object even if setCompanyInfo
        // runs meanwhile.
        com.prinenor.fountain.model.CompanyInfo companyInfo = mCompanyInfo;
        java.lang.String companyInfoCompanyName = null;

        // For example, after setCompanyInfo alone the flags are 0x1, and 0x1 & 0x3 = 1, so the
        // strings are read. With flags of 0, nothing is read or written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null companyInfo both strings stay null, and null is what the two setText
                // calls receive.
                if (companyInfo != null) {
                    // read companyInfo.companyAddress
                    companyInfoCompanyAddress = companyInfo.getCompanyAddress();
                    // read companyInfo.companyName
                    companyInfoCompanyName = companyInfo.getCompanyName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyAddress, companyInfoCompanyAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvCompanyName, companyInfoCompanyName);
        }
    }
    public static ActivityCompanyProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCompanyProfileBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityCompanyProfileBinding>inflate(inflater, R.layout.activity_company_profile, root, attachToRoot, bindingComponent);
    }
    public static ActivityCompanyProfileBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCompanyProfileBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates activity_company_profile detached from any parent, then passes the root through
        // the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_company_profile, null, false), bindingComponent);
    }
    public static ActivityCompanyProfileBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityCompanyProfileBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a view whose tag is not this layout's, so bind does not build a binding over
        // the wrong hierarchy.
        if (!"layout/activity_company_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityCompanyProfileBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): companyInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
