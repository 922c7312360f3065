/*
 * Wraps the dialog_post_type_face layout, which has three tab labels, four option rows and a
 * cancel label, plus one bindable click listener. A caller inflates or binds the view tree, then
 * passes a listener through setClickListener. The subclass and the layout decide how that listener
 * reaches the individual views. The view fields are fixed at construction, and getClickListener
 * returns only what was last stored in mClickListener.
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
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class DialogPostTypeFaceBinding extends ViewDataBinding {
  /**
   * Assigns the eight child views in parameter order after the superclass has taken the component,
   * the root and the observed-field count. The three tab parameters share a type, as do the four
   * option parameters, so swapping their order would silently point fields at the wrong views.
   */
  protected DialogPostTypeFaceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrandTextView tabOneText, BrandTextView tabTwoText, BrandTextView tabThreeText,
      LinearLayout optionLayoutOne, LinearLayout optionLayoutTwo, LinearLayout optionLayoutThree,
      LinearLayout optionLayoutFour, BrandTextView cancelText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tabOneText = tabOneText;
    this.tabTwoText = tabTwoText;
    this.tabThreeText = tabThreeText;
    this.optionLayoutOne = optionLayoutOne;
    this.optionLayoutTwo = optionLayoutTwo;
    this.optionLayoutThree = optionLayoutThree;
    this.optionLayoutFour = optionLayoutFour;
    this.cancelText = cancelText;
  }

  @NonNull
  public final BrandTextView tabOneText;

  @NonNull
  public final BrandTextView tabTwoText;

  @NonNull
  public final BrandTextView tabThreeText;

  @NonNull
  public final LinearLayout optionLayoutOne;

  @NonNull
  public final LinearLayout optionLayoutTwo;

  @NonNull
  public final LinearLayout optionLayoutThree;

  @NonNull
  public final LinearLayout optionLayoutFour;

  @NonNull
  public final BrandTextView cancelText;

  /**
   * A single listener value. A handler can tell sources apart by comparing the clicked View with
   * fields such as optionLayoutOne or cancelText.
   */
  @Bindable
  protected View.OnClickListener mClickListener;

  /**
   * Abstract, so the subclass decides how a stored listener updates the views. Null is accepted.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
  @Nullable
  public View.OnClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Uses the default component and inflates with no parent and attachToRoot false, so the dialog
   * must attach binding.getRoot() itself.
   */
  @NonNull
  public static DialogPostTypeFaceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPostTypeFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPostTypeFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (DialogPostTypeFaceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_post_type_face, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static DialogPostTypeFaceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (DialogPostTypeFaceBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_post_type_face, null, false, bindingComponent);
  }

  /**
   * Expects the root of an already inflated dialog_post_type_face tree.
   */
  public static DialogPostTypeFaceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPostTypeFaceBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (DialogPostTypeFaceBinding)bind(bindingComponent, view, R.layout.dialog_post_type_face);
  }
}
