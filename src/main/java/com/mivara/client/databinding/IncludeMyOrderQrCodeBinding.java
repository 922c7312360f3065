/*
 * Binding for the include_my_order_qr_code layout, which holds one ImageView and a bindable
 * OrderModel. setOrder is abstract, so a subclass stores the order and decides how the image is
 * bound from it. Static inflate and bindView overloads without a component argument use the
 * default component and delegate to the deprecated ones, which cast the result of inflateInternal
 * or bind to this type.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivara.client.R;
import com.mivara.client.model.OrderModel;

public abstract class IncludeMyOrderQrCodeBinding extends ViewDataBinding {
    @NonNull
    public final ImageView qrCode;

    /**
     * Null until setOrder stores a value, so a layout expression that reads from it has to cope
     * with a missing order.
     */
    @android.databinding.Bindable
    protected OrderModel order;

    /**
     * Only the image view is passed in; order starts as null.
     */
    protected IncludeMyOrderQrCodeBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView qrCode
    ) {
        super(bindingComponent, root, localFieldCount);
        this.qrCode = qrCode;
    }

    public abstract void setOrder(@Nullable OrderModel order);

    @Nullable
    public OrderModel getOrder() {
        return order;
    }

    @NonNull
    public static IncludeMyOrderQrCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static IncludeMyOrderQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static IncludeMyOrderQrCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate path ends here; bindingComponent may be null.
        return (IncludeMyOrderQrCodeBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.include_my_order_qr_code, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static IncludeMyOrderQrCodeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (IncludeMyOrderQrCodeBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.include_my_order_qr_code, null, false, bindingComponent);
    }

    /**
     * The view must be the root of an include_my_order_qr_code view tree.
     */
    public static IncludeMyOrderQrCodeBinding bindView(@NonNull View view) {
        return bindView(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IncludeMyOrderQrCodeBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // The binding class comes from the layout id, and the cast assumes it is this one.
        return (IncludeMyOrderQrCodeBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.include_my_order_qr_code);
    }
}
