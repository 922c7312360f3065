/*
 * Maps dialog_camera_progress onto its spinning ImageView and message TextView, found by id. It
 * has no variables, so its only state is the dirty flag, which the constructor sets and
 * executeBindings clears.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.client.R;

/**
 * Binding of dialog_camera_progress (CameraProgressDialog): the spinning image and the message under it.
 */
public class DialogCameraProgressBinding extends ViewDataBinding {
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slot 0 is the root, so the two id'd views take slots 1 and 2.
        sViewsWithIds.put(R.id.load_view, 1);
        sViewsWithIds.put(R.id.tv_loading, 2);
    }
    @NonNull
    public final ImageView loadView;
    @NonNull
    public final TextView tvLoading;
    // dirty flags: none, 0x1L everything
    private long mDirtyFlags = -1L;

    public DialogCameraProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private DialogCameraProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The casts match the view types that the layout ids are expected to carry; a different
        // type in the layout would throw here.
        this.loadView = (ImageView) bindings[1];
        this.tvLoading = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to write to views; clearing the flag ends the pending state.
            mDirtyFlags = 0;
        }
    }
}
