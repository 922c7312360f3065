/*
 * Wires the camera capture layout's ten child views into the typed fields of
 * PublicCameraLayoutBinding. A static table gives each view id a slot, and mapBindings fills
 * eleven slots from the inflated tree, with the ConstraintLayout root in slot 0. The private
 * constructor then casts each slot into the base fields. No variables are bound, so the dirty flag
 * only moves from 0x1 after invalidateAll to 0 after executeBindings.
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivara.client.R;

public class PublicCameraLayoutBindingImpl extends PublicCameraLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers must stay in step with the casts below. For example, preview_view is slot 1
        // and is cast to PreviewView, and focus_view is slot 3 and is cast to FocusView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview_view, 1);
        sViewsWithIds.put(R.id.img_photo, 2);
        sViewsWithIds.put(R.id.focus_view, 3);
        sViewsWithIds.put(R.id.view_bottom_bg, 4);
        sViewsWithIds.put(R.id.btn_camera_record, 5);
        sViewsWithIds.put(R.id.iv_camera_sure, 6);
        sViewsWithIds.put(R.id.iv_camera_cancel, 7);
        sViewsWithIds.put(R.id.iv_camera_back, 8);
        sViewsWithIds.put(R.id.iv_camera_change, 9);
        sViewsWithIds.put(R.id.iv_camera_flash, 10);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public PublicCameraLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PublicCameraLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot for its parameter; for example, ivCameraBack takes slot 8,
        // filled from iv_camera_back. A slot holding a different view type would throw
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (com.mivara.client.ui.widget.StateButton) bindings[5]
            , (com.mivara.client.utils.camera.FocusView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (androidx.camera.view.PreviewView) bindings[1]
            , (android.view.View) bindings[4]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 with 0x1 and schedules the first rebind, so hasPendingBindings
        // reports true until that rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
