/*
 * Chooses what to show from the intent extras. tid takes precedence over url, and with neither the
 * activity finishes at once. Each factory method builds on the one before it: createTidIntent sets
 * tid, newIntent is the same, createIntent adds pid, and createPostIntent adds url as well.
 * webView is non-null only when the page is loaded here directly, and onBackPressed and onDestroy
 * branch on that.
 */
package com.mivara.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.base.BaseRxActivity;
import com.mivara.client.databinding.ActivityWebBinding;
import com.mivara.client.ui.fragment.PostDeatailFragment;
import com.mivara.client.ui.widget.webview.DeyiWebView;

/**
 * Post detail and in-app browser. With a "tid" extra it hosts PostDeatailFragment (tid, the
 * post's "url" and the "pid" of a reply to open), which draws its own title bar. Otherwise it
 * loads the "url" extra in a DeyiWebView under the toolbar; back steps back through the page
 * history before closing.
 */
public class WebBrowserActivity extends BaseRxActivity {

    private ActivityWebBinding binding;
    private DeyiWebView webView;

    public static Intent createTidIntent(Context context, String tid) {
        Intent intent = new Intent(context, WebBrowserActivity.class);
        intent.putExtra("tid", tid);
        return intent;
    }

    public static Intent newIntent(Context context, String tid) {
        // Builds the same intent as createTidIntent.
        return createTidIntent(context, tid);
    }

    public static Intent createIntent(Context context, String tid, String pid) {
        Intent intent = createTidIntent(context, tid);
        intent.putExtra("pid", pid);
        return intent;
    }

    public static Intent createPostIntent(Context context, String tid, String url, String pid) {
        Intent intent = createIntent(context, tid, pid);
        intent.putExtra("url", url);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle state) {
        super.onCreate(state);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_web);
        initView();
    }

    @Override
    protected void initView() {
        String tid = getIntent().getStringExtra("tid");
        String url = getIntent().getStringExtra("url");
        // The frame takes the height the toolbar leaves.
        binding.frame.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        if (!TextUtils.isEmpty(tid)) {
            // In tid mode the url is passed to the fragment rather than loaded here, and the
            // toolbar container is hidden.
            binding.webContainer.getRoot().setVisibility(View.GONE);
            // After recreation the fragment manager restores the fragment by itself, so a new one
            // is added only when web_content is empty; this prevents a second copy.
            if (getSupportFragmentManager().findFragmentById(R.id.web_content) == null) {
                getSupportFragmentManager().beginTransaction()
                        .add(R.id.web_content, PostDeatailFragment.newInstance(tid, url, getIntent().getStringExtra("pid")))
                        .commit();
            }
        } else if (!TextUtils.isEmpty(url)) {
            // The toolbar's back icon goes through onBackPressed, so it also steps back through
            // the page history.
            binding.webContainer.backIcon.setOnClickListener(v -> onBackPressed());
            webView = new DeyiWebView(this, this, url);
            binding.frame.addView(webView, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        } else {
            // With neither tid nor url there is nothing to show.
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        if (webView != null) {
            // When webView is set, the activity's own back handling is never reached, so whether
            // the page closes is up to handleBack.
            webView.handleBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // The view is taken out of the frame before it is destroyed, and the field is cleared.
            binding.frame.removeView(webView);
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }
}
