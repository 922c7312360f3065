/*
 * Binds the SMS login layout: it maps the root, the included top bar and the input views, then
 * pushes the mode and click listener into them. Setters record each change as a bit in mDirtyFlags
 * and request a rebind. executeBindings later copies and clears those bits under the lock, updates
 * only the views whose inputs changed, and finally runs the included titleBar's own bindings. The
 * include is tracked as local field 0, so a status change reported by it sets bit 1 through
 * onFieldChange. The constructor ends with invalidateAll, so the first pass applies every value.
 */
package com.mivara.client.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;

import com.mivara.client.ui.fragment.LoginsSmsFragment;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.StateButton;

public class FragmentLoginsSmsBinding2 extends FragmentLoginsSmsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // bit 1: title bar changed, 2: mode, 8: click listener, 16: rebind everything
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout mRootLayout;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // Declares one include: layout include_logins_top, which lives inside the root (index 0)
        // and is stored at index 4 of the bindings array.
        sIncludes.setIncludes(0, new String[]{"include_logins_top"}, new int[]{4}, new int[]{com.mivara.client.R.layout.include_logins_top});
        // These views have ids but no binding expressions. Each is mapped to its slot in the
        // 9-element bindings array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.mivara.client.R.id.et_username, 5);
        sViewsWithIds.put(com.mivara.client.R.id.view, 6);
        sViewsWithIds.put(com.mivara.client.R.id.et_password, 7);
        sViewsWithIds.put(com.mivara.client.R.id.view1, 8);
    }

    public FragmentLoginsSmsBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the view tree and fills a 9-slot array by tag and id; the private
        // constructor then unpacks that array.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    /**
     * Reached for local field 0, the titleBar include. Only status 0 sets bit 1 and returns true,
     * which makes the framework schedule a rebind.
     */
    private boolean onStatusChanged(IncludeLoginsTopBinding binding, int status) {
        if (status == 0) {
            synchronized (this) {
                mDirtyFlags |= 1L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        boolean variableSet = true;
        // Ids 47, 27 and 36 feed setMode, setFragment and setClickListener. Any other id returns
        // false, so the caller knows the value was not used.
        if (47 == variableId) {
            setMode((Integer) value);
        } else if (27 == variableId) {
            setFragment((LoginsSmsFragment) value);
        } else if (36 == variableId) {
            setClickListener((View.OnClickListener) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // A pass is still needed if the included top bar has its own pending work, even when every
        // local bit is clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Value 16 alone marks every input dirty, because both masks checked in
            // executeBindings include bit 16. titleBar is invalidated as well so that it also does
            // a full rebind.
            mDirtyFlags = 16L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int state) {
        switch (localFieldId) {
            case 0:
                return onStatusChanged((IncludeLoginsTopBinding) object, state);
        }
        return false;
    }

    @Override
    public void setFragment(@Nullable LoginsSmsFragment Fragment) {
        // This sets no dirty bit and sends no notification, so changing the fragment never starts
        // a rebind. executeBindings does not read it.
        this.fragment = Fragment;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 8 makes the next pass reassign the listener on all four views.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setMode(int mode) {
        this.mode = mode;
        synchronized (this) {
            // Bit 2 makes the next pass reapply the title bar type.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        int mode = this.mode;
        View.OnClickListener clickListener = this.clickListener;

        // Mask 18 is 2 (mode) plus 16 (full rebind). For example, after only setMode the flags are
        // 2, 2 & 18 is nonzero, and only setType runs.
        long dirtyFlag2 = dirtyFlags & 18L;

        // Mask 24 is 8 (listener) plus 16 (full rebind). A null listener is applied as well, which
        // clears click handling on these views.
        if ((dirtyFlags & 24L) != 0L) {
            this.titleBar.setClickHandler(clickListener);
            this.sendCodeButton.setOnClickListener(clickListener);
            this.hintText.setOnClickListener(clickListener);
            this.voiceText.setOnClickListener(clickListener);
        }
        if (dirtyFlag2 != 0L) {
            this.titleBar.setType(mode);
        }
        // Runs the include's pending bindings in the same pass, after its handler and type were
        // set above.
        ViewDataBinding.executeBindingsOn(titleBar);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Hands the same owner to the included binding so that it follows the host's lifecycle.
        this.titleBar.setLifecycleOwner(lifecycleOwner);
    }

    private FragmentLoginsSmsBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots follow the mapping above: 7 and 5 are the id-mapped edit texts, 4 is the include,
        // 2, 3 and 1 are the button and texts that get listeners, and 6 and 8 are the plain views.
        super(bindingComponent, root, 1, (BrandEditText) bindings[7], (BrandEditText) bindings[5], (IncludeLoginsTopBinding) bindings[4], (StateButton) bindings[2], (BrandTextView) bindings[3], (BrandTextView) bindings[1], (View) bindings[6], (View) bindings[8]);
        // Marks this binding as the include's container, so rebind requests from titleBar are
        // routed through this binding.
        this.setContainedBinding(titleBar);
        this.mRootLayout = (ConstraintLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views.
        this.mRootLayout.setTag(null);
        this.sendCodeButton.setTag(null);
        this.hintText.setTag(null);
        this.voiceText.setTag(null);
        this.setRootTag(root);
        // Sets every flag so that the first executeBindings applies mode and listener even if they
        // were never set.
        this.invalidateAll();
    }
}
