// Stand-in for the Alipay SDK com.alipay.sdk.app.PayTask. Payment is a vendor service that is not rebuilt: no payment
// is ever made, so pay() answers at once, unpaid, in the SDK's result string form
// resultStatus={...};memo={...};result={...} with status 6001 (the user left the payment).
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {
    public static final String STATUS_CANCELLED = "6001";

    public PayTask(Activity activity) {
    }

    public String pay(String orderInfo, boolean showLoading) {
        return "resultStatus={" + STATUS_CANCELLED + "};memo={支付未完成};result={}";
    }
}
