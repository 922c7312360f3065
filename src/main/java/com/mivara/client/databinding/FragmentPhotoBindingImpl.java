/*
 * Binds the photo fragment's layout to its views. The constructor resolves every view once from
 * the inflated tree, and executeBindings later pushes the click listener onto four of those views.
 * Changes are recorded as bits in mDirtyFlags: 0x1 for the included empty layout, 0x4 for a new
 * listener and 0x8 for full invalidation. executeBindings consumes those bits under the object's
 * lock and then rebinds the included empty layout.
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.mivara.client.R;

public class FragmentPhotoBindingImpl extends FragmentPhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are nine binding slots: the root (slot 0) includes the empty-state layout as slot
        // 5, and the ids below put the top bar and the two RecyclerViews in slots 6 to 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"activity_layout_empty"},
            new int[] {5},
            new int[] {R.layout.activity_layout_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.recyclerView_choose, 8);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPhotoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the nine-slot array that the private
        // constructor casts into typed fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentPhotoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, which here is only the included empty
        // layout, handled as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (com.mivara.client.databinding.LayoutEmptyBinding) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[2]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[4]
            );
        // These calls clear the tags mapBindings used to find the views, and setContainedBinding
        // makes the included layout a child binding of this one.
        this.backImage.setTag(null);
        setContainedBinding(this.emptyLayout);
        this.folderImage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.previewText.setTag(null);
        this.confirmText.setTag(null);
        setRootTag(root);
        // This replaces the all-ones starting flags with 0x8, so the first pass applies the
        // listener even while it is still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        emptyLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unknown ids return false, so the caller can tell the variable does not belong to this
        // layout.
        if (28 == variableId) {
            setPhotoFragment((com.mivara.client.ui.fragment.PhotoFragment) variable);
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
    public void setPhotoFragment(@Nullable com.mivara.client.ui.fragment.PhotoFragment MData) {
        // The reference is only stored: no dirty bit is set and no rebind is requested, so no view
        // changes.
        this.photoFragment = MData;
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.clickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x4 makes the next executeBindings reapply the listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmpty((com.mivara.client.databinding.LayoutEmptyBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmpty(com.mivara.client.databinding.LayoutEmptyBinding Empty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // An empty-layout change returns true but sets only 0x1, which causes the
                    // child rebind without the listener step.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock keeps bits that a setter sets mid-bind
            // for a later pass instead of wiping them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listener
        android.view.View.OnClickListener OnClickListener = clickListener;
        // rebind when the listener changed or everything was invalidated
        if ((dirtyFlags & 0xcL) != 0) {
            // For example, after setClickListener the flags are 0x4 and 0x4 & 0xc is nonzero,
            // while after only an empty-layout change they are 0x1 and 0x1 & 0xc is 0, so these
            // four calls are skipped.
            this.backImage.setOnClickListener(OnClickListener);
            this.folderImage.setOnClickListener(OnClickListener);
            this.previewText.setOnClickListener(OnClickListener);
            this.confirmText.setOnClickListener(OnClickListener);
        }
        // This runs on every pass, whatever bits were set.
        executeBindingsOn(emptyLayout);
    }
}
