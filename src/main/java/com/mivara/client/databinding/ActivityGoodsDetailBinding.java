/*
 * Exposes the three text views and the pager of the activity_goods_detail layout as final fields,
 * plus two bindable values: a click listener and the GoodsDetailActivity the layout reads from.
 * Callers get an instance from an inflate overload, which builds a fresh view tree, or from bind,
 * which wraps an existing root. Each path passes R.layout.activity_goods_detail, with either an
 * explicit component or DataBindingUtil.getDefaultComponent(). Both bindable fields begin null and
 * change only through their abstract setters.
 */
package com.mivara.client.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivara.client.R;
import com.mivara.client.ui.activity.GoodsDetailActivity;
import com.mivara.client.ui.widget.BrandTextView;

/**
 * Binding for the {@code activity_goods_detail} layout.
 */
public abstract class ActivityGoodsDetailBinding extends ViewDataBinding {
    @NonNull
    public final BrandTextView firstText;
    @NonNull
    public final BrandTextView secondText;
    @NonNull
    public final BrandTextView thirdText;
    @NonNull
    public final ViewPager pager;
    @Bindable
    protected android.view.View.OnClickListener clickHandler;
    /**
     * This is a strong reference: while the binding is reachable, so is the activity stored here,
     * until setActivity(null) replaces it.
     */
    @Bindable
    protected GoodsDetailActivity activity;

    protected ActivityGoodsDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BrandTextView firstText
        , BrandTextView secondText
        , BrandTextView thirdText
        , ViewPager pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.pager = pager;
    }

    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler);

    @Nullable
    public android.view.View.OnClickListener getClickHandler() {
        return clickHandler;
    }

    /**
     * getActivity returns the field directly, so the implementing setter is what makes a new value
     * visible to it.
     */
    public abstract void setActivity(@Nullable GoodsDetailActivity activity);

    @Nullable
    public GoodsDetailActivity getActivity() {
        return activity;
    }

    @NonNull
    public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // When root is non-null, it supplies layout parameters for the new root view. With
        // attachToRoot true, the tree is also added to root, as with LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityGoodsDetailBinding)inflateInternal(inflater, R.layout.activity_goods_detail, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityGoodsDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityGoodsDetailBinding)inflateInternal(inflater, R.layout.activity_goods_detail, null, false, bindingComponent);
    }

    public static ActivityGoodsDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityGoodsDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityGoodsDetailBinding)bind(bindingComponent, view, R.layout.activity_goods_detail);
    }
}
