/*
 * Abstract binding for the activity_base layout that holds references to a container, a divider
 * view, a frame and four included layout bindings, plus static factories that create the concrete
 * binding. The inflate factories all end in ViewDataBinding.inflateInternal() with
 * R.layout.activity_base, and the bind factories end in ViewDataBinding.bind(). The variants
 * without a component argument pass the default component from DataBindingUtil. A subclass
 * constructor fills every field exactly once, and because the fields are final they never change
 * afterwards.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.mivara.client.R;

public abstract class BaseActivityBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout layoutContainer;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final LayoutEmptyBinding includeTop;

  @NonNull
  public final LayoutErrorBinding includeEmpty;

  @NonNull
  public final LayoutLoadingBinding includeError;

  @NonNull
  public final LayoutToolbarBinding titleBar;

  @NonNull
  public final FrameLayout frameContent;

  /**
   * Subclasses pass their view and include references here in this parameter order.
   */
  protected BaseActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout layoutContainer, View viewDivider, LayoutEmptyBinding includeTop,
      LayoutErrorBinding includeEmpty, LayoutLoadingBinding includeError,
      LayoutToolbarBinding titleBar, FrameLayout frameContent) {
    // _localFieldCount must equal the number of local field ids the subclass handles in onFieldChange.
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutContainer = layoutContainer;
    this.viewDivider = viewDivider;
    this.includeTop = includeTop;
    this.includeEmpty = includeEmpty;
    this.includeError = includeError;
    this.titleBar = titleBar;
    this.frameContent = frameContent;
  }

  @NonNull
  public static BaseActivityBinding inflateView(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflateViewWithComponentOnly(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseActivityBinding inflateViewWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as inflateViewWithComponent() with the default component; a null root with attachToRoot
    // false behaves like inflateView().
    return inflateViewWithComponent(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseActivityBinding inflateViewWithComponent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // The cast throws ClassCastException if the binding created for activity_base is not a
    // BaseActivityBinding.
    return (BaseActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_base, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static BaseActivityBinding inflateViewWithComponentOnly(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (BaseActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_base, null, false, bindingComponent);
  }

  /**
   * For a view already inflated from activity_base; it binds existing views and inflates nothing.
   */
  public static BaseActivityBinding bindView(@NonNull View view) {
    return bindViewWithComponent(view, android.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseActivityBinding bindViewWithComponent(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The same cast rule as in inflateViewWithComponent() applies here.
    return (BaseActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_base);
  }
}
