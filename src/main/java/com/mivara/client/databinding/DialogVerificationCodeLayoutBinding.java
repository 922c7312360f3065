/*
 * Holds the binding for the dialog_verification_code_layout layout: a text input, an image view
 * and four text views, plus a bindable BaseDialog model. Static overloads inflate the layout or
 * bind an existing view. The overloads without a component argument pass the default component on
 * to the deprecated ones, which call ViewDataBinding.inflateInternal or bind and cast the result
 * to this type. setModel is abstract, so a subclass decides how model is stored and when views are
 * rebound.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivara.client.R;
import com.mivara.client.dialog.BaseDialog;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class DialogVerificationCodeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final BrandTextView titleText;

    @NonNull
    public final BrandTextView messageText;

    @NonNull
    public final BrandTextView cancelButton;

    /**
     * The one editable field in this layout; reading what the user entered goes through this
     * reference.
     */
    @NonNull
    public final BrandEditText codeInput;

    /**
     * An ImageView whose content is not set here; whatever fills it comes from outside this class.
     */
    @NonNull
    public final ImageView codeImage;

    @NonNull
    public final BrandTextView confirmButton;


    /**
     * Holds the dialog instance so expressions in the layout can reach it; it is null until
     * setModel stores a value.
     */
    @android.databinding.Bindable
    protected BaseDialog model;

    /**
     * Views are stored in parameter order. Both buttons are BrandTextView, so swapping
     * cancelButton and confirmButton still compiles but fills the wrong fields.
     */
    protected DialogVerificationCodeLayoutBinding(Object bindingComponent, View root, int localFieldCount,
                                                  BrandTextView titleText, BrandTextView messageText,
                                                  BrandTextView cancelButton, BrandEditText codeInput,
                                                  ImageView codeImage, BrandTextView confirmButton) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
        this.cancelButton = cancelButton;
        this.codeInput = codeInput;
        this.codeImage = codeImage;
        this.confirmButton = confirmButton;
    }

    public abstract void setModel(@Nullable BaseDialog model);

    @Nullable
    public BaseDialog getModel() {
        return model;
    }

    @NonNull
    public static DialogVerificationCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogVerificationCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogVerificationCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate overload ends here; bindingComponent may be null.
        return (DialogVerificationCodeLayoutBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.dialog_verification_code_layout, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogVerificationCodeLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable Object bindingComponent) {
        return (DialogVerificationCodeLayoutBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.dialog_verification_code_layout, null, false, bindingComponent);
    }

    /**
     * The view must be the root of a dialog_verification_code_layout view tree.
     */
    public static DialogVerificationCodeLayoutBinding bindView(@NonNull View view) {
        return bindView(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogVerificationCodeLayoutBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // The binding class comes from the layout id, and the cast assumes it is this one.
        return (DialogVerificationCodeLayoutBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_verification_code_layout);
    }
}
