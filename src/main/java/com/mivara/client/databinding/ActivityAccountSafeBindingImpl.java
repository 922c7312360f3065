/*
 * Binds the account security screen. Four setters store a MobileInfo, an int type, an activity
 * reference and a click listener, and three of them set a dirty bit and schedule a rebind.
 * executeBindings then snapshots the dirty bits and updates only the view groups whose inputs
 * changed: MobileInfo drives the phone and name texts, the bind-phone label, the two social icons
 * and the bottom alarm list; type decides which password rows show; and the listener is attached
 * to nine clickable views. invalidateAll uses bit 0x10, which every group's mask includes, so the
 * first pass refreshes everything.
 */
package com.mivara.client.databinding;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mivara.client.R;
import com.mivara.client.model.MobileInfo;
import com.mivara.client.ui.activity.AccountSafeActivity;

import java.util.List;

public class ActivityAccountSafeBindingImpl extends ActivityAccountSafeBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // These three views carry ids but no binding expressions, so this table places them in
        // slots 16 to 18 of the mapBindings array.
        sViewsWithIds.put(R.id.content, 16);
        sViewsWithIds.put(R.id.user_name, 17);
        sViewsWithIds.put(R.id.user_bd, 18);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final com.mivara.client.ui.widget.BrandTextView mboundView7;

    public ActivityAccountSafeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 passed to mapBindings is one more than slot 18, the highest slot the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSafeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[16]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[11]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[12]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[8]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[14]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[10]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[2]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[13]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[3]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[17]
            );
        // Clears each tag that mapBindings used to locate these views, which leaves the tags free.
        this.deteleUser.setTag(null);
        this.ivWeibo.setTag(null);
        this.ivWeixin.setTag(null);
        this.llBottom.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView7 = (com.mivara.client.ui.widget.BrandTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.rlBindingMobile.setTag(null);
        this.tvChangePassword.setTag(null);
        this.tvFindPassword.setTag(null);
        this.tvMobile.setTag(null);
        this.tvModifyAddress.setTag(null);
        this.tvModifyPws.setTag(null);
        this.tvName.setTag(null);
        this.tvSetPassword.setTag(null);
        this.tvUserbinding.setTag(null);
        this.tvUsername.setTag(null);
        setRootTag(root);
        // Runs after every field is assigned, so the first scheduled rebind can reach every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is assigned rather than ORed in; because every mask tested in
                // executeBindings contains 0x10, the next pass refreshes all view groups.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 31, 44, 3 and 36 map to mobileInfo, type, accountSafe and onClickListener, and any
        // other id is reported as unset by returning false.
        if (31 == variableId) {
            setMobileInfo((com.mivara.client.model.MobileInfo) variable);
        }
        else if (44 == variableId) {
            // A null value cannot be unboxed into the int parameter of setType and throws
            // NullPointerException.
            setType((Integer) variable);
        }
        else if (3 == variableId) {
            setAccountSafe((com.mivara.client.ui.activity.AccountSafeActivity) variable);
        }
        else if (36 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMobileInfo(@Nullable com.mivara.client.model.MobileInfo MobileInfo) {
        this.mMobileInfo = MobileInfo;
        synchronized(this) {
            // Bit 0x1 selects the MobileInfo group, which is tested through the 0x11 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            // Bit 0x2 feeds the 0x12 mask that controls the password rows.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    public void setAccountSafe(@Nullable com.mivara.client.ui.activity.AccountSafeActivity AccountSafe) {
        this.mAccountSafe = AccountSafe;
    }
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x8 feeds the 0x18 mask, so only the listener group is reapplied.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means a setter that runs during this pass sets
        // fresh bits and schedules another rebind, so its change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are read once into locals, so every view in this pass uses the same values.
        MobileInfo mobileInfo = mMobileInfo;
        int type = mType;
        View.OnClickListener onClickListener = mOnClickListener;
        String mobileInfoMobile = null;
        String mobileInfoUsername = null;
        List<String> mobileInfoAlarm = null;
        boolean mobileInfoMobileNull = false;
        boolean mobileInfoUsernameNull = false;
        String bindingMobileText = null;
        int llBottomVisibility = 0;
        int ivWeiboVisibility = 0;
        int ivWeixinVisibility = 0;
        Drawable weiboDrawable = null;
        Drawable weixinDrawable = null;
        int setPasswordVisibility = 0;
        int changePasswordVisibility = 0;

        // Runs on a MobileInfo change or on full invalidation. A null MobileInfo leaves the mobile
        // null, so the second label is chosen and both icons and the bottom list are hidden.
        if ((dirtyFlags & 0x11L) != 0) {
            MobileInfo.WeiboBean weiboBean = null;
            MobileInfo.WeixinBean weixinBean = null;
            if (mobileInfo != null) {
                mobileInfoMobile = mobileInfo.mobile;
                mobileInfoAlarm = mobileInfo.alarm;
                weiboBean = mobileInfo.weibo;
                weixinBean = mobileInfo.weixin;
                mobileInfoUsername = mobileInfo.username;
            }
            // Only a mobile equal to the empty string selects the first label; null or any other
            // value selects the second.
            boolean mobileEmpty = "".equals(mobileInfoMobile);
            mobileInfoMobileNull = mobileInfoMobile == null;
            mobileInfoUsernameNull = mobileInfoUsername == null;
            dirtyFlags |= mobileEmpty ? 0x1000000L : 0x800000L;
            dirtyFlags |= mobileInfoMobileNull ? 0x40000L : 0x20000L;
            dirtyFlags |= mobileInfoUsernameNull ? 0x10000L : 0x8000L;

            // A null alarm list counts as size 0. For example, a list of two entries gives 2,
            // which makes llBottom VISIBLE, while 0 makes it GONE.
            int alarmSize = mobileInfoAlarm != null ? mobileInfoAlarm.size() : 0;
            String weiboBeanState = weiboBean != null ? weiboBean.state : null;
            String weixinBeanState = weixinBean != null ? weixinBean.state : null;

            if (mobileEmpty) {
                    bindingMobileText = "\u7ed1\u5b9a\u624b\u673a";
            }
            else {
                    bindingMobileText = "\u4fee\u6539\u7ed1\u5b9a\u624b\u673a";
            }

            boolean hasAlarm = alarmSize > 0;
            boolean hasWeiboState = weiboBeanState != null;
            boolean hasWeixinState = weixinBeanState != null;
            dirtyFlags |= hasAlarm ? 0x4000L : 0x2000L;
            dirtyFlags |= hasWeiboState ? 0x100L : 0x80L;
            dirtyFlags |= hasWeixinState ? 0x100000L : 0x80000L;

            // state "0" selects the alternative icon
            boolean weiboStateZero = weiboBeanState != null && weiboBeanState.equals("0");
            dirtyFlags |= weiboStateZero ? 0x1000L : 0x800L;
            // The null check before equals keeps a missing state from throwing, and a null state
            // falls through to the regular icon.
            boolean weixinStateZero = weixinBeanState != null && weixinBeanState.equals("0");
            dirtyFlags |= weixinStateZero ? 0x400000L : 0x200000L;

            llBottomVisibility = hasAlarm ? View.VISIBLE : View.GONE;
            ivWeiboVisibility = hasWeiboState ? View.VISIBLE : View.GONE;
            ivWeixinVisibility = hasWeixinState ? View.VISIBLE : View.GONE;
            // For example, weibo state "0" loads weibo2_setting, while "1" or null loads
            // weibo_setting; when the state is null the icon is also hidden by ivWeiboVisibility.
            weiboDrawable = weiboStateZero
                    ? AppCompatResources.getDrawable(ivWeibo.getContext(), R.drawable.weibo2_setting)
                    : AppCompatResources.getDrawable(ivWeibo.getContext(), R.drawable.weibo_setting);
            // The WeChat icon follows the same rule, resolved against the context of ivWeixin:
            // state "0" gives wechat2_setting, and any other state gives wachat_setting.
            weixinDrawable = AppCompatResources.getDrawable(ivWeixin.getContext(),
                    weixinStateZero ? R.drawable.wechat2_setting : R.drawable.wachat_setting);
        }
        // Only types 0 and 1 show anything: 0 shows the set-password row, 1 shows the
        // change-password and find-password rows, and a type of 2, for example, hides all three.
        if ((dirtyFlags & 0x12L) != 0) {
            boolean typeEqualsInt0 = type == 0;
            boolean typeEqualsInt1 = 1 == type;
            dirtyFlags |= typeEqualsInt0 ? 0x400L : 0x200L;
            dirtyFlags |= typeEqualsInt1 ? 0x40L : 0x20L;
            setPasswordVisibility = typeEqualsInt0 ? View.VISIBLE : View.GONE;
            changePasswordVisibility = typeEqualsInt1 ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // A missing name or mobile is shown as empty text.
            if (mobileInfoUsernameNull) {
                mobileInfoUsername = "";
            }
            if (mobileInfoMobileNull) {
                mobileInfoMobile = "";
            }
        }
        else {
            // Outside the MobileInfo group these values are not applied to any view, so they are
            // reset to null.
            mobileInfoUsername = null;
            mobileInfoMobile = null;
        }
        // Runs when the listener changes or on full invalidation; all nine views share one
        // listener, and passing null removes it from each.
        if ((dirtyFlags & 0x18L) != 0) {
            this.deteleUser.setOnClickListener(onClickListener);
            this.rlBindingMobile.setOnClickListener(onClickListener);
            this.tvChangePassword.setOnClickListener(onClickListener);
            this.tvFindPassword.setOnClickListener(onClickListener);
            this.tvModifyAddress.setOnClickListener(onClickListener);
            this.tvModifyPws.setOnClickListener(onClickListener);
            this.tvSetPassword.setOnClickListener(onClickListener);
            this.tvUserbinding.setOnClickListener(onClickListener);
            this.tvUsername.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivWeibo, weiboDrawable);
            this.ivWeibo.setVisibility(ivWeiboVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.ivWeixin, weixinDrawable);
            this.ivWeixin.setVisibility(ivWeixinVisibility);
            this.llBottom.setVisibility(llBottomVisibility);
            // addBottomView receives the bottom container and the raw alarm list, which may be
            // null, on every MobileInfo rebind, right after the container's visibility is set.
            AccountSafeActivity.addBottomView(this.llBottom, mobileInfoAlarm);
            TextViewBindingAdapter.setText(this.mboundView7, bindingMobileText);
            TextViewBindingAdapter.setText(this.tvMobile, mobileInfoMobile);
            TextViewBindingAdapter.setText(this.tvName, mobileInfoUsername);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.tvChangePassword.setVisibility(changePasswordVisibility);
            // tvFindPassword follows the change-password visibility, so both rows appear only for
            // type 1.
            this.tvFindPassword.setVisibility(changePasswordVisibility);
            this.tvSetPassword.setVisibility(setPasswordVisibility);
        }
    }
    /**
     * The constructor's call to invalidateAll overwrites this value; after that, each bit marks
     * one input group waiting for executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
