/*
 * Binds the post editor layout. Tagged views fill slots 0 to 11, the included rich address bar
 * takes slot 12, and views found by id take slots 13 to 19. The click listener, isPost and
 * isShowVideo setters each OR a bit into mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears that word, wires one listener to nine views, and toggles the title and the
 * media-area visibility. The include is invalidated, checked for pending work, given the lifecycle
 * owner and rebound along with this binding.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;

public class PostEditBinding extends FastPostBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final RelativeLayout mboundView5;
    @NonNull
    private final RelativeLayout mroot;

    static {
        // The one include, rich_address_bottom, sits inside the slot-1 LinearLayout, and its
        // binding goes to slot 12.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(1, new String[]{"rich_address_bottom"}, new int[]{12}, new int[]{R.layout.rich_address_bottom}
        );
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topic_recycleview, 13);
        sViewsWithIds.put(R.id.img_video_tb, 14);
        sViewsWithIds.put(R.id.iv_pic, 15);
        sViewsWithIds.put(R.id.ll, 16);
        sViewsWithIds.put(R.id.bottom_layout, 17);
        sViewsWithIds.put(R.id.face_container, 18);
        sViewsWithIds.put(R.id.audio_speech_container, 19);
    }

    public PostEditBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private PostEditBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One watched local field: the include, which reaches onFieldChange as id 0.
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
        this.imageButton2.setTag(null);
        this.editText2.setTag(null);
        this.imageView4.setTag(null);
        this.imageButton1.setTag(null);
        this.imageView3.setTag(null);
        // Marks the include as contained in this binding.
        setContainedBinding(this.richAddressBottom);
        this.mroot = (RelativeLayout) bindings[0];
        this.mroot.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView5 = (RelativeLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.relativeLayout2.setTag(null);
        this.recyclerView2.setTag(null);
        this.editText1.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        // Queues the first pass, so visibilities and listeners are applied before any setter is
        // called.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's own pending work also counts as pending here.
        if (richAddressBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 lies in all three masks (0x22, 0x24 and 0x30), so the next pass reapplies the
            // listener and both visibility rules.
            mDirtyFlags = 0x20L;
        }
        richAddressBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The three Boolean ids are unboxed into boolean setters, so passing null for id 17, 22 or
        // 20 throws a NullPointerException. A value of the wrong type throws ClassCastException
        // instead.
        if (36 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (17 == variableId) {
            setIsPost((Boolean) variable);
        } else if (22 == variableId) {
            setIsTouchDown((Boolean) variable);
        } else if (20 == variableId) {
            setIsShowVideo((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeRichAddressBottom((RichAddressBottomBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeRichAddressBottom(RichAddressBottomBinding RichAddressBottom, int fieldId) {
        // Only fieldId 0 marks bit 0x1. The nonzero word keeps hasPendingBindings true until the
        // next pass clears it.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setIsPost(boolean isPost) {
        // The value stored here drives the visibility of the title (editText2) and textView, through
        // bit 0x4 in mask 0x24.
        this.isPost = isPost;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public void setIsShowVideo(boolean isShowVideo) {
        this.isShowVideo = isShowVideo;
        synchronized (this) {
            // 0x10 sits only in mask 0x30, so the next pass swaps the video area and recyclerView1
            // and touches nothing else.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public void setIsTouchDown(boolean isTouchDown) {
        this.isTouchDown = isTouchDown;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so bits set by setters during the pass survive
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean isPost = this.isPost;
        boolean isShowVideo = this.isShowVideo;
        // Zero is View.VISIBLE. Each value is written to a view only under the same mask that
        // computed it, so this default never reaches a view.
        int isPostViewGONEViewVISIBLE = 0;
        int isShowVideoViewGONEViewVISIBLE = 0;
        int isShowVideoViewVISIBLEViewGONE = 0;
        if ((dirtyFlags & 0x24L) != 0) {
            if ((dirtyFlags & 0x24L) != 0) {
                if (isPost) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            // true hides the title and textView.
            isPostViewGONEViewVISIBLE = isPost ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                if (isShowVideo) {
                    dirtyFlags |= 0x80L;
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
                }
            }
            // true hides recyclerView1 and shows mboundView5, and false does the reverse. Exactly
            // one of the two is ever visible after a pass.
            isShowVideoViewGONEViewVISIBLE = isShowVideo ? View.GONE : View.VISIBLE;
            isShowVideoViewVISIBLEViewGONE = isShowVideo ? View.VISIBLE : View.GONE;
        }
        // Example: after only setClickListener the snapshot is 0x2, which matches only mask 0x22.
        // The nine views get the listener, and no visibility changes.
        if ((dirtyFlags & 0x22L) != 0) {
            this.imageButton2.setOnClickListener(clickListener);
            this.editText2.setOnClickListener(clickListener);
            this.imageView4.setOnClickListener(clickListener);
            this.imageButton1.setOnClickListener(clickListener);
            this.imageView3.setOnClickListener(clickListener);
            this.mboundView5.setOnClickListener(clickListener);
            this.relativeLayout2.setOnClickListener(clickListener);
            this.editText1.setOnClickListener(clickListener);
            this.textView.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            this.mboundView5.setVisibility(isShowVideoViewVISIBLEViewGONE);
            this.recyclerView1.setVisibility(isShowVideoViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.editText2.setVisibility(isPostViewGONEViewVISIBLE);
            this.textView.setVisibility(isPostViewGONEViewVISIBLE);
        }
        // The include's pass runs after this binding's own updates.
        ViewDataBinding.executeBindingsOn(richAddressBottom);
    }

    @Override
    public void setClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // 0x2 lies only in mask 0x22, so just the nine listener targets are touched.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Forwards the owner to the include so it follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.richAddressBottom.setLifecycleOwner(lifecycleOwner);
    }

    // 0x1 rich address bottom, 0x2 click listener, 0x4 isPost, 0x10 isShowVideo, 0x20 all
    private long mDirtyFlags = -1L;
}
