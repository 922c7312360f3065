/*
 * Exposes the views of activity_personal, the profile screen layout, through typed fields that
 * include a nested binding for an included layout. It holds five bindable variables: the activity,
 * a UserBean, and the flags followed, myself and editable. Instances come from the static inflate,
 * inflateAttached or bind methods, each forwarding DataBindingUtil's default component to a
 * WithComponent variant that casts the result to this type. Every setter is abstract, so updating
 * views from these variables is left to a subclass. The getters and is-methods here only return
 * the stored fields.
 */
package com.mivara.client.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.model.NewUserInfo.UserBean;
import com.mivara.client.ui.activity.PersonalActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.CircleImageView;
import com.mivara.client.ui.widget.ScrollableLayout;

public abstract class PersonalActivityBinding extends ViewDataBinding {

    @Bindable
    protected PersonalActivity mActivity;
    @Bindable
    protected UserBean mUser;
    /**
     * The three flags default to false, so isFollowed, isMyself and isEditable report false until
     * a subclass's setter assigns them.
     */
    @Bindable
    protected boolean mFollowed;
    @Bindable
    protected boolean mMyself;
    @Bindable
    protected boolean mEditable;
    @NonNull
    public final BrandTextView tvFollowCount;
    @NonNull
    public final BrandTextView tvFansCount;
    @NonNull
    public final ImageView ivSex;
    @NonNull
    public final ImageView ivVip;
    @NonNull
    public final BrandTextView tvNickname;
    @NonNull
    public final ImageView ivBadge;
    @NonNull
    public final RelativeLayout rlEdit;
    @NonNull
    public final BrandTextView tvGender;
    @NonNull
    public final FrameLayout flFans;
    @NonNull
    public final BrandTextView tvDesc;
    @NonNull
    public final FrameLayout flFollow;
    @NonNull
    public final LinearLayout llTabs;
    /**
     * Unlike the other fields, this is the binding of an included layout, not a view.
     */
    @NonNull
    public final LayoutErrorBinding tabsBinding;
    @NonNull
    public final LinearLayout llFirst;
    @NonNull
    public final LinearLayout llSecond;
    @NonNull
    public final LinearLayout llThird;
    @NonNull
    public final BrandTextView tvFirst;
    @NonNull
    public final BrandTextView tvSecond;
    @NonNull
    public final RelativeLayout rlFirst;
    @NonNull
    public final RelativeLayout rlSecond;
    @NonNull
    public final ScrollableLayout scrollLayout;
    @NonNull
    public final ImageView ivFirst;
    @NonNull
    public final ImageView ivSecond;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final RelativeLayout rlThird;
    @NonNull
    public final CircleImageView civAvatar;
    @NonNull
    public final View viewDivider;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final BrandTextView tvThird;
    @NonNull
    public final BrandTextView tvFourth;

    /**
     * Takes 30 references in the same order as the field declarations. Many neighbours share a
     * type, so swapping two of them still compiles but assigns the wrong view.
     */
    protected PersonalActivityBinding(Object _bindingComponent, View _root, int _localFieldCount, BrandTextView tvFollowCount, BrandTextView tvFansCount, ImageView ivSex, ImageView ivVip, BrandTextView tvNickname, ImageView ivBadge, RelativeLayout rlEdit, BrandTextView tvGender, FrameLayout flFans, BrandTextView tvDesc, FrameLayout flFollow, LinearLayout llTabs, LayoutErrorBinding tabsBinding, LinearLayout llFirst, LinearLayout llSecond, LinearLayout llThird, BrandTextView tvFirst, BrandTextView tvSecond, RelativeLayout rlFirst, RelativeLayout rlSecond, ScrollableLayout scrollLayout, ImageView ivFirst, ImageView ivSecond, TabLayout tabLayout, RelativeLayout rlThird, CircleImageView civAvatar, View viewDivider, ViewPager viewPager, BrandTextView tvThird, BrandTextView tvFourth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvFollowCount = tvFollowCount;
        this.tvFansCount = tvFansCount;
        this.ivSex = ivSex;
        this.ivVip = ivVip;
        this.tvNickname = tvNickname;
        this.ivBadge = ivBadge;
        this.rlEdit = rlEdit;
        this.tvGender = tvGender;
        this.flFans = flFans;
        this.tvDesc = tvDesc;
        this.flFollow = flFollow;
        this.llTabs = llTabs;
        this.tabsBinding = tabsBinding;
        this.llFirst = llFirst;
        this.llSecond = llSecond;
        this.llThird = llThird;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.rlFirst = rlFirst;
        this.rlSecond = rlSecond;
        this.scrollLayout = scrollLayout;
        this.ivFirst = ivFirst;
        this.ivSecond = ivSecond;
        this.tabLayout = tabLayout;
        this.rlThird = rlThird;
        this.civAvatar = civAvatar;
        this.viewDivider = viewDivider;
        this.viewPager = viewPager;
        this.tvThird = tvThird;
        this.tvFourth = tvFourth;
    }

    /**
     * Each abstract setter leaves storing the value and updating views to the concrete class.
     */
    public abstract void setActivity(@Nullable PersonalActivity activity);

    @Nullable
    public PersonalActivity getActivity() {
        // Returns null until an activity has been set.
        return mActivity;
    }

    public abstract void setFollowed(boolean followed);

    public boolean isFollowed() {
        return mFollowed;
    }

    public abstract void setEditable(boolean editable);

    public boolean isEditable() {
        return mEditable;
    }

    public abstract void setMyself(boolean myself);

    public boolean isMyself() {
        return mMyself;
    }

    public abstract void setUser(@Nullable UserBean user);

    @Nullable
    public UserBean getUser() {
        // Null until setUser has run with a non-null user.
        return mUser;
    }

    /**
     * The view has to be the root of activity_personal for the cast in bindWithComponent to hold.
     */
    public static PersonalActivityBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonalActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static PersonalActivityBinding inflateAttached(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The root joins parent only when attachToParent is true; a non-null parent also supplies
        // layout params.
        return inflateAttachedWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PersonalActivityBinding inflateAttachedWithComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
        return (PersonalActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_personal, parent, attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static PersonalActivityBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent, the root is returned detached and has no layout params from a
        // container.
        return (PersonalActivityBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_personal, null, false, component);
    }

    @Deprecated
    public static PersonalActivityBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding picks the binding class from the layout id; the result is cast to this
        // type.
        return (PersonalActivityBinding) ViewDataBinding.bind(component, view, R.layout.activity_personal);
    }
}
