/*
 * Connects the tag-topic creation screen's layout to its views and keeps them in step with an
 * enabled flag, a click listener and an activity reference. The constructor maps twelve view slots
 * from the root, registers three included layouts (empty, error, loading) and forces a first full
 * bind. The enabled and click-listener setters record a bit in mDirtyFlags and ask for a rebind.
 * executeBindings later reads and clears those bits under the same lock and updates only the views
 * whose bits are set. Invalidation, pending checks, execution and the lifecycle owner are all
 * passed on to the three included bindings too.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.activity.CreateTagTopicActivity;
import com.mivara.client.ui.widget.MultiSwipeRefreshLayout;

public class ActivityCreateTagTopicBinding extends CreateTagTopicActivityBinding {

    /**
     * Describes the three included layouts placed inside view slot 2; their bindings fill slots 4,
     * 5 and 6 of the mapped array.
     */
    @Nullable
    private static final IncludedLayouts INCLUDES;
    /**
     * Maps view ids that carry no binding expression to their slots 7 to 11 in the mapped array.
     */
    @Nullable
    private static final SparseIntArray EMPTY_VIEWS;
    @NonNull
    private final RelativeLayout rootLayout2;
    /**
     * Bit set of pending changes: 1, 2 and 4 for the empty, loading and error includes, 8 for
     * enabled, 32 for the click listener and 64 for a full invalidate. It is read and written only
     * inside synchronized (this).
     */
    private long mDirtyFlags;

    public ActivityCreateTagTopicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the view tree into a twelve-entry array, one slot per view index that the private
        // constructor casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, EMPTY_VIEWS));
    }

    static {
        INCLUDES = new ViewDataBinding.IncludedLayouts(12);
        INCLUDES.setIncludes(2, new String[]{"activity_layout_empty", "activity_layout_error", "activity_layout_loading"}, new int[]{4, 5, 6}, new int[]{R.layout.activity_layout_empty, R.layout.activity_layout_error, R.layout.activity_layout_loading});
        EMPTY_VIEWS = new SparseIntArray();
        EMPTY_VIEWS.put(R.id.input_layout, 7);
        EMPTY_VIEWS.put(R.id.search, 8);
        EMPTY_VIEWS.put(R.id.content, 9);
        EMPTY_VIEWS.put(R.id.swipe_refresh, 10);
        EMPTY_VIEWS.put(R.id.recycleView, 11);
    }

    private ActivityCreateTagTopicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 3 as the local field count, one per observed included binding, and casts each
        // array slot to its view type; slot 0 is the root and becomes rootLayout2 below.
        super(bindingComponent, root, 3, (RelativeLayout) bindings[2], (FrameLayout) bindings[9], (ImageView) bindings[1], (LayoutEmptyBinding) bindings[4], (LayoutErrorBinding) bindings[5], (LayoutLoadingBinding) bindings[6], (LinearLayout) bindings[7], (RecyclerView) bindings[11], (EditText) bindings[8], (RecyclerView) bindings[3], (MultiSwipeRefreshLayout) bindings[10]);
        // Starts with every bit set. invalidateAll at the end narrows this to 64, and since 64 &
        // 72 and 64 & 96 are both non-zero, every guarded branch in executeBindings still runs on
        // the first pass.
        this.mDirtyFlags = -1;
        this.imageView.setTag(null);
        this.rootLayout.setTag(null);
        // Registers each included binding as contained in this one, so their rebind requests go
        // through this binding.
        setContainedBinding(this.layoutEmpty);
        setContainedBinding(this.layoutError);
        setContainedBinding(this.layoutLoading);
        this.rootLayout2 = (RelativeLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.topicList.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any earlier bits are replaced by the single full-refresh
            // bit.
            this.mDirtyFlags = 64;
        }
        this.layoutEmpty.invalidateAll();
        this.layoutError.invalidateAll();
        this.layoutLoading.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true if this binding has any dirty bit or any include still has work; the
        // includes are checked in the order empty, error, loading, and the first hit returns.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.layoutEmpty.hasPendingBindings()) {
            return true;
        } else if (this.layoutError.hasPendingBindings()) {
            return true;
        } else {
            if (this.layoutLoading.hasPendingBindings()) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 19 and 36 match the ids notified by setEnabled and setClickListener. Any id other
        // than 19, 42 or 36 is left alone, and false tells the caller it was not handled. The
        // value for 19 is unboxed, so it must be a non-null Boolean.
        if (19 == variableId) {
            setEnabled((Boolean) variable);
        } else if (42 == variableId) {
            setActivity((CreateTagTopicActivity) variable);
        } else if (36 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setEnabled(boolean Enabled) {
        this.enabled = Enabled;
        synchronized (this) {
            // Bit 8 makes executeBindings reapply visibility to rootLayout and topicList.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 32 makes executeBindings attach the listener to imageView again.
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setActivity(@Nullable CreateTagTopicActivity activity) {
        // Only stores the reference. No dirty bit, notification or rebind follows, so this call by
        // itself changes nothing on screen.
        this.activity = activity;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int isEnabledViewVISIBLEViewGONE;
        synchronized (this) {
            // Copies and clears the flags under the lock, so a setter that runs during this pass
            // sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean enabled = this.enabled;
        View.OnClickListener clickListener = this.clickListener;
        // 72: the enabled flag changed; 96: the click listener changed
        if ((72 & dirtyFlags) != 0) {
            if ((72 & dirtyFlags) != 0) {
                if (enabled) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
            // For example, enabled false gives View.GONE and hides both views; true gives
            // View.VISIBLE.
            if (!enabled) {
                isEnabledViewVISIBLEViewGONE = View.GONE;
            } else {
                isEnabledViewVISIBLEViewGONE = View.VISIBLE;
            }
        } else {
            // Only read when bit 8 or 64 is set, so this value never reaches a view.
            isEnabledViewVISIBLEViewGONE = 0;
        }
        if ((dirtyFlags & 96) != 0) {
            // Runs when bit 32 or 64 is set, and a null listener is applied the same way.
            this.imageView.setOnClickListener(clickListener);
        }
        if ((72 & dirtyFlags) != 0) {
            this.rootLayout.setVisibility(isEnabledViewVISIBLEViewGONE);
            this.topicList.setVisibility(isEnabledViewVISIBLEViewGONE);
        }
        // Included layouts are bound after this binding's own views.
        executeBindingsOn(this.layoutEmpty);
        executeBindingsOn(this.layoutError);
        executeBindingsOn(this.layoutLoading);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to each include so that all four bindings use the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutEmpty.setLifecycleOwner(lifecycleOwner);
        this.layoutError.setLifecycleOwner(lifecycleOwner);
        this.layoutLoading.setLifecycleOwner(lifecycleOwner);
    }

    private boolean onChangeLayoutEmpty(LayoutEmptyBinding LayoutEmpty, int fieldId) {
        // Only field id 0 counts as a change: it sets bit 1 and returns true, while any other id
        // returns false. The loading and error handlers below do the same with bits 2 and 4.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutLoading(LayoutLoadingBinding LayoutLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLayoutError(LayoutErrorBinding LayoutError, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the empty include, 1 the loading one and 2 the error one, matching the
        // count of 3 passed to the superclass constructor.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutEmpty((LayoutEmptyBinding) object, fieldId);
            case 1:
                return onChangeLayoutLoading((LayoutLoadingBinding) object, fieldId);
            case 2:
                return onChangeLayoutError((LayoutErrorBinding) object, fieldId);
            default:
                return false;
        }
    }
}
