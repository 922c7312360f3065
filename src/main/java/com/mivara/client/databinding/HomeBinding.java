/*
 * Binds a home screen layout that holds two included layouts, a message-count block and an error
 * block, and forwards one click listener to five targets. Each include is registered as a child
 * with setContainedBinding. Every whole-binding operation fans out to both children:
 * hasPendingBindings asks them, invalidateAll invalidates them, executeBindings runs their
 * bindings after its own, and setLifecycleOwner passes the owner on. A child change reported
 * through onFieldChange only sets that child's dirty bit. The listener is re-applied only when bit
 * 0x8 or bit 0x10 is set.
 */
package com.mivara.client.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.fragment.HomeFragment;
import com.mivara.client.ui.widget.DraggableFrameLayout;
import com.mivara.client.ui.widget.tablayoutnum.SlidingTabLayout;

public class HomeBinding extends FragmentHomeBinding {

    /**
     * Sized to the 13 binding slots. The entries below put the error include inside slot 0 (the
     * root) as slot 7, and the message-count include inside slot 1 as slot 6.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(13);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(0, new String[]{"activity_layout_error"}, new int[]{7}, new int[]{R.layout.activity_layout_error});
        sIncludes.setIncludes(1, new String[]{"activity_message_num"}, new int[]{6}, new int[]{R.layout.activity_message_num});
        // Id-mapped slots begin at 8 because slots 0 to 7 are taken by the root, the tagged views
        // and the two includes.
        sViewsWithIds.put(R.id.tab_layout, 8);
        sViewsWithIds.put(R.id.edit_line, 9);
        sViewsWithIds.put(R.id.view_pager, 10);
        sViewsWithIds.put(R.id.draggable, 11);
        sViewsWithIds.put(R.id.img_ad, 12);
    }

    // views
    @NonNull
    private final RelativeLayout rootLayout;
    /**
     * Public, unlike rootLayout. It is the view at slot 1 that holds the message-count include.
     */
    @NonNull
    public final RelativeLayout contentLayout;

    public HomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the count of watched local fields: the two includes, which onFieldChange
        // receives as ids 0 and 1.
        super(bindingComponent, root, 2
                , (ImageView) bindings[5]
                , (DraggableFrameLayout) bindings[11]
                , (ImageView) bindings[3]
                , (ImageView) bindings[9]
                , (ImageView) bindings[12]
                , (LayoutErrorBinding) bindings[7]
                , (RelativeLayout) bindings[4]
                , (ActivityMessageNumBinding) bindings[6]
                , (LinearLayout) bindings[2]
                , (SlidingTabLayout) bindings[8]
                , (ViewPager) bindings[10]
        );
        this.imageFirst.setTag(null);
        this.searchIcon.setTag(null);
        // Registers errorView as a child so its changes reach this binding. rootLayout and
        // contentLayout are assigned here because the superclass takes neither of them.
        this.setContainedBinding(errorView);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (RelativeLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.headerLayout.setTag(null);
        this.setContainedBinding(messageNumView);
        this.tabContainer.setTag(null);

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
        // The children are checked after this binding's own flags, so the result is true when any
        // of the three bindings has work left.
        if (messageNumView.hasPendingBindings()) {
            return true;
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x10 is the full-rebind bit. Both children are invalidated too, so the whole
            // tree refreshes in one pass.
            mDirtyFlags = 0x10L;
        }
        messageNumView.invalidateAll();
        errorView.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeErrorLayout((LayoutErrorBinding) object, fieldId);
            case 1:
                return onChangeMessageNum((ActivityMessageNumBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeErrorLayout(LayoutErrorBinding ErrorLayout, int fieldId) {
        // Only the catch-all field id counts. A change to a single named field of the include
        // returns false and leaves the flags alone.
        if (fieldId == com.mivara.client.BR._all) {
            synchronized (this) {
                // Bit 0x1 marks the error include. It lies outside the 0x18 mask, so by itself it
                // does not re-apply the click listener.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeMessageNum(ActivityMessageNumBinding MessageNum, int fieldId) {
        if (fieldId == com.mivara.client.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setHomeFragment((HomeFragment) variable);
        } else if (36 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setHomeFragment(@Nullable HomeFragment HomeFragment) {
        // Stored without a dirty bit or a rebind; executeBindings reads no fragment value.
        this.homeFragment = HomeFragment;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // Bit 0x8 marks the listener; the OR keeps any bits already pending.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers under id 36, the same id that setVariable accepts for the listener.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListenerJavaLangObjectNull = clickListener;
        // Example: flags of 0x8 (listener set) give 0x8 & 0x18 = 0x8, so the listener is applied.
        // Flags of 0x2 (message include changed) give 0, so this step is skipped. The
        // message-count include receives the listener through its own setter rather than
        // setOnClickListener.
        if ((dirtyFlags & 0x18L) != 0) {
            this.imageFirst.setOnClickListener(clickListenerJavaLangObjectNull);
            this.searchIcon.setOnClickListener(clickListenerJavaLangObjectNull);
            this.headerLayout.setOnClickListener(clickListenerJavaLangObjectNull);
            this.messageNumView.setClickListener(clickListenerJavaLangObjectNull);
            this.tabContainer.setOnClickListener(clickListenerJavaLangObjectNull);
        }
        ViewDataBinding.executeBindingsOn(this.messageNumView);
        ViewDataBinding.executeBindingsOn(this.errorView);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed to both includes as well, so observable data inside them follows the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.messageNumView.setLifecycleOwner(lifecycleOwner);
        this.errorView.setLifecycleOwner(lifecycleOwner);
    }
}
