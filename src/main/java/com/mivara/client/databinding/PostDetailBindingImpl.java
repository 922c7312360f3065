/*
 * Concrete binding for the post detail layout. It maps seventeen view slots, six of them included
 * layouts, passes them to PostDetailFragmentBinding, and keeps one variable, a click listener.
 * Each of the six included bindings is registered with setContainedBinding and carried along by
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings. Six observed local
 * fields feed onFieldChange. A long bit set, mDirtyFlags, records what changed: bits 0x1 to 0x20
 * mark the local fields, 0x40 the listener and 0x80 a full invalidation. executeBindings snapshots
 * and clears that set under the object lock before pushing the listener to the views.
 */
package com.mivara.client.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.mivara.client.R;

public class PostDetailBindingImpl extends PostDetailFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are seventeen slots. Slot 0 (the root) holds includes at slots 9, 13 and 14, slot
        // 1 holds an include at slot 12, and slot 2 holds includes at slots 10 and 11. The three
        // arrays in each call run in parallel, so the n-th layout name, slot and layout id belong
        // together.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        sIncludes.setIncludes(
            0, new String[] {"fragment_post_detail_top", "activity_load_more", "fragment_post_layout_bottem"},
            new int[] {9, 13, 14},
            new int[] {R.layout.fragment_post_detail_top, R.layout.activity_load_more,
                R.layout.fragment_post_layout_bottem});
        sIncludes.setIncludes(
            1, new String[] {"fragment_post_detail_top"},
            new int[] {12},
            new int[] {R.layout.fragment_post_detail_top});
        sIncludes.setIncludes(
            2, new String[] {"activity_layout_empty", "activity_layout_error"},
            new int[] {10, 11},
            new int[] {R.layout.activity_layout_empty, R.layout.activity_layout_error});
        // Views found by id rather than by tag take the last two slots, 15 and 16, after all the
        // include slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipe_refresh, 15);
        sViewsWithIds.put(R.id.recycler_view, 16);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public PostDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 17 must equal the IncludedLayouts size, which is the highest slot used (16) plus
        // one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private PostDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local fields ViewDataBinding watches, and onFieldChange handles
        // exactly ids 0 to 5. Each bindings[i] cast must match what slot i holds; for example,
        // slots 10 and 11 are the empty and error includes listed under slot 2 above.
        super(bindingComponent, root, 6
            , (com.mivara.client.ui.widget.BrandTextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.mivara.client.databinding.LayoutEmptyBinding) bindings[10]
            , (com.mivara.client.databinding.LayoutErrorBinding) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (com.mivara.client.databinding.FragmentPostLayoutBottemBinding) bindings[14]
            , (com.mivara.client.databinding.LoadMoreBinding) bindings[13]
            , (com.mivara.client.databinding.FragmentPostDetailTopBinding) bindings[12]
            , (com.mivara.client.databinding.FragmentPostDetailTopBinding) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[16]
            , (com.mivara.client.ui.widget.MultiSwipeRefreshLayout) bindings[15]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[8]
            );
        // Plain views have their mapping tags cleared, while included layouts are registered with
        // setContainedBinding so they are tied to this binding as their parent.
        this.titleText.setTag(null);
        this.headerLayout.setTag(null);
        setContainedBinding(this.emptyLayout);
        setContainedBinding(this.titleBar);
        this.avatar.setTag(null);
        this.moreIcon.setTag(null);
        this.authorName.setTag(null);
        this.commentContainer.setTag(null);
        this.bottomBar.setTag(null);
        setContainedBinding(this.bottomBarBinding);
        setContainedBinding(this.sideBarBinding);
        // Slot 2 is not passed to the parent constructor, so it is held here. It is the parent of
        // the empty and error includes in the table above.
        this.mboundView0 = (android.widget.FrameLayout) bindings[2];
        this.mboundView0.setTag(null);
        setContainedBinding(this.likeBarBinding);
        setContainedBinding(this.shareBarBinding);
        this.replyCount.setTag(null);
        // setRootTag links this binding to the root view first. invalidateAll then sets bit 0x80
        // and schedules the first executeBindings, which applies the listener even if it is still
        // null.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 replaces the all-ones starting value rather than OR-ing into it, and is
                // later matched by the 0xc0 mask in executeBindings. The included bindings are
                // invalidated before requestRebind, so their work is pending when this one runs.
                mDirtyFlags = 0x80L;
        }
        shareBarBinding.invalidateAll();
        emptyLayout.invalidateAll();
        titleBar.invalidateAll();
        likeBarBinding.invalidateAll();
        sideBarBinding.invalidateAll();
        bottomBarBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Work is pending if any own bit is set or any of the six included bindings has work; the
        // lock covers only the read of mDirtyFlags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (shareBarBinding.hasPendingBindings()) {
            return true;
        }
        if (emptyLayout.hasPendingBindings()) {
            return true;
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        if (likeBarBinding.hasPendingBindings()) {
            return true;
        }
        if (sideBarBinding.hasPendingBindings()) {
            return true;
        }
        if (bottomBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 36 is the id this binding uses for its click listener, the same id notifyPropertyChanged
        // reports. Any other id returns false. A value that is not an OnClickListener fails the
        // cast with ClassCastException.
        if (36 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId selects which observed object changed (0 to 5); any other id falls through
        // to false, meaning nothing was marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutEmpty((com.mivara.client.databinding.LayoutEmptyBinding) object, fieldId);
            case 1 :
                return onChangePostDetailTop((com.mivara.client.databinding.FragmentPostDetailTopBinding) object, fieldId);
            case 2 :
                return onChangePostLayoutBottom((com.mivara.client.databinding.FragmentPostLayoutBottemBinding) object, fieldId);
            case 3 :
                return onChangePostDetailTopSecond((com.mivara.client.databinding.FragmentPostDetailTopBinding) object, fieldId);
            case 4 :
                return onChangeLoadMore((com.mivara.client.databinding.LoadMoreBinding) object, fieldId);
            case 5 :
                return onChangeLayoutError((com.mivara.client.databinding.LayoutErrorBinding) object, fieldId);
        }
        return false;
    }
    /**
     * All six handlers share this shape and each ORs its own bit: 0x1, 0x2, 0x4, 0x8, 0x10 and
     * 0x20 for local fields 0 to 5. Only fieldId 0 marks the bit and returns true; any other field
     * id is ignored.
     */
    private boolean onChangeLayoutEmpty(com.mivara.client.databinding.LayoutEmptyBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePostDetailTop(com.mivara.client.databinding.FragmentPostDetailTopBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePostLayoutBottom(com.mivara.client.databinding.FragmentPostLayoutBottemBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePostDetailTopSecond(com.mivara.client.databinding.FragmentPostDetailTopBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadMore(com.mivara.client.databinding.LoadMoreBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutError(com.mivara.client.databinding.LayoutErrorBinding ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The field is written before bit 0x40 is set, so the rebind requested below reads the new
        // listener. That bit alone is enough to enter the listener block in executeBindings.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // notifyPropertyChanged tells observers of this binding about the new listener, and
        // super.requestRebind then schedules executeBindings.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear happen under the lock, so a change arriving while views are being
        // updated sets a fresh bit and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The listener is read once into a local, so every view below gets the same listener even
        // if setClickListener runs meanwhile.
        android.view.View.OnClickListener clickListener = this.clickListener;

        // 0xc0 is 0x40 | 0x80, so the listener is reapplied after setClickListener or
        // invalidateAll. Example: a change in local field 0 alone gives dirtyFlags 0x1, and 0x1 &
        // 0xc0 is 0, so only the included bindings below are executed.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.titleText.setOnClickListener(clickListener);
            this.avatar.setOnClickListener(clickListener);
            this.moreIcon.setOnClickListener(clickListener);
            this.authorName.setOnClickListener(clickListener);
            this.bottomBar.setOnClickListener(clickListener);
            this.bottomBarBinding.setClickListener(clickListener);
            this.likeBarBinding.setClickHandler(clickListener);
            this.shareBarBinding.setClickHandler(clickListener);
            this.replyCount.setOnClickListener(clickListener);
        }
        // The included bindings are executed after this binding's own updates, in the same order
        // that invalidateAll uses.
        executeBindingsOn(shareBarBinding);
        executeBindingsOn(emptyLayout);
        executeBindingsOn(titleBar);
        executeBindingsOn(likeBarBinding);
        executeBindingsOn(sideBarBinding);
        executeBindingsOn(bottomBarBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutEmpty
        flag 1 (0x2L): postDetailTop
        flag 2 (0x4L): postLayoutBottom
        flag 3 (0x8L): postDetailTopSecond
        flag 4 (0x10L): loadMore
        flag 5 (0x20L): layoutError
        flag 6 (0x40L): clickListener
        flag 7 (0x80L): null
    flag mapping end*/
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The same owner is passed to all six included bindings, so LiveData they observe follows
        // the same lifecycle as this binding.
        super.setLifecycleOwner(lifecycleOwner);
        this.shareBarBinding.setLifecycleOwner(lifecycleOwner);
        this.emptyLayout.setLifecycleOwner(lifecycleOwner);
        this.titleBar.setLifecycleOwner(lifecycleOwner);
        this.likeBarBinding.setLifecycleOwner(lifecycleOwner);
        this.sideBarBinding.setLifecycleOwner(lifecycleOwner);
        this.bottomBarBinding.setLifecycleOwner(lifecycleOwner);
    }
}
