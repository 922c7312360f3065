/*
 * Declares typed handles to five views of the activity_bk_list layout and two bindable variables:
 * the owning BkListActivity and a click listener. Subclasses pass the views into the constructor
 * and implement both setters. The getters only read the protected fields, so they return whatever
 * a setter last stored. The static methods inflate the layout or bind an existing view tree, and
 * return the binding cast to this type. The overloads without a component fill in
 * DataBindingUtil's default component and delegate to the deprecated overloads that take one
 * explicitly.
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
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.activity.BkListActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.StateButton;

public abstract class ActivityBkListBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout frameLayout;
    @NonNull
    public final StateButton stateButton;
    @NonNull
    public final RelativeLayout relativeLayout;
    @NonNull
    public final BrandTextView firstTextView;
    @NonNull
    public final BrandTextView secondTextView;

    // variables
    @android.databinding.Bindable
    protected BkListActivity activity;
    @android.databinding.Bindable
    protected View.OnClickListener clickListener;

    /**
     * localFieldCount is the number of observable fields the subclass tracks. Each view is stored
     * as given in a final field, and the annotations require it to be non-null.
     */
    protected ActivityBkListBinding(Object bindingComponent, View root, int localFieldCount
            , FrameLayout frameLayout
            , StateButton stateButton
            , RelativeLayout relativeLayout
            , BrandTextView firstTextView
            , BrandTextView secondTextView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
        this.stateButton = stateButton;
        this.relativeLayout = relativeLayout;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    public abstract void setActivity(@Nullable BkListActivity Activity);

    @Nullable
    public BkListActivity getActivity() {
        return activity;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener ClickListener);

    @Nullable
    public View.OnClickListener getClickListener() {
        return clickListener;
    }

    //static methods

    @NonNull
    public static ActivityBkListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must add binding.getRoot()
        // to a view hierarchy itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityBkListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityBkListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the binding created for R.layout.activity_bk_list being an instance
        // of this class.
        return (ActivityBkListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bk_list, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static ActivityBkListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityBkListBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_bk_list, null, false, bindingComponent);
    }

    public static ActivityBkListBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_bk_list instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityBkListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityBkListBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_bk_list);
    }
}
