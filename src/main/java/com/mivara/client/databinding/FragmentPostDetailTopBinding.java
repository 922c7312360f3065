/*
 * Declares the abstract binding for fragment_post_detail_top. It holds seven views as final fields
 * (a StateButton, three ImageViews, two RelativeLayouts and a BrandTextView title) plus one
 * bindable click handler. The concrete subclass constructor passes the views in from its slot
 * array, and they stay fixed for the life of the binding. The bind and inflate overloads fill in
 * the default component and pass the fragment_post_detail_top layout id to ViewDataBinding. The
 * handler can be read here, while setting it is left abstract.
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
import android.widget.RelativeLayout;

import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.StateButton;

public abstract class FragmentPostDetailTopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageFirst;
  @NonNull
  public final ImageView imageSecond;
  @NonNull
  public final ImageView imageThird;
  @NonNull
  public final RelativeLayout layoutFirst;
  @NonNull
  public final RelativeLayout layoutSecond;
  @NonNull
  public final StateButton stateButton;
  @NonNull
  public final BrandTextView titleView;
  /**
   * Stays null until the concrete binding's setClickHandler stores a handler.
   */
  @Bindable
  protected View.OnClickListener clickHandler;
  /**
   * The argument order differs from the field declaration order. stateButton comes first, then the
   * three images, the two layouts and the title, and subclasses must pass views in this sequence.
   */
  protected FragmentPostDetailTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         StateButton stateButton, ImageView imageFirst,
                                         ImageView imageSecond, ImageView imageThird,
                                         RelativeLayout layoutFirst, RelativeLayout layoutSecond,
                                         BrandTextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateButton = stateButton;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.titleView = titleView;
  }

  /**
   * Binds an existing view using the default component.
   */
  public static FragmentPostDetailTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  public static FragmentPostDetailTopBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view already inflated from fragment_post_detail_top
    // instead of inflating a new one.
    return (FragmentPostDetailTopBinding)ViewDataBinding.bind(component, view, com.mivara.client.R.layout.fragment_post_detail_top);
  }

  @NonNull
  public static FragmentPostDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FragmentPostDetailTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and keeps the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @Deprecated
  @NonNull
  public static FragmentPostDetailTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and builds its binding in one step, and the cast narrows
    // the result.
    return (FragmentPostDetailTopBinding)ViewDataBinding.inflateInternal(inflater, com.mivara.client.R.layout.fragment_post_detail_top, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentPostDetailTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the root view comes back unattached.
    return (FragmentPostDetailTopBinding)ViewDataBinding.inflateInternal(inflater, com.mivara.client.R.layout.fragment_post_detail_top, null, false, component);
  }

  @Nullable
  public View.OnClickListener getClickHandler() {
    return clickHandler;
  }

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);
}
