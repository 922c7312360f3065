/*
 * Binds a share dialog whose FrameLayout root holds a top row and a horizontally scrolling bottom
 * row of share and action text views, plus a cancel view and an advertisement image. All of them
 * are found by id and handed to the base class. There are no variables and no observed fields, so
 * invalidateAll sets a single bit and executeBindings only clears it. Any change to the set of
 * views has to be made in three places together: the id table, the slot count of 20 and the
 * argument order in the private constructor.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;

public class ShareDialogBinding extends DialogSharePopBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id fills one slot from 1 to 19, and slot 0 is the root. The constructor does not take
    // them in slot order: its first argument is slot 8 (hs_bottom) and its second is slot 19
    // (iv_share_advertisment).
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_share_top, 1);
    sViewsWithIds.put(R.id.tv_pyq, 2);
    sViewsWithIds.put(R.id.tv_wechat, 3);
    sViewsWithIds.put(R.id.tv_qq, 4);
    sViewsWithIds.put(R.id.tv_qq_zone, 5);
    sViewsWithIds.put(R.id.tv_zn, 6);
    sViewsWithIds.put(R.id.tv_sina_weibo, 7);
    sViewsWithIds.put(R.id.hs_bottom, 8);
    sViewsWithIds.put(R.id.ll_share_bottem, 9);
    sViewsWithIds.put(R.id.tv_share_image, 10);
    sViewsWithIds.put(R.id.tv_copy_link, 11);
    sViewsWithIds.put(R.id.tv_post, 12);
    sViewsWithIds.put(R.id.tv_tj, 13);
    sViewsWithIds.put(R.id.tv_topic, 14);
    sViewsWithIds.put(R.id.tv_post_look, 15);
    sViewsWithIds.put(R.id.tv_refresh, 16);
    sViewsWithIds.put(R.id.tv_html, 17);
    sViewsWithIds.put(R.id.tv_cancle, 18);
    sViewsWithIds.put(R.id.iv_share_advertisment, 19);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final FrameLayout mContainerFrame;
  public ShareDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 20 is the root plus the 19 id slots; a smaller count would make the array too short for slot
    // 19.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private ShareDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (HorizontalScrollView) bindings[8]
        , (ImageView) bindings[19]
        , (LinearLayout) bindings[9]
        , (LinearLayout) bindings[1]
        , (BrandTextView) bindings[18]
        , (TextView) bindings[11]
        , (TextView) bindings[17]
        , (TextView) bindings[12]
        , (TextView) bindings[15]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[16]
        , (TextView) bindings[10]
        , (TextView) bindings[7]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[3]
        , (TextView) bindings[6]
        );
    this.mContainerFrame = (FrameLayout) bindings[0];
    // The root frame is kept privately, and its binding tag is cleared before setRootTag tags it
    // with this binding.
    this.mContainerFrame.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if(mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 1;
    }
    this.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }
}
