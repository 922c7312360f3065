// Stand-in for the UnionPay TSM service's com.unionpay.tsmservice.mi.ITsmActivityCallback: the binder callback by which
// the TSM service asks the app to start one of its screens (implemented by the project's ActivityLauncher).
package com.unionpay.tsmservice.mi;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface ITsmActivityCallback extends IInterface {
    void startActivity(String packageName, String activityName, int requestCode, Bundle extras) throws RemoteException;

    abstract class Stub extends Binder implements ITsmActivityCallback {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
