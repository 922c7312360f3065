/*
 * Binds the activity_webbase_top layout, exposing a back ImageView, a support Toolbar and a title
 * text view, with no bindable variables. The inflate methods create the views from that layout,
 * and the bind methods wrap a tree already inflated from it; each routes through ViewDataBinding
 * and casts the result to this type. The three view fields are final and set once by the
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

public abstract class WebbaseTopActivityBinding extends ViewDataBinding
{
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.support.v7.widget.Toolbar toolbar;
    @NonNull
    public final com.mivara.client.ui.widget.BrandTextView tvTitle;

    /**
     * Passes localFieldCount up unchanged and stores the three views; with no variables, nothing
     * else needs setting up here.
     */
    protected WebbaseTopActivityBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView ivBack
        , android.support.v7.widget.Toolbar toolbar
        , com.mivara.client.ui.widget.BrandTextView tvTitle
        ) {
        super(bindingComponent, root, localFieldCount);
        this.ivBack = ivBack;
        this.toolbar = toolbar;
        this.tvTitle = tvTitle;
    }
    /**
     * Fills in DataBindingUtil's default component before delegating.
     */
    @NonNull
    public static WebbaseTopActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WebbaseTopActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (WebbaseTopActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_webbase_top, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static WebbaseTopActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static WebbaseTopActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (WebbaseTopActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_webbase_top, null, false, bindingComponent);
    }
    public static WebbaseTopActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static WebbaseTopActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (WebbaseTopActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_webbase_top);
    }
}
