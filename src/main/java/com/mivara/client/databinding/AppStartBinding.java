/*
 * Connects the start screen's root FrameLayout, logo image and version text to an
 * AppStartActivity. Setting the activity, either directly or through setVariable with id 9, sets
 * bit 0x1 and requests a rebind. executeBindings then routes logo clicks to the activity's
 * jumpToAct and version-text clicks to skipPage, using two listener objects that are created once
 * and reused. The dirtyFlags word is shared between setters and the rebind, and every access to it
 * happens under this binding's lock.
 */
package com.mivara.client.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.mivara.client.ui.activity.AppStartActivity;
import com.mivara.client.ui.widget.BrandTextView;

public class AppStartBinding extends ActivityStartBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout rootFrame;
    /**
     * Begins with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    private long dirtyFlags = -1L;
    /**
     * Both listeners are created lazily in executeBindings and kept for the life of the binding;
     * each rebind only swaps the activity they point at.
     */
    private AppStartBinding.SkipClickListener skipListener;
    private AppStartBinding.JumpClickListener jumpListener;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public AppStartBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // 3 slots: the root frame at 0, the logo image at 1 and the version text at 2, matching
        // the casts below. No id map is needed because every mapped view carries a binding.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private AppStartBinding(android.databinding.DataBindingComponent bindingComponent, View view, Object[] objects) {
        super(bindingComponent, view, 0
                , (ImageView) objects[1]
                , (BrandTextView) objects[2]);
        // The logo and version text receive listeners from executeBindings, so their tags are
        // cleared along with the root's.
        this.logoImage.setTag(null);
        this.rootFrame = (FrameLayout) objects[0];
        this.rootFrame.setTag(null);
        this.versionText.setTag(null);
        setRootTag(view);
        invalidateAll();
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is handled; any other id returns false, so the caller knows the value
        // was not applied.
        if (9 == variableId) {
            setActivity((AppStartActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No setter uses 0x2, but it falls inside the 0x3 mask in executeBindings, so a full
            // invalidation re-applies both listeners even if no activity was ever set.
            this.dirtyFlags = 0x2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setActivity(@Nullable AppStartActivity activity) {
        // The field is written before the lock is taken; executeBindings reads it only after it
        // has copied and cleared the flags, so a later call just sets the bit again and triggers
        // another pass.
        this.mActivity = activity;
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
        }
        // Observers of property 9 are notified first, then a rebind is scheduled to push the new
        // activity into the listeners.
        this.notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        AppStartBinding.JumpClickListener activityJumpToActAndroidViewViewOnClickListener = null;
        long dirtyFlags = 0;
        AppStartBinding.SkipClickListener activitySkipPageAndroidViewViewOnClickListener = null;
        synchronized (this) {
            // Copying and clearing inside one lock means a change that arrives after this point
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        AppStartActivity activity = this.mActivity;

        // 0x3 covers both the activity bit 0x1 and the invalidate-all bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {
            // When the activity is null both locals stay null, so the views below get null click
            // listeners and stop forwarding clicks.
            if (activity != null) {
                // listeners are created once and rebound to the current activity
                if (skipListener == null) {
                    skipListener = new AppStartBinding.SkipClickListener();
                }
                // setActivity returns the listener itself for a non-null activity, so the local
                // ends up as the shared instance.
                activitySkipPageAndroidViewViewOnClickListener = skipListener.setActivity(activity);
                if (jumpListener == null) {
                    jumpListener = new AppStartBinding.JumpClickListener();
                }
                activityJumpToActAndroidViewViewOnClickListener = jumpListener.setActivity(activity);
            }
        }
        // Kept as a separate check so the null-activity case above still writes null listeners
        // onto both views.
        if ((dirtyFlags & 0x3L) != 0) {
            this.logoImage.setOnClickListener(activityJumpToActAndroidViewViewOnClickListener);
            this.versionText.setOnClickListener(activitySkipPageAndroidViewViewOnClickListener);
        }
    }
    public static class JumpClickListener implements android.view.View.OnClickListener {
        private AppStartActivity activity;

        @Override
        public void onClick(View arg0) {
            // Relies on setActivity having stored a non-null activity; executeBindings only hands
            // this listener to a view in that case.
            this.activity.jumpToAct(arg0);
        }

        public AppStartBinding.JumpClickListener setActivity(AppStartActivity activity) {
            this.activity = activity;
            // Returning null for a null activity lets the caller install no listener at all rather
            // than one that would call through a null reference.
            return activity == null ? null : this;
        }
    }
    public static class SkipClickListener implements android.view.View.OnClickListener {
        private AppStartActivity activity;

        @Override
        public void onClick(View arg0) {
            this.activity.skipPage(arg0);
        }

        public AppStartBinding.SkipClickListener setActivity(AppStartActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }
    }
}
