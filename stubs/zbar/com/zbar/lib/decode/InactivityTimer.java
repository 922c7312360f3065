// Stand-in for the ZBar scanner's (com.zbar.lib) decode.InactivityTimer: closes the scan activity after five
// minutes without a scan.
package com.zbar.lib.decode;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class InactivityTimer {
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finish;

    public InactivityTimer(final Activity activity) {
        finish = activity::finish;
        onActivity();
    }

    /** Something happened: the five minutes start again. */
    public void onActivity() {
        handler.removeCallbacks(finish);
        handler.postDelayed(finish, INACTIVITY_DELAY_MS);
    }

    public void shutdown() {
        handler.removeCallbacks(finish);
    }
}
