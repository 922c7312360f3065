/*
 * Binds dialog_advertisment: the root, an image, a close icon and a LinearLayout container, all
 * found by binding tags. setPresenter stores the BaseDialog, marks bit 0x1, notifies id 9 and asks
 * for a rebind. executeBindings only clears the bits, so the presenter reaches no view.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.mivara.client.R;

/**
 * Binding of dialog_advertisment. The presenter is kept for the layout; no view reads it.
 */
public class ImageDialogBindingImpl extends AdvertisementDialogBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flags: 0x1L presenter, 0x2L everything
    private long mDirtyFlags = -1L;

    public ImageDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and three tagged views. With no id table, all of them come
        // from the tags.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ImageDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1, 2 and 3 become imageView, closeIcon and container, in that order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Clears the tags mapBindings read, so that they don't show through getTag in later code.
        this.imageView.setTag(null);
        this.closeIcon.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 drops a pending presenter bit; the pass that follows is a full one
            // anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setPresenter(@Nullable com.mivara.client.dialog.BaseDialog value) {
        this.presenter = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on id 9 hear of the change before the rebind is queued.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 9:
                // A value that is not a BaseDialog throws ClassCastException rather than returning
                // false.
                setPresenter((com.mivara.client.dialog.BaseDialog) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock keeps a concurrent setPresenter from losing its bit between
            // the read and the reset.
            mDirtyFlags = 0;
        }
    }
}
