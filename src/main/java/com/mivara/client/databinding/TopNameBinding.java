/*
 * Binds a layout with a RelativeLayout at slot 0, three images and a StateButton, plus two views
 * found by id, all handed to FragmentPostDetailTopBinding. One click handler feeds four views.
 * setClickHandler() stores it, sets bit 0x1 and requests a rebind. executeBindings() assigns it to
 * stateButton and the three images when bit 0x1 or bit 0x2 is set. The constructor clears view
 * tags, keeps a tag on imageFirst and calls invalidateAll() before any pass.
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
import com.mivara.client.ui.widget.StateButton;

public class TopNameBinding extends FragmentPostDetailTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The two ids take slots 5 and 6; slots 0 to 4 are the views whose tags the constructor
        // sets.
        sViewsWithIds.put(R.id.rl_top_name, 5);
        sViewsWithIds.put(R.id.tv_top_name, 6);
    }

    public TopNameBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, indices 0 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized(this) {
            // The value is written before the bit is set, so the pass requested below reads the
            // new handler.
            mDirtyFlags |= 0x1L;
        }
        // 36 is the id setVariable routes here.
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 36 is handled and any other returns false; an object that is not a listener
        // throws ClassCastException.
        switch (variableId) {
            case 36 :
                setClickHandler((android.view.View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private TopNameBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Zero local fields; the slots go in the superclass parameter order, starting with the
        // StateButton at slot 4.
        super(bindingComponent, root, 0
            , (StateButton) bindings[4]
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[0]
            , (RelativeLayout) bindings[5]
            , (BrandTextView) bindings[6]
            );
        this.stateButton.setTag(null);
        // imageFirst keeps the tag "0" while the other views are cleared to null, so getTag() on
        // it returns that string.
        this.imageFirst.setTag("0");
        this.imageSecond.setTag(null);
        this.imageThird.setTag(null);
        this.layoutFirst.setTag(null);
        setRootTag(root);
        // invalidateAll() replaces the all-ones initial flags with 0x2, so the first pass sets all four
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x2 alone is enough, because the mask executeBindings() tests, 0x3, includes it.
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taken and cleared under one lock, so a handler set during the pass is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandlerStateButton = null;
        android.view.View.OnClickListener clickHandlerImageFirst = null;
        android.view.View.OnClickListener clickHandlerImageSecond = null;
        android.view.View.OnClickListener clickHandlerImageThird = null;
        android.view.View.OnClickListener clickHandler = this.clickHandler;

        // 0x1: click handler changed, 0x2: everything invalidated
        if ((dirtyFlags & 0x3L) != 0) {
            clickHandlerStateButton = clickHandler;
            clickHandlerImageFirst = clickHandler;
            clickHandlerImageSecond = clickHandler;
            clickHandlerImageThird = clickHandler;
        }
        // After setClickHandler(h) the flags are 0x1, and 0x1 & 0x3 = 0x1, so all four views get
        // h; with no bit set nothing is assigned and the current listeners stay.
        if ((dirtyFlags & 0x3L) != 0) {
            this.stateButton.setOnClickListener(clickHandlerStateButton);
            this.imageFirst.setOnClickListener(clickHandlerImageFirst);
            this.imageSecond.setOnClickListener(clickHandlerImageSecond);
            this.imageThird.setOnClickListener(clickHandlerImageThird);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
