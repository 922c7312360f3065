/*
 * Gives typed access to the views of the activity_chat_with layout and holds one bindable
 * variable, the click listener. Callers get an instance by inflating the layout with inflate or
 * inflateAttached, or by wrapping an already inflated view with bind. Each of these passes
 * DataBindingUtil's default component to a WithComponent variant, which casts the ViewDataBinding
 * result to this type. setClickListener is abstract, so placing the listener on views is left to a
 * subclass; getClickListener only reads the stored field.
 */
package com.mivara.client.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.ColorTagView;
import com.mivara.client.ui.widget.MultiSwipeRefreshLayout;

public abstract class ChatWithActivityBinding extends ViewDataBinding {

    /**
     * This class only reads mClickListener through getClickListener and never assigns it, so its
     * value changes only through a subclass.
     */
    @Bindable
    protected OnClickListener mClickListener;
    @NonNull
    public final ImageView ivLeft;
    @NonNull
    public final ImageView ivRight;
    @NonNull
    public final BrandEditText etUsername;
    @NonNull
    public final FrameLayout flContainer;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final ImageView ivAction;
    @NonNull
    public final MultiSwipeRefreshLayout refreshLayout;
    @NonNull
    public final BrandTextView tvFirst;
    @NonNull
    public final BrandTextView tvSecond;
    @NonNull
    public final BrandTextView tvThird;
    @NonNull
    public final ColorTagView colorTag;

    /**
     * The view arguments are children of _root that have already been looked up; _localFieldCount
     * tells ViewDataBinding how many observable fields this binding tracks.
     */
    protected ChatWithActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLeft, ImageView ivRight, BrandEditText etUsername, FrameLayout flContainer, View viewDivider, RecyclerView rvList, ImageView ivAction, MultiSwipeRefreshLayout refreshLayout, BrandTextView tvFirst, BrandTextView tvSecond, BrandTextView tvThird, ColorTagView colorTag) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivLeft = ivLeft;
        this.ivRight = ivRight;
        this.etUsername = etUsername;
        this.flContainer = flContainer;
        this.viewDivider = viewDivider;
        this.rvList = rvList;
        this.ivAction = ivAction;
        this.refreshLayout = refreshLayout;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.colorTag = colorTag;
    }

    public abstract void setClickListener(@Nullable OnClickListener clickListener);

    @Nullable
    public OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * The view should come from activity_chat_with, because bindWithComponent casts the result to
     * this type.
     */
    public static ChatWithActivityBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatWithActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChatWithActivityBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // If parent is non-null it supplies the layout params for the root. The root is added to
        // parent only when attachToParent is true.
        return inflateAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatWithActivityBinding inflateAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (ChatWithActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_chat_with, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static ChatWithActivityBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root gets no layout params from a container and is not attached to
        // anything.
        return (ChatWithActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_chat_with, null, false, component);
    }

    @Deprecated
    public static ChatWithActivityBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The layout id tells ViewDataBinding which binding class to build for the view. The cast
        // holds only if that class extends this one.
        return (ChatWithActivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_chat_with);
    }
}
