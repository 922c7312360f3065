/*
 * Loads a bundled HTML page into a WebView and offers two View-taking methods in the form of
 * layout click handlers. One shows a toast and scrolls the page to y = 500 pixels; the other logs
 * ten numbered messages from a cached thread pool. No presenter is created.
 */
package com.mivara.client.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.Toast;

import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.BaseView;
import com.mivara.client.databinding.WebViewBinding;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.utils.LogUtils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TestActivity extends BaseActivity<WebViewBinding,BasePresenter> implements BaseView {
    private WebView webView;

    @Override
    protected void initView() {
      // The WebView is looked up by id rather than through the binding.
      webView = (WebView) findViewById(R.id.webview);
      webView.loadUrl("file:///android_asset/test.html");
    }


    @Override
    protected int getLayoutId() {
        return R.layout.aa;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    public void scrollPage(View view) {
        Toast.makeText(this,"调用了",Toast.LENGTH_SHORT).show();
        // scrollTo is absolute, so repeated taps leave the page at the same 500-pixel offset.
        webView.scrollTo(0,500);
    }

    public void shareTopyq(View view) {
        // Each call creates a new pool. The loop sleeps 1 s per pass on a pool thread, so ten
        // tasks are submitted over about ten seconds.
        ExecutorService executorService = Executors.newCachedThreadPool();
        executorService.execute(() -> {
        for (int i = 0; i < 10; i++) {
            // j copies i because the lambda below can only capture an effectively final value.
            int j = i;
            try {
                Thread.sleep(1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            executorService.execute(()->LogUtils.d("main","正在执行的线程是"+j));
        }
        });
    }
}
