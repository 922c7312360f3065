/*
 * Declares the pay-password dialog binding: text views for title, content and two buttons, two
 * plain View references, and a bindable BaseDialog handler. Subclasses resolve the views and
 * implement setHandler. The static inflate and bind methods create bindings for
 * R.layout.dialog_set_pay_password. The overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.mivara.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;
import com.mivara.client.ui.dialog.BaseDialog;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class DialogSetPayPasswordBinding extends ViewDataBinding {
    
    protected DialogSetPayPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BrandTextView cancle, BrandTextView ok, BrandTextView tvContent, BrandTextView tvTitle, View view, View viewLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancle = cancle;
        this.ok = ok;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.view = view;
        this.viewLine = viewLine;
    }
    public final BrandTextView cancle;
    public final BrandTextView ok;
    public final BrandTextView tvContent;
    public final BrandTextView tvTitle;
    public final View view;
    public final View viewLine;
    /**
     * Returns whatever handler was last stored, which is null until setHandler runs.
     */
    public BaseDialog getHandler() {
        return mHandler;
    }
    public abstract void setHandler(BaseDialog handler);

    @Bindable
    protected BaseDialog mHandler;

    public static DialogSetPayPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogSetPayPasswordBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The layout id is fixed, so this always inflates the pay-password dialog layout.
        return ViewDataBinding.<DialogSetPayPasswordBinding>inflateInternal(inflater, R.layout.dialog_set_pay_password, root, attachToRoot, bindingComponent);
    }
    public static DialogSetPayPasswordBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogSetPayPasswordBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Inflates without a parent: root is null and attachToRoot is false.
        return ViewDataBinding.<DialogSetPayPasswordBinding>inflateInternal(inflater, R.layout.dialog_set_pay_password, null, false, bindingComponent);
    }
    public static DialogSetPayPasswordBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogSetPayPasswordBinding bind(View view, Object bindingComponent) {
        // The cast holds only when view was inflated from R.layout.dialog_set_pay_password.
        return (DialogSetPayPasswordBinding) bind(bindingComponent, view, R.layout.dialog_set_pay_password);
    }
}
