/*
 * Gathers the views of the activity_my_choose_bk layout, among them a scroll container, a sliding
 * tab strip and a pager, together with the binding object of an included layout, and carries one
 * bindable click listener. Instances come from inflating the layout or from binding an existing
 * root. Every overload ends in inflateInternal or bind with R.layout.activity_my_choose_bk. The
 * view fields are final and fixed at construction, while the click listener can be replaced
 * through its setter.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.widget.ScrollableLayout;
import com.mivara.client.ui.widget.tablayoutnum.SlidingTabLayout;

/**
 * Binding for the {@code activity_my_choose_bk} layout.
 */
public abstract class ActivityMyChooseBkBinding extends ViewDataBinding {
    @NonNull
    public final ImageView firstImage;
    @NonNull
    public final ImageView secondImage;
    /**
     * Typed as LayoutErrorBinding rather than a View because it is the binding of a nested layout.
     * Its own views are reached as fields of header, and its root through header.getRoot().
     */
    @NonNull
    public final LayoutErrorBinding header;
    @NonNull
    public final LinearLayout linearContainer;
    @NonNull
    public final RelativeLayout relativeContainer;
    @NonNull
    public final ScrollableLayout scrollLayout;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final View divider;
    @NonNull
    public final ViewPager pager;
    @Bindable
    protected android.view.View.OnClickListener clickHandler;

    /**
     * The parameters map one to one onto the final fields in declaration order. _bindingComponent
     * and _root go to the superclass along with the observed-field count.
     */
    protected ActivityMyChooseBkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView firstImage
        , ImageView secondImage
        , LayoutErrorBinding header
        , LinearLayout linearContainer
        , RelativeLayout relativeContainer
        , ScrollableLayout scrollLayout
        , SlidingTabLayout tabLayout
        , View divider
        , ViewPager pager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.header = header;
        this.linearContainer = linearContainer;
        this.relativeContainer = relativeContainer;
        this.scrollLayout = scrollLayout;
        this.tabLayout = tabLayout;
        this.divider = divider;
        this.pager = pager;
    }

    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler);

    @Nullable
    public android.view.View.OnClickListener getClickHandler() {
        return clickHandler;
    }

    @NonNull
    public static ActivityMyChooseBkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityMyChooseBkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityMyChooseBkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityMyChooseBkBinding)inflateInternal(inflater, R.layout.activity_my_choose_bk, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityMyChooseBkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Equivalent to the four-argument overload with root null and attachToRoot false. For
        // example, inflate(inflater) resolves to this overload with the default component, then to
        // inflateInternal(inflater, R.layout.activity_my_choose_bk, null, false, component).
        return (ActivityMyChooseBkBinding)inflateInternal(inflater, R.layout.activity_my_choose_bk, null, false, bindingComponent);
    }

    public static ActivityMyChooseBkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyChooseBkBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityMyChooseBkBinding)bind(bindingComponent, view, R.layout.activity_my_choose_bk);
    }
}
