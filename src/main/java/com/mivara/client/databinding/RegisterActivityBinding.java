/*
 * Typed view holder for activity_register. It gives direct references to the phone, code,
 * password, invite and name inputs, their containers and underlines, the icons beside them, and
 * the register and login controls. It also carries a RegisterActivity variable, set through the
 * abstract setActivity and read back by getActivity. The inflate and bind overloads forward to the
 * base class with R.layout.activity_register, use the default binding component when the caller
 * supplies none, and cast the returned binding.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.client.R;
import com.mivara.client.ui.activity.RegisterActivity;

public abstract class RegisterActivityBinding extends ViewDataBinding {

    /**
     * Null until an activity has been stored; getActivity returns it as is.
     */
    @Bindable
    protected RegisterActivity mActivity;

    @NonNull
    public final TextView agreementText;

    @NonNull
    public final TextView loginText;

    /**
     * Typed as the framework EditText, so only its standard API is reachable through this field
     * and the other input fields.
     */
    @NonNull
    public final EditText phoneEdit;

    @NonNull
    public final View underlinePhone;

    @NonNull
    public final View underlineCode;

    /**
     * Plain ImageView references; nothing in this class attaches behaviour to them.
     */
    @NonNull
    public final ImageView clearPhoneIcon;

    @NonNull
    public final ImageView showPasswordIcon;

    @NonNull
    public final EditText passwordEdit;

    @NonNull
    public final EditText codeEdit;

    @NonNull
    public final EditText inviteEdit;

    @NonNull
    public final FrameLayout passwordContainer;

    @NonNull
    public final FrameLayout codeContainer;

    @NonNull
    public final Button registerButton;

    @NonNull
    public final Button loginButton;

    @NonNull
    public final EditText nameEdit;

    /**
     * Fifteen views arrive in a fixed order that the concrete subclass must match. Several
     * parameters share a type, such as the five EditTexts, so two of them passed in swapped order
     * would still compile.
     */
    protected RegisterActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView agreementText, TextView loginText, EditText phoneEdit, View underlinePhone,
        View underlineCode, ImageView clearPhoneIcon, ImageView showPasswordIcon,
        EditText passwordEdit, EditText codeEdit, EditText inviteEdit,
        FrameLayout passwordContainer, FrameLayout codeContainer, Button registerButton,
        Button loginButton, EditText nameEdit) {
        super(_bindingComponent, _root, _localFieldCount);
        this.agreementText = agreementText;
        this.loginText = loginText;
        this.phoneEdit = phoneEdit;
        this.underlinePhone = underlinePhone;
        this.underlineCode = underlineCode;
        this.clearPhoneIcon = clearPhoneIcon;
        this.showPasswordIcon = showPasswordIcon;
        this.passwordEdit = passwordEdit;
        this.codeEdit = codeEdit;
        this.inviteEdit = inviteEdit;
        this.passwordContainer = passwordContainer;
        this.codeContainer = codeContainer;
        this.registerButton = registerButton;
        this.loginButton = loginButton;
        this.nameEdit = nameEdit;
    }

    @NonNull
    public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, using the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every parent-aware inflation of activity_register reaches inflateInternal here.
        return (RegisterActivityBinding)inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static RegisterActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (RegisterActivityBinding)inflateInternal(inflater, R.layout.activity_register, null, false, bindingComponent);
    }

    public static RegisterActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RegisterActivityBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Casts the base binding, so view must come from activity_register.
        return (RegisterActivityBinding)bind(bindingComponent, view, R.layout.activity_register);
    }

    @Nullable
    public RegisterActivity getActivity() {
        return mActivity;
    }

    /**
     * Implemented by the concrete binding; getActivity returns the field it stores.
     */
    public abstract void setActivity(@Nullable RegisterActivity activity);
}
