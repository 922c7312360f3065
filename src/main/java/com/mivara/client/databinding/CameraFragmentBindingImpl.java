/*
 * Binds the camera screen's views and gives one shared click listener to seven of them. The public
 * constructor gathers the inflated views into an 11-slot array, passes them to the parent binding
 * and queues a first bind through invalidateAll. Setters store a value and set bits in mDirtyFlags
 * while holding the instance lock. executeBindings later takes and clears those bits, and it
 * applies the listener only when one of the bits it tests was set.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.mivara.client.R;

public class CameraFragmentBindingImpl extends FragmentCameraBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 8 to 10 are filled by looking up these resource ids. Slots 0 to 7 hold the views
        // whose tags the constructor clears below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.focus_index, 8);
        sViewsWithIds.put(R.id.img, 9);
        sViewsWithIds.put(R.id.progress, 10);
    }
    // views
    @NonNull
    private final RelativeLayout rootLayout;

    public CameraFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns an 11-element array indexed as described above.
        // The private constructor casts each slot to the type the parent expects, so a view whose
        // type in the layout no longer matches fails here with a ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CameraFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (com.mivara.media.ffmpeg.widget.CameraView) bindings[1]
            , (com.mivara.client.ui.widget.ColorTagView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ProgressBar) bindings[10]
            , (com.mivara.client.ui.widget.StateButton) bindings[6]
            );
        // Clearing the tag removes the marker the binding library used to find the view, which
        // leaves getTag free for other code.
        this.previewImage.setTag(null);
        this.flashIcon.setTag(null);
        this.switchIcon.setTag(null);
        this.galleryIcon.setTag(null);
        this.closeIcon.setTag(null);
        this.cameraView.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.captureButton.setTag(null);
        // Links this binding to root so that looking up the binding from the view returns this
        // instance. invalidateAll must come after it so that the first pass sets the listeners.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit. executeBindings tests mask 0x6, so after this call
                // 0x4 & 0x6 = 0x4 and every listener is set again.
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
        // Any other id falls to the else branch and returns false, which tells the caller this
        // layout did not take the variable.
        if (28 == variableId) {
            setCameraFragment((com.mivara.client.ui.fragment.CameraFragment) variable);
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
    public void setCameraFragment(@Nullable com.mivara.client.ui.fragment.CameraFragment CameraFragment) {
        this.cameraFragment = CameraFragment;
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // OR keeps any bit left by an invalidateAll that has not been processed yet. Since 0x2
            // & 0x6 = 0x2, the next pass assigns the listener again.
            mDirtyFlags |= 0x2L;
        }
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
            // Reading and zeroing the flags under the lock means a setter that runs during the
            // bind sets new bits for the next pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the field once into a local gives all seven views the same listener, even if the
        // field changes during the pass.
        android.view.View.OnClickListener clickListener = this.clickListener;

        if ((dirtyFlags & 0x6L) != 0) {
            // When clickListener is null, each call removes whatever listener the view had before.
            this.previewImage.setOnClickListener(clickListener);
            this.flashIcon.setOnClickListener(clickListener);
            this.switchIcon.setOnClickListener(clickListener);
            this.galleryIcon.setOnClickListener(clickListener);
            this.closeIcon.setOnClickListener(clickListener);
            this.cameraView.setOnClickListener(clickListener);
            this.captureButton.setOnClickListener(clickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
