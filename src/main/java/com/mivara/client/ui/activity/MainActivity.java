package com.mivara.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.baidu.mobstat.StatService;
import com.coloros.mcssdk.callback.PushAdapter;
import com.coloros.mcssdk.callback.PushCallback;
import com.coloros.mcssdk.mode.SubscribeResult;
import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.base.BaseFragmentActivity;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.i.mvp.MainContract;
import com.mivara.client.databinding.MainBinding;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.manager.PopupManager;
import com.mivara.client.manager.ThirdPartyLogin;
import com.mivara.client.dialog.AdvertisementDialog;
import com.mivara.client.dialog.CreatePostDialog;
import com.mivara.client.dialog.NewUserGiftDialog;
import com.mivara.client.model.CheckModel;
import com.mivara.client.model.HomeTopBean;
import com.mivara.client.ui.fragment.HomeFragment;
import com.mivara.client.ui.fragment.LocalServiceFragment;
import com.mivara.client.ui.fragment.MineFragment;
import com.mivara.client.ui.fragment.PostFragment;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.LogUtils;
import com.mivara.client.utils.PrefUtils;
import com.mivara.client.utils.PushUtils;
import com.mivara.client.utils.RomUtils;
import com.mivara.client.utils.ToastUtils;
import com.huawei.hmsagent.HuaweiPushRevicer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 *  根界面
 */

public class MainActivity extends BaseFragmentActivity<MainBinding,MainContract.MainPresenter> implements MainContract.MainView, HuaweiPushRevicer.PushListener {
    public static final String EXTRA_FORCE_RELOAD = "SQ_FORCE_RELOAD";
    public static final String ACTION_BANKUAI = "ACTION_BANKUAI";
    public static final String EXTRA_TAB = "tab";
    private String pendingTab;

    /**
     * 记录底部标签最近两次重复点击的时间，用于判断双击
     */
    private long[] tapTimes = new long[2];
    private long lastBackPressTime;//上次点击返回键的时间

    public ArrayList<Fragment> fragments;

    private Handler handler = new Handler();
    private PushCallback pushCallback = new PushAdapter() {

        @Override
        public void onUnRegister(int code) {
            if (code == 0) {
                LogUtils.d("注销成功", "code=" + code);
            }
        }

        @Override
        public void onGetNotificationStatus(int code, int status) {
            if (code == 0 && status == 0) {
                LogUtils.d("通知状态正常", "code=" + code + ",status=" + status);
            }
        }

        @Override
        public void onGetPushStatus(int code, int status) {
            if (code == 0 && status == 0) {
                LogUtils.d("Push状态正常", "code=" + code + ",status=" + status);
            }
        }

        @Override
        public void onRegister(int code, String registerId) {
            if (code == 0) {
                // The register id is sent to the server only when the register result code is 0.
                presenter.sendOppoToken(registerId);
                LogUtils.d("注册成功", "registerId:" + registerId);
            }
        }

        @Override
        public void onGetAliases(int code, List<SubscribeResult> list) {
            if (code == 0) {
                LogUtils.d("获取别名成功", "code=" + code + ",msg=" + Arrays.toString(list.toArray()));
            }
        }

        @Override
        public void onSetTags(int code, List<SubscribeResult> list) {
            if (code == 0) {
                LogUtils.d("设置标签成功", "code=" + code + ",msg=" + Arrays.toString(list.toArray()));
            }
        }

        @Override
        public void onGetTags(int code, List<SubscribeResult> list) {
            if (code == 0) {
                LogUtils.d("获取标签成功", "code=" + code + ",msg=" + Arrays.toString(list.toArray()));
            }
        }

        @Override
        public void onUnsetTags(int code, List<SubscribeResult> list) {
            if (code == 0) {
                LogUtils.d("取消标签成功", "code=" + code + ",msg=" + Arrays.toString(list.toArray()));
            }
        }

        @Override
        public void onSetAliases(int code, List<SubscribeResult> list) {
            if (code == 0) {
                LogUtils.d("设置别名成功", "code=" + code + ",msg=" + Arrays.toString(list.toArray()));
            } else {
                LogUtils.d("设置别名失败", "code=" + code + ",msg=" + Arrays.toString(list.toArray()));
            }
        }

        @Override
        public void onUnsetAliases(int code, List<SubscribeResult> list) {
            if (code == 0) {
                LogUtils.d("取消别名成功", "code=" + code + ",msg=" + Arrays.toString(list.toArray()));
            }
        }

        @Override
        public void onSetPushTime(int code, String result) {
            LogUtils.d("SetPushTime", "code=" + code + ",result:" + result);
        }
    };

    /**
     * 华为Push 注册
     **/
    private void registerHuaweiPush() {
        HuaweiPushRevicer.registerPushCallback(this);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected MainContract.MainPresenter createPresenter() {
        // MainPresenter is an inner class of MainContract, so creating it needs an outer instance.
        return new MainContract().new MainPresenter(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the current tab's effects on every resume. That means a badge refresh,
        // status-bar flags, the background, a statistics event and, for tabs 1 and 3, the popup
        // check.
        MainActivity.this.onTabSelected(binding.navigationBar.getCurrentSelectedPosition());

    }

    @Override
    protected void onStop() {
        super.onStop();

    }


    /**
     * 再按一次返回桌面
     */

    public void handleBackPress() {
        // The 2000 ms window starts at 0, so the first press always shows the toast. A second
        // press inside the window sends the user to the home screen through ACTION_MAIN with
        // CATEGORY_HOME. The activity is not finished.
        if (System.currentTimeMillis() - lastBackPressTime > 2000){
            ToastUtils.showToast("再按一次返回桌面");
            lastBackPressTime = System.currentTimeMillis();
        } else {
            Intent intent = new Intent(Intent.ACTION_MAIN);

            intent.addCategory(Intent.CATEGORY_HOME);

            startActivity(intent);
        }
    }

    public ArrayList<Fragment> createFragments() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        homeFragment = HomeFragment.newInstance();
        fragments.add(homeFragment);

        localServiceFragment = LocalServiceFragment.newInstance();
        fragments.add(localServiceFragment);
        //占位
        fragments.add(null);

        postFragment = PostFragment.newInstance();
        fragments.add(postFragment);


        mineFragment = MineFragment.newInstance();
        fragments.add(mineFragment);
        return fragments;
    }

    public HomeFragment homeFragment;
    private LocalServiceFragment localServiceFragment;
    private PostFragment postFragment;
    private MineFragment mineFragment;

    @Override
    public void onApiError(ApiException e, String url) {
        super.onApiError(e, url);
        // With five entries, every tab position 0–4 passes this size check. On a failed summary
        // request the badge is cleared to 0.
        if ("/message/summary/total".equals(url) && fragments.size() > currentTab) {
            updateTabBadge(0);
        }
    }

    /**
     * Only the badge for the current tab is updated. Position 2 has no fragment and gets nothing.
     */
    private void updateTabBadge(int unreadCount) {
        if (currentTab == 0) {
            if (homeFragment != null) {
                homeFragment.updateTabIndicator(unreadCount);
            }
        } else if (currentTab == 1) {
            if (localServiceFragment != null) {
                localServiceFragment.updateMsgNum(unreadCount);
            }
        } else if (currentTab == 3) {
            if (postFragment != null) {
                postFragment.selectTab(unreadCount);
            }
        } else if (currentTab == 4) {
            if (mineFragment != null) {
                mineFragment.updateMessageBadge(unreadCount);
            }
        }
    }

    public void updateHomeState() {
        // Logged-out users never request the summary. Their badge is reset to 0 instead.
        if (AccountManager.getInstance().hasActiveAccount()) {
            presenter.loadHomeSummary();
        } else {
            updateTabBadge(0);
        }
    }

    @Override
    public void finishActivity() {

    }

    public boolean isSwipeEnabled() {
        return false;
    }

    private void showFirstFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        ft.replace(R.id.content, fragments.get(0));
        ft.commit();
    }

    public static void startMainActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // With CLEAR_TOP and SINGLE_TOP, activities above an existing MainActivity are finished.
        // The intent then arrives in onNewIntent rather than creating a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP); // 关闭其他activity
        intent.putExtra(MainActivity.EXTRA_FORCE_RELOAD, true);
        intent.setAction(ACTION_BANKUAI);
        context.startActivity(intent);
    }

    public static void startWithTab(Context context, String tab) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP); // 关闭其他activity


        intent.putExtra(EXTRA_TAB, tab);
        context.startActivity(intent);
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initListeners() {
        binding.navigationBar.setMode(BottomNavigationBar.MODE_FIXED);
        homeTab = new BottomNavigationItem(R.drawable.tab_home_select, R.string.main_home).setInactiveIconResource(R.drawable.tab_home).setActiveColorResource(R.color.ef6753).setInActiveColorResource(R.color.a999999);
        binding.navigationBar.addItem(homeTab)
                .addItem(new BottomNavigationItem(R.drawable.tab_service_select, R.string.bd_service).setInactiveIconResource(R.drawable.tab_service).setActiveColorResource(R.color.ef6753).setInActiveColorResource(R.color.a999999))
                .addItem(new BottomNavigationItem(R.drawable.tab_sq_select, R.string.main_community).setInactiveIconResource(R.drawable.tab_sq).setActiveColorResource(R.color.ef6753).setInActiveColorResource(R.color.a999999))
                .addItem(new BottomNavigationItem(R.drawable.tab_cou_select, R.string.main_together).setInactiveIconResource(R.drawable.tab_cou).setActiveColorResource(R.color.ef6753).setInActiveColorResource(R.color.a999999))
                .addItem(new BottomNavigationItem(R.drawable.tab_my_select, R.string.main_mine).setInactiveIconResource(R.drawable.tab_my).setActiveColorResource(R.color.ef6753).setInActiveColorResource(R.color.a999999))
                .setFirstSelectedPosition(3)
                .initialise();
        // Fragments must be built before showFirstFragment, which reads index 0.
        fragments = createFragments();
        showFirstFragment();
        presenter.attachNavigation();

        binding.imageView.setOnClickListener(this::onPublishClicked);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.view2.getLayoutParams();
        // The cover is one fifth of the screen width, the width of one of the five tabs. Its empty
        // click handler consumes taps on the center tab.
        layoutParams.width = DeyiApplication.screenWidth / 5;
        binding.view2.setLayoutParams(layoutParams);
        binding.view2.setOnClickListener(v -> {
        });
    }

    private void onPublishClicked(View v) {
        // Publishing does nothing until homeFragment exists. Logged-out users are sent to login
        // instead of the post dialog.
        if (homeFragment != null) {
            String tip = homeFragment.getCurrentTabName();
            if (AccountManager.getInstance().hasActiveAccount()) {
                new CreatePostDialog(this, tip).show();
                StatService.onEvent(MainActivity.this, "54", "pass");
            } else {
                Intent intent = RegisterLoginActivity.newIntent(this);
                startActivity(intent);
            }
        }
    }

    private int currentTab;
    private BottomNavigationItem homeTab;

    @Override
    public void onTabReselected(int position) {
        // Double-tap check on a reselected tab. Shift the older time out, store the newest one,
        // and treat the tap as a double tap when the previous one came less than 500 ms earlier.
        // Example: taps at 10000 and 10300 ms give 10000 > 9800, so the tab refreshes. The first
        // reselect compares against 0, so it never counts.
        System.arraycopy(tapTimes, 1, tapTimes, 0, tapTimes.length - 1);
        tapTimes[tapTimes.length - 1] = SystemClock.uptimeMillis();
        if (tapTimes[0] > SystemClock.uptimeMillis() - 500) {
            if (position == 0) {
                if (homeFragment != null) {
                    homeFragment.refreshCurrentTab();
                }
            }
            if (position == 3) {
                if (postFragment != null) {
                    postFragment.refreshCurrentPage();
                }
            }
        }
    }

    @Override
    public void setupNavigation(int position, BottomNavigationBar.OnTabSelectedListener listener) {
        binding.navigationBar.selectTab(position);
        binding.navigationBar.setTabSelectedListener(listener);
    }

    @Override
    public void onTabSelected(int position) {
        // Tabs 0 and 3 use a light status bar, meaning dark icons, over white. Tab 1 and the rest
        // use a stable fullscreen layout over a drawable background.
        int sdk = android.os.Build.VERSION.SDK_INT;
        currentTab = position;
        updateHomeState();
        if (position == 1) {
            {
                showPopups("yitao", "");
                StatService.onEvent(this, "127", "pass");
                if (sdk >= android.os.Build.VERSION_CODES.N) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    binding.relativeLayout2.setBackground(getResources().getDrawable(R.drawable.bd_service_bg));
                }
            }
        } else if (position == 3) {
            {
                showPopups("fun", "");
                StatService.onEvent(this, "3", "pass");
                if (sdk >= android.os.Build.VERSION_CODES.N) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    binding.relativeLayout2.setBackgroundColor(getResources().getColor(R.color.white));
                }
            }
        } else if (position == 0) {
            {
                StatService.onEvent(this, "1", "pass");
                if (sdk >= android.os.Build.VERSION_CODES.N) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                    binding.relativeLayout2.setBackgroundColor(getResources().getColor(R.color.white));
                }
                // 每次用户切换到首页的时候都检查
                if (PrefUtils.isNewUserGift(this)
                        && AccountManager.getInstance().hasActiveAccount()
                        && homeFragment.getCurrentTabIndex() == 0
                        && !CollectionUtils.isListEmpty(DeyiApplication.recentKeywords)) {
                    NewUserGiftDialog dialog = new NewUserGiftDialog(this, false, DeyiApplication.recentKeywords);
                    dialog.show();
                }
            }
        } else {
            {
                StatService.onEvent(this, "55", "pass");
                if (sdk >= android.os.Build.VERSION_CODES.N) {
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                    binding.relativeLayout2.setBackground(getResources().getDrawable(R.drawable.mine_bg_1));
                }
            }
        }
    }

    /**
     * 展示广告位
     * @param area
     * @param sourceTag
     */
    public void showPopups(String area, String sourceTag) {
        if (PrefUtils.isShowService(this)) {
            String expire = PrefUtils.getExpire(this);
            long expireMillis = 0;
            if (expire.matches("[0-9]+")) {
                // Expire is stored in seconds and compared in milliseconds, so "3600" becomes
                // 3600000. Any value that is not all digits, including an empty one, leaves expireMillis at
                // 0, and then no popup is shown.
                expireMillis = Long.parseLong(expire) * 1000L;
            }
            List<CheckModel.PopupBean> pops = PopupManager.getInstance().getPopups();
            if (!CollectionUtils.isListEmpty(pops)) {
                for (final CheckModel.PopupBean pop : pops) {
                    if (area.equals(pop.area)) {
                        // A popup for this area is shown once its interval has passed since
                        // pop.time, or when it is flagged as first added. Every matching popup
                        // opens its own dialog.
                        if (expireMillis != 0 && (System.currentTimeMillis() > pop.time + expireMillis || pop.isFirstAdd == 1)) {
                            final AdvertisementDialog popupDialog = new AdvertisementDialog(this);
                            popupDialog.showPopup(pop, sourceTag);
                            popupDialog.show();
                            // Each dialog closes itself after 3 s, unless the user has already
                            // dismissed it.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (popupDialog.isShowing()) {
                                        popupDialog.dismiss();
                                    }
                                }
                            }, 3 * 1000);
                        }
                    }
                }
            }
        }
    }


    @Override
    public void onReceive(Object model, String url) {
        // A successful summary response is cast to HomeTopBean, and its total goes to whichever
        // tab is current.
        if ("/message/summary/total".equals(url) && fragments.size() > currentTab) {
            updateTabBadge(((HomeTopBean) model).total);
        }
    }

    @Override
    public void onApiFailure(String msg, String url) {
        super.onApiFailure(msg, url);
        // A logged failure of the summary request clears the badge, just as onApiError does.
        if ("/message/summary/total".equals(url) && fragments.size() > currentTab) {
            updateTabBadge(0);
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int sdk = android.os.Build.VERSION.SDK_INT;
        // The transparent status bar is applied only from API 24 (N). onTabSelected uses the same
        // gate for its system-UI flags.
        if (sdk >= android.os.Build.VERSION_CODES.N) {
            AppUtils.setTransparentStatusBar(this);
        }
        // This is set before super.onCreate so the flag is already in place while the base
        // creation runs.
        useDataBinding = true;
        super.onCreate(savedInstanceState);
        ThirdPartyLogin.init(this);
        //注册华为push
        registerHuaweiPush();
        //绑定推送别名
        PushUtils.bindPushAlias(this, true);
        DeyiApplication.getInstance().setSdkReady(true);
        long lastCheckTime = PrefUtils.getWealsRegisterTime(this);
        // Stored check time and now are both in seconds. 72 * 60 * 60 = 259200 s, which is three
        // days.
        long now = System.currentTimeMillis() / 1000L;
        long interval = now - lastCheckTime;
        if (interval > 72 * 60 * 60 || !PrefUtils.isWealsRegistered(this)) {
            presenter.loadWealsRegister();
        }
        // 获取apk新版本
        presenter.loadCheckVersion("2");
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a held key counts. Auto-repeat from holding back cannot act as
        // the second press.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            handleBackPress();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The tab extra must be a decimal tab position. Any other non-empty text makes parseInt
        // throw. The fragment at the currently selected position is hidden before the bar is
        // moved.
        pendingTab = intent.getStringExtra(EXTRA_TAB);
        if (!TextUtils.isEmpty(pendingTab)) {
            if (fragments != null) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.hide(fragments.get(binding.navigationBar.getCurrentSelectedPosition()));
                ft.commitAllowingStateLoss();
            }
            binding.navigationBar.selectTab(Integer.parseInt(pendingTab));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The Huawei callback is unregistered only when RomUtils reports EMUI. registerHuaweiPush
        // is called on every device.
        if (RomUtils.isEmui()) {
            //反注册华为推送
            HuaweiPushRevicer.unRegisterPushCallback(this);
        }
    }

    @Override
    public void onIntentReceived(Intent intent) {
        if (null != intent) {
            String action = intent.getAction();
            Bundle bundle = intent.getExtras();
            // The token is read from an extra whose key is the same string as the action.
            if (null != bundle && "action.updateToken".equals(action)) {
                String token = bundle.getString("action.updateToken");
                LogUtils.d("main", "获取的token是"+token);
                presenter.sendHwToken(token);
            }
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void finishWithResult(Intent intent) {

    }
}
