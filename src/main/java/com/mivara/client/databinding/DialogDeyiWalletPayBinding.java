/*
 * Declares the view handles and listener slot for the dialog_deyi_wallet_pay layout, plus static
 * helpers that create an instance from a LayoutInflater or from an existing view. Each public
 * inflate or bind overload without a component argument fills in DataBindingUtil's default
 * component. It then forwards to its deprecated counterpart, which casts the result of
 * inflateInternal or ViewDataBinding.bind to this type. A concrete subclass supplies setListener
 * and stores the BaseDialog in the bindable field that getListener reads back.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.dialog.BaseDialog;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class DialogDeyiWalletPayBinding extends ViewDataBinding {

    @NonNull
    public final ImageView closeIcon;

    @NonNull
    public final BrandEditText amountInput;

    @NonNull
    public final LinearLayout methodList;

    @NonNull
    public final BrandTextView titleText;

    @NonNull
    public final BrandTextView amountText;

    @NonNull
    public final BrandTextView balanceText;

    @NonNull
    public final BrandTextView feeText;

    @NonNull
    public final BrandTextView confirmText;

    @NonNull
    public final BrandTextView cancelText;

    @NonNull
    public final RelativeLayout footer;

    @NonNull
    public final BrandTextView hintText;

    @NonNull
    public final BrandTextView noticeText;

    @NonNull
    public final BrandTextView payText;

    @NonNull
    public final View divider;

    /**
     * Holds the last BaseDialog passed to the subclass's setListener; it stays null until that
     * call, and getListener returns it as is.
     */
    @android.databinding.Bindable
    protected BaseDialog listener;

    /**
     * Each view argument is stored once in a final field, so argument order must match field
     * meaning; _localFieldCount goes to ViewDataBinding and sets how many observable fields the
     * subclass can track.
     */
    protected DialogDeyiWalletPayBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView closeIcon, BrandEditText amountInput, LinearLayout methodList, BrandTextView titleText,
        BrandTextView amountText, BrandTextView balanceText, BrandTextView feeText, BrandTextView confirmText,
        BrandTextView cancelText, RelativeLayout footer, BrandTextView hintText, BrandTextView noticeText,
        BrandTextView payText, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeIcon = closeIcon;
        this.amountInput = amountInput;
        this.methodList = methodList;
        this.titleText = titleText;
        this.amountText = amountText;
        this.balanceText = balanceText;
        this.feeText = feeText;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.footer = footer;
        this.hintText = hintText;
        this.noticeText = noticeText;
        this.payText = payText;
        this.divider = divider;
    }

    public abstract void setListener(@Nullable BaseDialog listener);

    @Nullable
    public BaseDialog getListener() {
        return listener;
    }

    @NonNull
    public static DialogDeyiWalletPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogDeyiWalletPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates dialog_deyi_wallet_pay into the given parent, attaching it only when
        // attachToRoot is true, then casts the resulting binding.
        return (DialogDeyiWalletPayBinding)inflateInternal(inflater, R.layout.dialog_deyi_wallet_pay, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static DialogDeyiWalletPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogDeyiWalletPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes a null parent and false, so the view is inflated detached and without layout
        // parameters from a parent.
        return (DialogDeyiWalletPayBinding)inflateInternal(inflater, R.layout.dialog_deyi_wallet_pay, null, false, bindingComponent);
    }

    public static DialogDeyiWalletPayBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogDeyiWalletPayBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Works on a view already inflated from dialog_deyi_wallet_pay; the result is cast to this
        // type.
        return (DialogDeyiWalletPayBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.dialog_deyi_wallet_pay);
    }
}
