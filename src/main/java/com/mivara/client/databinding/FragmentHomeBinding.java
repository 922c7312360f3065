/*
 * Exposes the views and two included bindings of the home fragment's layout, plus two bindable
 * values, a HomeFragment and a click listener. Their setters are abstract, so a subclass decides
 * what a change updates, and each getter simply returns the last stored value. Instances are
 * created only through the static factories for R.layout.fragment_home. The short factories add
 * DataBindingUtil's default component and hand off to the deprecated ones, which inflate or bind
 * the layout.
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
import com.mivara.client.ui.fragment.HomeFragment;
import com.mivara.client.ui.widget.DraggableFrameLayout;
import com.mivara.client.ui.widget.tablayoutnum.SlidingTabLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {

    /**
     * Final view references set once in the constructor, in the order of its parameters.
     */
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final DraggableFrameLayout bannerLayout;
    @NonNull
    public final ImageView imageFirst;
    @NonNull
    public final ImageView imageSecond;
    @NonNull
    public final ImageView imageThird;
    /**
     * Included bindings for the error view and the message count view, typed as LayoutErrorBinding
     * and ActivityMessageNumBinding.
     */
    @NonNull
    public final LayoutErrorBinding errorView;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final ActivityMessageNumBinding messageNumView;
    @NonNull
    public final LinearLayout tabContainer;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Both bindable values remain null until a subclass setter stores them.
     */
    @Bindable
    protected HomeFragment homeFragment;
    @Bindable
    protected View.OnClickListener clickListener;

    /**
     * The parameter order matches the field order above, so a subclass must pass the views in
     * exactly this sequence.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  ImageView searchIcon, DraggableFrameLayout bannerLayout,
                                  ImageView imageFirst, ImageView imageSecond,
                                  ImageView imageThird, LayoutErrorBinding errorView,
                                  RelativeLayout headerLayout,
                                  ActivityMessageNumBinding messageNumView,
                                  LinearLayout tabContainer,
                                  SlidingTabLayout tabLayout, ViewPager viewPager) {
        // Hands the component, root and local field count to ViewDataBinding before the final
        // fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.searchIcon = searchIcon;
        this.bannerLayout = bannerLayout;
        this.imageFirst = imageFirst;
        this.imageSecond = imageSecond;
        this.imageThird = imageThird;
        this.errorView = errorView;
        this.headerLayout = headerLayout;
        this.messageNumView = messageNumView;
        this.tabContainer = tabContainer;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    public abstract void setHomeFragment(@Nullable HomeFragment homeFragment);

    @Nullable
    public HomeFragment getHomeFragment() {
        // Returns the stored fragment unchanged, or null if setHomeFragment has not run.
        return homeFragment;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and delegates to the four-argument inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller must attach the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentHomeBinding bind(@NonNull View view) {
        // Binds a view already inflated from this layout, with the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_home under root, attaching only when attachToRoot is true.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false mean the inflated tree stays detached.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }

    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // Casts the superclass binding for this layout id to this class.
        return (FragmentHomeBinding) bind(component, view, R.layout.fragment_home);
    }
}
