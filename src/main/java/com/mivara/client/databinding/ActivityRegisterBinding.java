/*
 * Binds the registration screen, which has a ScrollView root and sixteen view slots, and attaches
 * click listeners to four of the views: agreement text, login text, register button and login
 * button. setActivity stores the activity, sets dirty bit 0x1 and requests a rebind.
 * executeBindings then reads the activity and installs four listeners, each of which wraps the
 * activity and forwards onClick to one of its methods. Each listener object is created once per
 * binding and reused on later passes, and a null activity leaves the four views with null
 * listeners. The dirty bit mask is guarded by synchronized(this) and cleared at the start of each
 * pass.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.mivara.client.R;

public class ActivityRegisterBinding extends RegisterActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 5 to 15 are views looked up by id. Slots 1 to 4 are found by their binding tags,
        // which the constructor clears, and slot 0 is the root.
        sViewsWithIds.put(R.id.step1, 5);
        sViewsWithIds.put(R.id.phone_et, 6);
        sViewsWithIds.put(R.id.code_et, 7);
        sViewsWithIds.put(R.id.invite_code_et, 8);
        sViewsWithIds.put(R.id.step2, 9);
        sViewsWithIds.put(R.id.icon_account, 10);
        sViewsWithIds.put(R.id.delimiter, 11);
        sViewsWithIds.put(R.id.username_et, 12);
        sViewsWithIds.put(R.id.icon_password, 13);
        sViewsWithIds.put(R.id.delimiter2, 14);
        sViewsWithIds.put(R.id.password_et, 15);
    }


    /**
     * -1 sets every bit, so a binding is pending from construction until invalidateAll narrows the
     * mask to 0x2 and a pass clears it.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final ScrollView scrollView;
    /**
     * Cached listener instances that are kept across passes. withActivity points each one at the
     * current activity.
     */
    private SendCodeClickListener sendCodeVm;
    private RegisterClickListener registerVm;
    private WebBrowserClickListener webBroserVm;
    private VerifyCodeClickListener verifyMobileVm;

    public ActivityRegisterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private ActivityRegisterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type at its slot index, otherwise construction throws
        // ClassCastException. Slots 1 and 3 are TextViews, 2 and 4 are Buttons, and 5 and 9 are
        // FrameLayouts.
        super(bindingComponent, root, 0, (TextView) bindings[1], (TextView) bindings[3], (EditText) bindings[7], (View) bindings[11], (View) bindings[14], (ImageView) bindings[10], (ImageView) bindings[13], (EditText) bindings[8], (EditText) bindings[15], (EditText) bindings[6], (FrameLayout) bindings[5], (FrameLayout) bindings[9], (Button) bindings[2], (Button) bindings[4], (EditText) bindings[12]);

        this.agreementText.setTag(null);
        this.loginText.setTag(null);

        this.scrollView = (ScrollView) bindings[0];
        this.scrollView.setTag(null);

        this.registerButton.setTag(null);

        this.loginButton.setTag(null);

        // setRootTag stores this binding on the root view, and invalidateAll then schedules the
        // first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks everything dirty and 0x1 is the activity bit set by setActivity, so the
            // 0x3 mask in executeBindings catches either one.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 9, the activity, is handled. Other ids return false.
        if (9 == variableId) {

            setActivity((com.mivara.client.ui.activity.RegisterActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.mivara.client.ui.activity.RegisterActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            // Bit 0x1 flags the activity change. notifyPropertyChanged(9) then tells observers of
            // the same id before the rebind is queued.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The mask is copied and zeroed inside the lock, so invalidations made while this pass
            // runs set fresh bits for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final com.mivara.client.ui.activity.RegisterActivity activity = this.mActivity;
        SendCodeClickListener sendCodeVmOnClickAndroidViewViewOnClickListener = null;
        RegisterClickListener registerVmOnClickAndroidViewViewOnClickListener = null;
        WebBrowserClickListener webBroserVmOnClickAndroidViewViewOnClickListener = null;
        VerifyCodeClickListener verifyMobileVmOnClickAndroidViewViewOnClickListener = null;

        // For example, after invalidateAll the mask is 0x2, and 0x2 & 0x3 = 2, so the listeners
        // are rebound if an activity is set. With a null activity the four locals stay null.
        if ((dirtyFlags & 0x3L) != 0 && activity != null) {


            SendCodeClickListener sendCodeListener;
            // The first pass allocates the listener and later passes reuse it, changing only the
            // activity it holds.
            if (sendCodeVm == null) {
                 sendCodeListener = new SendCodeClickListener();
                 sendCodeVm = sendCodeListener;
            } else {
                sendCodeListener = sendCodeVm;
            }
            // withActivity returns null only for a null activity. Here the activity is non-null,
            // so the listener itself comes back.
            sendCodeVmOnClickAndroidViewViewOnClickListener = sendCodeListener.withActivity(activity);


            RegisterClickListener registerListener;
            if (registerVm == null) {
                registerListener = new RegisterClickListener();
                registerVm = registerListener;
            } else {
                registerListener = registerVm;
            }
            registerVmOnClickAndroidViewViewOnClickListener = registerListener.withActivity(activity);


            WebBrowserClickListener webBrowserListener;
            if (webBroserVm == null) {
                webBrowserListener = new WebBrowserClickListener();
                webBroserVm = webBrowserListener;
            } else {
                webBrowserListener = webBroserVm;
            }
            webBroserVmOnClickAndroidViewViewOnClickListener = webBrowserListener.withActivity(activity);


            VerifyCodeClickListener verifyCodeListener;
            if (verifyMobileVm == null) {
                verifyCodeListener = new VerifyCodeClickListener();
                verifyMobileVm = verifyCodeListener;
            } else {
                verifyCodeListener = verifyMobileVm;
            }
            verifyMobileVmOnClickAndroidViewViewOnClickListener = verifyCodeListener.withActivity(activity);
        }
        // This branch runs even when the activity is null, so clearing the activity also sets all
        // four click listeners to null.
        if ((dirtyFlags & 0x3L) != 0) {

            // Clicks are routed as follows: agreementText calls doSendMobileCode, loginText calls
            // startWebBroserAct, registerButton calls doVerifyMobileCode, and loginButton calls
            // doRegist.
            this.agreementText.setOnClickListener(sendCodeVmOnClickAndroidViewViewOnClickListener);

            this.loginText.setOnClickListener(webBroserVmOnClickAndroidViewViewOnClickListener);
            this.registerButton.setOnClickListener(verifyMobileVmOnClickAndroidViewViewOnClickListener);

            this.loginButton.setOnClickListener(registerVmOnClickAndroidViewViewOnClickListener);
        }
    }

    /**
     * Forwards a click to the held activity's doSendMobileCode. It is installed only when
     * withActivity returned non-null, so value is set by the time onClick runs.
     */
    public static class SendCodeClickListener implements android.view.View.OnClickListener {
        private com.mivara.client.ui.activity.RegisterActivity value;

        public SendCodeClickListener withActivity(com.mivara.client.ui.activity.RegisterActivity value) {
            this.value = value;
            // Returning null for a null activity makes the caller install no listener, rather than
            // one that would call into a null activity.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.doSendMobileCode(view);
        }
    }

    /**
     * Same pattern as the other listeners, but clicks go to startWebBroserAct.
     */
    public static class WebBrowserClickListener implements android.view.View.OnClickListener {
        private com.mivara.client.ui.activity.RegisterActivity value;

        public WebBrowserClickListener withActivity(com.mivara.client.ui.activity.RegisterActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.startWebBroserAct(view);
        }
    }

    /**
     * Same pattern, but clicks go to doVerifyMobileCode.
     */
    public static class VerifyCodeClickListener implements android.view.View.OnClickListener {
        private com.mivara.client.ui.activity.RegisterActivity value;

        public VerifyCodeClickListener withActivity(com.mivara.client.ui.activity.RegisterActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.doVerifyMobileCode(view);
        }
    }

    /**
     * Same pattern, but clicks go to doRegist.
     */
    public static class RegisterClickListener implements android.view.View.OnClickListener {
        private com.mivara.client.ui.activity.RegisterActivity value;

        public RegisterClickListener withActivity(com.mivara.client.ui.activity.RegisterActivity value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view) {
            this.value.doRegist(view);
        }
    }

}
