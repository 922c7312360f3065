/*
 * Binding for the fragment_home_dynamic layout. It declares no view fields and no variables, so it
 * only provides the bind and inflate entry points and the root view inherited from
 * ViewDataBinding. Each entry point passes this layout id to ViewDataBinding and casts the result
 * to this type, using DataBindingUtil's default component unless one is given.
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

public abstract class FragmentHomeDynamicBinding extends ViewDataBinding {

    /**
     * localFieldCount is passed through unchanged; the subclass states how many observable fields
     * it tracks.
     */
    protected FragmentHomeDynamicBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public static FragmentHomeDynamicBinding bind(@NonNull View view) {
        // The view must be the root of a fragment_home_dynamic hierarchy, or the cast in
        // bindWithComponent fails.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentHomeDynamicBinding bindWithComponent(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (FragmentHomeDynamicBinding) ViewDataBinding.bind(bindingComponent, view,
                R.layout.fragment_home_dynamic
        );
    }

    @NonNull
    public static FragmentHomeDynamicBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // to a container itself.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeDynamicBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params. With attachToParent true, the root is added to it as
        // well.
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeDynamicBinding inflateWithParentAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        return (FragmentHomeDynamicBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_home_dynamic, parent, attachToParent, bindingComponent
        );
    }

    @Deprecated
    @NonNull
    public static FragmentHomeDynamicBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (FragmentHomeDynamicBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_home_dynamic, null, false, bindingComponent
        );
    }

}
