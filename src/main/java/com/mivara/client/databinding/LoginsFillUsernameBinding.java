/*
 * Maps the fragment_logins_fill_username layout to typed fields: an image, username and password
 * edit fields, a login button, a text view and two divider views. It also declares two layout
 * variables, a LoginsFillFragment and a click listener, which have abstract setters and plain
 * getters. All factories end in base ViewDataBinding calls with this layout id and cast the
 * result. Callers inflate first, then supply the variables; nothing in this class gives them a
 * value.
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
import android.widget.ImageView;

import com.mivara.client.R;
import com.mivara.client.ui.fragment.LoginsFillFragment;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.StateButton;

public abstract class LoginsFillUsernameBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    /**
     * usernameEdit and passwordEdit are separate fields, so their text is read from each view on
     * its own.
     */
    @NonNull
    public final BrandEditText usernameEdit;
    @NonNull
    public final BrandEditText passwordEdit;
    @NonNull
    public final StateButton loginButton;
    @NonNull
    public final BrandTextView textView; @NonNull
    public final View divider1;
    @NonNull
    public final View divider2;
    @Bindable
    protected LoginsFillFragment fragment;
    /**
     * Declared alongside fragment, so a listener can be supplied without the fragment, or the
     * other way round.
     */
    @Bindable
    protected View.OnClickListener clickListener;
    /**
     * The seven views are assigned by position. The two BrandEditText parameters share one type,
     * so their order at the call site decides which field is the username and which is the
     * password.
     */
    protected LoginsFillUsernameBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, BrandEditText usernameEdit, BrandEditText passwordEdit, StateButton loginButton, BrandTextView textView, View divider1, View divider2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.usernameEdit = usernameEdit;
        this.passwordEdit = passwordEdit;
        this.loginButton = loginButton;
        this.textView = textView;
        this.divider1 = divider1;
        this.divider2 = divider2;
    }
    /**
     * Abstract: the concrete instance returned by inflate or bind provides the body. Null is
     * allowed by the annotation.
     */
    public abstract void setFragment(@Nullable LoginsFillFragment fragment);
    @Nullable
    public LoginsFillFragment getFragment() {
        return fragment;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }
    @NonNull
    public static LoginsFillUsernameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component, which is null unless one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginsFillUsernameBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent view, so the caller attaches the root itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static LoginsFillUsernameBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Casts the binding that inflateInternal creates for
        // R.layout.fragment_logins_fill_username. Marked @Deprecated.
        return (LoginsFillUsernameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_logins_fill_username, root, attachToRoot, component); 
 }
 @Deprecated
 @NonNull
 public static LoginsFillUsernameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
 // Always uses a null root and attachToRoot false, and takes an explicit component.
 return (LoginsFillUsernameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_logins_fill_username, null, false, component); 
 }
 public static LoginsFillUsernameBinding bind(@NonNull View view){
        // Binds an already inflated view with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LoginsFillUsernameBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id must match the view's source layout for the cast to hold.
        return (LoginsFillUsernameBinding)bind(component, view, R.layout.fragment_logins_fill_username);
    }
}
