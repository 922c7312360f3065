/*
 * Binds the post fragment's layout, where the only expression work is handing the click listener
 * to the included message-number layout held as titleBar. mDirtyFlags tracks a titleBar change
 * (0x1), a new listener (0x4) and full invalidation (0x8). executeBindings consumes those bits
 * under the lock and then calls executeBindingsOn for titleBar. Invalidation, pending checks and
 * the lifecycle owner are each passed through to that child binding.
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.mivara.client.R;

public class FragmentPostBindingImpl extends FragmentPostBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots: slot 1, the RelativeLayout, includes the message-number layout as
        // slot 2, and the tab layout and pager are found by id as slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"activity_message_num"},
            new int[] {2},
            new int[] {R.layout.activity_message_num});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPostBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentPostBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 counts the single observed local field, titleBar, which onFieldChange handles as
        // id 0.
        super(bindingComponent, root, 1
            , (com.mivara.client.databinding.ActivityMessageNumBinding) bindings[2]
            , (com.mivara.client.ui.widget.tablayoutnum.SlidingTabLayout) bindings[3]
            , (android.support.v4.view.ViewPager) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // This registers the included binding as a child of this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Starting from 0x8 means the first pass hands titleBar the listener even while it is
        // still null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x8 alone means rebind everything, and titleBar is invalidated as well.
                mDirtyFlags = 0x8L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding is pending if it has its own bits or titleBar still has work.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 9 and 36 make this return false.
        if (9 == variableId) {
            setPostFragment((com.mivara.client.ui.fragment.PostFragment) variable);
        }
        else if (36 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPostFragment(@Nullable com.mivara.client.ui.fragment.PostFragment Handler) {
        // The value is only stored, so setting it sets no dirty bit and schedules no rebind.
        this.postFragment = Handler;
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.clickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x4 falls inside the 0xc mask tested in executeBindings, so the next pass
            // reapplies the listener.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRlMessageNum((com.mivara.client.databinding.ActivityMessageNumBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRlMessageNum(com.mivara.client.databinding.ActivityMessageNumBinding RlMessageNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A titleBar change sets only 0x1, and since 0x1 & 0xc is 0, the listener is
                    // not handed over again.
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
            // Clearing under the same lock the setters use keeps bits set mid-bind for the
            // following pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listener
        android.view.View.OnClickListener OnClickListener = clickListener;
        // rebind when the listener changed or everything was invalidated
        if ((dirtyFlags & 0xcL) != 0) {
            // The listener is not set on a view here but passed to the included binding's own
            // setter.
            this.titleBar.setClickListener(OnClickListener);
        }
        // This is called on every pass, regardless of the flags.
        executeBindingsOn(titleBar);
    }
}
