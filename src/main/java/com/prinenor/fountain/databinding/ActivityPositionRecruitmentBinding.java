/*
 * Gives typed access to the 24 views of the activity_position_recruitment layout: a row of four
 * tabs, a SmartRefreshLayout with a RecyclerView, and a second LinearLayout panel holding another
 * RecyclerView, an ImageView and a View. Each tab is a RelativeLayout with a TextView, an
 * ImageView and a plain View, stored at four consecutive slots. Nothing is bound from data,
 * because setVariable accepts no id and executeBindings only clears the flag that invalidateAll
 * sets. The static inflate and bind methods create the instance, and each path checks the root tag
 * before the constructor runs.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinenor.fountain.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivityPositionRecruitmentBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Tabs take slots in order, region 2 to 5, all 6 to 9, type 10 to 13 and welfare 14 to 17,
    // each as container, text, icon and view.
    sViewsWithIds.put(R.id.ll_recruit_type, 1);
    sViewsWithIds.put(R.id.rl_recruit_region, 2);
    sViewsWithIds.put(R.id.tv_recruit_region, 3);
    sViewsWithIds.put(R.id.iv_recruit_region, 4);
    sViewsWithIds.put(R.id.view_recruit_region, 5);
    sViewsWithIds.put(R.id.rl_recruit_all, 6);
    sViewsWithIds.put(R.id.tv_recruit_all, 7);
    sViewsWithIds.put(R.id.iv_recruit_all, 8);
    sViewsWithIds.put(R.id.view_recruit_all, 9);
    sViewsWithIds.put(R.id.rl_recruit_type, 10);
    sViewsWithIds.put(R.id.tv_recruit_type, 11);
    sViewsWithIds.put(R.id.iv_recruit_type, 12);
    sViewsWithIds.put(R.id.view_recruit_type, 13);
    sViewsWithIds.put(R.id.rl_recruit_welfare, 14);
    sViewsWithIds.put(R.id.tv_recruit_welfare, 15);
    sViewsWithIds.put(R.id.iv_recruit_welfare, 16);
    sViewsWithIds.put(R.id.view_recruit_welfare, 17);
    // Slots 18 to 23 hold the refresh layout, the first RecyclerView, the second panel, its
    // RecyclerView, and its ImageView and View.
    sViewsWithIds.put(R.id.sl_recruitment, 18);
    sViewsWithIds.put(R.id.rv_classify_job, 19);
    sViewsWithIds.put(R.id.ll_classify_type, 20);
    sViewsWithIds.put(R.id.rv_classify_type, 21);
    sViewsWithIds.put(R.id.iv_classify_gone, 22);
    sViewsWithIds.put(R.id.view_classify_gone, 23);
  }
  public final ImageView ivClassifyGone;
  public final ImageView ivRecruitAll;
  public final ImageView ivRecruitRegion;
  public final ImageView ivRecruitType;
  public final ImageView ivRecruitWelfare;
  public final LinearLayout llClassifyType;
  public final LinearLayout llRecruitType;
  private final RelativeLayout mboundView0;
  public final RelativeLayout rlRecruitAll;
  public final RelativeLayout rlRecruitRegion;
  public final RelativeLayout rlRecruitType;
  public final RelativeLayout rlRecruitWelfare;
  public final RecyclerView rvClassifyJob;
  public final RecyclerView rvClassifyType;
  public final SmartRefreshLayout slRecruitment;
  public final TextView tvRecruitAll;
  public final TextView tvRecruitRegion;
  public final TextView tvRecruitType;
  public final TextView tvRecruitWelfare;
  public final View viewClassifyGone;
  public final View viewRecruitAll;
  public final View viewRecruitRegion;
  public final View viewRecruitType;
  public final View viewRecruitWelfare;

  public ActivityPositionRecruitmentBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The count of 24 covers the root at slot 0 plus ids at 1 to 23. It must stay above 23, the
    // highest slot read below.
    final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
    this.ivClassifyGone = (ImageView) bindings[22];
    this.ivRecruitAll = (ImageView) bindings[8];
    this.ivRecruitRegion = (ImageView) bindings[4];
    this.ivRecruitType = (ImageView) bindings[12];
    this.ivRecruitWelfare = (ImageView) bindings[16];
    this.llClassifyType = (LinearLayout) bindings[20];
    this.llRecruitType = (LinearLayout) bindings[1];
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Only the root's tag is cleared, because every other view is matched by id through
    // sViewsWithIds.
    this.mboundView0.setTag(null);
    this.rlRecruitAll = (RelativeLayout) bindings[6];
    this.rlRecruitRegion = (RelativeLayout) bindings[2];
    this.rlRecruitType = (RelativeLayout) bindings[10];
    this.rlRecruitWelfare = (RelativeLayout) bindings[14];
    this.rvClassifyJob = (RecyclerView) bindings[19];
    this.rvClassifyType = (RecyclerView) bindings[21];
    // The SmartRefreshLayout and RecyclerView casts require the layout to use exactly those
    // classes at these ids, or ClassCastException is thrown here.
    this.slRecruitment = (SmartRefreshLayout) bindings[18];
    this.tvRecruitAll = (TextView) bindings[7];
    this.tvRecruitRegion = (TextView) bindings[3];
    this.tvRecruitType = (TextView) bindings[11];
    this.tvRecruitWelfare = (TextView) bindings[15];
    this.viewClassifyGone = (View) bindings[23];
    this.viewRecruitAll = (View) bindings[9];
    this.viewRecruitRegion = (View) bindings[5];
    this.viewRecruitType = (View) bindings[13];
    this.viewRecruitWelfare = (View) bindings[17];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x1 only marks a pass as pending, and no data is read when it runs.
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
  public boolean setVariable(int variableId, Object variable)  {
    // No variable exists on this layout, so any id returns false and the value is ignored.
    boolean variableSet = false;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Zeroing the flags is all this pass does, after which hasPendingBindings reports false.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  public static ActivityPositionRecruitmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityPositionRecruitmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityPositionRecruitmentBinding>inflate(inflater, R.layout.activity_position_recruitment, root, attachToRoot, bindingComponent);
  }
  public static ActivityPositionRecruitmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityPositionRecruitmentBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    // Inflates with no parent, so layout params from a container are not applied, and then
    // validates the root tag in bind.
    return bind(inflater.inflate(R.layout.activity_position_recruitment, null, false), bindingComponent);
  }
  public static ActivityPositionRecruitmentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityPositionRecruitmentBinding bind(View view, DataBindingComponent bindingComponent) {
    // A root from any other layout, or one with a null tag, throws RuntimeException, and a null
    // view fails at getTag.
    if (!"layout/activity_position_recruitment_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityPositionRecruitmentBinding(bindingComponent, view);
  }
}
