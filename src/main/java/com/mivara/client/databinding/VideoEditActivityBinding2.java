/*
 * Connects a text-entry bar layout to a single OnClickListener supplied through setClickListener,
 * which is variable id 36. emojiIcon, imageIcon, atIcon, sendText and countText all receive that
 * same listener, and the listener distinguishes taps by view. setActivity, which is variable id
 * 28, only stores a VideoEditActivity and never triggers a bind. The constructor maps ten slots
 * into FragmentFastReplyBinding, clears the tags on the root and the five clickable views, and
 * calls invalidateAll. The dirty bits are 0x1 for the activity, 0x2 for the listener and 0x4 for
 * invalidate.
 */
package com.mivara.client.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mivara.client.R;

public class VideoEditActivityBinding2 extends FragmentFastReplyBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 6 to 9 are found by resource id. Slots 1 to 5 are the five clickable views whose
        // tags are cleared below, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_edit_text, 6);
        sViewsWithIds.put(R.id.edit_text, 7);
        sViewsWithIds.put(R.id.face_container, 8);
        sViewsWithIds.put(R.id.audio_speech_container, 9);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mRoot;

    // General Methods
    public VideoEditActivityBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root, five tag-found views and the four ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));

    }

    private VideoEditActivityBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, the audio speech container
        // from slot 9 is passed first.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[9]
                , (com.mivara.client.ui.widget.BrandEditText) bindings[7]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.ImageView) bindings[4]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ImageView) bindings[3]
                , (android.widget.LinearLayout) bindings[6]
                , (com.mivara.client.ui.widget.BrandTextView) bindings[5]
                , (com.mivara.client.ui.widget.BrandTextView) bindings[1]
        );
        // The five views cleared here are exactly those that receive the click listener in
        // executeBindings.
        this.emojiIcon.setTag(null);
        this.imageIcon.setTag(null);
        this.atIcon.setTag(null);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.sendText.setTag(null);
        this.countText.setTag(null);

        setRootTag(root);
        // Scheduling the first bind at the end ensures that all view fields exist when
        // executeBindings runs.
        invalidateAll();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every notification returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The invalidate bit is 0x4 because 0x1 and 0x2 already belong to activity and
            // clickListener.
            mDirtyFlags = 0x4L;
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
        // Id 28 selects setActivity and id 36 selects setClickListener; any other id returns
        // false.
        if (28 == variableId) {
            setActivity((com.mivara.client.ui.activity.VideoEditActivity) variable);
        } else if (36 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.mivara.client.ui.activity.VideoEditActivity Activity) {
        // Only the field is stored. No dirty bit is raised and no rebind is requested, because
        // executeBindings reads only clickListener.
        this.activity = Activity;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // Bit 0x2 marks the listener as changed so that the next bind reassigns it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read after the flags are taken, so the bind uses the latest listener even
        // if it changed just before.
        android.view.View.OnClickListener listener = clickListener;

        // 0x6 = 0x2 | 0x4, covering the listener bit and the invalidate bit. A change to the
        // activity alone sets only 0x1, which does not pass.
        if ((dirtyFlags & 0x6L) != 0) {

            // A null listener is passed as it is and removes click handling from all five views.
            this.emojiIcon.setOnClickListener(listener);
            this.imageIcon.setOnClickListener(listener);
            this.atIcon.setOnClickListener(listener);
            this.sendText.setOnClickListener(listener);
            // countText is clickable too and shares the same listener as the icons and sendText.
            this.countText.setOnClickListener(listener);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): clickListener
    flag mapping end*/
}
