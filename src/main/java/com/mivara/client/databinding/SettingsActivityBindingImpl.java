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
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.btn_img_mode, 6);
        sViewsWithIds.put(R.id.tv_push, 7);
        sViewsWithIds.put(R.id.tc_privacy, 8);
        sViewsWithIds.put(R.id.private_switcher, 9);
        sViewsWithIds.put(R.id.tv_about_us, 10);
        sViewsWithIds.put(R.id.clean, 11);
        sViewsWithIds.put(R.id.clear_cache_layout, 12);
        sViewsWithIds.put(R.id.cache_size_progress, 13);
        sViewsWithIds.put(R.id.cache_size_tx, 14);
        sViewsWithIds.put(R.id.tv_logout, 15);
    }
    @NonNull
    private final android.widget.LinearLayout userLayout;
    // dirty flags: 0x2L title, 0x1L enabled, 0x4L everything
    private long mDirtyFlags = -1L;

    public SettingsActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private SettingsActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.mivara.client.ui.widget.SwitchButton) bindings[6]
            , (android.widget.ProgressBar) bindings[13]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.mivara.client.ui.widget.SwitchButton) bindings[9]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[10]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[15]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[7]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]);
        this.userLayout = (android.widget.LinearLayout) bindings[5];
        this.userLayout.setTag(null);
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
        if ((dirtyFlags & 0x5L) != 0) {
            int visibility = enabled ? View.VISIBLE : View.GONE;
            this.pushLayout.setVisibility(visibility);
            this.userLayout.setVisibility(visibility);
            this.aboutText.setVisibility(visibility);
            this.footerLayout.setVisibility(visibility);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            com.mivara.client.utils.ImageLoader2.loadCircleAvatar(this.arrowIcon, title);
        }
    }
}
