/*
 * Binds a fragment layout whose root holds three included layouts (empty, error and message count)
 * plus a swipe refresh view and a list. The constructor maps the view tree into six slots and
 * passes them to the superclass. It then registers the includes as contained bindings and marks
 * everything dirty. setClickListener and the include change handlers set bits in mDirtyFlags,
 * which every method reads or writes under synchronized(this). executeBindings takes and clears
 * those bits, forwards the listener to loadMoreView when bit 0x10 or 0x20 is set, then runs each
 * include's own pending bindings.
 */
package com.mivara.client.databinding;

import android.view.View;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Fills FragmentLocalServiceBinding from a root holding three included layouts plus the swipe
 * refresh and list views. Only the click listener reaches a view, and only through loadMoreView.
 */
public class FragmentLocalServiceBindingImpl extends FragmentLocalServiceBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 to 3 are the included layouts and 4 and 5 are the views
        // found by id.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(6);
        // All three includes sit directly under slot 0; each layout name lines up by position with
        // its slot and its layout resource.
        sIncludes.setIncludes(0, 
            new String[] {"activity_layout_empty", "activity_layout_error", "activity_message_num"},
            new int[] {1, 2, 3},
            new int[] {com.mivara.client.R.layout.activity_layout_empty, com.mivara.client.R.layout.activity_layout_error, com.mivara.client.R.layout.activity_message_num});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.mivara.client.R.id.swipe_refresh, 4);
        sViewsWithIds.put(com.mivara.client.R.id.recyclerView, 5);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentLocalServiceBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills a six-element array, which the private constructor
        // then unpacks by slot index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLocalServiceBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, which are the three included bindings.
        // onFieldChange numbers them 0 loadMoreView, 1 emptyView, 2 errorView, an order
        // unrelated to their slot indices.
        super(bindingComponent, root, 3
            , (com.mivara.client.databinding.LayoutEmptyBinding) bindings[1]
            , (com.mivara.client.databinding.ActivityLayoutErrorBinding) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[5]
            , (com.mivara.client.databinding.ActivityMessageNumBinding) bindings[3]
            , (com.mivara.client.ui.widget.MultiSwipeRefreshLayout) bindings[4]
            );
        // Each included binding is registered as contained by this one, alongside the
        // invalidateAll, hasPendingBindings and setLifecycleOwner calls below that reach into all
        // three.
        setContainedBinding(this.emptyView);
        setContainedBinding(this.errorView);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The bound root's tag is cleared once its slot has been filled.
        this.mboundView0.setTag(null);
        setContainedBinding(this.loadMoreView);
        setRootTag(root);
        // Runs last, after every field is assigned, because invalidateAll dereferences the three
        // include fields.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so earlier bits are dropped. 0x20 alone still passes
                // the 0x30 test in executeBindings, so the next pass pushes the current listener
                // even if it is null.
                mDirtyFlags = 0x20L;
        }
        emptyView.invalidateAll();
        errorView.invalidateAll();
        loadMoreView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true if this binding or any of its three includes has work pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        if (errorView.hasPendingBindings()) {
            return true;
        }
        if (loadMoreView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only ids 9 and 36 are accepted; any other id leaves state untouched and returns false.
        if (9 == variableId) {
            setFragment((com.mivara.client.ui.fragment.LocalServiceFragment) variable);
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
    public void setFragment(@Nullable com.mivara.client.ui.fragment.LocalServiceFragment Handler) {
        this.mFragment = Handler;
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x10 marks the listener. Property id 36 is the same id that setVariable routes
            // here.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner o) {
        super.setLifecycleOwner(o);
        emptyView.setLifecycleOwner(o);
        errorView.setLifecycleOwner(o);
        loadMoreView.setLifecycleOwner(o);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRlMessageNum((com.mivara.client.databinding.ActivityMessageNumBinding) object, fieldId);
            case 1 :
                return onChangeIncludeEmpty((com.mivara.client.databinding.LayoutEmptyBinding) object, fieldId);
            case 2 :
                return onChangeIncludeError((com.mivara.client.databinding.ActivityLayoutErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRlMessageNum(com.mivara.client.databinding.ActivityMessageNumBinding RlMessageNum, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bits 0x1, 0x2 and 0x4 are outside the 0x30 mask, so an include change only
                    // makes bindings pending; it does not resend the listener.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeEmpty(com.mivara.client.databinding.LayoutEmptyBinding IncludeEmpty, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeError(com.mivara.client.databinding.ActivityLayoutErrorBinding IncludeError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // The flags are copied and cleared under the lock. A setter that runs after this point
            // sets fresh bits for the next pass, so its change is not lost.
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener onClickListener = mClickListener;

        // 0x30 is 0x10 or 0x20. After setClickListener the flags are 0x10, and 0x10 & 0x30 is
        // non-zero, so the listener is forwarded. After only an emptyView change the flags are
        // 0x2, and 0x2 & 0x30 is 0, so this step is skipped.
        if ((dirtyFlags & 0x30L) != 0) {
            this.loadMoreView.setClickListener(onClickListener);
        }
        // The includes run after the listener is forwarded, so loadMoreView applies it in the same
        // pass.
        executeBindingsOn(emptyView);
        executeBindingsOn(errorView);
        executeBindingsOn(loadMoreView);
    }
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): loadMoreView
        flag 1 (0x2L): emptyView
        flag 2 (0x4L): errorView
        flag 4 (0x10L): onClickListener
        flag 5 (0x20L): null
    flag mapping end*/
}
