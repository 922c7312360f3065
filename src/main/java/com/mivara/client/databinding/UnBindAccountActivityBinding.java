/*
 * Connects a mobile-unbind layout to an UnBindAccountActivity: tapping labelView calls
 * getMobileCode, and tapping confirmButton calls verifyCode. The constructor maps five slots into
 * MobileUnbindBinding, clears the tags on the root and both clickable views, and calls
 * invalidateAll. setActivity, reached directly or through setVariable with id 9, stores the
 * activity, raises bit 0x1 and requests a rebind. executeBindings takes and clears the flags under
 * the lock and installs two cached listeners, each of which holds the activity and forwards clicks
 * to it.
 */
package com.mivara.client.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mivara.client.R;

public class UnBindAccountActivityBinding extends MobileUnbindBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Only notice and code are found by resource id, in slots 3 and 4. Slots 1 and 2 are the
        // two views whose tags are cleared below, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.notice, 3);
        sViewsWithIds.put(R.id.code, 4);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mRoot;
    // listeners
    private MobileCodeClickListener mMobileCodeListener;
    /**
     * Like mMobileCodeListener, this listener is created once on the first bind with a non-null
     * activity and reused after that.
     */
    private VerifyCodeClickListener mVerifyCodeListener;

    // General Methods
    public UnBindAccountActivityBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: the root, two tag-found views and the two ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));

    }

    private UnBindAccountActivityBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order. The edit text from slot 4 comes second, ahead of
        // the notice view from slot 3.
        super(bindingComponent, root, 0
                , (com.mivara.client.ui.widget.BrandTextView) bindings[1]
                , (com.mivara.client.ui.widget.BrandEditText) bindings[4]
                , (com.mivara.client.ui.widget.BrandTextView) bindings[3]
                , (android.widget.Button) bindings[2]
        );
        // Tags are cleared on exactly the views that executeBindings gives listeners, plus the
        // root.
        this.labelView.setTag(null);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.confirmButton.setTag(null);

        setRootTag(root);
        // The first bind is scheduled only after every view field is assigned.
        invalidateAll();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so every notification is reported as unhandled.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns the invalidate bit; it passes the 0x3 test in executeBindings just as the
            // activity bit does.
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
        // Id 9 selects setActivity, and the value must be an UnBindAccountActivity.
        if (9 == variableId) {
            setActivity((com.mivara.client.ui.activity.UnBindAccountActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.mivara.client.ui.activity.UnBindAccountActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            // The bit is raised under the same lock that executeBindings uses to read and clear
            // it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing inside the lock hands any later change to the next bind instead of dropping
            // it.
            mDirtyFlags = 0;
        }
        com.mivara.client.ui.activity.UnBindAccountActivity activity = mActivity;
        com.mivara.client.databinding.UnBindAccountActivityBinding.MobileCodeClickListener androidViewViewOnClickListenerGetMobileCodeActivityAndroidViewView = null;
        com.mivara.client.databinding.UnBindAccountActivityBinding.VerifyCodeClickListener androidViewViewOnClickListenerVerifyCodeActivityAndroidViewView = null;

        // Both bits share mask 0x3, so either a new activity or invalidateAll rebuilds both
        // listeners.
        if ((dirtyFlags & 0x3L) != 0) {



            // Without an activity both locals stay null, and both click handlers are cleared
            // below.
            if (activity != null) {
                // read activity::getMobileCode
                androidViewViewOnClickListenerGetMobileCodeActivityAndroidViewView = (mMobileCodeListener == null) ? (mMobileCodeListener = new com.mivara.client.databinding.UnBindAccountActivityBinding.MobileCodeClickListener()) : mMobileCodeListener;
                // The result of setActivity is the cached listener itself, because the activity
                // here is non-null.
                androidViewViewOnClickListenerGetMobileCodeActivityAndroidViewView = androidViewViewOnClickListenerGetMobileCodeActivityAndroidViewView.setActivity(activity);


                // read activity::verifyCode
                androidViewViewOnClickListenerVerifyCodeActivityAndroidViewView = (mVerifyCodeListener == null) ? (mVerifyCodeListener = new com.mivara.client.databinding.UnBindAccountActivityBinding.VerifyCodeClickListener()) : mVerifyCodeListener;
                // The verifyCode listener is prepared the same way and reuses its cached object.
                androidViewViewOnClickListenerVerifyCodeActivityAndroidViewView = androidViewViewOnClickListenerVerifyCodeActivityAndroidViewView.setActivity(activity);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // labelView requests a mobile code.
            this.labelView.setOnClickListener(androidViewViewOnClickListenerGetMobileCodeActivityAndroidViewView);
            // confirmButton runs the code verification.
            this.confirmButton.setOnClickListener(androidViewViewOnClickListenerVerifyCodeActivityAndroidViewView);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
    public static class MobileCodeClickListener implements android.view.View.OnClickListener {
        private com.mivara.client.ui.activity.UnBindAccountActivity activity;

        public MobileCodeClickListener setActivity(com.mivara.client.ui.activity.UnBindAccountActivity activity) {
            this.activity = activity;
            // Returns this for a non-null activity and null otherwise, so the caller can pass the
            // result straight to setOnClickListener.
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Reached only through an installed listener, whose activity executeBindings has set
            // to a non-null value.
            this.activity.getMobileCode(arg0);
        }
    }

    public static class VerifyCodeClickListener implements android.view.View.OnClickListener {
        private com.mivara.client.ui.activity.UnBindAccountActivity activity;

        public VerifyCodeClickListener setActivity(com.mivara.client.ui.activity.UnBindAccountActivity activity) {
            this.activity = activity;
            // The same rule applies: a non-null activity returns this, and null returns null.
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is handed on unchanged to verifyCode.
            this.activity.verifyCode(arg0);
        }
    }

}
