/*
 * Binds a layout of images, containers and text views, giving six text views (slots 1 to 6) one
 * shared click listener. The private constructor passes fifteen views to the parent, clears the
 * tags on the six listener views and calls invalidateAll, which sets bit 0x2. setClickListener
 * stores the listener, sets bit 0x1 and requests a rebind. executeBindings takes and clears the
 * flags under the lock and installs the listener on all six views when either bit is set.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mivara.client.R;

public class ActivityQrCodeBindingImpl extends ScreenShotActivityBinding {
      private static final ViewDataBinding.IncludedLayouts sIncludes =
        null;
      @Nullable
      private static final android.util.SparseIntArray sViewsWithIds;
      static {
          sViewsWithIds = new android.util.SparseIntArray();
          // Only slots 7 to 15 are found by id; slots 1 to 6 are missing here and are the six
          // views whose tags the constructor clears and which get the listener.
          sViewsWithIds.put(R.id.iv_bg, 7);
          sViewsWithIds.put(R.id.bottomll, 8);
          sViewsWithIds.put(R.id.ll_screen_top, 9);
          sViewsWithIds.put(R.id.image_screen, 10);
          sViewsWithIds.put(R.id.rl_qr_code, 11);
          sViewsWithIds.put(R.id.iv_qr_code, 12);
          sViewsWithIds.put(R.id.ll, 13);
          sViewsWithIds.put(R.id.tv1, 14);
          sViewsWithIds.put(R.id.tv2, 15);
      }
      // views
      @NonNull
      private final android.widget.RelativeLayout rootLayout;

      public ActivityQrCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks for 16 slots: the root at 0, the listener views at 1 to 6 and the id-mapped views
        // at 7 to 15.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
      }
      private ActivityQrCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not slot order; for example slot 5 is
        // passed seventh and slot 1 fourteenth, so reordering either side mismatches views and
        // casts.
        super(bindingComponent, root, 0
              , (android.widget.LinearLayout) bindings[8]
              , (android.widget.ImageView) bindings[10]
              , (android.widget.ImageView) bindings[7]
              , (android.widget.ImageView) bindings[12]
              , (android.widget.LinearLayout) bindings[13]
              , (android.widget.RelativeLayout) bindings[9]
              , (com.mivara.client.ui.widget.BrandTextView) bindings[5]
              , (com.mivara.client.ui.widget.BrandTextView) bindings[2]
              , (android.widget.RelativeLayout) bindings[11]
              , (com.mivara.client.ui.widget.BrandTextView) bindings[14]
              , (com.mivara.client.ui.widget.BrandTextView) bindings[15]
              , (com.mivara.client.ui.widget.BrandTextView) bindings[6]
              , (com.mivara.client.ui.widget.BrandTextView) bindings[4]
              , (com.mivara.client.ui.widget.BrandTextView) bindings[1]
              , (com.mivara.client.ui.widget.BrandTextView) bindings[3]
              );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Clears the layout tag on each of the six listener views now that parent fields hold
        // them.
        this.tvC.setTag(null);
        this.tvF.setTag(null);
        this.tvG.setTag(null);
        this.tvE.setTag(null);
        this.tvD.setTag(null);
        this.tvH.setTag(null);
        setRootTag(root);
        // Bit 0x2 set here makes the first pass install whatever listener is held.
        invalidateAll();
      }

      @Override
      public void invalidateAll() {
          synchronized(this) {
              mDirtyFlags = 0x2L;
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
          // Only id 36 is accepted, matching the id notified in setClickListener; other ids return
          // false.
          if (36 == variableId) {
              setClickListener((android.view.View.OnClickListener) variable);
          }
          else {
              variableSet = false;
          }
            return variableSet;
      }
      @Override
      public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
          this.clickListener = clickListener;
          synchronized(this) {
              // ORing keeps a pending 0x2, so an early setClickListener cannot hide a full rebind.
              mDirtyFlags |= 0x1L;
          }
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
              // Snapshot and reset share one lock, so a listener set during the pass re-marks bit
              // 0x1 instead of being lost.
              dirtyFlags = mDirtyFlags;
              mDirtyFlags = 0;
          }
          // localize variables for thread safety
          android.view.View.OnClickListener clickListener = this.clickListener;

          // Either bit passes the 0x3 mask, e.g. 0x1 & 0x3 = 0x1 after setClickListener; a null
          // listener is applied as it is.
          if ((dirtyFlags & 0x3L) != 0) {
            this.tvC.setOnClickListener(clickListener);
            this.tvF.setOnClickListener(clickListener);
            this.tvG.setOnClickListener(clickListener);
            this.tvE.setOnClickListener(clickListener);
            this.tvD.setOnClickListener(clickListener);
            this.tvH.setOnClickListener(clickListener);
          }
      }
      // dirty flag
      private  long mDirtyFlags = 0xffffffffffffffffL;
}
