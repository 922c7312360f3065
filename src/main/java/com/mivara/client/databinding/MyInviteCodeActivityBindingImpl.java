/*
 * Keeps the invite-code screen's views in step with three bound variables. The bean's invitecode
 * and intro go into two text views, and one click listener goes onto six views. Each setter
 * records a dirty bit under the object's lock, announces its variable id and requests a rebind.
 * executeBindings later takes and clears the bits in one locked step and updates only the views
 * whose inputs changed; the activity variable is stored and flagged, but executeBindings reads no
 * view value from it.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.databinding.adapters.TextViewBindingAdapter;

import com.mivara.client.R;

/**
 * Binding of activity_my_invite_code: the code and its intro from the bean, and the click listener on the share and list buttons.
 */
public class MyInviteCodeActivityBindingImpl extends MyInviteCodeBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final com.mivara.client.ui.widget.BrandTextView codeView;
    @NonNull
    private final com.mivara.client.ui.widget.BrandTextView introView;
    // dirty flags: 0x1L activity, 0x2L bean, 0x4L clickListener, 0x8L everything
    private long mDirtyFlags = -1L;

    public MyInviteCodeActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 12 slots; the private constructor reads slots 1 to 11 and casts
        // each one, so the layout's views must match those types and positions.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    private MyInviteCodeActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[3]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[4]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[5]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[6]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[7]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[8]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[9]);
        // Two views are held only by this class; the other six are base-class fields filled by the
        // super call, and all eight have their tags set to null once mapped.
        this.codeView = (com.mivara.client.ui.widget.BrandTextView) bindings[10];
        this.codeView.setTag(null);
        this.introView = (com.mivara.client.ui.widget.BrandTextView) bindings[11];
        this.introView.setTag(null);
        this.codeText.setTag(null);
        this.copyButton.setTag(null);
        this.shareButton.setTag(null);
        this.ruleText.setTag(null);
        this.countText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned, not OR-ed: the everything bit 0x8 alone meets both masks used in
            // executeBindings, 0xa and 0xc.
            mDirtyFlags = 0x8L;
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
    public void setActivity(@Nullable com.mivara.client.ui.activity.MyInviteCodeActivity value) {
        this.activity = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Ids 9, 33 and 36 must match the cases in setVariable, which routes each id back to these
        // same setters.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setBean(@Nullable com.mivara.client.model.MyInviteCodeBean value) {
        this.bean = value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener value) {
        this.clickListener = value;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            // An id not listed returns false; a value of the wrong type makes the cast throw
            // ClassCastException.
            case 9:
                setActivity((com.mivara.client.ui.activity.MyInviteCodeActivity) variable);
                return true;
            case 33:
                setBean((com.mivara.client.model.MyInviteCodeBean) variable);
                return true;
            case 36:
                setClickListener((View.OnClickListener) variable);
                return true;
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing the flags in one locked step means a setter that runs during
            // this pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String code = null;
        String intro = null;
        // 0xa is bean (0x2) or everything (0x8). Example: after setBean alone the flags are 0x2,
        // so 0x2 & 0xa is nonzero and both texts are rewritten, while 0x2 & 0xc is zero and the
        // listeners stay. A null bean leaves code and intro null, and setText receives that null.
        if ((dirtyFlags & 0xaL) != 0 && bean != null) {
            code = bean.invitecode;
            intro = bean.intro;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.codeText.setOnClickListener(clickListener);
            this.copyButton.setOnClickListener(clickListener);
            this.shareButton.setOnClickListener(clickListener);
            this.ruleText.setOnClickListener(clickListener);
            this.countText.setOnClickListener(clickListener);
            this.titleText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.codeView, code);
            TextViewBindingAdapter.setText(this.introView, intro);
        }
    }
}
