/*
 * Holds view handles for the fragment_logins_sms layout, including a nested
 * IncludeLoginsTopBinding for its title bar, and three bindable inputs: the owning
 * LoginsSmsFragment, a click listener and an int mode. A concrete subclass implements the setters,
 * and the getters read back the stored values. Static inflate and bind overloads create instances;
 * the ones without a component argument delegate to the deprecated overloads using
 * DataBindingUtil's default component.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivara.client.R;
import com.mivara.client.ui.fragment.LoginsSmsFragment;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.StateButton;

public abstract class FragmentLoginsSmsBinding extends ViewDataBinding {

    @NonNull
    public final BrandEditText phoneInput;

    @NonNull
    public final BrandEditText codeInput;

    /**
     * A binding of its own rather than a plain view, so callers reach the title bar's views
     * through it.
     */
    @NonNull
    public final IncludeLoginsTopBinding titleBar;

    @NonNull
    public final StateButton sendCodeButton;

    @NonNull
    public final BrandTextView hintText;

    @NonNull
    public final BrandTextView voiceText;

    @NonNull
    public final View topDivider;

    @NonNull
    public final View bottomDivider;

    @android.databinding.Bindable
    protected LoginsSmsFragment fragment;

    @android.databinding.Bindable
    protected View.OnClickListener clickListener;

    /**
     * A primitive, so getMode returns 0 until setMode is called, unlike the object fields, which
     * read as null.
     */
    @android.databinding.Bindable
    protected int mode;

    /**
     * Stores the views, including the nested title-bar binding, in final fields after
     * ViewDataBinding receives the root and the local field count.
     */
    protected FragmentLoginsSmsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BrandEditText phoneInput, BrandEditText codeInput, IncludeLoginsTopBinding titleBar, StateButton sendCodeButton,
        BrandTextView hintText, BrandTextView voiceText, View topDivider, View bottomDivider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneInput = phoneInput;
        this.codeInput = codeInput;
        this.titleBar = titleBar;
        this.sendCodeButton = sendCodeButton;
        this.hintText = hintText;
        this.voiceText = voiceText;
        this.topDivider = topDivider;
        this.bottomDivider = bottomDivider;
    }

    public abstract void setFragment(@Nullable LoginsSmsFragment fragment);

    @Nullable
    public LoginsSmsFragment getFragment() {
        return fragment;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public abstract void setMode(int mode);

    public int getMode() {
        return mode;
    }

    @NonNull
    public static FragmentLoginsSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginsSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Casts the binding built by inflateInternal from fragment_logins_sms; the view joins root
        // only when attachToRoot is true.
        return (FragmentLoginsSmsBinding)inflateInternal(inflater, R.layout.fragment_logins_sms, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentLoginsSmsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentLoginsSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false inflate the layout detached, so the caller must attach the
        // returned root view.
        return (FragmentLoginsSmsBinding)inflateInternal(inflater, R.layout.fragment_logins_sms, null, false, bindingComponent);
    }

    public static FragmentLoginsSmsBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoginsSmsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an already inflated fragment_logins_sms view and casts the result to this type.
        return (FragmentLoginsSmsBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_logins_sms);
    }
}
