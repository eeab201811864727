/*
 * Binds a MyInfo object to the activity_my_info layout. The constructor looks up nine views by
 * slot. setMyInfo stores the object and marks it dirty. executeBindings later copies its name,
 * cusperson, birth and area store strings into four TextViews. Bits in mDirtyFlags link these
 * steps: setMyInfo sets 0x1, invalidateAll sets 0x2, and executeBindings reads and clears both
 * under the object lock. Every inflate and bind path ends in the constructor, which schedules the
 * first pass by calling invalidateAll.
 */
package com.prinenor.fountain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ly.library.BR;
import com.prinenor.fountain.R;
import com.prinenor.fountain.model.MyInfo;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ActivityMyInfoBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Maps layout ids to their slots in the bindings array. Slots 1 to 4 are absent here, so
    // mapBindings finds those TextViews through their layout tags instead.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_my_info_head, 5);
    sViewsWithIds.put(R.id.tfl_my_info_skill, 6);
    sViewsWithIds.put(R.id.tv_my_info_skill, 7);
    sViewsWithIds.put(R.id.tv_my_info_gender, 8);
  }
  public final ImageView ivMyInfoHead;
  private final LinearLayout mboundView0;
  public final TagFlowLayout tflMyInfoSkill;
  public final TextView tvMyInfoAutograph;
  public final TextView tvMyInfoBirthday;
  public final TextView tvMyInfoGender;
  public final TextView tvMyInfoNickname;
  public final TextView tvMyInfoRegion;
  public final TextView tvMyInfoSkill;
  private MyInfo mMyInfo;

  public ActivityMyInfoBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The count of 9 must exceed the highest slot used, which is 8 for tvMyInfoGender. Slot 0 is
    // the root LinearLayout. A view whose class differs from its cast below throws
    // ClassCastException.
    final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
    this.ivMyInfoHead = (ImageView) bindings[5];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Tags are cleared on the root and on slots 1 to 4 once found, while the id-only views in
    // slots 5 to 8 keep theirs.
    this.mboundView0.setTag(null);
    this.tflMyInfoSkill = (TagFlowLayout) bindings[6];
    this.tvMyInfoAutograph = (TextView) bindings[2];
    this.tvMyInfoAutograph.setTag(null);
    this.tvMyInfoBirthday = (TextView) bindings[3];
    this.tvMyInfoBirthday.setTag(null);
    this.tvMyInfoGender = (TextView) bindings[8];
    this.tvMyInfoNickname = (TextView) bindings[1];
    this.tvMyInfoNickname.setTag(null);
    this.tvMyInfoRegion = (TextView) bindings[4];
    this.tvMyInfoRegion.setTag(null);
    this.tvMyInfoSkill = (TextView) bindings[7];
    setRootTag(root);
    // Overwrites the all-ones field initializer with 0x2, so the first executeBindings pass fills
    // all four TextViews.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  /**
   * Returns true only for BR.myInfo, which is the id setMyInfo reports. Any other id is
   * ignored and returns false.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    switch(variableId) {
        case BR.myInfo :
            setMyInfo((com.prinenor.fountain.model.MyInfo) variable);
            break;
        default:
            variableSet = false;
            break;
    }
    return variableSet;
  }

  public void setMyInfo(MyInfo MyInfo) {
    this.mMyInfo = MyInfo;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.myInfo);
    super.requestRebind();
  }
  public MyInfo getMyInfo() {
    return mMyInfo;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the flags happen in one locked step. A setMyInfo arriving during this
      // pass therefore sets a fresh bit and schedules another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String myInfoAreaStore = null;
    java.lang.String myInfoCusperson = null;
    java.lang.String myInfoBirth = null;
    java.lang.String myInfoName = null;
    com.prinenor.fountain.model.MyInfo myInfo = mMyInfo;

    // Example: after setMyInfo the flags are 0x1, and 0x1 & 0x3 = 1, so the getters run. After
    // invalidateAll, 0x2 & 0x3 = 2 does the same.
    if ((dirtyFlags & 0x3L) != 0) {



        // With a null MyInfo the four strings stay null, and the setText calls below then clear
        // the TextViews rather than keep earlier text.
        if (myInfo != null) {
            myInfoAreaStore = myInfo.getAreaStore();
            myInfoCusperson = myInfo.getCusperson();
            myInfoBirth = myInfo.getBirth();
            myInfoName = myInfo.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // getCusperson feeds the autograph view and getAreaStore feeds the region view. The head,
        // skill, tag-flow and gender views are never written by this binding.
        TextViewBindingAdapter.setText(this.tvMyInfoAutograph, myInfoCusperson);
        TextViewBindingAdapter.setText(this.tvMyInfoBirthday, myInfoBirth);
        TextViewBindingAdapter.setText(this.tvMyInfoNickname, myInfoName);
        TextViewBindingAdapter.setText(this.tvMyInfoRegion, myInfoAreaStore);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  public static ActivityMyInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityMyInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityMyInfoBinding>inflate(inflater, R.layout.activity_my_info, root, attachToRoot, bindingComponent);
  }
  public static ActivityMyInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityMyInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.activity_my_info, null, false), bindingComponent);
  }
  public static ActivityMyInfoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityMyInfoBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only a root tagged for activity_my_info is accepted. Any other tag, including null, throws
    // RuntimeException, and a null view fails at getTag first.
    if (!"layout/activity_my_info_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityMyInfoBinding(bindingComponent, view);
  }
}
