/*
 * Hosts the search center screen: it looks up the input row views, sends cancel clicks to this
 * activity, and places a search fragment in the content container. The fragment is built from the
 * current input text with "-1" as its second argument. The text watcher and the NewsView callbacks
 * take no action, and onClick handles no view ids, so all search behaviour is left to the
 * fragment.
 */
package com.mivara.client.ui.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.base.BaseRxActivity;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.presenter.NewsActions;
import com.mivara.client.ui.fragment.SearchYitaoFragment;
import com.mivara.client.ui.widget.BrandTextView;

/**
 * 搜索中心
 */
public class SearchYiTaoActivity extends BaseRxActivity implements NewsActions.NewsView, View.OnClickListener {

    private LinearLayout llInput;
    private EditText searchEdit;
    private ImageView deleteKeywordsView;
    private BrandTextView cancelView;
    private LinearLayout inputLayout;
    private SearchYitaoFragment searchFragment;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sets the screen's layout, which holds the views that initView looks up by id.
        setContentView(R.layout.activity_search_yitao);
    }

    @Override
    protected void initView() {
        inputLayout = (LinearLayout) findViewById(R.id.input_layout);
        llInput = (LinearLayout) findViewById(R.id.ll_input);
        searchEdit = (EditText) findViewById(R.id.search);
        deleteKeywordsView = (ImageView) findViewById(R.id.detele_keywords);
        cancelView = (BrandTextView) findViewById(R.id.tv_cancle);
        cancelView.setOnClickListener(this);

        // 监听editText
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // The fragment receives the trimmed text present when initView runs; later typing does not
        // rebuild it.
        searchFragment = SearchYitaoFragment.newInstance(searchEdit.getText().toString().trim(), "-1");
        // replace swaps out any fragment already in fl_content instead of stacking a second one.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, searchFragment).commit();
    }

    @Override
    public void showMoreNews(String url, String more, int tag) {

    }

    @Override
    public void showMoreData(Object data, String url, int tag) {

    }

    @Override
    public void showMoreError(ApiException error, String url, int tag) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){

        }
    }
}
