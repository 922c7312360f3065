/*
 * Fills PublicRecordVideoLayoutBinding's fields from an inflated video recording layout.
 * mapBindings walks the tree into eleven slots: slot 0 for the ConstraintLayout root and slots 1
 * to 10 from the id table. The private constructor casts each slot into the matching base field.
 * With no variables or observed fields, the binding cycle only moves the dirty flag between 0x1
 * and 0.
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivara.client.R;

public class PublicRecordVideoLayoutBindingImpl extends PublicRecordVideoLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten ids plus the root slot give the eleven slots passed to mapBindings. Adding a view
        // here also needs that count raised.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview_view, 1);
        sViewsWithIds.put(R.id.video_view, 2);
        sViewsWithIds.put(R.id.progress_view, 3);
        sViewsWithIds.put(R.id.focus_view, 4);
        sViewsWithIds.put(R.id.view_bottom_bg, 5);
        sViewsWithIds.put(R.id.btn_camera_record, 6);
        sViewsWithIds.put(R.id.iv_camera_sure, 7);
        sViewsWithIds.put(R.id.iv_camera_cancel, 8);
        sViewsWithIds.put(R.id.iv_camera_back, 9);
        sViewsWithIds.put(R.id.iv_camera_change, 10);
    }
    @NonNull
    private final android.support.constraint.ConstraintLayout rootLayout;
    private long mDirtyFlags = -1L;

    public PublicRecordVideoLayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PublicRecordVideoLayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in base-constructor order. For example, btn_camera_record from slot 6
        // comes first, video_view from slot 2 goes into videoView, and progress_view from slot 3
        // goes into progressView.
        super(bindingComponent, root, 0
            , (com.mivara.client.ui.widget.StateButton) bindings[6]
            , (com.mivara.client.utils.camera.FocusView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (androidx.camera.view.PreviewView) bindings[1]
            , (com.mivara.client.utils.camera.ProgressView) bindings[3]
            , (android.widget.VideoView) bindings[2]
            , (android.view.View) bindings[5]
            );
        this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
        // Slot 0 was located by its binding tag, which is cleared once the reference is held.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit this layout uses.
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
        // There is nothing to apply, so a rebind just clears the flag and hasPendingBindings turns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
