/*
 * Binds the invite code screen by keeping a bit mask of changed variables and pushing only the
 * affected values into the views. Setting the bean or the click listener marks its bit, notifies
 * observers and requests a rebind. The next executeBindings pass copies and clears the mask under
 * the lock, writes the bean's invitecode and intro into two text views and gives one shared
 * listener to six views. An included error layout keeps its own binding, which is invalidated,
 * rebound and given the lifecycle owner alongside this one.
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityMyInviteCodeBindingImpl extends ActivityMyInviteCodeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots: indexes 0 to 8 are views of this layout, 9 holds the
        // activity_layout_error binding included under the root (include group 0), and 10 to 12
        // are the views looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(0, 
            new String[] {"activity_layout_error"},
            new int[] {9},
            new int[] {com.mivara.client.R.layout.activity_layout_error});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mivara.client.R.id.content, 10);
        sViewsWithIds.put(com.mivara.client.R.id.ll_top, 11);
        sViewsWithIds.put(com.mivara.client.R.id.tv_share, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final com.mivara.client.databinding.ActivityLayoutErrorBinding mboundView01;
    @NonNull
    private final com.mivara.client.ui.widget.BrandTextView mboundView1;
    @NonNull
    private final com.mivara.client.ui.widget.BrandTextView mboundView2;

    public ActivityMyInviteCodeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityMyInviteCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No local fields are observed, which matches onFieldChange returning false for
        // everything.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[11]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[8]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[3]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[7]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[4]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[5]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[6]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[12]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the view's tag once it has been taken from the bindings array.
        this.mboundView0.setTag(null);
        this.mboundView01 = (com.mivara.client.databinding.ActivityLayoutErrorBinding) bindings[9];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (com.mivara.client.ui.widget.BrandTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.mivara.client.ui.widget.BrandTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.myInviteList.setTag(null);
        this.sharePyq.setTag(null);
        this.shareQq.setTag(null);
        this.shareQqZone.setTag(null);
        this.shareSjna.setTag(null);
        this.shareWeichatFriend.setTag(null);
        // Tags the root so this binding can be found from the root view, then invalidateAll
        // schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 is the catch-all bit that both masks in
                // executeBindings test, so this one flag redoes every view; the included binding
                // is invalidated as well.
                mDirtyFlags = 0x8L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 routes to setHandler, 33 to the bean and 36 to the listener; any other id returns
        // false so the caller knows the variable does not belong to this layout.
        if (9 == variableId) {
            setHandler((com.mivara.client.ui.activity.MyInviteCodeActivity) variable);
        }
        else if (33 == variableId) {
            setMyInviteCodeBean((com.mivara.client.model.MyInviteCodeBean) variable);
        }
        else if (36 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.mivara.client.ui.activity.MyInviteCodeActivity Handler) {
        this.mHandler = Handler;
    }
    /**
     * Sets bit 0x2 and sends a property-change notice with the same id, 33, that setVariable
     * accepts for the bean.
     */
    public void setMyInviteCodeBean(@Nullable com.mivara.client.model.MyInviteCodeBean MyInviteCodeBean) {
        this.mMyInviteCodeBean = MyInviteCodeBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the mask under the lock, so a setter running during the pass sets
            // fresh bits for the next pass instead of having them wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMyInviteCodeBeanIntro = null;
        java.lang.String mMyInviteCodeBeanInvitecode = null;
        com.mivara.client.model.MyInviteCodeBean myInviteCodeBean = mMyInviteCodeBean;
        android.view.View.OnClickListener onClickListener = mOnClickListener;

        // 0xa is the bean bit (0x2) or full invalidation (0x8). For example, after only
        // setOnClickListener the mask is 0x4, and 0x4 & 0xa is 0, so both texts are left as they
        // were.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null bean leaves both strings null, so the two text views are set to null.
                if (myInviteCodeBean != null) {
                    // read myInviteCodeBean.intro
                    mMyInviteCodeBeanIntro = myInviteCodeBean.intro;
                    // read myInviteCodeBean.invitecode
                    mMyInviteCodeBeanInvitecode = myInviteCodeBean.invitecode;
                }
        }
        // 0xc is the listener bit (0x4) or full invalidation (0x8); the same listener, possibly
        // null, goes to all six clickable views.
        if ((dirtyFlags & 0xcL) != 0) {

                this.myInviteList.setOnClickListener(onClickListener);
                this.sharePyq.setOnClickListener(onClickListener);
                this.shareQq.setOnClickListener(onClickListener);
                this.shareQqZone.setOnClickListener(onClickListener);
                this.shareSjna.setOnClickListener(onClickListener);
                this.shareWeichatFriend.setOnClickListener(onClickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mMyInviteCodeBeanInvitecode);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mMyInviteCodeBeanIntro);
        }
        // Runs any pending bindings of the included error layout after this layout's own views.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): myInviteCodeBean
        flag 2 (0x4L): onClickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
