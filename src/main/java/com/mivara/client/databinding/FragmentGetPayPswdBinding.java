/*
 * Gives typed access to the views of the fragment_get_pay_pswd layout: three BrandEditText inputs,
 * three divider views and a StateButton. It also carries one bindable click listener. inflate
 * builds the tree from R.layout.fragment_get_pay_pswd and bind wraps an existing root; both cast
 * the superclass result to this type. The view references are final, and the click listener, null
 * at first, is the only field that changes after construction.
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

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandEditText;

/**
 * Binding for the {@code fragment_get_pay_pswd} layout.
 */
public abstract class FragmentGetPayPswdBinding extends ViewDataBinding {
    @NonNull
    public final com.mivara.client.ui.widget.StateButton submitButton;
    @NonNull
    public final BrandEditText passwordInput1;
    @NonNull
    public final BrandEditText passwordInput2;
    @NonNull
    public final BrandEditText passwordInput3;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final View divider3;
    /**
     * The getter reads this field directly, so getClickHandler sees a listener passed to
     * setClickHandler only once the implementing setter stores it here.
     */
    @Bindable
    protected android.view.View.OnClickListener clickHandler;

    /**
     * The view arguments come in the order input 1 to 3, then divider 1 to 3, matching the field
     * declarations. Swapping two arguments of the same type would still compile but bind the wrong
     * views.
     */
    protected FragmentGetPayPswdBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.mivara.client.ui.widget.StateButton submitButton
        , BrandEditText passwordInput1
        , BrandEditText passwordInput2
        , BrandEditText passwordInput3
        , View divider1
        , View divider2
        , View divider3
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.passwordInput1 = passwordInput1;
        this.passwordInput2 = passwordInput2;
        this.passwordInput3 = passwordInput3;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
    }

    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler);

    @Nullable
    public android.view.View.OnClickListener getClickHandler() {
        return clickHandler;
    }

    @NonNull
    public static FragmentGetPayPswdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentGetPayPswdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGetPayPswdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentGetPayPswdBinding)inflateInternal(inflater, R.layout.fragment_get_pay_pswd, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentGetPayPswdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Equivalent to the four-argument form with root null and attachToRoot false, which leaves
        // the new root detached from any parent.
        return (FragmentGetPayPswdBinding)inflateInternal(inflater, R.layout.fragment_get_pay_pswd, null, false, bindingComponent);
    }

    public static FragmentGetPayPswdBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGetPayPswdBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentGetPayPswdBinding)bind(bindingComponent, view, R.layout.fragment_get_pay_pswd);
    }
}
