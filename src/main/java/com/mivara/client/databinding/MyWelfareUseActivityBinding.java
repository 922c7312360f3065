/*
 * Holds the view references of the activity_my_welfare_use layout and one bindable
 * MyWelfareUseActivity variable. Every static bind and inflate overload funnels into
 * ViewDataBinding with that layout id, which creates the concrete subclass. That subclass passes
 * the six located views to the protected constructor and implements setActivity. Callers read
 * views through the final fields and the variable through getActivity.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.activity.MyWelfareUseActivity;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class MyWelfareUseActivityBinding extends ViewDataBinding {

    @NonNull
    public final BrandTextView titleText;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final RelativeLayout headerLayout;
    @NonNull
    public final BrandTextView firstText;
    @NonNull
    public final BrandTextView secondText;
    @NonNull
    public final BrandTextView thirdText;
    /**
     * Starts as null. getActivity returns it unchanged, so callers see null until setActivity has
     * run.
     */
    @android.databinding.Bindable
    protected MyWelfareUseActivity activity;

    /**
     * Each view argument is stored in the final field of the same name. The order must match what
     * the concrete binding passes.
     */
    protected MyWelfareUseActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, BrandTextView titleText, ImageView backImage, RelativeLayout headerLayout, BrandTextView firstText, BrandTextView secondText, BrandTextView thirdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.backImage = backImage;
        this.headerLayout = headerLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Nullable
    public MyWelfareUseActivity getActivity() {
        return activity;
    }

    /**
     * Implemented by the concrete binding. Calling this rather than writing the field lets that
     * implementation react to the change.
     */
    public abstract void setActivity(@Nullable MyWelfareUseActivity activity);

    public static MyWelfareUseActivityBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyWelfareUseActivityBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Casts the library's result to this type for the activity_my_welfare_use layout id.
        return (MyWelfareUseActivityBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_my_welfare_use);
    }

    @NonNull
    public static MyWelfareUseActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyWelfareUseActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Every inflate overload ends here or in the parentless variant below. root and attachToRoot
     * follow LayoutInflater rules.
     */
    @Deprecated
    @NonNull
    public static MyWelfareUseActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (MyWelfareUseActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_welfare_use, root, attachToRoot, bindingComponent);
    }

    @Deprecated
    @NonNull
    public static MyWelfareUseActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (MyWelfareUseActivityBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_welfare_use, null, false, bindingComponent);
    }
}
