/*
 * Binds a scroll-view layout that holds an included layout with its own binding, titleBar.
 * loginType and clickListener are stored here and pushed into titleBar during executeBindings,
 * which then runs titleBar's own bindings. A lock-guarded mask tracks changes: 0x2 for loginType,
 * 0x4 for clickListener, 0x10 from invalidateAll, and 0x1 when the included binding reports a
 * change. invalidateAll, hasPendingBindings and setLifecycleOwner also act on titleBar, so the two
 * bindings refresh, report and observe together. loginFragment is only stored and never causes a
 * rebind.
 */
package com.mivara.client.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.ui.fragment.LoginsPasswordFragment;
import com.mivara.client.ui.widget.BrandTextView;

public class ProfileBinding extends FragmentLoginsPhoneBindBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Five slots in all. The LinearLayout in slot 1 holds the include, whose binding goes into
        // slot 2 and comes from R.layout.include_logins_passwrod; slots 3 and 4 are the avatar and
        // name views, located by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1
                , new String[]{"include_logins_passwrod"}
                , new int[]{2}
                , new int[]{R.layout.include_logins_passwrod});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.tv_name, 4);
    }

    // views
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final LinearLayout mboundView1;

    public ProfileBinding(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ProfileBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves observable field index 0, which onFieldChange routes to
        // onIncludeChanged.
        super(bindingComponent, root, 1
                , (IncludeLoginsPasswordBinding) bindings[2]
                , (ImageView) bindings[3]
                , (BrandTextView) bindings[4]
        );
        setContainedBinding(this.titleBar);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        // Invalidating titleBar as well means a full refresh also reruns the included layout's own
        // expressions, not just the two values pushed into it.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, even when this binding's
        // own mask is zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (47 == variableId) {
            // The Integer cast is unboxed for setLoginType, so a null variable throws
            // NullPointerException.
            setLoginType((Integer) variable);
        } else if (36 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else if (27 == variableId) {
            setLoginFragment((LoginsPasswordFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLoginFragment(@Nullable LoginsPasswordFragment LoginFragment) {
        // The fragment is stored without a dirty bit or a notification, so setting it alone
        // schedules no rebind.
        this.loginFragment = LoginFragment;
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    public void setLoginType(int LoginType) {
        this.loginType = LoginType;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int loginTypeJavaLangObjectNull = 0;
        android.view.View.OnClickListener clickListenerJavaLangObjectNull = null;

        loginTypeJavaLangObjectNull = loginType;
        clickListenerJavaLangObjectNull = clickListener;

        // 0x14 is 0x10 | 0x4, so the listener is pushed after invalidateAll or setClickListener.
        // For example, setLoginType alone leaves the mask at 0x2, and 0x2 & 0x14 = 0, so titleBar
        // keeps its current listener.
        if ((dirtyFlags & 0x14L) != 0) {

            titleBar.setClickListener(clickListenerJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            titleBar.setInputMode(loginTypeJavaLangObjectNull);
        }
        // Running titleBar's bindings here, after the new values have been pushed, applies them in
        // the same pass.
        executeBindingsOn(titleBar);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    private boolean onIncludeChanged(IncludeLoginsPasswordBinding IncludeJavaLangObjectNull, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    // Bit 0x1 is tested by neither check in executeBindings (0x1 & 0x14 and 0x1 &
                    // 0x12 are both 0), so it only keeps hasPendingBindings true until the next
                    // pass.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0: {
                return onIncludeChanged((IncludeLoginsPasswordBinding) object, fieldId);
            }
        }
        return false;
    }
}
