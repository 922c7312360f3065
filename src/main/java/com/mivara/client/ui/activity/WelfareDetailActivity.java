/*
 * Shows one welfare item, identified by the id passed in through createIntent, as a list with a
 * fading top bar and a single action button. initView sets up the list and the scroll listener,
 * then asks presenter2 for the detail. onReceive with the detail tag rebuilds the rows and sets
 * drawState and the button from the start and end times and the right field. Tapping the button
 * draws only when drawState is 4, and the draw response moves it to 3. The share dialog sends its
 * three outcomes back through the BaseLoginListener methods into presenter2.share, and
 * pull-to-refresh reloads the same id.
 */
package com.mivara.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.welfare.WelfareContract;
import com.mivara.client.databinding.ActivityWeflareDetailBinding;
import com.mivara.client.model.WelfareDetailBean;
import com.mivara.client.ui.adapter.WelfareDetailAdapter;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.callback.sms.BaseLoginListener;
import com.mivara.client.dialog.ShareDialog;
import com.mivara.client.dialog.WelfareDialog;

import java.util.ArrayList;
import java.util.List;

public class WelfareDetailActivity extends BaseActivity<ActivityWeflareDetailBinding, WelfareContract.WelfarePresenter> implements WelfareContract.WelfareView, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, BaseLoginListener {

    /**
     * Item id read from the "PARAM_TID" extra in initView; the load, refresh and draw requests all
     * send it.
     */
    private String tid;

    // 福利介绍列表
    private List<WelfareDetailBean.WelfareDetailList> welfareDetails;

    // 福利介绍列表的适配器
    private WelfareDetailAdapter adapter;

    // 页面滚动的累计距离
    private int scrollOffset;

    // 页面滚动的阈值
    private int scrollThreshold;

    /**
     * Created on the first draw response and reused for later ones.
     */
    private WelfareDialog loadingDialog;

    /**
     * Share link, title and cover come from the latest detail response and stay null until the
     * first one arrives; the share dialog copies them when it is first built.
     */
    private String shareUrl;

    /**
     * Built once, on the first tap of the more icon, so later refreshes do not change what it
     * shares.
     */
    private ShareDialog shareDialog;

    private String title;
    private String cover;

    // 福利按钮的状态
    private int drawState;

    /**
     * The id travels under "PARAM_TID", the key initView reads back.
     */
    public static Intent createIntent(Context context, String tid) {
        Intent intent = new Intent(context, WelfareDetailActivity.class);
        intent.putExtra("PARAM_TID", tid);
        return intent;
    }

    @Override
    public void onLoginSuccess(String unionId, String accessToken, String type, String kind) {
        // ShareDialog reports Moments as success, WeChat as failure and Weibo as cancel; the last
        // argument is the share type: "2" Moments, "1" WeChat friend, "0" Weibo.
        presenter2.share(unionId, accessToken, type, kind, "2");
    }

    @Override
    public void onLoginFailure(String unionId, String accessToken, String type, String kind) {
        presenter2.share(unionId, accessToken, type, kind, "1");
    }

    @Override
    public void onLoginCancel(String unionId, String accessToken, String type, String kind) {
        presenter2.share(unionId, accessToken, type, kind, "0");
    }

    /**
     * Drives the top bar from the running scroll offset. Below scrollThreshold the white
     * background fades in and the light icons fade out. Past it the bar is solid white, and the
     * dark icons fade back in over the next threshold of scrolling.
     */
    private class ScrollListener extends RecyclerView.OnScrollListener {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // dy is signed, so scrolling back up lowers the offset; the offset is kept here rather
            // than read from the view.
            scrollOffset += dy;
            // Worked example: with a threshold of 546 px (182dp at density 3) and an offset of
            // 273, alpha is 0.5 and alphaTemp is 127.5. That gives a background alpha of 127 and
            // icons at half opacity. scrollThreshold is set in initView before this listener is
            // added.
            float alpha = (float) scrollOffset / scrollThreshold;
            float alphaTemp = 255.0F * alpha;
            if (scrollOffset <= scrollThreshold) {
                contentBinding.topLayout.layoutFirst.setBackgroundColor(Color.argb((int) alphaTemp, 255, 255, 255));
                contentBinding.topLayout.imageFirst.setImageDrawable(ContextCompat.getDrawable(getSelf(), R.drawable.deyimark_personalcenter_back_icon));
                contentBinding.topLayout.imageThird.setImageDrawable(ContextCompat.getDrawable(getSelf(), R.drawable.deyimark_personalcenter_more_icon));
                contentBinding.topLayout.imageThird.setAlpha(1 - alpha);
                contentBinding.topLayout.imageFirst.setAlpha(1 - alpha);

                // At or above the top (offset 0 or less) the bar resets to fully transparent with
                // the light icons.
                if (alphaTemp <= 0) {
                    contentBinding.topLayout.layoutFirst.setBackgroundColor(ContextCompat.getColor(getSelf(), R.color.transparent));
                    contentBinding.topLayout.imageFirst.setImageDrawable(ContextCompat.getDrawable(getSelf(), R.drawable.deyimark_personalcenter_back_icon));
                    contentBinding.topLayout.imageThird.setImageDrawable(ContextCompat.getDrawable(getSelf(), R.drawable.deyimark_personalcenter_more_icon));
                }
            } else {
                contentBinding.topLayout.layoutFirst.setBackgroundColor(Color.WHITE);
                contentBinding.topLayout.imageFirst.setImageDrawable(ContextCompat.getDrawable(getSelf(), R.drawable.new_return));
                contentBinding.topLayout.imageThird.setImageDrawable(ContextCompat.getDrawable(getSelf(), R.drawable.ic_more_black));
                // alpha表示透明度,是透明度的百分比具体实现上是个float类型的0到1之间的值
                // alpha值为0.0f意味着完全透明,为1.0f表示完全不透明
                alpha -= 1.0f;
                contentBinding.topLayout.imageThird.setAlpha(alpha >= 1 ? 1 : alpha);
                contentBinding.topLayout.imageFirst.setAlpha(alpha >= 1 ? 1 : alpha);
            }
        }
    }

    @Override
    public void onReceive(Object data, String tag) {
        super.onReceive(data, tag);
        // 参与福利
        if ("app/weals/draw".equals(tag)) {
            if (loadingDialog == null) {
                loadingDialog = new WelfareDialog(this);
            }
            loadingDialog.show();
            // 3 is the "already got" state; onClick only draws at 4, so a tap after a successful
            // draw sends nothing.
            drawState = 3;
            contentBinding.actionText.setText(getResources().getString(R.string.welfare_get));
            contentBinding.actionText.setBackgroundResource(R.drawable.welfare_black_bg);
            contentBinding.actionText.setTextColor(ContextCompat.getColor(this, R.color.e6b580));

        } else if ("app/weals/detail".equals(tag)) {
            contentBinding.actionText.setVisibility(View.VISIBLE);
            contentBinding.refreshLayout.setRefreshing(false);
            // Both lists are cleared before rebuilding, so a refresh replaces rows instead of
            // appending to them.
            welfareDetails.clear();
            adapter.getData().clear();
            WelfareDetailBean detail = (WelfareDetailBean) data;
            title = detail.name;
            shareUrl = detail.share_url;
            cover = detail.cover;
            // 福利图片
            welfareDetails.add(new WelfareDetailBean.WelfareDetailList(1, detail.cover));
            // 不同的福利类型对应的页面内容
            WelfareDetailBean.WelfareDetailList list = new WelfareDetailBean.WelfareDetailList(2, detail.name);
            // The header row (type 2) also carries num and cond for the adapter to show; the cover
            // row before it is type 1.
            list.num = detail.num;
            list.cond = detail.cond;
            welfareDetails.add(list);
            // 福利介绍
            if (!CollectionUtils.isListEmpty(detail.content)) {
                for (WelfareDetailBean.ContentBean content : detail.content) {
                    // Content entries whose type is "2" become type-3 rows; every other entry,
                    // including one with a null type, becomes a type-4 row.
                    if ("2".equals(content.type)) {
                        welfareDetails.add(new WelfareDetailBean.WelfareDetailList(3, content.text));
                    } else {
                        welfareDetails.add(new WelfareDetailBean.WelfareDetailList(4, content.text));
                    }
                }
            }
            // Chooses between the list and the empty layout; the error layout is hidden either way
            // because this response arrived.
            if (CollectionUtils.isListEmpty(welfareDetails)) {
                contentBinding.recyclerView.setVisibility(View.GONE);
                contentBinding.emptyLayout.container.setVisibility(View.VISIBLE);
                contentBinding.errorLayout.errorLayout.setVisibility(View.GONE);
            } else {
                contentBinding.recyclerView.setVisibility(View.VISIBLE);
                contentBinding.emptyLayout.container.setVisibility(View.GONE);
                contentBinding.errorLayout.errorLayout.setVisibility(View.GONE);
            }
            // 将福利分类显示在相应的列表项中
            adapter.setNewData(welfareDetails);
            // 设置按钮状态
            if (!TextUtils.isEmpty(detail.start_time) && !TextUtils.isEmpty(detail.end_time)) {
                // right decides eligibility only while the activity window is open. "2" maps to
                // state 3 (got), "1" to state 4 (can draw), and any other value, including null,
                // to 5.
                String right = detail.right;
                // 活动开始时间
                long start = Long.parseLong(detail.start_time);
                // 活动结束时间
                long end = Long.parseLong(detail.end_time);
                // 当前系统时间（秒）
                long currentTime = System.currentTimeMillis() / 1000;
                // Times are compared as whole seconds since the epoch, and a value that is not a
                // plain integer makes Long.parseLong throw NumberFormatException. Both bounds are
                // inclusive: currentTime equal to start or end counts as running. When either time
                // is empty this block is skipped and drawState keeps its previous value.
                if (currentTime < start) {
                    drawState = 1;
                    // 未开始
                    contentBinding.actionText.setText(getResources().getString(R.string.welfare_start, AppUtils.formatMonthDayTime(detail.start_time)));
                    contentBinding.actionText.setBackgroundResource(R.drawable.welfare_yellow_bg);
                    contentBinding.actionText.setTextColor(ContextCompat.getColor(this, R.color.white));
                } else if (currentTime > end) {
                    // 已结束
                    contentBinding.actionText.setText(getResources().getString(R.string.welfare_finish));
                    drawState = 2;
                    contentBinding.actionText.setBackgroundResource(R.drawable.welfare_gray_bg);
                    contentBinding.actionText.setTextColor(ContextCompat.getColor(this, R.color.white));
                } else {
                    if ("2".equals(right) || "1".equals(right)) {
                        drawState = "2".equals(right) ? 3 : 4;
                        contentBinding.actionText.setText(getResources().getString("2".equals(right) ? R.string.welfare_get : R.string.welfare_unget_can));
                        contentBinding.actionText.setBackgroundResource(R.drawable.welfare_black_bg);
                        contentBinding.actionText.setTextColor(ContextCompat.getColor(this, R.color.e6b580));
                    } else {
                        // 没有福利参与资格
                        drawState = 5;
                        contentBinding.actionText.setText(getResources().getString(R.string.welfare_unget));
                        contentBinding.actionText.setBackgroundResource(R.drawable.welfare_gray_bg);
                        contentBinding.actionText.setTextColor(ContextCompat.getColor(this, R.color.white));
                    }
                }
            }
        }
    }

    @Override
    protected WelfareContract.WelfarePresenter createPresenter() {
        // The presenter is an inner-class instance of a fresh WelfareContract, and this activity
        // is passed for both constructor arguments.
        return new WelfareContract().new WelfarePresenter(this, this);
    }

    @Override
    protected void initView() {
        // tid is read first because the load at the end of this method sends it.
        tid = getIntent().getStringExtra("PARAM_TID");
        // 182dp
        scrollThreshold = DensityUtils.dp2px(this, 182.0F);
        // The starting top bar matches the offset-0 case of ScrollListener: transparent background
        // with light icons, and layoutSecond hidden.
        contentBinding.topLayout.layoutSecond.setVisibility(View.GONE);
        contentBinding.topLayout.layoutFirst.setBackgroundColor(ContextCompat.getColor(getSelf(), R.color.transparent));
        contentBinding.topLayout.imageFirst.setImageDrawable(ContextCompat.getDrawable(getSelf(), R.drawable.deyimark_personalcenter_back_icon));
        contentBinding.topLayout.imageThird.setImageDrawable(ContextCompat.getDrawable(getSelf(), R.drawable.deyimark_personalcenter_more_icon));
        welfareDetails = new ArrayList<>();
        // The adapter is built over welfareDetails, which onReceive refills and passes back
        // through setNewData.
        adapter = new WelfareDetailAdapter(welfareDetails, this);
        contentBinding.refreshLayout.setOnRefreshListener(this);
        contentBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        contentBinding.recyclerView.setAdapter(adapter);
        contentBinding.recyclerView.addOnScrollListener(new ScrollListener());
        // 请求福利详情
        presenter2.loadWelfareDetail(tid);
        // Routes taps on the bound back, more and state views to onClick.
        contentBinding.setClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                this.finish();
                break;
            case R.id.img_more:
                // Dialog text is fixed at the first tap; an empty or null title falls back to a
                // generic share title.
                if(shareDialog == null){
                    String shareTitle = "";
                    String shareInfo = "我发现了一个福利，你也看看吧";
                    if(TextUtils.isEmpty(title)){
                        shareTitle = "分享了一个福利";
                    }else{
                        shareTitle = title;
                    }
                    shareDialog = new ShareDialog(getSelf(),shareTitle,shareInfo,shareUrl,cover,"","","5");
                }
                // Set on every show, so the three share outcomes come back to the onLogin methods
                // of this activity.
                shareDialog.setShareHandler(this);
                shareDialog.show();
                break;
            case R.id.state:
                // 是否登录
                if (!AppUtils.requireLogin(this)) {
                    return;
                }
                // 有福利资格
                if (4 == drawState) {
                    presenter2.drawWelfare(tid);
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Refetches the same id; the spinner is stopped in onReceive on success or in showError.
        presenter2.loadWelfareDetail(tid);
    }

    @Override
    public void showError() {
        super.showError();
        // The error layout appears only when nothing has loaded, so a failed refresh keeps the old
        // rows visible; the spinner stops in every case.
        if (adapter.getItemCount() == 0) {
            contentBinding.recyclerView.setVisibility(View.GONE);
            contentBinding.emptyLayout.container.setVisibility(View.GONE);
            contentBinding.errorLayout.errorLayout.setVisibility(View.VISIBLE);
        }
        contentBinding.refreshLayout.setRefreshing(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_weflare_detail;
    }
}
