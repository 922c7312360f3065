/*
 * Binds the address bottom layout and applies one click listener to four of its views. mapBindings
 * fills thirteen slots: slots 5 to 12 come from the id table, and slots 0 to 4 are found by
 * binding tags. setClickListener stores the listener, sets dirty bit 0x1 and schedules a rebind,
 * while invalidateAll sets bit 0x2. executeBindings takes and clears both bits under the lock. If
 * either bit was set, it then sets the listener on topLayout, middleLayout, bottomLayout and
 * tagView.
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivara.client.R;

public class RichAddressBottomBindingImpl extends RichAddressBottomBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Numbering starts at 5 because slots 0 to 4 are reserved for tagged views, including the
        // LinearLayout root in slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topic_recycleview, 5);
        sViewsWithIds.put(R.id.tv_fid, 6);
        sViewsWithIds.put(R.id.tv_local, 7);
        sViewsWithIds.put(R.id.tv_aite, 8);
        sViewsWithIds.put(R.id.iv, 9);
        sViewsWithIds.put(R.id.ll_aite, 10);
        sViewsWithIds.put(R.id.tv_yt, 11);
        sViewsWithIds.put(R.id.iv_yt, 12);
    }
    /**
     * The -1 start value is overwritten by invalidateAll in the constructor. After that, bit 0x1
     * marks a new listener and bit 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1L;

    public RichAddressBottomBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private RichAddressBottomBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[8]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[6]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[7]
            , (com.mivara.client.ui.widget.ColorTagView) bindings[2]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[11]
            );
        // Clears the binding tags on the five tagged views held in these fields once their
        // references are stored.
        this.remarkLayout.setTag(null);
        this.topLayout.setTag(null);
        this.middleLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.tagView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        boolean variableSet = true;
        // 36 is the generated id of the onClickListener variable
        if (36 == variableId) {
            // A value that is not an OnClickListener throws ClassCastException here. Any other id
            // leaves variableSet false, so the caller learns the variable is not bound.
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks that variable 36 changed. requestRebind then
        // schedules executeBindings.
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
            // Flags are cleared before the views are updated. A setClickListener that runs during
            // this pass therefore sets 0x1 again and gets its own rebind instead of being lost.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = clickListener;
        // For example, right after construction the flags are 0x2 and 0x2 & 0x3 is nonzero, so the
        // four views receive the current listener, or null if none was set. A later
        // setClickListener leaves 0x1, and this same branch runs again.
        if ((dirtyFlags & 0x3L) != 0) {
            this.topLayout.setOnClickListener(onClickListener);
            this.middleLayout.setOnClickListener(onClickListener);
            this.bottomLayout.setOnClickListener(onClickListener);
            this.tagView.setOnClickListener(onClickListener);
        }
    }
}
