/*
 * Concrete binding for a layout whose RelativeLayout root holds four views that are looked up by
 * id. It declares no variables, so its bind pass has nothing to compute. The constructor maps the
 * tree into a five-slot array and hands slots 1 to 4 to the superclass. It keeps slot 0 as the
 * root, then invalidates to queue the first, empty pass.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.mivara.client.R;

public class HotItemBindingImpl extends PostDeyiHotRecommendationBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is reserved for
     * the root, so the ids take slots 1 to 4 and the array size passed below is 5.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.iv_hot_image, 1);
        viewsWithIds.put(R.id.tv_hot_detail, 2);
        viewsWithIds.put(R.id.tv_hot_reply_num, 3);
        viewsWithIds.put(R.id.tv_hot_see, 4);
    }
    private final RelativeLayout rootLayout;
    /**
     * Starts as -1, with every bit set, so the binding reports pending work even before
     * invalidateAll narrows the value to 0x1.
     */
    private long dirtyFlags = -1;


    public HotItemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }

    private HotItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.mivara.client.ui.widget.BrandTextView) bindings[2]
                , (com.mivara.client.ui.widget.BrandTextView) bindings[3]
                , (com.mivara.client.ui.widget.BrandTextView) bindings[4]
                );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
}
