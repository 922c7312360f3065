/*
 * Binds the quick-login step layout to a QuickLoginStep and routes taps on two views to that
 * step's methods. The constructor maps eight views, passes seven to the parent and queues a first
 * bind. setQuickLoginStep stores the step and sets a dirty bit. executeBindings then reuses two
 * small listener objects, points them at the current step and installs them, or installs null when
 * there is no step. The listener objects are created lazily and kept in fields, so rebinding does
 * not allocate new ones.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.ui.fragment.QuickLoginStep;

public class QuickLoginBindingImpl extends FragmentQuickLoginStepBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // These ids take slots 3 to 7. Slots 0 to 2 hold the root ScrollView, titleText and
        // nextButton, which the constructor clears tags on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatarUrl, 3);
        sViewsWithIds.put(R.id.username, 4);
        sViewsWithIds.put(R.id.phone, 5);
        sViewsWithIds.put(R.id.code, 6);
        sViewsWithIds.put(R.id.notice, 7);
    }
    // views
    @NonNull
    private final android.widget.ScrollView rootScrollView;
    // listeners, reused across bindings
    private PrevStepClickListener mPrevStepClickListener;
    /**
     * Both listener fields start null and are created on the first bind that has a non-null step.
     */
    private NextStepClickListener mNextStepClickListener;

    public QuickLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private QuickLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.mivara.client.ui.widget.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.titleText.setTag(null);
        this.rootScrollView = (android.widget.ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.nextButton.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so that the first executeBindings passes the 0x3 test and installs the
        // listeners.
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
        // Variable id 9 is the only one this layout accepts. Any other id returns false and stores
        // nothing.
        if (9 == variableId) {
            setQuickLoginStep((com.mivara.client.ui.fragment.QuickLoginStep) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setQuickLoginStep(@Nullable com.mivara.client.ui.fragment.QuickLoginStep QuickLoginStep) {
        this.quickLoginStep = QuickLoginStep;
        synchronized(this) {
            // Bit 0x1 marks a changed step. With 0x1 & 0x3 = 0x1, the next pass rebuilds both
            // listeners.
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
        QuickLoginStep quickLoginStep = this.quickLoginStep;
        PrevStepClickListener prevStepClickListener = null;
        NextStepClickListener nextStepClickListener = null;

        // When the step is null, both locals stay null, and the block below clears the listeners
        // on titleText and nextButton.
        if ((dirtyFlags & 0x3L) != 0 && quickLoginStep != null) {
            if (mPrevStepClickListener == null) {
                mPrevStepClickListener = new PrevStepClickListener();
            }
            // setValue rebinds the same object to the new step and returns it, so a repeated bind
            // hands the views the same instance.
            prevStepClickListener = mPrevStepClickListener.setValue(quickLoginStep);
            if (mNextStepClickListener == null) {
                mNextStepClickListener = new NextStepClickListener();
            }
            nextStepClickListener = mNextStepClickListener.setValue(quickLoginStep);
        }
        // Runs on any dirty bit even when the step is null, which is what clears the listeners in
        // that case.
        if ((dirtyFlags & 0x3L) != 0) {
            // titleText gets the listener whose onClick calls onSendCodeClick on the step.
            this.titleText.setOnClickListener(prevStepClickListener);
            this.nextButton.setOnClickListener(nextStepClickListener);
        }
    }
    public static class PrevStepClickListener implements android.view.View.OnClickListener{
        private com.mivara.client.ui.fragment.QuickLoginStep value;
        public PrevStepClickListener setValue(com.mivara.client.ui.fragment.QuickLoginStep value) {
            this.value = value;
            // Returns null for a null step so that the view gets no listener rather than one that
            // would dereference null in onClick.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is the step set at the last bind; a bind with a null step leaves this object
            // detached from the view but holding that older step.
            this.value.onSendCodeClick(arg0); 
        }
    }
    public static class NextStepClickListener implements android.view.View.OnClickListener{
        private com.mivara.client.ui.fragment.QuickLoginStep value;
        public NextStepClickListener setValue(com.mivara.client.ui.fragment.QuickLoginStep value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped view to the step's onNextClick.
            this.value.onNextClick(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
