/*
 * Abstract binding for the change-pay-password layout. It holds the layout's FrameLayout container
 * and a bindable click listener, and it offers static factories that either inflate the layout or
 * attach to a view already inflated. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_change_pay_pass_word. Both bind overloads
 * cast whatever binding the library returns for that layout.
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

import com.mivara.client.R;

public abstract class ChangePayPassWordBinding extends android.databinding.ViewDataBinding {
    /**
     * Only the subclass's setListener writes this field. getListener returns it unchanged, and it
     * is null until set.
     */
    @Bindable protected View.OnClickListener mListener;
    protected ChangePayPassWordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        ) {
        // _localFieldCount tells the base class how many observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;

    }

    public abstract void setListener(@Nullable View.OnClickListener listener);

    @Nullable
    public View.OnClickListener getListener() {
        return mListener;
    }
    @NonNull
    public final android.widget.FrameLayout container;

    @NonNull
    public static ChangePayPassWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the process-wide default binding component, which is null when none has been
        // registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ChangePayPassWordBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ChangePayPassWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ChangePayPassWordBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_pay_pass_word, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ChangePayPassWordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ChangePayPassWordBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_pay_pass_word, root, attachToRoot, bindingComponent);
    }
    /**
     * The view must be the root of an inflated activity_change_pay_pass_word layout, since the
     * result is cast to this type.
     */
    public static ChangePayPassWordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ChangePayPassWordBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ChangePayPassWordBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_change_pay_pass_word);
    }
}
