/*
 * Gives typed access to the seven views of the activity_main layout, among them a
 * BottomNavigationBar, and declares one bindable MainActivity variable. A concrete subclass
 * implements setActivity, and getActivity only reads the protected field. Instances come from the
 * inflate overloads or from bind on an existing view; overloads without a component pass
 * DataBindingUtil's default component to the ones that take it.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.mivara.client.R;
import com.mivara.client.ui.activity.MainActivity;

public abstract class MainBinding extends ViewDataBinding {
    /**
     * Null until a subclass's setActivity assigns it; getActivity returns it as stored.
     */
    @android.databinding.Bindable
    protected MainActivity activity;

    /**
     * Stores the views the subclass located in the inflated layout; view1 and view2 are typed only
     * as View.
     */
    protected MainBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BottomNavigationBar navigationBar, RelativeLayout relativeLayout1,
        FrameLayout frameLayout, RelativeLayout relativeLayout2, ImageView imageView, View view1,
        View view2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.navigationBar = navigationBar;
        this.relativeLayout1 = relativeLayout1;
        this.frameLayout = frameLayout;
        this.relativeLayout2 = relativeLayout2;
        this.imageView = imageView;
        this.view1 = view1;
        this.view2 = view2;
    }
    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so every inflate path reaches inflateInternal with
        // activity_main.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Attaches the inflated tree to root only when attachToRoot is true; the cast throws
        // ClassCastException unless the library maps activity_main to a subclass of this type.
        return (MainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent and false return a root that has no parent.
        return (MainBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_main, null, false, bindingComponent);
    }
    public static MainBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Builds or finds the binding for a view already inflated from activity_main, under the
        // same cast precondition.
        return (MainBinding)bind(bindingComponent, view, R.layout.activity_main);
    }
    /**
     * Abstract so the subclass can record the change for a rebind as well as store the field.
     */
    public abstract void setActivity(@Nullable MainActivity activity);
    @Nullable
    public MainActivity getActivity() {
        return activity;
    }
    @NonNull
    public final BottomNavigationBar navigationBar;
    @NonNull
    public final RelativeLayout relativeLayout1;
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final RelativeLayout relativeLayout2;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;
}
