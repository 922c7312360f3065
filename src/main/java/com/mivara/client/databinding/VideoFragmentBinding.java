/*
 * Binds a fragment layout with a back image, a confirm text view, a RecyclerView, a top bar and an
 * included empty-state layout, and wires one click listener onto the back image and the confirm
 * text. setClickListener marks the binding dirty and requests a rebind; executeBindings then
 * applies the listener and runs the included binding's own pending work. Invalidation, pending
 * checks and the lifecycle owner are passed on to the included binding.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.fragment.VideoFragment;
import com.mivara.client.ui.widget.BrandTextView;

public class VideoFragmentBinding extends FragmentVideoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final RelativeLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1L;

    static {
        // Six slots; the empty-state layout sits under the root (slot 0) in slot 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, new String[]{"activity_layout_empty"}, new int[]{3}, new int[]{R.layout.activity_layout_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    public VideoFragmentBinding(@Nullable android.databinding.DataBindingComponent bindingComponent,
                                @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private VideoFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields: the included empty layout, local field 0 in
        // onFieldChange.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (LayoutEmptyBinding) bindings[3]
                , (RecyclerView) bindings[5]
                , (RelativeLayout) bindings[4]
                , (BrandTextView) bindings[2]
        );
        this.backImage.setTag(null);
        // Links the included binding as a child so its rebinds run from this binding.
        setContainedBinding(this.emptyLayout);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    private boolean onChangeLayoutEmpty(LayoutEmptyBinding ViewBinding, int fieldId) {
        // Field id 0 of the included layout sets bit 0x1 here; any other id returns false.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 28: fragment variable, 36: click listener variable
        switch (variableId) {
            case 28:
                setVideoFragment((VideoFragment) variable);
                break;
            case 36:
                setClickListener((View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding also counts as pending for this one.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so both rebind together.
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object ViewBinding, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutEmpty((LayoutEmptyBinding) ViewBinding, fieldId);
        }
        return false;
    }

    @Override
    public void setVideoFragment(@Nullable VideoFragment videoFragment) {
        this.videoFragment = videoFragment;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Notifies under id 36, the id setVariable maps to this setter, before scheduling a
        // rebind.
        notifyPropertyChanged(36);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the flags under the lock means a listener set after this point
            // sets its bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // 0xc covers 0x4 from setClickListener and 0x8 from invalidateAll; for flags 0x1 alone the
        // listener is not reapplied.
        if ((dirtyFlags & 0xcL) != 0) {
            this.backImage.setOnClickListener(clickListener);
            this.confirmText.setOnClickListener(clickListener);
        }
        // Always executes the included layout's pending bindings, after this binding's own.
        ViewDataBinding.executeBindingsOn(emptyLayout);
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }
}
