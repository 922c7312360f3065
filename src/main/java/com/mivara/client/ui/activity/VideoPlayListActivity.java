/*
 * Plays a vertically paged list of videos. The list starts as one placeholder item made from the
 * intent's video string, and the first page of forum/video/list replaces it. One VideoView and one
 * controller are moved from page to page: onPageSelected detaches them, adds them to the new page
 * and starts playback, while onPageReleased and detachPlayer stop it. Like, favourite and follow
 * store the target item in pendingActions before the request. onReceive's reply then writes the
 * new flag to that item, and to the controller if the item is still shown.
 */
package com.mivara.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;

import com.mivara.client.R;
import com.mivara.client.base.BaseRxActivity;
import com.mivara.client.databinding.VideoPlayListBinding;
import com.mivara.client.model.VideoPlayListBean;
import com.mivara.client.presenter.VideoPlayContract;
import com.mivara.client.ui.adapter.VideoPlayListAdapter;
import com.mivara.client.ui.widget.video.MyLayoutManager;
import com.mivara.client.ui.widget.video.PageListener;
import com.mivara.client.ui.widget.video.VideoControlListener;
import com.mivara.client.ui.widget.video.play.controller.TCVodControllerSmall;
import com.mivara.client.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The video feed player. It opens on the video given to newIntent and pages vertically through
 * forum/video/list for it (VideoPlayContract). The page that snaps into view gets the one
 * VideoView and its TCVodControllerSmall; like, follow and favourite go through the presenter and
 * come back in onReceive under their endpoint paths.
 */
public class VideoPlayListActivity extends BaseRxActivity implements VideoPlayContract.VideoPlayView,
        PageListener, VideoControlListener {

    private VideoPlayListBinding binding;
    private VideoPlayContract.VideoPlayPresenter videoPlayPresenter;
    private final List<VideoPlayListBean.ListBean> videos = new ArrayList<>();
    private VideoPlayListAdapter adapter;
    private MyLayoutManager layoutManager;
    private String video;
    /**
     * Page to request next. While it is 1, the first page has not arrived yet; after each reply it
     * takes the server's nextpage.
     */
    private int nextPage = 1;
    /**
     * Index in videos of the page holding the player, or -1 when no page holds it.
     */
    private int current = -1;
    private VideoView videoView;
    private TCVodControllerSmall controller;
    /**
     * Keyed by each action's "add" endpoint path. A second tap before the reply overwrites the
     * entry, and a reply in either direction removes it.
     */
    private final Map<String, VideoPlayListBean.ListBean> pendingActions = new HashMap<>();

    public static Intent newIntent(Context context, String video) {
        Intent intent = new Intent(context, VideoPlayListActivity.class);
        intent.putExtra("video", video);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle state) {
        super.onCreate(state);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_video_play_list);
        initView();
    }

    @Override
    protected void initView() {
        // The same string serves as the placeholder item's content and as the list query for every
        // page.
        video = getIntent().getStringExtra("video");
        videoPlayPresenter = new VideoPlayContract().new VideoPlayPresenter(this, this);
        // A placeholder item lets a page show before the list has loaded.
        videos.add(new VideoPlayListBean.ListBean(video));
        adapter = new VideoPlayListAdapter(this, videos);
        layoutManager = new MyLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        layoutManager.setPageListener(this);
        binding.playList.setLayoutManager(layoutManager);
        binding.playList.setAdapter(adapter);
        videoView = new VideoView(this);
        // Looping is switched on once the video is prepared. The progress bar hidden here is shown
        // again on each page change.
        videoView.setOnPreparedListener(mp -> {
            mp.setLooping(true);
            binding.progressBar.setVisibility(View.GONE);
        });
        controller = new TCVodControllerSmall(this);
        controller.setOnUIClickListener(this);
        // The first request goes out with nextPage at 1, so its reply takes the first-page branch
        // in onReceive.
        videoPlayPresenter.loadVideoList(video, nextPage);
    }

    @Override
    public void onReceive(Object data, String api) {
        switch (api) {
            case "forum/video/list":
                VideoPlayListBean bean = (VideoPlayListBean) data;
                // A null or empty reply changes nothing, so the placeholder and nextPage stay as
                // they are.
                if (bean == null || CollectionUtils.isListEmpty(bean.list)) {
                    return;
                }
                // Read before nextPage is overwritten below, which is what ends first-page
                // handling after one reply.
                boolean firstPage = nextPage == 1;
                if (firstPage) {
                    // The first page replaces the placeholder made from the intent's video.
                    detachPlayer();
                    videos.clear();
                    // Reset so that selecting position 0 again is not skipped by onPageSelected's
                    // same-position check.
                    current = -1;
                }
                videos.addAll(bean.list);
                // For example, nextpage 2 makes the next bottom selection load page 2. A value of
                // 1 or below stops further loads, because onPageSelected needs more than 1.
                nextPage = bean.nextpage;
                adapter.notifyDataSetChanged();
                if (firstPage) {
                    // The new item views exist only after layout, so the lookup of position 0 is
                    // posted. If that view is still null, nothing plays. isBottom is true when the
                    // page holds a single video.
                    binding.playList.post(() -> {
                        View first = layoutManager.findViewByPosition(0);
                        if (first != null) {
                            onPageSelected(first, 0, videos.size() == 1);
                        }
                    });
                }
                break;
            // Both favourite endpoints share the addthread key. The flag becomes "1" only when the
            // reply came from addthread.
            case "/subscribe/favorite/addthread":
            case "/subscribe/favorite/cancelthread":
                setCurrentFlag(api, "/subscribe/favorite/addthread");
                break;
            case "/forum/thread/praise":
            case "/forum/thread/cpraise":
                setCurrentFlag(api, "/forum/thread/praise");
                break;
            case "/subscribe/user/add":
            case "/subscribe/user/cancel":
                setCurrentFlag(api, "/subscribe/user/add");
                break;
        }
    }

    private void setCurrentFlag(String api, String onApi) {
        // Removing the entry makes each reply apply once. A reply with no matching entry is
        // ignored.
        VideoPlayListBean.ListBean bean = pendingActions.remove(onApi);
        if (bean == null) {
            return;
        }
        // Compared by identity. If the user has scrolled away, only the item is updated, and its
        // new flag shows when that page is next selected.
        boolean shown = bean == currentVideo();
        // For example, a "/forum/thread/cpraise" reply checked against "/forum/thread/praise"
        // gives "0", so ispraised becomes "0" and the like icon is turned off.
        String flag = api.equals(onApi) ? "1" : "0";
        if (onApi.startsWith("/subscribe/favorite")) {
            bean.isfav = flag;
            if (shown) {
                controller.setCollect("1".equals(flag));
            }
        } else if (onApi.startsWith("/forum/thread")) {
            bean.ispraised = flag;
            if (shown) {
                controller.setLike("1".equals(flag));
            }
        } else {
            bean.issubscribe = flag;
            if (shown) {
                controller.setAttention("1".equals(flag));
            }
        }
    }

    private VideoPlayListBean.ListBean currentVideo() {
        return current >= 0 && current < videos.size() ? videos.get(current) : null;
    }

    @Override
    public void onPageSelected(View itemView, int position, boolean isBottom) {
        // Reselecting the playing page does not restart it. An item view that is not a ViewGroup
        // cannot host the player, so it is skipped.
        if (position == current || !(itemView instanceof ViewGroup)) {
            return;
        }
        current = position;
        VideoPlayListBean.ListBean bean = videos.get(position);
        // A view can have only one parent, so the player must leave its old page before addView,
        // or addView throws IllegalStateException.
        detachPlayer();
        ViewGroup page = (ViewGroup) itemView;
        page.addView(videoView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        page.addView(controller, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The controller gets the item's flags as they are now; later changes reach it through
        // setCollect, setLike and setAttention.
        controller.setData(new VideoPlayListBean.UserBean(bean.avatar, bean.authorid, bean.author, bean.tid,
                bean.isfav, bean.ispraised, bean.issubscribe, bean.subject));
        binding.progressBar.setVisibility(View.VISIBLE);
        videoView.setVideoURI(Uri.parse(bean.video));
        videoView.start();
        // For example, with nextPage 3, reaching the last page requests page 3, and its items are
        // appended.
        if (isBottom && nextPage > 1) {
            videoPlayPresenter.loadVideoList(video, nextPage);
        }
    }

    @Override
    public void onPageReleased(View itemView, int position) {
        // Releasing any page other than the playing one leaves playback alone.
        if (position == current) {
            detachPlayer();
            current = -1;
        }
    }

    private void detachPlayer() {
        // Playback stops before the views are taken off the page.
        videoView.stopPlayback();
        if (videoView.getParent() != null) {
            ((ViewGroup) videoView.getParent()).removeView(videoView);
        }
        if (controller.getParent() != null) {
            ((ViewGroup) controller.getParent()).removeView(controller);
        }
    }

    @Override
    public void onAvatarClick() {
        VideoPlayListBean.ListBean bean = currentVideo();
        if (bean != null) {
            startActivity(PersonalActivity.newIntent(this, bean.authorid));
        }
    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public void onReply() {
        VideoPlayListBean.ListBean bean = currentVideo();
        if (bean != null) {
            startActivity(WebBrowserActivity.createTidIntent(this, bean.tid));
        }
    }

    @Override
    public void onLike(boolean like) {
        VideoPlayListBean.ListBean bean = currentVideo();
        if (bean != null) {
            // Stored before the request so that onReceive can find the item. like true sends
            // cpraise, whose reply sets ispraised to "0"; false sends praise, which sets it to
            // "1".
            pendingActions.put("/forum/thread/praise", bean);
            videoPlayPresenter.actionActivity(bean.tid, like ? "/forum/thread/cpraise" : "/forum/thread/praise", this);
        }
    }

    @Override
    public void onShare() {
    }

    @Override
    public void onCollect(boolean collect) {
        VideoPlayListBean.ListBean bean = currentVideo();
        if (bean != null) {
            pendingActions.put("/subscribe/favorite/addthread", bean);
            // toggleFavorite gets the negated flag. Its reply, under either favourite path,
            // resolves the entry stored here.
            videoPlayPresenter.toggleFavorite(bean.tid, !collect);
        }
    }

    @Override
    public void onAttentionChanged(boolean attention) {
        VideoPlayListBean.ListBean bean = currentVideo();
        if (bean == null) {
            return;
        }
        pendingActions.put("/subscribe/user/add", bean);
        // true sends add through requestActivity and false sends cancel through actionActivity. An
        // add reply sets issubscribe to "1", and a cancel reply sets it to "0".
        if (attention) {
            videoPlayPresenter.requestActivity(bean.authorid, "/subscribe/user/add", this);
        } else {
            videoPlayPresenter.actionActivity(bean.authorid, "/subscribe/user/cancel", this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (videoView != null && videoView.isPlaying()) {
            videoView.pause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The video resumes only while it is attached to a page, that is, while a page is current.
        if (videoView != null && videoView.getParent() != null) {
            videoView.start();
        }
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            // The player is released before the base class tears down the activity.
            videoView.stopPlayback();
        }
        super.onDestroy();
    }
}
