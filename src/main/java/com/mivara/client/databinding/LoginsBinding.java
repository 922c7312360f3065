/*
 * Binds a login layout whose LinearLayout root contains two included layouts, and keeps a type
 * value and a click handler that it pushes down to both. setType() and setClickHandler() store the
 * value, set bit 0x4 or 0x8, notify the property and request a rebind. executeBindings() snapshots
 * and clears the flags, pushes the click handler when 0x8 or 0x20 is set and the type when 0x4 or
 * 0x20 is set, then runs both includes' passes. Changes reported by the includes set bit 0x1 or
 * 0x2 through onFieldChange().
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.ui.fragment.LoginsFragment;

/**
 * Hosts two included layouts. Type and click handler are forwarded to both, and invalidateAll(), hasPendingBindings() and setLifecycleOwner
 * also reach into them.
 */
public class LoginsBinding extends FragmentLoginsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Three slots; the root at slot 0 contains both includes, at slots 1 and 2, in the order
        // of the name and layout arrays.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[] {"include_logins_top", "include_logins_passwrod"},
            new int[] {1, 2}, new int[] {R.layout.include_logins_top,
                R.layout.include_logins_passwrod});
        // No views are looked up by id.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;

    public LoginsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots, indices 0 to 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    @Override
    public void setFragment(@Nullable LoginsFragment fragment) {
        // Stored only; executeBindings() never reads the fragment.
        this.fragment = fragment;
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler) {
        // The field is written before the bit is set, so the pass requested below reads the new
        // handler.
        this.clickHandler = clickHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // 36 is the id setVariable routes to setClickHandler.
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setType(int type) {
        // Same order as in setClickHandler(): value first, then bit 0x4.
        this.type = type;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // 47 is the id setVariable routes to setType.
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 27, 36 and 47 are handled and any other returns false; a null for id 47 throws
        // NullPointerException when it is unboxed to int.
        boolean variableSet = true;
        switch (variableId) {
            case 27 :
                setFragment((com.mivara.client.ui.fragment.LoginsFragment) variable);
                break;
            case 36 :
                setClickHandler((android.view.View.OnClickListener) variable);
                break;
            case 47 :
                setType((Integer) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the IncludeLoginsTopBinding and local field 1 is the
        // IncludeLoginsPasswordBinding; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludePassword((com.mivara.client.databinding.IncludeLoginsTopBinding) object, fieldId);
            case 1 :
                return onChangeIncludeTop((com.mivara.client.databinding.IncludeLoginsPasswordBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludePassword(com.mivara.client.databinding.IncludeLoginsTopBinding includePassword, int fieldId) {
        // Only field id 0 marks this binding dirty, and other field changes return false. Bits 0x1
        // and 0x2 only keep hasPendingBindings() true, because executeBindings() reads neither.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeTop(com.mivara.client.databinding.IncludeLoginsPasswordBinding includeTop, int fieldId) {
        // Same pattern as above, using bit 0x2 for local field 1.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private LoginsBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 2 local fields, one per include, match the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (IncludeLoginsPasswordBinding) bindings[2]
            , (IncludeLoginsTopBinding) bindings[1]
            );
        // Registers both includes as contained bindings, so their rebind requests are passed up to
        // this binding.
        setContainedBinding(this.includeLoginsTop);
        setContainedBinding(this.includeHeader);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Set 0x20 here, then invalidate both includes, so hasPendingBindings() and the next pass cover the
                // whole tree.
                mDirtyFlags = 0x20L;
        }
        // Both includes are invalidated as well, so their own next passes rebind in full.
        includeHeader.invalidateAll();
        includeLoginsTop.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Own flags are checked first, then each include.
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        if (includeLoginsTop.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are read after the snapshot; a setter that runs after this point sets its bit
        // again, so the next pass repeats the push with the latest value.
        int type = this.type;
        android.view.View.OnClickListener clickHandler = this.clickHandler;
        // 0x20: everything invalidated, 0x4: type changed, 0x8: click handler changed
        long typeDirty = 0x24L & dirtyFlags;
        // After setType(2) the flags are 0x4, so 0x28 & 0x4 = 0 skips this block while typeDirty =
        // 0x24 & 0x4 = 0x4 pushes the type. After invalidateAll() the flags are 0x20 and both
        // blocks run.
        if ((dirtyFlags & 0x28L) != 0) {
            this.includeLoginsTop.setClickHandler(clickHandler);
            this.includeHeader.setClickListener(clickHandler);
        }
        if (typeDirty != 0) {
            this.includeLoginsTop.setType(type);
            this.includeHeader.setInputMode(type);
        }
        // The includes' passes run on every pass of this binding, after the values have been
        // pushed, so they see the new type and handler.
        ViewDataBinding.executeBindingsOn(includeHeader);
        ViewDataBinding.executeBindingsOn(includeLoginsTop);
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        // Superclass first, then each include gets the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        includeHeader.setLifecycleOwner(lifecycleOwner);
        includeLoginsTop.setLifecycleOwner(lifecycleOwner);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
