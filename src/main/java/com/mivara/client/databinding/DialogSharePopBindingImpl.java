/*
 * Binds the share dialog layout's views to fields of its binding base class, and declares no
 * variables. The static map gives each view id a slot. The constructor has mapBindings collect the
 * root and those views into a 20-slot array, passes the slots to the superclass, then marks the
 * binding dirty. No view has a binding expression, so executeBindings only clears the dirty flag,
 * and hasPendingBindings stays true from construction until the first binding pass.
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;

public class DialogSharePopBindingImpl extends DialogSharePopBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is reserved for the root FrameLayout, so the 19 ids here take slots 1 to 19.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_share_top, 1);
        sViewsWithIds.put(R.id.tv_pyq, 2);
        sViewsWithIds.put(R.id.tv_wechat, 3);
        sViewsWithIds.put(R.id.tv_qq, 4);
        sViewsWithIds.put(R.id.tv_qq_zone, 5);
        sViewsWithIds.put(R.id.tv_zn, 6);
        sViewsWithIds.put(R.id.tv_sina_weibo, 7);
        sViewsWithIds.put(R.id.hs_bottom, 8);
        sViewsWithIds.put(R.id.ll_share_bottem, 9);
        sViewsWithIds.put(R.id.tv_share_image, 10);
        sViewsWithIds.put(R.id.tv_copy_link, 11);
        sViewsWithIds.put(R.id.tv_post, 12);
        sViewsWithIds.put(R.id.tv_tj, 13);
        sViewsWithIds.put(R.id.tv_topic, 14);
        sViewsWithIds.put(R.id.tv_post_look, 15);
        sViewsWithIds.put(R.id.tv_refresh, 16);
        sViewsWithIds.put(R.id.tv_html, 17);
        sViewsWithIds.put(R.id.tv_cancle, 18);
        sViewsWithIds.put(R.id.iv_share_advertisment, 19);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;

    public DialogSharePopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 20 must cover every slot in sViewsWithIds, whose highest entry is 19,
        // plus the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private DialogSharePopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order: hs_bottom sits
        // in slot 8 but is passed first, cast to HorizontalScrollView. A view whose type does not
        // match its cast fails with ClassCastException when the binding is built.
        super(bindingComponent, root, 0
            , (HorizontalScrollView) bindings[8]
            , (ImageView) bindings[19]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[1]
            , (BrandTextView) bindings[18]
            , (TextView) bindings[11]
            , (TextView) bindings[17]
            , (TextView) bindings[12]
            , (TextView) bindings[15]
            , (TextView) bindings[2]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[16]
            , (TextView) bindings[10]
            , (TextView) bindings[7]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer that sets mDirtyFlags to -1 runs after super returns, so this call
        // replaces it with 0x1, the only flag this binding uses.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is declared for this layout, so the value is neither stored nor checked, and
        // the method reports true for any id.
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
            // Nothing is bound, so the pass only clears flags; after it, hasPendingBindings
            // returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag values
    private long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
