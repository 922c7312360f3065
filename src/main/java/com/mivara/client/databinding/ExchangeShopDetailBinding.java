/*
 * Binds an exchange-shop detail model and a click listener onto a detail screen. setShopDetail and
 * setClickListener each store their value, set their dirty bit (0x1 and 0x2), notify the property
 * change and request a rebind; invalidateAll sets the full bit 0x8 instead. executeBindings takes
 * and clears the bits under the lock. It reads and joins the model's strings only when 0x1 or 0x8
 * is set and then pushes them into the text views and the image loader. It attaches the listener
 * only when 0x2 or 0x8 is set. setActivity just stores its value and schedules nothing.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.model.MyExchangeShopDetailBean;
import com.mivara.client.ui.activity.ExchangeShopDetailActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.ColorTagView;

public class ExchangeShopDetailBinding extends ExchangeShopDetailActivityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Only two views are found by plain id. Slots 1 to 14 are tagged views that receive values and
    // slot 0 is the scroll-view root, giving 17 slots in all.
    sViewsWithIds.put(R.id.rl_copy, 15);
    sViewsWithIds.put(R.id.recyclerView, 16);
  }
  // views
  @NonNull
  private final NestedScrollView scrollView;
  @NonNull
  private final BrandTextView marketPriceView;
  @NonNull
  private final BrandTextView descriptionView;
  @NonNull
  private final BrandTextView usernameView;
  @NonNull
  private final BrandTextView validTimeView;
  @NonNull
  private final BrandTextView nameView;
  @NonNull
  private final BrandTextView rmbView;

  /**
   * Starts with every bit set until the constructor's invalidateAll resets it to 0x8, which makes
   * the first executeBindings run both groups of writes.
   */
  private long mDirtyFlags = -1L;

  public ExchangeShopDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private ExchangeShopDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ColorTagView) bindings[1]
      , (BrandTextView) bindings[8]
      , (ImageView) bindings[11]
      , (RecyclerView) bindings[16]
      , (RelativeLayout) bindings[15]
      , (RelativeLayout) bindings[14]
      , (BrandTextView) bindings[13]
      , (BrandTextView) bindings[4]
      , (BrandTextView) bindings[2]
      , (BrandTextView) bindings[5]
      );
    // Clears the binding tag on each view that receives a bound value, before setRootTag tags the
    // root with this binding.
    this.tagView.setTag(null);
    this.nameText.setTag(null);
    this.shopImage.setTag(null);
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    this.marketPriceView = (BrandTextView) bindings[10];
    this.marketPriceView.setTag(null);
    this.descriptionView = (BrandTextView) bindings[12];
    this.descriptionView.setTag(null);
    this.usernameView = (BrandTextView) bindings[3];
    this.usernameView.setTag(null);
    this.validTimeView = (BrandTextView) bindings[6];
    this.validTimeView.setTag(null);
    this.nameView = (BrandTextView) bindings[7];
    this.nameView.setTag(null);
    this.rmbView = (BrandTextView) bindings[9];
    this.rmbView.setTag(null);
    this.footerLayout.setTag(null);
    this.primaryText.setTag(null);
    this.secondaryText.setTag(null);
    this.tertiaryText.setTag(null);
    this.quaternaryText.setTag(null);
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
          mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // Variable ids 32, 36 and 9 select the three setters, and each casts the value to its type.
      // Unknown ids return false.
      if (32 == variableId) {
          setShopDetail((MyExchangeShopDetailBean) variable);
      }
      else if (36 == variableId) {
          setClickListener((View.OnClickListener) variable);
      }
      else if (9 == variableId) {
          setActivity((ExchangeShopDetailActivity) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setActivity(@Nullable ExchangeShopDetailActivity activity) {
    // Stored only: no dirty bit and no rebind, and executeBindings never reads it.
    this.activity = activity;
  }
  @Override
  public void setShopDetail(@Nullable MyExchangeShopDetailBean shopDetail) {
    this.shopDetail = shopDetail;
    // ORing under the lock keeps other pending bits and keeps a concurrent executeBindings from
    // wiping this one. For example, a pending 0x8 becomes 0x9.
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(32);
    // Schedules a pass of executeBindings rather than writing the views now.
    super.requestRebind();
  }
  @Override
  public void setClickListener(@Nullable View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing together means a setter called while this pass runs leaves a fresh bit
    // for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String coupon_code = null;
    java.lang.String shopDetailValidTimeTitleValidTime = null;
    java.lang.String shopDetailImg = null;
    java.lang.String shopDetailMarketPriceTitleMarketPrice = null;
    java.lang.String shopDetailCouponCodeTitleCouponCode = null;
    // Reads both fields once into locals so the whole pass uses one value even if a setter runs
    // meanwhile.
    com.mivara.client.model.MyExchangeShopDetailBean shopDetail = this.shopDetail;
    android.view.View.OnClickListener clickListener = this.clickListener;
    java.lang.String shopDetailDescription = null;
    java.lang.String shopDetailValidTime = null;
    java.lang.String shopDetailTakeAdr = null;
    java.lang.String shopDetailUsernameUsername = null;
    java.lang.String shopDetailPriceL1 = null;
    java.lang.String shopDetailUsernametitle = null;
    java.lang.String shopDetailMarketPriceTitle = null;
    java.lang.String shopDetailStatestr = null;
    java.lang.String shopDetailName = null;
    java.lang.String shopDetailRmb = null;
    java.lang.String shopDetailValidTimeTitle = null;
    java.lang.String shopDetailMarketPrice = null;
    java.lang.String shopDetailUsernametitleShopDetailUsername = null;
    java.lang.String shopDetailCouponCodeTitleCouponCodeCouponCode = null;

    // Mask 0x9 is the model bit 0x1 or the full bit 0x8. With a null model every field read gives
    // null.
    if ((dirtyFlags & 0x9L) != 0) {
              // read shopDetail != null ? shopDetail.coupon_code : null
        coupon_code = ((shopDetail) != (null)) ? (shopDetail).coupon_code : null;
              // read shopDetail != null ? shopDetail.valid_time : null
        shopDetailValidTime = ((shopDetail) != (null)) ? (shopDetail).valid_time : null;
              // read shopDetail != null ? shopDetail.take_adr : null
        shopDetailTakeAdr = ((shopDetail) != (null)) ? (shopDetail).take_adr : null;
              // read shopDetail != null ? shopDetail.username : null
        shopDetailUsernameUsername = ((shopDetail) != (null)) ? (shopDetail).username : null;
              // read shopDetail != null ? shopDetail.price_l1 : null
        shopDetailPriceL1 = ((shopDetail) != (null)) ? (shopDetail).price_l1 : null;
              // read shopDetail != null ? shopDetail.usernametitle : null
        shopDetailUsernametitle = ((shopDetail) != (null)) ? (shopDetail).usernametitle : null;
              // read shopDetail != null ? shopDetail.coupon_code_title : null
        shopDetailCouponCodeTitleCouponCode = ((shopDetail) != (null)) ? (shopDetail).coupon_code_title : null;
              // read shopDetail != null ? shopDetail.img : null
        shopDetailImg = ((shopDetail) != (null)) ? (shopDetail).img : null;
              // read shopDetail != null ? shopDetail.description : null
        shopDetailDescription = ((shopDetail) != (null)) ? (shopDetail).description : null;
              // read shopDetail != null ? shopDetail.statestr : null
        shopDetailStatestr = ((shopDetail) != (null)) ? (shopDetail).statestr : null;
              // read shopDetail != null ? shopDetail.name : null
        shopDetailName = ((shopDetail) != (null)) ? (shopDetail).name : null;
              // read shopDetail != null ? shopDetail.rmb : null
        shopDetailRmb = ((shopDetail) != (null)) ? (shopDetail).rmb : null;
              // read shopDetail != null ? shopDetail.valid_time_title : null
        shopDetailValidTimeTitle = ((shopDetail) != (null)) ? (shopDetail).valid_time_title : null;
              // read shopDetail != null ? shopDetail.market_price : null
        shopDetailMarketPrice = ((shopDetail) != (null)) ? (shopDetail).market_price : null;
              // read shopDetail != null ? shopDetail.market_price_title : null
        shopDetailMarketPriceTitle = ((shopDetail) != (null)) ? (shopDetail).market_price_title : null;


              // read shopDetail.usernametitle + shopDetail.username
        shopDetailUsernametitleShopDetailUsername = (shopDetailUsernametitle) + (shopDetailUsernameUsername);
              // read shopDetail.coupon_code_title + shopDetail.coupon_code
        shopDetailCouponCodeTitleCouponCodeCouponCode = (shopDetailCouponCodeTitleCouponCode) + (coupon_code);
              // read shopDetail.valid_time_title + shopDetail.valid_time
        shopDetailValidTimeTitleValidTime = (shopDetailValidTimeTitle) + (shopDetailValidTime);
              // read shopDetail.market_price_title + shopDetail.market_price
        shopDetailMarketPriceTitleMarketPrice = (shopDetailMarketPriceTitle) + (shopDetailMarketPrice);
    }
    // Mask 0xa is the listener bit 0x2 or the full bit 0x8. tagView, footerLayout and primaryText
    // share one listener, and a null listener removes their click handling.
    if ((dirtyFlags & 0xaL) != 0) {

      this.tagView.setOnClickListener(clickListener);
      this.footerLayout.setOnClickListener(clickListener);
      this.primaryText.setOnClickListener(clickListener);
    }
    // Same mask as the read block, so every local used here was filled in this pass. Joining a
    // null part gives the text "null": a title of "Valid: " with a null valid_time shows "Valid:
    // null", and a null model shows "nullnull" in each of the four joined views.
    if ((dirtyFlags & 0x9L) != 0) {

      TextViewBindingAdapter.setText(this.nameText, shopDetailPriceL1);
      // Passes the img string, which may be null, to ImageLoader2.loadImage.
      com.mivara.client.utils.ImageLoader2.loadImage(this.shopImage, shopDetailImg);
      TextViewBindingAdapter.setText(this.marketPriceView, shopDetailMarketPriceTitleMarketPrice);
      TextViewBindingAdapter.setText(this.descriptionView, shopDetailDescription);
      TextViewBindingAdapter.setText(this.usernameView, shopDetailUsernametitleShopDetailUsername);
      TextViewBindingAdapter.setText(this.validTimeView, shopDetailValidTimeTitleValidTime);
      TextViewBindingAdapter.setText(this.nameView, shopDetailName);
      TextViewBindingAdapter.setText(this.rmbView, shopDetailRmb);
      // secondaryText gets take_adr, tertiaryText the joined coupon title and code, and
      // quaternaryText statestr. Note that nameText above shows price_l1, while nameView shows
      // name.
      TextViewBindingAdapter.setText(this.secondaryText, shopDetailTakeAdr);
      TextViewBindingAdapter.setText(this.tertiaryText, shopDetailCouponCodeTitleCouponCodeCouponCode);
      TextViewBindingAdapter.setText(this.quaternaryText, shopDetailStatestr);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable field is registered, so a field change never marks anything dirty.
    return false;
  }
}
