/*
 * Connects the unbind screen's retry text and submit button to two methods of an
 * UnBindAccountActivity handler. setHandler, or setVariable with the matching id, stores the
 * handler, sets dirty bit 0x1 and requests a rebind. executeBindings then takes and clears the
 * flags, points two cached listener objects at the handler, and installs them on the views.
 * OnClickListenerImpl forwards clicks to getMobileCode and OnClickListenerImpl1 to verifyCode.
 * With no handler, both views receive null listeners.
 */
package com.mivara.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;

public class ActivityMobileUnbindBindingImpl extends ActivityMobileUnbindBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 and 4 hold the notice and code views; slots 0 to 2 (root, retry text, submit
        // button) are filled without an entry in this table.
        sViewsWithIds.put(R.id.notice, 3);
        sViewsWithIds.put(R.id.code, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnClickListenerImpl mHandlerGetMobileCodeAndroidViewViewOnClickListener;
    /**
     * Both listener objects are created on the first pass that has a non-null handler, then reused
     * by resetting their value on later passes.
     */
    @Nullable
    private OnClickListenerImpl1 mHandlerVerifyCodeAndroidViewViewOnClickListener;

    public ActivityMobileUnbindBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots cover indexes 0 to 4, matching the highest index the constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMobileUnbindBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.mivara.client.ui.widget.BrandTextView) bindings[1]
            , (com.mivara.client.ui.widget.BrandEditText) bindings[4]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[3]
            , (android.widget.Button) bindings[2]
            );
        this.btnCodeRetry.setTag(null);
        // The root LinearLayout is kept here only; the abstract class does not expose it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.submitStep.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit, so the first executeBindings installs listeners even before
        // any handler exists (null ones in that case).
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 9 matches the id setHandler passes to notifyPropertyChanged; other ids return false, and
        // a value of another type throws ClassCastException.
        if (9 == variableId) {
            setHandler((com.mivara.client.ui.activity.UnBindAccountActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.mivara.client.ui.activity.UnBindAccountActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mivara.client.ui.activity.UnBindAccountActivity handler = mHandler;
        OnClickListenerImpl handlerGetMobileCodeAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlerVerifyCodeAndroidViewViewOnClickListener = null;

        // Trace: setHandler(activity) leaves the flags at 0x1, 0x1 & 0x3 is non-zero, so both
        // cached listeners are pointed at the new activity.
        if ((dirtyFlags & 0x3L) != 0) {

            if ((dirtyFlags & 0x3L) != 0) {
                // With a null handler both locals stay null and the cached listener objects keep
                // whatever handler they held before.
                if (handler != null) {
                    // read handler::getMobileCode
                    handlerGetMobileCodeAndroidViewViewOnClickListener = (((mHandlerGetMobileCodeAndroidViewViewOnClickListener == null) ? (mHandlerGetMobileCodeAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerGetMobileCodeAndroidViewViewOnClickListener).setValue(handler));
                    // read handler::verifyCode
                    handlerVerifyCodeAndroidViewViewOnClickListener = (((mHandlerVerifyCodeAndroidViewViewOnClickListener == null) ? (mHandlerVerifyCodeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerVerifyCodeAndroidViewViewOnClickListener).setValue(handler));
                }
            }
        }
        // The views are updated whenever either bit is set, even when the same handler is set
        // again.
        if ((dirtyFlags & 0x3L) != 0) {

            this.btnCodeRetry.setOnClickListener(handlerGetMobileCodeAndroidViewViewOnClickListener);
            this.submitStep.setOnClickListener(handlerVerifyCodeAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.mivara.client.ui.activity.UnBindAccountActivity value;
        public OnClickListenerImpl setValue(com.mivara.client.ui.activity.UnBindAccountActivity value) {
            this.value = value;
            // Returning null for a null handler makes the caller install no listener, instead of
            // one whose onClick would throw NullPointerException.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The handler is read at click time, so a later setValue on this cached object changes
            // where clicks go without reinstalling the listener.
            value.getMobileCode(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.mivara.client.ui.activity.UnBindAccountActivity value;
        public OnClickListenerImpl1 setValue(com.mivara.client.ui.activity.UnBindAccountActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Like OnClickListenerImpl, but forwards the clicked view to verifyCode, again reading
            // the handler only when the click happens.
            value.verifyCode(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): null
    flag mapping end*/
}
