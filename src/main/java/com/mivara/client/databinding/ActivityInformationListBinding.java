/*
 * Gives typed access to the views of the activity_information_list layout and to one bindable
 * InformationListActivity reference. Callers get an instance in one of two ways: the static
 * inflate methods build the layout from a LayoutInflater, and the bind methods attach to a view
 * tree that already exists. Each route ends in the data binding library, which creates the
 * concrete subclass. That subclass passes the views it found into the protected constructor. Each
 * shorter overload only fills in the default binding component and then delegates to the longer
 * one.
 */
package com.mivara.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mivara.client.ui.activity.InformationListActivity;
import com.mivara.client.ui.widget.tablayoutnum.SlidingTabLayout;

public abstract class ActivityInformationListBinding extends ViewDataBinding {

    @NonNull
    public final ImageView adClose;
    @NonNull
    public final ImageView adImg;
    @NonNull
    public final RelativeLayout rlAd;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    /**
     * Holds the layout's variable; it stays null until setInformationList gives it a value, and
     * getInformationList reads it back.
     */
    @Bindable
    protected InformationListActivity mInformationList;

    /**
     * Receives views the library has already located; the subclass must pass them in this argument
     * order, because each view is told apart only by its position.
     */
    protected ActivityInformationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             ImageView adClose, ImageView adImg, RelativeLayout rlAd, SlidingTabLayout tabLayout, ViewPager viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.adClose = adClose;
        this.adImg = adImg;
        this.rlAd = rlAd;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Nullable
    public com.mivara.client.ui.activity.InformationListActivity getInformationList() {
        return mInformationList;
    }

    /**
     * Abstract, so the subclass decides how a new value is stored and whether any view is
     * refreshed.
     */
    public abstract void setInformationList(@Nullable com.mivara.client.ui.activity.InformationListActivity InformationList);

    /**
     * As with LayoutInflater, attachToRoot decides whether the inflated tree is added to root or
     * whether root only supplies layout parameters.
     */
    @NonNull
    public static ActivityInformationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInformationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivityInformationListBinding>inflateInternal(inflater, com.mivara.client.R.layout.activity_information_list, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityInformationListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInformationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return androidx.databinding.ViewDataBinding.<ActivityInformationListBinding>inflateInternal(inflater, com.mivara.client.R.layout.activity_information_list, null, false, component);
    }

    @NonNull
    public static ActivityInformationListBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityInformationListBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to create for the existing view, and the
        // result is cast to this class.
        return (ActivityInformationListBinding)bind(component, view, com.mivara.client.R.layout.activity_information_list);
    }
}
