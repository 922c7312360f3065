/*
 * Builds the chat layout's binding by sorting the 13 views from mapBindings into the base class
 * fields. One shared click listener is attached to addEnmoj, sendPic, tvReport and tvSend.
 * setOnClickListener raises dirty bit 0x1 and requests a rebind. executeBindings then takes and
 * clears the bits under the lock and applies the listener again when bit 0x1 or the initial bit
 * 0x2 is set. Other views, btnClose among them, get no listener from this class.
 */
package com.mivara.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivara.client.R;

public class ActivityChatWithBindingImpl extends ActivityChatWithBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 5 to 12 are found by id. Slots 1 to 4 are the four clickable views and slot 0 is
        // the root.
        sViewsWithIds.put(R.id.btn_close, 5);
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.tv_tag, 7);
        sViewsWithIds.put(R.id.head_line, 8);
        sViewsWithIds.put(R.id.swipe_refresh, 9);
        sViewsWithIds.put(R.id.recyclerView, 10);
        sViewsWithIds.put(R.id.et_content, 11);
        sViewsWithIds.put(R.id.face_container, 12);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityChatWithBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots, indices 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityChatWithBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers do not follow field order: addEnmoj is slot 3, sendPic slot 2, tvReport
        // slot 1 and tvSend slot 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (com.mivara.client.ui.widget.BrandEditText) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.view.View) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (com.mivara.client.ui.widget.MultiSwipeRefreshLayout) bindings[9]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[6]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[1]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[4]
            , (com.mivara.client.ui.widget.ColorTagView) bindings[7]
            );
        // Tags are cleared only on the root and the four views that receive the listener.
        this.addEnmoj.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sendPic.setTag(null);
        this.tvReport.setTag(null);
        this.tvSend.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 passes the 0x3 mask, so the first pass sets the four listeners, null if none
                // has been given yet.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 36 is matched. Other ids return false.
        boolean variableSet = true;
        if (36 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x1 is taken and cleared by executeBindings under the same lock, so it is not
            // lost if raised during a pass.
            mDirtyFlags |= 0x1L;
        }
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // Example: setOnClickListener leaves 0x1, and 0x1 & 0x3 = 0x1, so all four views are
        // updated in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {
            // One listener serves all four views, so onClick has to tell them apart by its View
            // argument. A null listener removes click handling from all four.
            this.addEnmoj.setOnClickListener(onClickListener);
            this.sendPic.setOnClickListener(onClickListener);
            this.tvReport.setOnClickListener(onClickListener);
            this.tvSend.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
