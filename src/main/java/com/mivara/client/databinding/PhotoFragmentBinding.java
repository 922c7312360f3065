/*
 * Binds a fragment layout with back and folder images, two text views, two RecyclerViews, a top
 * bar and an included empty-state layout, and puts one click listener on four of those views.
 * Setting the listener marks a dirty bit and requests a rebind. executeBindings then copies the
 * listener onto the views and runs the included binding's pending work. Invalidation, pending
 * checks and the lifecycle owner are all forwarded to the included binding so the two stay in
 * step.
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
import com.mivara.client.ui.fragment.PhotoFragment;
import com.mivara.client.ui.widget.BrandTextView;

public class PhotoFragmentBinding extends FragmentPhotoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    // runtime
    private long mDirtyFlags = -1L;

    static {
        // Nine slots in total; the empty-state layout is included under the root (slot 0) and
        // lands in slot 5.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[]{"activity_layout_empty"}, new int[]{5}, new int[]{R.layout.activity_layout_empty});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.recyclerView_choose, 8);
    }

    public PhotoFragmentBinding(@Nullable android.databinding.DataBindingComponent bindingComponent,
                                @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PhotoFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class this binding observes one local field, the included empty
        // layout, which onFieldChange handles as local field 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[1]
                , (LayoutEmptyBinding) bindings[5]
                , (ImageView) bindings[3]
                , (RecyclerView) bindings[7]
                , (RecyclerView) bindings[8]
                , (RelativeLayout) bindings[6]
                , (BrandTextView) bindings[2]
                , (BrandTextView) bindings[4]
        );
        this.backImage.setTag(null);
        // Registers the included binding as a child of this one.
        setContainedBinding(this.emptyLayout);
        this.folderImage.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.previewText.setTag(null);
        this.confirmText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Only field id 0 of the included binding marks this binding dirty (bit 0x1); other ids are
     * ignored and return false.
     */
    private boolean onChangeLayoutEmpty(LayoutEmptyBinding ViewBinding, int fieldId) {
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
                setPhotoFragment((PhotoFragment) variable);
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
        // Pending work in the included binding counts as pending here too, even when this
        // binding's own flags are clear.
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
        // Invalidates the included binding as well, so its views rebind in the same pass.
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
    public void setPhotoFragment(@Nullable PhotoFragment photoFragment) {
        this.photoFragment = photoFragment;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        // Reports the change under id 36, the same id setVariable routes here, then schedules
        // executeBindings.
        notifyPropertyChanged(36);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a setter running afterwards sets its
            // bit again and requests another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // Mask 0xc is 0x4 (new listener) plus 0x8 (invalidateAll); a change reported only by the
        // empty layout sets 0x1 and skips this block.
        if ((dirtyFlags & 0xcL) != 0) {
            this.backImage.setOnClickListener(clickListener);
            this.folderImage.setOnClickListener(clickListener);
            this.previewText.setOnClickListener(clickListener);
            this.confirmText.setOnClickListener(clickListener);
        }
        // Runs the included layout's bindings after this binding's own, whatever bits were set.
        ViewDataBinding.executeBindingsOn(emptyLayout);
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        emptyLayout.setLifecycleOwner(lifecycleOwner);
    }
}
