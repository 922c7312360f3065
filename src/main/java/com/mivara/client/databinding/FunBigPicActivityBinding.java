/*
 * Exposes typed references to the views of activity_fun_big_pic, along with two bindable
 * variables: the activity and a click listener. Instances come from the static inflate,
 * inflateAttached or bind methods. Each forwards DataBindingUtil's default component to a
 * WithComponent variant, which casts the ViewDataBinding result to this type. Both setters are
 * abstract, so moving these variables into views is a subclass's job; the getters here only return
 * the stored fields.
 */
package com.mivara.client.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivara.client.R;
import com.mivara.client.ui.activity.FunBigPicActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.CircleProgressView;
import com.mivara.client.ui.widget.PicViewPager;

public abstract class FunBigPicActivityBinding extends ViewDataBinding {

    /**
     * Both bindable fields are only read in this class and are never written here.
     */
    @Bindable
    protected FunBigPicActivity mActivity;
    @Bindable
    protected OnClickListener mClickListener;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final CircleProgressView circleProgress;
    @NonNull
    public final BrandTextView tvTitle;
    @NonNull
    public final BrandTextView tvCount;
    @NonNull
    public final ImageView ivImage;
    @NonNull
    public final BrandTextView tvSave;
    @NonNull
    public final PicViewPager pictureViewPager;

    /**
     * _root is the inflated layout root, and the view arguments are its already resolved children.
     * Each is stored once and never replaced.
     */
    protected FunBigPicActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivBack, CircleProgressView circleProgress, BrandTextView tvTitle, BrandTextView tvCount, ImageView ivImage, BrandTextView tvSave, PicViewPager pictureViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.circleProgress = circleProgress;
        this.tvTitle = tvTitle;
        this.tvCount = tvCount;
        this.ivImage = ivImage;
        this.tvSave = tvSave;
        this.pictureViewPager = pictureViewPager;
    }

    public abstract void setActivity(@Nullable FunBigPicActivity activity);

    @Nullable
    public FunBigPicActivity getActivity() {
        return mActivity;
    }

    public abstract void setClickListener(@Nullable OnClickListener clickListener);

    @Nullable
    public OnClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * The view has to be the root of activity_fun_big_pic; otherwise the cast in bindWithComponent
     * does not hold.
     */
    public static FunBigPicActivityBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FunBigPicActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FunBigPicActivityBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is added to parent only when attachToParent is true; a non-null parent still
        // supplies layout params.
        return inflateAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FunBigPicActivityBinding inflateAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (FunBigPicActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_fun_big_pic, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static FunBigPicActivityBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent means the root view is created detached and without layout params from a
        // container.
        return (FunBigPicActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_fun_big_pic, null, false, component);
    }

    @Deprecated
    public static FunBigPicActivityBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding chooses the binding class from the layout id; the result is then cast
        // down to this type.
        return (FunBigPicActivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_fun_big_pic);
    }
}
