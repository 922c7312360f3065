/*
 * Builds the local-service fragment layout: a RelativeLayout root with three included layouts
 * (empty, error and message-number views), a MultiSwipeRefreshLayout and a RecyclerView. The three
 * included bindings are observed as local fields. Invalidation, pending checks, execution and the
 * lifecycle owner are all passed down to them, so the parent and its includes refresh together. In
 * dirtyFlags, bits 0x1, 0x2 and 0x4 record include changes, 0x10 the click listener and 0x20 a
 * full invalidation. Only 0x10 and 0x20 cause the listener to be pushed into the message-number
 * include, which is held as loadMoreView.
 */
package com.mivara.client.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.fragment.LocalServiceFragment;
import com.mivara.client.ui.widget.MultiSwipeRefreshLayout;

public class LocalServiceBinding extends FragmentLocalServiceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        // 6 slots in total. setIncludes on slot 0 places the three layouts directly under the root
        // and puts their bindings in slots 1, 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0,
                new String[]{"activity_layout_empty","activity_layout_error","activity_message_num"},
                new int[]{1,2,3},
                new int[]{R.layout.activity_layout_empty,R.layout.activity_layout_error,R.layout.activity_message_num});
        sViewsWithIds = new SparseIntArray();
        // The plain views take the remaining slots: the swipe refresh layout at 4 and the
        // RecyclerView at 5.
        sViewsWithIds.put(R.id.swipe_refresh, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
    }

    public LocalServiceBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private LocalServiceBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] objects) {
        // 3 is the number of observed local fields, one for each included binding.
        super(bindingComponent, view, 3
                , (LayoutEmptyBinding) objects[1]
                , (LayoutErrorBinding) objects[2]
                , (RecyclerView) objects[5]
                , (ActivityMessageNumBinding) objects[3]
                , (MultiSwipeRefreshLayout) objects[4]);
        // Registers each include as a contained binding of this one, so it is attached to this
        // parent rather than standing alone.
        this.setContainedBinding(this.emptyView);
        this.setContainedBinding(this.errorView);
        this.rootLayout = (RelativeLayout) objects[0];
        this.rootLayout.setTag(null);
        this.setContainedBinding(this.loadMoreView);
        setRootTag(view);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 9 is the fragment and id 36 the click listener; any other id returns false.
        if (9 == variableId) {
            setFragment((LocalServiceFragment) variable);
        }
        else if (36 == variableId) {
            setClickListener((View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Reports pending work if this binding or any of the three includes has some, so callers
        // waiting on the whole screen see the true state.
        if (this.emptyView.hasPendingBindings()) {
            return true;
        }
        if (this.errorView.hasPendingBindings()) {
            return true;
        }
        if (this.loadMoreView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x20 falls inside the 0x30 mask in executeBindings, so a full invalidation
            // re-applies the click listener as well.
            this.dirtyFlags = 0x20L;
        }
        // Each include is invalidated too, otherwise its own views would keep stale values after a
        // full refresh.
        this.emptyView.invalidateAll();
        this.errorView.invalidateAll();
        this.loadMoreView.invalidateAll();
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the message-number binding, 1 the empty layout and 2 the error layout;
        // any other id is reported as unhandled.
        switch (localFieldId) {
            case 0 :
                return onChangeMessageNum((ActivityMessageNumBinding) object, fieldId);
            case 1 :
                return onChangeEmptyLayout((LayoutEmptyBinding) object, fieldId);
            case 2 :
                return onChangeErrorLayout((LayoutErrorBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeMessageNum(ActivityMessageNumBinding MessageNum, int fieldId) {
        // Only fieldId 0 sets this include's bit; any other property id returns false and changes
        // nothing.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmptyLayout(LayoutEmptyBinding EmptyLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeErrorLayout(LayoutErrorBinding ErrorLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable LocalServiceFragment fragment) {
        // Only the field is stored: no dirty bit, no notification and no rebind, and
        // executeBindings does not read mFragment.
        this.mFragment = fragment;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.mClickListener = clickListener;
        synchronized (this) {
            // 0x10 is the listener bit tested, together with 0x20, by the 0x30 mask in
            // executeBindings.
            this.dirtyFlags |= 0x10L;
        }
        this.notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.mClickListener;
        // The include bits 0x1 to 0x4 are outside 0x30, so an include change alone does not hand
        // the listener down again.
        if ((dirtyFlags & 0x30L) != 0) {
            this.loadMoreView.setClickListener(clickListener);
        }
        // The includes run their own pending bindings after the listener has been handed to
        // loadMoreView, so it takes effect in this same pass.
        ViewDataBinding.executeBindingsOn(this.emptyView);
        ViewDataBinding.executeBindingsOn(this.errorView);
        ViewDataBinding.executeBindingsOn(this.loadMoreView);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same owner is passed to each include so that their lifecycle-aware bindings follow
        // the fragment's lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyView.setLifecycleOwner(lifecycleOwner);
        this.errorView.setLifecycleOwner(lifecycleOwner);
        this.loadMoreView.setLifecycleOwner(lifecycleOwner);
    }
}
