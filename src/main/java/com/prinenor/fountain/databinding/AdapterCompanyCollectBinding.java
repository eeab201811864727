/*
 * Binds the adapter_company_collect layout to a MyCompanyCollect and shows its company name and
 * address in two TextViews. It also exposes a CheckBox and two RelativeLayouts. setComanyCollect,
 * or setVariable with BR.comanyCollect, stores the value, sets dirty bit 0x1, notifies listeners
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the
 * bits under the lock, and when either bit is set it reads both strings and writes them to the two
 * TextViews.
 */
package com.prinenor.fountain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ly.library.BR;
import com.prinenor.fountain.R;
import com.prinenor.fountain.model.MyCompanyCollect;

public class AdapterCompanyCollectBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the edit layout and the CheckBox are found by id, in slots 3 and 4. Slots 1 and 2
        // hold the two TextViews and slot 0 the root, for 5 slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_item_company_collect_edit, 3);
        sViewsWithIds.put(R.id.cb_item_company_collect, 4);
    }
    // views
    public final CheckBox cbItemCompanyCollect;
    public final RelativeLayout rlItemCompanyCollect;
    public final RelativeLayout rlItemCompanyCollectEdit;
    public final TextView tvItemCollectAddress;
    public final TextView tvItemCollectName;
    // variables
    private MyCompanyCollect mComanyCollect;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 is the full-refresh bit, kept apart from bit 0x1 that setComanyCollect sets.
            mDirtyFlags = 2;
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
    // dirty flag

    private long mDirtyFlags = -1L;

    public AdapterCompanyCollectBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.cbItemCompanyCollect = (android.widget.CheckBox) bindings[4];
        // The root itself is exposed as rlItemCompanyCollect, so this class has no separate
        // mboundView0 field.
        this.rlItemCompanyCollect = (android.widget.RelativeLayout) bindings[0];
        this.rlItemCompanyCollect.setTag(null);
        this.rlItemCompanyCollectEdit = (android.widget.RelativeLayout) bindings[3];
        this.tvItemCollectAddress = (android.widget.TextView) bindings[2];
        // Tags are cleared on the root and the two bound TextViews, while the id-mapped views are
        // not touched here.
        this.tvItemCollectAddress.setTag(null);
        this.tvItemCollectName = (android.widget.TextView) bindings[1];
        this.tvItemCollectName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // BR.comanyCollect is the only accepted variable, and a value of another type throws
            // ClassCastException.
            case BR.comanyCollect:
                setComanyCollect((com.prinenor.fountain.model.MyCompanyCollect) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setComanyCollect(MyCompanyCollect ComanyCollect) {
        this.mComanyCollect = ComanyCollect;
        synchronized (this) {
            // Sets only the variable bit and leaves a pending 0x2 in place. Listeners hear of
            // BR.comanyCollect before the rebind is asked for.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.comanyCollect);
        super.requestRebind();
    }

    public MyCompanyCollect getComanyCollect() {
        return mComanyCollect;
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
            // Copying and zeroing happen together under the lock, so a setter call during this
            // pass keeps its bit for the next one.
            mDirtyFlags = 0;
        }
        java.lang.String comanyCollectCompanyName = null;
        com.prinenor.fountain.model.MyCompanyCollect comanyCollect = mComanyCollect;
        java.lang.String comanyCollectCompanyAddress = null;

        // Either bit triggers the reads. For example, if setComanyCollect runs before the first
        // pass, the flags are 2 | 1 = 3, and since 3 & 3 is nonzero both strings are read once.
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null value both strings stay null, and both TextViews get null text.
            if (comanyCollect != null) {
                // read comanyCollect.companyName
                comanyCollectCompanyName = comanyCollect.getCompanyName();
                // read comanyCollect.companyAddress
                comanyCollectCompanyAddress = comanyCollect.getCompanyAddress();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views are written on every pass that sees either bit, even if only one string
            // changed.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemCollectAddress, comanyCollectCompanyAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemCollectName, comanyCollectCompanyName);
        }
    }

    public static AdapterCompanyCollectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterCompanyCollectBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return DataBindingUtil.<AdapterCompanyCollectBinding>inflate(inflater, com.prinenor.fountain.R.layout.adapter_company_collect, root, attachToRoot, bindingComponent);
    }
    public static AdapterCompanyCollectBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterCompanyCollectBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the tag in bind.
        return bind(inflater.inflate(com.prinenor.fountain.R.layout.adapter_company_collect, null, false), bindingComponent);
    }
    public static AdapterCompanyCollectBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AdapterCompanyCollectBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag fails here too, because the literal is the receiver of equals.
        if (!"layout/adapter_company_collect_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AdapterCompanyCollectBinding(bindingComponent, view);
    }
}
