/*
 * Maps a video-play layout of five views onto VideoPlayActivityBinding: the RelativeLayout root,
 * which becomes videoContainer, a VideoView, two image views and a progress bar. No expression is
 * bound, so executeBindings only clears the dirty flags. setActivity, reached directly or through
 * setVariable with id 28, stores a VideoPlayActivity without raising any bit or requesting a
 * rebind.
 */
package com.mivara.client.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mivara.client.R;

public class VideoPlayActivityBinding2 extends VideoPlayActivityBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 all come from resource ids, and slot 0 is the root, so every slot has an
        // entry either here or as the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.video_view, 1);
        sViewsWithIds.put(R.id.img, 2);
        sViewsWithIds.put(R.id.play, 3);
        sViewsWithIds.put(R.id.progress, 4);
    }

    // General Methods
    public VideoPlayActivityBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root plus the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

    }

    private VideoPlayActivityBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. The root from slot 0 is passed fourth,
        // as the container.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.VideoView) bindings[1]
        );
        // videoContainer is the root view; it is the only tag cleared here.
        this.videoContainer.setTag(null);

        setRootTag(root);
        invalidateAll();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The invalidate bit keeps hasPendingBindings true until the first bind resets it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 28 is the only variable accepted.
        if (28 == variableId) {
            setActivity((com.mivara.client.ui.activity.VideoPlayActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.mivara.client.ui.activity.VideoPlayActivity Activity) {
        // Only the field is assigned; nothing in executeBindings reads it.
        this.activity = Activity;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // A bind has no views to update, so it only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
}
