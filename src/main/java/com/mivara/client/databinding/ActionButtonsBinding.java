/*
 * Binds a seven-view action bar layout to one click listener, which each binding pass hands to
 * five of those views. The constructor maps the inflated views into slots, clears their tags and
 * marks everything dirty. Changes are tracked in one bit mask guarded by the object lock.
 * setClickListener sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings reads and clears
 * the mask before acting on it.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;

public class ActionButtonsBinding extends FragmentPostLayoutBottemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Only the comment-count text view is located by id, into slot 6 of the seven-slot array;
        // mapBindings fills slots 0 to 5 from the layout's other bound views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_comment_num, 6);
    }

    public ActionButtonsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActionButtonsBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[5]
                , (ImageView) bindings[4]
                , (RelativeLayout) bindings[0]
                , (BrandTextView) bindings[1]
                , (RelativeLayout) bindings[2]
                , (BrandTextView) bindings[6]
        );
        // mapBindings found these six views through their tags, and clearing the tags afterwards
        // leaves them free; the text view in slot 6 was found by id and is not touched.
        this.imageView1.setTag(null);
        this.imageView2.setTag(null);
        this.imageView3.setTag(null);
        this.relativeLayout1.setTag(null);
        this.brandTextView1.setTag(null);
        this.relativeLayout2.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial mask with 0x2, so the first pass assigns listeners
        // even if setClickListener is never called, binding null in that case.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable.
        if (36 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            // The lock pairs with the snapshot in executeBindings, so a listener set while a pass
            // is running is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is copied and zeroed in one locked step, so the checks below work on a
            // stable value.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListenerJavaLangObjectNull = null;

        clickListenerJavaLangObjectNull = clickListener;

        // Mask 0x3 covers both 0x1 from setClickListener and 0x2 from invalidateAll. For example,
        // after only setClickListener the mask is 0x1, and 0x1 & 0x3 is non-zero, so all five
        // views get the new listener.
        if ((dirtyFlags & 0x3L) != 0) {

            imageView1.setOnClickListener(clickListenerJavaLangObjectNull);
            imageView2.setOnClickListener(clickListenerJavaLangObjectNull);
            imageView3.setOnClickListener(clickListenerJavaLangObjectNull);
            brandTextView1.setOnClickListener(clickListenerJavaLangObjectNull);
            relativeLayout2.setOnClickListener(clickListenerJavaLangObjectNull);
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the local field count is 0), so no field change
        // ever requests a rebind here.
        return false;
    }
}
