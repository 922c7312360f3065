/*
 * Implements the welfare-use binding: a static table maps six view ids to slots 1–6 of the array
 * that mapBindings fills, with slot 0 as the root RelativeLayout. The private constructor hands
 * those slots to the base constructor in its parameter order. setVariable routes id 9 to
 * setHandler, which only stores the activity. executeBindings clears the flags but applies
 * nothing, so the handler is not passed to any view here.
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;
import com.mivara.client.ui.activity.MyWelfareUseActivity;
import com.mivara.client.ui.widget.BrandTextView;

public class ActivityMyWelfareUseBindingImpl extends ActivityMyWelfareUseBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.rl, 3);
        sViewsWithIds.put(R.id.img, 4);
        sViewsWithIds.put(R.id.text, 5);
        sViewsWithIds.put(R.id.text_msg, 6);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivityMyWelfareUseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count: the root plus the six ids in the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ActivityMyWelfareUseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to match the base parameters. For example, close is slot 1 and is
        // passed first, while title is slot 2 but is passed last.
        super(bindingComponent, root, 0
            , (BrandTextView) bindings[1]
            , (ImageView) bindings[4]
            , (RelativeLayout) bindings[3]
            , (BrandTextView) bindings[5]
            , (BrandTextView) bindings[6]
            , (BrandTextView) bindings[2]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set. No code here tests a single bit, so any nonzero value just
                // keeps hasPendingBindings true until executeBindings runs.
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
        // 9: id of the "handler" variable
        if (9 == variableId) {
            setHandler((MyWelfareUseActivity) variable);
        }
        else {
            // Any other id leaves the handler unchanged and reports false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable MyWelfareUseActivity Handler) {
        // Sets no dirty flag and calls neither notifyPropertyChanged nor requestRebind, so
        // assigning a handler alone does not schedule a pass.
        this.mHandler = Handler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock makes hasPendingBindings false afterwards. No view is
            // written from the snapshot.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
