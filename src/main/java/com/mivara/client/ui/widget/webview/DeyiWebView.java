/*
 * A WebView subclass that sets up scripting, caching and a combined user agent, then routes page
 * events to two optional listeners. Clicked links go through ViewClient, which sends app-scheme,
 * system and web links to listener calls, intents or in-place loads. ChromeClient attaches
 * full-screen custom views to the host window and removes them again. The first draw, the scroll
 * position and main-frame load errors are reported to the page and scroll listeners set through
 * the two setters. Back handling steps through history before it finishes the host activity.
 */
package com.mivara.client.ui.widget.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.mivara.client.R;
import com.mivara.client.post.listener.LayoutListener;
import com.mivara.client.post.listener.ShareMvpView;
import com.mivara.client.ui.activity.WebBrowserActivity;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.IntentUtils;
import com.mivara.client.utils.LogUtils;
import com.mivara.client.utils.NetworkUtils;

public class DeyiWebView extends WebView {
    /**
     * Set by initWebView; also used to start intents and, when it is an Activity, as the fallback
     * host for full-screen views.
     */
    private Context hostContext;
    /**
     * Only the constructors taking an Activity set it; when it is null, handleBack only stops
     * loading and onShowCustomView uses hostContext instead.
     */
    private Activity activity;
    /**
     * Only the three-argument constructor sets it, and initWebView loads it at once with the app's
     * request headers.
     */
    private String initialUrl;

    private ChromeClient chromeClient;
    /**
     * Full-screen state shared by ChromeClient: both fields are set in onShowCustomView and
     * customView is cleared in onHideCustomView, so a non-null customView means a custom view is
     * showing.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    private View customView;
    private ShareMvpView pageListener;
    private LayoutListener scrollListener;
    /**
     * Exposed to page scripts under the name deyi; only the constructor taking it sets it, before
     * initWebView registers it.
     */
    private Object jsBridge;
    private boolean pageLoading = false;
    /**
     * Latched to true by onDraw after the first draw that either finds content or finds a page
     * listener set.
     */
    private boolean contentReady = false;

    public DeyiWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initWebView(context);
    }

    public DeyiWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initWebView(context);
    }

    /**
     * Constructors assign their fields after super and before initWebView, because initWebView
     * reads initialUrl and jsBridge.
     */
    public DeyiWebView(Context context, Activity act) {
        super(context);
        activity = act;
        initWebView(context);
    }

    public DeyiWebView(Context context, Object jsBridge) {
        super(context);
        this.jsBridge = jsBridge;
        initWebView(context);
    }

    public DeyiWebView(Context context, Activity act, String url) {
        super(context);
        activity = act;
        initialUrl = url;
        initWebView(context);
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView(Context ctx) {
        hostContext = ctx;
        chromeClient = new ChromeClient();
        setWebChromeClient(chromeClient);
        setWebViewClient(new ViewClient());

        WebSettings wSet = this.getSettings();
        wSet.setJavaScriptEnabled(true);
        wSet.setDomStorageEnabled(true);
        wSet.setSavePassword(false);
        wSet.setDefaultTextEncodingName("utf-8");
        wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        // Network images stay blocked until ViewClient.onPageFinished lifts the block, so page
        // text can render before images are fetched.
        wSet.setBlockNetworkImage(true);
        wSet.setAppCacheEnabled(true);

        String userAgent = AppUtils.buildUserAgent(ctx);
        String defaultAgent = wSet.getUserAgentString();
        // The app's agent comes first, joined to the platform default by a semicolon.
        String customUserAgent = userAgent + ";" + defaultAgent;
        wSet.setUserAgentString(customUserAgent);

        addJavascriptInterface(jsBridge, "deyi");
        // The cache mode is switched to LOAD_DEFAULT only on Wi-Fi; on other networks it keeps its
        // existing value.
        if (NetworkUtils.isWifi(ctx)) {
            wSet.setCacheMode(WebSettings.LOAD_DEFAULT);
        }

        wSet.setAllowFileAccess(false);
        // Only the three-argument constructor fills initialUrl, so views built by the others stay
        // empty until the caller loads a URL.
        if (!TextUtils.isEmpty(initialUrl)) {
            loadUrl(initialUrl, AppUtils.buildRequestHeaders());
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            wSet.setAllowUniversalAccessFromFileURLs(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            wSet.setAllowFileAccessFromFileURLs(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wSet.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * Steps back in history when it can; otherwise it stops loading and finishes the host activity
     * with a slide-right transition, or only stops loading when no activity was given.
     */
    public void handleBack() {
        if (canGoBack()) {
            goBack();
        } else {
            stopLoading();
            if (activity != null) {
                activity.finish();
                // Called after finish so these animations replace the default exit transition.
                activity.overridePendingTransition(
                        R.anim.slide_right_in, R.anim.slide_right_out);
            }
        }
    }

    /**
     * Leaves full-screen mode before stopping the load; onHideCustomView returns at once when no
     * custom view is showing.
     */
    public void hideCustomViewAndStop() {
        if (chromeClient != null) {
            chromeClient.onHideCustomView();
        }

        stopLoading();
    }

    /**
     * Removes these three interface names; the deyi bridge added in initWebView stays registered.
     */
    public void removeJsInterfaces() {
        removeJavascriptInterface("searchBoxJavaBridge_");
        removeJavascriptInterface("accessibility");
        removeJavascriptInterface("accessibilityTraversal");
    }

    /**
     * 首次绘制时通知监听者
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs on each draw until the flag latches: content height above zero sets it, and a set
        // page listener gets markReloadDue once and sets it whatever the height. A listener
        // attached after content has already drawn is never called.
        if (!contentReady) {
            contentReady = (getContentHeight() > 0);
            if (pageListener != null) {
                pageListener.markReloadDue();
                contentReady = true;
                LogUtils.d("tag", "方法执行了");
            }
        }
    }

    /**
     * 按手机键做的监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed only when there is history to return to; otherwise the key goes to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) {
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 滚动到底部、顶部或中间时分别通知监听者
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The bottom test compares content height scaled to pixels with the visible bottom edge,
        // within one pixel. E.g. content 1000 at scale 2.0 gives 2000; view height 800 plus
        // scrollY 1200 also gives 2000, so onPositionChanged fires. This test runs first, so a
        // page that exactly fits the view at scrollY 0 counts as the bottom.
        if (Math.abs(getContentHeight() * getScale() - (getHeight() + getScrollY())) < 1) {
            if (scrollListener != null) {
                scrollListener.onPositionChanged(l, t, oldl, oldt);
            }
        } else if (getScrollY() == 0) {
            if (scrollListener != null) {
                scrollListener.onSizeChanged(l, t, oldl, oldt);
            }
        } else {
            if (scrollListener != null) {
                scrollListener.onBoundsChanged(l, t, oldl, oldt);
            }
        }
    }

    public void setPageListener(ShareMvpView listener) {
        pageListener = listener;
    }

    public void setOnScrollChangeListener(LayoutListener listener) {
        scrollListener = listener;
    }


    /**
     * Routes clicked links and reports main-frame load errors, on top of the request hook and TLS
     * setup of SslWebViewClient.
     */
    class ViewClient extends SslWebViewClient {

        /**
         * Called when navigating to a new page.
         *
         * @param wView     The WebView that is initiating the callback
         * @param cbDaUrl A String representing the URL that the WebView is about to load
         * @return always true; the load is handled here.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView wView, String cbDaUrl) {
            // This check must come before the broader deyiapp prefix below, or open links would go
            // to IntentUtils instead of the page listener.
            if (cbDaUrl.indexOf("deyiapp://open") == 0) {
                if (pageListener != null) {
                    pageListener.onLinkClick(cbDaUrl);
                }
            } else if (cbDaUrl.startsWith("deyiapp")) {
                IntentUtils.openUrl(hostContext, cbDaUrl);
            } else if (cbDaUrl.startsWith("mailto:") || cbDaUrl.startsWith("geo:") || cbDaUrl.startsWith("tel:")) {
                // On M and above these schemes go to the page listener, and nothing happens when
                // none is set; below M an ACTION_VIEW intent is started directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (pageListener != null) {
                        pageListener.openSystemLink(cbDaUrl);
                    }
                } else {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(cbDaUrl));
                    hostContext.startActivity(intent);
                }
            } else if (cbDaUrl.indexOf("http") == 0 || cbDaUrl.indexOf("https") == 0) {
                // Thread view pages under either scheme load in this view; every other web link
                // opens in WebBrowserActivity with the address in the url extra.
                if(cbDaUrl.startsWith("https://api.example/forum/thread/view")||cbDaUrl.startsWith("http://api.example/forum/thread/view")){
                    wView.loadUrl(cbDaUrl);
                }else{
                    Intent intent = new Intent(hostContext, WebBrowserActivity.class);
                    intent.putExtra("url",cbDaUrl);
                    hostContext.startActivity(intent);
                }

            }
            // Returning true for every link, including unmatched schemes, keeps the WebView from
            // navigating on its own; only the explicit loadUrl above changes its page.
            return true;
        }

        /**
         * Notify the host application that a page has finished loading.
         *
         * @param wView the WebView that is initiating the callback.
         * @param url   the URL of the page.
         */
        @Override
        public void onPageFinished(WebView wView, String url) {
            super.onPageFinished(wView, url);
            if (pageLoading) {
                pageLoading = false;
            }
            WebSettings wSet = wView.getSettings();
            // Lifts the image block set in initWebView once the page has loaded.
            wSet.setBlockNetworkImage(false);
        }

        @TargetApi(Build.VERSION_CODES.M)
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Only main-frame failures show the error dialog and hide the view; failing
            // subresources change nothing.
            if (request.isForMainFrame() && pageListener != null) {
                // 在这里显示自定义错误页
                pageListener.showPageErrorDialog(error.getDescription().toString());
                setVisibility(INVISIBLE);
            }
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // On M and above the super call in the request-based overload forwards main-frame
            // errors here, so this return keeps the dialog from showing twice.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                return;
            }
            if (pageListener != null) {
                pageListener.showPageErrorDialog(description);
                setVisibility(INVISIBLE);
            }
        }

        @Override
        public void onScaleChanged(WebView view, float oldScale, float newScale) {
            super.onScaleChanged(view, oldScale, newScale);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so the page never proceeds past it.
            handler.cancel();
        }
    }


    /**
     * Manages full-screen custom views; progress and title events are ignored.
     */
    class ChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView wView, int progress) {
        }

        @Override
        public void onReceivedTitle(WebView wView, String view) {
        }


        @Override
        public void onHideCustomView() {
            // No custom view is showing, so there is nothing to undo; this makes repeated calls
            // from hideCustomViewAndStop harmless.
            if (customView == null) {
                return;
            }

            customView.setVisibility(View.GONE);
            if (customView.getParent() instanceof ViewGroup) {
                ((ViewGroup) customView.getParent()).removeView(customView);
            }
            // The reference is cleared before the callback, so any hide call the callback triggers
            // returns early at the null check.
            customView = null;
            customViewCallback.onCustomViewHidden();
            setVisibility(View.VISIBLE);
            super.onHideCustomView();
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            super.onShowCustomView(view, callback);
            // The WebView is hidden before the duplicate check below runs.
            setVisibility(View.GONE);

            // A second request while one view is showing is refused by telling its callback the
            // view is already hidden.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }

            customView = view;
            customViewCallback = callback;
            // The host is the given activity, else the context when it is an Activity; with
            // neither, the view is tracked but never attached.
            Activity host = activity != null ? activity
                    : (hostContext instanceof Activity ? (Activity) hostContext : null);
            // Added to the window decor view at full size so it covers the whole screen above the
            // WebView's own layout.
            if (host != null) {
                ((ViewGroup) host.getWindow().getDecorView()).addView(view,
                        new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }
    }

}
