/*
 * Connects a layout made of a LinearLayout root and one message view to a ForceUpdataActivity, so
 * that tapping the message calls the activity's download method. The constructor maps the two
 * views, clears their tags and calls invalidateAll to schedule a first bind. setActivity, reached
 * directly or through setVariable with id 9, stores the activity, raises dirty bit 0x1 and
 * requests a rebind. executeBindings later takes and clears the flags and installs a reused
 * DownloadClickListener. Every read and write of mDirtyFlags happens while holding this object's
 * lock.
 */
package com.mivara.client.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ForceUpdateActivityBinding2 extends ForceUpdateActivityBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mRoot;
    // listeners
    private DownloadClickListener downloadListener;

    // General Methods
    public ForceUpdateActivityBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are filled: slot 0 is the root and slot 1 the message view. Both static tables
        // are null, so the views are found through their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));

    }

    private ForceUpdateActivityBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.mivara.client.ui.widget.BrandTextView) bindings[1]
        );
        this.messageView.setTag(null);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);

        // invalidateAll comes last so that every field is assigned before any rebind is scheduled.
        setRootTag(root);
        invalidateAll();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so every change notification is reported as
        // unhandled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns only the invalidate bit 0x2. executeBindings tests 0x3, so this bit
            // alone is enough to rebind everything.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 9 is the only variable accepted; any other id leaves the binding unchanged and
        // returns false.
        if (9 == variableId) {
            setActivity((com.mivara.client.ui.activity.ForceUpdataActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.mivara.client.ui.activity.ForceUpdataActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing the flags in one locked step means a setActivity that arrives
            // during a bind keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mivara.client.ui.activity.ForceUpdataActivity activity = mActivity;
        com.mivara.client.databinding.ForceUpdateActivityBinding2.DownloadClickListener androidViewViewOnClickListenerDownloadActivityAndroidViewView = null;

        // The mask joins the activity bit and the invalidate bit. Right after construction the
        // flags are 0x2, and 0x2 & 0x3 is nonzero, so the first bind always runs.
        if ((dirtyFlags & 0x3L) != 0) {



            // With a null activity the local stays null, so the setOnClickListener call below
            // removes any click handler.
            if (activity != null) {
                // read activity::download
                androidViewViewOnClickListenerDownloadActivityAndroidViewView = (downloadListener == null) ? (downloadListener = new com.mivara.client.databinding.ForceUpdateActivityBinding2.DownloadClickListener()) : downloadListener;
                // One DownloadClickListener is created on first need and then reused; only its
                // activity reference is replaced.
                androidViewViewOnClickListenerDownloadActivityAndroidViewView = androidViewViewOnClickListenerDownloadActivityAndroidViewView.setActivity(activity);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            this.messageView.setOnClickListener(androidViewViewOnClickListenerDownloadActivityAndroidViewView);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
    public static class DownloadClickListener implements android.view.View.OnClickListener {
        private com.mivara.client.ui.activity.ForceUpdataActivity activity;

        /**
         * Returns this for a non-null activity and null otherwise, so the result can be passed
         * straight to setOnClickListener.
         */
        public DownloadClickListener setActivity(com.mivara.client.ui.activity.ForceUpdataActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings calls setActivity only with a non-null activity, so a listener it
            // installs always has an activity to call.
            this.activity.download(arg0);
        }
    }

}
