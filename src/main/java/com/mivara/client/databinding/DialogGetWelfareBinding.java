/*
 * Binds the dialog_get_welfare layout to two text views and one bindable BaseDialog model that the
 * layout reads. Instances come from inflating R.layout.dialog_get_welfare or from binding an
 * existing root of it. When no component is given, DataBindingUtil.getDefaultComponent() is filled
 * in. The model starts null and changes only through the abstract setModel.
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
import com.mivara.client.dialog.BaseDialog;
import com.mivara.client.ui.widget.BrandTextView;

/**
 * Binding for the {@code dialog_get_welfare} layout.
 */
public abstract class DialogGetWelfareBinding extends ViewDataBinding {
    @NonNull
    public final BrandTextView confirmButton;
    @NonNull
    public final BrandTextView cancelButton;
    /**
     * getModel returns this field as stored, so a setModel implementation has to assign it. Until
     * that happens, the model is null.
     */
    @Bindable
    protected BaseDialog model;

    protected DialogGetWelfareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BrandTextView confirmButton
        , BrandTextView cancelButton
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    public abstract void setModel(@Nullable BaseDialog model);

    @Nullable
    public BaseDialog getModel() {
        return model;
    }

    @NonNull
    public static DialogGetWelfareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A non-null root lends the dialog's root view its layout parameters even when attachToRoot is
     * false. With true, the view is also added to root.
     */
    @NonNull
    public static DialogGetWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogGetWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (DialogGetWelfareBinding)inflateInternal(inflater, R.layout.dialog_get_welfare, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static DialogGetWelfareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (DialogGetWelfareBinding)inflateInternal(inflater, R.layout.dialog_get_welfare, null, false, bindingComponent);
    }

    public static DialogGetWelfareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogGetWelfareBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (DialogGetWelfareBinding)bind(bindingComponent, view, R.layout.dialog_get_welfare);
    }
}
