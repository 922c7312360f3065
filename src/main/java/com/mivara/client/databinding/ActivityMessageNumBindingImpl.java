/*
 * Wires one click listener onto the root RelativeLayout of a layout that also holds an icon and a
 * number text. The constructor maps the view tree into a three-slot array, passes the typed views
 * to the superclass, then marks everything dirty so the first rebind runs. Setting the listener
 * (directly, through setClickListener, or through setVariable) stores it, raises dirty bit 0x1 and
 * requests a rebind. executeBindings later takes and clears the flags under the object lock and
 * installs the stored listener on the root view.
 */
package com.mivara.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.databinding.ViewDataBinding;

import com.mivara.client.R;

public class ActivityMessageNumBindingImpl extends ActivityMessageNumBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the casts in the private constructor: 1 is the ImageView
        // and 2 the BrandTextView; slot 0, cast to RelativeLayout, has no entry in this table.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.msg_icon, 1);
        sViewsWithIds.put(R.id.msg_num, 2);
    }

    public ActivityMessageNumBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the bindings array so that indexes 0 to 2 exist.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityMessageNumBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            );
        this.relativeLayout.setTag(null);
        setRootTag(root);
        // Runs a full invalidate so the first executeBindings installs a listener, a null one if
        // none has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing because 0x2 stands for a full refresh; executeBindings
                // tests the mask 0x3, so either bit alone is enough to reinstall the listener.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a listener change or a full invalidate that executeBindings has
            // not applied yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the same id setOnClickListener passes to notifyPropertyChanged; any other id
        // returns false and changes nothing, and a value that is not an OnClickListener throws
        // ClassCastException.
        if (36 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        // Stores into the inherited clickListener field, which executeBindings reads on the next
        // pass.
        this.clickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        // Delegates so both setter names follow the same dirty-flag and rebind path.
        setOnClickListener(clickListener);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the constructor passes a local field count of 0), so
        // no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = clickListener;

        // Trace: after setOnClickListener the flags are 0x1, and 0x1 & 0x3 is non-zero, so the
        // listener is installed; after invalidateAll they are 0x2, with the same result; a null
        // listener is passed to the view as is.
        if ((dirtyFlags & 0x3L) != 0) {
            this.relativeLayout.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
