package com.mivara.client.base;

import android.os.Bundle;

/**
 * The host's lifecycle as a presenter follows it; the host calls these from its own callbacks.
 */
public interface LifecycleCallback {

    void onCreate2(Bundle savedInstanceState);

    void onStart();

    void onRestart2();

    void onResume2();

    void onPause();

    void onStop();

    void onDestroy();
}
