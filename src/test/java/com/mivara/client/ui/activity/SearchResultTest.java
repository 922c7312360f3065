package com.mivara.client.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.mivara.client.R;
import com.mivara.client.api2.ApiManager;
import com.mivara.client.i.account.AccountFlowTest;
import com.mivara.client.ui.fragment.SearchUserFragment;
import com.mivara.client.utils.IntentUtils;
import com.mivara.client.utils.NullSafeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static com.mivara.client.ui.activity.MessageCentreTest.logIn;
import static com.mivara.client.ui.activity.MessageCentreTest.row;
import static com.mivara.client.ui.activity.MessageCentreTest.texts;
import static com.mivara.client.ui.activity.MessageCentreTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The search results screen as a searchResult link opens it (IntentUtils), against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SearchResultTest {

    @Before
    public void startServer() throws Exception {
        new AccountFlowTest().startServer();
    }

    @After
    public void stopServer() {
        new AccountFlowTest().stopServer();
    }

    static SearchResultActivity open(String keywords) {
        return Robolectric.buildActivity(SearchResultActivity.class,
                IntentUtils.createIntent(RuntimeEnvironment.getApplication(), "deyiapp://app?page=searchResult&name=" + keywords)).setup().get();
    }

    /** The 用户 tab's page (the 内容 tab beside it shows 青禾书屋's card). */
    static View userTab(SearchResultActivity screen) {
        for (Fragment tab : screen.getSupportFragmentManager().getFragments()) if (tab instanceof SearchUserFragment) return tab.getView();
        return null;
    }

    @Test
    public void theContentTabListsMatchingThreadsAndShopsAndFiltersThemByBoard() throws Exception {
        SearchResultActivity screen = open("周");
        View shown = screen.getWindow().getDecorView();
        until(() -> texts(shown).contains("本周停水通知"));
        assertTrue(row(shown, "周末亲子去处推荐").findViewById(R.id.img_dyh).isShown() && !row(shown, "本周停水通知").findViewById(R.id.img_dyh).isShown()); // a 乐享号's post carries its mark
        assertTrue(texts(shown), texts(shown).contains("3篇内容|全部|排序|") && texts(shown).contains("本地生活|")); // the count, the board filter and the sort, in words

        // the board choice: the dialog lists 全部 and the boards the server counted; the list reloads with 本地生活's fid, the count its rows (a title's 周 and a text's)
        screen.onClick(screen.findViewById(R.id.choose));
        View boards = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        until(() -> row(boards, "本地生活") != null);
        row(boards, "本地生活").performClick();
        until(() -> !texts(shown).contains("周末亲子去处推荐"));
        assertTrue(texts(shown), texts(shown).contains("2篇内容") && texts(shown).contains("本周停水通知|") && texts(shown).contains("老街新开的米粉店味道不错|"));

        // a word in a shop's name: its card (logo, name, level as stars); a tap opens the shop's page
        SearchResultActivity shops = open("书屋");
        until(() -> row(shops.getWindow().getDecorView(), "青禾书屋") != null);
        View card = row(shops.getWindow().getDecorView(), "青禾书屋");
        assertTrue(card.findViewById(R.id.img).getGlobalVisibleRect(new Rect()) && card.findViewById(R.id.rb_bar).getGlobalVisibleRect(new Rect()));
        assertEquals(2f, ((RatingBar) card.findViewById(R.id.rb_bar)).getRating(), 0f);
        card.performClick();
        Intent store = shadowOf(shops).getNextStartedActivity();
        assertEquals(StoresActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("502", store.getStringExtra("shopId"));

        View none = open("火星").getWindow().getDecorView(); // in no post and no shop's name: the empty view
        until(() -> texts(none).contains("咦,这里还什么都没有~"));
        assertTrue(texts(none), texts(none).contains("咦,这里还什么都没有~"));
    }

    /** A search with no network: the 内容 tab says so (its error view) rather than loading on. */
    @Test
    public void aSearchWithNoNetworkShowsTheErrorView() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        View shown = open("周").getWindow().getDecorView();
        until(() -> texts(shown).contains("无法刷新.请检查您的网络,下拉刷新以重试"));
        assertTrue(texts(shown), texts(shown).contains("无法刷新.请检查您的网络,下拉刷新以重试"));
    }

    @Test
    public void theUserTabFollowsAUser() throws Exception {
        logIn("阿木", "amu12345");
        SearchResultActivity both = open("青禾"); // 阿木 and 青禾 follow each other (the seed): her row reads so
        ((ViewPager) both.findViewById(R.id.view_pager)).setCurrentItem(1);
        View mutual = userTab(both);
        until(() -> row(mutual, "青禾") != null);
        assertTrue(texts(mutual), texts(row(mutual, "青禾")).contains("相互关注"));

        SearchResultActivity screen = open("小编");
        View shown = screen.getWindow().getDecorView();
        ((ViewPager) screen.findViewById(R.id.view_pager)).setCurrentItem(1);
        until(() -> row(shown, "小编") != null);
        assertFalse(screen.findViewById(R.id.num_post).isShown()); // the posts' count and filters stay on their tab
        assertTrue(texts(row(shown, "小编")).startsWith("小编|")); // the user, then the follow button
        assertEquals(R.drawable.yitao_tab, shadowOf(((ImageView) row(shown, "小编").findViewById(R.id.isyt)).getDrawable()).getCreatedFromResId()); // owns a shop: the 意淘 mark
        row(shown, "小编").findViewById(R.id.sbtn_submit).performClick();
        until(() -> texts(row(shown, "小编")).contains("已关注"));
        assertTrue(texts(shown), texts(row(shown, "小编")).contains("已关注"));

        NullSafeMap query = new NullSafeMap();
        query.put("keywords", "小编");
        assertEquals("1", ApiManager.getInstance().searchResult("/search/user/query", query).blockingFirst().getData().list.get(0).subscribed);
    }

    /** Types into the search screen's box and presses the keyboard's action key, as a soft keyboard does. */
    static void typeAndSearch(SearchActivity search, String word) {
        EditText box = search.findViewById(R.id.search);
        box.setText(word);
        EditorInfo keyboard = new EditorInfo();
        box.onCreateInputConnection(keyboard).performEditorAction(keyboard.imeOptions & EditorInfo.IME_MASK_ACTION);
    }

    @Test
    public void aTapOnTheResultsBoxGoesBackToTypeANewWordAndSearchesIt() throws Exception {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertFalse(texts(search.getWindow().getDecorView()).contains("重新加载")); // no error: no reload button
        until(() -> texts(search.getWindow().getDecorView()).contains("热门话题|")); // the hot threads and the topics under their headings
        assertTrue(texts(search.getWindow().getDecorView()).matches(".*热门搜索\\|本周停水通知\\|.*热门话题\\|.*"));
        assertEquals(0, search.findViewById(R.id.search_recyclerView).getHeight()); // no history yet: its list takes no room from the hot list
        typeAndSearch(search, "周");
        Intent first = shadowOf(search).getNextStartedActivityForResult().intent;
        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, first).setup().get();
        until(() -> texts(results.getWindow().getDecorView()).contains("本周停水通知"));

        // a finger on the results' box (not focusable): the screen closes and hands its word back to the search box
        MyOrdersTest.press(results.findViewById(R.id.search), Duration.ofMillis(50));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(results.isFinishing());
        shadowOf(search).receiveResult(first, shadowOf(results).getResultCode(), shadowOf(results).getResultIntent());
        assertTrue(search.findViewById(R.id.search).hasFocus());

        typeAndSearch(search, "青禾");
        SearchResultActivity again = Robolectric.buildActivity(SearchResultActivity.class,
                shadowOf(search).getNextStartedActivityForResult().intent).setup().get();
        ((ViewPager) again.findViewById(R.id.view_pager)).setCurrentItem(1);
        View shown = userTab(again);
        until(() -> row(shown, "青禾") != null);
        assertEquals(R.drawable.deyihao_tab, shadowOf(((ImageView) row(shown, "青禾").findViewById(R.id.isyt)).getDrawable()).getCreatedFromResId()); // a 乐享号's mark

        SearchActivity later = Robolectric.buildActivity(SearchActivity.class).setup().get();
        later.findViewById(R.id.search).performClick(); // the empty box's history: the words searched, each with its 删除
        RecyclerView history = later.findViewById(R.id.search_recyclerView);
        until(() -> row(history, "周") != null && !history.hasPendingAdapterUpdates());
        assertTrue(texts(history), texts(row(history, "周")).contains("周|删除|"));
        row(history, "周").findViewById(R.id.delete).performClick();
        until(() -> row(history, "周") == null);
        assertTrue(texts(history), row(history, "周") == null && texts(history).contains("青禾|删除|"));
    }
}
