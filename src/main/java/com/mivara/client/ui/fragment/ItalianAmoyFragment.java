/*
 * Builds a home tab screen with one sliding tab per title fetched from the server, where each tab
 * holds a child list fragment. initViews asks the presenter for the titles, and onReceive builds
 * the pager from them and loads the first page of news for the current tab. Later per-tab results
 * come back through showMoreData, showMoreNews and showMoreError with a position. That position
 * indexes childFragments, which the pager adapter fills as it creates pages. The message badge and
 * the header buttons are handled alongside the pager.
 */
package com.mivara.client.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.mivara.client.R;
import com.mivara.client.base.BaseRxFragment;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.TitleModel;
import com.mivara.client.presenter.NewsActions;
import com.mivara.client.ui.activity.ChatWithActivity;
import com.mivara.client.ui.activity.RegisterLoginActivity;
import com.mivara.client.ui.activity.SearchActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.StateButton;
import com.mivara.client.ui.widget.tablayoutnum.SlidingTabLayout;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.IntentUtils;
import com.mivara.client.utils.PrefUtils;
import com.mivara.client.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 意淘首页
 */


public class ItalianAmoyFragment extends BaseRxFragment<NewsActions.NewsPresenter> implements NewsActions.NewsView, View.OnClickListener {
    private View rootView;
    private ImageView searchIcon;
    private ImageView onlineServiceIcon;
    private ImageView joinIcon;
    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private LinearLayout errorLayout;
    private LinearLayout loadingLayout;
    private BrandTextView errorMsgView;
    private BrandTextView reloadView;
    private StateButton stateButton;
    private BrandTextView msgNumView;
    private RelativeLayout msgLayout;
    /**
     * Index of the selected tab, kept up to date by the page-change listener; it picks which tab's
     * news is loaded after the titles arrive.
     */
    private int currentPosition;
    /**
     * Last badge count shown; zero is stored as -1 (see updateMsgNum).
     */
    private int lastMsgNum;

    private TitlePagerAdapter pagerAdapter;
    private List<TitleModel> titles = new ArrayList<>();
    private ItalianAmoyChildFragment childFragment;
    /**
     * Child pages in page order; the adapter inserts each one at its own position so the
     * position-based callbacks reach the right tab.
     */
    private List<ItalianAmoyChildFragment> childFragments = new ArrayList<>();

    private void initViews() {
        searchIcon = rootView.findViewById(R.id.iv_search);
        onlineServiceIcon = rootView.findViewById(R.id.iv_online_service);
        tabLayout = rootView.findViewById(R.id.tabLayout);
        viewPager = rootView.findViewById(R.id.view_pager);
        errorLayout = rootView.findViewById(R.id.ll_error);
        loadingLayout = rootView.findViewById(R.id.ll_loading);
        errorMsgView = rootView.findViewById(R.id.error_msg);
        reloadView = rootView.findViewById(R.id.reload);
        stateButton = rootView.findViewById(R.id.state);
        joinIcon = rootView.findViewById(R.id.iv_join);
        msgLayout = rootView.findViewById(R.id.rl_msg);
        stateButton = rootView.findViewById(R.id.state);
        msgNumView = rootView.findViewById(R.id.msg_num);
        AppUtils.setBoldText(msgNumView);

        // The loading layout stays visible until onReceive or onApiError hides it.
        loadingLayout.setVisibility(View.VISIBLE);
        // This is the first request for the tab titles. Success arrives in onReceive under the
        // home tag, and failure arrives in onApiError.
        presenter.loadHomeNews("0");

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                // The statistics event name joins a fixed prefix with the selected tab's title, so
                // titles must already hold this position.
                StatService.onEvent(getActivity(), "意淘" + titles.get(position).name, "pass");
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        searchIcon.setOnClickListener(this);
        joinIcon.setOnClickListener(this);
        onlineServiceIcon.setOnClickListener(this);
        stateButton.setOnClickListener(this);
        msgLayout.setOnClickListener(this);
    }

    public static ItalianAmoyFragment newInstance() {
        return new ItalianAmoyFragment();
    }


    @Override
    public void onApiError(ApiException e, String tag) {
        // Only a failed title request changes the screen; per-tab errors arrive through
        // showMoreError.
        if (tag.equals("/yitao/news/home")) {
            // If titles already loaded, the error is ignored and the existing tabs stay on screen;
            // the error layout and retry button appear only when there is nothing to show.
            if (titles.size() == 0) {
                loadingLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                reloadView.setVisibility(View.VISIBLE);
                stateButton.setVisibility(View.VISIBLE);
                ToastUtils.show(e.getStrMsg());
            }
        }
    }

    @Override
    public void showMoreError(ApiException e, String s, int position) {
        // Passes a tab's failed load to the child at that position; the position is assumed to be
        // below childFragments.size().
        if(!CollectionUtils.isListEmpty(childFragments)){
            childFragments.get(position).onApiError(e,s);
        }
    }

    @Override
    public void showMoreNews(String event, String msg, int position) {
        loadingLayout.setVisibility(View.GONE);
        // Unlike the error path, this also hides the loading layout before passing the failure to
        // the child.
        if (!CollectionUtils.isListEmpty(childFragments)) {
            childFragments.get(position).onApiFailure(event, msg);
        }
    }

    @Override
    public void onReceive(Object object, String tag) {
        loadingLayout.setVisibility(View.GONE);
        if (tag.equals("/yitao/news/home")) {
            errorLayout.setVisibility(View.GONE);
            TitleModel titleModel = (TitleModel) object;
            // A null title list becomes an empty list, and an empty list then gets one default
            // entry with id "0", so the pager always has at least one page.
            titles = titleModel.list == null ? new ArrayList<TitleModel>() : titleModel.list;
            if (CollectionUtils.isListEmpty(titles)) {
                TitleModel model = new TitleModel();
                model.id = "0";
                model.name = "全部";
                titles.add(0, model);
            }
            // The adapter is created only once and reused on reloads; setAdapter below re-binds it
            // to the pager each time.
            if (pagerAdapter == null) {
                pagerAdapter = new TitlePagerAdapter(getChildFragmentManager(), presenter);
            }

            viewPager.setAdapter(pagerAdapter);
            tabLayout.setViewPager(viewPager);
            // Setting the offscreen limit to the title count keeps every page alive, so each child
            // is created once and stays at its index in childFragments.
            viewPager.setOffscreenPageLimit(titles.size());
            // Loads page 1 of the current tab; the result comes back through showMoreData with the
            // same position.
            presenter.loadMoreNews(titles.get(currentPosition).id, 1, currentPosition);
        } else if (tag.equals("/yitao/news/like")) {
            // These results are not tagged with a position, so they go to the visible tab, and
            // only when that tab's child exists.
            if (childFragments.size() > viewPager.getCurrentItem()) {
                childFragments.get(viewPager.getCurrentItem()).onReceive(object, tag);
            }
        }
    }

    @Override
    public void showMoreData(Object object, String tag, int position) {
        if (!CollectionUtils.isListEmpty(childFragments)) {
            childFragments.get(position).onReceive(object, tag);
        }
    }

    @Override
    protected NewsActions.NewsPresenter createPresenter() {
        return new NewsActions().new NewsPresenter(this, this);
    }

    /**
     * Scrolls the visible tab's list back to the top; it does nothing before the view and that
     * child exist.
     */
    public void refreshCurrentChild() {
        if (rootView != null && viewPager != null && childFragments != null) {
            int currentItem = viewPager.getCurrentItem();
            if (childFragments.size() > currentItem) {
                childFragments.get(currentItem).scrollToTopIfNeeded();
            }
        }
    }

    /**
     * 更新消息数角标
     */
    public void updateMsgNum(int msgNum) {
        if (msgNumView != null) {
            // Repeated counts are skipped. Because the field starts at 0, a first call with 0 is
            // skipped too. Once 0 has been applied it is stored as -1, so the next 0 is applied
            // again. Example: calls 3, 3, 0, 0 set the badge for 3 once and then for 0 twice.
            if (lastMsgNum == msgNum) {
                return;
            }
            AppUtils.setMessageBadge(msgNum, msgNumView);
            lastMsgNum = msgNum == 0 ? -1 : msgNum;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_search:
                StatService.onEvent(getActivity(), "148","pass");
                startActivity(SearchActivity.createIntent(getActivity(), true));
                break;
            case R.id.iv_join:
                IntentUtils.openUrl(getActivity(), "https://newapi.portal.example/yitao/index/index");
                break;
            case R.id.iv_online_service:
                // Opening the service chat needs a signed-in account; otherwise the login screen
                // opens. The chat target id and name come from saved preferences.
                if (AccountManager.getInstance().hasActiveAccount()) {
                    StatService.onEvent(getActivity(), "149","pass");
                    Intent intent = new Intent(getActivity(), ChatWithActivity.class);
                    intent.putExtra("ChatWithModelId", PrefUtils.getYiTaoService(getActivity()));
                    intent.putExtra("ChatWithModelName",PrefUtils.getYiTaoServiceName(getActivity()));
                    startActivity(intent);
                } else {
                    startActivity(RegisterLoginActivity.newIntent(getActivity()));
                }
                break;
            case R.id.state:
                //重新请求数据
                presenter.loadHomeNews("0");
                break;
            case R.id.rl_msg:
                AppUtils.startInformationOrLogin(getActivity());
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached across view re-creation, so the presenter and initViews run
        // only once per fragment instance.
        if (rootView == null) {
            rootView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_italian_amoy, null);
            presenter = createPresenter();
            initViews();
        } else {
            // A cached view may still be attached to its old container, and Android throws if a
            // view with a parent is added again, so it is detached first.
            ViewGroup parentViewGroup = (ViewGroup) rootView.getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeView(rootView);
            }
        }
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Runs on both hide and show. If no child page has been created yet, for example after a
        // failed first load, the titles are requested again.
        if (rootView != null && childFragments.size() == 0) {
            presenter.loadHomeNews("0");
        }
    }

    /**
     * 自定义Adapter
     */
    private class TitlePagerAdapter extends FragmentStatePagerAdapter {
        private NewsActions.NewsPresenter presenter;

        public TitlePagerAdapter(FragmentManager fm, NewsActions.NewsPresenter presenter) {
            super(fm);
            this.presenter = presenter;
        }

        @Override
        public int getCount() {
            // Reports at least one page, matching the default tab that onReceive adds to an empty
            // title list.
            return CollectionUtils.isListEmpty(titles) ? 1 : titles.size();
        }

        @Override
        public Fragment getItem(int position) {
            if (!CollectionUtils.isListEmpty(titles)) {
                // Called by the pager whenever it needs a page it has not created yet. Inserting
                // at the position keeps the list index equal to the page index.
                childFragments.add(position, ItalianAmoyChildFragment.newInstance(position, titles.get(position).id, titles.get(position).name, presenter));
            } else {
                childFragments.add(position, ItalianAmoyChildFragment.newInstance(0, "0", "全部", presenter));
            }
            return childFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Falls back to the same default title as the default page.
            if (!CollectionUtils.isListEmpty(titles)) {
                return titles.get(position).name;
            } else {
                return "全部";
            }
        }
    }
}
