/*
 * Binds the video edit screen. The constructor maps seven slots: the root, two tagged ImageViews,
 * and four views found by id, among them the VideoView and the RecyclerView. Of its two variables
 * only the click listener affects views. Its setter ORs bit 0x2 into mDirtyFlags and requests a
 * rebind, and executeBindings attaches the listener to both ImageViews when bit 0x2 or the all bit
 * 0x4 is set.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.VideoView;

import com.mivara.client.R;

public class VideoEditBinding extends VideoEditActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Slots 3 to 6 hold views found by id, and slots 0 to 2 hold the root and the two tagged
        // ImageViews, which gives the count of 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.uVideoView, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.position_icon, 5);
        sViewsWithIds.put(R.id.id_seekBarLayout, 6);
    }

    public VideoEditBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private VideoEditBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 watched local fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[6]
                , (ImageView) bindings[5]
                , (RecyclerView) bindings[4]
                , (VideoView) bindings[3]
        );
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first pass so the ImageViews receive the stored listener right away.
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
            // 0x4 lies in mask 6, so the next pass reattaches the listener.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 28 and 36 route to their setters. A value of the wrong type throws
        // ClassCastException, and any other id returns false.
        if (28 == variableId) {
            setVideoActivity((com.mivara.client.ui.activity.VideoEditActivity) variable);
        } else if (36 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void setVideoActivity(@android.support.annotation.Nullable com.mivara.client.ui.activity.VideoEditActivity VideoActivity) {
        // Only stores the reference: no dirty bit is set and no rebind is requested.
        this.videoActivity = VideoActivity;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a listener set during the pass is applied on
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Example: right after invalidateAll the snapshot is 0x4, and 0x4 & 6 is nonzero, so both
        // ImageViews receive the current listener, even a null one.
        if ((dirtyFlags & 6) != 0) {
            this.imageView1.setOnClickListener(clickListener);
            this.imageView2.setOnClickListener(clickListener);
        }
    }

    @Override
    public void setClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Uses the same id 36 that setVariable routes to this setter.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    // 0x2 click listener, 0x4 all
    private long mDirtyFlags = -1L;
}
