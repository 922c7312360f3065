package com.mivara.client;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.bumptech.glide.request.RequestOptions;
import com.huawei.android.hms.agent.HMSAgent;
import com.mivara.client.api2.ApiManager;
import com.mivara.client.core.db.AccountTable;
import com.mivara.client.core.db.AdvertisementTable;
import com.mivara.client.core.db.TabIndexTable;
import com.mivara.client.listener.ClickListener;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.manager.ActivityStack;
import com.mivara.client.manager.DatabaseManager;
import com.mivara.client.manager.SearchHistory;
import com.mivara.client.service.DeyiLifeService;
import com.mivara.client.utils.RomUtils;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.sina.weibo.sdk.openapi.IWBAPI;
import com.tencent.tauth.Tencent;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The application: the app-wide Context, layout metrics, device ids and SDK handles, and the start-up
 * work (SDKs, push, the API client, the registered components, the life service).
 */
public class DeyiApplication extends Application {

    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
    private static final String MI_APP_ID = "YOUR_MI_APP_ID";
    private static final String MI_APP_KEY = "YOUR_MI_APP_KEY";

    private static DeyiApplication instance;

    public static int screenWidth;
    public static int screenHeight;
    /**
     * Screen width less the 15dp side margins of the feed.
     */
    public static int contentWidth;
    /**
     * Home banner height: the image area (2:5 of contentWidth) plus the 20dp below it.
     */
    public static int bannerHeight;

    public static RequestOptions imageOptions;
    public static RequestOptions mRequestOptions;

    public static IWXAPI wxApi;
    public static IWXAPI iWxapi;
    public static Tencent tencent;
    /**
     * The newer Weibo API handle; nothing creates it, and its one user drops the share while it is null.
     */
    public static IWBAPI mWBAPI;

    /**
     * Device ids sent as request headers: uuid (IMEI), deviceInfo (MAC), weiboSecret (ANDROIDID).
     */
    public static String uuid;
    public static String IMEI;
    public static String deviceInfo;
    public static String weiboSecret;

    /**
     * Online version reported by the update check.
     */
    public static String pushSecret;
    public static String ONLINE_VERSION;

    /**
     * Names of the new-user gifts, shown by NewUserGiftDialog.
     */
    public static List<String> recentKeywords;
    public static List<String> mWealsList;

    public static boolean pendingFlag;
    public static boolean isSrollVideo;

    private final List<ClickListener> components = new ArrayList<ClickListener>();
    private boolean componentsLoaded;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean startupScheduled;
    private boolean sdkReady;

    public static DeyiApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        initMetrics();
        initDeviceIds();
        ApiManager.init();
        // The tables register with DatabaseManager, and the managers with this application, when
        // their classes initialise; the tables come first so the database opens with them.
        AccountTable.getInstance();
        AdvertisementTable.getInstance();
        TabIndexTable.getInstance();
        DatabaseManager.getInstance();
        AccountManager.getInstance();
        SearchHistory.getInstance();
        loadComponents();
        initSdks();
        try {
            startService(DeyiLifeService.getStartIntent(this));
        } catch (IllegalStateException e) {
            // From API 26 a process started in the background (by a push receiver) may not start
            // services; the service then starts with the next launch of the app.
        }
    }

    private void initMetrics() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        contentWidth = screenWidth - (int) (30 * dm.density + 0.5f);
        bannerHeight = contentWidth * 2 / 5 + (int) (20 * dm.density + 0.5f);
    }

    private void initDeviceIds() {
        weiboSecret = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        if (weiboSecret == null) {
            weiboSecret = "";
        }
        uuid = weiboSecret.isEmpty() ? UUID.randomUUID().toString()
                : UUID.nameUUIDFromBytes(weiboSecret.getBytes()).toString();
        IMEI = uuid;
        // The MAC header stays empty: Android hides the MAC address from apps since version 6.
        deviceInfo = "";
    }

    private void initSdks() {
        wxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
        iWxapi = wxApi;
        tencent = Tencent.createInstance(QQ_APP_ID, this);
        // AppStartActivity connects to HMS on every ROM, so the agent is initialised on every ROM.
        HMSAgent.init(this);
    }

    /**
     * Registers a component; its onClick loads its data, at once when start-up has already loaded
     * the others.
     */
    public void addComponent(ClickListener component) {
        components.add(component);
        if (componentsLoaded) {
            component.onClick();
        }
    }

    private void loadComponents() {
        componentsLoaded = true;
        for (ClickListener component : new ArrayList<ClickListener>(components)) {
            component.onClick();
        }
    }

    /**
     * Called by DeyiLifeService on each start: the push registration of the ROM runs once on the
     * main thread, after onCreate.
     */
    public void scheduleStartup() {
        if (startupScheduled) {
            return;
        }
        startupScheduled = true;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Other ROMs use Getui, which MainActivity starts through PushUtils.
                if (RomUtils.isMiui()) {
                    MiPushClient.registerPush(DeyiApplication.this, MI_APP_ID, MI_APP_KEY);
                }
            }
        });
    }

    /**
     * Set by MainActivity once it has bound push and the third-party logins.
     */
    public void setSdkReady(boolean ready) {
        sdkReady = ready;
    }

    /**
     * Called when DeyiLifeService ends: the screens close with it, and the next start of the
     * service runs the start-up again.
     */
    public void onReady() {
        startupScheduled = false;
        if (sdkReady) {
            sdkReady = false;
            ActivityStack.getInstance().finishAllActivities();
        }
    }

    public void stopLifeService() {
        stopService(DeyiLifeService.getStartIntent(this));
    }
}
