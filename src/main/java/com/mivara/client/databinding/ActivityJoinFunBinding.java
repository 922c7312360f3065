/*
 * Exposes the views of the activity_join_fun layout, namely a bottom LinearLayout, a
 * SlidingTabLayout and a NoScrollViewPager, together with one bindable JoinFunActivity reference
 * named MData. Callers get an instance either by inflating the layout through the static inflate
 * methods or by binding an existing view tree with bind. Each short overload only adds the default
 * binding component and then delegates. The data binding library builds the concrete subclass,
 * which passes the located views into the protected constructor.
 */
package com.mivara.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;
import com.mivara.client.ui.activity.JoinFunActivity;
import com.mivara.client.ui.widget.NoScrollViewPager;
import com.mivara.client.ui.widget.tablayoutnum.SlidingTabLayout;

public abstract class ActivityJoinFunBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout bottom;
    @NonNull
    public final SlidingTabLayout tabLayout;
    @NonNull
    public final NoScrollViewPager vieapager;
    /**
     * The layout's variable; it stays null until setMData gives it a value, and getMData reads it
     * back.
     */
    @Bindable
    protected JoinFunActivity mMData;

    /**
     * The subclass supplies the views in this argument order after locating them in the inflated
     * tree.
     */
    protected ActivityJoinFunBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     LinearLayout bottom, SlidingTabLayout tabLayout, NoScrollViewPager vieapager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottom = bottom;
        this.tabLayout = tabLayout;
        this.vieapager = vieapager;
    }

    @Nullable
    public JoinFunActivity getMData() {
        return mMData;
    }

    public abstract void setMData(@Nullable JoinFunActivity MData);

    @NonNull
    public static ActivityJoinFunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityJoinFunBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityJoinFunBinding>inflateInternal(inflater, R.layout.activity_join_fun, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityJoinFunBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityJoinFunBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the returned root view is not attached to anything until the
        // caller adds it.
        return ViewDataBinding.<ActivityJoinFunBinding>inflateInternal(inflater, R.layout.activity_join_fun, null, false, component);
    }

    @NonNull
    public static ActivityJoinFunBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityJoinFunBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the library which binding to build for the existing view, and the
        // result is cast to this type.
        return (ActivityJoinFunBinding) bind(component, view, R.layout.activity_join_fun);
    }
}
