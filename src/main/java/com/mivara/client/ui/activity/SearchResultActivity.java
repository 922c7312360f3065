/*
 * Shows search results for a keyword in two tabs, posts first and users second, and lets the user
 * narrow the post tab by board or re-sort it. The keyword arrives as an intent extra and is passed
 * to both fragments when initView builds them. updateSearchResult later refills the shared sort
 * and board lists, which the sort popup adapter and the board dialog read. Picking a sort or a
 * board stores it in sortOrderby or boardFid, jumps to the first tab and asks the post fragment to
 * reload with that filter. The search, cancel and delete actions and the back key each finish with
 * RESULT_OK and a keywords extra.
 */
package com.mivara.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.PopupWindowCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.databinding.SearchResultBinding;
import com.mivara.client.dialog.ChooseExchangeDialog;
import com.mivara.client.model.SearchResultBean;
import com.mivara.client.ui.adapter.SearchRelativityAdapter;
import com.mivara.client.ui.fragment.SearchThreadPostFragment;
import com.mivara.client.ui.fragment.SearchUserFragment;
import com.mivara.client.ui.widget.ScrollableLayout;

import java.util.ArrayList;
import java.util.List;

public class SearchResultActivity extends BaseActivity<SearchResultBinding, BasePresenter>
        implements View.OnClickListener, ViewPager.OnPageChangeListener, ScrollableLayout.OnScrollListener {

    /**
     * Tab fragments in page order; the pager adapter reads its count and items straight from this
     * list, and the filter handlers assume index 0 is the post fragment.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Tab titles indexed by page position, one per entry in fragments.
     */
    private final String[] tabTitles = {"内容", "用户"};
    private String keywords;
    private SearchThreadPostFragment threadPostFragment;
    private SearchUserFragment userFragment;
    private PopupWindow mPlayerSpeedPopWindow;
    private SearchRelativityAdapter mRelativityAdapter;
    /**
     * This list object is passed to the sort adapter in initPopup, so updateSearchResult clears
     * and refills it in place rather than assigning a new list.
     */
    private List<SearchResultBean.SortfilterBean> sortfilterList;
    /**
     * When results exist, the first entry is an all-boards item with fid "0" that carries the
     * total count, followed by the boards from the result.
     */
    private List<SearchResultBean.BoardfilterBean> boardfilterList;
    /**
     * Selected board id and sort key; both start at "0" and are overwritten by updateSearchResult
     * and by the user's picks.
     */
    private String boardFid = "0";
    private String sortOrderby = "0";
    private View rootView;

    /**
     * The keyword goes in under the same extra name that initView reads back.
     */
    public static Intent newIntent(Context context, String keywords) {
        Intent intent = new Intent(context, SearchResultActivity.class);
        intent.putExtra("keywords", keywords);
        return intent;
    }

    @Override
    protected BasePresenter createPresenter() {
        // The screen uses no presenter of its own; results arrive through the public
        // updateSearchResult.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_result;
    }

    @Override
    protected void initView() {
        keywords = getIntent().getStringExtra("keywords");
        // The lists are created before initPopup runs, because the popup adapter is built around
        // sortfilterList.
        sortfilterList = new ArrayList<>();
        boardfilterList = new ArrayList<>();
        fragments = new ArrayList<>();
        threadPostFragment = SearchThreadPostFragment.newInstance(keywords);
        fragments.add(threadPostFragment);
        userFragment = SearchUserFragment.newInstance(keywords);
        fragments.add(userFragment);
        SearchPagerAdapter pagerAdapter = new SearchPagerAdapter(getSupportFragmentManager());
        contentBinding.viewPager.setAdapter(pagerAdapter);
        // With an offscreen limit of 1 and only two tabs, both fragments stay attached while the
        // user swipes between them.
        contentBinding.viewPager.setOffscreenPageLimit(1);
        contentBinding.tabLayout.setViewPager(contentBinding.viewPager);
        contentBinding.viewPager.addOnPageChangeListener(this);
        contentBinding.searchBar.searchButton.setOnClickListener(this);
        contentBinding.searchBar.logoImage.setOnClickListener(this);
        contentBinding.searchBar.searchInput.setText(keywords);
        contentBinding.searchBar.rightContainer.setOnClickListener(this);
        contentBinding.searchBar.searchInput.setOnClickListener(this);
        contentBinding.searchBar.logoImage.setVisibility(View.VISIBLE);
        contentBinding.cancelText.setOnClickListener(this);
        contentBinding.subtitleText.setOnClickListener(this);
        // initPopup creates mRelativityAdapter and mPlayerSpeedPopWindow, which showPopup and the
        // sort listener rely on.
        initPopup();
    }

    /**
     * Closes the sort popup if it has been created.
     */
    private void dismissPopup(View view) {
        if (mPlayerSpeedPopWindow != null) {
            mPlayerSpeedPopWindow.dismiss();
        }
    }

    public void initPopup() {
        // Inflated with no parent because the view becomes the content of a PopupWindow.
        rootView = getLayoutInflater().inflate(R.layout.search_relativity_popup, null);
        RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
        // Tapping the line view inside the popup closes it.
        rootView.findViewById(R.id.line).setOnClickListener(v -> dismissPopup(v));
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mRelativityAdapter = new SearchRelativityAdapter(sortfilterList));
        // On a sort pick, the handler stores the key, shows its name as the subtitle, returns to
        // the post tab, closes the popup and reloads posts with only the sort key set, passing
        // empty strings for the first two arguments.
        mRelativityAdapter.setListener(new SearchRelativityAdapter.SortListener() {
            @Override
            public void onSortSelected(SearchResultBean.SortfilterBean orderby) {
                sortOrderby = orderby.orderby;
                contentBinding.subtitleText.setText(orderby.name);
                contentBinding.viewPager.setCurrentItem(0);
                if (mPlayerSpeedPopWindow != null) {
                    mPlayerSpeedPopWindow.dismiss();
                }
                if (threadPostFragment != null) {
                    threadPostFragment.applyFilters("", "", orderby.orderby);
                }
            }
        });
        // Full width, height sized to its content; focusable so it takes key and touch focus while
        // shown, over a translucent black background.
        mPlayerSpeedPopWindow = new PopupWindow(rootView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mPlayerSpeedPopWindow.setFocusable(true);
        mPlayerSpeedPopWindow.setBackgroundDrawable(new ColorDrawable(0x40000000));
    }

    /**
     * Shows the count header, then rebuilds both filter lists in place. totalCount must not be
     * null, because equals is called on it. With "0", both lists stay empty and the board and sort
     * controls become INVISIBLE, so their layout space is kept. Otherwise the board list starts
     * with the all-boards entry for fid "0" holding the total, and any non-null incoming lists are
     * appended. fid and orderBy are stored in both cases, so the dialog and the popup mark them as
     * selected later.
     */
    public void updateSearchResult(String totalCount, List<SearchResultBean.SortfilterBean> sortfilterList,
                                   List<SearchResultBean.BoardfilterBean> boardfilterList, String fid, String orderBy) {
        contentBinding.resultLayout.setVisibility(View.VISIBLE);
        contentBinding.titleText.setText(totalCount + "篇内容");
        this.sortfilterList.clear();
        this.boardfilterList.clear();
        if (totalCount.equals("0")) {
            contentBinding.cancelText.setVisibility(View.INVISIBLE);
            contentBinding.subtitleText.setVisibility(View.INVISIBLE);
        } else {
            contentBinding.cancelText.setVisibility(View.VISIBLE);
            contentBinding.subtitleText.setVisibility(View.VISIBLE);
            this.boardfilterList.add(new SearchResultBean.BoardfilterBean("0", "全部", totalCount));
            if (sortfilterList != null) {
                this.sortfilterList.addAll(sortfilterList);
            }
            if (boardfilterList != null) {
                this.boardfilterList.addAll(boardfilterList);
            }
        }
        this.boardFid = fid;
        this.sortOrderby = orderBy;
    }

    @Override
    public void onClick(View view) {
        // One empty result intent serves the exit cases below; the other cases never use it.
        Intent intent = new Intent();
        switch (view.getId()) {
            // The board picker opens with the current board list and the selected fid. Picking a
            // board shows that board's own count and name, jumps to the post tab and reloads posts
            // with only the board id set.
            case R.id.choose:
                ChooseExchangeDialog chooseExchangeDialog = new ChooseExchangeDialog(this, new ChooseExchangeDialog.ChooseExchangeListener() {
                    @Override
                    public void onExchangeSelected(String exchange) {

                    }

                    @Override
                    public void onBoardSelected(SearchResultBean.BoardfilterBean board) {
                        boardFid = board.fid;
                        contentBinding.titleText.setText(board.counts + "篇内容");
                        contentBinding.cancelText.setText(board.name);
                        contentBinding.viewPager.setCurrentItem(0);
                        if (threadPostFragment != null) {
                            threadPostFragment.applyFilters("", board.fid, "");
                        }
                    }
                }, 1);
                chooseExchangeDialog.updatePostList(boardfilterList, boardFid);
                chooseExchangeDialog.show();
                break;
            case R.id.relativity:
                // The sort popup drops down under the subtitle view.
                showPopup(contentBinding.subtitleText);
                break;
            // Returns the current keyword unchanged with isdetele false, then closes.
            case R.id.search:
            case R.id.ll_input:
                intent.putExtra("keywords", keywords);
                intent.putExtra("isdetele", false);
                setResult(RESULT_OK, intent);
                finish();
                break;
            // Cancel returns an empty keyword.
            case R.id.tv_cancle:
                intent.putExtra("keywords", "");
                intent.putExtra("isdetele", false);
                setResult(RESULT_OK, intent);
                finish();
                break;
            // Delete returns the keyword with isdetele set to true.
            case R.id.detele_keywords:
                intent.putExtra("keywords", keywords);
                intent.putExtra("isdetele", true);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The board and sort header applies only to the post tab, so it is hidden on any other
        // page and shown again on page 0.
        if (position != 0) {
            contentBinding.resultLayout.setVisibility(View.GONE);
        } else {
            contentBinding.resultLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onScroll(int currentY, int maxY) {

    }

    /**
     * Serves the fixed fragments list. FragmentPagerAdapter keeps created fragments in the
     * FragmentManager and calls getItem only when a page's fragment is not already there.
     */
    private class SearchPagerAdapter extends FragmentPagerAdapter {

        public SearchPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes with RESULT_OK and an empty keyword, like cancel but with no isdetele
        // extra; other keys fall through to the default handling.
        if (keyCode == event.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("keywords", "");
            setResult(RESULT_OK, intent);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示排序选择框
     */
    public void showPopup(View tv) {
        // The current sort key is marked and the rows refreshed before the popup appears, so the
        // list shows the latest updateSearchResult data and the last pick.
        mRelativityAdapter.setSortOrder(sortOrderby);
        mRelativityAdapter.notifyDataSetChanged();
        PopupWindowCompat.showAsDropDown(mPlayerSpeedPopWindow, tv, 0, 0, Gravity.CENTER);
    }
}
