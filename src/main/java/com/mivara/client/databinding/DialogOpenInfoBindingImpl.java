/*
 * Ties the open-info dialog layout to a BaseDialog handler so that its two buttons forward clicks
 * to that handler. Setting the handler or invalidating marks bits in mDirtyFlags and requests a
 * rebind. executeBindings then reads and clears those bits under the object lock and attaches or
 * detaches the two click listeners. Each listener object is created once, kept in a field, and
 * reused by pointing it at the current handler.
 */
package com.mivara.client.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mivara.client.R;
import com.mivara.client.ui.dialog.BaseDialog;
import com.mivara.client.ui.widget.BrandTextView;

public class DialogOpenInfoBindingImpl extends DialogOpenInfoBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the title view is looked up by id, into slot 3. Slots 1 and 2 are filled by
        // mapBindings from the layout's binding tags.
        sViewsWithIds.put(R.id.title, 3);
    }
    // views
    private final LinearLayout mboundView0;
    // listeners
    private OnClickListenerImpl mHandlerCancleDialogAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlerEnterAndroidViewViewOnClickListener;

    public DialogOpenInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 4 slots: 0 for the root LinearLayout, 1 for ok, 2 for cancle and 3 for
        // title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogOpenInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (BrandTextView) bindings[3]
            );
        // These views were found through binding tags, and the tags are cleared here once each
        // view is held in a field.
        this.cancle.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ok.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings attaches listeners, or clears them
        // if no handler has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind. Assigning rather than OR-ing is harmless, because
                // executeBindings tests 0x3, which covers both bits.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setHandler((BaseDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandler(BaseDialog Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 marks the handler as changed. The rebind request that follows makes the
            // click listeners track the new handler.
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
            // The flags are copied and reset in one locked step. A setHandler that runs during the
            // bind then sets its bit again and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseDialog handler = mHandler;
        OnClickListenerImpl handlerCancleDialogAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlerEnterAndroidViewViewOnClickListener = null;

        // For example, dirtyFlags 0x1 or 0x2 gives (flags & 0x3) != 0. With a null handler, both
        // listener locals stay null, so the buttons' listeners are cleared.
        if ((dirtyFlags & 0x3L) != 0) {
                if (handler != null) {
                    handlerCancleDialogAndroidViewViewOnClickListener = mHandlerCancleDialogAndroidViewViewOnClickListener;
                    if (handlerCancleDialogAndroidViewViewOnClickListener == null) {
                        handlerCancleDialogAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        mHandlerCancleDialogAndroidViewViewOnClickListener = handlerCancleDialogAndroidViewViewOnClickListener;
                    }
                    // setValue returns null for a null handler, but that case is already excluded
                    // by the surrounding check.
                    handlerCancleDialogAndroidViewViewOnClickListener = handlerCancleDialogAndroidViewViewOnClickListener.setValue(handler);
                }
                if (handler != null) {
                    handlerEnterAndroidViewViewOnClickListener = mHandlerEnterAndroidViewViewOnClickListener;
                    if (handlerEnterAndroidViewViewOnClickListener == null) {
                        handlerEnterAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                        mHandlerEnterAndroidViewViewOnClickListener = handlerEnterAndroidViewViewOnClickListener;
                    }
                    handlerEnterAndroidViewViewOnClickListener = handlerEnterAndroidViewViewOnClickListener.setValue(handler);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.cancle.setOnClickListener(handlerCancleDialogAndroidViewViewOnClickListener);
            this.ok.setOnClickListener(handlerEnterAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private BaseDialog value;
        public OnClickListenerImpl setValue(BaseDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Dereferences value without a check. Listeners are attached only when setValue
            // returned this, so value was non-null at bind time.
            this.value.cancleDialog(arg0); 
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private BaseDialog value;
        public OnClickListenerImpl1 setValue(BaseDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.value.enter(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
