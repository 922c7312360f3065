/*
 * Exposes the next button and text input of the fragment_quick_regisit_step layout and a bindable
 * QuickRegisitStep that a concrete subclass stores through setStep. Instances come from the static
 * inflate overloads or from bind on an existing view. The versions without a component argument
 * pass DataBindingUtil's default component to the deprecated versions.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.mivara.client.R;
import com.mivara.client.ui.fragment.QuickRegisitStep;

public abstract class FragmentQuickRegisitStepBinding extends ViewDataBinding {

    @NonNull
    public final Button nextButton;

    @NonNull
    public final EditText inputText;

    /**
     * Null until the subclass's setStep stores a value; getStep returns the stored reference
     * unchanged.
     */
    @android.databinding.Bindable
    protected QuickRegisitStep step;

    /**
     * Two views are kept in final fields; _localFieldCount goes to ViewDataBinding to size its
     * observable tracking.
     */
    protected FragmentQuickRegisitStepBinding(Object _bindingComponent, View _root, int _localFieldCount,
        Button nextButton, EditText inputText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.nextButton = nextButton;
        this.inputText = inputText;
    }

    public abstract void setStep(@Nullable QuickRegisitStep step);

    @Nullable
    public QuickRegisitStep getStep() {
        return step;
    }

    @NonNull
    public static FragmentQuickRegisitStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentQuickRegisitStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates fragment_quick_regisit_step under root, attaching only if attachToRoot is true,
        // and casts the binding.
        return (FragmentQuickRegisitStepBinding)inflateInternal(inflater, R.layout.fragment_quick_regisit_step, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentQuickRegisitStepBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentQuickRegisitStepBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Detached variant: with no parent, parent layout parameters are not applied and the
        // caller places the view.
        return (FragmentQuickRegisitStepBinding)inflateInternal(inflater, R.layout.fragment_quick_regisit_step, null, false, bindingComponent);
    }

    public static FragmentQuickRegisitStepBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentQuickRegisitStepBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Binds a view already inflated from fragment_quick_regisit_step and casts the result to
        // this type.
        return (FragmentQuickRegisitStepBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_quick_regisit_step);
    }
}
