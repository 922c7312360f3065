/*
 * Binds a refund-request screen that embeds an included order-detail layout: it passes an order
 * model down to that layout and a click listener to a button. The included binding is registered
 * as a contained binding, so its changes come back through onFieldChange and onIncludeChange as
 * bit 0x1. invalidateAll, hasPendingBindings, executeBindings and setLifecycleOwner also act on
 * the included binding. Setters mark their bit and request a rebind. executeBindings forwards the
 * model, sets the listener, then runs the included binding's pending work in the same pass.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.StateButton;

public class OrderRequestBinding extends ActivityRequestRefundBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(4);
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        // Declares the included order-detail layout inside the root (slot 0) and stores its
        // binding in slot 2.
        includes.setIncludes(0, new String[]{"include_order_detail"}, new int[]{2}, new int[]{R.layout.include_order_detail});
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.et_request, 3);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    // 0x1: included layout changed, 0x2: order model, 0x4: click listener, 0x8: full rebind
    private long mDirtyFlags = -1L;

    public OrderRequestBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIdMap));
    }
    private OrderRequestBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 tells the base class this binding observes one local field, the included binding
        // with local id 0.
        super(bindingComponent, root, 1
            , (BrandEditText) bindings[3]
            , (IncludeOrderDetailBinding) bindings[2]
            , (StateButton) bindings[1]
            );
        // Registers the included binding, so changes it reports arrive at onFieldChange with local
        // field id 0.
        setContainedBinding(this.includedBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.stateButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so a full rebind here also redraws the embedded
        // layout.
        includedBinding.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work queued only in the included binding still counts as pending for this one.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 38 routes to the order model and 36 to the listener; other ids return false.
        if (38 == variableId) {
            setOrderModel((com.mivara.client.model.OrderModel) variable);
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the included binding registered in the constructor; no other local
            // id is observed.
            case 0 :
                return onIncludeChange((IncludeOrderDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onIncludeChange(IncludeOrderDetailBinding Include, int fieldId) {
        // field id 0 stands for any property of the included binding
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change was handled and a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setOrderModel(@Nullable com.mivara.client.model.OrderModel OrderModel) {
        this.orderModel = OrderModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mivara.client.model.OrderModel orderModel = this.orderModel;
        android.view.View.OnClickListener clickListener = this.clickListener;

        // 0xa is the order-model bit 0x2 or the full-rebind bit 0x8; e.g. the first pass after
        // construction (0x8) forwards whatever model is current.
        if ((dirtyFlags & 0xaL) != 0) {

            this.includedBinding.setOrder(orderModel);
        }
        // 0xc is the listener bit 0x4 or the full-rebind bit 0x8.
        if ((dirtyFlags & 0xcL) != 0) {

            this.stateButton.setOnClickListener(clickListener);
        }
        // Runs after setOrder, so the included layout applies the new model in this same pass
        // instead of waiting for its own scheduled rebind.
        ViewDataBinding.executeBindingsOn(this.includedBinding);
    }
    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included binding uses the same lifecycle owner as this one.
        this.includedBinding.setLifecycleOwner(lifecycleOwner);
    }
}
