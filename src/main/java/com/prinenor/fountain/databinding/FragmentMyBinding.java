/*
 * Binds the fragment_my layout's views to typed fields so callers reach them without lookups. The
 * static table maps each view id to a slot in the array that mapBindings fills, and the
 * constructor casts each slot to its field. Every inflate and bind helper ends in that
 * constructor. The layout has no bindable variables, so the dirty flag only records that a rebind
 * was requested, and executeBindings clears it.
 */
package com.prinenor.fountain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinenor.fountain.R;

public class FragmentMyBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, and the constructor reads the same
     * indices: iv_my_head is slot 2 and becomes ivMyHead.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_my_info, 1);
        sViewsWithIds.put(R.id.iv_my_head, 2);
        sViewsWithIds.put(R.id.tv_my_nickName, 3);
        sViewsWithIds.put(R.id.tv_my_autograph, 4);
        sViewsWithIds.put(R.id.rl_my_photo, 5);
        sViewsWithIds.put(R.id.rl_my_collect, 6);
        sViewsWithIds.put(R.id.rl_my_borrow, 7);
        sViewsWithIds.put(R.id.rl_my_share, 8);
        sViewsWithIds.put(R.id.rl_my_about_me, 9);
        sViewsWithIds.put(R.id.rl_my_setting, 10);
    }
    public final ImageView ivMyHead;
    /**
     * Slot 0, the layout root, which has no entry in the id table.
     */
    private final LinearLayout mboundView0;
    public final RelativeLayout rlMyAboutMe;
    public final RelativeLayout rlMyBorrow;
    public final RelativeLayout rlMyCollect;
    public final RelativeLayout rlMyInfo;
    public final RelativeLayout rlMyPhoto;
    public final RelativeLayout rlMySetting;
    public final RelativeLayout rlMyShare;
    public final TextView tvMyAutograph;
    public final TextView tvMyNickName;
    /**
     * Starts at -1, so pending bindings are reported even before invalidateAll runs, since any
     * nonzero value means a rebind is due.
     */
    private long mDirtyFlags = -1;

    public FragmentMyBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Eleven slots: 0 for the root plus 1 to 10 from the id table.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivMyHead = (ImageView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the layout marker tag that bind checked on this root view.
        this.mboundView0.setTag(null);
        this.rlMyAboutMe = (RelativeLayout) bindings[9];
        this.rlMyBorrow = (RelativeLayout) bindings[7];
        this.rlMyCollect = (RelativeLayout) bindings[6];
        this.rlMyInfo = (RelativeLayout) bindings[1];
        this.rlMyPhoto = (RelativeLayout) bindings[5];
        this.rlMySetting = (RelativeLayout) bindings[10];
        this.rlMyShare = (RelativeLayout) bindings[8];
        this.tvMyAutograph = (TextView) bindings[4];
        this.tvMyNickName = (TextView) bindings[3];
        // Associates this binding with the root view through ViewDataBinding.
        setRootTag(root);
        // Marks the binding dirty and schedules its first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit is enough, as there are no variables to track separately.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings write under.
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
            // Copies and resets the flags under the lock, so an invalidateAll that runs afterwards
            // leaves a fresh nonzero value; the copy is otherwise unused because no views are
            // bound to data.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentMyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates fragment_my and builds the binding, attaching to root only when
        // attachToRoot is true.
        return DataBindingUtil.<FragmentMyBinding>inflate(inflater, com.prinenor.fountain.R.layout.fragment_my, root, attachToRoot, bindingComponent);
    }

    public static FragmentMyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then bind checks the root's tag.
        return bind(inflater.inflate(com.prinenor.fountain.R.layout.fragment_my, null, false), bindingComponent);
    }

    public static FragmentMyBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMyBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the layout marker tag; any other tag, or none, throws with the found
        // tag in the message.
        if (!"layout/fragment_my_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentMyBinding(bindingComponent, view);
    }
}
