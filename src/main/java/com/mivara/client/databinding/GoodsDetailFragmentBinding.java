/*
 * Binds the fragment_goods_detail layout to a GoodsDetail model, giving a root LinearLayout, a
 * cover image, and text views for name, price, old price, sales, stock and description. Instances
 * come from the inflate methods, which create the views, or from the bind methods, which wrap
 * existing ones; all of them are routed through ViewDataBinding. The only bindable variable is the
 * goods detail: a concrete subclass writes it through the abstract setGoodsDetail, and
 * getGoodsDetail reads it back unchanged. The view fields are final and set once by the
 * constructor.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivara.client.R;
import com.mivara.client.model.GoodsDetail;

public abstract class GoodsDetailFragmentBinding extends ViewDataBinding
{
    @NonNull
    public final android.widget.LinearLayout llRoot;
    @NonNull
    public final com.mivara.client.ui.widget.BrandTextView tvName;
    @NonNull
    public final android.widget.ImageView ivCover;
    @NonNull
    public final com.mivara.client.ui.widget.BrandTextView tvPrice;
    @NonNull
    public final com.mivara.client.ui.widget.BrandTextView tvOldPrice;
    @NonNull
    public final com.mivara.client.ui.widget.BrandTextView tvSales;
    @NonNull
    public final com.mivara.client.ui.widget.BrandTextView tvStock;
    @NonNull
    public final com.mivara.client.ui.widget.BrandTextView tvDesc;
    /**
     * The model the layout displays; it is null until setGoodsDetail assigns it, and the
     * annotation lets callers pass null as well.
     */
    @android.databinding.Bindable
    protected GoodsDetail goodsDetail;

    /**
     * Each view argument lands in the field of the same name; because several arguments share the
     * BrandTextView type, a slip in argument order would still compile but assign a view to the
     * wrong field.
     */
    protected GoodsDetailFragmentBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout llRoot
        , com.mivara.client.ui.widget.BrandTextView tvName
        , android.widget.ImageView ivCover
        , com.mivara.client.ui.widget.BrandTextView tvPrice
        , com.mivara.client.ui.widget.BrandTextView tvOldPrice
        , com.mivara.client.ui.widget.BrandTextView tvSales
        , com.mivara.client.ui.widget.BrandTextView tvStock
        , com.mivara.client.ui.widget.BrandTextView tvDesc
        ) {
        super(bindingComponent, root, localFieldCount);
        this.llRoot = llRoot;
        this.tvName = tvName;
        this.ivCover = ivCover;
        this.tvPrice = tvPrice;
        this.tvOldPrice = tvOldPrice;
        this.tvSales = tvSales;
        this.tvStock = tvStock;
        this.tvDesc = tvDesc;
    }
    public abstract void setGoodsDetail(@Nullable GoodsDetail goodsDetail);

    @Nullable
    public GoodsDetail getGoodsDetail() {
        return goodsDetail;
    }
    /**
     * Shortcut that fills in the default binding component before delegating.
     */
    @NonNull
    public static GoodsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GoodsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (GoodsDetailFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_goods_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static GoodsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static GoodsDetailFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (GoodsDetailFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_goods_detail, null, false, bindingComponent);
    }
    public static GoodsDetailFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static GoodsDetailFragmentBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (GoodsDetailFragmentBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_goods_detail);
    }
}
