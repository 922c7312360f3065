/*
 * Binds the new-user gift dialog layout for Android data binding, exposing images, a content
 * container, a scroll view, the ok tag view and two layouts as typed fields. The constructor maps
 * ten slots, one for the root and nine for the ids. It passes slots 1 to 9 to the superclass in
 * that constructor's parameter order, keeps the root LinearLayout and calls invalidateAll. A
 * BaseDialog handler can come through setVariable with id 9 or through setHandler and is kept in
 * mHandler. executeBindings only clears the dirty flag.
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;

public class DialogNewUserGiftBindingImpl extends DialogNewUserGiftBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.img_close, 1);
        sViewsWithIds.put(R.id.img_bg, 2);
        sViewsWithIds.put(R.id.rl, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.ll_add_content, 5);
        sViewsWithIds.put(R.id.img_bg4, 6);
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(R.id.img_bg2, 8);
        // The ok view sits in slot 9, the highest index, so the bindings array needs ten entries,
        // matching the count passed to mapBindings.
        sViewsWithIds.put(R.id.ok, 9);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;
    /**
     * Handler held by this class. It starts null, and setHandler replaces it without requesting a
     * rebind.
     */
    @Nullable
    private com.mivara.client.ui.dialog.BaseDialog mHandler;

    public DialogNewUserGiftBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogNewUserGiftBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 (img_bg) comes before slot 8 (img_bg2) and slot 6 (img_bg4). Each cast must match
        // the view type at its slot, or the constructor throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (com.mivara.client.ui.widget.ColorTagView) bindings[9]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ScrollView) bindings[4]
            , (android.view.View) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setHandler((com.mivara.client.ui.dialog.BaseDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.mivara.client.ui.dialog.BaseDialog Handler) {
        this.mHandler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

}
