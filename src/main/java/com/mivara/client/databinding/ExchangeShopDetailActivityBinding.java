/*
 * Exposes the views of the activity_exchange_shop_detail layout and three bindable variables that
 * the layout's expressions read: the activity, a shop detail bean and a click listener. The static
 * bind and inflate overloads route through ViewDataBinding, which instantiates the concrete
 * subclass. That subclass implements the abstract setters, so every assignment of a variable
 * passes through it. The getters here just return the stored field. All view fields are final and
 * are filled once in the constructor.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.model.MyExchangeShopDetailBean;
import com.mivara.client.ui.activity.ExchangeShopDetailActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.ColorTagView;

public abstract class ExchangeShopDetailActivityBinding extends ViewDataBinding {

    @NonNull
    public final ColorTagView tagView;
    @NonNull
    public final BrandTextView nameText;
    @NonNull
    public final ImageView shopImage;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final RelativeLayout footerLayout;
    @NonNull
    public final BrandTextView primaryText;
    @NonNull
    public final BrandTextView secondaryText;
    @NonNull
    public final BrandTextView tertiaryText;
    @NonNull
    public final BrandTextView quaternaryText;
    /**
     * Bindable variables start as null and stay null until their setter runs, so each getter may
     * return null.
     */
    @android.databinding.Bindable
    protected ExchangeShopDetailActivity activity;
    @android.databinding.Bindable
    protected MyExchangeShopDetailBean shopDetail;
    @android.databinding.Bindable
    protected View.OnClickListener clickListener;

    /**
     * The concrete binding passes the views it found while mapping the layout, in this parameter
     * order. A mismatch would swap which widget each field refers to.
     */
    protected ExchangeShopDetailActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ColorTagView tagView, BrandTextView nameText, ImageView shopImage, RecyclerView recyclerView, RelativeLayout headerLayout, RelativeLayout footerLayout, BrandTextView primaryText, BrandTextView secondaryText, BrandTextView tertiaryText, BrandTextView quaternaryText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tagView = tagView;
        this.nameText = nameText;
        this.shopImage = shopImage;
        this.recyclerView = recyclerView;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.tertiaryText = tertiaryText;
        this.quaternaryText = quaternaryText;
    }

    @Nullable
    public ExchangeShopDetailActivity getActivity() {
        return activity;
    }

    /**
     * Implemented by the concrete binding. Writing the protected field directly bypasses whatever
     * that implementation does when the value changes.
     */
    public abstract void setActivity(@Nullable ExchangeShopDetailActivity activity);

    @Nullable
    public MyExchangeShopDetailBean getShopDetail() {
        return shopDetail;
    }

    public abstract void setShopDetail(@Nullable MyExchangeShopDetailBean shopDetail);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    /**
     * Binds to an already inflated root using the library's default component.
     */
    public static ExchangeShopDetailActivityBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ExchangeShopDetailActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ExchangeShopDetailActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_exchange_shop_detail);
    }

    @NonNull
    public static ExchangeShopDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With attachToRoot false, root only supplies layout parameters and the returned binding's
     * root is not added to it. With true, the inflated layout is added to root.
     */
    @NonNull
    public static ExchangeShopDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ExchangeShopDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ExchangeShopDetailActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_exchange_shop_detail, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates without a parent, so the root view gets no container layout parameters until it is
     * added somewhere.
     */
    @Deprecated
    @NonNull
    public static ExchangeShopDetailActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ExchangeShopDetailActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_exchange_shop_detail, null, false, bindingComponent);
    }
}
