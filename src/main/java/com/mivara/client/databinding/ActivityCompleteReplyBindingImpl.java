/*
 * Binds a layout in which five tappable views share one click listener and an activity reference
 * is held but never read. The constructor pair maps 11 slots, passes them to the parent, clears
 * the tags on slots 1 to 5 and runs invalidateAll, which sets bit 0x4. setClickListener stores the
 * listener, sets bit 0x2 and requests a rebind. executeBindings snapshots and clears the flags
 * under the lock, then applies the listener to all five views if either bit is set.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.ui.activity.CompleteReplyActivity;

public class ActivityCompleteReplyBindingImpl extends CompleteReplyActivityBinding {
      private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
      @Nullable
      private static final android.util.SparseIntArray sViewsWithIds;
      static {
          sViewsWithIds = new android.util.SparseIntArray();
          // Only slots 6 to 10 are found by id; slots 1 to 5, the views that take the listener,
          // are absent here and are the ones whose tags the constructor clears.
          sViewsWithIds.put(R.id.ll_bottom, 6);
          sViewsWithIds.put(R.id.rl_bottom, 7);
          sViewsWithIds.put(R.id.face_container, 8);
          sViewsWithIds.put(R.id.audio_speech_container, 9);
          sViewsWithIds.put(R.id.rich_text_editor, 10);
      }
      // views
      @NonNull
      private final android.widget.RelativeLayout rootLayout;

      public ActivityCompleteReplyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the root; 11 is one more than the highest slot, 10, in the id table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
      }
      private ActivityCompleteReplyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
              , (android.widget.FrameLayout) bindings[9]
              , (android.widget.FrameLayout) bindings[8]
              , (android.widget.ImageView) bindings[4]
              , (android.widget.ImageView) bindings[3]
              , (com.mivara.client.ui.widget.BrandTextView) bindings[1]
              , (android.widget.ImageView) bindings[5]
              , (android.widget.LinearLayout) bindings[6]
              , (com.mivara.client.ui.widget.RichTextEditor) bindings[10]
              , (android.widget.RelativeLayout) bindings[7]
              , (com.mivara.client.ui.widget.BrandTextView) bindings[2]
              );
        // Clears the tag each listener-bearing view carried in the layout, now that a parent field
        // holds it.
        this.ivSecond.setTag(null);
        this.ivFirst.setTag(null);
        this.tvSubmit.setTag(null);
        this.ivThird.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // With bit 0x4 set here, the first executeBindings passes the 0x6 mask and installs
        // whatever listener is held at that time.
        invalidateAll();
      }

      @Override
      public void invalidateAll() {
          synchronized(this) {
              // Bit 0x4 stands apart from the listener bit 0x2, so executeBindings can test both
              // with one mask.
              mDirtyFlags = 0x4L;
          }
          requestRebind();
      }

      @Override
      public boolean hasPendingBindings() {
          synchronized(this) {
              if (mDirtyFlags != 0) {
                  return true;
              }
          }
          return false;
      }

      @Override
      public boolean setVariable(int variableId, @Nullable Object variable) {
          boolean variableSet = true;
          // An id matching neither setter returns false, telling the caller this binding has no
          // such variable; a wrongly typed object for a matched id fails the cast with
          // ClassCastException.
          if (28 == variableId) {
              setActivity((CompleteReplyActivity) variable);
          }
          else if (36 == variableId) {
              setClickListener((android.view.View.OnClickListener) variable);
          }
          else {
              variableSet = false;
          }
            return variableSet;
      }
      @Override
      public void setActivity(@Nullable CompleteReplyActivity Activity) {
          // Only stores the reference, with no dirty bit or rebind, since executeBindings never
          // reads the activity.
          activity = Activity;
      }
      @Override
      public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
          this.clickListener = clickListener;
          synchronized(this) {
              // ORing keeps a pending 0x4 from invalidateAll, so a listener set right after
              // construction still leads to one full pass.
              mDirtyFlags |= 0x2L;
          }
          // Notifies observers for id 36, the same id setVariable routes to this setter.
          notifyPropertyChanged(36);
          super.requestRebind();
      }

      @Override
      protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
          switch (localFieldId) {
        }
        return false;
      }

      @Override
      protected void executeBindings() {
          long dirtyFlags = 0;
          synchronized(this) {
              // Copying and clearing under one lock means a setter running during the pass
              // re-marks the binding instead of having its bit erased.
              dirtyFlags = mDirtyFlags;
              mDirtyFlags = 0;
          }
          // localize variables for thread safety
          android.view.View.OnClickListener clickListener = this.clickListener;

          // Either bit passes the 0x6 mask, e.g. 0x2 & 0x6 = 0x2 after setClickListener; a
          // snapshot of 0 skips the block and leaves the views untouched.
          if ((dirtyFlags & 0x6L) != 0) {
            this.ivSecond.setOnClickListener(clickListener);
            this.ivFirst.setOnClickListener(clickListener);
            this.tvSubmit.setOnClickListener(clickListener);
            this.ivThird.setOnClickListener(clickListener);
            this.tvTitle.setOnClickListener(clickListener);
          }
      }
      // dirty flag
      private  long mDirtyFlags = 0xffffffffffffffffL;
}
