/*
 * Builds a small reply-action popup with five entries (just-look, post, report, warning, delete)
 * and shows it as a drop-down under the view passed to the constructor. The content view is
 * inflated once in the constructor, and every entry's click goes to this object's onClick. The
 * PopupWindow around it is created on the first show and reused after that. A click only closes
 * the popup once a listener has been set through setOnReplyItemClickListenler; without one, the
 * click returns early and the popup stays open.
 */
package com.mivara.client.ui.popwindow;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.mivara.client.R;
import com.mivara.client.contract.web.PopReplyItemClickListener;
import com.mivara.client.utils.DensityUtils;

public class PopDetailReplyPopWindow implements View.OnClickListener
{

    private              PopReplyItemClickListener mListener;
    /**
     * These constants are the entries' view ids, so the switch in onClick can match view.getId()
     * against them directly.
     */
    private static final int                  TYPE_EDIT    = R.id.tv_post;
    private static final int                  TYPE_DELETE  = R.id.tv_delete;
    private static final int                  TYPE_REPORT  = R.id.tv_report;
    private static final int                  TYPE_WARNING = R.id.tv_warning;
    private static final int                  TYPE_JUST    = R.id.tv_just_look;
    private Context         mContext;
    private PopupWindow     mPopupWindow;
    private View                      mView;
    private final LayoutInflater inflater;
    private View                 popView;

    public PopDetailReplyPopWindow(Context context, View clickView)
    {
        mContext = context;
        mView = clickView;
        inflater = LayoutInflater.from(context);
        // init must run after inflater is assigned, because it inflates popView from it; show
        // passes popView to the PopupWindow, so it must not be null.
        init();
    }

    public void setOnReplyItemClickListenler(PopReplyItemClickListener listenler)
    {
        mListener = listenler;
    }

    /**
     * init is public; calling it again re-inflates popView, but a PopupWindow already built in
     * show keeps the earlier view.
     */
    public void init()
    {
        popView = inflater.inflate(R.layout.popwindow_user_reply, null, false);
        popView.findViewById(R.id.tv_just_look).setOnClickListener(this);
        popView.findViewById(R.id.tv_post).setOnClickListener(this);
        popView.findViewById(R.id.tv_report).setOnClickListener(this);
        popView.findViewById(R.id.tv_warning).setOnClickListener(this);
        popView.findViewById(R.id.tv_delete).setOnClickListener(this);
    }

    public void show()
    {
        if (mPopupWindow == null)
        {
            // The size is fixed at 221 by 62 dp, converted to pixels; the last argument makes the
            // window focusable.
            mPopupWindow = new PopupWindow(popView, DensityUtils.dip2px(mContext, 221), DensityUtils.dip2px(mContext, 62), true);
            mPopupWindow.setOutsideTouchable(true);
            mPopupWindow.setFocusable(true);
            // On older platform versions, touching outside only dismisses a popup that has a
            // background drawable, so an empty one is set here.
            mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        }
        // The 22 here is a raw pixel offset below the anchor, not dp, unlike the size above.
        mPopupWindow.showAsDropDown(mView, 0, 22);
    }

    public void dismiss()
    {
        // The guard makes dismiss do nothing before the first show or while the popup is already
        // hidden.
        if (mPopupWindow != null && mPopupWindow.isShowing())
        {
            mPopupWindow.dismiss();
        }
    }

    @Override
    public void onClick(View view)
    {
        // Returning here also skips the dismiss at the end, so with no listener a tap leaves the
        // popup open.
        if (mListener == null)
        {
            return;
        }
        switch (view.getId())
        {
            case TYPE_JUST:
                //只看楼主
                break;
            case TYPE_REPORT:
                //举报
                break;
            case TYPE_WARNING:
                //警告
                break;
            case TYPE_EDIT:
                //编辑
                break;
            case TYPE_DELETE:
                //删除
                break;
        }
        // Every tap that gets past the listener check closes the popup, whichever entry was hit.
        dismiss();
    }
}
