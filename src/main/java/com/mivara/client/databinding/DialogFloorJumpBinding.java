/*
 * Holds typed references to the input field, root RelativeLayout and confirm label of the
 * dialog_floor_jump layout. Static factories either attach to a view already built from that
 * layout or inflate a new one. Every factory ends in the base-class bind or inflateInternal with
 * R.layout.dialog_floor_jump and casts the result to this type. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class DialogFloorJumpBinding extends ViewDataBinding {
  @NonNull
  public final BrandEditText inputText;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final BrandTextView confirmText;

  /**
   * The three view references are final and assigned only here, after super runs, so they never
   * change for the life of the binding. _localFieldCount is passed to the base class unchanged.
   */
  protected DialogFloorJumpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrandEditText inputText, RelativeLayout rootLayout, BrandTextView confirmText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputText = inputText;
    this.rootLayout = rootLayout;
    this.confirmText = confirmText;
  }

  public static DialogFloorJumpBinding bind(@NonNull View view) {
    return bindWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogFloorJumpBinding bindWith(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (DialogFloorJumpBinding)bind(bindingComponent, view, R.layout.dialog_floor_jump);
  }

  @NonNull
  public static DialogFloorJumpBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with a null parent and attachToRoot
    // false. The caller must therefore add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogFloorJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogFloorJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return (DialogFloorJumpBinding)inflateInternal(inflater, R.layout.dialog_floor_jump, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static DialogFloorJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (DialogFloorJumpBinding)inflateInternal(inflater, R.layout.dialog_floor_jump, null, false, bindingComponent);
  }
}
