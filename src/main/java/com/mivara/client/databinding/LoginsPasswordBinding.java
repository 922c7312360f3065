/*
 * Binds a fragment layout whose root LinearLayout wraps an included include_logins_passwrod
 * layout, and feeds a click listener and an integer position into that included binding as its
 * click listener and input mode. Each setter sets a bit in mDirtyFlags, notifies observers and
 * requests a rebind. executeBindings then copies and clears the flags under the lock and pushes
 * only the changed values into titleLayout before running that binding's own pending work.
 * Lifecycle owner, invalidation and pending state are passed on to titleLayout so the two stay in
 * step, and a fragment variable is stored as well.
 */
package com.mivara.client.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.ui.fragment.LoginsPasswordFragment;

public class LoginsPasswordBinding extends FragmentLoginsPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Two slots: the root LinearLayout takes slot 0 and the included binding takes slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(
                2);
        // The include sits under view index 0 and fills slot 1, which the constructor casts to
        // IncludeLoginsPasswordBinding.
        sIncludes.setIncludes(
                0
                , new String[]{"include_logins_passwrod"}
                , new int[]{1}
                , new int[]{R.layout.include_logins_passwrod});
        sViewsWithIds = null;
    }

    @NonNull
    private final LinearLayout mboundView0;


    public LoginsPasswordBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 2-slot array, using sIncludes to create the included binding in slot
        // 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LoginsPasswordBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 lets the included binding be observed as local field 0, which
        // onFieldChange handles.
        super(bindingComponent, root, 1
                , (IncludeLoginsPasswordBinding) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers titleLayout as a child of this binding, so a rebind of this one can cover the
        // included layout too.
        setContainedBinding(this.titleLayout);
        setRootTag(root);
        // initialize invalidate all
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is the full-rebind bit; invalidating titleLayout as well makes both layers
            // refresh together.
            mDirtyFlags = 0x10L;
        }
        this.titleLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work when the included binding has any, even if this binding's own flags
        // are clear.
        if (titleLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 47, 36 and 27 select position, click listener and fragment; any other id returns
        // false. A non-matching type throws ClassCastException, and a null for 47 throws
        // NullPointerException when unboxed to setPosition's int.
        if (47 == variableId) {
            setPosition((java.lang.Integer) variable);
        } else if (36 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        } else if (27 == variableId) {
            setFragment((LoginsPasswordFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable LoginsPasswordFragment Fragment) {
        // Only stores the fragment: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads it.
        this.fragment = Fragment;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // 0x4 marks the click listener as changed.
            mDirtyFlags |= 0x4L;
        }
        // Notifies observers of this binding that variable 36 changed, then schedules the rebind.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            // 0x2 marks the position as changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The included binding gets the same owner, so observable data there is tied to the same
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        titleLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 holds the included binding, so any change it reports is routed
                // here.
                return onChangeViewModel((IncludeLoginsPasswordBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(IncludeLoginsPasswordBinding ViewModel, int fieldId) {
        switch (fieldId) {
            // field id 0: the whole included binding changed
            case 0: {
                synchronized (this) {
                        // Records bit 0x1; executeBindings tests only 0x14 and 0x12, so a pass
                        // with only this bit pushes no value and just runs titleLayout's own
                        // bindings.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a setter called while values are being
            // pushed sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = this.position;
        android.view.View.OnClickListener clickListener = this.clickListener;
        // 0x10 marks a full rebind, 0x4 the click listener, 0x2 the position
        if ((dirtyFlags & 0x14L) != 0) {
            this.titleLayout.setClickListener(clickListener);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.titleLayout.setInputMode(position);
        }
        // Runs the included binding's pending work now instead of waiting for it to be scheduled
        // on its own.
        ViewDataBinding.executeBindingsOn(this.titleLayout);
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
