/*
 * Gives typed access to the views of the activity_report layout and holds one bindable click
 * listener. The inflate overloads build the view tree from R.layout.activity_report. The bind
 * overloads attach to a view tree that is already inflated. Both go through ViewDataBinding, which
 * returns a concrete subclass that implements setClickListener. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() and delegate, so the deprecated overloads
 * hold the actual inflate and bind calls. The view fields are final and set once in the
 * constructor; only clickListener can change after that.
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
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.ColorTagView;

public abstract class ActivityReportBinding extends ViewDataBinding {
  @NonNull
  public final BrandEditText editText;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final ColorTagView colorTagView;

  /**
   * Nothing in this class assigns this field, so it starts null and getClickListener returns
   * whatever the subclass's setClickListener has stored.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  protected ActivityReportBinding(Object bindingComponent, View root, int localFieldCount,
      BrandEditText editText, ImageView imageView1, ImageView imageView2, ImageView imageView3,
      ImageView imageView4, LinearLayout linearLayout1, LinearLayout linearLayout2,
      LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5,
      ColorTagView colorTagView) {
    super(bindingComponent, root, localFieldCount);
    this.editText = editText;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.colorTagView = colorTagView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component so that inflation always runs through one overload, whichever
    // entry point the caller uses.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the parameter {@code component}. Use the single argument variant
   * {@link #inflate(LayoutInflater)} instead.
   *
   * @deprecated Use {@link ActivityReportBinding#inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the returned binding's root view is
    // not in any hierarchy until the caller adds it, for example with
    // setContentView(binding.getRoot()).
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_report, null, false, component);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the parameter {@code component}. Use
   * {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   *
   * @deprecated Use {@link ActivityReportBinding#inflate(LayoutInflater,ViewGroup,boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When a root is given, it supplies layout params for the inflated view; with attachToRoot
    // true the view is also added to that root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_report, root, attachToRoot, component);
  }

  public static ActivityReportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the parameter {@code component}. Use the single argument variant
   * {@link #bind(View)} instead.
   *
   * @deprecated Use {@link ActivityReportBinding#bind(View)} instead.
   */
  @Deprecated
  public static ActivityReportBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the binding that ViewDataBinding builds for
    // R.layout.activity_report is this class, so view must be the root of that layout.
    return (ActivityReportBinding) ViewDataBinding.bind(component, view, R.layout.activity_report);
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  /**
   * Declared abstract here; the concrete subclass decides how the new listener reaches the views.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
}
