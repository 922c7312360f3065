/*
 * Binds one click listener to six views of an input layout whose fields come from
 * ActivityCompletePostBinding. setVariable and setClickHandler store the listener and raise bit
 * 0x1, and invalidateAll raises bit 0x2. The library's rebind then calls executeBindings, which
 * takes and clears the flags under the lock. It attaches the listener to all six views when either
 * bit is set.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.mivara.client.R;

public class FaceInputBinding extends ActivityCompletePostBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.ll, 7);
        viewIdMap.put(R.id.ll_bottem, 8);
        viewIdMap.put(R.id.face_container, 9);
        viewIdMap.put(R.id.edit_text, 10);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mRootLayout;
    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public FaceInputBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0 plus mapped ids up to slot 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, viewIdMap));
    }

    private FaceInputBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.mivara.client.ui.widget.RichTextEditor) bindings[10]
                , (android.widget.ImageButton) bindings[5]
                , (android.widget.FrameLayout) bindings[9]
                , (com.mivara.client.ui.widget.BrandTextView) bindings[1]
                , (android.widget.ImageButton) bindings[4]
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.ImageButton) bindings[3]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (com.mivara.client.ui.widget.BrandEditText) bindings[6]
        );
        // Clears the binding tags that located slots 1 to 6 once those views are held in fields.
        this.leftButton.setTag(null);
        this.titleView.setTag(null);
        this.middleButton.setTag(null);
        this.rightButton.setTag(null);
        this.fourthButton.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.input.setTag(null);
        setRootTag(root);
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
        // 36 is the variable id of the click handler. Any other id is rejected with false.
        if (36 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers that property 36 changed before scheduling the rebind that applies the
        // listener.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copies and zeroes the flags in one locked step. A setter running during the view
            // updates then sets a fresh bit for another pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        // Mask 0x3 covers both bits. After the constructor the flags are 0x2, and after
        // setClickHandler they include 0x1, so either path reaches these calls. A null handler is
        // passed through as is.
        if ((dirtyFlags & 0x3L) != 0) {
            this.leftButton.setOnClickListener(clickHandler);
            this.titleView.setOnClickListener(clickHandler);
            this.middleButton.setOnClickListener(clickHandler);
            this.rightButton.setOnClickListener(clickHandler);
            this.fourthButton.setOnClickListener(clickHandler);
            this.input.setOnClickListener(clickHandler);
        }
    }

}
