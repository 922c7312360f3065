/*
 * Keeps a click listener and two visibility flags of the fast-post screen in step with its views,
 * and drives an included rich_address_bottom binding. Setters set bits in mDirtyFlags: 0x2 for the
 * listener, 0x4 for isPost and 0x10 for isShowVideo. A full invalidation sets 0x20, and a change
 * reported by the included binding sets 0x1. executeBindings takes those bits, updates the
 * listeners and the visibilities, and then always runs the included binding. invalidateAll,
 * hasPendingBindings and setLifecycleOwner also pass through to that child.
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;

public class ActivityFastPostBindingImpl extends ActivityFastPostBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Creates 20 slots. setIncludes(1, ...) records that the view in slot 1 contains one include
    // of rich_address_bottom, whose binding goes into slot 12.
    sIncludes = new ViewDataBinding.IncludedLayouts(20);
    sIncludes.setIncludes(1, new String[] {"rich_address_bottom"}, new int[] {12}, new int[] {R.layout.rich_address_bottom});
    // Views with ids but no expressions occupy slots 13 to 19.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.topic_recycleview, 13);
    sViewsWithIds.put(R.id.img_video_tb, 14);
    sViewsWithIds.put(R.id.iv_pic, 15);
    sViewsWithIds.put(R.id.ll, 16);
    sViewsWithIds.put(R.id.bottom_layout, 17);
    sViewsWithIds.put(R.id.face_container, 18);
    sViewsWithIds.put(R.id.audio_speech_container, 19);
  }
  // views
  @NonNull
  private final RelativeLayout mboundView0;
  /**
   * Slot 1, the view that holds the rich_address_bottom include.
   */
  @NonNull
  private final LinearLayout mboundView1;
  /**
   * Has no id, but receives both the shared listener and the isShowVideo visibility.
   */
  @NonNull
  private final RelativeLayout mboundView5;

  public ActivityFastPostBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings returns a 20-slot array, which the private constructor unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }
  private ActivityFastPostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // One local field, the included binding, which is watched as field 0.
    super(bindingComponent, root, 1
        , (FrameLayout) bindings[19]
        , (RelativeLayout) bindings[17]
        , (ImageButton) bindings[10]
        , (FrameLayout) bindings[18]
        , (ImageView) bindings[14]
        , (BrandEditText) bindings[3]
        , (ImageView) bindings[15]
        , (ImageView) bindings[7]
        , (ImageButton) bindings[9]
        , (ImageView) bindings[6]
        , (LinearLayout) bindings[16]
        , (RichAddressBottomBinding) bindings[12]
        , (RelativeLayout) bindings[4]
        , (RecyclerView) bindings[8]
        , (BrandEditText) bindings[2]
        , (RecyclerView) bindings[13]
        , (BrandTextView) bindings[11]
        );
    this.faceAdd.setTag(null);
    this.inputContent.setTag(null);
    this.ivPicPlay.setTag(null);
    this.ivSpeech.setTag(null);
    this.ivVideoDel.setTag(null);
    // Registers llPostBottem as observed field 0, so its changes arrive at case 0 of
    // onFieldChange.
    setContainedBinding(this.llPostBottem);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (LinearLayout) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView5 = (RelativeLayout) bindings[5];
    this.mboundView5.setTag(null);
    this.picAdd.setTag(null);
    this.picLayout.setTag(null);
    this.title.setTag(null);
    this.tvFullPost.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x20 alone passes masks 0x24, 0x30 and 0x22, so the first pass sets every listener and
      // every visibility.
      mDirtyFlags = 0x20L;
    }
    // Marks the included layout's own bindings as well, so a full invalidation reaches them.
    llPostBottem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the included binding counts here too, because this binding's executeBindings
    // runs it.
    if (llPostBottem.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * For ids 17, 22 and 20 the value is cast to Boolean and unboxed into a boolean parameter. A
   * null value throws NullPointerException, and a value of the wrong type throws
   * ClassCastException. An unknown id returns false.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (36 == variableId) {
      setOnClickListener((android.view.View.OnClickListener) variable);
    }
    else if (17 == variableId) {
      setIsPost((java.lang.Boolean) variable);
    }
    else if (22 == variableId) {
      setIsTouchDown((java.lang.Boolean) variable);
    }
    else if (20 == variableId) {
      setIsShowVideo((java.lang.Boolean) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
    this.mOnClickListener = OnClickListener;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(36);
    super.requestRebind();
  }
  /**
   * Bit 0x4 falls under mask 0x24, so the next pass redoes only the title and tvFullPost
   * visibility.
   */
  public void setIsPost(boolean IsPost) {
    this.mIsPost = IsPost;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  /**
   * Only stores the value; it sets no dirty bit and requests no rebind.
   */
  public void setIsTouchDown(boolean IsTouchDown) {
    this.mIsTouchDown = IsTouchDown;
  }
  /**
   * Bit 0x10 falls under mask 0x30, so only the mboundView5 and picLayout visibility are redone.
   */
  public void setIsShowVideo(boolean IsShowVideo) {
    this.mIsShowVideo = IsShowVideo;
    synchronized(this) {
      mDirtyFlags |= 0x10L;
    }
    notifyPropertyChanged(20);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Gives the included binding the same lifecycle owner as this one.
    llPostBottem.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Field 0 is the only local field, the included binding; any other id returns false.
    switch (localFieldId) {
      case 0 :
        return onChangeLlPostBottem((RichAddressBottomBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Only fieldId 0 sets bit 0x1 and returns true to report the change; other field ids are
   * ignored.
   */
  private boolean onChangeLlPostBottem(RichAddressBottomBinding LlPostBottem, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags in one locked step, so a setter that runs during this pass marks
    // a new bit instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    android.view.View.OnClickListener onClickListener = mOnClickListener;
    // The primitive fields are boxed here and so are never null, which means safeUnbox returns the
    // stored value.
    java.lang.Boolean isShowVideo = mIsShowVideo;
    java.lang.Boolean isPost = mIsPost;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsPost = false;
    int mboundView5AndroidxDatabindingViewDataBindingSafeUnboxIsShowVideo131 = 0;
    boolean androidxDatabindingViewDataBindingSafeUnboxIsShowVideo = false;
    int picLayoutAndroidxDatabindingViewDataBindingSafeUnboxIsShowVideo3 = 0;
    int androidxDatabindingViewDataBindingSafeUnboxIsPost11024 = 0;

    // Runs when isPost changed or all is invalidated. Example: isPost true makes title and
    // tvFullPost GONE; false makes them VISIBLE.
    if ((dirtyFlags & 0x24L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isPost)
                androidxDatabindingViewDataBindingSafeUnboxIsPost = androidx.databinding.ViewDataBinding.safeUnbox(isPost);
            if ((dirtyFlags & 0x24L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsPost) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isPost) ? View.GONE : View.VISIBLE
                androidxDatabindingViewDataBindingSafeUnboxIsPost11024 = ((androidxDatabindingViewDataBindingSafeUnboxIsPost) ? (android.view.View.GONE) : (android.view.View.VISIBLE));

    }
    // Runs when isShowVideo changed or all is invalidated. Example: true makes mboundView5 VISIBLE
    // and picLayout GONE, and false does the reverse, so exactly one of the two is shown.
    if ((dirtyFlags & 0x30L) != 0) {
                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowVideo)
                androidxDatabindingViewDataBindingSafeUnboxIsShowVideo = androidx.databinding.ViewDataBinding.safeUnbox(isShowVideo);
            if ((dirtyFlags & 0x30L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxIsShowVideo) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowVideo) ? View.VISIBLE : View.GONE
                mboundView5AndroidxDatabindingViewDataBindingSafeUnboxIsShowVideo131 = ((androidxDatabindingViewDataBindingSafeUnboxIsShowVideo) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read androidx.databinding.ViewDataBinding.safeUnbox(isShowVideo) ? View.GONE : View.VISIBLE
                picLayoutAndroidxDatabindingViewDataBindingSafeUnboxIsShowVideo3 = ((androidxDatabindingViewDataBindingSafeUnboxIsShowVideo) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    // 0x22 is the listener bit or the invalidation bit. A null listener removes click handling
    // from all nine views.
    if ((dirtyFlags & 0x22L) != 0) {

            this.faceAdd.setOnClickListener(onClickListener);
            this.inputContent.setOnClickListener(onClickListener);
            this.ivPicPlay.setOnClickListener(onClickListener);
            this.ivSpeech.setOnClickListener(onClickListener);
            this.ivVideoDel.setOnClickListener(onClickListener);
            this.mboundView5.setOnClickListener(onClickListener);
            this.picAdd.setOnClickListener(onClickListener);
            this.title.setOnClickListener(onClickListener);
            this.tvFullPost.setOnClickListener(onClickListener);
    }
    // Uses the same 0x30 mask under which the two visibility values were computed.
    if ((dirtyFlags & 0x30L) != 0) {

            this.mboundView5.setVisibility(mboundView5AndroidxDatabindingViewDataBindingSafeUnboxIsShowVideo131);
            this.picLayout.setVisibility(picLayoutAndroidxDatabindingViewDataBindingSafeUnboxIsShowVideo3);
    }
    // Uses the same 0x24 mask under which the isPost visibility was computed.
    if ((dirtyFlags & 0x24L) != 0) {

            this.title.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsPost11024);
            this.tvFullPost.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsPost11024);
    }
    // Runs at the end of every pass with no condition, so the included binding finishes its own
    // pending work even when this binding had no bit set.
    executeBindingsOn(llPostBottem);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): llPostBottem
      flag 1 (0x2L): onClickListener
      flag 2 (0x4L): isPost
      flag 4 (0x10L): isShowVideo
      flag 5 (0x20L): invalidate all
  flag mapping end*/
}
