/*
 * When QQ authorization completes while AppConstants.IS_UPLOADING is set, clears that flag and
 * posts an event on the default EventBus; cancel and error results are only logged.
 */
package com.mivara.client.utils;

import com.mivara.client.ui.widget.AppConstants;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.greenrobot.eventbus.EventBus;

/** 
 *@ClassName QqAuthListener
 *@Description  qq授权回调接口
 */
public class QqAuthListener implements IUiListener {

	@Override
	public void onCancel() {
		LogUtils.i("main", "cancle");
	}

	@Override
	public void onComplete(Object response) {
		LogUtils.i("main", "success");
        if(AppConstants.IS_UPLOADING){
        	// Cleared before posting, so one completion posts at most one event until something
        	// sets the flag again.
        	AppConstants.IS_UPLOADING = false;
        	EventBus.getDefault().post(new String("3"));
        }
	}

	@Override
	public void onError(UiError error) {
		LogUtils.i("main", "error");
	}

}
