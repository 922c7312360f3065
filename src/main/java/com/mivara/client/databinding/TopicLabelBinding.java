/*
 * Binds a topic-label screen whose only bound value is a click listener on priceText. Twenty views
 * are looked up into slots and passed to the superclass, and the root is kept here.
 * setClickListener marks its bit and requests a rebind, while setActivity only stores the
 * reference. executeBindings copies and clears the flags under the lock before reattaching the
 * listener.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.activity.TopicLableActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.ScrollableLayout;
import com.mivara.client.ui.widget.StateButton;
import com.mivara.client.ui.widget.tablayoutnum.SlidingTabLayout;

/**
 * Binds a click listener onto priceText (tv_topic_more) and stores activity. Dirty bits: 0x2 is clickListener and
 * 0x4 is a full invalidate.
 */
public class TopicLabelBinding extends ActivityTopicLableBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Slots run from the root at 0 up to 20, so mapBindings is asked for 21.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Index 1 (priceText, tv_topic_more) is absent because it carries a binding expression rather than a plain id.
    sViewsWithIds.put(R.id.scrollablelayout, 2);
    sViewsWithIds.put(R.id.rl_bq, 3);
    sViewsWithIds.put(R.id.img_bq_bg, 4);
    sViewsWithIds.put(R.id.tv_bq_name, 5);
    sViewsWithIds.put(R.id.tv_bq_join, 6);
    sViewsWithIds.put(R.id.rl_topic, 7);
    sViewsWithIds.put(R.id.img_topic_bg, 8);
    sViewsWithIds.put(R.id.tv_topic_title, 9);
    sViewsWithIds.put(R.id.tv_topic_content, 10);
    sViewsWithIds.put(R.id.tv_topic_join, 11);
    sViewsWithIds.put(R.id.rl_tab, 12);
    sViewsWithIds.put(R.id.tablayout, 13);
    sViewsWithIds.put(R.id.line, 14);
    sViewsWithIds.put(R.id.viewPager, 15);
    sViewsWithIds.put(R.id.rl_top, 16);
    sViewsWithIds.put(R.id.btn_return, 17);
    sViewsWithIds.put(R.id.tv_center_title_name, 18);
    sViewsWithIds.put(R.id.view_bottem_line, 19);
    sViewsWithIds.put(R.id.post, 20);
  }
  // views
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Starts with every bit set. The constructor's invalidateAll replaces it with the full bit
   * before any pass.
   */
  private long mDirtyFlags = -1L;

  public TopicLabelBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
  }
  private TopicLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
      , (ImageView) bindings[17]
      , (ImageView) bindings[4]
      , (ImageView) bindings[8]
      , (View) bindings[14]
      , (StateButton) bindings[20]
      , (RelativeLayout) bindings[3]
      , (LinearLayout) bindings[12]
      , (RelativeLayout) bindings[16]
      , (RelativeLayout) bindings[7]
      , (ScrollableLayout) bindings[2]
      , (SlidingTabLayout) bindings[13]
      , (BrandTextView) bindings[6]
      , (BrandTextView) bindings[5]
      , (BrandTextView) bindings[18]
      , (BrandTextView) bindings[10]
      , (BrandTextView) bindings[11]
      , (BrandTextView) bindings[1]
      , (BrandTextView) bindings[9]
      , (View) bindings[19]
      , (ViewPager) bindings[15]
      );
    this.rootLayout = (RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Only the root and priceText carry binding tags to clear.
    this.priceText.setTag(null);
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
          mDirtyFlags = 0x4L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
      boolean variableSet = true;
      // Ids 36 and 43 select the two setters. Other ids return false.
      if (36 == variableId) {
          setClickListener((android.view.View.OnClickListener) variable);
      }
      else if (43 == variableId) {
          setActivity((TopicLableActivity) variable);
      }
      else {
          variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
    this.clickListener = clickListener;
    // ORing under the lock keeps a pending full bit: a pending 0x4 becomes 0x6.
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(36);
    // Schedules executeBindings. The listener is not attached until that pass runs.
    super.requestRebind();
  }
  @Override
  public void setActivity(@Nullable TopicLableActivity activity) {
    // No dirty bit and no rebind, because executeBindings never reads activity.
    this.activity = activity;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Taking and clearing the flags together means a setter called during this pass leaves a new
    // bit for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Local copy so the pass attaches one value even if the setter runs meanwhile.
    android.view.View.OnClickListener clickListener = this.clickListener;

    // Mask 0x6 is the listener bit 0x2 or the full bit 0x4. A null listener makes priceText no
    // longer clickable through this binding.
    if ((dirtyFlags & 0x6L) != 0) {

      this.priceText.setOnClickListener(clickListener);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields are registered, so nothing here marks the binding dirty.
    return false;
  }
}
