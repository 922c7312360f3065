/*
 * Binds the settings screen's fourteen mapped views to two variables, a boolean and a string. The
 * boolean chooses VISIBLE or GONE for pushLayout, aboutText and footerLayout, and the string is
 * handed with arrowIcon to ImageLoader2.loadAvatar. Each setter flags a bit, announces its
 * variable id and requests a rebind; executeBindings reads and clears the flags under the lock and
 * redoes only the parts whose inputs changed.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.mivara.client.R;

/**
 * Binding of activity_setting. enabled shows the rows of a signed-in user; title is the avatar url.
 */
public class SettingsActivityBindingImpl extends SettingBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // dirty flags: 0x2L title, 0x1L enabled, 0x4L everything
    private long mDirtyFlags = -1L;

    public SettingsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 15 slots; slots 1 to 14 go to the base class, and four of those
        // views also have their tags cleared here.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private SettingsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.mivara.client.ui.widget.SwitchButton) bindings[1]
            , (android.widget.ProgressBar) bindings[2]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.mivara.client.ui.widget.SwitchButton) bindings[7]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[10]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[11]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[12]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]);
        this.pushLayout.setTag(null);
        this.arrowIcon.setTag(null);
        this.aboutText.setTag(null);
        this.footerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The everything bit 0x4 alone meets both masks in executeBindings, 0x5 and 0x6, so
            // the next pass redoes both the visibility and the avatar.
            mDirtyFlags = 0x4L;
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
    public void setTitle(@Nullable String value) {
        this.title = value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setEnabled(boolean value) {
        this.enabled = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
            case 11:
                setTitle((String) variable);
                return true;
            case 21:
                // The Boolean is unboxed for setEnabled, so a null value throws
                // NullPointerException and a non-Boolean throws ClassCastException.
                setEnabled((Boolean) variable);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x5 is enabled (0x1) or everything (0x4). Example: setEnabled(false) alone leaves the
        // flags at 0x1; 0x1 & 0x5 is nonzero, so all three views become GONE, while 0x1 & 0x6 is
        // zero and the avatar is not reloaded.
        if ((dirtyFlags & 0x5L) != 0) {
            int visibility = enabled ? View.VISIBLE : View.GONE;
            this.pushLayout.setVisibility(visibility);
            this.aboutText.setVisibility(visibility);
            this.footerLayout.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // When both bits are set this runs after the visibility step in the same pass; title
            // is passed as it is, null included.
            com.mivara.client.utils.ImageLoader2.loadAvatar(this.arrowIcon, title);
        }
    }
}
