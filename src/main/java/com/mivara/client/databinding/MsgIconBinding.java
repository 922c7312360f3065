/*
 * Wires a click listener onto the root of a small layout holding an icon and a number label. The
 * root is slot 0 and is passed to the base class as relativeLayout, so no separate root field is
 * kept. Setting the listener marks bit 0x1 and schedules a rebind. executeBindings installs the
 * listener on the root when that bit or the full-rebind bit 0x2 is set.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;

public class MsgIconBinding extends ActivityMessageNumBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();
    static {
        viewIdMap.put(R.id.msg_icon, 1);
        viewIdMap.put(R.id.msg_num, 2);
    }
    // 0x1: click listener changed, 0x2: full rebind
    private long mDirtyFlags = -1L;

    public MsgIconBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIdMap));
    }
    private MsgIconBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (BrandTextView) bindings[2]
            , (RelativeLayout) bindings[0]
            );
        // Only the root carries a binding tag, and it is cleared after mapping.
        this.relativeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 36 is the only id accepted.
        if (36 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            // Here the listener owns bit 0x1 and full rebind owns 0x2, so the mask in
            // executeBindings is 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;

        // E.g. after a new listener the flags are 0x1, and 0x1 & 0x3 is non-zero, so the root
        // receives the listener and the whole layout responds as one click target.
        if ((dirtyFlags & 0x3L) != 0) {

            this.relativeLayout.setOnClickListener(clickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
