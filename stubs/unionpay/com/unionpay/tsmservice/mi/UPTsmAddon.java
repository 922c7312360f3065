// Stand-in for the UnionPay TSM service add-on com.unionpay.tsmservice.mi.UPTsmAddon, the secure-element payment
// service of the device, which is not rebuilt: only the static hooks that the project's ActivityLauncher and
// UPTsmAddon$1 call. The service is never there, so its connect (0) and disconnect (1) messages change nothing.
package com.unionpay.tsmservice.mi;

import android.os.Bundle;
import android.os.RemoteException;

import java.util.HashMap;
import java.util.Map;

public class UPTsmAddon {
    private final Map<Integer, ITsmActivityCallback> callbacks = new HashMap<>();
    private int callbackKey;

    /** The add-on's activity callbacks, keyed by the number the add-on handed out with each one. */
    static Map<Integer, ITsmActivityCallback> getCallbackMap(UPTsmAddon addon, int unused) {
        return addon.callbacks;
    }

    static int getCallbackKey(UPTsmAddon addon) {
        return addon.callbackKey;
    }

    /** Hands the service's start request to the callback the app registered, if there is one. */
    static void invokeStartActivity(ITsmActivityCallback callback, String packageName, String activityName,
                                    int requestCode, Bundle extras) {
        if (callback == null) {
            return;
        }
        try {
            callback.startActivity(packageName, activityName, requestCode, extras);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    static void handleWhatZero() {
    }

    static void handleWhatOne() {
    }
}
