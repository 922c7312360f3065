/*
 * Describes the dialog_change_avatar layout as a binding: ten view references and one bindable
 * BaseDialog model. Static overloads either inflate the layout or bind an existing view. The
 * overloads without a component argument all pass the default component to the deprecated
 * overloads, which call ViewDataBinding.inflateInternal or bind and cast the result to this type.
 * setModel is abstract, so writing model and any rebind work belong to a subclass.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivara.client.R;
import com.mivara.client.dialog.BaseDialog;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class DialogChangeAvatarBinding extends ViewDataBinding {
    @NonNull
    public final BrandTextView titleText;

    @NonNull
    public final BrandTextView messageText;

    /**
     * Typed as plain View, so nothing here assumes what kind of widget the camera or album entry
     * is.
     */
    @NonNull
    public final View cameraButton;

    @NonNull
    public final View albumButton;

    @NonNull
    public final View dividerTop;

    @NonNull
    public final View dividerBottom;

    @NonNull
    public final BrandTextView cameraText;

    @NonNull
    public final BrandTextView albumText;

    @NonNull
    public final BrandTextView cancelText;

    @NonNull
    public final BrandTextView confirmText;

    /**
     * The dialog object itself is the bindable variable, so expressions in the layout can read
     * from it and call into it.
     */
    @android.databinding.Bindable
    protected BaseDialog model;

    /**
     * Views are assigned in parameter order. A caller that swaps two arguments of the same type,
     * such as cameraButton and albumButton, compiles fine but fills the wrong field.
     */
    protected DialogChangeAvatarBinding(Object bindingComponent, View root, int localFieldCount,
                                        BrandTextView titleText, BrandTextView messageText,
                                        View cameraButton, View albumButton,
                                        View dividerTop, View dividerBottom,
                                        BrandTextView cameraText, BrandTextView albumText,
                                        BrandTextView cancelText, BrandTextView confirmText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.messageText = messageText;
        this.cameraButton = cameraButton;
        this.albumButton = albumButton;
        this.dividerTop = dividerTop;
        this.dividerBottom = dividerBottom;
        this.cameraText = cameraText;
        this.albumText = albumText;
        this.cancelText = cancelText;
        this.confirmText = confirmText;
    }

    /**
     * Abstract; getModel reflects what the implementation stores and is null before the first
     * call.
     */
    public abstract void setModel(@Nullable BaseDialog model);

    @Nullable
    public BaseDialog getModel() {
        return model;
    }

    @NonNull
    public static DialogChangeAvatarBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogChangeAvatarBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and without attaching, so the root gets no parent layout
        // parameters.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogChangeAvatarBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate overload ends here; bindingComponent may be null.
        return (DialogChangeAvatarBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.dialog_change_avatar, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogChangeAvatarBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable Object bindingComponent) {
        return (DialogChangeAvatarBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.dialog_change_avatar, null, false, bindingComponent);
    }

    /**
     * The view must be the root of a dialog_change_avatar view tree.
     */
    public static DialogChangeAvatarBinding bindView(@NonNull View view) {
        return bindView(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogChangeAvatarBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        // The binding class comes from the layout id, and the cast assumes it is this class.
        return (DialogChangeAvatarBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_change_avatar);
    }
}
