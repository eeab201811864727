/*
 * Gives typed access to the twelve views of the activity_register layout: three EditTexts, three
 * ImageViews, three TextViews, a Button and a plain View under a root RelativeLayout. The layout
 * has no variables, so setVariable rejects every id and executeBindings only clears the flag that
 * invalidateAll set in the constructor. The inflate overloads either pass a parent to
 * DataBindingUtil or inflate without one and go through bind. The tag check in bind guards every
 * path into the constructor.
 */
package com.prinenor.fountain.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.prinenor.fountain.R;

public class ActivityRegisterBinding extends ViewDataBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 11 follow the layout ids, and slot 0 is reserved for the root.
    sViewsWithIds.put(R.id.iv_register_back, 1);
    sViewsWithIds.put(R.id.tv_register_title, 2);
    sViewsWithIds.put(R.id.et_register_phone, 3);
    sViewsWithIds.put(R.id.tv_register_send_security, 4);
    sViewsWithIds.put(R.id.view_phone, 5);
    sViewsWithIds.put(R.id.et_register_verification, 6);
    sViewsWithIds.put(R.id.et_register_password, 7);
    sViewsWithIds.put(R.id.iv_register_hid_psw, 8);
    sViewsWithIds.put(R.id.iv_register_protocol, 9);
    sViewsWithIds.put(R.id.tv_register_protocol, 10);
    sViewsWithIds.put(R.id.bt_register, 11);
  }
  public final Button btRegister;
  public final EditText etRegisterPassword;
  public final EditText etRegisterPhone;
  public final EditText etRegisterVerification;
  public final ImageView ivRegisterBack;
  public final ImageView ivRegisterHidPsw;
  public final ImageView ivRegisterProtocol;
  private final RelativeLayout mboundView0;
  public final TextView tvRegisterProtocol;
  public final TextView tvRegisterSendSecurity;
  public final TextView tvRegisterTitle;
  public final View viewPhone;

  public ActivityRegisterBinding(DataBindingComponent bindingComponent, View root) {
    super(bindingComponent, root, 0);
    // The count of 12 is the root plus eleven id views and must exceed the highest slot, 11 for
    // btRegister. A mismatched view class throws ClassCastException in the casts below.
    final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
    this.btRegister = (Button) bindings[11];
    this.etRegisterPassword = (EditText) bindings[7];
    this.etRegisterPhone = (EditText) bindings[3];
    this.etRegisterVerification = (EditText) bindings[6];
    this.ivRegisterBack = (ImageView) bindings[1];
    this.ivRegisterHidPsw = (ImageView) bindings[8];
    this.ivRegisterProtocol = (ImageView) bindings[9];
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Only the root's tag is cleared, because the other views are found by id.
    this.mboundView0.setTag(null);
    this.tvRegisterProtocol = (TextView) bindings[10];
    this.tvRegisterSendSecurity = (TextView) bindings[4];
    this.tvRegisterTitle = (TextView) bindings[2];
    this.viewPhone = (View) bindings[5];
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 just marks a pass as pending, and no view is updated when it runs.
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
    // Any id returns false, because this layout declares no variables.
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
      // The pass consists only of zeroing the flags, so hasPendingBindings is false afterwards.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    // Overloads without a component fall back to DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityRegisterBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
    return DataBindingUtil.<ActivityRegisterBinding>inflate(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
  }
  public static ActivityRegisterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityRegisterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
    return bind(inflater.inflate(R.layout.activity_register, null, false), bindingComponent);
  }
  public static ActivityRegisterBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  public static ActivityRegisterBinding bind(View view, DataBindingComponent bindingComponent) {
    // Only a root tagged for activity_register is accepted. Any other tag, including null, throws
    // RuntimeException before a binding is built.
    if (!"layout/activity_register_0".equals(view.getTag())) {
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityRegisterBinding(bindingComponent, view);
  }
}
