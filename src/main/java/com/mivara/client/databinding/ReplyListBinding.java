/*
 * Binds a list layout holding a recycler, a reply text, a progress bar, a divider, a cover image
 * and an included error layout held as toolbar. It has one variable, the click listener with id
 * 36, which is applied to the cover image. Dirty bits are 0x1 for a change in the included layout,
 * 0x2 for the listener and 0x4 for a full invalidation. Setters mark bits and request a rebind.
 * executeBindings snapshots and clears the bits, applies the listener when needed, then always
 * runs the included binding. Pending state, invalidation and the lifecycle owner are all forwarded
 * to the included binding.
 */
package com.mivara.client.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.widget.ColorTagView;

public class ReplyListBinding extends VideoPlayListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    private long mDirtyFlags = -1L;


    static {
        // The include sits inside the view in slot 0 (the root), and its binding, inflated from
        // activity_layout_error, is stored in slot 2 of the 7-slot bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, new String[]{"activity_layout_error"},
                new int[]{2},
                new int[]{R.layout.activity_layout_error});
        // Views that are only referenced by id take slots 3 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycleView, 3);
        sViewsWithIds.put(R.id.tv_reply, 4);
        sViewsWithIds.put(R.id.progress, 5);
        sViewsWithIds.put(R.id.line, 6);
    }


    public ReplyListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ReplyListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot is declared, and onFieldChange routes it as case 0 to the included
        // layout.
        super(bindingComponent, root, 1
                , (RelativeLayout) bindings[0]
                , (LayoutErrorBinding) bindings[2]
                , (ImageView) bindings[1]
                , (View) bindings[6]
                , (ProgressBar) bindings[5]
                , (RecyclerView) bindings[3]
                , (ColorTagView) bindings[4]
        );

        this.rootLayout.setTag(null);
        // Links the included binding to this one, so it is treated as a child of this binding.
        setContainedBinding(this.toolbar);
        this.coverImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included layout also counts as pending here.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This replaces the bits instead of adding to them; 0x4 falls inside the 0x6 mask, so
            // the next pass re-applies the listener even if it was never set.
            mDirtyFlags = 0x4L;
        }
        // The included binding keeps its own dirty state, so it must be invalidated separately.
        toolbar.invalidateAll();

        requestRebind();
    }

    private boolean onChangeIncludeLayout(LayoutErrorBinding Include, int fieldId) {
        // A fieldId of 0 means the whole observed object changed; it only sets 0x1, which the
        // listener mask 0x6 leaves out.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeIncludeLayout((LayoutErrorBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 36 is accepted; any other id returns false so the caller knows the variable does
        // not belong here.
        if (36 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Marks the listener dirty, notifies observers of property 36, then schedules
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Example: after setClickListener the flags are 0x2, and 0x2 & 0x6 is nonzero, so the
        // cover image gets the listener; after only an include change the flags are 0x1, and that
        // step is skipped.
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock means a setter call during this pass marks
        // new bits for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // read
        View.OnClickListener clickListener = this.clickListener;
        // binding event
        if ((dirtyFlags & 0x6L) != 0) {
            // binding click
            this.coverImage.setOnClickListener(clickListener);
        }

        // Runs the included binding on every pass, whatever bits are set here.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the same owner down so the included layout follows the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }
}
