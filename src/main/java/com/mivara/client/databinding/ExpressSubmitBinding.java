/*
 * Puts one click listener on three views of a return-logistics form with twelve tracked slots.
 * setVariable routes variable ids 4, 38 and 36 to setters; only setClickListener sets a dirty bit
 * (0x4) and requests a rebind, while the address and order setters just store their value.
 * executeBindings runs its update when the listener bit or the full-rebind bit 0x8 is set and
 * hands the same listener to all three views.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.model.Address;
import com.mivara.client.model.OrderModel;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.StateButton;

public class ExpressSubmitBinding extends ReturnLogisticsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Indices 4 to 11 hold views without expressions and must match the casts passed to the
        // superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view1, 4);
        sViewsWithIds.put(R.id.tv_courier_company, 5);
        sViewsWithIds.put(R.id.view2, 6);
        sViewsWithIds.put(R.id.tv_courier_number, 7);
        sViewsWithIds.put(R.id.et_courier_number, 8);
        sViewsWithIds.put(R.id.view3, 9);
        sViewsWithIds.put(R.id.img_video_tb, 10);
        sViewsWithIds.put(R.id.pic_layout, 11);
    }

    // views
    @NonNull
    private final LinearLayout rootView;

    // runtime
    private long mDirtyFlags = -1L;

    public ExpressSubmitBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots: 0 is the root, 1 to 3 are the views that get the listener, and 4 to 11
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ExpressSubmitBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BrandEditText) bindings[8]
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[2]
                , (RecyclerView) bindings[11]
                , (StateButton) bindings[3]
                , (BrandTextView) bindings[5]
                , (BrandTextView) bindings[7]
                , (View) bindings[4]
                , (View) bindings[6]
                , (View) bindings[9]
        );
        // Only the root and the three listener targets have their tags cleared.
        this.contentLayout.setTag(null);
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        this.footerLayout.setTag(null);
        this.submitButton.setTag(null);
        setRootTag(root);
        // The first pass applies the listener, still null at this point, to the three views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the initial -1, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 forces the listener onto the views again even when it has not changed.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An id not in this chain returns false; a value of the wrong class for its id fails the
        // cast.
        if (4 == variableId) {
            setAddress((Address) variable);
        } else if (38 == variableId) {
            setOrderModel((OrderModel) variable);
        } else if (36 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setAddress(@Nullable Address Address) {
        // Stored only: no dirty bit or rebind follows, and executeBindings reads neither address
        // nor orderModel, so setting them or the order model changes no view.
        this.address = Address;

    }

    @Override
    public void setOrderModel(@Nullable OrderModel OrderModel) {
        this.orderModel = OrderModel;

    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // 0x4 is the listener bit tested by the 0xc mask in executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock lets a setter that runs during this pass set new bits for a
            // later pass.
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = this.clickListener;

        // 0xc is 0x4|0x8; a null listener here clears the click listener on all three views.
        if ((dirtyFlags & 0xcL) != 0) {
            this.contentLayout.setOnClickListener(clickListener);
            this.footerLayout.setOnClickListener(clickListener);
            this.submitButton.setOnClickListener(clickListener);
        }
    }

    /* flag mapping
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
