package com.mivara.client.ui.activity;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivara.client.R;
import com.mivara.client.StartApp;
import com.mivara.client.api2.ApiManager;
import com.mivara.client.model.NewUserInfo;
import com.mivara.client.ui.fragment.MineFragment;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.client.utils.IntentUtils;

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
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;

import static com.mivara.client.ui.activity.MessageCentreTest.logIn;
import static com.mivara.client.ui.activity.MyCollectedAndHistoryTest.withText;
import static com.mivara.client.ui.activity.MyOrdersTest.press;
import static com.mivara.client.ui.activity.MyOrdersTest.shows;
import static com.mivara.client.ui.activity.MyOrdersTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My posts, replies and retweets, my follows and fans, my medals: signed in as 阿木; a self-media user's page and introduction as 青禾; on the screens the Mine tab opens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MyPagesTest {

    @Before
    public void startServer() throws Exception {
        new MyOrdersTest().startServer();
    }

    @After
    public void stopServer() {
        new MyOrdersTest().stopServer();
    }

    static NewUserInfo.UserBean me() {
        return ApiManager.getInstance().getNewUserInfo().blockingFirst().getData().user;
    }

    @Test
    public void myRetweetsRepliesAndPostsAndDeleteARetweet() throws Exception {
        Bundle tab = new Bundle(); // as MineFragment.openRewardTab builds it for 转发
        tab.putInt("position", 2);
        MyRewardsActivity screen = Robolectric.buildActivity(MyRewardsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyRewardsActivity.class).putExtras(tab)).setup().get();
        until(() -> shows(screen, "出一辆九成新儿童自行车")); // the seed's retweet
        ((View) withText(screen.getWindow().getDecorView(), "出一辆九成新儿童自行车").getParent().getParent().getParent()).performLongClick(); // the row
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        until(() -> !shows(screen, "出一辆九成新儿童自行车"));
        assertEquals(0, me().retweet);
        ViewPager pager = screen.findViewById(R.id.viewPager);
        pager.setCurrentItem(1, false);
        until(() -> shows(screen, "谢谢推荐, 这周去看看。"));
        pager.setCurrentItem(0, false);
        until(() -> shows(screen, "老街新开的米粉店味道不错"));
    }

    @Test
    public void myFollowsAndFansAndUnfollow() throws Exception {
        MyFansActivity fans = Robolectric.buildActivity(MyFansActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyFansActivity.class).putExtra("fans", "2")).setup().get();
        until(() -> shows(fans, "我的粉丝") && shows(fans, "青禾"));
        ApiManager.getInstance().subscribeUser("1").blockingFirst(); // 小编, who doesn't follow back
        MyFansActivity follows = Robolectric.buildActivity(MyFansActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyFansActivity.class).putExtra("fans", "1")).setup().get();
        until(() -> shows(follows, "我的关注") && shows(follows, "青禾") && shows(follows, "小编"));
        assertTrue(MessageCentreTest.texts(MessageCentreTest.row(follows.getWindow().getDecorView(), "青禾")).contains("相互关注"));
        assertTrue(MessageCentreTest.texts(MessageCentreTest.row(follows.getWindow().getDecorView(), "小编")).contains("已关注"));
        assertTrue(MessageCentreTest.texts(MessageCentreTest.row(follows.getWindow().getDecorView(), "青禾")).startsWith("青禾|")); // the user, then the follow button
        assertEquals(R.drawable.deyihao_tab, shadowOf(((ImageView) MessageCentreTest.row(follows.getWindow().getDecorView(), "青禾").findViewById(R.id.img_isdyh)).getDrawable()).getCreatedFromResId()); // a 乐享号's mark
        press(MessageCentreTest.row(follows.getWindow().getDecorView(), "青禾").findViewById(R.id.sbtn_submit), Duration.ZERO); // 相互关注
        ShadowDialog.getLatestDialog().findViewById(R.id.ok).performClick();
        until(() -> !shows(follows, "青禾"));
        assertEquals(1, me().subscribe);
    }

    /** A user's page (userCenter): 青禾, who follows 阿木 back, reads 互相关注, as it did on the follow tap. */
    @Test
    public void aUsersPageShowsAMutualFollow() throws Exception {
        Activity page = Robolectric.buildActivity(PersonalActivity.class, IntentUtils.createIntent(RuntimeEnvironment.getApplication(), "deyiapp://app?page=userCenter&uid=3")).setup().get();
        until(() -> shows(page, "青禾") && shows(page, "互相关注"));
    }

    @Test
    public void aSelfMediaUsersMinePageOpensItsFiguresAndItsPageAndAPostsFiguresAndSavesItsIntroduction() throws Exception {
        logIn("青禾", "qinghe123"); // the seed's 乐享号, with no introduction yet
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        until(() -> shows(host, "我的得意号") && shows(host, "编辑个性签名"));

        assertTrue(shows(host, "我的店铺")); // she owns 青禾书屋: Mine's entry to it
        withText(mine.getView(), "我的店铺").performClick();
        StoresActivity shop = Robolectric.buildActivity(StoresActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        until(() -> shows(shop, "青禾书屋"));

        mine.getView().findViewById(R.id.ll_read).performClick(); // a count (阅读) opens the 乐享号's figures, as /app/dyh/summary gives them
        View figures = Robolectric.buildActivity(WebBrowserActivity.class, shadowOf(host).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        StartApp.loadPages(figures);
        until(() -> StartApp.texts(figures).containsAll(Arrays.asList("青禾", "阅读 80", "回复 1", "获赞 0", "粉丝 1"))); // laid out at the next frame

        withText(mine.getView(), "我的得意号").performClick();
        DeyiNumPersonActivity page = Robolectric.buildActivity(DeyiNumPersonActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        until(() -> shows(page, "出一辆九成新儿童自行车") && shows(page, "周末亲子去处推荐"));
        assertTrue(shows(page, "查看") && ((ImageView) page.findViewById(R.id.iv_arrow)).getDrawable() != null); // each post's 查看 reads its word; the sort's arrow shows
        View post0 = (View) withText(page.getWindow().getDecorView(), "周末亲子去处推荐").getParent();
        int figuresEnd = post0.findViewById(R.id.tv_reply_number).getBottom();
        assertTrue(figuresEnd > 0 && post0.findViewById(R.id.tv_look).getTop() >= figuresEnd); // 查看 follows the post's title and figures
        post0.findViewById(R.id.tv_look).performClick(); // a post's 查看 opens its figures
        View post = Robolectric.buildActivity(WebBrowserActivity.class, shadowOf(page).getNextStartedActivity()).setup().get().getWindow().getDecorView();
        StartApp.loadPages(post);
        until(() -> StartApp.texts(post).containsAll(Arrays.asList("周末亲子去处推荐", "阅读 51", "回复 1", "获赞 0")));

        withText(mine.getView(), "编辑个性签名").performClick();
        Intent asked = shadowOf(host).getNextStartedActivityForResult().intent;
        EditIntroductionActivity edit = Robolectric.buildActivity(EditIntroductionActivity.class, asked).setup().get();
        until(() -> edit.findViewById(R.id.tv_edit_submit).hasOnClickListeners() && edit.findViewById(R.id.tv_edit_submit).isLaidOut()); // bound at the next frame
        assertTrue("提交".contentEquals(((TextView) edit.findViewById(R.id.tv_edit_submit)).getText()) && edit.findViewById(R.id.et_introduct).getBottom() <= edit.findViewById(R.id.tv_edit_submit).getTop()); // the field, then 提交
        ((EditText) edit.findViewById(R.id.et_introduct)).setText("周末带娃探店, 分享亲子好去处");
        edit.findViewById(R.id.tv_edit_submit).performClick();
        until(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        shadowOf(host).receiveResult(asked, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        until(() -> shows(host, "周末带娃探店, 分享亲子好去处"));
        assertEquals("周末带娃探店, 分享亲子好去处", me().bio);
    }

    /** Mine, back in front after 青禾 (a 乐享号 with no introduction) made way for 阿木: his group, as a plain account's page shows it. */
    @Test
    public void minePageAfterASwitchFromASelfMediaUserShowsThePlainUsersGroup() throws Exception {
        logIn("青禾", "qinghe123");
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        until(() -> shows(host.get(), "青禾") && shows(host.get(), "编辑个性签名"));
        logIn("阿木", "amu12345");
        host.pause().resume();
        until(() -> shows(host.get(), "阿木"));
        assertTrue(String.join("|", StartApp.texts(host.get().getWindow().getDecorView())), shows(host.get(), "中级会员")); // not her page's 乐享号 layout (his introduction in its place)
    }

    /** 青禾's Mine page, opened again offline after her 乐享号 figures were loaded, shows her as the last load cached her. */
    @Test
    public void aSelfMediaUsersMinePageOpenedOfflineShowsHerFromTheCache() throws Exception {
        logIn("青禾", "qinghe123");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();
        TextView read = (TextView) ((ViewGroup) mine.getView().findViewById(R.id.ll_read)).getChildAt(0);
        until(() -> shows(host, "青禾") && !"0".contentEquals(read.getText())); // her info, then her figures (/app/dyh/summary)
        shadowOf(host.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null); // no network
        FragmentActivity again = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        again.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineFragment()).commitNow();
        until(() -> shows(again, "青禾"));
    }

    @Test
    public void myMedalsShowWhatTheServerGave() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyHomePageActivity.class) // as MineFragment's 勋章 builds it
                .putExtra("userData", me()).putExtra("other", "-1");
        MyHomePageActivity screen = Robolectric.buildActivity(MyHomePageActivity.class, intent).setup().get();
        until(() -> shows(screen, "阿木") && shows(screen, "美食达人"));
        until(() -> String.join("|", StartApp.texts(screen.getWindow().getDecorView())).contains("5|金币|10|积分")); // the counts read what they count, laid out at the next frame
        assertTrue(((ImageView) ((ViewGroup) screen.findViewById(R.id.img_bg).getParent().getParent()).getChildAt(0)).getDrawable() != null); // the back shows
    }

    /** My replies: a reply to a video post shows its words and its time beside the video's cover, as a reply to any post does. */
    @Test
    public void myReplyToAVideoPostShowsItsWordsAndTime() throws Exception {
        NullSafeMap reply = new NullSafeMap(); // 阿木 answers 青禾's video (152), as the reply box sends it
        reply.put("tid", "152");
        reply.put("message", "早市的豆腐脑看着就香");
        ApiManager.getInstance().getPostReply(reply).blockingFirst();
        Bundle tab = new Bundle(); // as MineFragment.openRewardTab builds it for 回复
        tab.putInt("position", 1);
        MyRewardsActivity screen = Robolectric.buildActivity(MyRewardsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyRewardsActivity.class).putExtras(tab)).setup().get();
        until(() -> shows(screen, "谢谢推荐, 这周去看看。")); // the seed's reply, to a post without a video
        until(() -> shows(screen, "早市的豆腐脑看着就香"));
        View row = MessageCentreTest.row(screen.getWindow().getDecorView(), "早市的豆腐脑看着就香");
        assertTrue(row.findViewById(R.id.iv_is_video).isShown()); // the video's mark
        assertTrue(((TextView) row.findViewById(R.id.time)).getText().length() > 0);
    }
}
