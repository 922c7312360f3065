/*
 * Concrete binding for a small RelativeLayout that shows an order's return message in one text
 * view. setOrder, or setVariable with the matching id, stores the OrderModel, sets dirty bit 0x1
 * and requests a rebind. invalidateAll sets bit 0x2 instead. executeBindings then reads
 * order.express, asks the order for getReturnMsg of that value and writes the result into
 * textView2.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.mivara.client.R;

public class OrderReturnBindingImpl extends IncludeMyOrderExpressNumberBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the copy view is found by id, in slot 2. Slot 1 is the text view driven by the
     * expression and slot 0 is the root, hence the array size of 3.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tv_copy, 2);
    }
    private final RelativeLayout rootLayout;
    /**
     * Bit 0x1 marks a changed order and bit 0x2 a full invalidation. The initial -1 sets both
     * until the constructor's invalidateAll replaces the value with 0x2.
     */
    private long dirtyFlags = -1;


    public OrderReturnBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }

    private OrderReturnBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.mivara.client.ui.widget.BrandTextView) bindings[2]
                , (com.mivara.client.ui.widget.BrandTextView) bindings[1]
                );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 38 is the same id that setOrder notifies. Any other id returns false.
            if (38 == variableId) {
                setOrder((com.mivara.client.model.OrderModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setOrder(@Nullable com.mivara.client.model.OrderModel Order) {
        this.order = Order;
        synchronized(this) {
            dirtyFlags |= 0x1L;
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
        // The flags are taken and cleared under the lock, so changes that arrive mid-pass schedule
        // another rebind rather than being wiped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.mivara.client.model.OrderModel order = this.order;
        java.lang.String orderOrderReturnMsgOrderExpress = null;
        java.lang.String orderExpress = null;

        // Either bit triggers the refresh. With a null order both strings stay null and the text
        // view is set to null. Otherwise the express value is passed to getReturnMsg.
        if ((dirtyFlags & 0x3L) != 0) {



                if (order != null) {
                    // read order.express
                    orderExpress = order.express;
                }


                if (order != null) {
                    // read order.getReturnMsg(order.express)
                    orderOrderReturnMsgOrderExpress = order.getReturnMsg(orderExpress);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, orderOrderReturnMsgOrderExpress);
        }
    }
}
