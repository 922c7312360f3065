/*
 * Binds a list layout made of a FrameLayout at slot 0, a RelativeLayout at slot 1 holding three
 * included layouts, views found by id and two view stubs. It acts only as a parent and has no
 * expressions of its own. The public constructor maps twelve slots. The private constructor wraps
 * the stubs in ViewStubProxy, registers the three includes as contained bindings and sets this
 * binding as the stub proxies' container, then calls invalidateAll(). invalidateAll(),
 * hasPendingBindings() and setLifecycleOwner() forward to the three includes. executeBindings()
 * clears its own flags and runs the includes' passes, plus each stub's binding once that stub is
 * inflated.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mivara.client.ui.widget.CenterDrawableTextView;
import com.mivara.client.ui.widget.MultiSwipeRefreshLayout;

public class ContentListBinding extends LayoutListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Twelve entries, one per slot in the bindings array.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The view at slot 1 contains the three included layouts, which take slots 2, 3 and 4; the
        // name, slot and layout arrays are parallel, so their orders must match.
        sIncludes.setIncludes(1, new String[] {"activity_layout_empty", "activity_layout_error", "activity_layout_loading"},
            new int[] {2, 3, 4}, new int[] {com.mivara.client.R.layout.activity_layout_empty,
                com.mivara.client.R.layout.activity_layout_error,
                com.mivara.client.R.layout.activity_layout_loading});
        // The ids take slots 5 to 11; slots 0 and 1 are the two views whose tags the constructor
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mivara.client.R.id.swipe_refresh, 5);
        sViewsWithIds.put(com.mivara.client.R.id.ll_refresh_top, 6);
        sViewsWithIds.put(com.mivara.client.R.id.recycleView, 7);
        sViewsWithIds.put(com.mivara.client.R.id.view_stub_search_bottom, 8);
        sViewsWithIds.put(com.mivara.client.R.id.iv_shop, 9);
        sViewsWithIds.put(com.mivara.client.R.id.include_goods_detail_bottom, 10);
        sViewsWithIds.put(com.mivara.client.R.id.fl_content, 11);
    }

    public ContentListBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, indices 0 to 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0 to 2 match the count of 3 passed to the superclass; any other id
        // returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeEmpty((com.mivara.client.databinding.LayoutEmptyBinding) object, fieldId);
            case 1 :
                return onChangeIncludeLoading((com.mivara.client.databinding.LayoutLoadingBinding) object, fieldId);
            case 2 :
                return onChangeIncludeError((com.mivara.client.databinding.LayoutErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeEmpty(com.mivara.client.databinding.LayoutEmptyBinding includeEmpty, int fieldId) {
        // Only field id 0 sets a bit. Bits 0x1, 0x2 and 0x4 only make hasPendingBindings() report pending work,
        // because executeBindings() reads none of them.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the caller the change was taken up and a rebind is needed.
            return true;
        }
        return false;
    }
    /**
     * Same pattern as onChangeIncludeEmpty(), using bit 0x2.
     */
    private boolean onChangeIncludeLoading(com.mivara.client.databinding.LayoutLoadingBinding includeLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern again, using bit 0x4.
     */
    private boolean onChangeIncludeError(com.mivara.client.databinding.LayoutErrorBinding includeError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private ContentListBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots 10 and 8 hold ViewStub views, which are wrapped so their inflated layout and
        // binding can be reached later; every other slot is passed as it is.
        super(bindingComponent, root, 3
            , (RelativeLayout) bindings[1]
            , (FrameLayout) bindings[0]
            , (FrameLayout) bindings[11]
            , (LayoutEmptyBinding) bindings[2]
            , (LayoutErrorBinding) bindings[3]
            , new android.databinding.ViewStubProxy((ViewStub) bindings[10])
            , (LayoutLoadingBinding) bindings[4]
            , (CenterDrawableTextView) bindings[9]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[7]
            , (MultiSwipeRefreshLayout) bindings[5]
            , new android.databinding.ViewStubProxy((ViewStub) bindings[8])
            );
        this.rootLayout.setTag(null);
        this.frameFirst.setTag(null);
        // Makes this binding the include's container, so a rebind request from the include is
        // passed up to this binding.
        setContainedBinding(this.includeLayoutOne);
        setContainedBinding(this.includeLayoutTwo);
        // The stub wrappers are left out of setContainedBinding, invalidateAll(), hasPendingBindings() and setLifecycleOwner. Only executeBindings() reaches their bindings,
        // and only after inflation.
        this.includeLayoutThree.setContainingBinding(this);
        setContainedBinding(this.includeLayoutFour);
        this.includeLayoutFive.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x8 is the invalidate-all bit. executeBindings() clears it without reading it, because this
                // binding has no expressions of its own.
                mDirtyFlags = 0x8L;
        }
        // Each include is invalidated too, so the next pass, which runs their passes, rebinds
        // their views in full.
        includeLayoutOne.invalidateAll();
        includeLayoutTwo.invalidateAll();
        includeLayoutFour.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked first, then each include in turn.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeLayoutOne.hasPendingBindings()) {
            return true;
        }
        if (includeLayoutTwo.hasPendingBindings()) {
            return true;
        }
        if (includeLayoutFour.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // The superclass call comes first, then each include is given the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        includeLayoutOne.setLifecycleOwner(lifecycleOwner);
        includeLayoutTwo.setLifecycleOwner(lifecycleOwner);
        includeLayoutFour.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs each include's pending pass from inside this one, in a fixed order, whatever this
        // binding's own flags were.
        ViewDataBinding.executeBindingsOn(includeLayoutOne);
        ViewDataBinding.executeBindingsOn(includeLayoutTwo);
        ViewDataBinding.executeBindingsOn(includeLayoutFour);
        // view stubs only have a binding once they have been inflated
        if (includeLayoutThree.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(includeLayoutThree.getBinding());
        }
        // Same inflation check for the second stub.
        if (includeLayoutFive.getBinding() != null) {
            ViewDataBinding.executeBindingsOn(includeLayoutFive.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
