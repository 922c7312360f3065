/*
 * Connects the views of a layout to a BindWxAndWbActivity handler. The constructor takes the views
 * from mapBindings, and after that each setHandler call raises a dirty bit and asks for a rebind.
 * executeBindings later reads the handler and puts click listeners on the rlWb and rlWx rows.
 * mDirtyFlags is the state these methods share: setters raise bits under the object's lock, and
 * executeBindings takes and clears them in one locked step. Two small listener classes pass clicks
 * on to bindWb and bindWx and are cached between passes.
 */
package com.mivara.client.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mivara.client.R;

public class ActivityBindWxAndWbBindingImpl extends ActivityBindWxAndWbBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the array that mapBindings fills. Slots 3 to 8 are found by id.
     * Slots 0 to 2, the root and the two rows, are not listed here.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_wb, 3);
        sViewsWithIds.put(R.id.wb_img, 4);
        sViewsWithIds.put(R.id.wb, 5);
        sViewsWithIds.put(R.id.tv_wx, 6);
        sViewsWithIds.put(R.id.wx_img, 7);
        sViewsWithIds.put(R.id.wx, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Created on first need and kept across passes, so a rebind reuses the same listener object
     * and only swaps its target.
     */
    private OnClickListenerImpl1 mHandlerBindWxAndroidViewViewOnClickListener;
    private OnClickListenerImpl mHandlerBindWbAndroidViewViewOnClickListener;

    public ActivityBindWxAndWbBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once into 9 slots, the indices 0 to 8 that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityBindWxAndWbBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields, which matches onFieldChange never
        // reporting one. Each cast must match the view type at that slot, or a ClassCastException
        // is thrown at construction.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[3]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[6]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (com.mivara.client.ui.widget.BrandTextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root and both rows have their tags set to null once they have been taken from the
        // array.
        this.mboundView0.setTag(null);
        this.rlWb.setTag(null);
        this.rlWx.setTag(null);
        // Stores this binding on the root view so the view can later be mapped back to its
        // binding.
        setRootTag(root);
        // Forces a first pass even if no variable is ever set, so the rows get their listener
        // state, null for now, on the first frame.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, leaving only 0x4.
                // executeBindings treats 0x4 like a handler change because it tests the mask 0x5.
                mDirtyFlags = 0x4L;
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
        // Only ids 9 and 45 are matched. Any other id changes nothing and returns false, so the
        // caller can tell the value was not applied.
        boolean variableSet = true;
        if (9 == variableId) {
            setHandler((com.mivara.client.ui.activity.BindWxAndWbActivity) variable);
        } 
        else if (45 == variableId) {
            setUser((com.mivara.client.model.HeadeTitle) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(@Nullable com.mivara.client.ui.activity.BindWxAndWbActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 marks the handler. It is raised under the same lock executeBindings uses, so
            // a bit set during a running pass is kept for the next one.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        // Schedules executeBindings instead of running it now, so several setter calls in a row
        // lead to one pass.
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable com.mivara.client.model.HeadeTitle User) {
        // Only stores the value. No dirty bit is raised, no rebind is requested, and
        // executeBindings never reads mUser.
        this.mUser = User;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing here ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under one lock means that bits raised while the views are being
        // updated survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.mivara.client.ui.activity.BindWxAndWbActivity handler = mHandler;
        OnClickListenerImpl1 handlerBindWxAndroidViewViewOnClickListener = null;
        OnClickListenerImpl handlerBindWbAndroidViewViewOnClickListener = null;

        // Example: setHandler leaves 0x1, and 0x1 & 0x5 = 0x1, so both listeners are built. After
        // invalidateAll the flags are 0x4, and 0x4 & 0x5 is also non-zero, so this block runs then
        // too.
        if ((dirtyFlags & 0x5L) != 0) {
            // read handler::bindWb, reusing the cached listener
            handlerBindWbAndroidViewViewOnClickListener = handler == null ? null : ((mHandlerBindWbAndroidViewViewOnClickListener == null) ? (mHandlerBindWbAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlerBindWbAndroidViewViewOnClickListener).setValue(handler);
            // read handler::bindWx, reusing the cached listener
            handlerBindWxAndroidViewViewOnClickListener = handler == null ? null : ((mHandlerBindWxAndroidViewViewOnClickListener == null) ? (mHandlerBindWxAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlerBindWxAndroidViewViewOnClickListener).setValue(handler);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null handler both listeners are null here, which removes any click handling
            // set by an earlier pass.
            this.rlWb.setOnClickListener(handlerBindWbAndroidViewViewOnClickListener);
            this.rlWx.setOnClickListener(handlerBindWxAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.mivara.client.ui.activity.BindWxAndWbActivity value;
        public OnClickListenerImpl setValue(com.mivara.client.ui.activity.BindWxAndWbActivity value) {
            this.value = value;
            // Returning null for a null target lets the caller hand the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, since setValue returns null
            // instead of this for a null target.
            this.value.bindWb(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.mivara.client.ui.activity.BindWxAndWbActivity value;
        public OnClickListenerImpl1 setValue(com.mivara.client.ui.activity.BindWxAndWbActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Same forwarding as the bindWb listener but calls bindWx. Being a separate class
            // gives each row its own cached instance.
            this.value.bindWx(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): user
        flag 2 (0x4L): null
    flag mapping end*/
}
