/*
 * Binds the views of the post-completion layout to a single click listener. The static table and
 * the constructor locate each view once, and the setter records changes in a bit mask.
 * executeBindings later applies pending changes in one pass. Six views get the listener: the four
 * buttons, the title and the input; the containers and the editor are only held as references.
 */
package com.mivara.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivara.client.R;

/**
 * The superclass supplies the view fields and the clickHandler field that this class fills in and
 * reads.
 */
public class ActivityCompletePostBindingImpl extends ActivityCompletePostBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps views that have ids but take part in no expression to slots 7 to 10 of the bindings
        // array. mapBindings fills slots 0 to 6 with the views it finds through their layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll, 7);
        sViewsWithIds.put(R.id.ll_bottem, 8);
        sViewsWithIds.put(R.id.face_container, 9);
        sViewsWithIds.put(R.id.edit_text, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityCompletePostBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 11 is the size of the bindings array, so it must exceed the highest slot index used,
        // which is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityCompletePostBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the order of the superclass constructor's parameters. The 0 is the
        // number of observed fields, which matches onFieldChange ignoring every change.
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
        // Clears the tags that mapBindings used to find these views, leaving the tags free for
        // other uses.
        this.leftButton.setTag(null);
        this.titleView.setTag(null);
        this.middleButton.setTag(null);
        this.rightButton.setTag(null);
        this.fourthButton.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.input.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting mask with flag 1 only. That flag lies inside the 0x3
        // mask, so the first executeBindings still sets the listeners, even to null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Flag 1 has no variable of its own; it exists only to force a full pass.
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
        // 36: onClickListener variable id
        if (36 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            // False tells the caller the id belongs to no variable in this layout.
            return variableSet;
    }

    public void setClickHandler(@Nullable android.view.View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            // Sets flag 0 under the lock, so a concurrent executeBindings either sees the flag or
            // has already read the new handler.
            mDirtyFlags |= 0x1L;
        }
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
        // Copies the flags and clears them in one locked step. A setter that runs during the pass
        // sets a fresh flag and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        android.view.View.OnClickListener onClickListener = clickHandler;
        // 0x3 covers both flag 0 (new handler) and flag 1 (full refresh). For example, after
        // invalidateAll the mask is 0x2, and 0x2 & 0x3 = 0x2, so the listeners are applied.
        if ((dirtyFlags & 0x3L) != 0) {

            this.leftButton.setOnClickListener(onClickListener);
            this.titleView.setOnClickListener(onClickListener);
            this.middleButton.setOnClickListener(onClickListener);
            this.rightButton.setOnClickListener(onClickListener);
            this.fourthButton.setOnClickListener(onClickListener);
            this.input.setOnClickListener(onClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onClickListener
        flag 1 (0x2L): null
    flag mapping end*/
}
