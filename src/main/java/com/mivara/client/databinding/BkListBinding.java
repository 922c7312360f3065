/*
 * Holds the views of a list screen and wires one click listener onto a button and a text view. The
 * constructor collects the views into an indexed array, hands them to the base class and forces a
 * full rebind. Each setter records its change as a bit in mDirtyFlags and requests a rebind.
 * executeBindings later reads and clears those bits under the object lock to decide which views to
 * update. Only the click listener affects views; the activity reference is stored without
 * scheduling work.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.activity.BkListActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.StateButton;

public class BkListBinding extends ActivityBkListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.rl, 3);
        viewIdMap.put(R.id.tv_post_num, 4);
        viewIdMap.put(R.id.fl_content, 5);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // 0x2: click listener changed, 0x4: full rebind
    private long mDirtyFlags = -1L;

    public BkListBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, indices 0 to 5, cover the highest slot used in viewIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIdMap));
    }
    private BkListBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[5]
            , (StateButton) bindings[2]
            , (RelativeLayout) bindings[3]
            , (BrandTextView) bindings[4]
            , (BrandTextView) bindings[1]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.rootLayout.setTag(null);
        this.stateButton.setTag(null);
        this.secondTextView.setTag(null);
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
            // Any set bit, including the initial -1, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 9 and 36 return false, so the caller can tell the variable was not
        // accepted.
        if (9 == variableId) {
            setActivity((BkListActivity) variable);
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
    public void setActivity(@Nullable BkListActivity Activity) {
        // Stored only; executeBindings never reads it, so no dirty bit or rebind is needed.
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
            // Snapshot and clear happen together under the lock, so a setter that runs during this
            // pass sets its bit again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // 0x6 is the listener bit 0x2 plus the full-rebind bit 0x4, so both the first pass after
        // construction and a new listener reach here; e.g. 0x4 & 0x6 = 0x4, which is non-zero.
        if ((dirtyFlags & 0x6L) != 0) {

            this.stateButton.setOnClickListener(clickListener);
            this.secondTextView.setOnClickListener(clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
