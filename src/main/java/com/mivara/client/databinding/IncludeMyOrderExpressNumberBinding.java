/*
 * Connects the include_my_order_express_number layout to two text views and one layout variable
 * that holds an OrderModel. Callers obtain an instance through the static factories, which all
 * resolve to base ViewDataBinding calls with this layout id. They then hand an order to setOrder,
 * and getOrder returns the stored field unchanged.
 */
package com.mivara.client.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivara.client.R;
import com.mivara.client.model.OrderModel;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class IncludeMyOrderExpressNumberBinding extends ViewDataBinding {
    @NonNull
    public final BrandTextView textView1;
    @NonNull
    public final BrandTextView textView2;
    @Bindable
    protected OrderModel order;
    /**
     * Only the two text views are taken as arguments; order is not a constructor parameter and has
     * to be supplied afterwards.
     */
    protected IncludeMyOrderExpressNumberBinding(Object _bindingComponent, View _root, int _localFieldCount, BrandTextView textView1, BrandTextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView1 = textView1;
        this.textView2 = textView2;
    }
    /**
     * Abstract, so its body comes from the concrete instance returned by the factories. The
     * annotation accepts null.
     */
    public abstract void setOrder(@Nullable OrderModel order);
    @Nullable
    public OrderModel getOrder() {
        return order;
    }
    @NonNull
    public static IncludeMyOrderExpressNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes DataBindingUtil's default component, which stays null unless one was set, on to
        // the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IncludeMyOrderExpressNumberBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as calling inflate with a null root and attachToRoot false, plus the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static IncludeMyOrderExpressNumberBinding inflate(@NonNull LayoutInflater inflater,
                                                             @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot true adds the new view to root. Otherwise root, if non-null, only provides
        // layout params.
        return (IncludeMyOrderExpressNumberBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_my_order_express_number, root, attachToRoot, component); 
 }
 @Deprecated
 @NonNull
 public static IncludeMyOrderExpressNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
 // Fixes root to null and attachToRoot to false. Marked @Deprecated like the other overloads that
 // take a component.
 return (IncludeMyOrderExpressNumberBinding)ViewDataBinding.inflateInternal(inflater, R.layout.include_my_order_express_number, null, false, component); 
 }
 public static IncludeMyOrderExpressNumberBinding bind(@NonNull View view){
        // Binds a view that was already inflated instead of creating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static IncludeMyOrderExpressNumberBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is valid only when view came from include_my_order_express_number.
        return (IncludeMyOrderExpressNumberBinding)bind(component, view, R.layout.include_my_order_express_number);
    }
}
