/*
 * Gives one click listener to four views of a chat reply layout: two icons and two text views.
 * setClickListener stores the listener, sets bit 0x1 and requests a rebind; invalidateAll sets the
 * full-rebind bit 0x2. executeBindings takes and clears the flags under the lock and, when either
 * bit is set, hands the same listener to all four views, so one handler receives clicks from every
 * one of them.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.ColorTagView;
import com.mivara.client.ui.widget.MultiSwipeRefreshLayout;

public class ReplyDialogBinding extends ChatWithActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Indices 5 to 12 hold views without expressions and must match the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_close, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.tv_tag, 7);
        sViewsWithIds.put(R.id.head_line, 8);
        sViewsWithIds.put(R.id.swipe_refresh, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.et_content, 11);
        sViewsWithIds.put(R.id.face_container, 12);
    }

    // views
    @NonNull
    private final LinearLayout rootView;

    // runtime
    private long mDirtyFlags = -1L;

    public ReplyDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: 0 is the root, 1 to 4 are the listener targets, and 5 to 12 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private ReplyDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[5]
                , (BrandEditText) bindings[11]
                , (FrameLayout) bindings[12]
                , (View) bindings[8]
                , (RecyclerView) bindings[10]
                , (ImageView) bindings[2]
                , (MultiSwipeRefreshLayout) bindings[9]
                , (BrandTextView) bindings[6]
                , (BrandTextView) bindings[1]
                , (BrandTextView) bindings[4]
                , (ColorTagView) bindings[7]
        );
        // Tags are cleared only on the root and the four views that receive the listener.
        this.ivLeft.setTag(null);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.ivAction.setTag(null);
        this.tvSecond.setTag(null);
        this.tvThird.setTag(null);
        setRootTag(root);
        // The first pass applies the listener, still null here, to the four views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1 before invalidateAll, means a pass is still
            // owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces the initial -1 and any earlier bits with the full-rebind bit.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 36 is accepted; other ids return false, and a value that is not an
        // OnClickListener fails the cast.
        if (36 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 0x1 is the listener bit tested by the 0x3 mask below.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock lets a setter that runs during this pass set new bits for a
            // later pass.
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;

        // 0x3 is 0x1|0x2; a null listener here clears the click listener on all four views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.ivLeft.setOnClickListener(clickListener);
            this.ivAction.setOnClickListener(clickListener);
            this.tvSecond.setOnClickListener(clickListener);
            this.tvThird.setOnClickListener(clickListener);
        }
    }

    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
