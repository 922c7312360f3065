package com.mivara.client.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.client.R;
import com.mivara.client.dialog.ShareDialog;
import com.mivara.client.StartApp;
import com.mivara.client.api2.ApiManager;
import com.mivara.client.model.Account;
import com.mivara.client.model.Folder;
import com.mivara.client.model.OrderModel;
import com.mivara.client.utils.CryptoUtils2;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.utils.IntentUtils;
import com.mivara.server.MivaraServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The shop's screens opened as the app opens them, with the stand-in server behind them. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShopAndNewsTest {
    Application app;

    @Before
    public void startServer() throws Exception {
        System.setProperty("mivara.server", "http://127.0.0.1:" + MivaraServer.start(0));
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() {
        AccountManager.getInstance().logoutCurrent(); // the next test class starts signed out
        MivaraServer.stop();
    }

    /** Runs the main looper's tasks (bounded: a progress spinner keeps posting) until done holds; fails if it never does. */
    static void until(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            for (int j = 0; j < 50 && !shadowOf(Looper.getMainLooper()).isIdle(); j++) shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertTrue("not reached in 10 s", done.getAsBoolean());
    }

    /** A list's row, scrolled into a phone-sized page (the screen has no window; rows fill the page). */
    static View row(View view, int position) {
        RecyclerView list = (RecyclerView) view;
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(position);
        return row == null ? null : row.itemView;
    }

    /** The texts of a list's rows, each scrolled into view in turn. */
    static String shown(View list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < ((RecyclerView) list).getAdapter().getItemCount(); i++) out.append(texts(row(list, i)));
        return out.toString();
    }

    /** The texts a view shows, its children's included. */
    static String texts(View view) {
        if (view == null) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + "|";
        StringBuilder out = new StringBuilder();
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) out.append(texts(((ViewGroup) view).getChildAt(i)));
        return out.toString();
    }

    /** The screen created and resumed without a window: its refresh spinner would draw frames without end. */
    static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume().get();
    }

    /** Signs in as the login screen does: the server's account becomes the active one. */
    static void login(String mobile, String password) {
        NullSafeMap form = new NullSafeMap();
        form.put("username", mobile);
        form.put("password", password);
        Account account = ApiManager.getInstance().loginByPhone(form).blockingFirst().getData();
        account.isActive = true;
        AccountManager.getInstance().replaceAllAccounts(account);
    }

    /** An order of one item paid from the wallet, as the order detail screen then reads it. */
    static OrderModel paidOrder(String goodsId) throws Exception {
        NullSafeMap form = new NullSafeMap();
        form.put("goods_id", goodsId);
        form.put("buy_num", "1");
        form.put("address_id", "901");
        String orderId = ApiManager.getInstance().createOrder(form).blockingFirst().getData().order_id;
        form.clear();
        form.put("order_id", orderId);
        form.put("passwd", CryptoUtils2.md5("246810".getBytes("UTF-8")));
        ApiManager.getInstance().payByWallet(form).blockingFirst();
        return ApiManager.getInstance().getOrderByNo(orderId).blockingFirst().getData();
    }

    @Test
    public void shopLinkShowsTheShopAndAFollowStays() throws Exception {
        login("13800000002", "amu12345");
        StoresActivity shop = open(StoresActivity.class, IntentUtils.createIntent(app, "deyiapp://app?page=merchantsShop&id=501"));
        View list = shop.findViewById(R.id.recyclerView);
        until(() -> shown(list).contains("老街米粉"));
        String shown = shown(list);
        assertTrue(shown, shown.contains("三十年老店") && shown.contains("招牌米粉套餐券") && shown.contains("分量足, 汤好喝") && shown.contains("本周辣椒油第二瓶半价"));
        assertTrue(shown, shown.contains("热销商品|查看全部|招牌米粉套餐券|") && shown.contains("最新点评|查看全部|分量足, 汤好喝|")); // each heading with its 查看全部 above what it heads
        assertTrue(shown, shown.startsWith("老街米粉|3|0|关注|")); // the shop's name first, its score by its stars, its follows with their word
        assertTrue(shown, shown.contains("|评论|本周辣椒油第二瓶半价|")); // a news row's 评论, which opens the comment box
        TextView follow = shop.findViewById(R.id.sbtn_attention);
        assertEquals("关注店铺", follow.getText().toString());
        follow.performClick();
        until(() -> "已关注".equals(follow.getText().toString()));

        StoresActivity again = open(StoresActivity.class, IntentUtils.createIntent(app, "deyiapp://app?page=merchantsShop&id=501"));
        TextView followAgain = again.findViewById(R.id.sbtn_attention);
        until(() -> "已关注".equals(followAgain.getText().toString()));
        assertEquals("已关注", followAgain.getText().toString());
    }

    /** The texts of the screen's list as the screen lays it out on a phone, its last rows scrolled in when asked. */
    static String onScreen(Activity screen, RecyclerView list, boolean end) {
        if (end && list.getAdapter() != null) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        return texts(list);
    }

    @Test
    public void theShopPageHasRoomToListItsGoodsAndNews() throws Exception {
        StoresActivity shop = open(StoresActivity.class, IntentUtils.createIntent(app, "deyiapp://app?page=merchantsShop&id=501"));
        RecyclerView list = shop.findViewById(R.id.recyclerView);
        until(() -> onScreen(shop, list, false).contains("招牌米粉套餐券"));
        assertTrue(list.getHeight() > 640);
        RatingBar stars = shop.findViewById(R.id.rb_top_score); // the shop's 3 of 5 stars, not a row of stars as wide as the page
        assertTrue(stars.getRating() == 3 && stars.getWidth() < list.getWidth() / 2);
        until(() -> ((ImageView) shop.findViewById(R.id.iv_top_bg)).getDrawable() instanceof BitmapDrawable); // the band above the shop: the server's cover
        onScreen(shop, list, false);
        View cover = shop.findViewById(R.id.iv_top_bg), card = list.getChildAt(0);
        assertEquals(app.getResources().getDisplayMetrics().widthPixels / 3, cover.getHeight()); // a third of the screen's width tall, whatever its picture's size
        assertTrue(card.getTop() < cover.getBottom() && card.getBottom() > cover.getBottom()); // the shop's card lies over the cover's lower edge
        until(() -> onScreen(shop, list, true).contains("本周辣椒油第二瓶半价"));
    }

    @Test
    public void theShopsShareShowsItsTargetsAndCopiesTheLink() throws Exception {
        StoresActivity shop = open(StoresActivity.class, IntentUtils.createIntent(app, "deyiapp://app?page=merchantsShop&id=501"));
        until(() -> shown(shop.findViewById(R.id.recyclerView)).contains("老街米粉"));
        assertTrue(((ImageView) shop.findViewById(R.id.iv_back)).getDrawable() != null && ((ImageView) shop.findViewById(R.id.iv_share)).getDrawable() != null); // the bar's back and share show
        shop.findViewById(R.id.iv_share).performClick();
        Dialog share = ShadowDialog.getLatestDialog();
        String words = MessageCentreTest.texts(share.getWindow().getDecorView());
        assertTrue(words, words.contains("微信|") && words.contains("朋友圈|") && words.contains("QQ|") && words.contains("新浪微博|") && words.contains("复制链接|") && words.contains("取消|"));
        assertFalse(words, words.contains("推荐|") || words.contains("刷新|")); // a shop's share keeps only the copy of the bottom row
        PostingTest.tap(share.getWindow().getDecorView(), "复制链接");
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(String.valueOf(clip.getText()), String.valueOf(clip.getText()).startsWith("https://m2.mall.example"));
    }

    @Test
    public void allGoodsFromTheShopListItsGoodsByPrice() throws Exception {
        StoresActivity shop = open(StoresActivity.class, IntentUtils.createIntent(app, "deyiapp://app?page=merchantsShop&id=501"));
        View list = shop.findViewById(R.id.recyclerView);
        until(() -> shown(list).contains("老街米粉"));
        list.findViewById(R.id.tv_view_all).performClick();
        AllGoodsActivity goods = open(AllGoodsActivity.class, shadowOf(shop).getNextStartedActivity());
        View goodsList = goods.findViewById(R.id.recycleView);
        until(() -> shown(goodsList).contains("招牌米粉套餐券"));
        ImageView picture = row(goodsList, 0).findViewById(R.id.iv_goodes_avatar);
        until(() -> picture.getDrawable() instanceof BitmapDrawable); // each goods row shows the goods' picture
        goods.findViewById(R.id.tv_price).performClick(); // lowest price first
        until(() -> shown(goodsList).matches(".*招牌米粉套餐券.*自制辣椒油.*"));
        String shown = shown(goodsList);
        assertTrue(shown, shown.matches(".*招牌米粉套餐券.*自制辣椒油.*") && !shown.contains("儿童绘本套装"));
    }

    /** The screen laid out at a phone's size: how tall its list is drawn. */
    static int listHeight(Activity screen, View list) {
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return list.getHeight();
    }

    /** The class filter (ChooseExchangeDialog, built once) offers the shop's classes each time it opens. */
    @Test
    public void theGoodsFilterWorksTwice() throws Exception {
        AllGoodsActivity goods = open(AllGoodsActivity.class, AllGoodsActivity.newIntent(app, "501", false)); // as the shop's 全部商品 opens it
        View goodsList = goods.findViewById(R.id.recycleView);
        until(() -> shown(goodsList).contains("招牌米粉套餐券"));
        listHeight(goods, goodsList); // laid out at a phone's size: the sort row (one row) sits above the list it sorts
        View sort = goods.findViewById(R.id.tv_all_sort), sales = goods.findViewById(R.id.tv_sales_volume), row = (View) sort.getParent(), list = goodsList;
        while (list.getParent() != row.getParent()) list = (View) list.getParent(); // the list's part beside the row
        assertTrue(sort.getTop() < sales.getBottom() && sales.getTop() < sort.getBottom() && row.getBottom() <= list.getTop() && goods.findViewById(R.id.iv_back).getVisibility() == View.GONE); // no empty box before 全部分类
        for (String[] pick : new String[][]{{"特产", "自制辣椒油 250g", "招牌米粉套餐券"}, {"套餐", "招牌米粉套餐券", "自制辣椒油 250g"}}) {
            goods.findViewById(R.id.tv_all_sort).performClick();
            View classes = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
            assertEquals("套餐|特产|", shown(classes));
            row(classes, "特产".equals(pick[0]) ? 1 : 0).performClick();
            until(() -> shown(goodsList).contains(pick[1]) && !shown(goodsList).contains(pick[2]));
        }
    }

    @Test
    public void newsFromTheListAndByLinkShowsACommentPostedAndKeepsALike() throws Exception {
        login("13800000002", "amu12345");
        // the shop news list (storeMoveList link): a row opens its detail with the row's news
        YitaoMoveListActivity newsList = open(YitaoMoveListActivity.class, IntentUtils.createIntent(app, "deyiapp://app?page=storeMoveList&cid=1"));
        until(() -> row(newsList.findViewById(R.id.recycleView), 1) != null && texts(row(newsList.findViewById(R.id.recycleView), 1)).contains("本周辣椒油第二瓶半价"));
        row(newsList.findViewById(R.id.recycleView), 1).performClick();
        MovingDetailActivity news = open(MovingDetailActivity.class, shadowOf(newsList).getNextStartedActivity());
        View list = news.findViewById(R.id.recycleView);
        until(() -> shown(list).contains("本周辣椒油第二瓶半价") && shown(list).contains("老街米粉"));
        assertTrue(((ImageView) news.findViewById(R.id.iv_emoji)).getDrawable() != null); // the comment bar's face button shows
        news.findViewById(R.id.iv_child_like).performClick();
        ((TextView) news.findViewById(R.id.et_content)).setText("周六还有吗");
        news.findViewById(R.id.tv_send).performClick();
        until(() -> shown(list).contains("周六还有吗"));
        assertTrue(shown(list), shown(list).contains("1条评论"));

        Intent link = IntentUtils.createIntent(app, "deyiapp://app?page=storeMoveDetai&id=701");
        MovingDetailActivity again = open(MovingDetailActivity.class, link);
        View listAgain = again.findViewById(R.id.recycleView);
        until(() -> shown(listAgain).contains("周六还有吗"));
        String shown = shown(listAgain);
        assertTrue(shown, shown.contains("1条评论") && shown.contains("阿木") && shown.contains("本周辣椒油第二瓶半价"));
        assertTrue(listHeight(again, listAgain) > 960); // the list fills the page above the comment bar
        assertEquals(R.drawable.like_presseds_icon, shadowOf(again.findViewById(R.id.iv_child_like).getBackground()).getCreatedFromResId()); // liked
    }

    @Test
    public void allReviewsFromTheShopShowItsReviews() throws Exception {
        StoresActivity shop = open(StoresActivity.class, IntentUtils.createIntent(app, "deyiapp://app?page=merchantsShop&id=501"));
        View list = shop.findViewById(R.id.recyclerView);
        until(() -> shown(list).contains("老街米粉"));
        list.findViewById(R.id.tv_comment_view_all).performClick();
        AllReviewsActivity reviews = open(AllReviewsActivity.class, shadowOf(shop).getNextStartedActivity());
        View reviewList = reviews.findViewById(R.id.recycleView);
        until(() -> shown(reviewList).contains("分量足, 汤好喝"));
        assertTrue(shown(reviewList), shown(reviewList).contains("青禾"));
    }

    @Test
    public void aReviewWrittenForAPaidOrderIsListedForItsGoods() throws Exception {
        login("13800000002", "amu12345");
        OrderModel order = paidOrder("602");

        // the order detail's "write a review" button (OrderDetailActivity, status 1)
        WriteReviewActivity write = open(WriteReviewActivity.class, new Intent(app, WriteReviewActivity.class).putExtra("orderdata", order));
        ((RatingBar) write.findViewById(R.id.rb_bar)).setRating(4);
        ((TextView) write.findViewById(R.id.et_content)).setText("辣得正好");
        write.findViewById(R.id.sbtn_submit_review).performClick();
        until(write::isFinishing);

        // the goods detail's "all reviews" (GoodsDetailActivity.openAllReviews)
        AllReviewsActivity reviews = open(AllReviewsActivity.class, new Intent(app, AllReviewsActivity.class).putExtra("id", "602").putExtra("type", 2));
        View reviewList = reviews.findViewById(R.id.recycleView);
        until(() -> shown(reviewList).contains("辣得正好"));
        assertTrue(shown(reviewList), shown(reviewList).contains("阿木"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aReviewsPictureIsSentAfterItAndShownWithIt() throws Exception {
        login("13800000002", "amu12345");
        OrderModel order = paidOrder("601");
        File photo = new File(app.getCacheDir(), "dish.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        WriteReviewActivity write = Robolectric.buildActivity(WriteReviewActivity.class, new Intent(app, WriteReviewActivity.class).putExtra("orderdata", order)).setup().get();
        // the picker (JoinFunActivity, request 1) hands back the three pictures chosen
        shadowOf(write).callOnActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("picture_data", new ArrayList<>(Arrays.asList(
                new Folder.PictureImage(photo.getPath(), "dish.jpg"), new Folder.PictureImage(photo.getPath(), "menu.jpg"), new Folder.PictureImage(photo.getPath(), "dish.jpg")))));
        View page = write.getWindow().getDecorView();
        int width = app.getResources().getDisplayMetrics().widthPixels;
        page.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, width, 1920);
        RecyclerView pictures = write.findViewById(R.id.pic_layout);
        assertEquals(3, pictures.getChildCount()); // all laid out, side by side within the screen
        View first = pictures.getChildAt(0), second = pictures.getChildAt(1);
        assertTrue(first.getRight() + " " + second.getLeft(), second.getLeft() >= first.getRight() && pictures.getChildAt(2).getRight() <= pictures.getWidth());
        // the second is taken off again by the remove mark under it
        ImageView remove = second.findViewById(R.id.iv_pic_del);
        assertTrue(remove.getDrawable() != null && remove.isShown() && remove.getHeight() > 0);
        MyOrdersTest.press(remove, Duration.ZERO);
        until(() -> pictures.getChildCount() == 2);
        List<Folder.PictureImage> left = ((BaseQuickAdapter<Folder.PictureImage, ?>) pictures.getAdapter()).getData();
        assertEquals("dish.jpg dish.jpg", left.get(0).name + " " + left.get(1).name);
        ((TextView) write.findViewById(R.id.et_content)).setText("米粉照片");
        write.findViewById(R.id.sbtn_submit_review).performClick();
        until(write::isFinishing);

        AllReviewsActivity reviews = open(AllReviewsActivity.class, new Intent(app, AllReviewsActivity.class).putExtra("id", "601").putExtra("type", 2));
        View reviewList = reviews.findViewById(R.id.recycleView);
        until(() -> shown(reviewList).contains("米粉照片"));
        assertEquals(2, ((ViewGroup) row(reviewList, 0).findViewById(R.id.rl_image)).getChildCount());
    }

    @Test
    public void aSecondTapOnLikeWithdrawsTheLike() throws Exception {
        login("13800000002", "amu12345");
        Intent link = IntentUtils.createIntent(app, "deyiapp://app?page=storeMoveDetai&id=702");
        MovingDetailActivity news = open(MovingDetailActivity.class, link);
        View like = news.findViewById(R.id.iv_child_like);
        until(() -> shown(news.findViewById(R.id.recycleView)).contains("新到一批绘本"));
        like.performClick();
        until(() -> shadowOf(like.getBackground()).getCreatedFromResId() == R.drawable.like_presseds_icon);
        like.performClick();
        until(() -> shadowOf(like.getBackground()).getCreatedFromResId() == R.drawable.like_normal_icon);

        View likeAgain = open(MovingDetailActivity.class, link).findViewById(R.id.iv_child_like);
        until(() -> likeAgain.getBackground() != null);
        assertEquals(R.drawable.like_normal_icon, shadowOf(likeAgain.getBackground()).getCreatedFromResId());
    }

    /** The edit field that shows the hint. */
    static EditText field(View view, String hint) {
        if (view instanceof EditText && hint.equals(String.valueOf(((EditText) view).getHint()))) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = field(((ViewGroup) view).getChildAt(i), hint);
            if (found != null) return found;
        }
        return null;
    }

    /** Checkout from the goods detail's 立即购买: the address is changed on the address screen and comes back to the checkout. */
    @Test
    public void checkoutShowsTheAddressTypedAndTheDelivery() throws Exception {
        login("13800000002", "amu12345");
        GoodsDetailActivity goods = open(GoodsDetailActivity.class, IntentUtils.createIntent(app, "deyiapp://app?page=storeGoodsDetail&id=602"));
        until(() -> "立即购买".equals(((TextView) goods.findViewById(R.id.sbtn_buy_new)).getText().toString())); // set when the goods came
        goods.findViewById(R.id.sbtn_buy_new).performClick();
        SubmitDetailActivity checkout = open(SubmitDetailActivity.class, shadowOf(goods).getNextStartedActivity());
        View page = checkout.getWindow().getDecorView();
        until(() -> texts(page).contains("东区幸福路3号"));
        assertTrue(texts(page), texts(page).contains("阿木  13800000002|") && texts(page).contains("￥18.50|") && texts(page).contains("快递￥6.00|"));

        checkout.findViewById(R.id.tv_address).performClick();
        Intent asked = shadowOf(checkout).getNextStartedActivity();
        MyAddressActivity address = open(MyAddressActivity.class, asked);
        until(() -> "阿木".equals(field(address.getWindow().getDecorView(), "请输入收货人姓名").getText().toString())); // the address on file
        View form = address.getWindow().getDecorView();
        field(form, "请输入收货人姓名").setText("木木");
        field(form, "请输入手机号码").setText("13900000005");
        field(form, "请输入详细地址").setText("西区和平路8号");
        address.findViewById(R.id.bt_submit).performClick();
        until(address::isFinishing);
        shadowOf(checkout).receiveResult(asked, shadowOf(address).getResultCode(), shadowOf(address).getResultIntent());
        assertTrue(texts(page), texts(page).contains("木木  13900000005|") && texts(page).contains("西区和平路8号|") && texts(page).contains("快递￥6.00|"));

        NullSafeMap all = new NullSafeMap(); // the whole stock (30) ordered: the goods is sold out, not off sale
        all.put("goods_id", "602");
        all.put("buy_num", "30");
        all.put("address_id", "901");
        ApiManager.getInstance().createOrder(all).blockingFirst();
        TextView buy = open(GoodsDetailActivity.class, IntentUtils.createIntent(app, "deyiapp://app?page=storeGoodsDetail&id=602")).findViewById(R.id.sbtn_buy_new);
        until(() -> !buy.isEnabled());
        assertEquals("商品已售罄", buy.getText().toString());
    }

    /** The goods detail (IntentUtils storeGoodsDetail, as the rows and the scanner open it with goodsId) on a phone's screen. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void goodsDetailShowsItsNamePriceAndNewestReview() throws Exception {
        ActivityController<GoodsDetailActivity> screen = Robolectric.buildActivity(GoodsDetailActivity.class,
                IntentUtils.createIntent(app, "deyiapp://app?page=storeGoodsDetail&id=601")).setup().visible();
        GoodsDetailActivity goods = screen.get();
        until(() -> StartApp.texts(goods.getWindow().getDecorView()).contains("招牌米粉套餐券"));
        List<String> shown = StartApp.texts(goods.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("￥12.00", "买过的意粉怎么说（1）", "青禾", "立即购买")));
        assertEquals("分量足, 汤好喝", ((TextView) goods.findViewById(R.id.tv_comment_content)).getText().toString());
        ImageView share = goods.findViewById(R.id.btn_share); // shown by the goods detail alone, with its picture
        assertTrue(share.getDrawable() != null && share.getWidth() > 0);
        share.performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog);
        screen.pause().stop().destroy(); // the banner's autoplay
    }
}
