/*
 * Gives typed access to the views of the activity_login layout, plus one bindable LoginActivity
 * variable for the layout's expressions. Instances come only from the static bind and inflate
 * overloads. These pass the layout id to ViewDataBinding, so the library builds the concrete
 * subclass and hands the located views to the protected constructor. That subclass supplies
 * setActivity, and getActivity reads the protected field. View references are final and never
 * change after construction.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.activity.LoginActivity;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class LoginActivityBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout loginLayout;
    @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @NonNull
    public final BrandTextView titleText;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final ImageView closeImage;
    @NonNull
    public final LinearLayout phoneLayout;
    @NonNull
    public final LinearLayout codeLayout;
    @NonNull
    public final ImageButton clearPhoneButton;
    @NonNull
    public final ImageButton clearPasswordButton;
    @NonNull
    public final ImageButton showPasswordButton;
    @NonNull
    public final BrandEditText phoneEdit;
    @NonNull
    public final BrandTextView sendCodeText;
    @NonNull
    public final BrandEditText passwordEdit;
    /**
     * Null until setActivity is called. The getter returns whatever was last set, including null.
     */
    @android.databinding.Bindable
    protected LoginActivity activity;

    /**
     * The fourteen view arguments must arrive in exactly this order, because each one is assigned
     * to the field of the same parameter name.
     */
    protected LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout loginLayout, View divider1, View divider2, BrandTextView titleText, ImageView logoImage, ImageView closeImage, LinearLayout phoneLayout, LinearLayout codeLayout, ImageButton clearPhoneButton, ImageButton clearPasswordButton, ImageButton showPasswordButton, BrandEditText phoneEdit, BrandTextView sendCodeText, BrandEditText passwordEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginLayout = loginLayout;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.closeImage = closeImage;
        this.phoneLayout = phoneLayout;
        this.codeLayout = codeLayout;
        this.clearPhoneButton = clearPhoneButton;
        this.clearPasswordButton = clearPasswordButton;
        this.showPasswordButton = showPasswordButton;
        this.phoneEdit = phoneEdit;
        this.sendCodeText = sendCodeText;
        this.passwordEdit = passwordEdit;
    }

    @Nullable
    public LoginActivity getActivity() {
        return activity;
    }

    /**
     * Abstract, so the concrete binding decides how the change reaches the views. Assign through
     * this method rather than the field.
     */
    public abstract void setActivity(@Nullable LoginActivity activity);

    /**
     * A shortcut that supplies the library's default binding component.
     */
    public static LoginActivityBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LoginActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (LoginActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_login);
    }

    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * With root null and attachToRoot false, this matches the one-argument overload. With
     * attachToRoot true, the inflated layout is also added to root.
     */
    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (LoginActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, bindingComponent);
    }

    /**
     * Used by the one-argument inflate. The null parent means the root view carries no container
     * layout parameters until it is added somewhere.
     */
    @Deprecated
    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (LoginActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, bindingComponent);
    }
}
