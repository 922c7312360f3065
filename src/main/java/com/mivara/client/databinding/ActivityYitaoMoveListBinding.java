/*
 * Abstract binding for the activity_yitao_move_list layout. It exposes the layout's FrameLayout
 * container and holds two bindable variables: a HomeFragment and a click listener. Every static
 * bind and inflate entry point passes this layout id to ViewDataBinding.bind or inflateInternal
 * and casts the result to this type. Overloads that take no component pass DataBindingUtil's
 * default component. A subclass implements both setters, and the getters only return the protected
 * fields those setters fill.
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
import android.widget.FrameLayout;

import com.mivara.client.R;
import com.mivara.client.ui.fragment.HomeFragment;

/**
 * The container field is final and set once in the constructor, so it always refers to the
 * FrameLayout found when the binding was created.
 */
public abstract class ActivityYitaoMoveListBinding extends ViewDataBinding {
    @Bindable
    protected HomeFragment homeFragment;
    @Bindable
    protected View.OnClickListener clickListener;
    @NonNull
    public final FrameLayout container;

    protected ActivityYitaoMoveListBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
    }

    /**
     * The view must be the root of an activity_yitao_move_list hierarchy, because
     * bindWithComponent casts whatever binding is found for this layout id to this type.
     */
    public static ActivityYitaoMoveListBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityYitaoMoveListBinding bindWithComponent(
            @NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityYitaoMoveListBinding) ViewDataBinding.bind(bindingComponent, view,
                R.layout.activity_yitao_move_list);
    }

    @NonNull
    public static ActivityYitaoMoveListBinding inflate(@NonNull LayoutInflater inflater) {
        // This path passes a null parent and false for attach, so the new hierarchy is returned
        // unattached and gets no layout params from a parent.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityYitaoMoveListBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent supplies layout params for the inflated root. When attachToParent is
        // true, the root is also added to that parent.
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityYitaoMoveListBinding inflateWithParentAndComponent(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object bindingComponent) {
        return (ActivityYitaoMoveListBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_yitao_move_list, parent, attachToParent, bindingComponent
        );
    }

    @Deprecated
    @NonNull
    public static ActivityYitaoMoveListBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (ActivityYitaoMoveListBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_yitao_move_list, null, false, bindingComponent
        );
    }

    @Nullable
    public HomeFragment getHomeFragment() {
        return homeFragment;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * The implementing class decides whether storing a new fragment marks the binding dirty and
     * schedules a rebind.
     */
    public abstract void setHomeFragment(@Nullable HomeFragment homeFragment);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
