/*
 * Concrete binding for a ConstraintLayout login form. It locates seven views, exposes them through
 * the superclass and keeps one click listener wired to three of them. setVariable dispatches
 * generic assignments by id to the typed setters. Setting the listener records a dirty bit and
 * requests a rebind, and executeBindings later copies the listener onto the views. The fragment
 * variable is stored but nothing in the bind pass reads it.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.mivara.client.R;

public class LoginsFillBindingImpl extends LoginsFillUsernameBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Views without expressions are found by id and placed in slots 4 to 7. Slots 1 to 3 hold the
     * views that receive the listener, and slot 0 is the root, which gives an array size of 8.
     */
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.et_username, 4);
        viewsWithIds.put(R.id.view, 5);
        viewsWithIds.put(R.id.et_invitation_code, 6);
        viewsWithIds.put(R.id.view1, 7);
    }
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1;


    public LoginsFillBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }

    private LoginsFillBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[2]
                , (com.mivara.client.ui.widget.BrandEditText) bindings[6]
                , (com.mivara.client.ui.widget.BrandEditText) bindings[4]
                , (com.mivara.client.ui.widget.StateButton) bindings[1]
                , (com.mivara.client.ui.widget.BrandTextView) bindings[3]
                , (android.view.View) bindings[5]
                , (android.view.View) bindings[7]
                );
        // mapBindings found these views through their binding tags. Clearing the tags once the
        // references are stored leaves each view's tag free.
        this.imageView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.loginButton.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 36 matches the id that setClickListener notifies. An unrecognised id returns
            // false, which tells the caller this binding has no such variable.
            if (36 == variableId) {
                setClickListener((android.view.View.OnClickListener) variable);
            }
            else if (27 == variableId) {
                setFragment((com.mivara.client.ui.fragment.LoginsFillFragment) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.mivara.client.ui.fragment.LoginsFillFragment Fragment) {
        this.fragment = Fragment;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x1L;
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
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets a fresh bit and schedules another rebind instead of being lost. For example, after
        // setClickListener the copy is 0x1, it matches the mask 0x5, and all three views receive
        // the listener, even when the listener is null.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        // 0x1: click listener changed, 0x4: everything invalidated
        if ((dirtyFlags & 0x5L) != 0) {
            this.imageView.setOnClickListener(clickListener);
            this.loginButton.setOnClickListener(clickListener);
            this.textView.setOnClickListener(clickListener);
        }
    }
}
