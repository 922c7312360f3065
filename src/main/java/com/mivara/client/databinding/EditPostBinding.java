/*
 * Binds a scrollable layout with two BrandEditText inputs and several image and row views, and
 * spreads one View.OnClickListener over six of those views. The constructor maps fourteen slots
 * and passes them to the superclass. It then clears the tags of the root and of the six listener
 * targets, and invalidates everything. setClickListener stores the listener, sets dirty bit 0x1
 * and schedules a rebind. executeBindings takes and clears the flags under the lock; when bit 0x1
 * or the full-rebind bit 0x2 is set, it puts the same listener on all six views.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.mivara.client.ui.widget.BrandEditText;

public class EditPostBinding extends PostRecommendBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Id-mapped slots start at 7 because slots 0 to 6 hold the root and the six views found
        // through their binding tags.
        sViewsWithIds.put(com.mivara.client.R.id.ll_edit_title, 7);
        sViewsWithIds.put(com.mivara.client.R.id.edit_title, 8);
        sViewsWithIds.put(com.mivara.client.R.id.ll_edit_conetnt, 9);
        sViewsWithIds.put(com.mivara.client.R.id.edit_content, 10);
        sViewsWithIds.put(com.mivara.client.R.id.img1, 11);
        sViewsWithIds.put(com.mivara.client.R.id.img2, 12);
        sViewsWithIds.put(com.mivara.client.R.id.img3, 13);
    }

    // views
    @NonNull
    private final ScrollView rootView;

    public EditPostBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private EditPostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[4]
                , (ImageView) bindings[6]
                , (BrandEditText) bindings[10]
                , (BrandEditText) bindings[8]
                , (ImageView) bindings[11]
                , (ImageView) bindings[12]
                , (ImageView) bindings[13]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[7]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[5]
        );
        // Clears the binding tags that mapBindings used to locate these six views and the root.
        this.imageView.setTag(null);
        this.imageView2.setTag(null);
        this.imageView3.setTag(null);
        this.rootView = (ScrollView) bindings[0];
        this.rootView.setTag(null);
        this.relativeLayout.setTag(null);
        this.relativeLayout2.setTag(null);
        this.relativeLayout3.setTag(null);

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
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 marks a full rebind. The mask 0x3 in executeBindings includes it, so the
            // listener is applied after invalidation even if setClickListener was never called.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 36 is the same id that setClickListener reports to notifyPropertyChanged; any other
        // id returns false.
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
            // Bit 0x1 is OR-ed in rather than assigned, so a pending full rebind (0x2) is not
            // lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags in one locked step. A bit set by another thread during the
        // view updates below then waits for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListenerJavaLangObjectNull = clickListener;
        // Example: after setClickListener alone the flags are 0x1, and 0x1 & 0x3 = 0x1, so all six
        // views get the listener. A null listener is set as null, which removes any listener set
        // before.
        if ((dirtyFlags & 0x3L) != 0) {
            this.imageView.setOnClickListener(clickListenerJavaLangObjectNull);
            this.imageView2.setOnClickListener(clickListenerJavaLangObjectNull);
            this.imageView3.setOnClickListener(clickListenerJavaLangObjectNull);
            this.relativeLayout.setOnClickListener(clickListenerJavaLangObjectNull);
            this.relativeLayout2.setOnClickListener(clickListenerJavaLangObjectNull);
            this.relativeLayout3.setOnClickListener(clickListenerJavaLangObjectNull);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
