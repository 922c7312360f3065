/*
 * Shows a fixed-size dropdown below a given anchor view, built from an inflated layout with five
 * clickable entries. The layout is inflated in the constructor, and the window is created on the
 * first show and reused afterwards. A click on any entry does nothing while no listener is set;
 * with a listener it dismisses the window.
 */
package com.mivara.client.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.mivara.client.R;
import com.mivara.client.post.listener.ShareView;
import com.mivara.client.utils.DensityUtils;

/**
 * <p>描述：回复的下拉popupwindow</p>
 */
public class ReplyPopup implements View.OnClickListener{
  private Context context;

  private PopupWindow popupWindow;

  private View contentView;
  private View anchorView;
  private ShareView listener;
  private final LayoutInflater inflater;

  /**
   * The anchor is fixed for the popup's lifetime; every show places the window under the same
   * view.
   */
  public ReplyPopup(Context context, View anchorView) {
    this.context = context;
    this.anchorView = anchorView;
    this.inflater = LayoutInflater.from(context);
    initView();
  }

  public void dismiss() {
    if (popupWindow != null && popupWindow.isShowing()) {
      popupWindow.dismiss();
    }
  }

  public void initView() {
    contentView = inflater.inflate(R.layout.popwindow_user_reply, null, false);
    contentView.findViewById(R.id.tv_just_look).setOnClickListener(this);
    contentView.findViewById(R.id.tv_post).setOnClickListener(this);
    contentView.findViewById(R.id.tv_report).setOnClickListener(this);
    contentView.findViewById(R.id.tv_warning).setOnClickListener(this);
    contentView.findViewById(R.id.tv_delete).setOnClickListener(this);
  }

  public void setListener(ShareView listener) {
    this.listener = listener;
  }

  public void show() {
    if (popupWindow == null) {
      popupWindow = new PopupWindow(contentView,
              DensityUtils.dp2px(context,221f),DensityUtils.dp2px(context,62f), true);
      popupWindow.setOutsideTouchable(true);
      popupWindow.setFocusable(true);
      // A non-null background lets touches outside close the window, which setOutsideTouchable
      // asks for.
      popupWindow.setBackgroundDrawable(new BitmapDrawable());
    }
    // Shown 22 pixels below the anchor's bottom edge, aligned with its left edge.
    popupWindow.showAsDropDown(anchorView, 0, 22);
  }


  @Override
  public void onClick(View v) {
    // Without a listener a click leaves the popup open.
    if (listener == null) {
      return;
    }
    v.getId();
    dismiss();
  }
}
