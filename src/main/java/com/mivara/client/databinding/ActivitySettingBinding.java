/*
 * Abstract binding for the settings layout. It holds final references to fourteen views, plus two
 * bindable variables: a boolean that controls visibility and a String image URL. The setters are
 * abstract so a subclass can flag dirty state and request a rebind; the getters return the stored
 * fields. The inflate overloads end in ViewDataBinding.inflateInternal and the bind overloads in
 * the base bind, always with R.layout.activity_setting and the default component when none is
 * given.
 */
package com.mivara.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySettingBinding extends ViewDataBinding {

    /**
     * The public final view fields are assigned once in the constructor and never change.
     */
    @NonNull
    public final com.mivara.client.ui.widget.SwitchButton btnImgMode;
    @NonNull
    public final android.widget.ProgressBar cacheSizeProgress;
    @NonNull
    public final com.mivara.client.ui.widget.BrandTextView cacheSizeTx;
    @NonNull
    public final android.widget.RelativeLayout clean;
    @NonNull
    public final android.widget.FrameLayout clearCacheLayout;
    @NonNull
    public final android.widget.RelativeLayout manmRl;
    @NonNull
    public final com.mivara.client.ui.widget.SwitchButton privateSwitcher;
    @NonNull
    public final com.mivara.client.ui.widget.BrandTextView tcPrivacy;
    @NonNull
    public final android.widget.ImageView topImg;
    @NonNull
    public final com.mivara.client.ui.widget.BrandTextView tvAboutUs;
    @NonNull
    public final com.mivara.client.ui.widget.BrandTextView tvLogout;
    @NonNull
    public final com.mivara.client.ui.widget.BrandTextView tvPush;
    @NonNull
    public final com.mivara.client.ui.widget.BrandTextView tvSafe;
    @NonNull
    public final android.widget.LinearLayout yinsi;
    // variables
    @Bindable
    protected boolean mIsShowView;
    /**
     * Holds the last URL passed to setImageUrl; it is null until set.
     */
    @Bindable
    protected String mImageUrl;

    /**
     * _localFieldCount comes from the subclass; the views arrive already cast in this fixed order.
     */
    protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.mivara.client.ui.widget.SwitchButton btnImgMode
        , android.widget.ProgressBar cacheSizeProgress
        , com.mivara.client.ui.widget.BrandTextView cacheSizeTx
        , android.widget.RelativeLayout clean
        , android.widget.FrameLayout clearCacheLayout
        , android.widget.RelativeLayout manmRl
        , com.mivara.client.ui.widget.SwitchButton privateSwitcher
        , com.mivara.client.ui.widget.BrandTextView tcPrivacy
        , android.widget.ImageView topImg
        , com.mivara.client.ui.widget.BrandTextView tvAboutUs
        , com.mivara.client.ui.widget.BrandTextView tvLogout
        , com.mivara.client.ui.widget.BrandTextView tvPush
        , com.mivara.client.ui.widget.BrandTextView tvSafe
        , android.widget.LinearLayout yinsi
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnImgMode = btnImgMode;
        this.cacheSizeProgress = cacheSizeProgress;
        this.cacheSizeTx = cacheSizeTx;
        this.clean = clean;
        this.clearCacheLayout = clearCacheLayout;
        this.manmRl = manmRl;
        this.privateSwitcher = privateSwitcher;
        this.tcPrivacy = tcPrivacy;
        this.topImg = topImg;
        this.tvAboutUs = tvAboutUs;
        this.tvLogout = tvLogout;
        this.tvPush = tvPush;
        this.tvSafe = tvSafe;
        this.yinsi = yinsi;
    }
    /**
     * The setter is abstract so a subclass can flag dirty state and request a rebind. The getter
     * returns false until it is set, since that is the field's default.
     */
    public abstract void setIsShowView(boolean IsShowView);
    public boolean getIsShowView() {
        return mIsShowView;
    }
    /**
     * Accepts null; the subclass decides what a null URL does to the bound view.
     */
    public abstract void setImageUrl(@Nullable String ImageUrl);
    @Nullable
    public String getImageUrl() {
        return mImageUrl;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component and attaches to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The component is typed Object and is handed to inflateInternal as given.
        return androidx.databinding.ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, com.mivara.client.R.layout.activity_setting, root, attachToRoot, component);
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // There is no parent: the call passes a null root and false below.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, com.mivara.client.R.layout.activity_setting, null, false, component);
    }
    public static ActivitySettingBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_setting instead of inflating a new one.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
        // A cast is needed because the base bind returns ViewDataBinding.
        return (ActivitySettingBinding)bind(component, view, com.mivara.client.R.layout.activity_setting);
    }

}
