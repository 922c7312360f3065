/*
 * Declares the permissions dialog binding: four BrandTextView references and a bindable BaseDialog
 * handler. Concrete subclasses fill these in and supply setHandler. The static inflate and bind
 * methods produce instances tied to R.layout.dialog_permissions. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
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

public abstract class DialogPermissionsBinding extends ViewDataBinding {
    /**
     * Final fields, assigned once by the constructor from views the subclass resolved.
     */
    public final BrandTextView cancle;
    public final BrandTextView ok;
    public final BrandTextView tv1;
    public final BrandTextView tv2;
    @Bindable
    protected BaseDialog mHandler;

    protected DialogPermissionsBinding(Object _bindingComponent, View _root, int _localFieldCount, BrandTextView cancle,
            BrandTextView ok, BrandTextView tv1, BrandTextView tv2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancle = cancle;
        this.ok = ok;
        this.tv1 = tv1;
        this.tv2 = tv2;
    }

    /**
     * Whether setting the handler triggers a rebind is left to the implementation.
     */
    public abstract void setHandler(BaseDialog handler);

    public BaseDialog getHandler() {
        return mHandler;
    }

    public static DialogPermissionsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        // attachToRoot follows the LayoutInflater meaning: when true, the inflated view is added
        // to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPermissionsBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal inflates the fixed layout and returns its binding cast to this type.
        return ViewDataBinding.<DialogPermissionsBinding>inflateInternal(inflater, R.layout.dialog_permissions, root, attachToRoot, component);
    }

    public static DialogPermissionsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPermissionsBinding inflate(LayoutInflater inflater,
            Object component) {
        return ViewDataBinding.<DialogPermissionsBinding>inflateInternal(inflater, R.layout.dialog_permissions, null, false, component);
    }

    public static DialogPermissionsBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogPermissionsBinding bind(View view, Object component) {
        // Binds an already-inflated view, which must come from R.layout.dialog_permissions for the
        // cast to hold.
        return (DialogPermissionsBinding)bind(component, view, R.layout.dialog_permissions);
    }
}
