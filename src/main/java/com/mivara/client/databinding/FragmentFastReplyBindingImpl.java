/*
 * Binds a fast-reply layout so that five of its views share one click listener. The constructor
 * gets a ten-slot view array from mapBindings, passes it to the superclass, clears the binding
 * tags and invalidates, so the first pass always runs. setClickListener stores the listener, sets
 * dirty bit 0x2 and requests a rebind. executeBindings reads and clears the flags under the lock,
 * and when bit 0x2 or the full-rebind bit 0x4 is set, it gives the listener to all five views.
 */
package com.mivara.client.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.mivara.client.R;

public class FragmentFastReplyBindingImpl extends FragmentFastReplyBinding  {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 6 to 9 are found through their view ids. Slot 0 and slots 1 to 5 come from binding
        // tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_edit_text, 6);
        sViewsWithIds.put(R.id.edit_text, 7);
        sViewsWithIds.put(R.id.face_container, 8);
        sViewsWithIds.put(R.id.audio_speech_container, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentFastReplyBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // 10 is the slot count, slots 0 to 9, which must cover the highest index used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentFastReplyBindingImpl(android.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The superclass takes the views in its own parameter order, not slot order. The 0 means
        // no observable fields are watched, which is why onFieldChange returns false.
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
        // These tags held the markers mapBindings used to find the views, so they are cleared once
        // mapping is done.
        this.emojiIcon.setTag(null);
        this.imageIcon.setTag(null);
        this.atIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sendText.setTag(null);
        this.countText.setTag(null);
        // Stores this binding on the root, so the library can find it again from that view.
        setRootTag(root);
        // This must come after every field is assigned, because the pass it schedules reads them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces the all-ones start value with 0x4 alone. 0x4 & 0x6 is
                // nonzero, so the listener is bound even while it is null.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock pairs with the read-and-clear in executeBindings, so the 64-bit flag value is
        // read whole.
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
        // Any other id returns false. A value of the wrong type throws ClassCastException at the
        // cast.
        if (28 == variableId) {
            setActivity((com.mivara.client.ui.activity.VideoEditActivity) variable);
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
    public void setActivity(@Nullable com.mivara.client.ui.activity.VideoEditActivity MData) {
        // executeBindings never reads activity, so no dirty bit, notification or rebind follows.
        this.activity = MData;
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // The field is written before the flag is set, so the next pass reads the new listener.
        this.clickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // requestRebind schedules the pass instead of running it, so several setter calls fold
        // into one pass.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // A setter that runs during the pass sets a fresh bit and requests another pass, so its
        // change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener mOnClickListener = this.clickListener;

        // Example: after setClickListener the flags are 0x2, and 0x2 & 0x6 is nonzero, so all five
        // views get the listener. A null listener is also set, which removes their handlers.
        if ((dirtyFlags & 0x6L) != 0) {

            this.emojiIcon.setOnClickListener(mOnClickListener);
            this.imageIcon.setOnClickListener(mOnClickListener);
            this.atIcon.setOnClickListener(mOnClickListener);
            this.sendText.setOnClickListener(mOnClickListener);
            this.countText.setOnClickListener(mOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mData
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
