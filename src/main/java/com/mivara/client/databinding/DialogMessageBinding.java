/*
 * Binds the dialog_message layout, exposing a title, a message, positive and negative text views
 * and two divider views, plus one bindable variable that holds a BaseDialog. Callers get an
 * instance from an inflate method, which creates the views, or from a bind method, which wraps
 * views already inflated from that layout. setDialogData is abstract, so storing the dialog and
 * refreshing the views is left to the concrete subclass. getDialogData only returns the protected
 * field, which is null until that setter assigns it.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivara.client.R;
import com.mivara.client.dialog.BaseDialog;

public abstract class DialogMessageBinding extends ViewDataBinding
{
    @NonNull
    public final com.mivara.client.ui.widget.BrandTextView tvTitle;
    @NonNull
    public final com.mivara.client.ui.widget.BrandTextView tvMessage;
    @NonNull
    public final com.mivara.client.ui.widget.BrandTextView tvPositive;
    @NonNull
    public final com.mivara.client.ui.widget.BrandTextView tvNegative;
    @NonNull
    public final View dividerH;
    @NonNull
    public final View dividerV;
    @android.databinding.Bindable
    protected BaseDialog dialogData;

    /**
     * The six view arguments are stored in declaration order, and localFieldCount goes to the
     * superclass to size its observable-field tracking.
     */
    protected DialogMessageBinding(Object bindingComponent, View root, int localFieldCount
        , com.mivara.client.ui.widget.BrandTextView tvTitle
        , com.mivara.client.ui.widget.BrandTextView tvMessage
        , com.mivara.client.ui.widget.BrandTextView tvPositive
        , com.mivara.client.ui.widget.BrandTextView tvNegative
        , View dividerH
        , View dividerV
        ) {
        super(bindingComponent, root, localFieldCount);
        this.tvTitle = tvTitle;
        this.tvMessage = tvMessage;
        this.tvPositive = tvPositive;
        this.tvNegative = tvNegative;
        this.dividerH = dividerH;
        this.dividerV = dividerV;
    }
    public abstract void setDialogData(@Nullable BaseDialog dialogData);

    @Nullable
    public BaseDialog getDialogData() {
        return dialogData;
    }
    /**
     * Inflates into root when attachToRoot is true, or uses root only to build layout parameters
     * when it is false, always with the default binding component.
     */
    @NonNull
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static DialogMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogMessageBinding)ViewDataBinding.inflateInternal(inflater, R.layout.dialog_message, null, false, bindingComponent);
    }
    /**
     * The layout id passed down tells the data-binding mapper which binding to build for this
     * existing view.
     */
    public static DialogMessageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogMessageBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogMessageBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_message);
    }
}
