/*
 * Abstract binding for the force-update layout. It exposes a BrandTextView, messageView, and a
 * bindable ForceUpdataActivity reference that a subclass fills in through setActivity. The static
 * inflate overloads all reach ViewDataBinding.inflateInternal with R.layout.activity_force_updata;
 * the shorter ones supply the default binding component and, where no parent is given, a null root
 * with attachToRoot false. The bind overloads wrap a view that is already inflated and cast the
 * result to this type.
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
import com.mivara.client.ui.activity.ForceUpdataActivity;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class ForceUpdateActivityBinding extends android.databinding.ViewDataBinding {
    /**
     * Holds the activity passed to the subclass's setActivity, and getActivity returns it. It is
     * null until a subclass stores one.
     */
    @Bindable protected ForceUpdataActivity mActivity;
    protected ForceUpdateActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BrandTextView messageView
        ) {
        // The base constructor receives the root view and the count of observable fields before
        // the message view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.messageView = messageView;

    }

    public abstract void setActivity(@Nullable ForceUpdataActivity activity);

    @Nullable
    public ForceUpdataActivity getActivity() {
        return mActivity;
    }
    @NonNull
    public final com.mivara.client.ui.widget.BrandTextView messageView;

    @NonNull
    public static ForceUpdateActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument form with the default binding component, which is null
        // when none has been registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ForceUpdateActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ForceUpdateActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // root is null and attachToRoot is false here, so the caller must add the returned root to
        // a parent itself.
        return (ForceUpdateActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_force_updata, null, false, bindingComponent);
    }
    @Deprecated
    @NonNull
    public static ForceUpdateActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ForceUpdateActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_force_updata, root, attachToRoot, bindingComponent);
    }
    public static ForceUpdateActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ForceUpdateActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast assumes the library maps activity_force_updata to a subclass of this type, and
        // it fails if the view belongs to another layout.
        return (ForceUpdateActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_force_updata);
    }
}
