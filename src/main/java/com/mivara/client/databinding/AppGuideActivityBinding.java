/*
 * Typed view holder for the activity_app_guide layout, exposing its ViewPager and an
 * AppStartActivity variable. The static inflate and bind overloads all pass
 * R.layout.activity_app_guide to the ViewDataBinding base, fill in DataBindingUtil's default
 * component when none is given, and cast the result to this type. A concrete subclass supplies
 * setActivity, and getActivity reads back the mActivity field.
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
import com.mivara.client.ui.activity.AppStartActivity;

public abstract class AppGuideActivityBinding extends ViewDataBinding {

    /**
     * Null until an activity has been set; getActivity returns this reference unchanged.
     */
    @Bindable
    protected AppStartActivity mActivity;

    @NonNull
    public final ViewPager pager;

    /**
     * Receives views that the subclass has already located; _localFieldCount passes to the base
     * unchanged for its observed-field slots.
     */
    protected AppGuideActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ViewPager pager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pager = pager;
    }

    @NonNull
    public static AppGuideActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static AppGuideActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static AppGuideActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot false, root only supplies layout parameters, and the inflated view is
        // not added to it.
        return (AppGuideActivityBinding)inflateInternal(inflater, R.layout.activity_app_guide, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static AppGuideActivityBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // Inflates with a null parent and no attaching, so the caller must place getRoot() in a
        // view tree itself.
        return (AppGuideActivityBinding)inflateInternal(inflater, R.layout.activity_app_guide, null, false, bindingComponent);
    }

    public static AppGuideActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AppGuideActivityBinding bind(@NonNull View view,
        @Nullable Object bindingComponent) {
        // Binds to a view already inflated from activity_app_guide; the cast assumes the base
        // returned a binding for this layout.
        return (AppGuideActivityBinding)bind(bindingComponent, view, R.layout.activity_app_guide);
    }

    @Nullable
    public AppStartActivity getActivity() {
        return mActivity;
    }

    public abstract void setActivity(@Nullable AppStartActivity activity);
}
