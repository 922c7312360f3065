/*
 * Implements the profile binding. It places every view of the inflated layout into a numbered
 * slot, keeps a bit set of the inputs that changed, and on each pass recomputes only the view
 * properties those inputs affect. Setters store a value, set its bit, notify observers and
 * schedule a rebind. executeBindings then reads and clears the bits under the object lock, derives
 * visibilities and texts, applies them and finally rebinds the included error layout, which is
 * tracked as observable field 0.
 */
package com.mivara.client.databinding;

import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;

import com.mivara.client.R;
import com.mivara.client.model.NewUserInfo;
import com.mivara.client.ui.activity.PersonalActivity;

public class ActivityPersonalBindingImpl extends ActivityPersonalBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 33 slots in all. Slot 0 is the root, slots 1 to 9 are views that bindings
        // write to, slot 10 holds the included error layout, and slots 11 to 32 are views found
        // only by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(33);
        sIncludes.setIncludes(0, 
            new String[] {"activity_layout_error"},
            new int[] {10},
            new int[] {R.layout.activity_layout_error});
        // Maps each view id to its slot, so mapBindings can place views that have an id but no
        // binding expression.
        sViewsWithIds = new android.util.SparseIntArray();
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
    /**
     * These views have no id but still receive visibility updates, and the base class has no field
     * for them, so they are kept here.
     */
    private final android.widget.ImageView mboundView1;
    private final android.widget.ImageView mboundView6;
    private final android.widget.ImageView mboundView8;

    public ActivityPersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityPersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 declares one observable local field, the included error binding, which matches
        // localFieldId 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.mivara.client.ui.widget.BrandTextView) bindings[25]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[22]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[15]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[31]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.RelativeLayout) bindings[11]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[24]
            , (android.widget.FrameLayout) bindings[16]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[7]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[21]
            , (com.mivara.client.databinding.ActivityLayoutErrorBinding) bindings[10]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[19]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[3]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[30]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[20]
            , (com.mivara.client.ui.widget.ScrollableLayout) bindings[13]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[26]
            , (android.widget.RelativeLayout) bindings[29]
            , (com.mivara.client.ui.widget.CircleImageView) bindings[17]
            , (android.view.View) bindings[14]
            , (androidx.viewpager.widget.ViewPager) bindings[27]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[2]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[4]
            );
        // Clears the tag markers mapBindings used to find these views, which leaves View tags free
        // for other code.
        this.group.setTag(null);
        this.layoutFragme.setTag(null);
        // Registers the included binding as a child so that its rebind requests are forwarded to
        // this binding.
        setContainedBinding(this.llError);
        this.llGroup.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.name.setTag(null);
        this.shop.setTag(null);
        this.xunzhang.setTag(null);
        this.xunzhang1.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings pass writes every bound property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-refresh bit. Every mask in executeBindings includes it, so
                // assigning it alone is enough for the next pass to update all views.
                mDirtyFlags = 0x40L;
        }
        llError.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings count as pending when this object has unprocessed bits or the included binding
        // does. The lock here is the same one taken wherever bits are written.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (llError.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (25 == variableId) {
            setIsYiTaoNum((Boolean) variable);
        }
        else if (18 == variableId) {
            setIsSee((Boolean) variable);
        }
        else if (14 == variableId) {
            setIsDeyiNum((Boolean) variable);
        }
        else if (35 == variableId) {
            setNewUser((com.mivara.client.model.NewUserInfo.UserBean) variable);
        }
        else if (9 == variableId) {
            setHandler((com.mivara.client.ui.activity.PersonalActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, sets its bit under the lock, notifies observers and schedules
     * a rebind. Bit 0x2 drives shop visibility, 0x4 the llGroup row, 0x8 the badge views and group
     * text, and 0x10 the name and group text.
     */
    public void setIsYiTaoNum(boolean IsYiTaoNum) {
        this.mIsYiTaoNum = IsYiTaoNum;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(25);
        super.requestRebind();
    }
    public void setIsSee(boolean IsSee) {
        this.mIsSee = IsSee;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setIsDeyiNum(boolean IsDeyiNum) {
        this.mIsDeyiNum = IsDeyiNum;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public void setNewUser(NewUserInfo.UserBean newUser) {
        this.mNewUser = newUser;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(35);
        super.requestRebind();
    }
    /**
     * Stores the handler without setting a bit or notifying observers, so changing it alone
     * schedules no rebind. executeBindings does not read it.
     */
    public void setHandler(PersonalActivity handler) {
        this.mHandler = handler;
    }

    @Override
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        llError.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLlError((com.mivara.client.databinding.ActivityLayoutErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlError(com.mivara.client.databinding.ActivityLayoutErrorBinding LlError, int fieldId) {
        // Field id 0 sets bit 0x1 and returns true, which makes the base class request a rebind.
        // Other field ids from the include are not tracked.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step, so a setter running during this pass sets
        // fresh bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isYiTaoNum = mIsYiTaoNum;
        boolean isSee = mIsSee;
        boolean isDeyiNum = mIsDeyiNum;
        NewUserInfo.UserBean newUser = mNewUser;
        int shopVisibility = 0;
        int llGroupVisibility = 0;
        // visibility of the badge views, shown only for a Deyi number
        int deyiNumVisibility = 0;
        int xunzhangVisibility = 0;
        String newUserUsername = null;
        String newUserGroupname = null;
        String newUserBio = null;
        String groupText = null;

        // The bits added inside these branches record which alternative was chosen. Of them, only
        // 0x200 and 0x400 are read later, to pick which user field to fetch.
        if ((dirtyFlags & 0x42L) != 0) {
            if (isYiTaoNum) {
                dirtyFlags |= 0x1000L;
            } else {
                dirtyFlags |= 0x800L;
            }
            shopVisibility = isYiTaoNum ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x44L) != 0) {
            if (isSee) {
                dirtyFlags |= 0x4000L;
            } else {
                dirtyFlags |= 0x2000L;
            }
            llGroupVisibility = isSee ? View.VISIBLE : View.GONE;
        }
        // Group text depends on both the Deyi flag and the user, so mask 0x58 reacts to either
        // one, while the visibilities below need only 0x48. For example, after only setNewUser the
        // flags are 0x10: 0x58 matches but 0x48 does not, so only the text is recomputed.
        if ((dirtyFlags & 0x58L) != 0) {
            if ((dirtyFlags & 0x48L) != 0) {
                if (isDeyiNum) {
                    dirtyFlags |= 0x100L | 0x10000L;
                } else {
                    dirtyFlags |= 0x80L | 0x8000L;
                }
            }
            if ((dirtyFlags & 0x58L) != 0) {
                if (isDeyiNum) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            if ((dirtyFlags & 0x48L) != 0) {
                deyiNumVisibility = isDeyiNum ? View.VISIBLE : View.GONE;
                // xunzhang takes the opposite visibility to the other badge views: with the flag
                // false it is VISIBLE and they are GONE.
                xunzhangVisibility = isDeyiNum ? View.GONE : View.VISIBLE;
            }
        }
        // With a null user the strings stay null, and the name and group views are given null
        // text.
        if ((dirtyFlags & 0x50L) != 0 && newUser != null) {
            newUserUsername = newUser.username;
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // Only the field that will be shown is read. For example, with isDeyiNum false, bit
            // 0x200 is set, groupname is read and bio stays null.
            if ((dirtyFlags & 0x200L) != 0 && newUser != null) {
                newUserGroupname = newUser.groupname;
            }
            if ((dirtyFlags & 0x400L) != 0 && newUser != null) {
                newUserBio = newUser.bio;
            }
        }
        if ((dirtyFlags & 0x58L) != 0) {
            groupText = isDeyiNum ? newUserBio : newUserGroupname;
        }

        // Views are written only after every value has been computed. Each write is guarded by the
        // mask of its inputs, so views whose inputs did not change are left untouched.
        if ((dirtyFlags & 0x58L) != 0) {
            TextViewBindingAdapter.setText(this.group, groupText);
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.llGroup.setVisibility(llGroupVisibility);
        }
        if ((dirtyFlags & 0x48L) != 0) {
            this.mboundView1.setVisibility(deyiNumVisibility);
            this.mboundView6.setVisibility(deyiNumVisibility);
            this.mboundView8.setVisibility(deyiNumVisibility);
            this.xunzhang.setVisibility(xunzhangVisibility);
            this.xunzhang1.setVisibility(deyiNumVisibility);
        }
        if ((dirtyFlags & 0x50L) != 0) {
            TextViewBindingAdapter.setText(this.name, newUserUsername);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.shop.setVisibility(shopVisibility);
        }
        // The included layout is rebound last, within this same pass.
        executeBindingsOn(llError);
    }
    /**
     * Starts with every bit set, until the constructor's invalidateAll narrows the flags to the
     * full-refresh bit.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
