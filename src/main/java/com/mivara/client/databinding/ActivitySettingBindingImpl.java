/*
 * Connects the settings layout to two variables: a visibility switch and an avatar image URL.
 * Slots 0 to 5 hold views with binding expressions, and slots 6 to 15 hold views that only have
 * ids. The setters record which variable changed as a dirty bit, notify property listeners and
 * request a rebind. executeBindings then reads and clears the bits and updates only the views
 * whose inputs changed.
 */
package com.mivara.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No includes, so mapBindings is told there are none.
        sIncludes = null;
        // Only views with ids but no expressions are listed here, in slots 6 to 15.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.btn_img_mode, 6);
        sViewsWithIds.put(R.id.tv_push, 7);
        sViewsWithIds.put(R.id.tc_privacy, 8);
        sViewsWithIds.put(R.id.private_switcher, 9);
        sViewsWithIds.put(R.id.tv_about_us, 10);
        sViewsWithIds.put(R.id.clean, 11);
        sViewsWithIds.put(R.id.clear_cache_layout, 12);
        sViewsWithIds.put(R.id.cache_size_progress, 13);
        sViewsWithIds.put(R.id.cache_size_tx, 14);
        sViewsWithIds.put(R.id.tv_logout, 15);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView5;

    public ActivitySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are sixteen slots, 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0: nothing observable is tracked, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (com.mivara.client.ui.widget.SwitchButton) bindings[6]
            , (android.widget.ProgressBar) bindings[13]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.mivara.client.ui.widget.SwitchButton) bindings[9]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[10]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[15]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[7]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            );
        // Clears the layout tags of the six expression views, from slot 0 to slot 5.
        this.manmRl.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.topImg.setTag(null);
        this.tvSafe.setTag(null);
        this.yinsi.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting flags with 0x4 so that the first pass runs both the
        // visibility and the image updates.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 stands for everything. The masks 0x5 and 0x6 in executeBindings both
                // include it.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (21 == variableId) {
            // Id 21 must carry a non-null Boolean: the cast unboxes it, so null throws
            // NullPointerException.
            setIsShowView((boolean) variable);
        }
        else if (11 == variableId) {
            setImageUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIsShowView(boolean IsShowView) {
        // Sets bit 0x1, notifies listeners of property 21, then schedules a rebind.
        this.mIsShowView = IsShowView;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    @Override
    public void setImageUrl(@Nullable java.lang.String ImageUrl) {
        // Sets bit 0x2, notifies listeners of property 11, then schedules a rebind.
        this.mImageUrl = ImageUrl;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags together under the lock, so a setter that runs during this
        // pass leaves its bit for the next pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isShowView = mIsShowView;
        java.lang.String imageUrl = mImageUrl;
        // Stays 0 unless computed below, and is applied only under the same mask, so the default
        // never reaches a view.
        int androidxDatabindingViewDataBindingSafeUnboxIsShowViewViewGONEViewVISIBLE = 0;

        // The mask 0x5 covers the visibility bit 0x1 and the invalidate-all bit 0x4.
        if ((dirtyFlags & 0x5L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(isShowView) ? View.VISIBLE : View.GONE
            if((dirtyFlags & 0x5L) != 0) {
                if(androidx.databinding.ViewDataBinding.safeUnbox(isShowView)) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Example: true gives View.VISIBLE and false gives View.GONE.
            androidxDatabindingViewDataBindingSafeUnboxIsShowViewViewGONEViewVISIBLE = ((androidx.databinding.ViewDataBinding.safeUnbox(isShowView))) ?
                android.view.View.VISIBLE
                :
                android.view.View.GONE;
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // All four views share one visibility value, so they always show or hide together.
            this.manmRl.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsShowViewViewGONEViewVISIBLE);
            this.mboundView5.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsShowViewViewGONEViewVISIBLE);
            this.tvSafe.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsShowViewViewGONEViewVISIBLE);
            this.yinsi.setVisibility(androidxDatabindingViewDataBindingSafeUnboxIsShowViewViewGONEViewVISIBLE);
        }
        // Example: after only setImageUrl, the flags are 0x2. 0x2 & 0x5 is 0, so the visibility
        // step is skipped, and 0x2 & 0x6 is nonzero, so the image loads again.
        if ((dirtyFlags & 0x6L) != 0) {
            // Passes the current URL, which may be null, together with topImg to the app's loader.
            com.mivara.client.utils.ImageLoadUtils.loadImageAvatarCircle(this.topImg, imageUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
