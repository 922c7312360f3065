/*
 * Binds the fragment_post_detail layout. It combines plain views with six nested bindings for
 * included layouts: the empty state, the title bar, a bottom bar, a side bar, and two bars of the
 * same FragmentPostDetailTopBinding type. The constructor fixes all sixteen references. The only
 * bindable state is clickListener, which is null until the abstract setClickListener is called.
 * The static factories add DataBindingUtil.getDefaultComponent() and call ViewDataBinding with
 * R.layout.fragment_post_detail, casting the result back to this type.
 */
package com.mivara.client.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.MultiSwipeRefreshLayout;

public abstract class PostDetailFragmentBinding extends ViewDataBinding {
  @NonNull
  public final BrandTextView titleText;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * A nested binding, so the empty state's own views are reached through it, for example
   * emptyLayout.title.
   */
  @NonNull
  public final LayoutEmptyBinding emptyLayout;

  /**
   * Use the field as typed: its views are those of LayoutErrorBinding.
   */
  @NonNull
  public final LayoutErrorBinding titleBar;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView moreIcon;

  @NonNull
  public final BrandTextView authorName;

  @NonNull
  public final LinearLayout commentContainer;

  @NonNull
  public final LinearLayout bottomBar;

  /**
   * Nested binding for the included bottom section. Its views are reached through this object, not
   * through bottomBar.
   */
  @NonNull
  public final FragmentPostLayoutBottemBinding bottomBarBinding;

  @NonNull
  public final LoadMoreBinding sideBarBinding;

  /**
   * Shares a type with shareBarBinding. The two are told apart only by which constructor argument
   * filled them.
   */
  @NonNull
  public final FragmentPostDetailTopBinding likeBarBinding;

  @NonNull
  public final FragmentPostDetailTopBinding shareBarBinding;

  /**
   * The list of content items, such as replies. replyCount sits alongside it.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Wraps the scrolling content, so pull-to-refresh gestures are handled here and not by
   * recyclerView alone.
   */
  @NonNull
  public final MultiSwipeRefreshLayout refreshLayout;

  @NonNull
  public final BrandTextView replyCount;

  /**
   * A single listener the layout can attach to several clickable views, such as avatar and
   * moreIcon. It is null until set.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  protected PostDetailFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrandTextView titleText, RelativeLayout headerLayout, LayoutEmptyBinding emptyLayout,
      LayoutErrorBinding titleBar, ImageView avatar, ImageView moreIcon, BrandTextView authorName,
      LinearLayout commentContainer, LinearLayout bottomBar,
      FragmentPostLayoutBottemBinding bottomBarBinding, LoadMoreBinding sideBarBinding,
      FragmentPostDetailTopBinding likeBarBinding, FragmentPostDetailTopBinding shareBarBinding,
      RecyclerView recyclerView, MultiSwipeRefreshLayout refreshLayout,
      BrandTextView replyCount) {
    // The superclass is set up before the fields are assigned. likeBarBinding and shareBarBinding
    // have the same type, so swapping those two arguments compiles but connects each field to the
    // other bar.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.emptyLayout = emptyLayout;
    this.titleBar = titleBar;
    this.avatar = avatar;
    this.moreIcon = moreIcon;
    this.authorName = authorName;
    this.commentContainer = commentContainer;
    this.bottomBar = bottomBar;
    this.bottomBarBinding = bottomBarBinding;
    this.sideBarBinding = sideBarBinding;
    this.likeBarBinding = likeBarBinding;
    this.shareBarBinding = shareBarBinding;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.replyCount = replyCount;
  }

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  /**
   * The field is protected, so code outside the class and its subclasses changes it only through
   * this setter. A null listener is allowed.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public static PostDetailFragmentBinding bind(@NonNull View view) {
    return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PostDetailFragmentBinding bindWithComponent(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // Wraps an existing fragment_post_detail hierarchy, including its nested bindings.
    return (PostDetailFragmentBinding)ViewDataBinding.bind(_bindingComponent, view, R.layout.fragment_post_detail);
  }

  @NonNull
  public static PostDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PostDetailFragmentBinding inflateWithParent(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToParent) {
    // In a fragment's onCreateView this is normally called with the container and attachToParent
    // false, so the fragment manager adds the root itself.
    return inflateWithParentAndComponent(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PostDetailFragmentBinding inflateWithParentAndComponent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup viewGroup, boolean attachToParent,
      @Nullable Object _bindingComponent) {
    return (PostDetailFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_post_detail, viewGroup, attachToParent, _bindingComponent);
  }

  @Deprecated
  @NonNull
  public static PostDetailFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The parent is null, so the root and every included layout come back detached.
    return (PostDetailFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_post_detail, null, false, _bindingComponent);
  }
}
