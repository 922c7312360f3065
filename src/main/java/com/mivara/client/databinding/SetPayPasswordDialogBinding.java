/*
 * Typed view holder for dialog_set_pay_password, exposing title, tip, confirm and cancel texts,
 * two divider lines, and a presenter typed as the general BaseDialog. The inflate and bind
 * overloads pass R.layout.dialog_set_pay_password to the base class with the default binding
 * component unless one is given, then cast the result. The abstract setPresenter in the concrete
 * subclass assigns the presenter, and getPresenter returns it unchanged.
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

public abstract class SetPayPasswordDialogBinding extends ViewDataBinding {

    /**
     * Typed as BaseDialog, so any dialog of that type can be bound as presenter; null until one is
     * set.
     */
    @Bindable
    protected BaseDialog mPresenter;

    @NonNull
    public final BrandTextView titleText;

    @NonNull
    public final BrandTextView tipText;

    @NonNull
    public final BrandTextView confirmText;

    @NonNull
    public final BrandTextView cancelText;

    @NonNull
    public final View lineTop;

    @NonNull
    public final View lineBottom;

    /**
     * Six views in a fixed order: four share BrandTextView and two share View, so arguments
     * swapped within a type would compile unnoticed.
     */
    protected SetPayPasswordDialogBinding(Object _bindingComponent, View _root,
        int _localFieldCount, BrandTextView titleText, BrandTextView tipText,
        BrandTextView confirmText, BrandTextView cancelText, View lineTop, View lineBottom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.tipText = tipText;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.lineTop = lineTop;
        this.lineBottom = lineBottom;
    }

    @NonNull
    public static SetPayPasswordDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and attachToRoot false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SetPayPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static SetPayPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Parent-aware inflation ends in inflateInternal with this layout id.
        return (SetPayPasswordDialogBinding)inflateInternal(inflater, R.layout.dialog_set_pay_password, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static SetPayPasswordDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (SetPayPasswordDialogBinding)inflateInternal(inflater, R.layout.dialog_set_pay_password, null, false, bindingComponent);
    }

    public static SetPayPasswordDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SetPayPasswordDialogBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Reuses a view already inflated from dialog_set_pay_password.
        return (SetPayPasswordDialogBinding)bind(bindingComponent, view, R.layout.dialog_set_pay_password);
    }

    /**
     * Abstract: the concrete binding supplies the implementation; getPresenter reads mPresenter.
     */
    public abstract void setPresenter(@Nullable BaseDialog presenter);

    @Nullable
    public BaseDialog getPresenter() {
        return mPresenter;
    }
}
