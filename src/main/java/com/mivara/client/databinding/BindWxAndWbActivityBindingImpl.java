/*
 * Wires two clickable RelativeLayouts to methods on a BindWxAndWbActivity. The public constructor
 * asks mapBindings to collect nine views, passes them by array index to the superclass, and calls
 * invalidateAll, so the first binding pass always runs. setActivity stores the activity, sets bit
 * 1 of dirtyFlags and requests a rebind. executeBindings later takes and clears dirtyFlags under
 * the same lock. If bit 1 or bit 4 is set, it points relativeLayout1 at the activity's bindWb and
 * relativeLayout2 at its bindWx, using two listener objects that are cached in fields and reused
 * across passes.
 */
package com.mivara.client.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.mivara.client.model.HeadeTitle;
import com.mivara.client.ui.activity.BindWxAndWbActivity;
import com.mivara.client.ui.widget.BrandTextView;

public class BindWxAndWbActivityBindingImpl extends BindWxAndWbBinding2 {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewsWithIds;

    static {
        // Maps layout ids to slots in the array that mapBindings fills. The super call casts by
        // these same indices, so each index must agree with its cast; for example, tv_wb at 3
        // becomes a BrandTextView. Slots 0 to 2 do not appear in this table.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(com.mivara.client.R.id.tv_wb, 3);
        viewsWithIds.put(com.mivara.client.R.id.wb_img, 4);
        viewsWithIds.put(com.mivara.client.R.id.wb, 5);
        viewsWithIds.put(com.mivara.client.R.id.tv_wx, 6);
        viewsWithIds.put(com.mivara.client.R.id.wx_img, 7);
        viewsWithIds.put(com.mivara.client.R.id.wx, 8);
    }

    // bit 1: activity changed, bit 4: everything invalidated
    private long dirtyFlags = -1L;
    /**
     * Created lazily on the first binding pass with a non-null activity, then kept; later passes
     * only change its target activity.
     */
    private WbClickListener wbListener;

    @NonNull
    private final LinearLayout rootLayout;
    private WxClickListener wxListener;

    public BindWxAndWbActivityBindingImpl(@Nullable DataBindingComponent component,
            @NonNull View view) {
        // 9 is the length of the array mapBindings returns: the root at index 0 plus eight child
        // views at indices 1 to 8.
        this(component, view, mapBindings(component, view, 9,
                includedLayouts, viewsWithIds));
    }

    private BindWxAndWbActivityBindingImpl(DataBindingComponent component, View view,
            Object[] objs) {
        // A localFieldCount of 0 means no observable fields are tracked, which matches
        // onFieldChange returning false for every call.
        super(component, view, 0,
                (RelativeLayout) objs[1], (RelativeLayout) objs[2]
                , (BrandTextView) objs[3], (BrandTextView) objs[6]
                , (BrandTextView) objs[5], (ImageView) objs[4]
                , (BrandTextView) objs[8], (ImageView) objs[7]);
        rootLayout = (LinearLayout) objs[0];
        rootLayout.setTag(null);
        relativeLayout1.setTag(null);
        relativeLayout2.setTag(null);
        setRootTag(view);
        // Sets dirtyFlags to 4 and schedules a pass, so the listeners are set even if setActivity
        // is never called; with no activity, both layouts receive null listeners.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId
            , Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean flag = true;
        // The ids 9 and 45 select which setter runs. Any other id returns false, telling the
        // caller that this layout has no such variable.
        if (9 == variableId) {
            // activity variable
            setActivity((BindWxAndWbActivity) variable);
        } else if (45 == variableId) {
            // headeTitle variable
            setHeadeTitle((HeadeTitle) variable);
        } else {
            flag = false;
        }
        return flag;
    }

    @Override
    public void setActivity(@Nullable BindWxAndWbActivity activity) {
        this.activity = activity;
        // Locked because executeBindings reads and clears dirtyFlags under the same monitor;
        // without it, this bit could be set between that read and that clear and then be lost.
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        // Announces the change of property 9 to observers of this binding before the rebind is
        // scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setHeadeTitle(@Nullable HeadeTitle headeTitle) {
        this.headeTitle = headeTitle;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 4 alone already passes the 5L test in
            // executeBindings, so any earlier bit 1 is covered.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirty;
        synchronized (this) {
            // Copying the flags and resetting them in one locked step means a setter call made
            // during this pass raises a new flag and schedules a further pass.
            dirty = dirtyFlags;
            dirtyFlags = 0L;
        }
        BindWxAndWbActivity titleActivity = this.activity;
        WxClickListener wxListener = null;
        WbClickListener wbListener = null;
        // 5L is bit 1 plus bit 4. For example, after setActivity dirty is 1, and 1 & 5 = 1, so the
        // listeners are rebuilt; a dirty value with neither bit leaves the click handlers
        // unchanged.
        if ((dirty & 5L) != 0L) {
            // With a null activity both locals stay null, so the block below removes any click
            // listener left from an earlier activity.
            if (titleActivity != null) {
                // read activity.bindWb(view)
                {
                    WbClickListener value = this.wbListener;
                    if (value == null) {
                        value = new WbClickListener();
                        this.wbListener = value;
                    }
                    // setActivity returns this same instance when the activity is non-null, so the
                    // cached object is installed again and only its target changes.
                    wbListener = value.setActivity(titleActivity);
                }
                // read activity::bindWx
                {
                    WxClickListener value_1 = this.wxListener;
                    if (value_1 == null) {
                        value_1 = new WxClickListener();
                        this.wxListener = value_1;
                    }
                    wxListener = value_1.setActivity(titleActivity);
                }
            }
        }
        // Tests the same mask again so that the views change only in the passes where the listener
        // locals were computed.
        if ((dirty & 5L) != 0L) {
            this.relativeLayout1.setOnClickListener(wbListener);
            this.relativeLayout2.setOnClickListener(wxListener);
        }
    }

    /**
     * onClick calls bindWb on the stored activity. The listener is only installed while that
     * activity is non-null, because setActivity returns null otherwise.
     */
    public static class WbClickListener implements View.OnClickListener {
        private BindWxAndWbActivity activity;

        public WbClickListener setActivity(BindWxAndWbActivity activity) {
            this.activity = activity;
            return (activity == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.activity.bindWb(view);
        }
    }

    /**
     * Same pattern as WbClickListener, but onClick forwards to bindWx. It is attached to
     * relativeLayout2 in executeBindings.
     */
    public static class WxClickListener implements View.OnClickListener {
        private BindWxAndWbActivity activity;

        public WxClickListener setActivity(BindWxAndWbActivity activity) {
            this.activity = activity;
            return (activity == null) ? null : this;
        }

        @Override
        public void onClick(View view) {
            this.activity.bindWx(view);
        }
    }

}
