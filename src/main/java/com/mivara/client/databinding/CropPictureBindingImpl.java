/*
 * Concrete binding for the crop picture layout; it applies one click listener to both the left and
 * right text views. Each setter stores its value, sets a bit in mDirtyFlags under the object lock
 * and requests a rebind. executeBindings then takes a snapshot of the bits, clears them and
 * touches only the views whose bits are set. The activity variable is stored without setting any
 * bit, so on its own it never causes a rebind.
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
import com.mivara.client.ui.activity.CropPictureActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.crop.ClipImageView;

public class CropPictureBindingImpl extends CropPictureBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // clip_view is found by id and placed in slot 3 of the bindings array, while slots 0 to 2
        // are filled from view tags.
        sViewsWithIds.put(R.id.clip_view, 3);
    }

    // views
    @NonNull
    private final RelativeLayout root;

    public CropPictureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 4 slots: the root at 0, the two text views at 1 and 2, and the
        // clip view at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CropPictureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (BrandTextView) bindings[1]
            , (BrandTextView) bindings[2]
            , (ClipImageView) bindings[3]
            );
        // The tags that mapBindings used to find these views are cleared, so they do not stay on
        // the views.
        this.leftText.setTag(null);
        this.rightText.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Starting from the rebind-all bit makes the first pass apply the listener even if
        // setClickListener is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x4 is the rebind-all bit. executeBindings tests the mask 0x6, which includes it, so
            // invalidating always reapplies the current listener.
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
        // Only variable ids 9 and 36 are accepted; any other id returns false. A value of the
        // wrong type for an accepted id throws ClassCastException at the cast.
        if (9 == variableId) {
            setActivity((CropPictureActivity) variable);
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
    public void setActivity(@Nullable CropPictureActivity Activity) {
        // No dirty bit is set and no change is notified, so a new activity alone schedules
        // nothing.
        this.activity = Activity;
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared inside the same lock, so a setter running during
            // this pass sets a fresh bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;
        // The mask 0x6 is 0x2 (listener) or 0x4 (rebind all). For example, after setClickListener
        // the flags are 0x2, and 0x2 & 0x6 = 2, so both views get the listener.
        if ((dirtyFlags & 0x6L) != 0) {
            this.leftText.setOnClickListener(clickListener);
            this.rightText.setOnClickListener(clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This layout observes no fields, so no change is ever reported.
        return false;
    }

    // dirty flag: 0x2L clickListener, 0x4L rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
