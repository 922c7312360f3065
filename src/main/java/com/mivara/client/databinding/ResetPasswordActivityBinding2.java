/*
 * Connects a reset-password layout with a ScrollView root to a ResetPasswordActivity. Three views
 * forward clicks to it: subtitleText to doSendMobileCode, nextButton to doVerifyMobileCode and
 * cancelButton to doRegist. The constructor maps eleven slots, clears the tags of the root and the
 * three clickable views, then calls invalidateAll. setActivity, reached directly or through
 * setVariable with id 9, stores the activity, raises bit 0x1 and requests a rebind.
 * executeBindings then takes the flags under the lock and installs one cached listener object per
 * action. All three listener classes hold the activity and delegate onClick to one of its methods.
 */
package com.mivara.client.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.mivara.client.R;

public class ResetPasswordActivityBinding2 extends ResetPasswordActivityBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 4 to 10 come from resource ids. Slots 1 to 3 have no entry here; they are the
        // three views whose tags the constructor clears, and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.step1, 4);
        sViewsWithIds.put(R.id.phone_et, 5);
        sViewsWithIds.put(R.id.code_et, 6);
        sViewsWithIds.put(R.id.send_success_note, 7);
        sViewsWithIds.put(R.id.step2, 8);
        sViewsWithIds.put(R.id.account_name, 9);
        sViewsWithIds.put(R.id.password_et, 10);
    }

    // views
    @NonNull
    private final android.widget.ScrollView mRoot;
    // listeners
    private SendMobileCodeClickListener mSendMobileCodeListener;
    /**
     * Each cached listener is created on the first bind that has a non-null activity, and is then
     * reused with only its activity replaced.
     */
    private RegisterClickListener mRegisterListener;
    private VerifyMobileCodeClickListener mVerifyMobileCodeListener;

    // General Methods
    public ResetPasswordActivityBinding2(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: the root at 0, three tag-found views and the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));

    }

    private ResetPasswordActivityBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, slot 7 (send_success_note)
        // is passed first.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[1]
                , (android.widget.EditText) bindings[5]
                , (android.widget.EditText) bindings[10]
                , (android.widget.EditText) bindings[6]
                , (android.widget.TextView) bindings[9]
                , (android.widget.FrameLayout) bindings[4]
                , (android.widget.FrameLayout) bindings[8]
                , (android.widget.Button) bindings[2]
                , (android.widget.Button) bindings[3]
        );
        // Tags are cleared on the root and on the three views that receive click listeners in
        // executeBindings.
        this.subtitleText.setTag(null);
        this.mRoot = (android.widget.ScrollView) bindings[0];
        this.mRoot.setTag(null);
        this.nextButton.setTag(null);
        this.cancelButton.setTag(null);

        setRootTag(root);
        // Scheduling the first bind last ensures that mRoot and the superclass fields already
        // exist when executeBindings reads them.
        invalidateAll();

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so change notifications always return false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 0x2 replaces any pending activity bit. Either bit passes the 0x3 test, so
            // the result is the same full rebind.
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
        // Only id 9 is recognised; it is cast to ResetPasswordActivity, so a value of another type
        // throws ClassCastException.
        if (9 == variableId) {
            setActivity((com.mivara.client.ui.activity.ResetPasswordActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.mivara.client.ui.activity.ResetPasswordActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // Raising the bit under the lock before the rebind request ensures that the next
            // executeBindings sees the new activity.
            mDirtyFlags |= 0x1L;
        }
        // Property-change callbacks learn about the new activity before the rebind is requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags together means a change made during this bind is kept
            // for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mivara.client.ui.activity.ResetPasswordActivity activity = this.activity;
        com.mivara.client.databinding.ResetPasswordActivityBinding2.SendMobileCodeClickListener androidViewViewOnClickListenerDoSendMobileCodeActivityAndroidViewView = null;
        com.mivara.client.databinding.ResetPasswordActivityBinding2.RegisterClickListener androidViewViewOnClickListenerDoRegistActivityAndroidViewView = null;
        com.mivara.client.databinding.ResetPasswordActivityBinding2.VerifyMobileCodeClickListener androidViewViewOnClickListenerDoVerifyMobileCodeActivityAndroidViewView = null;

        // 0x3 covers both the activity bit and the invalidate bit. For example, setActivity after
        // a bind leaves 0x1, and 0x1 & 0x3 = 1, so the listeners are rebuilt.
        if ((dirtyFlags & 0x3L) != 0) {



            // A null activity leaves all three locals null, so all three click handlers are
            // removed below.
            if (activity != null) {
                // read activity::doSendMobileCode
                androidViewViewOnClickListenerDoSendMobileCodeActivityAndroidViewView = (mSendMobileCodeListener == null) ? (mSendMobileCodeListener = new com.mivara.client.databinding.ResetPasswordActivityBinding2.SendMobileCodeClickListener()) : mSendMobileCodeListener;
                // setActivity returns the same object for a non-null activity, so the local ends
                // up holding the cached listener.
                androidViewViewOnClickListenerDoSendMobileCodeActivityAndroidViewView = androidViewViewOnClickListenerDoSendMobileCodeActivityAndroidViewView.setActivity(activity);


                // read activity::doRegist
                androidViewViewOnClickListenerDoRegistActivityAndroidViewView = (mRegisterListener == null) ? (mRegisterListener = new com.mivara.client.databinding.ResetPasswordActivityBinding2.RegisterClickListener()) : mRegisterListener;
                // The doRegist listener follows the same create-once-then-reuse pattern.
                androidViewViewOnClickListenerDoRegistActivityAndroidViewView = androidViewViewOnClickListenerDoRegistActivityAndroidViewView.setActivity(activity);


                // read activity::doVerifyMobileCode
                androidViewViewOnClickListenerDoVerifyMobileCodeActivityAndroidViewView = (mVerifyMobileCodeListener == null) ? (mVerifyMobileCodeListener = new com.mivara.client.databinding.ResetPasswordActivityBinding2.VerifyMobileCodeClickListener()) : mVerifyMobileCodeListener;
                // The verification listener is prepared last; the order among the three does not
                // matter, since none depends on another.
                androidViewViewOnClickListenerDoVerifyMobileCodeActivityAndroidViewView = androidViewViewOnClickListenerDoVerifyMobileCodeActivityAndroidViewView.setActivity(activity);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // subtitleText triggers sending the mobile code.
            this.subtitleText.setOnClickListener(androidViewViewOnClickListenerDoSendMobileCodeActivityAndroidViewView);
            // nextButton triggers verifying the code.
            this.nextButton.setOnClickListener(androidViewViewOnClickListenerDoVerifyMobileCodeActivityAndroidViewView);
            // cancelButton receives the doRegist listener.
            this.cancelButton.setOnClickListener(androidViewViewOnClickListenerDoRegistActivityAndroidViewView);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): activity
        flag 1 (0x2L): null
    flag mapping end*/
    public static class RegisterClickListener implements android.view.View.OnClickListener {
        private com.mivara.client.ui.activity.ResetPasswordActivity activity;

        /**
         * Returns this only for a non-null activity, so a null activity yields a null listener
         * rather than one that would fail on click.
         */
        public RegisterClickListener setActivity(com.mivara.client.ui.activity.ResetPasswordActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings passes only non-null activities, so an installed listener can call
            // doRegist directly.
            this.activity.doRegist(arg0);
        }
    }

    public static class SendMobileCodeClickListener implements android.view.View.OnClickListener {
        private com.mivara.client.ui.activity.ResetPasswordActivity activity;

        /**
         * The same non-null-returns-this rule applies as in the other listener classes.
         */
        public SendMobileCodeClickListener setActivity(com.mivara.client.ui.activity.ResetPasswordActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through unchanged to doSendMobileCode.
            this.activity.doSendMobileCode(arg0);
        }
    }

    public static class VerifyMobileCodeClickListener implements android.view.View.OnClickListener {
        private com.mivara.client.ui.activity.ResetPasswordActivity activity;

        /**
         * Returns this for a non-null activity and null otherwise.
         */
        public VerifyMobileCodeClickListener setActivity(com.mivara.client.ui.activity.ResetPasswordActivity activity) {
            this.activity = activity;
            return activity == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed through unchanged to doVerifyMobileCode.
            this.activity.doVerifyMobileCode(arg0);
        }
    }

}
