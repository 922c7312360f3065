/*
 * Abstract binding for the payment layout. It holds eight views: an icon, the pay layout, a
 * StateButton, five BrandTextViews for amount, title, price, fee and tip, and a bindable click
 * listener. The constructor stores the views as final fields. The listener is stored by the
 * subclass's setListener, and callers read it back with getListener. Every static inflate overload
 * reaches ViewDataBinding.inflateInternal with R.layout.activity_payment. The two bind overloads
 * wrap a view that is already inflated, and all of them cast the library's result to this type.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class PaymentBinding extends android.databinding.ViewDataBinding {
    /**
     * getListener returns this as stored by the subclass, and it is null until setListener runs.
     */
    @Bindable protected View.OnClickListener mListener;
    protected PaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , RelativeLayout payLayout
        , com.mivara.client.ui.widget.StateButton payButton
        , com.mivara.client.ui.widget.BrandTextView amountView
        , com.mivara.client.ui.widget.BrandTextView titleView
        , com.mivara.client.ui.widget.BrandTextView priceView
        , BrandTextView feeView
        , BrandTextView tipView
        ) {
        // Runs before the views are assigned, since the base class needs the root and the
        // observable field count first.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.payLayout = payLayout;
        // payButton is a StateButton, not a plain Button, so code that changes its state should
        // use the StateButton type.
        this.payButton = payButton;
        this.amountView = amountView;
        this.titleView = titleView;
        // priceView, feeView and tipView are separate text views, and a caller showing a total
        // updates each of them on its own.
        this.priceView = priceView;
        this.feeView = feeView;
        this.tipView = tipView;

    }

    public abstract void setListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }
    @NonNull
    public final android.widget.ImageView iconView;
    @NonNull
    public final android.widget.RelativeLayout payLayout;
    @NonNull
    public final com.mivara.client.ui.widget.StateButton payButton;
    @NonNull
    public final com.mivara.client.ui.widget.BrandTextView amountView;
    @NonNull
    public final com.mivara.client.ui.widget.BrandTextView titleView;
    @NonNull
    public final com.mivara.client.ui.widget.BrandTextView priceView;
    @NonNull
    public final com.mivara.client.ui.widget.BrandTextView feeView;
    @NonNull
    public final com.mivara.client.ui.widget.BrandTextView tipView;

    @NonNull
    public static PaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component, which may be null, to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses a null parent and attachToRoot false, so the caller must attach the returned root.
        return (PaymentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_payment, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static PaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (PaymentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_payment, root, attachToRoot, bindingComponent);
    }
    public static PaymentBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_payment layout, or the cast in the
        // overload below fails.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static PaymentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PaymentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_payment);
    }
}
