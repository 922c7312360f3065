/*
 * Declares the typed binding for the personal profile layout. It holds one final reference for
 * each view the layout gives an id to, plus the nested binding of the included error layout, and
 * five bindable variables whose setters a concrete subclass implements. Callers get an instance
 * through the static inflate or bind factories, which pass the layout resource to ViewDataBinding,
 * and then set the variables. The subclass turns each set into a scheduled rebind that updates the
 * views.
 */
package com.mivara.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.mivara.client.R;
import com.mivara.client.model.NewUserInfo;
import com.mivara.client.ui.activity.PersonalActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.CircleImageView;
import com.mivara.client.ui.widget.ScrollableLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * The class is abstract, so the view-updating logic lives in a subclass. Every view field is
 * assigned once in the constructor and not changed afterwards.
 */
public abstract class ActivityPersonalBinding extends ViewDataBinding {
    public final BrandTextView attention;
    public final BrandTextView attentionNum;
    public final ImageView bgImg;
    public final ImageView bgWhite;
    public final BrandTextView btnBlack;
    public final ImageView btnReturn;
    public final RelativeLayout content;
    public final BrandTextView fansNum;
    public final FrameLayout frame;
    public final BrandTextView group;
    public final FrameLayout layoutFragme;
    public final LinearLayout llAttention;
    /**
     * Holds a binding object, not a plain view, so the included layout's own pending work and
     * lifecycle are reached through it.
     */
    public final ActivityLayoutErrorBinding llError;
    public final LinearLayout llFans;
    public final LinearLayout llGroup;
    public final LinearLayout llTag;
    public final BrandTextView name;
    public final BrandTextView nameTop;
    public final RelativeLayout rlName;
    public final RelativeLayout rlTop;
    public final ScrollableLayout scrollablelayout;
    public final ImageView sendsms;
    public final ImageView shop;
    public final TabLayout tab;
    public final RelativeLayout titleTop;
    public final CircleImageView topImg;
    public final View viewLine;
    public final ViewPager viewPager;
    public final BrandTextView xunzhang;
    public final BrandTextView xunzhang1;

    /**
     * These fields hold the current variable values. The getters below read them directly, but
     * writes go through the abstract setters so the subclass can mark dirty state and request a
     * rebind.
     */
    @Bindable
    protected boolean mIsYiTaoNum;

    @Bindable
    protected boolean mIsSee;

    @Bindable
    protected boolean mIsDeyiNum;

    @Bindable
    protected NewUserInfo.UserBean mNewUser;

    @Bindable
    protected PersonalActivity mHandler;

    /**
     * Receives views already located in the inflated hierarchy and only stores them.
     * _localFieldCount tells the base class how many observable local fields, such as a contained
     * binding, it must track.
     */
    protected ActivityPersonalBinding(Object _bindingComponent, View _root, int _localFieldCount,
        BrandTextView attention, BrandTextView attentionNum, ImageView bgImg,
        ImageView bgWhite, BrandTextView btnBlack, ImageView btnReturn, RelativeLayout content,
        BrandTextView fansNum, FrameLayout frame, BrandTextView group, FrameLayout layoutFragme,
        LinearLayout llAttention, ActivityLayoutErrorBinding llError, LinearLayout llFans,
        LinearLayout llGroup, LinearLayout llTag, BrandTextView name, BrandTextView nameTop,
        RelativeLayout rlName, RelativeLayout rlTop, ScrollableLayout scrollablelayout,
        ImageView sendsms, ImageView shop, TabLayout tab, RelativeLayout titleTop,
        CircleImageView topImg, View viewLine, ViewPager viewPager, BrandTextView xunzhang,
        BrandTextView xunzhang1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.attention = attention;
        this.attentionNum = attentionNum;
        this.bgImg = bgImg;
        this.bgWhite = bgWhite;
        this.btnBlack = btnBlack;
        this.btnReturn = btnReturn;
        this.content = content;
        this.fansNum = fansNum;
        this.frame = frame;
        this.group = group;
        this.layoutFragme = layoutFragme;
        this.llAttention = llAttention;
        this.llError = llError;
        this.llFans = llFans;
        this.llGroup = llGroup;
        this.llTag = llTag;
        this.name = name;
        this.nameTop = nameTop;
        this.rlName = rlName;
        this.rlTop = rlTop;
        this.scrollablelayout = scrollablelayout;
        this.sendsms = sendsms;
        this.shop = shop;
        this.tab = tab;
        this.titleTop = titleTop;
        this.topImg = topImg;
        this.viewLine = viewLine;
        this.viewPager = viewPager;
        this.xunzhang = xunzhang;
        this.xunzhang1 = xunzhang1;
    }

    public abstract void setIsYiTaoNum(boolean isYiTaoNum);

    public boolean getIsYiTaoNum() {
        return mIsYiTaoNum;
    }

    public abstract void setIsSee(boolean isSee);

    public boolean getIsSee() {
        return mIsSee;
    }

    public abstract void setIsDeyiNum(boolean isDeyiNum);

    public boolean getIsDeyiNum() {
        return mIsDeyiNum;
    }

    public abstract void setNewUser(NewUserInfo.UserBean newUser);

    public NewUserInfo.UserBean getNewUser() {
        return mNewUser;
    }

    public abstract void setHandler(PersonalActivity handler);

    public PersonalActivity getHandler() {
        return mHandler;
    }

    /**
     * Uses the default binding component from DataBindingUtil. When attachToRoot is true, the
     * inflated layout is added to root.
     */
    public static ActivityPersonalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the activity_personal layout through ViewDataBinding.inflateInternal with an
     * explicit component. When attachToRoot is false, root only supplies layout parameters.
     */
    @Deprecated
    public static ActivityPersonalBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityPersonalBinding>inflateInternal(inflater, R.layout.activity_personal, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the caller must add the returned root view to a hierarchy
     * itself.
     */
    public static ActivityPersonalBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPersonalBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivityPersonalBinding>inflateInternal(inflater, R.layout.activity_personal, null, false, component);
    }

    /**
     * Wraps a view that is already inflated, using the default component. The view is expected to
     * be the root of activity_personal.
     */
    public static ActivityPersonalBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPersonalBinding bind(View view, Object component) {
        // Delegates to the base bind with the activity_personal layout id and casts the result to
        // this type.
        return (ActivityPersonalBinding)bind(component, view, R.layout.activity_personal);
    }
}
