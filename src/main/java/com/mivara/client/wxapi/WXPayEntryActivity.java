/*
 * Receives WeChat Pay results. The SDK's handleIntent passes the intent to onResp, which acts only
 * on pay answers. On success it shows a toast and, if an order id is stored, opens the success
 * page with that id as goodsId. A user cancel and every other error code each show their own
 * toast. Both onCreate and onNewIntent finish the activity right after the dispatch.
 */
package com.mivara.client.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.mivara.client.DeyiApplication;
import com.mivara.client.ui.activity.SuccessfulPurchaseActivity;
import com.mivara.client.utils.PrefUtils;
import com.mivara.client.utils.ToastUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * The WeChat Pay callback screen. A paid order (the one PaymentActivity saved with
 * PrefUtils.setOrderId) opens the purchase-success page; a cancel or failure is toasted. It shows
 * nothing and closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest intent from now on.
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        // When the SDK object isn't set up, nothing is dispatched, but the activity still closes.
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
        // Answers of any other type are ignored.
        if (resp.getType() != ConstantsAPI.COMMAND_PAY_BY_WX) {
            return;
        }
        if (resp.errCode == BaseResp.ErrCode.ERR_OK) {
            ToastUtils.show("支付成功");
            String orderId = PrefUtils.getOrderId(this);
            // With no stored order id, a successful payment shows only the toast.
            if (!TextUtils.isEmpty(orderId)) {
                Intent success = new Intent(this, SuccessfulPurchaseActivity.class);
                // The order id is passed under the "goodsId" extra.
                success.putExtra("goodsId", orderId);
                startActivity(success);
            }
        } else if (resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
            ToastUtils.show("支付取消");
        } else {
            ToastUtils.show("支付失败");
        }
    }
}
