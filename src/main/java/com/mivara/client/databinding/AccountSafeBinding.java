/*
 * Declares the typed view holder for the activity_account_safe layout. It exposes the layout's
 * seventeen views as final fields and four bindable variables: the activity, the mobile info, a
 * click listener and an int mode. A concrete subclass supplies the setters for those variables.
 * Every static inflate and bind method ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this layout id and casts the result, so callers receive whichever
 * subclass the binding framework maps to this layout. The getters only read back the protected
 * fields that the subclass setters write.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mivara.client.model.MobileInfo;
import com.mivara.client.ui.activity.AccountSafeActivity;
import com.mivara.client.ui.widget.BrandTextView;

public abstract class AccountSafeBinding extends ViewDataBinding {
    @Bindable
    protected AccountSafeActivity mActivity;
    @Bindable
    protected MobileInfo mMobileInfo;
    @Bindable
    protected View.OnClickListener mClickListener;
    @Bindable
    protected int mMode;
    @NonNull
    public final LinearLayout accountContainer;
    @NonNull
    public final BrandTextView actionText;
    @NonNull
    public final ImageView arrowImage;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final BrandTextView bindText;
    @NonNull
    public final BrandTextView emailText;
    @NonNull
    public final BrandTextView hintText;
    @NonNull
    public final LinearLayout infoLayout;
    @NonNull
    public final RelativeLayout itemLayout;
    @NonNull
    public final RelativeLayout leftItemLayout;
    @NonNull
    public final BrandTextView nicknameText;
    @NonNull
    public final BrandTextView passwordText;
    @NonNull
    public final BrandTextView phoneText;
    @NonNull
    public final RelativeLayout rightItemLayout;
    @NonNull
    public final BrandTextView statusText;
    @NonNull
    public final BrandTextView titleText;
    @NonNull
    public final BrandTextView valueText;

    /**
     * View arguments arrive in a different order from the field declarations (infoLayout and
     * itemLayout come before bindText), so callers must follow this parameter list, not the field
     * list. _localFieldCount goes straight to ViewDataBinding, which sizes its table of observed
     * fields from it.
     */
    protected AccountSafeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout accountContainer
        , BrandTextView actionText
        , ImageView arrowImage
        , ImageView avatarImage
        , LinearLayout infoLayout
        , RelativeLayout itemLayout
        , BrandTextView bindText
        , BrandTextView emailText
        , BrandTextView hintText
        , BrandTextView nicknameText
        , BrandTextView passwordText
        , BrandTextView phoneText
        , BrandTextView statusText
        , BrandTextView titleText
        , BrandTextView valueText
        , RelativeLayout leftItemLayout
        , RelativeLayout rightItemLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountContainer = accountContainer;
        this.actionText = actionText;
        this.arrowImage = arrowImage;
        this.avatarImage = avatarImage;
        this.bindText = bindText;
        this.emailText = emailText;
        this.hintText = hintText;
        this.infoLayout = infoLayout;
        this.itemLayout = itemLayout;
        this.leftItemLayout = leftItemLayout;
        this.nicknameText = nicknameText;
        this.passwordText = passwordText;
        this.phoneText = phoneText;
        this.rightItemLayout = rightItemLayout;
        this.statusText = statusText;
        this.titleText = titleText;
        this.valueText = valueText;
    }
    /**
     * Abstract: storing into mActivity and scheduling any rebind is left to the subclass, and
     * getActivity returns whatever that left there.
     */
    public abstract void setActivity(@Nullable AccountSafeActivity activity);
    @Nullable
    public AccountSafeActivity getActivity() {
        return mActivity;
    }
    public abstract void setMobileInfo(@Nullable MobileInfo mobileInfo);
    @Nullable
    public MobileInfo getMobileInfo() {
        return mMobileInfo;
    }
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);
    @Nullable
    public View.OnClickListener getClickListener() {
        return mClickListener;
    }
    /**
     * mMode is a plain int, so getMode reads 0 until a subclass setter writes it, and no range is
     * checked here.
     */
    public abstract void setMode(int mode);
    public int getMode() {
        return mMode;
    }

    /**
     * With attachToRoot true the inflated view is added to root; with false, root only supplies
     * layout params and the view comes back unattached.
     */
    @NonNull
    public static AccountSafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static AccountSafeBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the inflated root gets no layout params from a container and is not
        // attached to anything.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AccountSafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast succeeds only if the framework's mapper produces an AccountSafeBinding for
        // activity_account_safe.
        return ((AccountSafeBinding)ViewDataBinding.inflateInternal(inflater, com.mivara.client.R.layout.activity_account_safe, root, attachToRoot, bindingComponent));
    }
    @NonNull
    @Deprecated
    public static AccountSafeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return ((AccountSafeBinding)ViewDataBinding.inflateInternal(inflater, com.mivara.client.R.layout.activity_account_safe, null, false, bindingComponent));
    }
    /**
     * The view must already have been inflated from activity_account_safe; this uses the default
     * binding component.
     */
    public static AccountSafeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AccountSafeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (AccountSafeBinding)ViewDataBinding.bind(bindingComponent, view, com.mivara.client.R.layout.activity_account_safe);
    }
}
