/*
 * Shows one goods item, fetched by the id in the intent extra "goodsId", as a list: the first
 * header is an image banner, the second shows name, price, shop and latest review, and the rows
 * are the detail pictures. initView inflates the bottom action bar and asks the presenter for the
 * detail. The presenter answers through onReceive, keyed by request path, which stores goods,
 * comment and shareUrl before building both headers from them, so anything reading goods depends
 * on that first response. Pull-to-refresh repeats the same request. Buy, chat and collect need an
 * active account and otherwise open the login screen.
 */
package com.mivara.client.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.baidu.mobstat.StatService;
import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.base.BaseListActivity;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.GoodsDetail;
import com.mivara.client.model.ItalianAmoyModel;
import com.mivara.client.model.StateModel;
import com.mivara.client.presenter.GoodsDetailContract;
import com.mivara.client.presenter.GoodsDetailContract.GoodsDetailPresenter;
import com.mivara.client.presenter.GoodsDetailContract.GoodsDetailView;
import com.mivara.client.ui.adapter.GoodsDeatilAdapter;
import com.mivara.client.ui.widget.BannerImageLoader;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.CenterDrawableTextView;
import com.mivara.client.ui.widget.ColorTagView;
import com.mivara.client.ui.widget.StateButton;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.ImageLoader2;
import com.mivara.client.utils.ToastUtils;
import com.mivara.client.dialog.ShareDialog;
import com.mivara.client.callback.sms.BaseLoginListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.List;

/**
 * Serves as the presenter's view, the click listener for the bottom bar and the refresh listener;
 * presenter, recyclerView and refreshLayout come from BaseListActivity.
 */
public class GoodsDetailActivity extends BaseListActivity<GoodsDetailPresenter> implements GoodsDetailView, View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {
    private String goodsId;
    private StateButton shopBuyButton;
    private BrandTextView shopNameText;
    private LinearLayoutManager layoutManager;
    private BrandTextView goodsCountText;
    private BrandTextView detailContentText;
    private ImageView detailImage;
    private BrandTextView commentText;
    private BrandTextView scanCodeText;
    private BrandTextView timeText;
    /**
     * Null until the first detail response builds the banner header, which is why onStart and
     * onStop check it before toggling autoplay.
     */
    private Banner banner;
    private ImageView shopAvatarImage;
    private CenterDrawableTextView serviceButton;
    private CenterDrawableTextView shopButton;
    private BrandTextView goodsNameText;
    private RatingBar ratingBar;
    private BrandTextView sayText;
    private BrandTextView deliveryText;
    private BrandTextView userNameText;
    private BrandTextView buyButton;
    /**
     * Null until the first "/yitao/goods/detail" response; the share, buy, chat and shop handlers
     * check it, and the header builder assumes it is set.
     */
    private GoodsDetail.Goods goods;
    private ImageView avatarImage;
    /**
     * Taken from the response's dianping field; when null, the header hides the whole review
     * block.
     */
    private ItalianAmoyModel.Comment comment;
    private BrandTextView priceText;

    private View divider;
    private BrandTextView viewAllText;
    private GoodsDeatilAdapter adapter;
    private CenterDrawableTextView collectButton;
    private ImageView photoImage;
    private String unusedText;
    /**
     * Path part of the share link; showShareDialog appends it to a fixed prefix.
     */
    private String shareUrl;
    private ColorTagView shopTypeTag;
    /**
     * Built on the first successful showShareDialog call and reused after that, so later calls
     * keep the text from that first build.
     */
    private ShareDialog shareDialog;
    private BrandTextView soldCountText;
    private String unusedKey;
    private ImageView shareButton;
    private GoodsDetail detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setNavigationIconRes(R.drawable.new_return);
        showHeaderText("商品详情", true);

    }


    @Override
    protected GoodsDetailPresenter createPresenter() {
        // GoodsDetailPresenter is an inner class, so creating it needs a GoodsDetailContract
        // instance; the activity is passed in both argument positions.
        return new GoodsDetailContract().new GoodsDetailPresenter(this, this);
    }


    @Override
    protected void initView() {
        goodsId=getIntent().getStringExtra("goodsId");
        ViewStub viewStub = findViewById(R.id.include_goods_detail_bottom);
        // The bottom bar's buttons are looked up right after inflating the stub, because before
        // inflate() the stub's layout is not in the view hierarchy.
        viewStub.inflate();
        collectButton = findViewById(R.id.tv_collect);
        shareButton = findViewById(R.id.btn_share);
        buyButton = findViewById(R.id.sbtn_buy_new);
        shopButton = findViewById(R.id.tv_shop);
        serviceButton = findViewById(R.id.tv_service);
        serviceButton.setOnClickListener(this);
        shopButton.setOnClickListener(this);
        collectButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        shareButton.setVisibility(View.VISIBLE);
        // Starts with no rows; onReceive fills it with the detail pictures and headers.
        adapter = new GoodsDeatilAdapter(null);
        recyclerView.setAdapter(adapter);
        recyclerView.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        // Leaves 58dp of bottom padding on the list, converted to pixels for the screen density.
        recyclerView.setPadding(0,0,0,DensityUtils.dp2px(this,58.0F));
        refreshLayout.setOnRefreshListener(this);
        // First load; the result arrives in onReceive, or in onApiFailure/onApiError on failure.
        presenter.loadGoodsDetail(goodsId);
    }

    private View createBannerView(List<String> list) {
        // Inflating against the list's parent without attaching gives the view layout params, so
        // getLayoutParams is non-null when the height is set next.
        View view = getLayoutInflater().inflate(R.layout.item_banner, (ViewGroup) recyclerView.getParent(), false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // A fixed 335dp height; the same pixel value and the screen width are handed to the image
        // loader so images are sized to the banner.
        layoutParams.height = DensityUtils.dp2px(this, 335.0F);
        banner = view.findViewById(R.id.banner);
        banner.setBannerStyle(2);
        banner.setImageLoader(new BannerImageLoader(DeyiApplication.screenWidth,layoutParams.height));
        banner.setBannerAnimation(Transformer.Default);
        banner.isAutoPlay(true);
        banner.setDelayTime(2000);
        // With a null or empty list, the banner is styled but never started and gets no attach
        // listener.
        if (!CollectionUtils.isListEmpty(list)) {
            banner.setImages(list);
            banner.setOnBannerClickListener(position -> {

            });
            banner.start();
            // Pauses autoplay while the header is scrolled out and detached from the window, and
            // resumes it when the header is reattached.
            banner.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View view) {
                    banner.startAutoPlay();
                }

                @Override
                public void onViewDetachedFromWindow(View view) {
                    banner.stopAutoPlay();
                }
            });
        }

        return view;
    }


    /**
     * Reads goods directly, so it is only called from onReceive after goods has been assigned;
     * each call inflates a fresh header and rebinds the fields to its widgets.
     */
    private View createGoodsDetailHeader() {
        View view = getLayoutInflater().inflate(R.layout.item_goods_detail_one, (ViewGroup) recyclerView.getParent(), false);
        goodsNameText = view.findViewById(R.id.tv_goods_name);
        deliveryText = view.findViewById(R.id.tv_express_delivery);
        priceText = view.findViewById(R.id.tv_price);
        soldCountText = view.findViewById(R.id.tv_sold_num);
        sayText = view.findViewById(R.id.tv_say);
        viewAllText = view.findViewById(R.id.tv_view_all);
        avatarImage = view.findViewById(R.id.iv_avatar);
        ratingBar = view.findViewById(R.id.rb_bar);
        userNameText = view.findViewById(R.id.tv_name);
        divider = view.findViewById(R.id.view1);
        timeText = view.findViewById(R.id.tv_time);
        scanCodeText = view.findViewById(R.id.tv_scanning_code);
        commentText = view.findViewById(R.id.tv_comment_content);
        photoImage = view.findViewById(R.id.iv1);
        detailImage = view.findViewById(R.id.iv_goodes_detail);
        detailContentText = view.findViewById(R.id.tv_goodes_detail_content);
        shopAvatarImage = view.findViewById(R.id.iv_avatar1);
        shopNameText = view.findViewById(R.id.tv_name1);
        shopTypeTag = view.findViewById(R.id.tv_name_type);
        goodsCountText = view.findViewById(R.id.tv_goods_number);
        shopBuyButton = view.findViewById(R.id.sbtn_buy_shop);


        goodsNameText.setText(goods.name);

        goodsCountText.setText("全部" + goods.shop_total + "件商品");
        priceText.setText("￥" + goods.price);
        soldCountText.setText(goods.sales + "件已售");
        deliveryText.setText("快递：" + goods.carriage);
        detailContentText.setText(goods.info);
        shopNameText.setText(goods.shop_name);
        ImageLoader2.loadImage(shopAvatarImage, goods.shop_logo);
        String hexiao = goods.hexiao;
        // Only "1" shows the scan-code label and any other non-empty value hides it; a null or
        // empty value leaves the visibility from the layout.
        if (!TextUtils.isEmpty(hexiao)) {
            if (hexiao.equals("1")) {
                scanCodeText.setVisibility(View.VISIBLE);
            } else {
                scanCodeText.setVisibility(View.GONE);
            }
        }
        shopBuyButton.setOnClickListener(view1 -> openStores(view1));
        // Both branches set the visibility of the same eight review widgets, so the header never
        // shows a partial review.
        if (comment != null) {
            userNameText.setText(comment.username);
            timeText.setText(AppUtils.formatRelativeTimestamp(comment.dateline));
            commentText.setText(comment.message);
            // A missing or empty score shows as 0; otherwise score must be a numeric string, since
            // Float.parseFloat throws on non-numeric text.
            ratingBar.setRating(TextUtils.isEmpty(comment.score) ? 0f : Float.parseFloat(comment.score));
            // comment.total is shown inside the heading's brackets.
            sayText.setText("买过的意粉怎么说（" + comment.total + "）");
            ImageLoader2.loadImage(avatarImage, comment.avatar);
            userNameText.setVisibility(View.VISIBLE);
            timeText.setVisibility(View.VISIBLE);
            commentText.setVisibility(View.VISIBLE);
            ratingBar.setVisibility(View.VISIBLE);
            sayText.setVisibility(View.VISIBLE);
            avatarImage.setVisibility(View.VISIBLE);
            viewAllText.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            // The view-all link is wired only when a review exists, since its widgets are hidden
            // otherwise.
            viewAllText.setOnClickListener(view1 -> openAllReviews(view1));
        } else {
            divider.setVisibility(View.GONE);
            avatarImage.setVisibility(View.GONE);
            userNameText.setVisibility(View.GONE);
            timeText.setVisibility(View.GONE);
            commentText.setVisibility(View.GONE);
            ratingBar.setVisibility(View.GONE);
            sayText.setVisibility(View.GONE);
            viewAllText.setVisibility(View.GONE);
        }


        return view;
    }

    private void openStores(View view) {
        Intent intent=new Intent(this,StoresActivity.class);
        // No null check on goods is needed here, because this is reachable only from the header,
        // which exists only after goods is set.
        intent.putExtra("shopId",goods.shop_id);
        startActivity(intent);
    }


    private void openAllReviews(View view) {
        Intent intent=new Intent(this,AllReviewsActivity.class);
        // Opens the review list for this goods id with a type of 2.
        intent.putExtra("id",goods.id);
        intent.putExtra("type",2);
        startActivity(intent);
    }

    @Override
    public void onReceive(Object o, String url) {
        // Stops the spinner for every response path, whether from the first load, a refresh or a
        // collect request.
        refreshLayout.setRefreshing(false);
        if(url.equals("/yitao/goods/detail")){
            GoodsDetail goodsDetail= (GoodsDetail) o;
            goods = goodsDetail.goods;
            comment = goodsDetail.dianping;
            shareUrl = goodsDetail.share_url;
            List<String> list = goods.carousel_pics;
            // The banner is set as the default header and the detail header at index 1, so the
            // banner stays on top.
            adapter.setHeaderView(createBannerView(list));
            adapter.setHeaderView(createGoodsDetailHeader(), 1);
            // The detail pictures become the list rows below both headers.
            adapter.setNewData(goodsDetail.goods.info_pics);
            // status "0" shows the delisted text and "2" the sold-out text, and both disable
            // buying; any other value, null included, enables it, so "1" gives an active buy
            // button.
            if ("0".equals(goods.status)) {
                buyButton.setText("商品已下架");
                buyButton.setEnabled(false);
            } else if ("2".equals(goods.status)) {
                buyButton.setText("商品已售罄");
                buyButton.setEnabled(false);
            } else {
                buyButton.setEnabled(true);
                buyButton.setText("立即购买");
            }
            // collect "1" shows the collected label and icon; any other value shows the plain
            // collect state.
            if(goodsDetail.collect.equals("1")){
                collectButton.setText("已收藏");
                collectButton.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.goods_detail_collect_select_icon,0,0);
            }else {
                collectButton.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.yt_btm_collection,0,0);
                collectButton.setText("收藏");
            }
        }else if(url.equals("/yitao/goods/collect")){
            StateModel stateModel= (StateModel) o;
            // state "0" shows the uncollected look; any other value, including null, shows it as
            // collected.
            if("0".equals(stateModel.state)){
                collectButton.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.yt_btm_collection,0,0);
                collectButton.setText("收藏");
            }else {
                collectButton.setText("已收藏");
                collectButton.setCompoundDrawablesWithIntrinsicBounds(0,R.drawable.goods_detail_collect_select_icon,0,0);
            }
        }
    }

    @Override
    public void onApiFailure(String msg, String url) {
        // After the base handling, the spinner is stopped and the server's message is shown as a
        // toast.
        super.onApiFailure(msg, url);
        refreshLayout.setRefreshing(false);
        ToastUtils.show(msg);
    }

    @Override
    public void onApiError(ApiException e, String url) {
        // Like onApiFailure, but the message comes from the exception's getStrMsg.
        super.onApiError(e, url);
        refreshLayout.setRefreshing(false);
        ToastUtils.show(e.getStrMsg());
    }

    public void showShareDialog(){
        if (shareDialog == null) {
            StringBuffer stringBuffer=new StringBuffer("https://m2.mall.example");
            // The share link is the fixed prefix followed by shareUrl from the last detail
            // response.
            String url=stringBuffer.append(shareUrl).toString();
            if(goods!=null){
                // The first carousel picture is the share image, or an empty string when there are
                // none.
                String sharePic = CollectionUtils.isListEmpty(goods.carousel_pics) ? "" : goods.carousel_pics.get(0);
                shareDialog = new ShareDialog(this, goods.name, goods.info, url, sharePic,goods.shop_name, "","4");
            }
            // goods not loaded yet
            if (shareDialog == null) {
                return;
            }
            // Each outcome forwards its four strings to presenter.share with a last argument of
            // "2" on success, "1" on failure and "0" on cancel.
            shareDialog.setShareHandler(new BaseLoginListener() {

                @Override
                public void onLoginSuccess(String platform, String accessToken, String openId, String expiresIn) {
                    presenter.share(platform, accessToken, openId, expiresIn,"2");
                }

                @Override
                public void onLoginFailure(String platform, String errorMsg, String flag, String cmd) {
                    presenter.share(platform, errorMsg, flag, cmd,"1");
                }

                @Override
                public void onLoginCancel(String platform, String flag, String spBrand, String isSupportWeb) {
                    presenter.share(platform, flag, spBrand, isSupportWeb,"0");
                }
            });
        }
        shareDialog.show();
    }

    @Override
    public void onRefresh() {
        // Sends the same request as initView, so onReceive rebuilds the headers and rows from the
        // new response.
        presenter.loadGoodsDetail(goodsId);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_share://分享
                showShareDialog();
                break;
            case R.id.sbtn_buy_new://购买
                // A logged-in user can buy only once goods has loaded; without an account the
                // login screen opens instead.
                if (AccountManager.getInstance().hasActiveAccount()) {
                    if(goods!=null){
                        String loggedInUid = AccountManager.getInstance().getUid();
                        // Blocks buying from one's own shop by comparing the account uid with the
                        // shop's uid; the break leaves the switch without opening checkout.
                        if (loggedInUid.equals(goods.shop_uid)) {
                            ToastUtils.show("您无法购买自己店铺的商品");
                            break;
                        }
                        Intent intent=new Intent(this,SubmitDetailActivity.class);
                        // Checkout gets the id from the launching intent, not the loaded goods
                        // record.
                        intent.putExtra("goodsId",goodsId);
                        startActivity(intent);
                    }
                } else {
                    startActivity(RegisterLoginActivity.newIntent(this));
                }
                break;
            case R.id.tv_collect: //收藏

                if (AccountManager.getInstance().hasActiveAccount()) {
                    // Sent even before goods loads, since it needs only goodsId; the result comes
                    // back on the collect path in onReceive.
                    presenter.collectGoods(goodsId);
                } else {
                    startActivity(RegisterLoginActivity.newIntent(this));
                }
                break;

            case R.id.tv_service://私信
                if (AccountManager.getInstance().hasActiveAccount()) {
                    // The analytics event is recorded for every logged-in tap, before checking
                    // whether goods has loaded.
                    StatService.onEvent(this, "155", "pass");
                    if (goods != null) {
                        // Messaging one's own shop is refused with a toast instead of opening the
                        // chat screen.
                        if (!AccountManager.getInstance().getUid().equals(goods.shop_uid)) {
                            Intent intent = new Intent(this,ChatWithActivity.class);
                            intent.putExtra("ChatWithModelId", goods.shop_uid);
                            intent.putExtra("ChatWithModelName", goods.shop_name);
                            startActivity(intent);
                        } else {
                            ToastUtils.show("无法跟自己发送站短");
                        }
                    }

                } else {
                    startActivity(RegisterLoginActivity.newIntent(this));
                }
                break;
            case R.id.tv_shop://店铺
                // Tapping before the detail loads does nothing.
                if (null != goods) {
                    Intent intent = new Intent(this,StoresActivity.class);
                    intent.putExtra("shopId", goods.shop_id);
                    startActivity(intent);
                }
                break;

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Resumes banner autoplay when the screen becomes visible again; onStop pauses it.
        if (null != banner) {
            banner.startAutoPlay();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (null != banner) {
            banner.stopAutoPlay();
        }
    }
}
