/*
 * Holds typed references to the views of the activity_complete_post layout and one bindable click
 * listener, and builds itself either by inflating that layout or by attaching to an already
 * inflated root view. Every inflate and bind path ends in a ViewDataBinding helper called with
 * R.layout.activity_complete_post, so the returned object matches that layout's view tree. The
 * view fields are final and set once in the constructor. The click handler is the only mutable
 * state: the abstract setter writes it and the getter reads it back.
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
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;

/**
 * Binding for the {@code activity_complete_post} layout.
 */
public abstract class ActivityCompletePostBinding extends ViewDataBinding {
    @NonNull
    public final com.mivara.client.ui.widget.RichTextEditor editor;
    @NonNull
    public final ImageButton leftButton;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final BrandTextView titleView;
    @NonNull
    public final ImageButton middleButton;
    @NonNull
    public final ImageButton rightButton;
    @NonNull
    public final ImageButton fourthButton;
    @NonNull
    public final LinearLayout leftLayout;
    @NonNull
    public final LinearLayout rightLayout;
    @NonNull
    public final BrandEditText input;
    /**
     * Starts as null. The getter returns whatever is stored here, so an implementation of
     * setClickHandler must assign this field for getClickHandler to see the new listener.
     */
    @Bindable
    protected android.view.View.OnClickListener clickHandler;

    /**
     * _localFieldCount is forwarded to the superclass, which uses it to size its tracking of
     * observed fields. The view arguments arrive in the same order as the fields and are stored
     * unchanged.
     */
    protected ActivityCompletePostBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.mivara.client.ui.widget.RichTextEditor editor
        , ImageButton leftButton
        , FrameLayout container
        , BrandTextView titleView
        , ImageButton middleButton
        , ImageButton rightButton
        , ImageButton fourthButton
        , LinearLayout leftLayout
        , LinearLayout rightLayout
        , BrandEditText input
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editor = editor;
        this.leftButton = leftButton;
        this.container = container;
        this.titleView = titleView;
        this.middleButton = middleButton;
        this.rightButton = rightButton;
        this.fourthButton = fourthButton;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.input = input;
    }

    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler);

    @Nullable
    public android.view.View.OnClickListener getClickHandler() {
        return clickHandler;
    }

    @NonNull
    public static ActivityCompletePostBinding inflate(@NonNull LayoutInflater inflater) {
        // This path reaches inflateInternal with root null and attachToRoot false. The root view
        // therefore comes back detached, and its layout attributes are not resolved against any
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityCompletePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityCompletePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityCompletePostBinding)inflateInternal(inflater, R.layout.activity_complete_post, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityCompletePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityCompletePostBinding)inflateInternal(inflater, R.layout.activity_complete_post, null, false, bindingComponent);
    }

    /**
     * view must be the root of an inflated activity_complete_post tree, because the lookup is
     * keyed by that layout id and the result is cast to this type.
     */
    public static ActivityCompletePostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityCompletePostBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityCompletePostBinding)bind(bindingComponent, view, R.layout.activity_complete_post);
    }
}
