/*
 * Concrete binding for the edit-my-bk layout: it resolves nine view slots, two of them included
 * layouts whose bindings it owns and drives. Changes flow through a dirty bitmask: 0x1 and 0x2
 * mark a change reported by the empty and error bindings, 0x4 marks the click listener and 0x10 a
 * full refresh. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each
 * forward to both included bindings. As a result the children refresh, report pending work and
 * observe the lifecycle together with the parent.
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.mivara.client.R;

public class ActivityEditMyBkBindingImpl extends ActivityEditMyBkBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Nine slots: 0 is the root LinearLayout, 1 close, 2 jump, 3 the RelativeLayout holding
        // the includes, 4 finish, 5 the error include, 6 the empty include, 7 rl and 8 the
        // RecyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // States that the view in slot 3 contains the two includes, whose bindings go into slots 5
        // and 6 in the order of the name arrays.
        sIncludes.setIncludes(3, 
            new String[] {"activity_layout_error", "activity_layout_empty"},
            new int[] {5, 6},
            new int[] {R.layout.activity_layout_error, R.layout.activity_layout_empty});
        sViewsWithIds = new SparseIntArray();
        // Views that have an id but no binding expression are found through this id-to-slot map.
        sViewsWithIds.put(R.id.rl, 7);
        sViewsWithIds.put(R.id.recyclerView, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView3;

    public ActivityEditMyBkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityEditMyBkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed local fields: the empty binding as id 0 and the error
        // binding as id 1, as routed in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (com.mivara.client.ui.widget.StateButton) bindings[4]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[2]
            , (com.mivara.client.databinding.ActivityLayoutEmptyBinding) bindings[6]
            , (com.mivara.client.databinding.ActivityLayoutErrorBinding) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            );
        this.close.setTag(null);
        this.finish.setTag(null);
        this.jump.setTag(null);
        // Registers the included bindings as children, so the parent learns of their changes.
        setContainedBinding(this.llEmpty);
        setContainedBinding(this.llError);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.RelativeLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x10; the children are invalidated separately below because their
                // state is not part of this mask.
                mDirtyFlags = 0x10L;
        }
        llError.invalidateAll();
        llEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include also counts, so a parent with a clean mask still reports
        // pending bindings while a child is dirty.
        if (llError.hasPendingBindings()) {
            return true;
        }
        if (llEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false.
        if (36 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else if (7 == variableId) {
            setEdit((com.mivara.client.ui.activity.EditMyBkActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x4 makes executeBindings attach the listener again to close, finish and jump.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setEdit(@Nullable com.mivara.client.ui.activity.EditMyBkActivity edit) {
        this.mEdit = edit;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included layouts observe the same lifecycle owner as the parent.
        llError.setLifecycleOwner(lifecycleOwner);
        llEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the empty include; a change to its field 0 sets bit 0x1 here.
                return onChangeLlEmpty((com.mivara.client.databinding.ActivityLayoutEmptyBinding) object, fieldId);
            case 1 :
                return onChangeLlError((com.mivara.client.databinding.ActivityLayoutErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLlEmpty(com.mivara.client.databinding.ActivityLayoutEmptyBinding llEmpty, int fieldId) {
        // Only fieldId 0 is handled; other ids return false, which tells the caller the change was
        // not taken up.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlError(com.mivara.client.databinding.ActivityLayoutErrorBinding llError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // 0x14 is 0x4 | 0x10, so a new listener or a full invalidation rewires all three views;
        // bit 0x1 or 0x2 alone does not.
        if ((dirtyFlags & 0x14L) != 0) {
            this.close.setOnClickListener(onClickListener);
            this.finish.setOnClickListener(onClickListener);
            this.jump.setOnClickListener(onClickListener);
        }
        // Lets each include apply its own pending changes in the same pass, after the parent's
        // views.
        executeBindingsOn(llError);
        executeBindingsOn(llEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
