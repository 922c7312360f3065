/*
 * Binds the fragment_mine layout inside a PullScrollView, with many final view fields covering a
 * header, order status rows, a VIP area, counters and a shop section, plus a nested binding for an
 * included layout. Nine bindable values sit in protected fields that the getters read back: a user
 * bean, a user name, a totals bean, the owning MineFragment, a click listener and four boolean
 * flags. Their setters are abstract, so a concrete subclass carries the values into the views.
 * Callers obtain an instance through the static bind or inflate factories, all of which use
 * R.layout.fragment_mine.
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
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.model.DyhTotalNumBean;
import com.mivara.client.model.NewUserInfo;
import com.mivara.client.ui.fragment.MineFragment;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.PullScrollView;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final BrandTextView titleText;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final BrandTextView nameText;

  @NonNull
  public final ImageView settingsIcon;

  @NonNull
  public final BrandTextView orderCountText;

  @NonNull
  public final BrandTextView waitPayText;

  @NonNull
  public final BrandTextView waitShipText;

  @NonNull
  public final ImageView couponIcon;

  @NonNull
  public final BrandTextView walletText;

  @NonNull
  public final LinearLayout orderLayout;

  @NonNull
  public final LinearLayout payLayout;

  @NonNull
  public final LinearLayout shipLayout;

  @NonNull
  public final LinearLayout receiveLayout;

  @NonNull
  public final LinearLayout evaluateLayout;

  @NonNull
  public final LinearLayout refundLayout;

  @NonNull
  public final LinearLayout addressLayout;

  @NonNull
  public final LinearLayout favoriteLayout;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final RelativeLayout vipLayout;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final BrandTextView vipTitleText;

  @NonNull
  public final BrandTextView vipLevelText;

  @NonNull
  public final BrandTextView pointsText;

  @NonNull
  public final BrandTextView balanceText;

  @NonNull
  public final BrandTextView couponText;

  @NonNull
  public final BrandTextView giftText;

  @NonNull
  public final BrandTextView messageText;

  @NonNull
  public final BrandTextView inviteText;

  @NonNull
  public final BrandTextView signText;

  @NonNull
  public final RelativeLayout shopLayout;

  @NonNull
  public final BrandTextView shopNameText;

  @NonNull
  public final PullScrollView scrollView;

  @NonNull
  public final BrandTextView followText;

  @NonNull
  public final BrandTextView fansText;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * This is a nested binding, not a plain View. The views of the included layout are reached
   * through its own fields, or through bannerInclude.getRoot() for its root view.
   */
  @NonNull
  public final ActivityMessageNumBinding bannerInclude;

  @NonNull
  public final ImageView shopIcon;

  @NonNull
  public final ImageView levelIcon;

  @NonNull
  public final BrandTextView likeText;

  @NonNull
  public final BrandTextView collectText;

  @NonNull
  public final ImageView badgeIcon;

  @NonNull
  public final BrandTextView noticeText;

  @NonNull
  public final BrandTextView versionText;

  /**
   * Read by getUserInfo. Nothing in this class writes it, so it is null until a subclass or code
   * in this package assigns it.
   */
  @Bindable
  protected NewUserInfo.UserBean userInfo;

  /**
   * This flag and merchant, loggedIn and showBadge are plain booleans that default to false. So
   * each reads false until a subclass or code in this package assigns it.
   */
  @Bindable
  protected boolean showRedPoint;

  @Bindable
  protected View.OnClickListener clickListener;

  /**
   * Bindable on its own, separate from userInfo, so the two can hold different values. Nothing
   * here keeps them in step.
   */
  @Bindable
  protected String userName;

  @Bindable
  protected boolean merchant;

  @Bindable
  protected DyhTotalNumBean totalNumBean;

  /**
   * While set, this field keeps the MineFragment reachable for as long as the binding itself is
   * reachable. setFragment accepts null per its annotation.
   */
  @Bindable
  protected MineFragment fragment;

  @Bindable
  protected boolean loggedIn;

  @Bindable
  protected boolean showBadge;

  /**
   * Takes forty-three references in a fixed order: forty-two views and one nested binding. Several
   * neighbours share a type, such as the many BrandTextViews and LinearLayouts, so swapping two of
   * them would still compile but put the wrong view in a field.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BrandTextView titleText, ImageView avatarImage, BrandTextView nameText, ImageView settingsIcon,
      BrandTextView orderCountText, BrandTextView waitPayText, BrandTextView waitShipText,
      ImageView couponIcon, BrandTextView walletText, LinearLayout orderLayout,
      LinearLayout payLayout, LinearLayout shipLayout, LinearLayout receiveLayout,
      LinearLayout evaluateLayout, LinearLayout refundLayout, LinearLayout addressLayout,
      LinearLayout favoriteLayout, LinearLayout historyLayout, RelativeLayout vipLayout,
      ImageView vipIcon, BrandTextView vipTitleText, BrandTextView vipLevelText,
      BrandTextView pointsText, BrandTextView balanceText, BrandTextView couponText,
      BrandTextView giftText, BrandTextView messageText, BrandTextView inviteText,
      BrandTextView signText, RelativeLayout shopLayout, BrandTextView shopNameText,
      PullScrollView scrollView, BrandTextView followText, BrandTextView fansText,
      RelativeLayout headerLayout, ActivityMessageNumBinding bannerInclude, ImageView shopIcon,
      ImageView levelIcon, BrandTextView likeText, BrandTextView collectText, ImageView badgeIcon,
      BrandTextView noticeText, BrandTextView versionText) {
    // super runs first, as Java requires, so the base class is set up before any field here is
    // assigned. The local field count is passed on unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.settingsIcon = settingsIcon;
    this.orderCountText = orderCountText;
    this.waitPayText = waitPayText;
    this.waitShipText = waitShipText;
    this.couponIcon = couponIcon;
    this.walletText = walletText;
    this.orderLayout = orderLayout;
    this.payLayout = payLayout;
    this.shipLayout = shipLayout;
    this.receiveLayout = receiveLayout;
    this.evaluateLayout = evaluateLayout;
    this.refundLayout = refundLayout;
    this.addressLayout = addressLayout;
    this.favoriteLayout = favoriteLayout;
    this.historyLayout = historyLayout;
    this.vipLayout = vipLayout;
    this.vipIcon = vipIcon;
    this.vipTitleText = vipTitleText;
    this.vipLevelText = vipLevelText;
    this.pointsText = pointsText;
    this.balanceText = balanceText;
    this.couponText = couponText;
    this.giftText = giftText;
    this.messageText = messageText;
    this.inviteText = inviteText;
    this.signText = signText;
    this.shopLayout = shopLayout;
    this.shopNameText = shopNameText;
    this.scrollView = scrollView;
    this.followText = followText;
    this.fansText = fansText;
    this.headerLayout = headerLayout;
    this.bannerInclude = bannerInclude;
    this.shopIcon = shopIcon;
    this.levelIcon = levelIcon;
    this.likeText = likeText;
    this.collectText = collectText;
    this.badgeIcon = badgeIcon;
    this.noticeText = noticeText;
    this.versionText = versionText;
  }

  /**
   * Abstract, like every setter in this class, and callers may pass null. The getter below only
   * returns the protected field, so it reflects a set value only if the subclass stores it there.
   */
  public abstract void setUserInfo(@Nullable NewUserInfo.UserBean userInfo);

  @Nullable
  public NewUserInfo.UserBean getUserInfo() {
    return userInfo;
  }

  public abstract void setShowRedPoint(boolean showRedPoint);

  public boolean isShowRedPoint() {
    return showRedPoint;
  }

  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @Nullable
  public View.OnClickListener getClickListener() {
    return clickListener;
  }

  public abstract void setUserName(@Nullable String userName);

  @Nullable
  public String getUserName() {
    return userName;
  }

  public abstract void setMerchant(boolean merchant);

  public boolean isMerchant() {
    return merchant;
  }

  public abstract void setTotalNumBean(@Nullable DyhTotalNumBean totalNumBean);

  @Nullable
  public DyhTotalNumBean getTotalNumBean() {
    return totalNumBean;
  }

  public abstract void setFragment(@Nullable MineFragment fragment);

  @Nullable
  public MineFragment getFragment() {
    return fragment;
  }

  public abstract void setLoggedIn(boolean loggedIn);

  public boolean isLoggedIn() {
    return loggedIn;
  }

  public abstract void setShowBadge(boolean showBadge);

  public boolean isShowBadge() {
    return showBadge;
  }

  public static FragmentMineBinding bind(@NonNull View view) {
    return bindWith(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bindWith(@NonNull View view, @Nullable Object bindingComponent) {
    // The view passed in must belong to a fragment_mine hierarchy, since the layout id is fixed.
    // The result is cast straight to FragmentMineBinding.
    return (FragmentMineBinding)bind(bindingComponent, view, R.layout.fragment_mine);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Reaches inflateInternal through the two-argument overload with no parent and attachToRoot
    // false. The caller must place getRoot() in a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true the root is added to the parent. With false the parent only supplies
    // layout parameters, and a null parent supplies none.
    return (FragmentMineBinding)inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return (FragmentMineBinding)inflateInternal(inflater, R.layout.fragment_mine, null, false, bindingComponent);
  }
}
