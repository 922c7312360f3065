/*
 * Adapts a single WebView to the Lifecycle interface, forwarding resume and pause and handing the
 * view to a shared destroy helper.
 */
package com.mivara.client.ui.widget.webview;

import android.os.Build;
import android.webkit.WebView;

import com.mivara.client.utils.DeyiUtils;

public class WebViewLifecycle implements Lifecycle {

    private WebView webView;

    public WebViewLifecycle(WebView webView) {
        this.webView = webView;
    }

    @Override
    public void onResume() {
        // Does nothing for a null view or below Honeycomb; the same guard applies to onPause.
        if (webView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.onResume();
        }
    }

    @Override
    public void onPause() {
        if (webView != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webView.onPause();
        }
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // resumeTimers restarts JavaScript timers for every WebView in the process, not just
            // this one; destroyWebView is then called even when the view is null.
            webView.resumeTimers();
        }
        DeyiUtils.destroyWebView(webView);
    }
}
