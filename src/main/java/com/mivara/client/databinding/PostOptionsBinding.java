/*
 * Binds a popup layout made of a root LinearLayout and five option text views, and has no
 * variables or expressions. The constructor maps the six slots and marks the binding dirty. Each
 * binding pass does nothing beyond clearing that mark. Any text or listeners must be set on the
 * superclass view fields by other code.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;

public class PostOptionsBinding extends PopwindowUserReplyBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // The five option text views are located by id into slots 1 to 5 of the six-slot array;
        // slot 0 holds the LinearLayout kept in mboundView0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_just_look, 1);
        sViewsWithIds.put(R.id.tv_post, 2);
        sViewsWithIds.put(R.id.tv_report, 3);
        sViewsWithIds.put(R.id.tv_warning, 4);
        sViewsWithIds.put(R.id.tv_delete, 5);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    public PostOptionsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private PostOptionsBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (BrandTextView) bindings[5]
                , (BrandTextView) bindings[1]
                , (BrandTextView) bindings[2]
                , (BrandTextView) bindings[3]
                , (BrandTextView) bindings[4]
        );
        // Slot 0 is not passed to the superclass, so it is held here and its mapping tag is
        // cleared.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id and stores nothing, so the result cannot be used to detect an
        // unknown variable.
        return true;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, clearing the mask only makes hasPendingBindings report false after
        // the first pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so this always reports no change.
        return false;
    }
}
