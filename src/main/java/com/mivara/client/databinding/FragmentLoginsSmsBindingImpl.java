/*
 * Binds a login layout to a view type and a click listener: setters store the value, set a bit in
 * mDirtyFlags and request a rebind, and executeBindings later takes and clears those bits under
 * the object's lock, pushing only changed values to the views. The included top layout has its own
 * binding; invalidation, pending checks, lifecycle owner and execution are forwarded to it so both
 * stay in step.
 */
package com.mivara.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;
import com.mivara.client.ui.fragment.LoginsSmsFragment;

public class FragmentLoginsSmsBindingImpl extends FragmentLoginsSmsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // The table covers 9 binding slots; the root in slot 0 includes include_logins_top, whose
        // binding lands in slot 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"include_logins_top"},
            new int[] {4},
            new int[] {R.layout.include_logins_top});
        // Views with ids but no bound values are mapped to slots 5 to 8 so the constructor can
        // pull them from the bindings array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.et_username, 5);
        sViewsWithIds.put(R.id.view, 6);
        sViewsWithIds.put(R.id.et_password, 7);
        sViewsWithIds.put(R.id.view1, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentLoginsSmsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view tree once and fills a 9-entry array by slot, which the
        // private constructor then unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentLoginsSmsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields; field 0 is the included binding, the only
        // id onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.mivara.client.ui.widget.BrandEditText) bindings[7]
            , (com.mivara.client.ui.widget.BrandEditText) bindings[5]
            , (com.mivara.client.databinding.IncludeLoginsTopBinding) bindings[4]
            , (com.mivara.client.ui.widget.StateButton) bindings[2]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[3]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[1]
            , (android.view.View) bindings[6]
            , (android.view.View) bindings[8]
            );
        setContainedBinding(this.includeLoginsTop);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.sbtnLogin.setTag(null);
        this.tvAccountPasswordLogin.setTag(null);
        this.tvForgetPassword.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing replaces pending bits with 0x10, which matches both
                // masks in executeBindings, so the next pass rebinds the listener and the view
                // type.
                mDirtyFlags = 0x10L;
        }
        includeLoginsTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (includeLoginsTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any other id returns false, telling the caller the variable is not part of this
            // layout.
            if (47 == variableId) {
                setViewType((Integer) variable);
            }
            else if (27 == variableId) {
                setLogins((LoginsSmsFragment) variable);
            }
            else if (36 == variableId) {
                setOnClickListener((android.view.View.OnClickListener) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setViewType(int ViewType) {
        this.mViewType = ViewType;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    /**
     * Only stores the fragment; no dirty bit is set and no rebind is requested.
     */
    public void setLogins(@Nullable com.mivara.client.ui.fragment.LoginsSmsFragment Logins) {
        this.mLogins = Logins;
    }
    public void setOnClickListener(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeLoginsTop.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLoginsTop((com.mivara.client.databinding.IncludeLoginsTopBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLoginsTop(com.mivara.client.databinding.IncludeLoginsTopBinding IncludeLoginsTop, int fieldId) {
        // Only field 0 of the included binding sets bit 0x1; any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock so a setter running during the pass sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewType = mViewType;
        android.view.View.OnClickListener onClickListener = mOnClickListener;
        // After setOnClickListener alone the flags are 0x8, and 0x8 & 0x18 is nonzero, so all four
        // views get the listener, even when it is null.
        if ((dirtyFlags & 0x18L) != 0) {
            this.includeLoginsTop.setOnClickListener(onClickListener);
            this.sbtnLogin.setOnClickListener(onClickListener);
            this.tvAccountPasswordLogin.setOnClickListener(onClickListener);
            this.tvForgetPassword.setOnClickListener(onClickListener);
        }
        // With flags 0x8, 0x8 & 0x12 is 0, so the top layout keeps its current view type.
        if ((dirtyFlags & 0x12L) != 0) {
            this.includeLoginsTop.setViewType(viewType);
        }
        // The included binding runs last, after it has received the values set above.
        executeBindingsOn(includeLoginsTop);
    }
    /**
     * All bits start set; the constructor's invalidateAll narrows this to 0x10 before the first
     * pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: includeLoginsTop
        0x2L: ViewType
        0x8L: OnClickListener
        0x10L: invalidate all
    */
}
