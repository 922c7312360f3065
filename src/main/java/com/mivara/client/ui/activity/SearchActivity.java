/*
 * Runs a search screen in one of two modes, chosen by the boolean "is_post" extra. In the default
 * mode, it loads hot words and topics into a two-column grid. Typing fetches keyword suggestions
 * from the presenter, and submitting stores the keyword in post history and opens
 * SearchResultActivity for a result. In the other mode, the flag is true, and a
 * SearchYitaoFragment hosted in fl_content runs searches, backed only by the yitao history. Both
 * modes share historyList, which backs historyAdapter. It is refilled either from stored history,
 * with edit mode on, or from server suggestions, with edit mode off.
 */
package com.mivara.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.databinding.ActivitySearchBinding2;
import com.mivara.client.manager.SearchHistory;
import com.mivara.client.model.SearchBean;
import com.mivara.client.presenter.SearchPresenter;
import com.mivara.client.ui.adapter.SearchAdapter;
import com.mivara.client.ui.adapter.SearchHistoryAdapter;
import com.mivara.client.ui.fragment.SearchYitaoFragment;
import com.mivara.client.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity<ActivitySearchBinding2, SearchPresenter.SearchPresenterImpl> implements View.OnClickListener,
        TextView.OnEditorActionListener, TextWatcher, SearchHistoryAdapter.HistoryListener, SearchPresenter.SearchView {

    private SearchAdapter suggestionAdapter;
    private GridLayoutManager gridLayoutManager;
    private SearchHistory historyStore;
    /**
     * Keep the lists last read from SearchHistory, so onItemDelete can remove a keyword from the
     * same list it came from; both are replaced on each history reload.
     */
    private ArrayList<String> localHistory;
    private ArrayList<String> searchHistory;
    private SearchHistoryAdapter historyAdapter;
    /**
     * The one list bound to historyAdapter; it is cleared and refilled in place, so every change
     * must be followed by notifyDataSetChanged.
     */
    private ArrayList<String> historyList;
    private ArrayList<SearchBean.TopicsBean> topics;
    private boolean isYitao;
    /**
     * Created only in yitao mode; it stays null otherwise.
     */
    private SearchYitaoFragment searchFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    /**
     * Post keywords come first, then user keywords. A clear-history label row is appended only
     * when at least one keyword exists, so an empty history gives an empty list.
     */
    private void loadLocalHistory() {
        historyList.clear();
        localHistory = historyStore.getPostKeywords();
        searchHistory = historyStore.getUserKeywords();
        if (localHistory != null) {
            historyList.addAll(localHistory);
        }
        if (searchHistory != null) {
            historyList.addAll(searchHistory);
        }
        if (historyList.size() > 0) {
            historyList.add("清空搜索历史");
        }
    }


    /**
     * The flag travels under the key "is_post" and is read back in initView with false as the
     * default.
     */
    public static Intent createIntent(Context context, boolean isYitao) {
        Intent intent = new Intent(context, SearchActivity.class);
        intent.putExtra("is_post", isYitao);
        return intent;
    }

    /**
     * Same as loadLocalHistory but reads only the yitao keywords, and leaves searchHistory
     * untouched.
     */
    private void loadYitaoHistory() {
        historyList.clear();
        localHistory = historyStore.getYitaoKeywords();
        if (localHistory != null) {
            historyList.addAll(localHistory);
        }
        if (historyList.size() > 0) {
            historyList.add("清空搜索历史");
        }
    }

    @Override
    protected SearchPresenter.SearchPresenterImpl createPresenter() {
        return new SearchPresenter().new SearchPresenterImpl(this, this);
    }

    @Override
    protected void initView() {
        // Every later branch on isYitao depends on this value, which is fixed for the life of the
        // activity.
        isYitao = getIntent().getBooleanExtra("is_post", false);
        historyList = new ArrayList<>();
        historyStore = SearchHistory.getInstance();
        if (!isYitao) {
            topics = new ArrayList<>();
            // Assigned only in the default mode, before the suggestion request, which is the only
            // request whose reply calls showContent or showError.
            contentView = contentBinding.recyclerView;
            errorView = contentBinding.layoutEmpty.errorLayout;
            suggestionAdapter = new SearchAdapter(topics);
            gridLayoutManager = new GridLayoutManager(this, 2);
            contentBinding.recyclerView.setLayoutManager(gridLayoutManager);
            contentBinding.recyclerView.setAdapter(suggestionAdapter);
            // This path string must match the one checked in onReceive and onApiError.
            presenter.searchResults("/search/suggest/index");
            contentBinding.frameContainer.setVisibility(View.GONE);
            // The history is loaded but the list stays hidden until the search view is clicked or
            // text is typed.
            loadLocalHistory();
        } else {
            // An empty keyword with "-1" is passed to the fragment; later searches reach it
            // through showSearchResultFragment.
            searchFragment = SearchYitaoFragment.newInstance("", "-1");
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_content, searchFragment).commit();
            loadYitaoHistory();
        }
        contentBinding.layoutError.searchInput.setOnClickListener(this);
        contentBinding.layoutError.searchInput.setOnEditorActionListener(this);
        historyAdapter = new SearchHistoryAdapter(historyList);
        // Edit mode on marks the rows as stored history; onReceive switches it off for server
        // suggestions.
        historyAdapter.setEditMode(true);
        contentBinding.recyclerViewSecond.setLayoutManager(new LinearLayoutManager(this));
        contentBinding.recyclerViewSecond.setAdapter(historyAdapter);
        contentBinding.layoutError.searchInput.addTextChangedListener(this);
        historyAdapter.setListener(this);
        contentBinding.layoutError.logoImage.setOnClickListener(this);
        contentBinding.layoutError.searchButton.setOnClickListener(this);
        // The soft keyboard is toggled on every focus change, both when focus is gained and when
        // it is lost.
        contentBinding.layoutError.searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(0, 0);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return is handled, and only for request code 7, which search() uses; a
        // null data intent is ignored.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == 7) {
            if (data != null) {
                if (data.getBooleanExtra("isdetele", false)) {//如果点击了删除,则清空输入内容
                    contentBinding.layoutError.searchInput.setText("");
                    requestSearchFocus();
                } else {//没有返回关键字则关闭页面,否则重新获取输入焦点
                    String keywords = data.getStringExtra("keywords");
                    if (TextUtils.isEmpty(keywords)) {
                        finish();
                    } else {
                        requestSearchFocus();
                    }
                }
            }
        }
    }

    @Override
    public void onReceive(Object data, String url) {
        super.onReceive(data, url);
        // The reply to the suggestion request is matched by its path string; any other path is
        // treated as a keyword suggestion list.
        if (url.equals("/search/suggest/index")) {
            showContent();
            SearchBean bean = (SearchBean) data;
            List<String> inputTips = bean.input;
            if (!CollectionUtils.isListEmpty(inputTips)) {
                //进行edittext提示
                contentBinding.layoutError.searchInput.setHint(inputTips.get(0));
            }
            List<SearchBean.HotBean> hot = bean.hot;
            if (!CollectionUtils.isListEmpty(hot)) {
                // Hot words are wrapped as a type-1 topic ahead of the topics from the server.
                // topics is appended to and not cleared, so a second reply would add duplicates.
                topics.add(new SearchBean.TopicsBean(1, hot));
                suggestionAdapter.setHotList(hot);
            }
            if (!CollectionUtils.isListEmpty(bean.topics)) {
                topics.addAll(bean.topics);
            }
            suggestionAdapter.setNewData(topics);
        } else {
            // A suggestion reply that arrives after the field was emptied is dropped, so the list
            // is not reopened for stale input.
            if (contentBinding.layoutError.searchInput.length() == 0) {
                return;
            }
            historyList.clear();
            ArrayList<String> keywordsList = (ArrayList<String>) data;
            if (!CollectionUtils.isListEmpty(keywordsList)) {
                historyList.addAll(keywordsList);
            }
            // Server suggestions are shown with edit mode off, unlike stored history.
            historyAdapter.setEditMode(false);
            historyAdapter.notifyDataSetChanged();
            contentBinding.recyclerViewSecond.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onApiError(ApiException e, String url) {
        super.onApiError(e, url);
        if (url.equals("/search/suggest/index")) {
            // An error is shown only when the grid is empty, so content already loaded stays
            // visible.
            if (suggestionAdapter.getItemCount() == 0) {
                showError();
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {//清空关键字
            case R.id.detele_keywords:
                contentBinding.layoutError.logoImage.setVisibility(View.INVISIBLE);
                // Focus is disabled here and restored only by requestSearchFocus.
                contentBinding.layoutError.searchInput.setFocusable(false);
                contentBinding.layoutError.searchInput.setFocusableInTouchMode(false);
                contentBinding.recyclerViewSecond.setVisibility(View.GONE);
                hideKeyboard();
                // Clearing the text also triggers onTextChanged with empty content, which empties
                // historyList.
                contentBinding.layoutError.searchInput.setText("");
                break;
            case R.id.tv_cancle://取消
                finish();
                break;
            case R.id.search://显示历史记录
                if (isYitao) {
                    loadYitaoHistory();
                } else {
                    loadLocalHistory();
                }
                // The stored history for the current mode is reloaded and shown only when the
                // adapter has rows; focus is then restored.
                historyAdapter.setEditMode(true);
                historyAdapter.notifyDataSetChanged();
                if (historyAdapter.getItemCount() > 0) {
                    contentBinding.recyclerViewSecond.setVisibility(View.VISIBLE);
                } else {
                    contentBinding.recyclerViewSecond.setVisibility(View.GONE);
                }
                requestSearchFocus();
                break;
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(contentBinding.layoutError.searchInput.getWindowToken(), 0);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the search action is handled, yet true is returned for every action, so all editor
        // actions are consumed.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            String searchContent = v.getText().toString();
            if (isYitao) {
                if (!TextUtils.isEmpty(searchContent)) {
                    historyStore.addYitaoKeyword(searchContent);
                    showSearchResultFragment(searchContent);
                }
            } else {
                if (!TextUtils.isEmpty(searchContent)) {
                    historyStore.addPostKeyword(searchContent);
                    search(searchContent);
                } else {
                    // In default mode, an empty field falls back to the hint from the server, so a
                    // bare search still runs. In yitao mode, an empty field does nothing.
                    CharSequence hint = v.getHint();
                    if (!TextUtils.isEmpty(hint)) {
                        historyStore.addPostKeyword(hint.toString());
                        search(hint.toString());
                    }
                }
            }
        }
        return true;
    }

    private void search(String content) {
        // Setting the text fires onTextChanged, which in default mode requests suggestions for
        // this keyword.
        contentBinding.layoutError.searchInput.setText(content);
        contentBinding.layoutError.searchInput.setSelection(content.length());
        hideKeyboard();
        // Request code 7 is the one onActivityResult checks.
        startActivityForResult(SearchResultActivity.newIntent(SearchActivity.this, content), 7);//7:跳转后关闭时返回该值
    }

    private void showSearchResultFragment(String content) {
        // Null outside yitao mode, so the call is then skipped and only the list is hidden.
        if (searchFragment != null) {
            searchFragment.search(content);
        }
        contentBinding.recyclerViewSecond.setVisibility(View.GONE);
    }

    @Override
    public void beforeTextChanged(CharSequence v, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String content = s.toString();
        // Yitao mode shows local yitao history while typing; the other mode asks the server for
        // suggestions.
        if (content.length() > 0) {
            contentBinding.layoutError.logoImage.setVisibility(View.VISIBLE);
            contentBinding.recyclerViewSecond.setVisibility(View.VISIBLE);
            if (!isYitao) {
                presenter.loadSuggestions(content);
            } else {
                loadYitaoHistory();
                historyAdapter.setEditMode(true);
                historyAdapter.notifyDataSetChanged();
                if (historyAdapter.getItemCount() > 0) {
                    contentBinding.recyclerViewSecond.setVisibility(View.VISIBLE);
                } else {
                    contentBinding.recyclerViewSecond.setVisibility(View.GONE);
                }
            }
        } else {
            // Empty input hides the clear icon and empties and hides the list in both modes.
            contentBinding.layoutError.logoImage.setVisibility(View.INVISIBLE);
            historyList.clear();
            historyAdapter.notifyDataSetChanged();
            contentBinding.recyclerViewSecond.setVisibility(View.GONE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }


    @Override
    public void onItemClick(String keyword, boolean isClearHistory) {
        // Clearing removes the stored keywords for the current mode, both post and user lists in
        // default mode, and empties the shown list.
        if (isClearHistory) {
            if (isYitao) {
                historyStore.clearYitaoKeywords();
            } else {
                historyStore.clearPostKeywords();
                historyStore.clearUserKeywords();
            }
            historyList.clear();
            historyAdapter.notifyDataSetChanged();
        } else {
            if (isYitao) {
                showSearchResultFragment(keyword);
            } else {
                search(keyword);
            }
        }
    }

    private void requestSearchFocus() {
        // Undoes the focus lock set by the clear-keywords branch of onClick, then focuses the
        // field.
        contentBinding.layoutError.searchInput.setFocusable(true);
        contentBinding.layoutError.searchInput.setFocusableInTouchMode(true);
        contentBinding.layoutError.searchInput.requestFocus();
    }

    @Override
    public void onItemDelete(String keyword, int position) {
        // Removes by row position; when only one row remains afterwards, that row is cleared too.
        historyList.remove(position);
        if (historyAdapter.getItemCount() == 1) {
            historyList.clear();
        }
        historyAdapter.notifyDataSetChanged();
        if (isYitao) {
            if (localHistory != null && localHistory.size() > 0) {
                for (String data : localHistory) {
                    if (data.equals(keyword)) {
                        // Removing during the for-each loop is followed right away by return or
                        // break, so the loop never advances after the change. In yitao mode only
                        // the first match is removed.
                        localHistory.remove(data);
                        historyStore.removeYitaoKeyword(data);
                        return;
                    }
                }
            }
        } else {
            if (localHistory != null && localHistory.size() > 0) {
                // In default mode, the first match is removed from the post list and, separately,
                // the first match from the user list, so a keyword stored in both lists is deleted
                // from both.
                for (String data : localHistory) {
                    if (data.equals(keyword)) {
                        localHistory.remove(data);
                        historyStore.removePostKeyword(data);
                        break;
                    }
                }
            }
            if (searchHistory != null && searchHistory.size() > 0) {
                for (String data : searchHistory) {
                    if (data.equals(keyword)) {
                        searchHistory.remove(data);
                        historyStore.removeUserKeyword(data);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onHistoryClick(String keyword) {
        if (isYitao) {
            // The tapped keyword is written back to the store for its mode before the search runs,
            // the same way as a typed search.
            historyStore.addYitaoKeyword(keyword);
            showSearchResultFragment(keyword);
        } else {
            historyStore.addPostKeyword(keyword);
            search(keyword);
        }
    }
}
