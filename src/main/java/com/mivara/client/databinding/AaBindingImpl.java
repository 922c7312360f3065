/*
 * Concrete binding for the WebView layout. The public constructor has mapBindings collect the root
 * and the WebView into a two-slot array, and the private one casts slot 0 to the root LinearLayout
 * and slot 1 to the WebView, then marks everything dirty. With no variables or expressions, a
 * rebind only clears the dirty flag.
 */
package com.mivara.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivara.client.R;

public class AaBindingImpl extends AaBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The WebView has an id but no binding expression, so this table tells mapBindings to put
        // it in slot 1; the 2 passed to mapBindings is one more than this highest slot.
        sViewsWithIds.put(R.id.webview, 1);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private AaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.webkit.WebView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag by which mapBindings located the root view, leaving that tag free.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        boolean variableSet = true;
        // Returns true for every id without storing anything.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, but the field initializer runs before the rest of the constructor
     * body, so invalidateAll then replaces the value with 0x1 before the first rebind.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
