/*
 * Exposes the image, text and container views of activity_message_num and a single bindable click
 * listener; the setter is left to a subclass. The static methods inflate that layout, with or
 * without a parent, or bind an existing view made from it. When no binding component is given,
 * they use DataBindingUtil's default component.
 */
package com.mivara.client.databinding;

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

public abstract class ActivityMessageNumBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final BrandTextView textView;
    @NonNull
    public final RelativeLayout relativeLayout;

    // variables
    @android.databinding.Bindable
    protected View.OnClickListener clickListener;

    protected ActivityMessageNumBinding(Object bindingComponent, View root, int localFieldCount
            , ImageView imageView
            , BrandTextView textView
            , RelativeLayout relativeLayout
    ) {
        // The three views are kept in final fields exactly as the subclass passes them, so the
        // order of the arguments decides which field gets which view.
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
        this.relativeLayout = relativeLayout;
    }

    /**
     * How the listener reaches the views is up to the implementation; getClickListener returns the
     * stored field, so it shows only what the setter saved.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    //static methods

    @NonNull
    public static ActivityMessageNumBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates through the overload that takes a component, with DataBindingUtil's default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMessageNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMessageNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityMessageNumBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_message_num, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityMessageNumBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing a null parent and false means the inflated root has no layout parameters from a
        // parent and is not attached.
        return (ActivityMessageNumBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_message_num, null, false, bindingComponent);
    }

    public static ActivityMessageNumBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMessageNumBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast relies on the binding registered for R.layout.activity_message_num being this
        // type.
        return (ActivityMessageNumBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_message_num);
    }
}
