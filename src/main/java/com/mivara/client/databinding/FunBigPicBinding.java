/*
 * Attaches one shared click listener to the back icon, title and count text of a picture viewer
 * layout. setVariable routes id 28 to setActivity, which only stores the activity, and id 36 to
 * setClickListener, which sets bit 0x2 and requests a rebind. executeBindings takes and clears the
 * flags under the lock and, when bit 0x2 or the full-rebind bit 0x4 is set, hands the listener to
 * the three views.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.mivara.client.R;
import com.mivara.client.ui.activity.FunBigPicActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.CircleProgressView;
import com.mivara.client.ui.widget.PicViewPager;

public class FunBigPicBinding extends FunBigPicActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Indices 4 to 7 hold views without expressions and must match the casts in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_name, 4);
        sViewsWithIds.put(R.id.view_pager, 5);
        sViewsWithIds.put(R.id.progressView, 6);
        sViewsWithIds.put(R.id.text, 7);
    }

    // views
    @NonNull
    private final RelativeLayout rootView;

    // runtime
    private long mDirtyFlags = -1L;

    public FunBigPicBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: 0 is the root, 1 to 3 are the listener targets, and 4 to 7 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private FunBigPicBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (CircleProgressView) bindings[6]
                , (BrandTextView) bindings[2]
                , (BrandTextView) bindings[3]
                , (ImageView) bindings[7]
                , (BrandTextView) bindings[4]
                , (PicViewPager) bindings[5]
        );
        this.ivBack.setTag(null);
        this.rootView = (RelativeLayout) bindings[0];
        this.rootView.setTag(null);
        this.tvTitle.setTag(null);
        this.tvCount.setTag(null);
        setRootTag(root);
        // The first pass runs with the full-rebind bit, so the three views get the listener even
        // if it is still null.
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
            // Assigning 0x4 replaces the initial -1 and any earlier bits with the single
            // full-rebind bit.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (28 == variableId) {
            // Ids other than 28 and 36 return false; a value of the wrong class fails its cast.
            setActivity((FunBigPicActivity) variable);
        } else if (36 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable FunBigPicActivity Activity) {
        // Only stored: no flag is set, and executeBindings never reads mActivity, so bit 0x1 from
        // the flag mapping is never raised.
        this.mActivity = Activity;

    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 0x2 is the listener bit tested by the 0x6 mask below.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the lock lets a concurrent setter set new bits for a later pass.
            mDirtyFlags = 0;
        }
        View.OnClickListener clickListener = mClickListener;

        // 0x6 is 0x2|0x4; for example setClickListener alone leaves 0x2, and 0x2 & 0x6 = 0x2, so
        // the listener is applied.
        if ((dirtyFlags & 0x6L) != 0) {
            this.ivBack.setOnClickListener(clickListener);
            this.tvTitle.setOnClickListener(clickListener);
            this.tvCount.setOnClickListener(clickListener);
        }
    }

    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
