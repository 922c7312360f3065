/*
 * Shows a popup advert image in a centred dialog 258dp wide. showPopup stores the popup and its
 * source tag and loads the picture, but it does not show the dialog. A tap on the top area logs a
 * statistics event chosen by the popup's area and opens the popup's jump target. Any handled click
 * then dismisses the dialog, and the dismissal writes the popup's new state back through
 * PopupManager.
 */
package com.mivara.client.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;

import com.baidu.mobstat.StatService;
import com.mivara.client.R;
import com.mivara.client.manager.PopupManager;
import com.mivara.client.model.CheckModel;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.ImageLoader2;
import com.mivara.client.utils.IntentUtils;

public class AdvertisementDialog extends BaseDialog implements View.OnClickListener, DialogInterface.OnDismissListener {

    private ImageView adImage;

    private CheckModel.PopupBean popup;

    private String sourceTag;


    public AdvertisementDialog(@NonNull Context context) {
        super(context, R.style.Theme_Deyi_Dialog_FillWidth);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_advertisment;
    }

    @Override
    protected void initViews(View view) {
        view.findViewById(R.id.iv_close).setOnClickListener(this);
        view.findViewById(R.id.ll_top).setOnClickListener(this);
        adImage = (ImageView) view.findViewById(R.id.image);
        getWindow().setGravity(Gravity.CENTER);
        // 258dp in pixels. BaseDialog.onCreate applies it as the window width when the dialog is
        // first shown.
        int wdith = DensityUtils.dip2px(context, 258f);
        setFixedWidth(wdith);
        // Registering itself routes every dismissal, whether from a click or a cancel, through
        // onDismiss.
        this.setOnDismissListener(this);
    }

    public void showPopup(CheckModel.PopupBean popup, String sourceTag) {
        this.popup = popup;
        this.sourceTag = sourceTag;
        // popup must be non-null here. adImage was found in initViews, which the constructor
        // already ran.
        ImageLoader2.loadCornerImage(adImage, popup.pic, 2);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_top:
                if (popup != null) {
                    String area = popup.area;
                    if (!TextUtils.isEmpty(area)) {
                        // The checks run in order, so an exact "index" match wins over the
                        // substring test. For example, area "nav_home" with sourceTag "home" logs
                        // event "nav_home". An area that matches none of them still opens the URL,
                        // but no event is logged.
                        if("index".equals(area)){
                            StatService.onEvent(context,"114","pass");
                        } else if(area.contains("nav_")){
                            StatService.onEvent(context,"nav_"+ sourceTag,"pass");
                        } else if("yitao".equals(area)){
                            StatService.onEvent(context,"144","pass");
                        } else if("fun".equals(area)){
                            StatService.onEvent(context,"115","pass");
                        }
                    }
                    IntentUtils.openUrl(context, popup.jumpto.getAttr());
                }
                break;
        }
        // Reached for both the close button and the top area, so either tap closes the dialog.
        this.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        if (popup != null) {
            // Stamps the current time, clears isFirstAdd and passes the updated popup to
            // PopupManager.updatePopup.
            popup.time = System.currentTimeMillis();
            popup.isFirstAdd = 0;
            PopupManager.getInstance().updatePopup(popup);
        }
    }
}
