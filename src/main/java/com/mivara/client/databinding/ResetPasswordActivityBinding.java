/*
 * Holds view handles for the activity_reset_password layout (text labels, inputs, two frames and
 * two buttons) and a bindable ResetPasswordActivity that a concrete subclass stores via
 * setActivity. The static inflate overloads build the view tree from that layout, while bind
 * attaches to a tree already inflated. The overloads lacking a component argument forward
 * DataBindingUtil's default component to the deprecated ones, which cast the result to this type.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mivara.client.R;
import com.mivara.client.ui.activity.ResetPasswordActivity;

public abstract class ResetPasswordActivityBinding extends ViewDataBinding {

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final EditText phoneInput;

    @NonNull
    public final EditText passwordInput;

    @NonNull
    public final EditText confirmInput;

    @NonNull
    public final TextView submitText;

    @NonNull
    public final FrameLayout firstFrame;

    @NonNull
    public final FrameLayout secondFrame;

    @NonNull
    public final Button nextButton;

    @NonNull
    public final Button cancelButton;

    /**
     * Null until the subclass setter stores an activity; getActivity returns the stored reference.
     */
    @android.databinding.Bindable
    protected ResetPasswordActivity activity;

    /**
     * Views are assigned to final fields in the order the subclass passes them, so argument order
     * must match the field meaning; _localFieldCount goes to ViewDataBinding.
     */
    protected ResetPasswordActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleText, TextView subtitleText, EditText phoneInput, EditText passwordInput, EditText confirmInput,
        TextView submitText, FrameLayout firstFrame, FrameLayout secondFrame, Button nextButton, Button cancelButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.phoneInput = phoneInput;
        this.passwordInput = passwordInput;
        this.confirmInput = confirmInput;
        this.submitText = submitText;
        this.firstFrame = firstFrame;
        this.secondFrame = secondFrame;
        this.nextButton = nextButton;
        this.cancelButton = cancelButton;
    }

    public abstract void setActivity(@Nullable ResetPasswordActivity activity);

    @Nullable
    public ResetPasswordActivity getActivity() {
        return activity;
    }

    @NonNull
    public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates activity_reset_password under root, attaching only if attachToRoot is true,
        // then casts the binding.
        return (ResetPasswordActivityBinding)inflateInternal(inflater, R.layout.activity_reset_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passing null and false inflates the layout detached and without parent layout
        // parameters, so the caller attaches the returned root.
        return (ResetPasswordActivityBinding)inflateInternal(inflater, R.layout.activity_reset_password, null, false, bindingComponent);
    }

    public static ResetPasswordActivityBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ResetPasswordActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds an existing view and casts the result to this type; it expects a view inflated
        // from activity_reset_password.
        return (ResetPasswordActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_reset_password);
    }
}
