/*
 * Holds the views of a reply screen and applies a single click listener to six of them: two image
 * views, three text views and a plain view. The constructor maps thirteen slots, hands twelve
 * views to the base class, clears the binding tags and schedules a full rebind. setClickListener
 * sets bit 0x2 and requests a rebind. executeBindings then assigns the listener to all six views
 * when that bit or the full-rebind bit 0x4 is set. The activity is only stored.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.activity.FastReplyActivity;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;

public class FastReplyBinding extends ActivityFastReplyBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.ll_edit_text, 7);
        viewIdMap.put(R.id.edit_text, 8);
        viewIdMap.put(R.id.ll_line, 9);
        viewIdMap.put(R.id.rl_bottom, 10);
        viewIdMap.put(R.id.face_container, 11);
        viewIdMap.put(R.id.audio_speech_container, 12);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // 0x2: click listener changed, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public FastReplyBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots cover indices 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewIdMap));
    }
    private FastReplyBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[12]
            , (BrandEditText) bindings[8]
            , (FrameLayout) bindings[11]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[7]
            , (View) bindings[9]
            , (BrandTextView) bindings[6]
            , (RelativeLayout) bindings[10]
            , (BrandTextView) bindings[2]
            , (BrandTextView) bindings[5]
            , (View) bindings[1]
            );
        // These six views were located through tags, which are cleared once mapped; they are the
        // same six that executeBindings gives the listener.
        this.leftImageView.setTag(null);
        this.rightImageView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        this.thirdTextView.setTag(null);
        this.bottomDivider.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 28 routes to the activity setter, 36 to the listener; any other id returns false.
        if (28 == variableId) {
            setActivity((FastReplyActivity) variable);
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
    public void setActivity(@Nullable FastReplyActivity Activity) {
        // Stored only; no view depends on it, so no rebind is requested.
        this.activity = Activity;
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read-and-clear under the lock keeps a concurrent setClickListener from being
            // dropped: its bit lands either in this snapshot or in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // 0x6 covers both the listener bit and the full-rebind bit, so the first pass also
        // installs whatever listener is current at that moment.
        if ((dirtyFlags & 0x6L) != 0) {

            this.leftImageView.setOnClickListener(clickListener);
            this.rightImageView.setOnClickListener(clickListener);
            this.firstTextView.setOnClickListener(clickListener);
            this.secondTextView.setOnClickListener(clickListener);
            this.thirdTextView.setOnClickListener(clickListener);
            this.bottomDivider.setOnClickListener(clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
