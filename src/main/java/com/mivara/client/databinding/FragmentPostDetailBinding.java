/*
 * Declares typed handles for the views and included layouts of fragment_post_detail, plus a
 * bindable click listener whose setter is left to a subclass. FragmentPostDetailBindingImpl is one
 * such subclass and fills the handles from its mapped view array. The static inflate and bind
 * methods supply the layout id and leave creation to ViewDataBinding. Overloads without a
 * component argument use DataBindingUtil's default component.
 */
package com.mivara.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.MultiSwipeRefreshLayout;

public abstract class FragmentPostDetailBinding extends ViewDataBinding {
  @NonNull
  public final BrandTextView floor;

  @NonNull
  public final RelativeLayout frame;

  /**
   * Included layouts are exposed as their own binding objects, not as plain views.
   */
  @NonNull
  public final ActivityLayoutEmptyBinding includeEmpty;

  @NonNull
  public final ActivityLayoutErrorBinding includeError;

  @NonNull
  public final ImageView ivJumpLandroid;

  @NonNull
  public final ImageView ivTop;

  @NonNull
  public final BrandTextView landroid;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final LinearLayout llFloor;

  @NonNull
  public final FragmentPostLayoutBottemBinding llPostBottem;

  @NonNull
  public final ActivityLoadMoreBinding loadmore;

  /**
   * postDeyihaoTop and postTop are two inclusions of the same top layout, each a separate binding
   * instance.
   */
  @NonNull
  public final FragmentPostDetailTopBinding postDeyihaoTop;

  @NonNull
  public final FragmentPostDetailTopBinding postTop;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MultiSwipeRefreshLayout swipeRefresh;

  @NonNull
  public final BrandTextView tvLookComment;

  /**
   * Only the subclass setter writes this field, so the getter returns null until a listener is
   * set.
   */
  @Bindable
  protected OnClickListener mOnClickListener;

  /**
   * _localFieldCount tells ViewDataBinding how many observed children the subclass watches, and
   * the other arguments are stored as given.
   */
  protected FragmentPostDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrandTextView floor, RelativeLayout frame, ActivityLayoutEmptyBinding includeEmpty,
      ActivityLayoutErrorBinding includeError, ImageView ivJumpLandroid, ImageView ivTop,
      BrandTextView landroid, LinearLayout ll, LinearLayout llFloor,
      FragmentPostLayoutBottemBinding llPostBottem, ActivityLoadMoreBinding loadmore,
      FragmentPostDetailTopBinding postDeyihaoTop, FragmentPostDetailTopBinding postTop,
      RecyclerView recyclerView, MultiSwipeRefreshLayout swipeRefresh, BrandTextView tvLookComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.floor = floor;
    this.frame = frame;
    this.includeEmpty = includeEmpty;
    this.includeError = includeError;
    this.ivJumpLandroid = ivJumpLandroid;
    this.ivTop = ivTop;
    this.landroid = landroid;
    this.ll = ll;
    this.llFloor = llFloor;
    this.llPostBottem = llPostBottem;
    this.loadmore = loadmore;
    this.postDeyihaoTop = postDeyihaoTop;
    this.postTop = postTop;
    this.recyclerView = recyclerView;
    this.swipeRefresh = swipeRefresh;
    this.tvLookComment = tvLookComment;
  }

  /**
   * FragmentPostDetailBindingImpl stores the listener, marks it dirty and requests a rebind that
   * applies it to the clickable views.
   */
  public abstract void setOnClickListener(@Nullable OnClickListener onClickListener);

  @Nullable
  public OnClickListener getOnClickListener() {
    return mOnClickListener;
  }

  @NonNull
  public static FragmentPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_post_detail and returns its binding, with attachToRoot
    // deciding whether the new view is added to root.
    return ViewDataBinding.<FragmentPostDetailBinding>inflateInternal(inflater, R.layout.fragment_post_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPostDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the root element's layout parameters are not resolved
    // against a container.
    return ViewDataBinding.<FragmentPostDetailBinding>inflateInternal(inflater, R.layout.fragment_post_detail, null, false, component);
  }

  @NonNull
  public static FragmentPostDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPostDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // This binds an already inflated view, and the cast relies on the layout id naming this
    // binding type.
    return (FragmentPostDetailBinding)bind(component, view, R.layout.fragment_post_detail);
  }
}
