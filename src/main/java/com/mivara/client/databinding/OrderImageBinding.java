/*
 * Binds a layout with a root LinearLayout and one ImageView, qrCode, and loads into that image
 * view the hx_url of the bound OrderModel. setOrder stores the order, sets bit 0x1 and requests a
 * rebind. executeBindings copies and clears the flags under the lock, reads the URL when the order
 * bit or the full-rebind bit is set, and hands it to ImageLoader2.loadImage.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivara.client.model.OrderModel;
import com.mivara.client.utils.ImageLoader2;

public class OrderImageBinding extends IncludeMyOrderQrCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;


    public OrderImageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, mapBindings collects only views the layout marks for binding: the root
        // in slot 0 and qrCode in slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private OrderImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the tag mapBindings used to find qrCode.
        this.qrCode.setTag(null);
        setRootTag(root);
        // initialize invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-rebind bit, so the first pass loads the image even though setOrder
            // was never called.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 38 selects the order; any other id returns false, and an object that is not an
        // OrderModel throws ClassCastException.
        if (38 == variableId) {
            setOrder((OrderModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setOrder(@Nullable OrderModel Order) {
        this.order = Order;
        synchronized (this) {
            // 0x1 marks the order as changed.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock keeps a setOrder call that arrives during
            // binding flagged for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderHxUrl = null;
        OrderModel order = this.order;
        // 0x3 covers both bits: after setOrder alone the flags are 0x1, and 0x1 & 0x3 is non-zero,
        // so the URL is read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null order leaves orderHxUrl null, and loadImage is still called with that
                // null.
                if (order != null) {
                    // read order.hx_url
                    orderHxUrl = order.hx_url;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageLoader2.loadImage(this.qrCode, orderHxUrl);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
