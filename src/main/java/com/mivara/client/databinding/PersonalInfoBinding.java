/*
 * Binds a user profile screen: the user's name, a description that depends on the follow state,
 * the visibility of the top pictures and of the edit and self-only controls, plus one contained
 * binding. The setters for myself, editable, followed and user each set one dirty bit (0x2, 0x4,
 * 0x8, 0x10) and request a rebind, while invalidateAll sets 0x40 and also invalidates the
 * contained binding. executeBindings tests masks that pair each bit with 0x40, derives
 * visibilities and texts, applies them and then runs the contained binding's pass. The contained
 * binding is observed as field 0, and its pending state counts in hasPendingBindings.
 */
package com.mivara.client.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.model.NewUserInfo;
import com.mivara.client.ui.activity.PersonalActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.CircleImageView;
import com.mivara.client.ui.widget.ScrollableLayout;

public class PersonalInfoBinding extends PersonalActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // The layout has 33 slots; the included error layout goes at index 10 under root index 0,
        // and mapBindings stores its binding there.
        sIncludes = new ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0
                , new String[]{"activity_layout_error"}
                , new int[]{10}
                , new int[]{R.layout.activity_layout_error});
        // Indices 11 to 32 hold views with an id but no expression and must match the casts passed
        // to the superclass.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content, 11);
        sViewsWithIds.put(R.id.bg_img, 12);
        sViewsWithIds.put(R.id.scrollablelayout, 13);
        sViewsWithIds.put(R.id.viewLine, 14);
        sViewsWithIds.put(R.id.bg_white, 15);
        sViewsWithIds.put(R.id.frame, 16);
        sViewsWithIds.put(R.id.top_img, 17);
        sViewsWithIds.put(R.id.rl_name, 18);
        sViewsWithIds.put(R.id.ll_tag, 19);
        sViewsWithIds.put(R.id.rl_top, 20);
        sViewsWithIds.put(R.id.ll_attention, 21);
        sViewsWithIds.put(R.id.attention_num, 22);
        sViewsWithIds.put(R.id.ll_fans, 23);
        sViewsWithIds.put(R.id.fans_num, 24);
        sViewsWithIds.put(R.id.attention, 25);
        sViewsWithIds.put(R.id.tab, 26);
        sViewsWithIds.put(R.id.viewPager, 27);
        sViewsWithIds.put(R.id.sendsms, 28);
        sViewsWithIds.put(R.id.title_top, 29);
        sViewsWithIds.put(R.id.name_top, 30);
        sViewsWithIds.put(R.id.btn_black, 31);
        sViewsWithIds.put(R.id.btn_return, 32);
    }

    // views
    @NonNull
    private final ImageView topImageLeft;
    @NonNull
    private final ImageView topImageMiddle;
    @NonNull
    private final ImageView topImageRight;

    // runtime
    private long mDirtyFlags = -1L;

    public PersonalInfoBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    private PersonalInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observed local field, handled in onFieldChange as id 0.
        super(bindingComponent, root, 1
                , (BrandTextView) bindings[25]
                , (BrandTextView) bindings[22]
                , (ImageView) bindings[12]
                , (ImageView) bindings[15]
                , (BrandTextView) bindings[31]
                , (ImageView) bindings[32]
                , (RelativeLayout) bindings[11]
                , (BrandTextView) bindings[24]
                , (FrameLayout) bindings[16]
                , (BrandTextView) bindings[7]
                , (FrameLayout) bindings[0]
                , (LinearLayout) bindings[21]
                , (LayoutErrorBinding) bindings[10]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[19]
                , (BrandTextView) bindings[3]
                , (BrandTextView) bindings[30]
                , (RelativeLayout) bindings[18]
                , (RelativeLayout) bindings[20]
                , (ScrollableLayout) bindings[13]
                , (ImageView) bindings[28]
                , (ImageView) bindings[9]
                , (TabLayout) bindings[26]
                , (RelativeLayout) bindings[29]
                , (CircleImageView) bindings[17]
                , (View) bindings[14]
                , (ViewPager) bindings[27]
                , (BrandTextView) bindings[2]
                , (BrandTextView) bindings[4]
        );
        this.tvDesc.setTag(null);
        this.flFollow.setTag(null);
        // Registering the contained binding makes it a child of this binding, so its changes are
        // routed to onFieldChange.
        setContainedBinding(this.tabsBinding);
        this.llSecond.setTag(null);
        // The three top images are kept in this class's own fields; executeBindings gives all
        // three the same visibility.
        this.topImageLeft = (ImageView) bindings[1];
        this.topImageLeft.setTag(null);
        this.topImageMiddle = (ImageView) bindings[6];
        this.topImageMiddle.setTag(null);
        this.topImageRight = (ImageView) bindings[8];
        this.topImageRight.setTag(null);
        this.tvFirst.setTag(null);
        this.ivSecond.setTag(null);
        this.tvThird.setTag(null);
        this.tvFourth.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A clean parent still reports pending work while the contained binding has some, so one
        // pending-bindings check covers both.
        if (tabsBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x40L;
        }
        // The contained binding is invalidated too, so its first pass reruns every expression
        // along with this one.
        tabsBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Field id 0 sets bit 0x1 and returns true so a rebind follows; other ids return false and
     * request nothing.
     */
    private boolean onChangeLayoutError(LayoutErrorBinding TabsBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLayoutError((LayoutErrorBinding) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setActivity((PersonalActivity) variable);
        } else if (14 == variableId) {
            // The boolean casts unbox, so a null value for ids 14, 18 or 25 throws
            // NullPointerException.
            setFollowed((boolean) variable);
        } else if (18 == variableId) {
            setEditable((boolean) variable);
        } else if (25 == variableId) {
            setMyself((boolean) variable);
        } else if (35 == variableId) {
            setUser((NewUserInfo.UserBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable PersonalActivity Activity) {
        // Stored only: no dirty bit is set and executeBindings never reads mActivity.
        this.mActivity = Activity;
    }

    @Override
    public void setFollowed(boolean Followed) {
        this.mFollowed = Followed;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public void setEditable(boolean Editable) {
        this.mEditable = Editable;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setMyself(boolean Myself) {
        this.mMyself = Myself;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }

    @Override
    public void setUser(@Nullable NewUserInfo.UserBean User) {
        this.mUser = User;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding the owner keeps the contained binding on the same lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        tabsBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean myself = mMyself;
        boolean editable = mEditable;
        boolean followed = mFollowed;
        NewUserInfo.UserBean user = mUser;
        int ivSecondVisibility = 0;
        int llSecondVisibility = 0;
        int topImageVisibility = 0;
        int tvZVisibility = 0;
        String userUsername = null;
        String userGroupname = null;
        String userBio = null;
        String tvDescText = null;

        // 0x42 is myself or full rebind; the 0x1000 and 0x800 bits mark the branch taken, but no
        // mask below tests them.
        if ((dirtyFlags & 0x42L) != 0) {
            if (myself) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
            // read myself ? View.VISIBLE : View.GONE
            ivSecondVisibility = myself ? View.VISIBLE : View.GONE;
        }
        // 0x44 is editable or full rebind; llSecond shows only when editable is true.
        if ((dirtyFlags & 0x44L) != 0) {
            if (editable) {
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x2000L;
            }
            // read editable ? View.VISIBLE : View.GONE
            llSecondVisibility = editable ? View.VISIBLE : View.GONE;
        }
        // 0x58 fires when followed or user changes, since either one can change the tvDesc text.
        if ((dirtyFlags & 0x58L) != 0) {
            if ((dirtyFlags & 0x48L) != 0) {
                if (followed) {
                    dirtyFlags |= 0x100L | 0x10000L;
                } else {
                    dirtyFlags |= 0x80L | 0x8000L;
                }
            }
            // selects which user field is read for tvDesc
            if (followed) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
            // The visibilities depend only on followed, so they are computed only under 0x48; a
            // change to user alone leaves them at their defaults, and they are not applied either.
            if ((dirtyFlags & 0x48L) != 0) {
                topImageVisibility = followed ? View.VISIBLE : View.GONE;
                // tvThird is the inverse: followed true hides it while the top images and tvFourth
                // show.
                tvZVisibility = followed ? View.GONE : View.VISIBLE;
            }
        }
        // The username needs only the user bit or full rebind; a null user leaves it null, which
        // clears tvFirst.
        if ((dirtyFlags & 0x50L) != 0 && user != null) {
            // read user.username
            userUsername = user.username;
        }
        // Example: followed true sets 0x400, so only bio is read and groupname stays null;
        // followed false sets 0x200 and only groupname is read. A null user leaves both null.
        if ((dirtyFlags & 0x600L) != 0) {
            if ((dirtyFlags & 0x200L) != 0 && user != null) {
                // read user.groupname
                userGroupname = user.groupname;
            }
            if ((dirtyFlags & 0x400L) != 0 && user != null) {
                // read user.bio
                userBio = user.bio;
            }
        }
        if ((dirtyFlags & 0x58L) != 0) {
            // read followed ? user.bio : user.groupname
            tvDescText = followed ? userBio : userGroupname;
        }

        if ((dirtyFlags & 0x58L) != 0) {
            // Only the branch picked above has a value, so tvDesc gets bio or groupname, or null
            // text when the user is null.
            TextViewBindingAdapter.setText(this.tvDesc, tvDescText);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.llSecond.setVisibility(llSecondVisibility);
        }
        // Worked case: setFollowed(false) sets 0x8, and 0x8 & 0x48 is not 0, so the three top
        // images and tvFourth become GONE and tvThird becomes VISIBLE.
        if ((dirtyFlags & 0x48L) != 0) {
            this.topImageLeft.setVisibility(topImageVisibility);
            this.topImageMiddle.setVisibility(topImageVisibility);
            this.topImageRight.setVisibility(topImageVisibility);
            this.tvThird.setVisibility(tvZVisibility);
            this.tvFourth.setVisibility(topImageVisibility);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.tvFirst, userUsername);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.ivSecond.setVisibility(ivSecondVisibility);
        }
        // The contained binding's pass runs last, after every view of this layout has been
        // updated.
        executeBindingsOn(tabsBinding);
    }

    /* flag mapping
        flag 0 (0x1L): layoutError
        flag 1 (0x2L): myself
        flag 2 (0x4L): editable
        flag 3 (0x8L): followed
        flag 4 (0x10L): user
        flag 6 (0x40L): null
    flag mapping end*/
}
