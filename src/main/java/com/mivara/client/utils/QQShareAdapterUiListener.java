/*
 * Receives the callbacks of a Tencent IUiListener flow and logs each outcome. On completion it
 * posts an event only when the shared Constant.isShareSuccess flag is set.
 */
package com.mivara.client.utils;

import com.mivara.client.ui.widget.Constant;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;

public class QQShareAdapterUiListener implements IUiListener{
    @Override
    public void onComplete(Object o) {
        LogUtils.i("main", "success");
        if (Constant.isShareSuccess) {
            // The flag is cleared before posting, so repeated completions post just once until
            // something sets the flag again.
            Constant.isShareSuccess = false;
            EventBus.getDefault().post(new String("3"));
        }
    }

    @Override
    public void onError(UiError uiError) {
        LogUtils.i("main",uiError.errorMessage + "==" + uiError.errorCode + "==" +uiError.errorDetail);
    }

    @Override
    public void onCancel() {
        LogUtils.i("main", "cancle");
    }

    @Override
    public void onWarning(int i) {

    }
}
