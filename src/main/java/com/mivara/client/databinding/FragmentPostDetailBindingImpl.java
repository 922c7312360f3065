/*
 * Wires the post-detail layout: seventeen mapped slots, six included bindings, and one click
 * listener applied to nine targets. Each included binding is an observed local field with an id
 * from 0 to 5, and its change sets bit 1 << id (0x1 to 0x20) in mDirtyFlags. The listener setter
 * sets 0x40, and invalidateAll sets 0x80. executeBindings takes the bits under the lock, reapplies
 * the listener only when 0x40 or 0x80 is present, then rebinds all six children in a fixed order.
 * Invalidation, pending checks and the lifecycle owner are fanned out to the same six children.
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;

public class FragmentPostDetailBindingImpl extends FragmentPostDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 (the root LinearLayout) includes the top, load-more and bottom layouts as slots
        // 9, 13 and 14. Slot 1 (the frame) includes a second top layout as slot 12. Slot 2 (a
        // FrameLayout) includes the empty and error layouts as slots 10 and 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(0, 
            new String[] {"fragment_post_detail_top", "activity_load_more", "fragment_post_layout_bottem"},
            new int[] {9, 13, 14},
            new int[] {R.layout.fragment_post_detail_top, R.layout.activity_load_more, R.layout.fragment_post_layout_bottem});
        sIncludes.setIncludes(1, 
            new String[] {"fragment_post_detail_top"},
            new int[] {12},
            new int[] {R.layout.fragment_post_detail_top});
        sIncludes.setIncludes(2, 
            new String[] {"activity_layout_empty", "activity_layout_error"},
            new int[] {10, 11},
            new int[] {R.layout.activity_layout_empty, R.layout.activity_layout_error});
        sViewsWithIds = new SparseIntArray();
        // The refresh layout and the list are located by id as slots 15 and 16.
        sViewsWithIds.put(R.id.swipe_refresh, 15);
        sViewsWithIds.put(R.id.recycler_view, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentPostDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentPostDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // This binding has six observed local fields, one per included layout. The casts must
        // follow the base constructor's parameter order: for example, slot 12 becomes
        // postDeyihaoTop and slot 9 becomes postTop.
        super(bindingComponent, root, 6
            , (com.mivara.client.ui.widget.BrandTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.mivara.client.databinding.ActivityLayoutEmptyBinding) bindings[10]
            , (com.mivara.client.databinding.ActivityLayoutErrorBinding) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (com.mivara.client.databinding.FragmentPostLayoutBottemBinding) bindings[14]
            , (com.mivara.client.databinding.ActivityLoadMoreBinding) bindings[13]
            , (com.mivara.client.databinding.FragmentPostDetailTopBinding) bindings[12]
            , (com.mivara.client.databinding.FragmentPostDetailTopBinding) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (com.mivara.client.ui.widget.MultiSwipeRefreshLayout) bindings[15]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[8]
            );
        this.floor.setTag(null);
        this.frame.setTag(null);
        setContainedBinding(this.includeEmpty);
        setContainedBinding(this.includeError);
        this.ivJumpLandroid.setTag(null);
        this.ivTop.setTag(null);
        this.landroid.setTag(null);
        this.ll.setTag(null);
        this.llFloor.setTag(null);
        setContainedBinding(this.llPostBottem);
        setContainedBinding(this.loadmore);
        // The FrameLayout holding the empty and error layouts has no public handle, so it is kept
        // privately.
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.postDeyihaoTop);
        setContainedBinding(this.postTop);
        this.tvLookComment.setTag(null);
        setRootTag(root);
        // Starting from full invalidation makes the first pass set the listener, even while it is
        // still null, on all nine targets.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x80 replaces any earlier bits, and with the six child resets this
                // forces a complete next pass.
                mDirtyFlags = 0x80L;
        }
        postTop.invalidateAll();
        includeEmpty.invalidateAll();
        includeError.invalidateAll();
        postDeyihaoTop.invalidateAll();
        loadmore.invalidateAll();
        llPostBottem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes the whole binding pending, and the checks stop at the
        // first child found pending.
        if (postTop.hasPendingBindings()) {
            return true;
        }
        if (includeEmpty.hasPendingBindings()) {
            return true;
        }
        if (includeError.hasPendingBindings()) {
            return true;
        }
        if (postDeyihaoTop.hasPendingBindings()) {
            return true;
        }
        if (loadmore.hasPendingBindings()) {
            return true;
        }
        if (llPostBottem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the only variable id this layout accepts, and every other id returns false.
        if (36 == variableId) {
            setOnClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            // Bit 0x40 is the listener bit, and it alone passes the 0xc0 test in executeBindings.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Children receive the same lifecycle owner as this binding, so their observed data
        // follows one owner.
        postTop.setLifecycleOwner(lifecycleOwner);
        includeEmpty.setLifecycleOwner(lifecycleOwner);
        includeError.setLifecycleOwner(lifecycleOwner);
        postDeyihaoTop.setLifecycleOwner(lifecycleOwner);
        loadmore.setLifecycleOwner(lifecycleOwner);
        llPostBottem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The ids map as follows: 0 is empty, 1 is the second top, 2 is the bottom, 3 is the top,
        // 4 is load-more and 5 is error. Each handler sets bit 1 << id, so the error layout sets
        // 0x20.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeEmpty((com.mivara.client.databinding.ActivityLayoutEmptyBinding) object, fieldId);
            case 1 :
                return onChangePostDeyihaoTop((com.mivara.client.databinding.FragmentPostDetailTopBinding) object, fieldId);
            case 2 :
                return onChangeLlPostBottem((com.mivara.client.databinding.FragmentPostLayoutBottemBinding) object, fieldId);
            case 3 :
                return onChangePostTop((com.mivara.client.databinding.FragmentPostDetailTopBinding) object, fieldId);
            case 4 :
                return onChangeLoadmore((com.mivara.client.databinding.ActivityLoadMoreBinding) object, fieldId);
            case 5 :
                return onChangeIncludeError((com.mivara.client.databinding.ActivityLayoutErrorBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeEmpty(com.mivara.client.databinding.ActivityLayoutEmptyBinding IncludeEmpty, int fieldId) {
        // Only the child's field 0 counts, and other field ids return false without touching the
        // flags.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePostDeyihaoTop(com.mivara.client.databinding.FragmentPostDetailTopBinding PostDeyihaoTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLlPostBottem(com.mivara.client.databinding.FragmentPostLayoutBottemBinding LlPostBottem, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePostTop(com.mivara.client.databinding.FragmentPostDetailTopBinding PostTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadmore(com.mivara.client.databinding.ActivityLoadMoreBinding Loadmore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeError(com.mivara.client.databinding.ActivityLayoutErrorBinding IncludeError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a setter running during this pass sets bits for a
            // later pass rather than losing them.
            mDirtyFlags = 0;
        }
        // Listener
        android.view.View.OnClickListener OnClickListener = mOnClickListener;
        // rebind when the listener changed or everything was invalidated
        if ((dirtyFlags & 0xc0L) != 0) {
            // For example, flags 0x40 give 0x40 & 0xc0 = 0x40, so all nine targets get the
            // listener. Flags of 0x20 from an error-layout change give 0, so these calls are
            // skipped.
            this.floor.setOnClickListener(OnClickListener);
            this.ivJumpLandroid.setOnClickListener(OnClickListener);
            this.ivTop.setOnClickListener(OnClickListener);
            this.landroid.setOnClickListener(OnClickListener);
            this.llFloor.setOnClickListener(OnClickListener);
            // The three included bindings take the listener through their own setters instead of a
            // view call.
            this.llPostBottem.setOnClickListener(OnClickListener);
            this.postDeyihaoTop.setOnClickListener(OnClickListener);
            this.postTop.setOnClickListener(OnClickListener);
            this.tvLookComment.setOnClickListener(OnClickListener);
        }
        // Children are rebound after the listener step on every pass, in the same order
        // invalidateAll uses.
        executeBindingsOn(postTop);
        executeBindingsOn(includeEmpty);
        executeBindingsOn(includeError);
        executeBindingsOn(postDeyihaoTop);
        executeBindingsOn(loadmore);
        executeBindingsOn(llPostBottem);
    }
}
