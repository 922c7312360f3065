/*
 * Declares the typed holder for activity_dyh_post_shop. It holds five final view references, one
 * of them the LayoutErrorBinding of an included error layout, plus one bindable click listener
 * whose setter a subclass implements. Every static factory goes through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and casts the
 * result, so the object returned is the concrete subclass behind this type.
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
import android.widget.EditText;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.ui.widget.tablayoutnum.SlidingTabLayout;

public abstract class DyhPostShopBinding extends ViewDataBinding {
    @Bindable
    protected View.OnClickListener mClickListener;
    @NonNull
    public final LinearLayout bottomLayout;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final EditText searchInput;
    /**
     * This is a nested binding, not a View: its views are reached through its own fields, such as
     * retryButton, and its root is the view placed in this layout.
     */
    @NonNull
    public final LayoutErrorBinding layoutError;
    @NonNull
    public final ViewPager viewPager;

    /**
     * layoutError is the first view argument here, ahead of bottomLayout, so argument order
     * follows this list rather than the field order.
     */
    protected DyhPostShopBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutErrorBinding layoutError
        , LinearLayout bottomLayout
        , EditText searchInput
        , SlidingTabLayout tabLayout
        , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomLayout = bottomLayout;
        this.tabLayout = tabLayout;
        this.searchInput = searchInput;
        this.layoutError = layoutError;
        this.viewPager = viewPager;
    }
    /**
     * Abstract: storing the listener into mClickListener is up to the subclass, and
     * getClickListener returns null until that happens.
     */
    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);
    @Nullable
    public android.view.View.OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * A non-null root with attachToRoot false only lends layout params; the inflated view is
     * returned unattached.
     */
    @NonNull
    public static DyhPostShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DyhPostShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DyhPostShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ((DyhPostShopBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_dyh_post_shop, root, attachToRoot, bindingComponent));
    }
    @NonNull
    @Deprecated
    public static DyhPostShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ((DyhPostShopBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_dyh_post_shop, null, false, bindingComponent));
    }
    /**
     * The view must already have been inflated from activity_dyh_post_shop.
     */
    public static DyhPostShopBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DyhPostShopBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DyhPostShopBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_dyh_post_shop);
    }
}
