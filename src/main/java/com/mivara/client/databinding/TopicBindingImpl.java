/*
 * Binds a bottom panel of thirteen views and gives one click listener to four of them: the middle,
 * bottom and top layouts and the tag view. The constructor maps the views, clears marker tags on
 * five of them and queues a first bind. setClickListener stores the listener and sets a dirty bit.
 * executeBindings takes and clears the bits under the instance lock and reassigns the listener to
 * the four views when either the listener bit or the full-rebind bit is set.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.mivara.client.R;

public class TopicBindingImpl extends RichAddressBottomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These eight ids take slots 5 to 12. Slots 0 to 4 are the views whose tags the
        // constructor clears, with slot 0 being the root LinearLayout.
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

    public TopicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-slot array. The private constructor casts each slot to the type
        // the parent expects, so a slot whose view type changes in the layout fails at this point.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private TopicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        // remarkLayout has its tag cleared but is not among the views that receive the listener
        // below.
        this.remarkLayout.setTag(null);
        this.middleLayout.setTag(null);
        this.bottomLayout.setTag(null);
        this.topLayout.setTag(null);
        this.tagView.setTag(null);
        setRootTag(root);
        // Sets 0x2, which passes the 0x3 mask, so the first pass installs the listener or null on
        // the four views.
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
        // Id 36 is the only variable this layout takes. Other ids return false.
        if (36 == variableId) {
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
            // OR preserves a pending 0x2. Either bit alone, for example 0x1 & 0x3 = 0x1, triggers
            // the reassignment.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers property 36 changed, matching the id checked in setVariable, and the
        // rebind request follows.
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
            // Zeroing inside the same lock as the read means a setter running after this point
            // marks a new pass rather than being lost.
            mDirtyFlags = 0;
        }
        // A single read gives all four views the same listener for this pass.
        android.view.View.OnClickListener clickListener = this.clickListener;

        if ((dirtyFlags & 0x3L) != 0) {
            // With a null listener, each of the four views loses the handler an earlier pass set.
            this.middleLayout.setOnClickListener(clickListener);
            this.bottomLayout.setOnClickListener(clickListener);
            this.topLayout.setOnClickListener(clickListener);
            this.tagView.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
