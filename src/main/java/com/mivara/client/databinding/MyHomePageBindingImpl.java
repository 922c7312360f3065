/*
 * Concrete binding for the my home page layout. It fills the header from a NewUserInfo.UserBean
 * and applies one click listener to two avatar images. setUser and setClickListener set dirty bits
 * 0x1 and 0x2 under the object lock, notify their property ids and request a rebind.
 * executeBindings then takes a snapshot of the bits and clears them, reads the user's fields once
 * and builds the registration line. It pushes text, avatar and listener only to the views whose
 * bits are set. The activity variable is stored without a bit, so changing it alone rebinds
 * nothing.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.model.NewUserInfo;
import com.mivara.client.ui.activity.MyHomePageActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.ImageLoader2;

public class MyHomePageBindingImpl extends MyHomePageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {

        sViewsWithIds = new SparseIntArray();
        // These five ids fill slots 8 to 12 of the bindings array, while slots 0 to 7 are filled
        // from view tags.
        sViewsWithIds.put(R.id.img_bg, 8);
        sViewsWithIds.put(R.id.top_img, 9);
        sViewsWithIds.put(R.id.dyb, 10);
        sViewsWithIds.put(R.id.line, 11);
        sViewsWithIds.put(R.id.recyclerView, 12);
    }

    // views
    @NonNull
    private final RelativeLayout root;
    @NonNull
    private final ImageView userAvatar;
    @NonNull
    private final BrandTextView ownCoinText;
    @NonNull
    private final BrandTextView creditsText;

    public MyHomePageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the slot count, indexes 0 through 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private MyHomePageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[10]
            , (BrandTextView) bindings[4]
            , (ImageView) bindings[8]
            , (View) bindings[11]
            , (BrandTextView) bindings[3]
            , (RecyclerView) bindings[12]
            , (BrandTextView) bindings[5]
            , (RelativeLayout) bindings[9]
            );
        this.avatar.setTag(null);
        this.followText.setTag(null);
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        // The views in slots 2, 6 and 7 are kept in private fields here, because the superclass
        // constructor does not receive them.
        this.userAvatar = (ImageView) bindings[2];
        this.userAvatar.setTag(null);
        this.ownCoinText = (BrandTextView) bindings[6];
        this.ownCoinText.setTag(null);
        this.creditsText = (BrandTextView) bindings[7];
        this.creditsText.setTag(null);
        this.nameText.setTag(null);
        this.countText.setTag(null);
        setRootTag(root);
        // Starting with the rebind-all bit makes the first pass fill every text view and apply the
        // listener even if no setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is part of both masks used in executeBindings, 0x9 and 0xa, so invalidating
            // refreshes the user views and the listeners.
            mDirtyFlags = 0x8L;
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
        // Ids 46, 36 and 9 select user, listener and activity; any other id returns false. A value
        // of the wrong type throws ClassCastException at the cast.
        if (46 == variableId) {
            setUser((NewUserInfo.UserBean) variable);
        }
        else if (36 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else if (9 == variableId) {
            setActivity((MyHomePageActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setActivity(@Nullable MyHomePageActivity Activity) {
        // No bit and no notification are produced, so a new activity never triggers
        // executeBindings.
        this.activity = Activity;
    }
    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable NewUserInfo.UserBean User) {
        this.user = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The user reference is read once into a local, so every field below comes from the same
        // object even if setUser runs during this pass.
        NewUserInfo.UserBean user = this.user;
        String userCreditItem1Value = null;
        String userUidName = null;
        String userRigTimeValue = null;
        String userDurationName = null;
        String userDynamicCoinTextFunIncomeValue = null;
        String userGroupName = null;
        String userPhoto = null;
        View.OnClickListener clickListener = this.clickListener;
        String registerText = null;

        // The mask 0x9 is user (0x1) or rebind-all (0x8). For example, if only setClickListener
        // was called, the flags are 0x2 and 0x2 & 0x9 = 0, so the user text is not recomputed.
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null user, every field string stays null, so all the user views except
                // the count text receive null below.
                if (user != null) {
                    // read user.regdate
                    userRigTimeValue = user.regdate;
                    // read user.credits
                    userCreditItem1Value = user.credits;
                    // read user.username
                    userUidName = user.username;
                    // read user.duration
                    userDurationName = user.duration;
                    // read user.owncoin
                    userDynamicCoinTextFunIncomeValue = user.owncoin;
                    // read user.avatar
                    userPhoto = user.avatar;
                    // read user.groupname
                    userGroupName = user.groupname;
                }


                // registration date followed by the number of days since then
                registerText = ("注册时间 ") + (userRigTimeValue);
                // The line is built from a fixed prefix, regdate, a fixed middle text, duration
                // and a fixed suffix. For example, regdate R and duration 12 give prefix, R,
                // middle text, 12, suffix in that order.
                registerText = (registerText) + ("  相伴乐橙");
                registerText = (registerText) + (userDurationName);
                registerText = (registerText) + ("天");
        }
        // The mask 0xa is listener (0x2) or rebind-all (0x8). For example, flags 0x2 give 0x2 &
        // 0xa = 2, so both avatars get the new listener.
        if ((dirtyFlags & 0xaL) != 0) {
            this.avatar.setOnClickListener(clickListener);
            this.userAvatar.setOnClickListener(clickListener);
        }
        // The same 0x9 test as above decides whether the values computed earlier are written to
        // the views.
        if ((dirtyFlags & 0x9L) != 0) {
            TextViewBindingAdapter.setText(this.followText, userGroupName);
            // The image view receives the user's avatar string, which is null when there is no
            // user.
            ImageLoader2.loadAvatar(this.userAvatar, userPhoto);
            TextViewBindingAdapter.setText(this.ownCoinText, userDynamicCoinTextFunIncomeValue);
            TextViewBindingAdapter.setText(this.creditsText, userCreditItem1Value);
            TextViewBindingAdapter.setText(this.nameText, userUidName);
            TextViewBindingAdapter.setText(this.countText, registerText);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change is reported here.
        return false;
    }

    // dirty flag: 0x1L user, 0x2L clickListener, 0x8L rebind all
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
