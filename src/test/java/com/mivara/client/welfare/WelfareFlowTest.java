package com.mivara.client.welfare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.client.R;
import com.mivara.client.api2.ApiManager;
import com.mivara.client.dialog.ChooseExchangeDialog;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.Account;
import com.mivara.client.model.DeyiVallteDetailBean;
import com.mivara.client.ui.activity.CaptureActivity;
import com.mivara.client.ui.activity.DeYiWelfareActivity;
import com.mivara.client.ui.activity.MyExchangeActivity;
import com.mivara.client.ui.activity.MyDeYiBiActivity;
import com.mivara.client.ui.activity.MyInviteCodeActivity;
import com.mivara.client.ui.activity.MyJoinActivity;
import com.mivara.client.ui.activity.MyOrdersTest;
import com.mivara.client.ui.activity.MyWelfareActivity;
import com.mivara.client.ui.activity.RegisterLoginActivity;
import com.mivara.client.ui.adapter.DeyiValletAdapter;
import com.mivara.client.utils.CryptoUtils2;
import com.mivara.client.utils.IntentUtils;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.server.MivaraServer;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.mivara.client.StartApp.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The welfare, voucher, wallet and invite screens, opened as Mine's entries open them, against the server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class WelfareFlowTest {
    Context ctx;

    @Before
    public void startServer() throws Exception {
        ShadowChoreographer.setPaused(true); // frames only as the clock runs: a spinner can't keep idle() going
        System.setProperty("mivara.server", "http://127.0.0.1:" + MivaraServer.start(0));
        ctx = RuntimeEnvironment.getApplication();
        logIn();
    }

    static void logIn() {
        NullSafeMap map = new NullSafeMap(); // signs in uid 2 as the login screen does
        map.put("username", "13800000002");
        map.put("password", "amu12345");
        Account account = ApiManager.getInstance().loginByPhone(map).blockingFirst().getData();
        account.isActive = true;
        AccountManager.getInstance().replaceAllAccounts(account);
    }

    @After
    public void stopServer() {
        AccountManager.getInstance().logoutCurrent(); // the next test class starts signed out
        MivaraServer.stop();
    }

    /** Starts the activity the intent names and runs the clock until the screen shows text (bounded). */
    static Activity open(Intent intent, String text) throws Exception {
        Activity a = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        shows(a, text);
        return a;
    }

    static List<String> shows(Activity a, String text) throws Exception {
        for (long end = System.currentTimeMillis() + 20_000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            List<String> seen = texts(a.getWindow().getDecorView());
            for (String s : seen) if (s.contains(text)) return seen;
        }
        throw new AssertionError(text + " not in " + texts(a.getWindow().getDecorView()));
    }

    /** Taps the list row showing text; returns the intent the app then started. */
    static Intent tapRow(Activity a, String text) {
        View v = find(a.getWindow().getDecorView(), text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    static View find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** Welfare list → detail → claim; My welfare then lists it with its code. */
    @Test
    public void claimsAWelfareFromTheListAndFindsItInMyWelfare() throws Exception {
        Activity list = open(new Intent(ctx, DeYiWelfareActivity.class), "新人米粉券");
        assertEquals(Color.WHITE, ((TextView) find(list.getWindow().getDecorView(), "新人米粉券")).getCurrentTextColor()); // readable on the black list
        find(list.getWindow().getDecorView(), "我的福利").performClick(); // the title bar's 我的福利 opens My welfare
        assertEquals(MyWelfareActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        Activity detail = open(tapRow(list, "新人米粉券"), "立即领取");
        shows(detail, "注册用户可领, 每人一张"); // its condition, beside its mark
        assertEquals(R.drawable.weflare_selected, shadowOf(((ImageView) detail.findViewById(R.id.is_finish)).getDrawable()).getCreatedFromResId()); // met: I am signed in
        assertTrue(find(detail.getWindow().getDecorView(), "立即领取").getTop() >= detail.findViewById(R.id.swipe_refresh).getBottom()); // the claim under what it claims
        find(detail.getWindow().getDecorView(), "立即领取").performClick();
        shows(detail, "已领取");
        Activity mine = open(new Intent(ctx, MyWelfareActivity.class), "新人米粉券"); // Mine's "welfare" entry
        shows(mine, "券码 ");
        find(mine.getWindow().getDecorView(), "复制").performClick(); // the row's 复制 copies its code
        shows(mine, "券码 " + ((android.content.ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE)).getText());
        // its row leads back to the detail, which the server now marks as drawn
        shows(open(tapRow(mine, "新人米粉券"), "新人米粉券"), "已领取");
    }

    /** Signed out, claiming asks for a login first and draws nothing. */
    @Test
    public void claimingSignedOutOpensTheLogin() throws Exception {
        AccountManager.getInstance().logoutCurrent();
        Intent link = IntentUtils.createIntent(ctx, "deyiapp://app?page=wealsDetail&id=1001");
        Activity detail = open(link, "立即领取");
        shows(detail, "注册用户可领, 每人一张"); // its condition not met until I sign in
        assertEquals(R.drawable.weflare_unselected, shadowOf(((ImageView) detail.findViewById(R.id.is_finish)).getDrawable()).getCreatedFromResId());
        find(detail.getWindow().getDecorView(), "立即领取").performClick();
        assertEquals(RegisterLoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        logIn();
        shows(open(link, "新人米粉券"), "立即领取");
    }

    /** A welfare link (IntentUtils wealsDetail&id) claimed, then shown among the vouchers with its code (no goods' pictures: no 显示商品图片). */
    @Test
    public void aClaimedWelfareIsAVoucherWithItsCode() throws Exception {
        Activity detail = open(IntentUtils.createIntent(ctx, "deyiapp://app?page=wealsDetail&id=1002"), "立即领取");
        find(detail.getWindow().getDecorView(), "立即领取").performClick();
        shows(detail, "已领取");
        Activity vouchers = open(MyExchangeActivity.createIntent(ctx, true), "书屋九折券");
        Activity voucher = open(tapRow(vouchers, "书屋九折券"), "书屋九折券");
        shows(voucher, "券码");
        assertFalse(voucher.findViewById(R.id.show_img).isShown()); // no goods' pictures: no 显示商品图片
    }

    /** 我要兑换: a voucher's row shows its price in coins and cash, its detail the market price too; 复制 copies its code, 显示商品图片 shows the pictures, 扫码核销 opens the scanner. */
    @Test
    public void aVouchersRowAndDetailShowItsPricesAndCopyItsCode() throws Exception {
        Activity vouchers = open(MyExchangeActivity.createIntent(ctx, true), "周末亲子手工课"); // 阿木's, from the seed
        assertTrue(String.join("|", shows(vouchers, "+30元")).contains("20|金币|+30元")); // the coins read their word
        MyOrdersTest.until(() -> ((ImageView) vouchers.findViewById(R.id.iv_avatar)).getDrawable() instanceof BitmapDrawable); // the row's cover picture
        Activity detail = open(tapRow(vouchers, "周末亲子手工课"), "市场价: ￥88");
        assertTrue(shows(detail, "券码: 52013140").containsAll(Arrays.asList("20", "30", "复制", "显示商品图片", "扫码核销")));
        assertTrue(String.join("|", shows(detail, "券码: 52013140")).contains("20|金币|30|元")); // each price with its word
        find(detail.getWindow().getDecorView(), "显示商品图片").performClick(); // the toggle shows the goods' pictures
        RecyclerView pictures = detail.findViewById(R.id.recyclerView);
        MyOrdersTest.until(() -> pictures.isShown() && pictures.getChildCount() == 1
                && ((ImageView) pictures.getChildAt(0).findViewById(R.id.img)).getDrawable() instanceof BitmapDrawable); // the server's one picture
        shows(detail, "隐藏商品图片");
        detail.findViewById(R.id.copy).performClick();
        assertEquals("52013140", ((android.content.ClipboardManager) ctx.getSystemService(Context.CLIPBOARD_SERVICE)).getText().toString());
        shadowOf((android.app.Application) ctx).grantPermissions(android.Manifest.permission.CAMERA);
        detail.findViewById(R.id.rl_scanner).performClick(); // the scan row opens the scanner (a tap by coordinates missed it now and then under load)
        assertEquals(CaptureActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    /** A welfare used by scanning, claimed from its link: My welfare's 立即使用 opens the use screen with the QR of its code. */
    @Test
    public void aClaimedVouchersUseScreenShowsItsCode() throws Exception {
        Activity detail = open(IntentUtils.createIntent(ctx, "deyiapp://app?page=wealsDetail&id=1002"), "立即领取");
        find(detail.getWindow().getDecorView(), "立即领取").performClick();
        shows(detail, "已领取");
        Activity mine = open(new Intent(ctx, MyWelfareActivity.class), "书屋九折券");
        View row = find(mine.getWindow().getDecorView(), "书屋九折券");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        find(row, "立即使用").performClick();
        Activity use = open(shadowOf(mine).getNextStartedActivity(), "书屋九折券");
        Bitmap qr = ((BitmapDrawable) ((ImageView) use.findViewById(R.id.img)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        String url = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels))), Collections.singletonMap(DecodeHintType.PURE_BARCODE, true)).getText(); // the code is random: read as a clean image, so no code's pattern misleads the finder
        String sent = ApiManager.getInstance().getWelfareDetail(1).blockingFirst().getData().list.stream().filter(w -> "1002".equals(w.weal_id)).findFirst().get().hx_url;
        assertEquals(sent, url);
        assertTrue(url, url.matches(".*weal=1002&code=\\d{8}"));
    }

    /** 我的得意币 and 我参与的活动 (Mine's entries): their rows fill the page; swiped to the bottom, the load-more row ends after the last page, asked once. */
    @Test
    public void myCoinsAndMyActivitiesListTheirRowsAndEnd() throws Exception {
        for (Class<? extends Activity> screen : Arrays.asList(MyDeYiBiActivity.class, MyJoinActivity.class)) {
            Activity a = Robolectric.buildActivity(screen, new Intent(ctx, screen)).setup().get();
            RecyclerView list = a.findViewById(R.id.recycleView);
            for (int i = 0; i < 30; i++, Thread.sleep(20)) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // 3 s
            assertTrue(screen + " rows: " + list.getChildCount(), list.getChildCount() > 3 && list.canScrollVertically(1));
            for (int swipe = 0; swipe < 4; swipe++) { // to the bottom, then 2 s for what the load-more row asks
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                for (int i = 0; i < 20; i++, Thread.sleep(20)) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            assertTrue(screen + " footer", texts(list).contains("没有更多数据了"));
        }
        Matcher asked = Pattern.compile("/app/weals/myweals").matcher(new String(Files.readAllBytes(MivaraServer.logFile()), "UTF-8"));
        int n = 0;
        while (asked.find()) n++;
        assertEquals(2, n); // one page each
    }

    /** After a wallet payment (the payment screen's calls), My wallet shows the new balance and the payment's line. */
    @Test
    public void theWalletShowsTheBalanceAndThePayment() throws Exception {
        NullSafeMap order = new NullSafeMap();
        order.put("goods_id", "601");
        order.put("buy_num", "1");
        order.put("address_id", "901");
        NullSafeMap pay = new NullSafeMap();
        pay.put("order_id", ApiManager.getInstance().createOrder(order).blockingFirst().getData().order_id);
        pay.put("passwd", CryptoUtils2.md5("246810".getBytes("UTF-8")));
        ApiManager.getInstance().payByWallet(pay).blockingFirst();
        assertTrue(String.join("|", shows(open(MyExchangeActivity.createIntent(ctx, false), "￥188.00"), "-12.00")).contains("余额|￥188.00"));
    }

    /** 我的兑换: once its types load, the title bar's filter button shows, and a tap opens the list of types. */
    @Test
    public void theVouchersFilterButtonShowsAndOpensTheTypes() throws Exception {
        Activity vouchers = open(MyExchangeActivity.createIntent(ctx, true), "周末亲子手工课");
        View filter = vouchers.findViewById(R.id.btn_share); // the title bar's rightIcon
        MyOrdersTest.until(filter::isShown);
        filter.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ChooseExchangeDialog);
    }

    /** A friend registers with the code the invite screen shows; My invites, empty before, then lists the friend and counts them. */
    @Test
    public void aFriendWhoRegistersWithMyInviteCodeIsListed() throws Exception {
        Activity invite = open(new Intent(ctx, MyInviteCodeActivity.class), "M2");
        int[] at = new int[2];
        invite.findViewById(R.id.share_weichat_friend).getLocationInWindow(at);
        assertTrue(at[1] < invite.getWindow().getDecorView().getHeight() / 2); // the code and its shares at the top, no empty frame above them
        invite.findViewById(R.id.my_invite_list).performClick();
        Activity none = open(shadowOf(invite).getNextStartedActivity(), "还没有数据哦~~"); // no one yet: the empty list says so, with its picture
        assertTrue(((ImageView) none.findViewById(R.id.empty_image)).getDrawable() != null);
        friend("/user/register/sendsms", "{\"mobile\":\"13900000011\"}");
        Matcher sms = Pattern.compile("SMS code for 13900000011 \\(register\\): (\\d+)")
                .matcher(new String(Files.readAllBytes(MivaraServer.logFile()), "UTF-8"));
        sms.find();
        friend("/user/register/profile", "{\"mobile\":\"13900000011\",\"code\":\"" + sms.group(1)
                + "\",\"username\":\"新朋友\",\"password\":\"pw123456\",\"invitecode\":\"M2\"}");
        invite.findViewById(R.id.my_invite_list).performClick();
        Activity friends = open(shadowOf(invite).getNextStartedActivity(), "新朋友");
        MyOrdersTest.until(() -> String.join("|", texts(friends.getWindow().getDecorView())).contains("1|邀请人数|10|获得金币")); // the counts read what they count
    }

    /** The invite's 微信好友 hands WeChat (installed here) the invite's link, with the invite's picture as its thumbnail. */
    @Test
    public void theInviteSharedToAWeChatFriendCarriesItsLinkAndPicture() throws Exception {
        installWeChat();
        Activity invite = open(new Intent(ctx, MyInviteCodeActivity.class), "M2");
        invite.findViewById(R.id.share_weichat_friend).performClick();
        SendMessageToWX.Req req = sentToWeChat();
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals(System.getProperty("mivara.server") + "/share?code=M2", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        assertEquals(96, BitmapFactory.decodeByteArray(req.message.thumbData, 0, req.message.thumbData.length).getWidth()); // 阿木's face: the server's avatar.png
    }

    /** WeChat installed, with the signature the SDK asks of the WeChat app before it hands it a message. */
    public static void installWeChat() throws Exception {
        Field signature = Class.forName("com.tencent.mm.opensdk.openapi.WXApiImplComm").getDeclaredField("WX_APP_SIGNATURE");
        signature.setAccessible(true);
        PackageInfo wechat = new PackageInfo();
        wechat.packageName = "com.tencent.mm";
        wechat.signatures = new Signature[]{new Signature((String) signature.get(null))};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wechat);
    }

    /** The message the app handed WeChat, as WeChat reads it (the clock runs until WeChat is started, bounded). */
    public static SendMessageToWX.Req sentToWeChat() throws Exception {
        for (long end = System.currentTimeMillis() + 20_000; shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null
                && System.currentTimeMillis() < end; Thread.sleep(20)) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return new SendMessageToWX.Req(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getExtras());
    }

    /** The friend's own device: a request of the app's shape (a JSON body) straight to the server. */
    static void friend(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("mivara.server") + path).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(json.getBytes("UTF-8"));
        c.getInputStream().close();
    }

    /** My wallet scrolled back up: a line shows its month only where the line above it is of another month. */
    @Test
    public void theWalletsMonthHeadersFollowTheLineAbove() throws Exception {
        List<DeyiVallteDetailBean.ListBean> rows = new ArrayList<>();
        DeyiVallteDetailBean.ListBean top = new DeyiVallteDetailBean.ListBean(); // the balance, first, as the wallet's load puts it
        top.itemType = DeyiValletAdapter.TYPE_TOP;
        top.info = new DeyiVallteDetailBean.ListBean.InfoBean();
        top.info.balance = "￥188.00";
        rows.add(top);
        for (int i = 0; i < 30; i++) { // three lines a month, newest first, as /wallet/user/newdetail lists them
            DeyiVallteDetailBean.ListBean row = new DeyiVallteDetailBean.ListBean();
            row.year = "2024";
            row.month = String.valueOf(12 - i / 3);
            row.info = new DeyiVallteDetailBean.ListBean.InfoBean();
            row.info.reason = "1";
            row.info.description = "订单支付";
            row.info.inc_or_dec = "1";
            row.info.changing = "12.00";
            row.info.creat_time = String.valueOf(1733000000L - i * 86400L);
            rows.add(row);
        }
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new DeyiValletAdapter(rows));
        host.setContentView(list);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.scrollToPosition(rows.size() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertTrue(list.canScrollVertically(-1));
        for (int step = 0; step < 500 && list.canScrollVertically(-1); step++) {
            list.scrollBy(0, -40); // lines come in at the top, each bound after the one below it
            for (int i = 0; i < list.getChildCount(); i++) {
                int p = list.getChildAdapterPosition(list.getChildAt(i));
                if (p < 1) continue;
                boolean newMonth = p == 1 || !rows.get(p).month.equals(rows.get(p - 1).month);
                assertEquals("line " + p, newMonth, list.getChildAt(i).findViewById(R.id.year).getVisibility() == View.VISIBLE);
            }
        }
        assertFalse(list.canScrollVertically(-1)); // back at the top
    }
}
