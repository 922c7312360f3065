// Stand-in for the UnionPay payment plug-in com.unionpay.UPPayAssistEx. Payment is a vendor service that is not
// rebuilt: the UnionPay plug-in is never there, so startPay() answers PLUGIN_NOT_FOUND and nothing is paid.
package com.unionpay;

import android.content.Context;

public class UPPayAssistEx {
    public static final int PLUGIN_VALID = 0;
    public static final int PLUGIN_NOT_FOUND = -1;

    public static int startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        return PLUGIN_NOT_FOUND;
    }
}
