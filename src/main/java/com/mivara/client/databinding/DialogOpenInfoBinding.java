/*
 * Abstract binding for the dialog_open_info layout. It exposes a title TextView, a content
 * TextView and an action BrandTextView, plus one bindable BaseDialog variable named openInfo. The
 * static entry points find or inflate the layout by id through ViewDataBinding and cast the result
 * to this type. Overloads without a component use DataBindingUtil's default component. A subclass
 * supplies setOpenInfo, and getOpenInfo returns whatever that setter stored.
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
import android.widget.TextView;

import com.mivara.client.R;
import com.mivara.client.dialog.BaseDialog;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class DialogOpenInfoBinding extends ViewDataBinding {
    @Bindable
    protected BaseDialog openInfo;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView contentText;
    @NonNull
    public final BrandTextView actionText;

    /**
     * The subclass passes in views it has already located. The fields are final, so they keep
     * pointing at those views for the whole life of the binding.
     */
    protected DialogOpenInfoBinding(Object bindingComponent, View root, int localFieldCount,
            TextView titleText, TextView contentText, BrandTextView actionText) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.contentText = contentText;
        this.actionText = actionText;
    }

    public static DialogOpenInfoBinding bind(@NonNull View view) {
        // The view must be the root of a dialog_open_info hierarchy for the cast in
        // bindWithComponent to succeed.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogOpenInfoBinding bindWithComponent(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (DialogOpenInfoBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_open_info);
    }

    @NonNull
    public static DialogOpenInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // The hierarchy is inflated with no parent and left unattached, so the root's layout
        // params from the layout file are not applied.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogOpenInfoBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Pass the container here so the root gets its layout params. Passing true for
        // attachToParent also adds the root to that container.
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DialogOpenInfoBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (DialogOpenInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_open_info,
                parent, attachToParent, bindingComponent
        );
    }

    @Deprecated
    @NonNull
    public static DialogOpenInfoBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (DialogOpenInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_open_info,
                null, false, bindingComponent
        );
    }

    @Nullable
    public BaseDialog getOpenInfo() {
        return openInfo;
    }

    /**
     * Whether storing a new dialog triggers a rebind depends on the implementing class.
     */
    public abstract void setOpenInfo(@Nullable BaseDialog openInfo);

}
