/*
 * Reads share details from its launch intent and, when the type extra is 0 or absent, passes them
 * straight to a ShareHelper presenter. The first resume after launch is let through and any later
 * resume closes the screen, so it stays open only while the share flow it starts is in front.
 */
package com.mivara.client.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.databinding.ActivityVideoHelpBinding;
import com.mivara.client.post.listener.ShareHelper;

public class VideoHelpActivity extends BaseActivity<ActivityVideoHelpBinding,ShareHelper> {

    private String title;
    private String description;
    private String url;
    private String imgUrl;
    private String tid;
    private int type;
    /**
     * False until the first onResume; after that it marks that the screen has already been shown
     * once.
     */
    private boolean resumed;

    public static Intent newIntent(Context context, String title, String description, String url, String imgUrl, String tid, int type) {
        Intent intent = new Intent(context, VideoHelpActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("description", description);
        intent.putExtra("url", url);
        intent.putExtra("tid", tid);
        intent.putExtra("imgUrl", imgUrl);
        intent.putExtra("type", type);
        return intent;
    }

    @Override
    protected ShareHelper createPresenter() {
        return new ShareHelper<>(this,this);
    }

    @Override
    protected void initView() {
        title = getIntent().getStringExtra("title");
        description = getIntent().getStringExtra("description");
        url = getIntent().getStringExtra("url");
        tid = getIntent().getStringExtra("tid");
        imgUrl = getIntent().getStringExtra("imgUrl");
        type = getIntent().getIntExtra("type",0);
        if (type==0){
            presenter.share( title, description, url, imgUrl, "2");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Checked before being set, so the very first resume keeps the screen open and the next
        // one, on coming back, finishes it.
        if (resumed) finish();
        resumed = true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_help;
    }



}
