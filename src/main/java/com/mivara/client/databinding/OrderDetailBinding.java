/*
 * Gives typed access to the views of the activity_order_detail layout, three of which are bindings
 * of included layouts, and declares three bindable variables: an address, a click listener and an
 * order model. A concrete subclass implements the setters, and the getters only read the protected
 * fields, so each returns null until its setter stores a value. Instances come from the inflate
 * overloads, which inflate the layout, or from bind, which wraps an existing view; overloads
 * without a component pass DataBindingUtil's default component to those that take one.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.model.Address;
import com.mivara.client.model.OrderModel;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.StateButton;

public abstract class OrderDetailBinding extends ViewDataBinding {
    /**
     * Null until a subclass's setAddress assigns it.
     */
    @android.databinding.Bindable
    protected Address address;
    /**
     * May be null; how it reaches the buttons depends on the subclass's bindings.
     */
    @android.databinding.Bindable
    protected android.view.View.OnClickListener clickListener;
    /**
     * Returned by getOrderModel exactly as the subclass stored it.
     */
    @android.databinding.Bindable
    protected OrderModel orderModel;

    /**
     * The first three parameters are binding objects for included layouts, not views; their own
     * views are reached through them. The remaining views are stored as the subclass located them.
     */
    protected OrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        IncludeMyOrderExpressNumberBinding includeAddress,
        IncludeMyOrderQrCodeBinding includeOrder, IncludeOrderDetailBinding includeFooter,
        LinearLayout linearLayout1, LinearLayout linearLayout2, RelativeLayout relativeLayout,
        StateButton stateButton1, StateButton stateButton2, StateButton stateButton3,
        BrandTextView textView1, BrandTextView textView2, BrandTextView textView3,
        BrandTextView textView4, BrandTextView textView5, View view1, View view2, View view3,
        View view4) {
        super(_bindingComponent, _root, _localFieldCount);
        this.includeAddress = includeAddress;
        this.includeOrder = includeOrder;
        this.includeFooter = includeFooter;
        this.linearLayout1 = linearLayout1;
        this.linearLayout2 = linearLayout2;
        this.relativeLayout = relativeLayout;
        this.stateButton1 = stateButton1;
        this.stateButton2 = stateButton2;
        this.stateButton3 = stateButton3;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }
    @NonNull
    public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so every inflate path reaches inflateInternal with
        // activity_order_detail.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Attaches the inflated tree to root only when attachToRoot is true; the cast throws
        // ClassCastException unless this layout maps to a subclass of this type.
        return (OrderDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static OrderDetailBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent and false return a root that has no parent, so no parent layout params are
        // applied.
        return (OrderDetailBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_order_detail, null, false, bindingComponent);
    }
    public static OrderDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static OrderDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Builds or finds the binding for a view already inflated from activity_order_detail,
        // under the same cast precondition.
        return (OrderDetailBinding)bind(bindingComponent, view, R.layout.activity_order_detail);
    }
    /**
     * Abstract so the subclass can record the change for a rebind as well as store the field.
     */
    public abstract void setAddress(@Nullable Address address);
    @Nullable
    public Address getAddress() {
        return address;
    }
    /**
     * Accepts null, which clears the stored listener.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }
    /**
     * Abstract like the other setters; getOrderModel reads back only what this stores.
     */
    public abstract void setOrderModel(@Nullable OrderModel orderModel);
    @Nullable
    public OrderModel getOrderModel() {
        return orderModel;
    }
    /**
     * The field types show which included binding is which, whatever their names suggest.
     */
    @NonNull
    public final IncludeMyOrderExpressNumberBinding includeAddress;
    @NonNull
    public final IncludeMyOrderQrCodeBinding includeOrder;
    @NonNull
    public final IncludeOrderDetailBinding includeFooter;
    @NonNull
    public final LinearLayout linearLayout1;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final StateButton stateButton1;
    @NonNull
    public final StateButton stateButton2;
    @NonNull
    public final StateButton stateButton3;
    @NonNull
    public final BrandTextView textView1;
    @NonNull
    public final BrandTextView textView2;
    @NonNull
    public final BrandTextView textView3;
    @NonNull
    public final BrandTextView textView4;
    @NonNull
    public final BrandTextView textView5;
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;
    @NonNull
    public final View view3;
    @NonNull
    public final View view4;
}
