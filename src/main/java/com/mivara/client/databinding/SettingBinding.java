/*
 * Binds the activity_setting layout. It holds fourteen fixed views, among them two SwitchButtons,
 * a ProgressBar and several text rows, plus two bindable values: a String title and a boolean
 * enabled. The views are set once in the constructor. title and enabled change only through
 * abstract setters that the concrete subclass returned by bind or inflate implements. The getters
 * read the protected fields. title starts as null and enabled as false. The factories add
 * DataBindingUtil.getDefaultComponent() and call ViewDataBinding with R.layout.activity_setting.
 */
package com.mivara.client.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.SwitchButton;

public abstract class SettingBinding extends ViewDataBinding {
  /**
   * soundSwitch and pushSwitch are both SwitchButtons, so the constructor's argument order alone
   * decides which field gets which switch.
   */
  @NonNull
  public final SwitchButton soundSwitch;

  /**
   * A progress view shown with the rows, for example near the cache row while clearCache work
   * runs.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final BrandTextView versionText;

  /**
   * cacheText sits inside this row, and clearFrame is stored alongside it.
   */
  @NonNull
  public final RelativeLayout cacheLayout;

  @NonNull
  public final FrameLayout clearFrame;

  @NonNull
  public final RelativeLayout pushLayout;

  @NonNull
  public final SwitchButton pushSwitch;

  @NonNull
  public final BrandTextView logoutText;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final BrandTextView nameText;

  @NonNull
  public final BrandTextView cacheText;

  @NonNull
  public final BrandTextView feedbackText;

  @NonNull
  public final BrandTextView aboutText;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * Null until setTitle is called, so layout expressions that read it get null at first.
   */
  @Bindable
  protected String title;

  /**
   * A primitive, so it reads false until setEnabled(true) is called, and it can never be null.
   */
  @Bindable
  protected boolean enabled;

  protected SettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchButton soundSwitch, ProgressBar progress, BrandTextView versionText,
      RelativeLayout cacheLayout, FrameLayout clearFrame, RelativeLayout pushLayout,
      SwitchButton pushSwitch, BrandTextView logoutText, ImageView arrowIcon,
      BrandTextView nameText, BrandTextView cacheText, BrandTextView feedbackText,
      BrandTextView aboutText, LinearLayout footerLayout) {
    // The superclass is set up first, then the fourteen views are stored. Several share the
    // BrandTextView type, so a wrong argument order compiles but connects a field to the wrong
    // row.
    super(_bindingComponent, _root, _localFieldCount);
    this.soundSwitch = soundSwitch;
    this.progress = progress;
    this.versionText = versionText;
    this.cacheLayout = cacheLayout;
    this.clearFrame = clearFrame;
    this.pushLayout = pushLayout;
    this.pushSwitch = pushSwitch;
    this.logoutText = logoutText;
    this.arrowIcon = arrowIcon;
    this.nameText = nameText;
    this.cacheText = cacheText;
    this.feedbackText = feedbackText;
    this.aboutText = aboutText;
    this.footerLayout = footerLayout;
  }

  @Nullable
  public String getTitle() {
    return title;
  }

  public abstract void setTitle(@Nullable String title);

  /**
   * Reports the last value given to setEnabled, or false if it was never called.
   */
  public boolean isEnabled() {
    return enabled;
  }

  /**
   * The field is protected, so code outside the class and its subclasses changes the flag only
   * through this setter.
   */
  public abstract void setEnabled(boolean enabled);

  public static SettingBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SettingBinding bindWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Wraps an activity_setting hierarchy that is already inflated.
    return (SettingBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.activity_setting);
  }

  @NonNull
  public static SettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SettingBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent) {
    return inflateWithParentAndComponent(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SettingBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent, @Nullable Object _bindingComponent) {
    return (SettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, viewGroup, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static SettingBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The parent is null and attach is false, so the root comes back detached.
    return (SettingBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_setting, null, false, _bindingComponent);
  }
}
