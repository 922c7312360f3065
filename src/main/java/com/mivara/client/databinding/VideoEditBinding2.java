/*
 * Binds a speech input panel in which one loading flag switches the views between an idle and a
 * busy state. One click listener is shared by the title text, mic image and hint text. setLoading
 * and setClickListener store their value, set bit 0x1 or 0x2 and request a rebind, while
 * invalidateAll sets 0x4. executeBindings takes and clears the bits under the lock, then sets
 * listeners when 0x2 or 0x4 is present and visibilities when 0x1 or 0x4 is present. The views come
 * from the superclass, filled from the nine-slot array that mapBindings builds.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.CircleProgressBar;

public class VideoEditBinding2 extends FragmentSpeechInputBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 5 to 8 are found by view id; slots 0 to 4 are the views whose tags the constructor
        // clears.
        sViewsWithIds.put(R.id.video_edit_text, 5);
        sViewsWithIds.put(R.id.video_img_bg, 6);
        sViewsWithIds.put(R.id.video_img, 7);
        sViewsWithIds.put(R.id.video_circle_progressbar, 8);
    }

    public VideoEditBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private VideoEditBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (CircleProgressBar) bindings[8], (BrandTextView) bindings[3], (ImageView) bindings[2], (BrandEditText) bindings[5], (ImageView) bindings[7], (ImageView) bindings[6], (BrandTextView) bindings[4], (BrandTextView) bindings[1]);
        this.container.setTag(null);
        this.titleText.setTag(null);
        this.micImage.setTag(null);
        this.hintText.setTag(null);
        this.confirmText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 lies inside both masks 0x5 and 0x6, so the first pass after construction
            // writes the listeners and all four visibilities.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids match the notifyPropertyChanged calls in the setters: 23 loading, 36 click listener.
        // A null variable for id 23 throws NullPointerException when unboxed to boolean.
        if (23 == variableId) {
            setLoading((Boolean) variable);
        } else if (36 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoading(boolean Loading) {
        this.mLoading = Loading;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean loading = this.mLoading;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        // Starts at 0, which is View.VISIBLE, so only the loading case below needs to change it.
        int loadingViewGONEViewVISIBLE = 0;
        int loadingViewINVISIBLEViewVISIBLE;
        int loadingViewVISIBLEViewGONE;

        // With loading true, titleText is GONE, micImage and confirmText are VISIBLE and hintText
        // is INVISIBLE, so it keeps its space. With loading false, titleText and hintText are
        // VISIBLE while micImage and confirmText are GONE.
        if ((dirtyFlags & 0x5L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (loading) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
                }
            }

            // read loading ? View.INVISIBLE : View.VISIBLE
            loadingViewINVISIBLEViewVISIBLE = loading ? View.INVISIBLE : View.VISIBLE;
            // read loading ? View.VISIBLE : View.GONE
            loadingViewVISIBLEViewGONE = loading ? View.VISIBLE : View.GONE;
            // read loading ? View.GONE : View.VISIBLE
            if (loading) {
                loadingViewGONEViewVISIBLE = View.GONE;
            }
        } else {
            // These zeros only satisfy definite assignment; the visibility block that would read
            // them runs under the same 0x5 mask, which is clear on this path.
            loadingViewINVISIBLEViewVISIBLE = 0;
            loadingViewVISIBLEViewGONE = 0;
        }
        // Mask 0x6 covers the click listener or a full invalidation; confirmText gets no listener
        // here.
        if ((dirtyFlags & 0x6L) != 0) {
            this.titleText.setOnClickListener(clickListener);
            this.micImage.setOnClickListener(clickListener);
            this.hintText.setOnClickListener(clickListener);
        }
        // micImage and confirmText take one shared value, so they are always shown or hidden
        // together.
        if ((dirtyFlags & 0x5L) != 0) {
            this.titleText.setVisibility(loadingViewGONEViewVISIBLE);
            this.micImage.setVisibility(loadingViewVISIBLEViewGONE);
            this.hintText.setVisibility(loadingViewINVISIBLEViewVISIBLE);
            this.confirmText.setVisibility(loadingViewVISIBLEViewGONE);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so this never requests a rebind.
        return false;
    }

    // dirty flag
    private long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loading
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
        flags 3, 5, 7 (0x8L, 0x20L, 0x80L): loading is false
        flags 4, 6, 8 (0x10L, 0x40L, 0x100L): loading is true
    flag mapping end*/
}
