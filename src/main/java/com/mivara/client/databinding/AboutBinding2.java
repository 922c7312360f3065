/*
 * Maps an about-style layout with no bound variables: the root LinearLayout plus five id-tagged
 * views (two image views, two BrandTextViews and a ViewPager) are handed to the parent binding's
 * fields. The only state is a dirty-flag word. It lets the data binding framework ask whether a
 * rebind is pending, and a rebind only clears that word.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;

public class AboutBinding2 extends FragmentPostDetailTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    /**
     * Starts with every bit set, but the constructor's invalidateAll call overwrites it with 0x1
     * before anything reads it.
     */
    private long dirtyFlags = -1L;

    static {
        sIncludes = null;
        // Each view id maps to its slot in the array that mapBindings fills. Slot 0 is the root,
        // so slots 1 to 5 match the casts in the private constructor: iv_close at 1, line at 2,
        // comment at 3, about at 4 and view_pager at 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.line, 2);
        sViewsWithIds.put(R.id.comment, 3);
        sViewsWithIds.put(R.id.about, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
    }

    public AboutBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 6 is the slot count: the root plus the five id-tagged views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }

    private AboutBinding2(android.databinding.DataBindingComponent bindingComponent, View view, Object[] objects) {
        // The 0 passed here is the number of observed local fields; none are registered, which is
        // why onFieldChange simply returns false.
        super(bindingComponent, view, 0
                , (BrandTextView) objects[4]
                , (BrandTextView) objects[3]
                , (ImageView) objects[1]
                , (ImageView) objects[2]
                , (ViewPager) objects[5]);
        this.rootLayout = (LinearLayout) objects[0];
        // Clears the root's tag once mapBindings has used it, then setRootTag ties this binding to
        // the view.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts every variable id and keeps none of the values, because the layout declares
        // nothing to bind.
        return true;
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
            // Setting the single bit 0x1 makes hasPendingBindings report true until
            // executeBindings runs.
            this.dirtyFlags = 0x1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so resetting the flags is the whole rebind.
            this.dirtyFlags = 0;
        }
    }
}
