/*
 * Binds a seven-view login layout to the view fields declared by IncludeLoginsTopBinding and
 * spreads one click listener over two text views. The public constructor maps the inflated tree
 * into a seven-slot array. The private constructor hands the slots to the superclass, clears the
 * tags of the three views it binds and calls invalidateAll(), so the first pass installs the
 * listener. setClickHandler() marks bit 0x2 and requests a rebind. executeBindings() then takes
 * and clears mDirtyFlags under the lock and assigns the stored handler to textFirst and textSecond
 * when bit 0x2 or 0x4 is set.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.util.SparseIntArray;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;

public class AccountLoginBinding extends IncludeLoginsTopBinding {

    /**
     * No layouts are included, so mapBindings() gets null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Four view ids map to slots 3 to 6 of the bindings array; slots 0 to 2 are the three
        // views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_sms, 3);
        sViewsWithIds.put(R.id.view_acc, 4);
        sViewsWithIds.put(R.id.guidelineBegin, 5);
        sViewsWithIds.put(R.id.view7, 6);
    }

    public AccountLoginBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 7 is the slot count and must cover the highest index used here, which is 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setType(int type) {
        this.type = type;
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler) {
        // The field is written before the bit is set, so the pass requested below reads the new
        // handler.
        this.clickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // 36 is the id setVariable routes here.
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than 47 or 36 returns false and changes nothing; a null for id 47 throws
        // NullPointerException when it is unboxed to int.
        boolean variableSet = true;
        switch (variableId) {
            case 47 :
                setType((Integer) variable);
                break;
            case 36 :
                setClickHandler((android.view.View.OnClickListener) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private AccountLoginBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Zero local fields, matching onFieldChange(), which never reports a change.
        super(bindingComponent, root, 0
            , (Guideline) bindings[5]
            , (ConstraintLayout) bindings[0]
            , (BrandTextView) bindings[2]
            , (BrandTextView) bindings[1]
            , (View) bindings[6]
            , (View) bindings[4]
            , (View) bindings[3]
            );
        this.constraintLayout.setTag(null);
        this.textFirst.setTag(null);
        this.textSecond.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with the single bit 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x4 alone triggers a full pass, because the mask executeBindings() tests is 0x6 = 0x2 | 0x4.
                mDirtyFlags = 0x4L;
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
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing in one locked step means a setter that runs during this pass
            // sets its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandlerTextFirst = null;
        android.view.View.OnClickListener clickHandlerTextSecond = null;
        android.view.View.OnClickListener clickHandler = this.clickHandler;

        // 0x2: click handler changed, 0x4: everything invalidated
        if ((dirtyFlags & 0x6L) != 0) {
            clickHandlerTextFirst = clickHandler;
            clickHandlerTextSecond = clickHandler;
        }
        // This is the same mask as above, so the listeners are set exactly when the locals were
        // filled. For example, after setClickHandler() the flags are 0x2, 0x2 & 0x6 = 0x2, and
        // both views get the handler, even a null one.
        if ((dirtyFlags & 0x6L) != 0) {
            this.textFirst.setOnClickListener(clickHandlerTextFirst);
            this.textSecond.setOnClickListener(clickHandlerTextSecond);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
