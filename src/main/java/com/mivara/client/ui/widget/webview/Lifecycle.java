/*
 * Declares the resume, pause and destroy calls a host forwards to a component.
 */
package com.mivara.client.ui.widget.webview;

public interface Lifecycle {
    void onResume();

    void onDestroy();

    void onPause();
}
