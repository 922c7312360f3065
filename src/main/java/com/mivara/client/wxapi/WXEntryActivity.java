package com.mivara.client.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.mivara.client.DeyiApplication;
import com.mivara.client.manager.ThirdPartyLogin;
import com.mivara.client.ui.widget.Constant;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

/**
 * The WeChat SDK's callback screen. A login answer hands its auth code (empty when refused) to
 * ThirdPartyLogin.loginWithWeixin; a share answer that succeeded posts the same "3" event as the
 * QQ share listener, once per share started from the share dialog. It shows nothing and closes.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        if (DeyiApplication.wxApi != null) {
            DeyiApplication.wxApi.handleIntent(intent, this);
        }
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            String code = resp.errCode == BaseResp.ErrCode.ERR_OK ? ((SendAuth.Resp) resp).code : null;
            ThirdPartyLogin.loginWithWeixin(code);
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK && Constant.isShareSuccess) {
                Constant.isShareSuccess = false;
                EventBus.getDefault().post(new String("3"));
            }
        }
    }
}
