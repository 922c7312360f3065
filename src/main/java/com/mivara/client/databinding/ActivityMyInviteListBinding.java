/*
 * Binds an invite-list screen that embeds an included layout_list binding as titleBar.
 * setInviteList stores the model, sets bit 0x4 and requests a rebind, while invalidateAll sets 0x8
 * and also invalidates titleBar. When either bit is in mask 0xc, executeBindings copies the
 * model's total and totalcoin into totalText and inviteCountText. It then runs titleBar's pending
 * bindings. Pending-work checks and the lifecycle owner are passed on to titleBar as well.
 */
package com.mivara.client.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.model.MyInviteListBean;
import com.mivara.client.ui.activity.MyInviteListActivity;
import com.mivara.client.ui.widget.BrandTextView;

public class ActivityMyInviteListBinding extends MyInviteListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) has one include: layout_list is mapped into slot 3 as a
        // LayoutListBinding. IncludedLayouts is sized to the five binding slots.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[]{"layout_list"},
            new int[]{3},
            new int[]{R.layout.layout_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll, 4);
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final BrandTextView totalText;

    @Override
    public void setActivity(@Nullable MyInviteListActivity ACTIVITY) {
        this.mActivity = ACTIVITY;
    }
    @Override
    public void setInviteList(@Nullable MyInviteListBean INVITE_LIST) {
        this.mInviteList = INVITE_LIST;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    public ActivityMyInviteListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMyInviteListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of 1 sets aside one local field, which onFieldChange handles as id 0 for
        // titleBar.
        super(bindingComponent, root, 1
            , (LayoutListBinding) bindings[3]
            , (LinearLayout) bindings[4]
            , (BrandTextView) bindings[2]
            );
        // Makes this binding the container of titleBar, so titleBar's rebind requests are routed
        // through this binding.
        this.setContainedBinding(this.titleBar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.totalText = (BrandTextView) bindings[1];
        this.totalText.setTag(null);
        this.inviteCountText.setTag(null);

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
        // Pending work in the included titleBar also counts as pending here.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L;
        }
        // titleBar is invalidated as well, so its own views are fully rebound in the next pass.
        titleBar.invalidateAll();
        requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 :
                return onChangeTitleBar((LayoutListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(LayoutListBinding TitleBar, int fieldId) {
        // fieldId 0 means every property of titleBar changed. The bit 0x1 set here lies outside
        // mask 0xc, so no text is updated, but the pass still reaches executeBindingsOn(titleBar).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }@Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 goes to activity and id 34 to inviteList; any other id returns false.
        if (9 == variableId) {
            setActivity((MyInviteListActivity) variable);
        }
        else if (34 == variableId) {
            setInviteList((MyInviteListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so changes made during this pass
            // are kept for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // inviteList != null
        boolean inviteListJavaLangObjectNull = false;
        // inviteList
        MyInviteListBean inviteList = this.mInviteList;
        String inviteListTotal = null;
        String inviteListTotalcoin = null;


        // If inviteList is null, both strings stay null. For example, setInviteList(null) sets
        // both text views to null.
        inviteListJavaLangObjectNull = (inviteList) != (null);
        // A non-zero 0xc means inviteList was set (0x4) or the whole binding was invalidated
        // (0x8).
        if ((dirtyFlags & 0xcL) != 0) {
                if(inviteListJavaLangObjectNull) {
                        // read inviteList.total
                        inviteListTotal = inviteList.total;
                        // read inviteList.totalcoin
                        inviteListTotalcoin = inviteList.totalcoin;
                }
        }

        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.totalText, inviteListTotal);
            TextViewBindingAdapter.setText(this.inviteCountText, inviteListTotalcoin);
        }
        // titleBar's pending bindings run after this binding's own views.
        executeBindingsOn(titleBar);
    }
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycle_owner) {
        // The included titleBar gets the same lifecycle owner as this binding.
        super.setLifecycleOwner(lifecycle_owner);
        titleBar.setLifecycleOwner(lifecycle_owner);
    }
}
