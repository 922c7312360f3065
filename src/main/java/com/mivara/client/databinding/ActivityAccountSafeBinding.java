/*
 * Binds an account-security screen to a MobileInfo model, an int mode and a click listener. Each
 * setter stores its value, records a dirty bit in mDirtyFlags and requests a rebind.
 * executeBindings later takes and clears those bits under the object lock. For each group whose
 * bit is set, it derives texts, drawables and visibilities and writes them to the views mapped in
 * the constructor. MobileInfo drives the phone, nickname, bind label, weibo and weixin icons and
 * the alarm list, mode switches three text views, and the listener goes to nine views.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.content.res.AppCompatResources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.mivara.client.R;
import com.mivara.client.model.MobileInfo;
import com.mivara.client.ui.activity.AccountSafeActivity;
import com.mivara.client.ui.widget.BrandTextView;

import java.util.List;

public class ActivityAccountSafeBinding extends AccountSafeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have an id but no binding expression get fixed slots 16 to 18 in the array
        // that mapBindings returns; mapBindings fills the remaining slots from the layout's
        // binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 16);
        sViewsWithIds.put(R.id.user_name, 17);
        sViewsWithIds.put(R.id.user_bd, 18);
    }
    // dirty bits: 0x1 mobileInfo, 0x2 mode, 0x8 clickListener, 0x10 invalidate all
    private long mDirtyFlags = -1L;
    @NonNull
    private final ScrollView scrollView;
    @NonNull
    private final BrandTextView bindMobileText;

    @Override
    public void setActivity(@Nullable AccountSafeActivity ACTIVITY) {
        this.mActivity = ACTIVITY;
    }
    @Override
    public void setMobileInfo(@Nullable MobileInfo MOBILE_INFO) {
        // Only the mobileInfo group is marked dirty. Id 31 is the same id that setVariable routes
        // here, and requestRebind schedules executeBindings rather than running it at once.
        this.mMobileInfo = MOBILE_INFO;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener CLICKLISTENER) {
        this.mClickListener = CLICKLISTENER;
        // Bit 0x8 falls inside mask 0x18 in executeBindings, so only the nine listener assignments
        // run again.
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setMode(int MODE) {
        this.mMode = MODE;
        // Bit 0x2 falls inside mask 0x12, so only the visibilities of statusText, valueText and
        // bindText are recomputed.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    public ActivityAccountSafeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree once and returns a 19-slot array indexed by
        // binding tag or by sViewsWithIds. The private constructor then passes those slots to the
        // superclass in its parameter order.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivityAccountSafeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[16]
            , (BrandTextView) bindings[9]
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[15]
            , (RelativeLayout) bindings[6]
            , (BrandTextView) bindings[11]
            , (BrandTextView) bindings[12]
            , (BrandTextView) bindings[8]
            , (BrandTextView) bindings[14]
            , (BrandTextView) bindings[10]
            , (BrandTextView) bindings[2]
            , (BrandTextView) bindings[13]
            , (BrandTextView) bindings[3]
            , (BrandTextView) bindings[1]
            , (RelativeLayout) bindings[18]
            , (RelativeLayout) bindings[17]
            );
        // Each bound view's tag is cleared after mapping, because the tag was only needed for
        // mapBindings to find the view.
        this.actionText.setTag(null);
        this.arrowImage.setTag(null);
        this.avatarImage.setTag(null);
        this.infoLayout.setTag(null);
        // scrollView (slot 0) and bindMobileText (slot 7) are kept in this class's own fields,
        // because the superclass call above takes no parameter for those two slots.
        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.bindMobileText = (BrandTextView) bindings[7];
        this.bindMobileText.setTag(null);
        this.itemLayout.setTag(null);
        this.statusText.setTag(null);
        this.valueText.setTag(null);
        this.phoneText.setTag(null);
        this.hintText.setTag(null);
        this.emailText.setTag(null);
        this.nicknameText.setTag(null);
        this.bindText.setTag(null);
        this.passwordText.setTag(null);
        this.titleText.setTag(null);
        // setRootTag attaches this binding to root. invalidateAll then sets 0x10 and requests the
        // first full bind.
        setRootTag(root);
        invalidateAll();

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
    public void invalidateAll() {
        synchronized(this) {
            // This assigns the flags instead of ORing them. 0x10 by itself lies inside all three
            // group masks (0x11, 0x12 and 0x18), so the next pass recomputes every group.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so there are no observed fields and
        // no field change can dirty this binding.
        return false;
    }@Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps generic variable ids to typed setters: 31 to mobileInfo, 44 to mode, 3 to activity
        // and 36 to clickListener. Any other id returns false. A wrong type throws
        // ClassCastException, and a null value for id 44 throws when it is unboxed into setMode's
        // int.
        boolean variableSet = true;
        if (31 == variableId) {
            setMobileInfo((MobileInfo) variable);
        }
        else if (44 == variableId) {
            setMode((Integer) variable);
        }
        else if (3 == variableId) {
            setActivity((AccountSafeActivity) variable);
        }
        else if (36 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and then zeroing the flags under the lock means a setter that runs during
        // binding sets fresh bits for the next pass, instead of having them wiped after this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        MobileInfo mobileInfo = this.mMobileInfo;
        int mode = this.mMode;
        View.OnClickListener clickListener = this.mClickListener;
        // A non-zero 0x11 means either mobileInfo changed or the whole binding was invalidated.
        long mobileInfoDirty = dirtyFlags & 0x11L;
        String mobileInfoMobile;
        List<String> mobileInfoAlarm;
        String mobileInfoUsername;
        boolean mobileNull;
        boolean usernameNull;
        String bindMobileLabel;
        int alarmVisibility;
        int weiboVisibility;
        int weixinVisibility;
        Drawable weiboDrawable;
        Drawable weixinDrawable;
        if (mobileInfoDirty != 0) {
            MobileInfo.WeiboBean mobileInfoWeiboBean;
            MobileInfo.WeixinBean mobileInfoWeixinBean;
            if (mobileInfo != null) {
                mobileInfoMobile = mobileInfo.mobile;
                mobileInfoAlarm = mobileInfo.alarm;
                mobileInfoWeiboBean = mobileInfo.weibo;
                mobileInfoWeixinBean = mobileInfo.weixin;
                mobileInfoUsername = mobileInfo.username;
            }
            else {
                // With a null mobileInfo, every derived value is null. The alarm count becomes 0
                // and both social icons are set to GONE.
                mobileInfoUsername = null;
                mobileInfoMobile = null;
                mobileInfoWeixinBean = null;
                mobileInfoAlarm = null;
                mobileInfoWeiboBean = null;
            }

            // The literal is on the left, so a null mobile gives false rather than throwing. A
            // null mobile therefore picks the second label, just as a non-empty mobile does.
            boolean mobileEmpty = ("").equals(mobileInfoMobile);
            mobileNull = mobileInfoMobile == null;
            usernameNull = mobileInfoUsername == null;
            if (mobileInfoDirty != 0) {
                // These high bits only record, in the local copy, which branch each condition
                // took. None of them overlaps the masks 0x11, 0x12 or 0x18 tested later, so they
                // do not change which views get written.
                dirtyFlags |= mobileEmpty ? 0x1000000L : 0x800000L;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= mobileNull ? 0x40000L : 0x20000L;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= usernameNull ? 0x10000L : 0x8000L;
            }
            // A null list counts as 0. For example, a list of two alarms makes hasAlarm true and
            // shows infoLayout, while a null or empty list hides it.
            int alarmCount = mobileInfoAlarm != null ? mobileInfoAlarm.size() : 0;
            String weiboState;
            if (mobileInfoWeiboBean != null) {
                weiboState = mobileInfoWeiboBean.state;
            }
            else {
                weiboState = null;
            }
            String weixinState;
            if (mobileInfoWeixinBean != null) {
                weixinState = mobileInfoWeixinBean.state;
            }
            else {
                weixinState = null;
            }
            // "bind phone" when no phone is bound yet, otherwise "change bound phone"
            bindMobileLabel = mobileEmpty ? "\u7ed1\u5b9a\u624b\u673a" : "\u4fee\u6539\u7ed1\u5b9a\u624b\u673a";
            boolean hasAlarm = alarmCount > 0;
            // Visibility depends only on whether a state string is present, so any non-null state,
            // even an empty one, shows the icon.
            boolean hasWeibo = weiboState != null;
            boolean hasWeixin = weixinState != null;
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= hasAlarm ? 0x4000L : 0x2000L;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= hasWeibo ? 0x100L : 0x80L;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= hasWeixin ? 0x100000L : 0x80000L;
            }
            boolean weiboStateZero;
            if (weiboState != null) {
                // Only the exact string "0" selects weibo2_setting; "1" or any other state keeps
                // weibo_setting. A null state gives false, so the view falls back to weibo_setting
                // while it is hidden.
                weiboStateZero = weiboState.equals("0");
            }
            else {
                weiboStateZero = false;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= weiboStateZero ? 0x1000L : 0x800L;
            }
            boolean weixinStateZero;
            if (weixinState != null) {
                weixinStateZero = weixinState.equals("0");
            }
            else {
                weixinStateZero = false;
            }
            if ((dirtyFlags & 0x11L) != 0) {
                dirtyFlags |= weixinStateZero ? 0x400000L : 0x200000L;
            }
            alarmVisibility = hasAlarm ? View.VISIBLE : View.GONE;
            weiboVisibility = hasWeibo ? View.VISIBLE : View.GONE;
            weixinVisibility = hasWeixin ? View.VISIBLE : View.GONE;
            // Drawables are resolved with the target image views' contexts. The weibo drawable is
            // written to arrowImage and the weixin drawable to avatarImage further down.
            weiboDrawable = AppCompatResources.getDrawable(arrowImage.getContext(),
                    weiboStateZero ? R.drawable.weibo2_setting : R.drawable.weibo_setting);
            weixinDrawable = AppCompatResources.getDrawable(avatarImage.getContext(),
                    weixinStateZero ? R.drawable.wechat2_setting : R.drawable.wachat_setting);
        }
        else {
            // These placeholders never reach a view, because the apply block below tests the same
            // 0x11 mask.
            mobileInfoUsername = null;
            weiboDrawable = null;
            weixinDrawable = null;
            bindMobileLabel = null;
            mobileNull = false;
            alarmVisibility = 0;
            weiboVisibility = 0;
            mobileInfoMobile = null;
            weixinVisibility = 0;
            mobileInfoAlarm = null;
            usernameNull = false;
        }
        // A non-zero 0x12 means mode changed or the whole binding was invalidated.
        long modeDirty = dirtyFlags & 0x12L;
        int modeZeroVisibility;
        int modeOneVisibility;
        if (modeDirty != 0) {
            boolean modeZero = mode == 0;
            boolean modeOne = 1 == mode;
            if (modeDirty != 0) {
                dirtyFlags |= modeZero ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x12L) != 0) {
                dirtyFlags |= modeOne ? 0x40L : 0x20L;
            }
            // For example, mode 0 shows bindText and hides statusText and valueText, mode 1 does
            // the reverse, and any other value such as 2 hides all three.
            modeZeroVisibility = modeZero ? View.VISIBLE : View.GONE;
            modeOneVisibility = modeOne ? View.VISIBLE : View.GONE;
        }
        else {
            modeZeroVisibility = 0;
            modeOneVisibility = 0;
        }
        // A non-zero 0x18 means the listener changed or the whole binding was invalidated.
        long clickListenerDirty = dirtyFlags & 0x18L;
        long mobileInfoChanged = dirtyFlags & 0x11L;
        String displayMobile;
        if (mobileInfoChanged != 0) {
            // A null username and a null mobile are shown as empty strings.
            if (usernameNull) {
                mobileInfoUsername = "";
            }
            displayMobile = mobileNull ? "" : mobileInfoMobile;
        }
        else {
            mobileInfoUsername = null;
            displayMobile = null;
        }
        if (clickListenerDirty != 0) {
            // The same listener, or null, is set on all nine views, so the handler has to tell
            // them apart by the view it receives.
            this.actionText.setOnClickListener(clickListener);
            this.itemLayout.setOnClickListener(clickListener);
            this.statusText.setOnClickListener(clickListener);
            this.valueText.setOnClickListener(clickListener);
            this.hintText.setOnClickListener(clickListener);
            this.emailText.setOnClickListener(clickListener);
            this.bindText.setOnClickListener(clickListener);
            this.passwordText.setOnClickListener(clickListener);
            this.titleText.setOnClickListener(clickListener);
        }
        if (mobileInfoChanged != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.arrowImage, weiboDrawable);
            this.arrowImage.setVisibility(weiboVisibility);
            ImageViewBindingAdapter.setImageDrawable(this.avatarImage, weixinDrawable);
            this.avatarImage.setVisibility(weixinVisibility);
            this.infoLayout.setVisibility(alarmVisibility);
            // Receives infoLayout and the alarm list, which is null when mobileInfo or its alarm
            // list is null. The call runs on every mobileInfo rebind, not only when the list
            // itself changes.
            AccountSafeActivity.addBottomView(this.infoLayout, mobileInfoAlarm);
            TextViewBindingAdapter.setText(this.bindMobileText, bindMobileLabel);
            TextViewBindingAdapter.setText(this.phoneText, displayMobile);
            TextViewBindingAdapter.setText(this.nicknameText, mobileInfoUsername);
        }
        // Mode visibilities are written only when mode changed or after invalidateAll.
        if ((dirtyFlags & 0x12L) != 0) {
            this.statusText.setVisibility(modeOneVisibility);
            this.valueText.setVisibility(modeOneVisibility);
            this.bindText.setVisibility(modeZeroVisibility);
        }
    }
}
