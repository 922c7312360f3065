/*
 * Binding for the fragment_logins_password layout, exposing one included layout binding and three
 * bindable variables: a click listener, the fragment and an int position. All three setters are
 * abstract, so a subclass stores the values and triggers rebinding, while the getters here just
 * return the stored fields. Static inflate and bindView overloads without a component argument
 * pass the default component to the deprecated ones, which call inflateInternal or bind and cast
 * the result to this type.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivara.client.R;
import com.mivara.client.ui.fragment.LoginsPasswordFragment;

public abstract class FragmentLoginsPasswordBinding extends ViewDataBinding {
    /**
     * A child binding for an included layout, not a view; its views are reached through its own
     * fields.
     */
    @NonNull
    public final IncludeLoginsPasswordBinding titleLayout;

    @android.databinding.Bindable
    protected View.OnClickListener clickListener;

    @android.databinding.Bindable
    protected LoginsPasswordFragment fragment;

    /**
     * A primitive, so it reads 0 until setPosition is first called, and 0 cannot be told apart
     * from an explicit 0.
     */
    @android.databinding.Bindable
    protected int position;

    /**
     * Only the included binding is passed in; the three bindable values start as null, null and 0.
     */
    protected FragmentLoginsPasswordBinding(Object bindingComponent, View root, int localFieldCount,
                                            IncludeLoginsPasswordBinding titleLayout) {
        super(bindingComponent, root, localFieldCount);
        this.titleLayout = titleLayout;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    public abstract void setFragment(@Nullable LoginsPasswordFragment fragment);

    @Nullable
    public LoginsPasswordFragment getFragment() {
        return fragment;
    }

    /**
     * Abstract; getPosition returns whatever the implementation stores, or 0 before any call.
     */
    public abstract void setPosition(int position);

    public int getPosition() {
        return position;
    }

    @NonNull
    public static FragmentLoginsPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentLoginsPasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentLoginsPasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Every inflate path ends here; bindingComponent may be null.
        return (FragmentLoginsPasswordBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_logins_password, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static FragmentLoginsPasswordBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable Object bindingComponent) {
        return (FragmentLoginsPasswordBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_logins_password, null, false, bindingComponent);
    }

    /**
     * The view must be the root of a fragment_logins_password view tree.
     */
    public static FragmentLoginsPasswordBinding bindView(@NonNull View view) {
        return bindView(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentLoginsPasswordBinding bindView(@NonNull View view, @Nullable Object bindingComponent) {
        return (FragmentLoginsPasswordBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_logins_password);
    }
}
