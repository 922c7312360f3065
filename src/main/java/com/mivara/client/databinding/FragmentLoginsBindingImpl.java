/*
 * Binds a login fragment layout made of two included layouts under a LinearLayout root. viewType
 * and a click handler are pushed into both includes, while the fragment reference is only stored.
 * setType and setClickHandler set dirty bits under synchronized(this) and request a rebind.
 * executeBindings takes and clears the bits, forwards each changed value to both includes, then
 * runs the includes' pending bindings.
 */
package com.mivara.client.databinding;

import android.view.View;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

/**
 * Pushes viewType and the click listener into both included bindings. setFragment only stores its
 * value.
 */
public class FragmentLoginsBindingImpl extends FragmentLoginsBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three slots: 0 is the root, 1 is the top include and 2 is the password include. No views
        // are looked up by id, so sViewsWithIds is null.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"include_logins_top", "include_logins_passwrod"},
            new int[] {1, 2},
            new int[] {com.mivara.client.R.layout.include_logins_top, com.mivara.client.R.layout.include_logins_passwrod});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLoginsBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentLoginsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 2 observed fields: 0 is includeLoginsTop and 1 is includeHeader, the
        // reverse of their slots 1 and 2.
        super(bindingComponent, root, 2
            , (com.mivara.client.databinding.IncludeLoginsPasswordBinding) bindings[2]
            , (com.mivara.client.databinding.IncludeLoginsTopBinding) bindings[1]
            );
        // Both includes are registered as contained bindings before invalidateAll reaches into
        // them.
        setContainedBinding(this.includeHeader);
        setContainedBinding(this.includeLoginsTop);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 passes both the 0x28 and the 0x24 masks, so the first pass after
                // invalidation sends the type and the handler to both includes.
                mDirtyFlags = 0x20L;
        }
        includeLoginsTop.invalidateAll();
        includeHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeLoginsTop.hasPendingBindings()) {
            return true;
        }
        if (includeHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 47 is cast to Integer and unboxed for setType, so a null value for that id throws
        // NullPointerException. Ids 36 and 27 accept null.
        if (47 == variableId) {
            setType((Integer) variable);
        }
        else if (36 == variableId) {
            setClickHandler((android.view.View.OnClickListener) variable);
        }
        else if (27 == variableId) {
            setFragment((com.mivara.client.ui.fragment.LoginsFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setType(int ViewType) {
        this.type = ViewType;
        synchronized(this) {
            // Bit 0x4 marks viewType.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable android.view.View.OnClickListener OnClickListener) {
        this.clickHandler = OnClickListener;
        synchronized(this) {
            // Bit 0x8 marks the click handler.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    @Override
    public void setFragment(@Nullable com.mivara.client.ui.fragment.LoginsFragment Logins) {
        this.fragment = Logins;
    }

    @Override
    public void setLifecycleOwner(@Nullable android.arch.lifecycle.LifecycleOwner o) {
        super.setLifecycleOwner(o);
        includeLoginsTop.setLifecycleOwner(o);
        includeHeader.setLifecycleOwner(o);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeLoginsTop((com.mivara.client.databinding.IncludeLoginsTopBinding) object, fieldId);
            case 1 :
                return onChangeIncludeLoginsPasswrod((com.mivara.client.databinding.IncludeLoginsPasswordBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeLoginsTop(com.mivara.client.databinding.IncludeLoginsTopBinding IncludeLoginsTop, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeLoginsPasswrod(com.mivara.client.databinding.IncludeLoginsPasswordBinding IncludeLoginsPasswrod, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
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
            // The flags are read and cleared under the lock, so a setter that runs during the pass
            // sets bits for the next one.
            mDirtyFlags = 0;
        }
        int viewType = type;
        android.view.View.OnClickListener onClickListener = clickHandler;

        // 0x28 is 0x8 or 0x20. After setClickHandler alone the flags are 0x8, so both includes get
        // the handler. After setType alone the flags are 0x4, and 0x4 & 0x28 is 0, so the handler
        // is not resent.
        if ((dirtyFlags & 0x28L) != 0) {
            this.includeHeader.setClickListener(onClickListener);
            this.includeLoginsTop.setClickHandler(onClickListener);
        }
        // 0x24 is 0x4 or 0x20. The same int reaches includeHeader as its input mode and
        // includeLoginsTop as its type.
        if ((dirtyFlags & 0x24L) != 0) {
            this.includeHeader.setInputMode(viewType);
            this.includeLoginsTop.setType(viewType);
        }
        // The includes run after receiving the new values, so both apply them in this pass.
        executeBindingsOn(includeLoginsTop);
        executeBindingsOn(includeHeader);
    }
	// dirty flag
	private  long mDirtyFlags = 0xffffffffffffffffL;
	/* flag mapping
        flag 0 (0x1L): includeLoginsTop
        flag 1 (0x2L): includeHeader
        flag 2 (0x4L): viewType
        flag 3 (0x8L): onClickListener
        flag 5 (0x20L): null
    flag mapping end*/
}
