/*
 * Binds the full-size photo layout. Its views are placed by slot, and the single click-listener
 * variable is installed on the image, title and tag views whenever it changes or the binding is
 * fully invalidated. The activity variable is only stored, and no observable fields are tracked.
 */
package com.mivara.client.databinding;

import android.view.View;

import com.mivara.client.R;
import com.mivara.client.ui.activity.PhotoBigPicActivity;

public class ActivityPhotoBigPicBindingImpl extends ActivityPhotoBigPicBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts. Slot 0 is the root, slots 1 to 3 are the views that
        // receive the listener, and slots 4 to 7 are views found by id.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.view_pager, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    private final android.widget.RelativeLayout mboundView0;

    public ActivityPhotoBigPicBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityPhotoBigPicBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[5]
            , (com.mivara.client.ui.widget.ColorTagView) bindings[2]
            , (com.mivara.client.ui.widget.PicViewPager) bindings[6]
            );
        // Clears the tag markers used to locate the views, which leaves View tags free for other
        // code.
        this.image.setTag(null);
        this.titleView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tagView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit and 0x2 the click-handler bit; executeBindings
                // reacts to either through mask 0x6.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (28 == variableId) {
            setActivity((com.mivara.client.ui.activity.PhotoBigPicActivity) variable);
        }
        else if (36 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stored without a dirty bit or notification, so it never causes a rebind, and executeBindings
     * does not read it.
     */
    public void setActivity(PhotoBigPicActivity Activity) {
        this.activity = Activity;
    }
    public void setClickHandler(View.OnClickListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setClickHandler call during this
        // pass leaves its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            android.view.View.OnClickListener onClickListener = clickHandler;
        if ((dirtyFlags & 0x6L) != 0) {
            // All three views share the same listener instance, and a null handler leaves them
            // with no click listener.
            this.image.setOnClickListener(onClickListener);
            this.titleView.setOnClickListener(onClickListener);
            this.tagView.setOnClickListener(onClickListener);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
