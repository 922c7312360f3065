/*
 * Binds the invite list screen, whose included list layout is both a child binding and observed
 * local field 0. Setting the list bean marks bit 0x4, notifies observers and requests a rebind.
 * executeBindings then writes the bean's total and totalcoin strings into two text views and runs
 * the included binding. A change event from the included binding with field id 0 marks bit 0x1,
 * which keeps hasPendingBindings true until the next pass clears the mask.
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityMyInviteListBindingImpl extends ActivityMyInviteListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 to 2 are views of this layout, 3 is the layout_list binding included under
        // the root, and 4 is the view with id ll.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_list"},
            new int[] {3},
            new int[] {com.mivara.client.R.layout.layout_list});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mivara.client.R.id.ll, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.mivara.client.ui.widget.BrandTextView mboundView1;

    public ActivityMyInviteListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMyInviteListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Observes one local field; onFieldChange treats local field 0 as the included list
        // binding passed here.
        super(bindingComponent, root, 1
            , (com.mivara.client.databinding.LayoutListBinding) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[2]
            );
        // Registers the included list binding as a child of this one, using the field the super
        // constructor has just assigned.
        setContainedBinding(this.includeList);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.mivara.client.ui.widget.BrandTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.numInvite.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the catch-all bit; together with the bean bit 0x4 it makes up the 0xc
                // mask tested in executeBindings.
                mDirtyFlags = 0x8L;
        }
        includeList.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeList.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 9 goes to setHandler and 34 to the list bean; any other id is reported as not set.
        if (9 == variableId) {
            setHandler((com.mivara.client.ui.activity.MyInviteListActivity) variable);
        }
        else if (34 == variableId) {
            setMyInviteListBean((com.mivara.client.model.MyInviteListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the handler; it sets no bit and requests no rebind.
     */
    public void setHandler(@Nullable com.mivara.client.ui.activity.MyInviteListActivity Handler) {
        this.mHandler = Handler;
    }
    public void setMyInviteListBean(@Nullable com.mivara.client.model.MyInviteListBean MyInviteListBean) {
        this.mMyInviteListBean = MyInviteListBean;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeList.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeList((com.mivara.client.databinding.LayoutListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeList(com.mivara.client.databinding.LayoutListBinding IncludeList, int fieldId) {
        // Only field id 0 from the included binding counts as a change; any other id returns
        // false.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String mMyInviteListBeanTotal = null;
        com.mivara.client.model.MyInviteListBean myInviteListBean = mMyInviteListBean;
        java.lang.String mMyInviteListBeanTotalcoin = null;

        // 0xc is the bean bit 0x4 or the catch-all 0x8. For example, setMyInviteListBean gives a
        // mask of 0x4, and 0x4 & 0xc is 4, so both strings are read; a null bean leaves them null.
        if ((dirtyFlags & 0xcL) != 0) {



                if (myInviteListBean != null) {
                    // read myInviteListBean.total
                    mMyInviteListBeanTotal = myInviteListBean.total;
                    // read myInviteListBean.totalcoin
                    mMyInviteListBeanTotalcoin = myInviteListBean.totalcoin;
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // total goes to the text view at index 1 of the bindings array, and totalcoin goes to
            // numInvite.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, mMyInviteListBeanTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.numInvite, mMyInviteListBeanTotalcoin);
        }
        // The included list binding is rebound at the end of every pass, whatever bits were set.
        executeBindingsOn(includeList);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeList
        flag 1 (0x2L): handler
        flag 2 (0x4L): myInviteListBean
        flag 3 (0x8L): null
    flag mapping end*/
}
