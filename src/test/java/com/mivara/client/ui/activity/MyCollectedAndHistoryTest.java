/*
 * Tests the Mine tab's favourites, board picker and browsing-history screens under Robolectric
 * against the test server. Each test seeds server state through blocking ApiManager calls, opens
 * the screen, then polls with until while the paused main looper advances. Removals are confirmed
 * through the latest dialog's ok button and then checked on the server. Server start, login and
 * teardown come from MyOrdersTest's helpers.
 */
package com.mivara.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mivara.client.R;
import com.mivara.client.api2.ApiManager;
import com.mivara.client.utils.NullSafeMap;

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
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import static com.mivara.client.ui.activity.MyOrdersTest.press;
import static com.mivara.client.ui.activity.MyOrdersTest.shows;
import static com.mivara.client.ui.activity.MyOrdersTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** My favourites and my browsing history, signed in as 阿木, on the screens the Mine tab opens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyCollectedAndHistoryTest {

    @Before
    public void startServer() throws Exception {
        // A new MyOrdersTest instance is enough here because that class declares no fields; its
        // setup starts the account test server, signs in 阿木 and pauses the choreographer.
        new MyOrdersTest().startServer();
    }

    @After
    public void stopServer() {
        // Besides stopping the server, this clears ProgressHandler.dialog so no dialog outlives
        // this test's screen.
        new MyOrdersTest().stopServer();
    }

    /** The view on screen that shows the text. */
    static View withText(View v, String text) {
        // Depth-first search in child order that checks the view itself before its children and
        // requires an exact text match. A view that is not a ViewGroup fails the loop condition at
        // once.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        // Returns null when no view in the tree shows the text, so callers that click the result
        // will throw.
        return null;
    }

    @Test
    public void myFavouritesListAPostAndGoodsAndUncollectThem() throws Exception {
        // Seeds the favourites through the API, so the list screen has entries to load without
        // driving the post and goods screens.
        ApiManager.getInstance().addFavoriteThread("101").blockingFirst(); // the post screen's collect
        Map<String, String> goods = new HashMap<>();
        goods.put("goods_id", "601");
        ApiManager.getInstance().collectGoods(goods).blockingFirst(); // the goods screen's collect
        // as MineFragment opens it
        MyCollectedActivity screen = Robolectric.buildActivity(MyCollectedActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyCollectedActivity.class)).setup().get();
        until(() -> shows(screen, "老街新开的米粉店味道不错"));
        // A one-second hold makes this a long press, which opens the uncollect confirmation. press
        // also idles a second before touching, so the tap is not read as a double tap.
        press(screen.findViewById(R.id.tv_title), Duration.ofSeconds(1)); // a long press
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        until(() -> !shows(screen, "老街新开的米粉店味道不错"));
        // Checks that the server dropped the favourite, not only that the screen stopped showing
        // it.
        assertTrue(ApiManager.getInstance().getCollectedPosts(1).blockingFirst().getData().list.isEmpty());
        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(2, false); // the goods tab
        until(() -> shows(screen, "招牌米粉套餐券"));
        press(screen.findViewById(R.id.tv_money), Duration.ofSeconds(1));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        until(() -> !shows(screen, "招牌米粉套餐券"));
        assertTrue(ApiManager.getInstance().getCollectedGoods(1).blockingFirst().getData().list.isEmpty());
    }

    /** The board picker (favourites' 更多) recreated (a turn of the phone) still lists the boards' posts. */
    @Test
    public void theBoardPickerRecreatedStillListsThePosts() throws Exception {
        Intent intent = MyChooseBkActivity.createIntent(RuntimeEnvironment.getApplication(), false);
        ActivityController<MyChooseBkActivity> first = Robolectric.buildActivity(MyChooseBkActivity.class, intent).setup();
        until(() -> shows(first.get(), "老街新开的米粉店味道不错"));
        Bundle state = new Bundle();
        // Runs the teardown a rotation would, with saveInstanceState filling the bundle between
        // pause and stop.
        first.pause().saveInstanceState(state).stop().destroy();
        // setup(state) hands the saved bundle to the new activity's create and restore steps.
        MyChooseBkActivity screen = Robolectric.buildActivity(MyChooseBkActivity.class, intent).setup(state).get();
        until(() -> shows(screen, "老街新开的米粉店味道不错"));
    }

    @Test
    public void browsingHistoryListsAViewedPostAndClears() throws Exception {
        NullSafeMap view = new NullSafeMap();
        view.put("tid", "102");
        // Loading the post's detail is what records it in the browsing history.
        ApiManager.getInstance().getPostDetail(view).blockingFirst(); // the post screen's load
        HistoryPostActivity screen = Robolectric.buildActivity(HistoryPostActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HistoryPostActivity.class)).setup().get();
        until(() -> shows(screen, "出一辆九成新儿童自行车"));
        // The row's texts are joined with '|'. Only the title and the author appear, with no read
        // or reply counts.
        assertEquals("出一辆九成新儿童自行车|青禾|", MessageCentreTest.texts(MessageCentreTest.row(screen.getWindow().getDecorView(), "出一辆九成新儿童自行车"))); // a 乐享号's post: her card, without 阅读 and 回复
        // The clear action is found by its visible text and clicked directly; it opens a confirm
        // dialog.
        withText(screen.getWindow().getDecorView(), "清空").performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        until(() -> !shows(screen, "出一辆九成新儿童自行车"));
        assertTrue(ApiManager.getInstance().getHistoryList(1).blockingFirst().getData().list.isEmpty());
    }
}
