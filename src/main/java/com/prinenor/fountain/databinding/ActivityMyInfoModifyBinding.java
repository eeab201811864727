/*
 * Holds typed references to the eight views of the activity_my_info_modify layout: an EditText, an
 * ImageView and a TextView in a RelativeLayout, plus a RadioGroup with two RadioButtons, all under
 * a root LinearLayout. No variable can be bound, so setVariable rejects every id and
 * executeBindings only clears the dirty flags without touching a view. The static inflate and bind
 * methods build the instance. The constructor calls invalidateAll, which sets bit 0x1 and requests
 * a pass.
 */
package com.prinenor.fountain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinenor.fountain.R;

public class ActivityMyInfoModifyBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_info_modify_input, 1);
    sViewsWithIds.put(R.id.et_info_modify_nickname, 2);
    sViewsWithIds.put(R.id.iv_info_modify_delete, 3);
    sViewsWithIds.put(R.id.tv_info_modify_restriction, 4);
    sViewsWithIds.put(R.id.rg_info_modify_gender, 5);
    sViewsWithIds.put(R.id.rb_info_modify_male, 6);
    sViewsWithIds.put(R.id.rb_info_modify_female, 7);
  }
  public final EditText etInfoModifyNickname;
  public final ImageView ivInfoModifyDelete;
  private final LinearLayout mboundView0;
  public final RadioButton rbInfoModifyFemale;
  public final RadioButton rbInfoModifyMale;
  public final RadioGroup rgInfoModifyGender;
  public final RelativeLayout rlInfoModifyInput;
  public final TextView tvInfoModifyRestriction;

  public ActivityMyInfoModifyBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The eight slots are the root at 0 and the seven id views at 1 to 7, all found through
    // sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
    this.etInfoModifyNickname = (EditText) bindings[2];
    this.ivInfoModifyDelete = (ImageView) bindings[3];
    this.mboundView0 = (LinearLayout) bindings[0];
    // Only the root's tag is cleared, because every other view is matched by id.
    this.mboundView0.setTag(null);
    this.rbInfoModifyFemale = (RadioButton) bindings[7];
    this.rbInfoModifyMale = (RadioButton) bindings[6];
    this.rgInfoModifyGender = (RadioGroup) bindings[5];
    this.rlInfoModifyInput = (RelativeLayout) bindings[1];
    this.tvInfoModifyRestriction = (TextView) bindings[4];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only bit this class uses. It just marks a pass as pending for
        // hasPendingBindings.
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
    // This layout declares no variables, so every id returns false and the passed value is
    // dropped.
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
      // Clearing the flags is the whole pass. hasPendingBindings turns false afterwards, and the
      // views keep whatever state the caller gave them.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  public static ActivityMyInfoModifyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityMyInfoModifyBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityMyInfoModifyBinding>inflate(inflater, R.layout.activity_my_info_modify, root, attachToRoot, bindingComponent);
  }
  public static ActivityMyInfoModifyBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityMyInfoModifyBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.activity_my_info_modify, null, false), bindingComponent);
  }
  public static ActivityMyInfoModifyBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityMyInfoModifyBinding bind(View view, DataBindingComponent bindingComponent) {
    // The tag check rejects a view inflated from any other layout with RuntimeException before a
    // binding is built around it.
    if (!"layout/activity_my_info_modify_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityMyInfoModifyBinding(bindingComponent, view);
  }
}
