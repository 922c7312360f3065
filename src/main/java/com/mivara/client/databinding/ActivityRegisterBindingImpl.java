/*
 * Wires the register screen's four buttons to a RegisterActivity handler through Android data
 * binding. The constructor maps the inflated view tree into a 16-slot array, hands the typed views
 * to the ActivityRegisterBinding base and schedules a first bind. setHandler or setVariable stores
 * the handler, marks it dirty and requests a rebind. executeBindings then reads the dirty bits,
 * wraps the handler in four cached listener objects and installs them on the buttons, with every
 * dirty-flag access guarded by the binding's own monitor.
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding  {

    /**
     * Stays null because no included layouts are bound here, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots 0 to 4 are absent here and
        // hold the root ScrollView and the four buttons, which mapBindings finds without an id
        // entry.
        sViewsWithIds = new SparseIntArray();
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
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // listeners
    private OnClickListenerImpl mHandlerDoSendMobileCodeAndroidViewViewOnClickListener;
    /**
     * Each listener field is created on the first bind that has a non-null handler and is then
     * reused; later binds only replace its target through setValue.
     */
    private OnClickListenerImpl1 mHandlerDoRegistAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlerStartWebBroserActAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlerDoVerifyMobileCodeAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a handler change and bit 0x2 a full invalidate. The all-ones start value is
     * replaced by 0x2 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityRegisterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is one more than the highest slot used, which is 15 for password_et.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means nothing observable is registered, which is why onFieldChange has
        // no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[7]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[6]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.Button) bindings[2]
            , (android.widget.Button) bindings[4]
            , (android.widget.EditText) bindings[12]
            );
        // Tags are cleared on the root and the four buttons, the views that are not listed in
        // sViewsWithIds.
        this.btnCodeRetry.setTag(null);
        this.btnDeyiTip.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.submitStep.setTag(null);
        this.submitStep2.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding(root) can return it later.
        setRootTag(root);
        // This call must come last. It sets the dirty bits and requests the first executeBindings,
        // which needs every field above to be assigned already.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the all-ones value that exists before the
            // first invalidate.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 is the only variable id this binding accepts and it routes to setHandler. Any other id
        // changes nothing and returns false.
        if (9 == variableId) {
            setHandler((com.mivara.client.ui.activity.RegisterActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.mivara.client.ui.activity.RegisterActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Only the handler bit is set, so the rebind refreshes the listeners without a full
            // invalidate.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property id 9, the same id setVariable accepts, before the rebind
        // is requested.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setHandler that arrives during the bind
            // sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mivara.client.ui.activity.RegisterActivity Handler = mHandler;
        OnClickListenerImpl androidViewViewOnClickListenerDoSendMobileCodeAndroidViewView = null;
        OnClickListenerImpl1 androidViewViewOnClickListenerDoRegistAndroidViewView = null;
        OnClickListenerImpl2 androidViewViewOnClickListenerStartWebBroserActAndroidViewView = null;
        OnClickListenerImpl3 androidViewViewOnClickListenerDoVerifyMobileCodeAndroidViewView = null;

        // 0x3 covers both bits. After setHandler the flags are 0x1 and after invalidateAll they
        // are 0x2; either value ANDed with 0x3 is non-zero, so the listeners are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null handler the four locals stay null, and the block below installs null
                // listeners, so none of the four buttons handles clicks.
                if (Handler != null) {
                    // read Handler::doSendMobileCode
                    androidViewViewOnClickListenerDoSendMobileCodeAndroidViewView = (((mHandlerDoSendMobileCodeAndroidViewViewOnClickListener == null) ? (mHandlerDoSendMobileCodeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerDoSendMobileCodeAndroidViewViewOnClickListener).setValue(Handler));
                    // read Handler::doRegist
                    androidViewViewOnClickListenerDoRegistAndroidViewView = (((mHandlerDoRegistAndroidViewViewOnClickListener == null) ? (mHandlerDoRegistAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerDoRegistAndroidViewViewOnClickListener).setValue(Handler));
                    // read Handler::startWebBroserAct
                    androidViewViewOnClickListenerStartWebBroserActAndroidViewView = (((mHandlerStartWebBroserActAndroidViewViewOnClickListener == null) ? (mHandlerStartWebBroserActAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlerStartWebBroserActAndroidViewViewOnClickListener).setValue(Handler));
                    // read Handler::doVerifyMobileCode
                    androidViewViewOnClickListenerDoVerifyMobileCodeAndroidViewView = (((mHandlerDoVerifyMobileCodeAndroidViewViewOnClickListener == null) ? (mHandlerDoVerifyMobileCodeAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlerDoVerifyMobileCodeAndroidViewViewOnClickListener).setValue(Handler));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Button to handler method: btnCodeRetry to doSendMobileCode, btnDeyiTip to
            // startWebBroserAct, submitStep to doVerifyMobileCode and submitStep2 to doRegist.
            this.btnCodeRetry.setOnClickListener(androidViewViewOnClickListenerDoSendMobileCodeAndroidViewView);
            this.btnDeyiTip.setOnClickListener(androidViewViewOnClickListenerStartWebBroserActAndroidViewView);
            this.submitStep.setOnClickListener(androidViewViewOnClickListenerDoVerifyMobileCodeAndroidViewView);
            this.submitStep2.setOnClickListener(androidViewViewOnClickListenerDoRegistAndroidViewView);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.mivara.client.ui.activity.RegisterActivity value;
        /**
         * Returns null for a null value so the caller installs no listener. Otherwise it returns
         * this, which feeds straight into setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.mivara.client.ui.activity.RegisterActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view unchanged to the handler stored by the latest setValue.
            this.value.doSendMobileCode(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.mivara.client.ui.activity.RegisterActivity value;
        public OnClickListenerImpl1 setValue(com.mivara.client.ui.activity.RegisterActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doRegist(arg0); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.mivara.client.ui.activity.RegisterActivity value;
        public OnClickListenerImpl2 setValue(com.mivara.client.ui.activity.RegisterActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.startWebBroserAct(arg0); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.mivara.client.ui.activity.RegisterActivity value;
        public OnClickListenerImpl3 setValue(com.mivara.client.ui.activity.RegisterActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.doVerifyMobileCode(arg0); 
        }
    }
}
