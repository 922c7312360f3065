/*
 * Declares the typed holder for activity_my_invite_list. It exposes a content container, an
 * invite-count text and a nested LayoutListBinding title bar. It also declares two bindable
 * variables, the activity and a MyInviteListBean, whose setters a subclass implements. The getters
 * return the protected fields those setters fill, and the static factories create or attach the
 * binding through ViewDataBinding with this layout id.
 */
package com.mivara.client.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.model.MyInviteListBean;
import com.mivara.client.ui.activity.MyInviteListActivity;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class MyInviteListBinding extends ViewDataBinding {
    /**
     * Both variables are null until the subclass setters run, so getActivity and getInviteList may
     * return null.
     */
    @Bindable
    protected MyInviteListActivity mActivity;
    @Bindable
    protected MyInviteListBean mInviteList;
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final BrandTextView inviteCountText;
    /**
     * This is a nested binding for an included layout; its views are reached through its own
     * fields, not as a single View.
     */
    @NonNull
    public final LayoutListBinding titleBar;

    /**
     * titleBar arrives first, before the two plain views, unlike the field order above.
     */
    protected MyInviteListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LayoutListBinding titleBar
        , LinearLayout contentLayout
        , BrandTextView inviteCountText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.inviteCountText = inviteCountText;
        this.titleBar = titleBar;
    }
    /**
     * Abstract: how the value is stored and when the views refresh are left to the subclass.
     */
    public abstract void setActivity(@Nullable MyInviteListActivity activity);
    @Nullable
    public MyInviteListActivity getActivity() {
        return mActivity;
    }
    public abstract void setInviteList(@Nullable MyInviteListBean inviteList);
    @Nullable
    public MyInviteListBean getInviteList() {
        return mInviteList;
    }

    @NonNull
    public static MyInviteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static MyInviteListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static MyInviteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ((MyInviteListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_invite_list, root, attachToRoot, bindingComponent));
    }
    @NonNull
    @Deprecated
    public static MyInviteListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ((MyInviteListBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_invite_list, null, false, bindingComponent));
    }
    /**
     * The view must come from activity_my_invite_list; this uses the default binding component.
     */
    public static MyInviteListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MyInviteListBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (MyInviteListBinding)ViewDataBinding.bind(bindingComponent, view, R.layout.activity_my_invite_list);
    }
}
