/*
 * Binds one click listener to the image, title and ColorTagView fields of a picture layout from
 * ActivityPhotoBigPicBinding, alongside a pager and a RecyclerView found by id. setVariable
 * accepts the activity, which is only stored, and the click handler, which raises bit 0x2 and
 * schedules a rebind. invalidateAll raises 0x4. executeBindings applies the listener when 0x2 or
 * 0x4 is set.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.mivara.client.R;

public class PhotoBigPicBinding extends ActivityPhotoBigPicBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.top, 4);
        viewIdMap.put(R.id.tv_name, 5);
        viewIdMap.put(R.id.view_pager, 6);
        viewIdMap.put(R.id.recyclerView, 7);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mRootLayout;
    // bit set of bindings that still have to be executed
    private long mDirtyFlags = -1L;

    public PhotoBigPicBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root at 0, three tagged views at 1 to 3, and four mapped views at 4 to
        // 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
    }

    private PhotoBigPicBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.mivara.client.ui.widget.BrandTextView) bindings[3]
                , (android.support.v7.widget.RecyclerView) bindings[7]
                , (android.widget.RelativeLayout) bindings[4]
                , (com.mivara.client.ui.widget.BrandTextView) bindings[5]
                , (com.mivara.client.ui.widget.ColorTagView) bindings[2]
                , (com.mivara.client.ui.widget.PicViewPager) bindings[6]
        );
        this.image.setTag(null);
        this.titleView.setTag(null);
        this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.tagView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 28 and 36 select the activity and the click handler. Any other id returns false
        // without storing anything.
        if (28 == variableId) {
            setActivity((com.mivara.client.ui.activity.PhotoBigPicActivity) variable);
        } else if (36 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.mivara.client.ui.activity.PhotoBigPicActivity activity) {
        // Stores the activity only. No flag is raised, so nothing is re-applied to the views.
        this.activity = activity;
    }

    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler) {
        this.clickHandler = clickHandler;
        synchronized (this) {
            // Bit 0x2 is the handler's flag in this class, so the mask 0x6 in executeBindings must
            // keep including it.
            mDirtyFlags |= 0x2L;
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        // 0x6 = 0x2 | 0x4, so a handler change or the initial full invalidation triggers these
        // calls. With flags of 0x4 after construction, 0x4 & 0x6 = 0x4, and a null listener is set
        // as is.
        if ((dirtyFlags & 0x6L) != 0) {
            this.image.setOnClickListener(clickHandler);
            this.titleView.setOnClickListener(clickHandler);
            this.tagView.setOnClickListener(clickHandler);
        }
    }

}
