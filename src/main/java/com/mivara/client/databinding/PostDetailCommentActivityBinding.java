/*
 * Binds the activity_post_detail_comment layout, exposing left and right text views, left and
 * right images and a ViewPager, with no bindable variables. Instances come from the inflate
 * methods, which create the views, or from the bind methods, which wrap a tree already inflated
 * from that layout. With no variables, setters or getters, the class only hands out the view
 * references that the constructor stores once.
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

public abstract class PostDetailCommentActivityBinding extends ViewDataBinding
{
    @NonNull
    public final com.mivara.client.ui.widget.BrandTextView tvLeft;
    @NonNull
    public final com.mivara.client.ui.widget.BrandTextView tvRight;
    @NonNull
    public final android.widget.ImageView ivLeft;
    @NonNull
    public final android.widget.ImageView ivRight;
    @NonNull
    public final android.support.v4.view.ViewPager viewPager;

    /**
     * Stores each view in the field of the same name; the two BrandTextView parameters and the two
     * ImageView parameters share types, so swapping their order would still compile yet mix up
     * left and right.
     */
    protected PostDetailCommentActivityBinding(Object bindingComponent, View root, int localFieldCount
        , com.mivara.client.ui.widget.BrandTextView tvLeft
        , com.mivara.client.ui.widget.BrandTextView tvRight
        , android.widget.ImageView ivLeft
        , android.widget.ImageView ivRight
        , android.support.v4.view.ViewPager viewPager
        ) {
        super(bindingComponent, root, localFieldCount);
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.viewPager = viewPager;
    }
    /**
     * Default-component overload; passing attachToRoot true adds the inflated tree to root.
     */
    @NonNull
    public static PostDetailCommentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PostDetailCommentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (PostDetailCommentActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_post_detail_comment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static PostDetailCommentActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static PostDetailCommentActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (PostDetailCommentActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_post_detail_comment, null, false, bindingComponent);
    }
    /**
     * Wraps an existing view tree using the default component instead of inflating a new one.
     */
    public static PostDetailCommentActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Asks ViewDataBinding for the binding built for activity_post_detail_comment and casts it to
     * this type.
     */
    @Deprecated
    public static PostDetailCommentActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (PostDetailCommentActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_post_detail_comment);
    }
}
