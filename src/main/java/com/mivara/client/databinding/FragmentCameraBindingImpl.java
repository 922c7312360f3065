/*
 * Binds the camera fragment layout and routes one click listener to seven of its controls. Ten
 * child views fill slots 1 to 10 of an eleven-slot array, with the root RelativeLayout in slot 0;
 * only slots 8 to 10 are mapped by id here. Setting the listener raises flag 0x2 and requests a
 * rebind. executeBindings then snapshots and clears the flags, and assigns the listener to every
 * clickable control when 0x2 or the full-rebind flag 0x4 is set. The CameraFragment variable is
 * stored but drives no view.
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.mivara.client.R;
import com.mivara.client.ui.fragment.CameraFragment;
import com.mivara.client.ui.widget.ColorTagView;
import com.mivara.client.ui.widget.StateButton;
import com.mivara.media.ffmpeg.widget.CameraView;

public class FragmentCameraBindingImpl extends FragmentCameraBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots start at 8 because slots 1 to 7 hold the seven controls that later get the click
        // listener, and this id map does not list them.
        sViewsWithIds.put(R.id.focus_index, 8);
        sViewsWithIds.put(R.id.img, 9);
        sViewsWithIds.put(R.id.progress, 10);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentCameraBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots hold the root at 0 plus views 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentCameraBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the FragmentCameraBinding constructor, not slot order. For
        // example, previewImage is slot 3 while cameraView is slot 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[2]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (ImageView) bindings[7]
            , (CameraView) bindings[1]
            , (ColorTagView) bindings[8]
            , (ImageView) bindings[9]
            , (ProgressBar) bindings[10]
            , (StateButton) bindings[6]
            );
        // These fields are assigned by the superclass constructor, so clearing their tags must
        // come after super returns.
        this.previewImage.setTag(null);
        this.flashIcon.setTag(null);
        this.switchIcon.setTag(null);
        this.galleryIcon.setTag(null);
        this.closeIcon.setTag(null);
        this.cameraView.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.captureButton.setTag(null);
        setRootTag(root);
        // The flags become 0x4 here, so the first pass takes the listener branch and assigns the
        // still-null listener to all seven controls.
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 28 and 36 are accepted, and any other id returns false. A value of the wrong
        // type for either throws ClassCastException instead.
        if (28 == variableId) {
            setCameraFragment((CameraFragment) variable);
        }
        else if (36 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCameraFragment(@Nullable CameraFragment MData) {
        // cameraFragment is only stored: no flag is set and no rebind is requested, because no
        // view reads it.
        this.cameraFragment = MData;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener OnClickListener) {
        this.clickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // The flag is raised before observers of variable id 36 are told and the rebind is
        // scheduled, so the scheduled pass sees it.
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
            // Copying and zeroing the flags under the lock means a listener set while this pass
            // runs raises a fresh flag and triggers another pass, so the change is not dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read once into a local, so all seven controls get the same listener even if
        // it changes during the pass.
        View.OnClickListener onClickListener = clickListener;

        // 0x6 is the listener flag 0x2 combined with the full-rebind flag 0x4. For example, after
        // setClickListener the flags are 0x2, and 0x2 & 0x6 is nonzero, so all seven controls
        // get the listener. A null listener is passed through as-is.
        if ((dirtyFlags & 0x6L) != 0) {
            this.previewImage.setOnClickListener(onClickListener);
            this.flashIcon.setOnClickListener(onClickListener);
            this.switchIcon.setOnClickListener(onClickListener);
            this.galleryIcon.setOnClickListener(onClickListener);
            this.closeIcon.setOnClickListener(onClickListener);
            this.cameraView.setOnClickListener(onClickListener);
            this.captureButton.setOnClickListener(onClickListener);
        }
    }
    // dirty flag values
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): mData
        flag 1 (0x2L): onClickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
