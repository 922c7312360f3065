/*
 * Maps the font-size dialog's root LinearLayout and eight id-tagged views (a title, a font
 * container, three size rows and three size labels) into the parent binding. It accepts a click
 * listener under variable id 36. The listener is only stored: setClickListener sets no dirty bit
 * and requests no rebind, and executeBindings applies nothing to the views.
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

public class FontSizeBinding extends DialogPostTypeFaceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 8 match the constructor's casts. For example, font_s sits in slot 4 and is
        // passed as the third view argument, and font_b in slot 8 is passed first.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.ll_font, 2);
        sViewsWithIds.put(R.id.ll_fonts, 3);
        sViewsWithIds.put(R.id.font_s, 4);
        sViewsWithIds.put(R.id.ll_fontm, 5);
        sViewsWithIds.put(R.id.font_m, 6);
        sViewsWithIds.put(R.id.ll_fontl, 7);
        sViewsWithIds.put(R.id.font_b, 8);
    }

    public FontSizeBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 9 is the slot count: the root plus the eight id-tagged views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    private FontSizeBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] objects) {
        // No observed local fields (the 0), then the eight views in the order the parent
        // constructor expects, which differs from their slot order.
        super(bindingComponent, view, 0
                , (BrandTextView) objects[8]
                , (BrandTextView) objects[6]
                , (BrandTextView) objects[4]
                , (LinearLayout) objects[2]
                , (LinearLayout) objects[7]
                , (LinearLayout) objects[5]
                , (LinearLayout) objects[3]
                , (BrandTextView) objects[1]);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 36 is handled; any other id returns false.
        if (36 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The constructor reaches this method, so a new binding starts with a pending rebind.
            // That rebind only resets the flags.
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        // Only the field changes here: no dirty bit is set and no rebind is requested, so a
        // listener set after construction does not trigger executeBindings.
        this.mClickListener = clickListener;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so clearing the flags is all a rebind does.
            this.dirtyFlags = 0;
        }
    }
}
