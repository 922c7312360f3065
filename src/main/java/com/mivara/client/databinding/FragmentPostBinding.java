/*
 * Abstract binding for the fragment_post layout. It exposes a title bar, a SlidingTabLayout and a
 * ViewPager, and holds a PostFragment and a click listener as bindable variables. Static bind and
 * inflate calls resolve the layout by id through ViewDataBinding, using DataBindingUtil's default
 * component when none is given, and cast the result to this type. A subclass implements both
 * setters; the getters return the protected fields.
 */
package com.mivara.client.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.mivara.client.R;
import com.mivara.client.ui.fragment.PostFragment;
import com.mivara.client.ui.widget.tablayoutnum.SlidingTabLayout;

public abstract class FragmentPostBinding extends ViewDataBinding {
    @Bindable
    protected PostFragment postFragment;
    @Bindable
    protected View.OnClickListener clickListener;
    /**
     * titleBar holds the ActivityMessageNumBinding of an included layout rather than a view. Views
     * inside the title bar are reached through that nested binding.
     */
    @NonNull
    public final ActivityMessageNumBinding titleBar;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The three references are final, so the tab layout, pager and title bar binding stay fixed
     * for the life of this binding.
     */
    protected FragmentPostBinding(Object bindingComponent, View root, int localFieldCount,
            ActivityMessageNumBinding titleBar, SlidingTabLayout tabLayout, ViewPager viewPager) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public static FragmentPostBinding bind(@NonNull View view) {
        // The view must be the root of a fragment_post hierarchy for the cast in bindWithComponent
        // to hold.
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentPostBinding bindWithComponent(@NonNull View view,
            @Nullable Object bindingComponent) {
        return (FragmentPostBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_post);
    }

    @NonNull
    public static FragmentPostBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates unattached with no parent, so the root's layout params from the layout file are
        // not applied.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentPostBinding inflateWithParent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params. With attachToParent true, the root is also added to
        // the parent.
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentPostBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return (FragmentPostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_post,
                parent, attachToParent, bindingComponent
        );
    }

    @Deprecated
    @NonNull
    public static FragmentPostBinding inflateWithComponent(@NonNull LayoutInflater inflater,
            @Nullable Object bindingComponent) {
        return (FragmentPostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_post,
                null, false, bindingComponent
        );
    }

    @Nullable
    public PostFragment getPostFragment() {
        return postFragment;
    }

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    /**
     * Whether storing a new fragment or listener schedules a rebind is decided by the implementing
     * class.
     */
    public abstract void setPostFragment(@Nullable PostFragment postFragment);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

}
