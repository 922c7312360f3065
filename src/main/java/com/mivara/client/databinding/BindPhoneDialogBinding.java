/*
 * Typed view holder for the dialog_bind_phone layout, exposing its confirm and cancel text views
 * and a BindPhoneDialog presenter variable. Every inflate and bind overload routes to the base
 * class with R.layout.dialog_bind_phone and uses DataBindingUtil's default component when the
 * caller gives none. The concrete subclass writes the presenter through setPresenter, and
 * getPresenter reads it back.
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
import com.mivara.client.dialog.BindPhoneDialog;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class BindPhoneDialogBinding extends ViewDataBinding {

    /**
     * Null until a dialog has been set as presenter; getPresenter hands back this reference.
     */
    @Bindable
    protected BindPhoneDialog mPresenter;

    @NonNull
    public final BrandTextView confirmText;

    @NonNull
    public final BrandTextView cancelText;

    protected BindPhoneDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BrandTextView confirmText, BrandTextView cancelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmText = confirmText;
        this.cancelText = cancelText;
    }

    @NonNull
    public static BindPhoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument form, which inflates with no parent and without attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BindPhoneDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static BindPhoneDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Both parent-aware overloads end here; attachToRoot true adds the inflated root to a
        // non-null root.
        return (BindPhoneDialogBinding)inflateInternal(inflater, R.layout.dialog_bind_phone, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static BindPhoneDialogBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        return (BindPhoneDialogBinding)inflateInternal(inflater, R.layout.dialog_bind_phone, null, false, bindingComponent);
    }

    public static BindPhoneDialogBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BindPhoneDialogBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Casts the base result, so view must be the root of an inflated dialog_bind_phone layout.
        return (BindPhoneDialogBinding)bind(bindingComponent, view, R.layout.dialog_bind_phone);
    }

    /**
     * Abstract: the concrete binding provides the implementation.
     */
    public abstract void setPresenter(@Nullable BindPhoneDialog presenter);

    @Nullable
    public BindPhoneDialog getPresenter() {
        return mPresenter;
    }
}
