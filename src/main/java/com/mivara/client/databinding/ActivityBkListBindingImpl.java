/*
 * Binds a BkListActivity layout by attaching one shared click listener to both the post button and
 * the tvPostUrl text. setOnClickListener raises dirty bit 0x2 and requests a rebind.
 * executeBindings then takes and clears the bits under the lock and applies the listener again
 * when bit 0x2 or the initial bit 0x4 is set. The handler is only stored and never reaches a view.
 */
package com.mivara.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivara.client.R;

public class ActivityBkListBindingImpl extends ActivityBkListBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3 to 5 are found by id. Slots 1 and 2 are the tagged views passed below as
        // tvPostUrl and post.
        sViewsWithIds.put(R.id.rl, 3);
        sViewsWithIds.put(R.id.tv_post_num, 4);
        sViewsWithIds.put(R.id.fl_content, 5);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityBkListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots, indices 0 to 5, as read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityBkListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[5]
            , (com.mivara.client.ui.widget.StateButton) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[4]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared only on the root and the two views that receive the listener.
        this.post.setTag(null);
        this.tvPostUrl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x6 test in executeBindings, so the first pass applies the
                // listener even when it is still null.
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
        // Ids 9 and 36 are matched. Any other id returns false and changes nothing.
        boolean variableSet = true;
        if (9 == variableId) {
            setHandler((com.mivara.client.ui.activity.BkListActivity) variable);
        } 
        else if (36 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.mivara.client.ui.activity.BkListActivity Handler) {
        // Only stored: no bit is raised and executeBindings never reads mHandler, so a new handler
        // changes nothing on screen.
        this.mHandler = Handler;
    }
    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x2 is one of the two bits that executeBindings tests, the other being 0x4.
            mDirtyFlags |= 0x2L;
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

        // Example: setOnClickListener leaves 0x2, and 0x2 & 0x6 = 0x2, so both views get the
        // listener. A flag value of 0x1 alone would give 0 and skip this.
        if ((dirtyFlags & 0x6L) != 0) {
            // The same object serves both views, so any different handling of the two clicks has
            // to come from the View passed to onClick.
            this.post.setOnClickListener(onClickListener);
            this.tvPostUrl.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
