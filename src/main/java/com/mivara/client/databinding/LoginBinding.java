/*
 * Wires login-screen views to LoginActivity handler methods through five small listener classes.
 * setActivity stores the activity, sets dirty bit 0x1, notifies property 9 and requests a rebind;
 * invalidateAll sets the full bit 0x2. When either bit is set, executeBindings reuses or creates
 * each listener, points it at the activity and attaches it to its view. When the activity is null,
 * it attaches null to all five views instead.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.activity.LoginActivity;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;

public class LoginBinding extends LoginActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 1 to 5 are views that receive listeners and slot 0 is the root, so plain-id views
    // start at 6 and the array holds 14.
    sViewsWithIds.put(R.id.login_layout, 6);
    sViewsWithIds.put(R.id.login_info_layout, 7);
    sViewsWithIds.put(R.id.icon_account, 8);
    sViewsWithIds.put(R.id.delimiter, 9);
    sViewsWithIds.put(R.id.username_et, 10);
    sViewsWithIds.put(R.id.icon_password, 11);
    sViewsWithIds.put(R.id.delimiter2, 12);
    sViewsWithIds.put(R.id.password_et, 13);
  }
  /**
   * The listener objects are created on first use and kept across passes, so a new activity is set
   * on the existing object instead of allocating another.
   */
  @Nullable
  private WxLoginClickListener wxLoginListener;
  @Nullable
  private WeiboLoginClickListener weiboLoginListener;
  @Nullable
  private LoginClickListener loginListener;
  @Nullable
  private ForgetPwdClickListener forgetPwdListener;
  @Nullable
  private QqLoginClickListener qqLoginListener;

  /**
   * Starts with every bit set until the constructor's invalidateAll replaces it with 0x2.
   */
  private long mDirtyFlags = -1L;

  public LoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (RelativeLayout) bindings[0]
      , (View) bindings[9]
      , (View) bindings[12]
      , (BrandTextView) bindings[4]
      , (ImageView) bindings[8]
      , (ImageView) bindings[11]
      , (LinearLayout) bindings[7]
      , (LinearLayout) bindings[6]
      , (ImageButton) bindings[3]
      , (ImageButton) bindings[2]
      , (ImageButton) bindings[1]
      , (BrandEditText) bindings[10]
      , (BrandTextView) bindings[5]
      , (BrandEditText) bindings[13]
      );
    this.loginLayout.setTag(null);
    this.titleText.setTag(null);
    this.clearPhoneButton.setTag(null);
    this.clearPasswordButton.setTag(null);
    this.showPasswordButton.setTag(null);
    this.sendCodeText.setTag(null);
    setRootTag(root);
    invalidateAll();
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
  public void invalidateAll() {
    synchronized (this) {
          mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // Only id 9 maps to the activity. Other ids return false.
      if (9 == variableId) {
          setActivity((LoginActivity) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable LoginActivity activity) {
    this.activity = activity;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.mivara.client.ui.activity.LoginActivity activity = this.activity;
    com.mivara.client.databinding.LoginBinding.ForgetPwdClickListener forgetPwdClick = null;
    com.mivara.client.databinding.LoginBinding.QqLoginClickListener qqLoginClick = null;
    com.mivara.client.databinding.LoginBinding.WeiboLoginClickListener weiboLoginClick = null;
    com.mivara.client.databinding.LoginBinding.WxLoginClickListener wxLoginClick = null;
    com.mivara.client.databinding.LoginBinding.LoginClickListener loginClick = null;

    // Mask 0x3 is the activity bit 0x1 or the full bit 0x2. Both checks use it, so listeners are
    // always rebuilt and reattached together.
    if ((dirtyFlags & 0x3L) != 0) {



                // With a null activity this block is skipped and every local stays null, so the
                // views below lose their click listeners. The kept listener objects still hold the
                // previous activity.
                if (activity != null) {
                    // read activity::onLoginWx
                    wxLoginClick = (((wxLoginListener == null) ? (wxLoginListener = new WxLoginClickListener()) : wxLoginListener).setActivity(activity));
                    // read activity::onloginWeiBo
                    weiboLoginClick = (((weiboLoginListener == null) ? (weiboLoginListener = new WeiboLoginClickListener()) : weiboLoginListener).setActivity(activity));
                    // read activity::onLoginClick
                    loginClick = (((loginListener == null) ? (loginListener = new LoginClickListener()) : loginListener).setActivity(activity));
                    // read activity::onForgetPwd
                    forgetPwdClick = (((forgetPwdListener == null) ? (forgetPwdListener = new ForgetPwdClickListener()) : forgetPwdListener).setActivity(activity));
                    // read activity::onLoginQQ
                    qqLoginClick = (((qqLoginListener == null) ? (qqLoginListener = new QqLoginClickListener()) : qqLoginListener).setActivity(activity));
                }


    }
    if ((dirtyFlags & 0x3L) != 0) {

      // titleText gets ForgetPwdClickListener, clearPhoneButton gets QqLoginClickListener,
      // clearPasswordButton gets WeiboLoginClickListener, showPasswordButton gets
      // WxLoginClickListener and sendCodeText gets LoginClickListener.
      this.titleText.setOnClickListener(forgetPwdClick);
      this.clearPhoneButton.setOnClickListener(qqLoginClick);
      this.clearPasswordButton.setOnClickListener(weiboLoginClick);
      this.showPasswordButton.setOnClickListener(wxLoginClick);
      this.sendCodeText.setOnClickListener(loginClick);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  // Listener Stub Implementations
  public static class WxLoginClickListener implements android.view.View.OnClickListener{
      /**
       * The activity whose onLoginWx runs on click.
       */
      private LoginActivity value;
      public WxLoginClickListener setActivity(LoginActivity value) {
          this.value = value;
          // Returns null for a null activity so the caller attaches no listener. Otherwise it
          // returns itself so creation, setup and assignment fit in one expression.
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
          // When this binding attached the listener, value is non-null here, because setActivity
          // returns null rather than this for a null activity.
          this.value.onLoginWx(arg0); 
      }
  }
  /**
   * Same pattern as WxLoginClickListener, forwarding clicks to onloginWeiBo.
   */
  public static class WeiboLoginClickListener implements android.view.View.OnClickListener{
      private LoginActivity value;
      public WeiboLoginClickListener setActivity(LoginActivity value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
          this.value.onloginWeiBo(arg0); 
      }
  }
  /**
   * Same pattern, forwarding clicks to onLoginClick.
   */
  public static class LoginClickListener implements android.view.View.OnClickListener{
      private LoginActivity value;
      public LoginClickListener setActivity(LoginActivity value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
          this.value.onLoginClick(arg0); 
      }
  }
  /**
   * Same pattern, forwarding clicks to onForgetPwd.
   */
  public static class ForgetPwdClickListener implements android.view.View.OnClickListener{
      private LoginActivity value;
      public ForgetPwdClickListener setActivity(LoginActivity value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
          this.value.onForgetPwd(arg0); 
      }
  }
  /**
   * Same pattern, forwarding clicks to onLoginQQ.
   */
  public static class QqLoginClickListener implements android.view.View.OnClickListener{
      private LoginActivity value;
      public QqLoginClickListener setActivity(LoginActivity value) {
          this.value = value;
          return value == null ? null : this;
      }
      @Override
      public void onClick(android.view.View arg0) {
          this.value.onLoginQQ(arg0); 
      }
  }
}
