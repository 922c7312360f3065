/*
 * Abstract binding for the mobile-unbind layout. It holds four views (a label, an editable input,
 * a hint text and a confirm button) plus a bindable UnBindAccountActivity that a subclass sets
 * through setActivity. The constructor stores the views once, and they stay final for the life of
 * the binding. The static inflate and bind overloads all resolve R.layout.activity_mobile_unbind
 * through the binding library. The shorter overloads fill in the default component, and where no
 * parent is given they pass a null root.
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
import android.widget.Button;

import com.mivara.client.R;
import com.mivara.client.ui.activity.UnBindAccountActivity;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class MobileUnbindBinding extends android.databinding.ViewDataBinding {
    /**
     * Written by the subclass's setActivity and read back through getActivity. It stays null until
     * set.
     */
    @Bindable protected UnBindAccountActivity mActivity;
    protected MobileUnbindBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BrandTextView labelView
        , BrandEditText inputEdit
        , BrandTextView hintView
        , Button confirmButton
        ) {
        // The base class must be constructed first, because it keeps the root and the field count
        // that the binding's rebind logic uses.
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        // inputEdit is a BrandEditText, so a caller reading what the user typed goes through this
        // field rather than through the label or hint views.
        this.inputEdit = inputEdit;
        this.hintView = hintView;
        this.confirmButton = confirmButton;

    }

    public abstract void setActivity(@Nullable UnBindAccountActivity activity);

    @Nullable
    public UnBindAccountActivity getActivity() {
        return mActivity;
    }
    @NonNull
    public final com.mivara.client.ui.widget.BrandTextView labelView;
    @NonNull
    public final com.mivara.client.ui.widget.BrandEditText inputEdit;
    @NonNull
    public final com.mivara.client.ui.widget.BrandTextView hintView;
    @NonNull
    public final android.widget.Button confirmButton;

    @NonNull
    public static MobileUnbindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default binding component, which may be null, to the four-argument form.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MobileUnbindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MobileUnbindBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates without a parent, so the returned root is detached and has no parent layout
        // params.
        return (MobileUnbindBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_mobile_unbind, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static MobileUnbindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // All inflation paths end here or in the overload above. Both cast the result, which holds
        // only while activity_mobile_unbind maps to a subclass of this type.
        return (MobileUnbindBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_mobile_unbind, root, attachToRoot, bindingComponent);
    }
    public static MobileUnbindBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MobileUnbindBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must already be the root of this layout; the library looks up the binding for
        // it and the cast narrows it to this type.
        return (MobileUnbindBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_mobile_unbind);
    }
}
