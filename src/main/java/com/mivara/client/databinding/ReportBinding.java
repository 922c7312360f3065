/*
 * Binds the report screen. The constructor resolves twelve slots: the root, four tagged
 * LinearLayouts, a tagged ColorTagView, and six views found by id. The only variable is a click
 * listener. Setting it ORs bit 0x1 into mDirtyFlags and requests a rebind, and executeBindings
 * then attaches the listener to the five tagged views when bit 0x1 or the all bit 0x2 is set.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivara.client.R;

public class ReportBinding extends ActivityReportBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout mboundView0;

    static {
        sIncludes = null;
        // Views found by id take slots 6 to 11. Slots 1 to 5 hold the tagged rows and the
        // ColorTagView and slot 0 the root, which is why mapBindings is told 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_report_top, 6);
        sViewsWithIds.put(R.id.iv_barage, 7);
        sViewsWithIds.put(R.id.iv_no_friendly, 8);
        sViewsWithIds.put(R.id.iv_illegality, 9);
        sViewsWithIds.put(R.id.iv_other, 10);
        sViewsWithIds.put(R.id.et_content, 11);
    }

    public ReportBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private ReportBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 watched local fields, which matches the empty switch in onFieldChange.
        super(bindingComponent, root, 0
                , (com.mivara.client.ui.widget.BrandEditText) bindings[11]
                , (ImageView) bindings[7]
                , (ImageView) bindings[9]
                , (ImageView) bindings[8]
                , (ImageView) bindings[10]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[3]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[4]
                , (LinearLayout) bindings[6]
                , (com.mivara.client.ui.widget.ColorTagView) bindings[5]
        );
        this.linearLayout1.setTag(null);
        this.linearLayout2.setTag(null);
        this.linearLayout3.setTag(null);
        this.linearLayout4.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.colorTagView.setTag(null);
        setRootTag(root);
        // The first pass runs with the all bit, so the five views get whatever listener is stored,
        // even a null one.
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
            // 0x2 is the all bit and lies inside mask 3.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 1 is recognised; the cast throws ClassCastException on a value of the wrong
        // type.
        if (1 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // Mask 3 joins bits 0x1 and 0x2. A null listener is passed through unchanged, which clears
        // any earlier listener on the five views.
        if ((dirtyFlags & 3) != 0) {
            this.linearLayout1.setOnClickListener(clickListener);
            this.linearLayout2.setOnClickListener(clickListener);
            this.linearLayout3.setOnClickListener(clickListener);
            this.linearLayout4.setOnClickListener(clickListener);
            this.colorTagView.setOnClickListener(clickListener);
        }
    }

    @Override
    public void setClickListener(@android.support.annotation.Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id 1 that setVariable routes to this setter.
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    // 0x1 click listener, 0x2 all
    private long mDirtyFlags = -1L;
}
