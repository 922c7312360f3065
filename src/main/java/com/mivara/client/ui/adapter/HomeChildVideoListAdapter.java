/*
 * Binds a list of video posts, each with a resized cover, title, view count, author name and
 * avatar. A tap opens the video play list screen for that post's video. The cover size is computed
 * once in the constructor from the activity's display and the screen width.
 */
package com.mivara.client.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.model.HomeChildListBean;
import com.mivara.client.ui.activity.VideoPlayListActivity;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.ImageLoader2;

import java.util.List;

/**
 *   视频
 */

public class HomeChildVideoListAdapter extends BaseQuickAdapter<HomeChildListBean, BaseViewHolder> {

    /**
     * Cover width is the screen width minus 17dp on each side; height keeps a 326:193 ratio of
     * that width.
     */
    private int coverWidth;
    private int coverHeight;
    /**
     * Used both as the context for rendering the title and to start the player screen.
     */
    private Activity hostActivity;

    public HomeChildVideoListAdapter(Activity activity, List<HomeChildListBean> data) {
        super(R.layout.item_home_child_industry_fifteen, data);
        coverWidth = DeyiApplication.screenWidth - DensityUtils.dp2px(activity, 17.0F) * 2;
        // For example, a 978px width with the dp values at 652px and 386px gives 978 / 652 * 386 =
        // 579px.
        coverHeight = (int) ((float) coverWidth / DensityUtils.dp2px(activity, 326.0F) * DensityUtils.dp2px(activity, 193.0F));
        hostActivity = activity;
    }


    @Override
    protected void convert(BaseViewHolder helper, HomeChildListBean item) {
        ImageView img = (ImageView) helper.getView(R.id.img);
        AppUtils.setFaceText(hostActivity, item.mTitle, (TextView) helper.getView(R.id.title));
        // Unlike the corner images elsewhere, the cover uses a radius argument of 4 and is loaded
        // at the precomputed cover size.
        ImageLoader2.loadCornerImageResized(img, item.videocover, 4, coverWidth, coverHeight);
        helper.setText(R.id.look, item.views);
        helper.setText(R.id.tv_name, item.mUsername);

        ImageLoader2.loadAvatar((ImageView) helper.getView(R.id.img_avatar), item.mAvatar);

        helper.itemView.setOnClickListener(v -> onVideoClick(item, v));
    }

    /**
     * 点击视频
     */
    private void onVideoClick(HomeChildListBean bean, View v) {
        // Passes the bean's video field to the play list screen's intent factory; no other bean
        // data is forwarded.
        hostActivity.startActivity(VideoPlayListActivity.newIntent(hostActivity,bean.video));
    }
}
