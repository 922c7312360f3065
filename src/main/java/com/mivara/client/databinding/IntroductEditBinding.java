/*
 * Binds a layout with a LinearLayout root, a ColorTagView at slot 1 and a BrandEditText with id
 * et_introduct at slot 2. It accepts two variables, a click handler under id 1 and an enabled flag
 * under id 24. Setting the handler marks bit 0x1 and queues a rebind, and executeBindings attaches
 * the handler to the ColorTagView.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.ColorTagView;

public class IntroductEditBinding extends EditIntroductionActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the edit text is looked up by id. Slot 1, the ColorTagView, is found by its binding
        // tag, which the constructor then clears.
        sViewsWithIds.put(R.id.et_introduct, 2);
    }

    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;

    public IntroductEditBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private IntroductEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives the edit text first and the tag view second.
        super(bindingComponent, root, 0, (BrandEditText) bindings[2], (ColorTagView) bindings[1]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        this.colorTagView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is this binding's invalidate-all bit. Together with handler bit 0x1 it makes up
            // the 0x5 mask checked in executeBindings.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 1 takes a click handler and id 24 a Boolean. Any other id returns false.
        if (1 == variableId) {

            setClickHandler((android.view.View.OnClickListener) variable);
        } else if (24 == variableId) {
            // The variable is cast to Boolean, so a variable of another type throws
            // ClassCastException.
            setEnabled((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnabled(@Nullable Boolean enabled) {
        this.mEnabled = enabled;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler) {
        this.mClickHandler = clickHandler;
        synchronized (this) {
            // Bit 0x1 records the handler change. The same id 1 is then reported to observers
            // before the rebind is queued.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is read and zeroed under the lock, so changes arriving during the pass mark
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final android.view.View.OnClickListener clickHandler = this.mClickHandler;

        // For example, after setClickHandler the mask holds 0x1, and 0x1 & 0x5 = 1, so the handler
        // is applied. A null handler removes the click listener.
        if ((dirtyFlags & 0x5L) != 0) {

            this.colorTagView.setOnClickListener(clickHandler);
        }
    }

}
