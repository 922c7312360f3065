/*
 * Binds a detail screen with a swipe-refresh list, an action text and three included layouts: a
 * top section, an empty state and an error state. Each include is registered as a child, and
 * pending checks, invalidation, execution and lifecycle ownership all fan out to the three
 * children. One click listener, set through setVariable or setClickListener, goes to the action
 * text and to the top include's click handler. executeBindings re-applies the listener only when
 * the listener bit 0x8 or the full-rebind bit 0x10 is set.
 */
package com.mivara.client.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.MultiSwipeRefreshLayout;

public class PostDetailBinding extends ActivityWeflareDetailBinding {

    /**
     * Nine slots. The top include sits in the container at slot 1 as slot 6; the empty and error
     * includes sit in the container at slot 2 as slots 4 and 5.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sIncludes.setIncludes(1, new String[] {"fragment_post_detail_top"}, new int[] {6}, new int[] {R.layout.fragment_post_detail_top});
        sIncludes.setIncludes(2, new String[] {"activity_layout_empty", "activity_layout_error"}, new int[] {4, 5}, new int[] {R.layout.activity_layout_empty, R.layout.activity_layout_error});
        // Only the refresh layout and the list are found by id, at slots 7 and 8.
        sViewsWithIds.put(R.id.swipe_refresh, 7);
        sViewsWithIds.put(R.id.recycler_view, 8);
    }

    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final FrameLayout frameContainer;
    @NonNull
    private final FrameLayout frameContainerSecond;

    public PostDetailBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private PostDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields are watched. In onFieldChange, ids 0, 1 and 2 stand for the empty,
        // top and error includes.
        super(bindingComponent, root, 3
                , (LayoutEmptyBinding) bindings[4]
                , (LayoutErrorBinding) bindings[5]
                , (FragmentPostDetailTopBinding) bindings[6]
                , (RecyclerView) bindings[8]
                , (BrandTextView) bindings[3]
                , (MultiSwipeRefreshLayout) bindings[7]
        );
        // Each setContainedBinding call makes the include report its changes to this binding
        // through onFieldChange.
        this.setContainedBinding(emptyLayout);
        this.setContainedBinding(errorLayout);
        // The root and both containers are kept here because the superclass takes none of them.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frameContainer = (FrameLayout) bindings[1];
        this.frameContainer.setTag(null);
        this.frameContainerSecond = (FrameLayout) bindings[2];
        this.frameContainerSecond.setTag(null);
        this.setContainedBinding(topLayout);
        this.actionText.setTag(null);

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
        // True if this binding or any one of the three includes still has work.
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        if (errorLayout.hasPendingBindings()) {
            return true;
        }
        if (topLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Full-rebind bit. Each include is invalidated too, so all four bindings refresh
            // together.
            mDirtyFlags = 0x10L;
        }
        emptyLayout.invalidateAll();
        errorLayout.invalidateAll();
        topLayout.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case 1 is the top include and case 2 the error include, which differs from the order of
        // the superclass arguments.
        switch (localFieldId) {
            case 0:
                return onChangeEmptyLayout((LayoutEmptyBinding) object, fieldId);
            case 1:
                return onChangeDetailTop((FragmentPostDetailTopBinding) object, fieldId);
            case 2:
                return onChangeErrorLayout((LayoutErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeEmptyLayout(LayoutEmptyBinding EmptyLayout, int fieldId) {
        // Only the catch-all field id sets bit 0x1. That bit lies outside the 0x18 mask, so an
        // empty-state change does not re-apply the listener.
        if (fieldId == com.mivara.client.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeDetailTop(FragmentPostDetailTopBinding DetailTop, int fieldId) {
        if (fieldId == com.mivara.client.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorLayout(LayoutErrorBinding ErrorLayout, int fieldId) {
        if (fieldId == com.mivara.client.BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (36 == variableId) {
                setClickListener((View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // Bit 0x8 is OR-ed in, keeping any bits already pending.
            mDirtyFlags |= 0x8L;
        }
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
        // Example: after setClickListener the flags hold 0x8, and 0x8 & 0x18 = 0x8, so both
        // targets get the listener. If only the error include changed, the flags are 0x4, and 0x4
        // & 0x18 = 0, so both targets are skipped.
        if ((dirtyFlags & 0x18L) != 0) {
            this.topLayout.setClickHandler(clickListenerJavaLangObjectNull);
            this.actionText.setOnClickListener(clickListenerJavaLangObjectNull);
        }
        ViewDataBinding.executeBindingsOn(this.emptyLayout);
        ViewDataBinding.executeBindingsOn(this.errorLayout);
        ViewDataBinding.executeBindingsOn(this.topLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passes the owner to all three includes, so observable data inside them follows the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyLayout.setLifecycleOwner(lifecycleOwner);
        this.errorLayout.setLifecycleOwner(lifecycleOwner);
        this.topLayout.setLifecycleOwner(lifecycleOwner);
    }
}
