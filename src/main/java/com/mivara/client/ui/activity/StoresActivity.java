/*
 * Displays one shop's page: a cover image, up to three header views (shop info, a horizontal strip
 * of hot goods, the latest review) and below them a paged feed of the shop's posts that can be
 * liked and commented on. onCreate computes pixel sizes and calls initView, which builds the
 * comment bar and list and asks ShopPresenter for the shop. Every result returns through onReceive
 * and every failure through onApiFailure or onApiError, each told apart by its uri string. Several
 * fields carry state between calls: currentPosition (the tapped post, later used by like and
 * comment results), nextPage (drives paging), commentText (the sent comment) and the subscribe
 * button's own text. The header builders read shopInfo, hotGoods and latestDt, so they must run
 * after a shop response has set those fields.
 */
package com.mivara.client.ui.activity;

import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.base.BaseRxActivity;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.ItalianAmoyModel;
import com.mivara.client.model.ShopDetailModel;
import com.mivara.client.model.StateModel;
import com.mivara.client.presenter.ShopPresenter;
import com.mivara.client.callback.sms.BaseLoginListener;
import com.mivara.client.dialog.ShareDialog;
import com.mivara.client.ui.adapter.EmoJiContainerAdapter;
import com.mivara.client.ui.adapter.ItalianAmoyChildAdapter;
import com.mivara.client.ui.adapter.SellingAdapter;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.CenterDrawableTextView;
import com.mivara.client.ui.widget.EmojiPanelBuilder;
import com.mivara.client.ui.widget.MultiSwipeRefreshLayout;
import com.mivara.client.ui.widget.StateButton;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.EmotionInputDetector;
import com.mivara.client.utils.ImageLoader2;
import com.mivara.client.utils.KeyboardUtils;
import com.mivara.client.utils.ToastUtils;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.List;

/**
 * Acts as the presenter's ShopView, the list's load-more and pull-to-refresh listener, the click
 * handler for the subscribe, chat, share and send views, the layout listener that detects the soft
 * keyboard, and the Weibo share callback.
 */
public class StoresActivity extends BaseRxActivity implements ShopPresenter.ShopView, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, View.OnLayoutChangeListener, WbShareCallback {
	private MultiSwipeRefreshLayout swipeRefreshLayout;

	private RecyclerView recyclerView;

	private ImageView backView;

	private TextView titleView;

	private ImageView topBgView;

	private View bgView;

	private ImageView shareView;

	private CenterDrawableTextView serviceView;

	private StateButton attentionButton;

	private View bottomBar;

	private View emptyView2;

	private View errorView2;

	private View loadingView;

	private RelativeLayout topLayout;
	private ImageView topAvatarView;
	private BrandTextView topNameView;
	private RatingBar topRatingBar;
	private BrandTextView scoreView;
	private CenterDrawableTextView likeView;
	private CenterDrawableTextView distanceView;
	private BrandTextView introView;
	private ImageView unfoldView;
	private BrandTextView addressView;
	private BrandTextView wechatView;
	private ImageView telView;
	private LinearLayout contentLayout;
	private ImageView childLikeIcon;
	private BrandTextView sendView;
	private EmotionInputDetector keyboardHelper; //表情键盘辅助类
	private LinearLayout faceContainer;
	private View closeLayout;
	/**
	 * 表情view
	 */
	private ViewPager emojiViewPager;
	/**
	 * 展示表情点
	 */
	private CirclePageIndicator pageIndicator;
	/**
	 * 展开表情视图
	 */
	private ImageView emojiIcon;
	private BrandEditText commentInput;

	/**
	 * Stays null until the presenter delivers it under uri "0"; onNewIntent only passes share
	 * results on once it is set.
	 */
	private WbShareHandler weiboShareHandler;
	/**
	 * A path appended to a fixed base address when the share link is built.
	 */
	private String shareUrl;

	//切换关注状态用
	private ShopDetailModel shopDetail;
	/**
	 * Set from each shop response; the header views, share dialog, chat and "view all" actions
	 * read it, so those paths assume a shop has loaded.
	 */
	private ShopDetailModel.ShopInfo shopInfo;
	private ShopDetailModel.LatestDt latestDt;
	private List<ShopDetailModel.HotGoods> hotGoods;
	private ItalianAmoyChildAdapter feedAdapter;
	private SellingAdapter sellingAdapter;
	private RecyclerView.RecycledViewPool recycledViewPool;
	/**
	 * 最新点评的图片
	 */
	private RelativeLayout imageContainer;
	private View bottomDivider;
	private ImageView avatarView; //头像
	private BrandTextView nameView;     //昵称
	private BrandTextView timeView;     //时间
	private RatingBar ratingBar;    //评分
	private BrandTextView commentContentView;    //评论内容
	private BrandTextView sellingTitleView;
	private BrandTextView sellingViewAll;
	private BrandTextView newCommentView;
	private BrandTextView commentViewAll;
	private ShareDialog shareDialog;
	private ItalianAmoyModel newsModel;
	private ShopPresenter.ShopRequester presenter;
	private boolean refreshing = true;
	/**
	 * Page number taken from the last response; a positive value requests that page, and 0 marks
	 * the end of the feed.
	 */
	private int nextPage;
	private int titleBarHeight = 0;
	int itemSpacing = 0;
	/**
	 * 当前动态在列表中的位置
	 */
	private int currentPosition = 0;
	/**
	 * Minimum change in the content layout's bottom edge, in pixels, that counts as the keyboard
	 * opening or closing; set in initSearchBar.
	 */
	private int keyboardThreshold = 0;
	private LinearLayoutManager sellingLayoutManager;
	private View phoneDivider;
	private RecyclerView sellingRecycler;

	/**
	 * View ids for the review pictures, which the RelativeLayout rules refer to so each image can
	 * be placed beside or below an earlier one; nine entries mean a review can lay out at most
	 * nine pictures.
	 */
	private static int[] trendIds = {
			R.id.trends_id0,
			R.id.trends_id1,
			R.id.trends_id2,
			R.id.trends_id3,
			R.id.trends_id4,
			R.id.trends_id5,
			R.id.trends_id6,
			R.id.trends_id7,
			R.id.trends_id8
	};
	/**
	 * Side length of one square review picture in pixels, sized so three fit across the screen.
	 */
	private int itemSize = 0;
	private int itemMargin = 0;
	private String shopId;
	/**
	 * Height of the cover image, one third of the screen width.
	 */
	private int coverWidth = 0;
	/**
	 * Top padding of the list, 40dp less than the cover height, so the list starts 40dp above the
	 * bottom edge of the cover.
	 */
	private int paddingTop = 0;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_stores);

		presenter = new ShopPresenter().new ShopRequester(this, this);
		// Title bar height in pixels, obtained by passing the dimension value to dpToPx.
		titleBarHeight = DensityUtils.dpToPx(this, getResources().getDimension(R.dimen.dp_48));
		// Screen width less 95dp, split into three columns; for example at 1080px wide and density
		// 3, (1080 - 285) / 3 = 265px per picture.
		itemSize = (DeyiApplication.screenWidth - DensityUtils.dpToPx(this, 95)) / 3;
		itemMargin = DensityUtils.dpToPx(this, 6);
		coverWidth = DeyiApplication.screenWidth / 3;
		// With a 1080px screen and density 3, coverWidth is 360 and paddingTop is 360 - 120 = 240.
		paddingTop = coverWidth - DensityUtils.dpToPx(this, 40);
		initView();
	}

	@Override
	protected void onDestroy() {
		// Releases the keyboard helper's hold on this activity before the base teardown runs.
		KeyboardUtils.release(this);
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The listener is added on every resume; onLayoutChange relies on it to track the soft
		// keyboard.
		contentLayout.addOnLayoutChangeListener(this);
	}

	/**
	 * 动态监听软键盘高度的变化
	 */
	@Override
	public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight,
							   int oldBottom) {
		//键盘变为弹起状态，键盘高度>当前输入框拥有高度而且大于屏幕3分之1
		if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyboardThreshold) {
			// The bottom edge rose by more than the threshold, so the keyboard has opened. For
			// example, with a threshold of 640, a bottom moving from 1800 to 1000 (a change of
			// 800) lands here.
			commentInput.setCursorVisible(true);
		} else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyboardThreshold) {
			if (!keyboardHelper.isPanelShown()) {
				//键盘隐藏状态，重置状态
				resetCommentInput();
				closeLayout.setVisibility(View.GONE);
				bottomBar.setVisibility(View.VISIBLE);
			} else if (keyboardHelper.isPanelShown()) {
				// The emoji panel is still open, so the comment overlay stays up and the bottom
				// bar stays hidden.
				closeLayout.setVisibility(View.VISIBLE);
				bottomBar.setVisibility(View.GONE);
			} else {
				closeLayout.setVisibility(View.GONE);
				bottomBar.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * 每次新建评论后，都要重置评论input
	 */
	private void resetCommentInput() {
		commentInput.setText("");
		commentInput.setHint("评论才是真爱粉!");
		// Restores the keyboard helper's window mode after a comment, so the next opening of the
		// input starts from the same state.
		keyboardHelper.applyWindowMode();
		commentInput.setCursorVisible(false); //强势隐藏光标
	}

	/**
	 * 店铺信息头部视图
	 */
	private View createTopView() {
		// Inflated against recyclerView without attaching it, so the layout params fit the list;
		// the adapter attaches the view as a header.
		View view = getLayoutInflater().inflate(R.layout.item_stores_top, recyclerView, false);
		topLayout = (RelativeLayout) view.findViewById(R.id.rl_layout);
		topAvatarView = (ImageView) view.findViewById(R.id.iv_avatar);
		topNameView = (BrandTextView) view.findViewById(R.id.tv_name);
		topRatingBar = (RatingBar) view.findViewById(R.id.rb_top_score);
		scoreView = (BrandTextView) view.findViewById(R.id.tv_score);
		likeView = (CenterDrawableTextView) view.findViewById(R.id.tv_like);
		distanceView = (CenterDrawableTextView) view.findViewById(R.id.tv_distance);
		introView = (BrandTextView) view.findViewById(R.id.tv_content);
		unfoldView = (ImageView) view.findViewById(R.id.tv_unfold);
		addressView = (BrandTextView) view.findViewById(R.id.tv_address);
		wechatView = (BrandTextView) view.findViewById(R.id.tv_weixin);
		telView = (ImageView) view.findViewById(R.id.iv_tel);
		phoneDivider = view.findViewById(R.id.view);

		ImageLoader2.loadImage(topAvatarView, shopInfo.logo);
		topNameView.setText(shopInfo.name);

		if (TextUtils.isEmpty(shopInfo.intro)) {
			unfoldView.setVisibility(View.GONE);
		} else {
			introView.setText(shopInfo.intro);
			// Posted so the line count is read after the text has been laid out, when getLineCount
			// gives the real number of lines.
			introView.post(() -> checkIntroLines());
		}

		String address = shopInfo.address;
		if (!TextUtils.isEmpty(address)) {
			addressView.setVisibility(View.VISIBLE);
			addressView.setText("地址：" + address);
		} else {
			addressView.setVisibility(View.GONE);
		}

		String wechat = shopInfo.wechat;
		if (!TextUtils.isEmpty(wechat)) {
			wechatView.setVisibility(View.VISIBLE);
			wechatView.setText("微信：" + wechat);
		} else {
			wechatView.setVisibility(View.GONE);
		}

		// level must parse as a float; an empty or non-numeric value throws here.
		topRatingBar.setRating(Float.parseFloat(shopInfo.level));
		scoreView.setText(shopInfo.level);

		String distance = shopInfo.distance;
		// A distance of exactly "0" hides the label; any other value must parse as a long.
		if ("0".equals(distance)) {
			distanceView.setVisibility(View.GONE);
		} else {
			GradientDrawable background = (GradientDrawable) distanceView.getBackground();
			background.setColor(getResources().getColor(R.color.fbf6ff));
			distanceView.setVisibility(View.VISIBLE);
			// The value is divided by 1000 and shown to two decimals, so "1534" becomes
			// "距离你1.53km".
			String distanceString = String.format("%.2f", Long.parseLong(distance) / 1000.0);
			distanceView.setText("距离你" + distanceString + "km");
		}
		likeView.setText(shopInfo.subscribe);

		// Tapping the arrow lets the intro grow past its collapsed height and then hides the
		// arrow.
		unfoldView.setOnClickListener(v -> expandIntro(v));

		String phone = shopInfo.phone;
		if (!TextUtils.isEmpty(phone)) {
			phoneDivider.setVisibility(View.VISIBLE);
			telView.setVisibility(View.VISIBLE);
		} else {
			phoneDivider.setVisibility(View.GONE);
			telView.setVisibility(View.GONE);
		}

		// Binds the phone number read above; the button is hidden when that number is empty.
		telView.setOnClickListener(v -> dialPhone(phone, v));
		topAvatarView.setOnClickListener(v -> openPersonal(v));
		return view;
	}

	/**
	 * 拨打店铺电话
	 */
	private void dialPhone(String number, View v) {
		// The DIAL action opens the dialer with the number filled in; it does not place the call.
		Intent phoneIntent = new Intent("android.intent.action.DIAL");
		String uriString = "tel:" + number;
		phoneIntent.setData(Uri.parse(uriString));
		// Clearing the component and selector leaves the intent to be resolved only by its action
		// and data.
		phoneIntent.setComponent(null);
		phoneIntent.setSelector(null);
		startActivityIfNeeded(phoneIntent, -1);
	}

	private void openPersonal(View v) {
		startActivity(PersonalActivity.newIntent(this, shopDetail.uid));
	}

	private void expandIntro(View v) {
		// Lifts the line limit to 100 so the full intro shows.
		introView.setMaxLines(100);
		unfoldView.setVisibility(View.INVISIBLE);
	}

	private void checkIntroLines() {
		int lineCount = introView.getLineCount();
		// More than two lines means the intro is cut off, so the expand arrow is shown.
		if (lineCount > 2) {
			unfoldView.setVisibility(View.VISIBLE);
		} else {
			unfoldView.setVisibility(View.INVISIBLE);
		}
	}

	private View createCenterView() {
		View view = getLayoutInflater().inflate(R.layout.item_stores_center, recyclerView, false);
		sellingTitleView = (BrandTextView) view.findViewById(R.id.tv1);
		sellingViewAll = (BrandTextView) view.findViewById(R.id.tv_view_all);
		sellingRecycler = (RecyclerView) view.findViewById(R.id.recyclerSellingView);
		// Shares the activity's view pool with the goods strip.
		sellingRecycler.setRecycledViewPool(recycledViewPool);

		sellingAdapter = new SellingAdapter(hotGoods);
		sellingLayoutManager = new LinearLayoutManager(this);
		sellingLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		sellingRecycler.setFocusableInTouchMode(false);
		sellingRecycler.requestFocus();
		sellingRecycler.setLayoutManager(sellingLayoutManager);
		sellingRecycler.setHasFixedSize(true);
		sellingRecycler.setAdapter(sellingAdapter);
		sellingRecycler.setOverScrollMode(RecyclerView.OVER_SCROLL_ALWAYS);
		sellingRecycler.addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
				// The position indexes the goods adapter's own data, and the chosen item's id is
				// sent to the goods detail page.
				String id = sellingAdapter.getData().get(position).id;
				Intent sellingIntent = new Intent(StoresActivity.this, GoodsDetailActivity.class);
				sellingIntent.putExtra("goodsId", id);
				startActivity(sellingIntent);
			}
		});
		sellingViewAll.setOnClickListener(v -> onAllGoodsClick(v));
		return view;
	}

	private View createBottomView() {
		View view = getLayoutInflater().inflate(R.layout.item_stores_bottom, recyclerView, false);
		bottomDivider = view.findViewById(R.id.view);
		newCommentView = (BrandTextView) view.findViewById(R.id.tv_new_comment);
		commentViewAll = (BrandTextView) view.findViewById(R.id.tv_comment_view_all);
		avatarView = (ImageView) view.findViewById(R.id.iv_avatar);
		nameView = (BrandTextView) view.findViewById(R.id.tv_name);
		timeView = (BrandTextView) view.findViewById(R.id.tv_time);
		ratingBar = (RatingBar) view.findViewById(R.id.rb_bar);
		commentContentView = (BrandTextView) view.findViewById(R.id.tv_comment_content);
		imageContainer = (RelativeLayout) view.findViewById(R.id.rl_image);
		serviceView = (CenterDrawableTextView) view.findViewById(R.id.tv_service);

		nameView.setText(latestDt.username);
		timeView.setText(AppUtils.formatRelativeTimestamp(latestDt.dateline));
		ImageLoader2.loadImage(avatarView, latestDt.avatar);
		commentContentView.setText(latestDt.message);
		// A missing or empty score shows as 0; otherwise score must parse as a float or this throws.
		ratingBar.setRating(TextUtils.isEmpty(latestDt.score) ? 0f : Float.parseFloat(latestDt.score));

		final List<String> pics = latestDt.pics;
		if (!CollectionUtils.isListEmpty(pics)) {
			int size = pics.size();
			imageContainer.setVisibility(View.VISIBLE);
			// Clears any pictures left from an earlier build before adding the new ones.
			imageContainer.removeAllViews();

			for (int i = 0; i < size; i++) {
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(itemSize, itemSize);
				// Inflated with no parent, so the layout params are set by hand on the next lines.
				ImageView imageView = (ImageView) LayoutInflater.from(this).inflate(R.layout.image_view_fix, null);
				imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
				imageView.setLayoutParams(params);
				// The params object is already on the view, so these margins still take effect;
				// each picture gets a gap on its right and bottom.
				params.setMargins(0, 0, itemMargin, itemMargin);
				// Each picture needs its own id from trendIds because the placement rules refer to
				// earlier pictures by id.
				imageView.setId(trendIds[i]);

				// Copied to a final local so the click lambda opens the viewer at this picture.
				final int position = i;
				//四张图按两列排列，其余按三列排列
				if (size == 4) {
					// Four pictures form a 2x2 grid: 0 sits top left, 1 to the right of 0, 2 below
					// 0, and 3 below 1 and to the right of 2.
					switch (i % 2) {
						case 0:
							if (i == 2) {
								params.addRule(RelativeLayout.BELOW, trendIds[0]);
							}
							break;
						case 1:
							if (i == 1) {
								params.addRule(RelativeLayout.RIGHT_OF, trendIds[i - 1]);
							} else if (i == 3) {
								params.addRule(RelativeLayout.BELOW, trendIds[i - 2]);
								params.addRule(RelativeLayout.RIGHT_OF, trendIds[i - 1]);
							}
							break;
					}
				} else {
					// Any other count fills rows of three: pictures 0, 3 and 6 start rows (3 below
					// 0, 6 below 3), and every other picture aligns its top with the one before it
					// and sits to its right.
					switch (i % 3) {
						case 0:
							if (i == 3) {
								params.addRule(RelativeLayout.BELOW, trendIds[0]);
							} else if (i == 6) {
								params.addRule(RelativeLayout.BELOW, trendIds[3]);
							}
							break;
						case 1:
						case 2:
							params.addRule(RelativeLayout.ALIGN_TOP, trendIds[i - 1]);
							params.addRule(RelativeLayout.RIGHT_OF, trendIds[i - 1]);
							break;
					}
				}
				// Loads each picture scaled to the square cell size.
				ImageLoader2.loadCornerImageResized(imageView, pics.get(i), 2, itemSize, itemSize);
				imageContainer.addView(imageView);
				imageView.setOnClickListener(v -> onPicClick(pics, position, v));
			}
		} else {
			imageContainer.setVisibility(View.GONE);
		}

		commentViewAll.setOnClickListener(v -> onAllReviewsClick(v));
		return view;
	}

	/**
	 * 查看所有点评
	 */
	private void onAllReviewsClick(View v) {
		StatService.onEvent(this, "157", "pass");
		Intent intent = new Intent(this, AllReviewsActivity.class);
		// Opens all reviews for this shop; type 1 is passed along to that screen.
		intent.putExtra("id", shopInfo.id);
		intent.putExtra("type", 1);
		startActivity(intent);
	}

	/**
	 * 查看全部商品
	 */
	private void onAllGoodsClick(View v) {
		StatService.onEvent(this, "156", "pass");
		startActivity(AllGoodsActivity.newIntent(this, shopInfo.id, false));
	}

	/**
	 * 点击查看大图
	 */
	private void onPicClick(List<String> urls, int position, View v) {
		startActivity(FunBigPicActivity.newIntent(this, urls, position));
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (null != weiboShareHandler) {
			// Passes the returning share result to the Weibo handler, which reports it through the
			// onWbShare callbacks below.
			weiboShareHandler.doResultIntent(intent, this);
		}
	}

	@Override
	public void onWbShareSuccess() {
		Toast.makeText(this, "分享成功", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onWbShareFail() {
		Toast.makeText(this, "分享失败", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onWbShareCancel() {
		Toast.makeText(this, "分享取消", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onApiFailure(String errorMsg, String uri) {
		// Any request failure switches to the empty view and stops the refresh spinner.
		showState(true, false, false);
		ToastUtils.show(errorMsg);
		swipeRefreshLayout.setRefreshing(false);
	}

	@Override
	public void onApiError(ApiException error, String uri) {
		// The error page replaces the list only when the shop request failed and there are no
		// posts to show.
		if (feedAdapter.getItemCount() == 0 && uri.equals("/yitao/shop/index")) {
			showState(false, true, false);
		}

		// Any uri not handled by name in onReceive is a further page of posts.
		if (!uri.equals("/yitao/shop/index") && !uri.equals("/yitao/news/like") && !uri.equals("/yitao/news/post")
				&& !uri.equals("/subscribe/user/add") && !uri.equals("/subscribe/user/cancel") && !uri.equals("0")) {
			feedAdapter.loadMoreFail();
		}

		ToastUtils.show(error.getStrMsg());
		swipeRefreshLayout.setRefreshing(false);
	}

	/**
	 * Each true flag shows its view and hides the other two; flags are applied in order, so if
	 * several are true the last one wins, and all false leaves every view unchanged.
	 */
	public void showState(boolean empty, boolean error, boolean loading) {
		if (empty) {
			emptyView2.setVisibility(View.VISIBLE);
			errorView2.setVisibility(View.GONE);
			loadingView.setVisibility(View.GONE);
		}
		if (error) {
			emptyView2.setVisibility(View.GONE);
			errorView2.setVisibility(View.VISIBLE);
			loadingView.setVisibility(View.GONE);
		}
		if (loading) {
			emptyView2.setVisibility(View.GONE);
			errorView2.setVisibility(View.GONE);
			loadingView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onReceive(Object obj, String uri) {
		// The spinner stops on every response, whatever its uri.
		swipeRefreshLayout.setRefreshing(false);
		if (uri.equals("/yitao/shop/index")) {
			loadingView.setVisibility(View.GONE);
			//店铺信息详情
			shopDetail = (ShopDetailModel) obj;
			shopInfo = shopDetail.shop_info;
			hotGoods = shopDetail.hot_goods;
			latestDt = shopDetail.latest_dt;
			newsModel = shopDetail.news;
			shareUrl = shopDetail.share_url;
			ImageLoader2.loadResized(topBgView, shopInfo.cover, DeyiApplication.screenWidth, coverWidth);
			//清空之前内容
			feedAdapter.removeAllHeaderView();
			//添加店铺信息
			feedAdapter.setHeaderView(createTopView());

			// Header slots move with the data: goods at index 1 and the review at 2, or the review
			// at 1 when there are no hot goods; a latest review with no id is left out.
			if (!CollectionUtils.isListEmpty(hotGoods)) {
				feedAdapter.setHeaderView(createCenterView(), 1);
				if (latestDt != null && !TextUtils.isEmpty(latestDt.id)) {
					feedAdapter.setHeaderView(createBottomView(), 2);
				}
			} else {
				if (latestDt != null && !TextUtils.isEmpty(latestDt.id)) {
					feedAdapter.setHeaderView(createBottomView(), 1);
				}
			}

			// Replaces the feed with the first page of posts.
			feedAdapter.setNewData(newsModel.list);
			//是否已关注
			if (shopInfo.sub_status.equals("1")) {
				attentionButton.setText("已关注");
			} else {
				attentionButton.setText("关注店铺");
			}
			// nextpage must be a number; a non-numeric value throws here.
			nextPage = Integer.parseInt(newsModel.nextpage);
		} else if (uri.equals("/yitao/news/like")) {
			//点赞

			StateModel stateModel = (StateModel) obj;
			// currentPosition was set by the last tap on a post, so the like result updates that
			// post.
			ItalianAmoyModel.Like like = newsModel.list.get(currentPosition).like;
			like.already_like = stateModel.state;
			List<String> likeList = like.list;

			// A state of "0" means the like was removed: the first avatar equal to the user's own
			// is taken off the list and the total is lowered, but never below 0. For example, a
			// total of "3" becomes "2", while "0" stays "0".
			if ("0".equals(like.already_like)) {
				//取消点赞
				for (int i = 0, size = likeList.size(); i < size; i++) {
					if (likeList.get(i).equals(AccountManager.getInstance().getAvatar())) {
						likeList.remove(i);
						break;
					}
				}
				if (Integer.parseInt(like.total) >= 1) {
					like.total = String.valueOf((Integer.parseInt(like.total)) - 1);
				}
			} else {
				//自己点赞
				like.total = String.valueOf((Integer.parseInt(like.total)) + 1);
				// A new like puts the user's avatar at the front of the list.
				like.list.add(0, AccountManager.getInstance().getAvatar());
			}

			//只刷新点赞的这一条ItemContent
			feedAdapter.notifyItemChanged(currentPosition + 1);
		} else if (uri.equals("/yitao/news/post")) {
			//评论
			ItalianAmoyModel model = feedAdapter.getItem(currentPosition);
			ItalianAmoyModel.Comment comment = new ItalianAmoyModel.Comment();
			comment.username = AccountManager.getInstance().getUsername();
			// Uses the text saved in onClick when the comment was sent, not the current contents
			// of the input.
			comment.message = commentText;
			model.comment.list.add(0, comment);
			feedAdapter.notifyItemChanged(currentPosition + 1);
			// Clears and hides the input once the comment has been accepted.
			resetCommentInput();
		} else if (uri.equals("/subscribe/user/add")) {
			//关注
			attentionButton.setText("已关注");
		} else if (uri.equals("/subscribe/user/cancel")) {
			//取消关注
			attentionButton.setText("关注店铺");
		} else if (uri.equals("0")) {
			//分享
			weiboShareHandler = (WbShareHandler) obj;
		} else {
			// Every other uri is a further page of posts: it is appended, the load-more footer is
			// released, and nextPage moves forward.
			ItalianAmoyModel model = (ItalianAmoyModel) obj;
			List<ItalianAmoyModel> listNews = model.list;
			feedAdapter.addData(listNews);
			feedAdapter.loadMoreComplete();
			nextPage = Integer.parseInt(model.nextpage);
		}
	}

	@Override
	public void onLoadMoreRequested() {
		refreshing = false;
		// Pull-to-refresh is turned off while the page is requested and turned on again at the end
		// of this method.
		swipeRefreshLayout.setEnabled(false);
		// A positive page number requests that page, and 0 passes false to loadMoreEnd. Negative values do
		// nothing.
		if (nextPage > 0) {
			presenter.loadNextPage(shopId, nextPage);
		} else if (nextPage == 0) {
			feedAdapter.loadMoreEnd(false);
		}
		swipeRefreshLayout.setEnabled(true);
	}

	@Override
	public void onRefresh() {
		refreshing = true;
		// Ends any open load-more state before the whole shop is fetched again.
		feedAdapter.loadMoreEnd(false);
		presenter.loadShop(shopId);
	}

	/**
	 * 弹出分享内容
	 */
	public void showShareDialog() {
		// The dialog is built once and reused, so its text and link stay those of the shop that
		// was loaded when it was first opened.
		if (shareDialog == null) {
			StringBuffer shareBuffer = new StringBuffer("https://m2.mall.example");
			shareBuffer.append(shareUrl);
			String shareContent = shopInfo.name;
			// An empty intro falls back to a fixed sentence built around the shop name.
			String description = TextUtils.isEmpty(shopInfo.intro) ? "我在意淘发现了一个买东西的好店【" + shopInfo.name + "】，快去抢啊" : shopInfo.intro;

			shareDialog = new ShareDialog(this,
					shareContent,
					description,
					shareBuffer.toString(),
					shopInfo.logo,
					shopInfo.name,
					"",
					"3");
			shareDialog.setShareHandler(new BaseLoginListener() {
				@Override
				public void onLoginSuccess(
						String platform, String nickName, String headImg, String uid) {
					//分享成功
					presenter.shareTo(platform, nickName, headImg, uid, "1");
				}

				@Override
				public void onLoginFailure(String platform, String nickName, String headImg, String uid) {
					presenter.shareTo(platform, nickName, headImg, uid, "1");
				}

				@Override
				public void onLoginCancel(String platform, String nickName, String HeadImg, String uid) {
					presenter.shareTo(platform, nickName, HeadImg, uid, "0");
				}
			});
		}
		shareDialog.show();
	}

	@Override
	protected void initView() {
		// The shop id comes from the launching intent and is reused for every shop and page
		// request.
		shopId = getIntent().getStringExtra("shopId");
		swipeRefreshLayout = (MultiSwipeRefreshLayout) findViewById(R.id.swipeRefreshLayout);
		topBgView = (ImageView) findViewById(R.id.iv_top_bg);
		bgView = findViewById(R.id.view_bg);
		backView = (ImageView) findViewById(R.id.iv_back);
		titleView = (TextView) findViewById(R.id.tv_title);
		shareView = (ImageView) findViewById(R.id.iv_share);
		serviceView = (CenterDrawableTextView) findViewById(R.id.tv_service);
		attentionButton = (StateButton) findViewById(R.id.sbtn_attention);
		recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
		bottomBar = findViewById(R.id.rl_bottom);
		emptyView2 = findViewById(R.id.ll_empty);
		errorView2 = findViewById(R.id.ll_error);
		loadingView = findViewById(R.id.ll_loading);

		// Must run after recyclerView is found, because the keyboard helper binds to it, and
		// before sendView gets its listener below, because it is found there.
		initSearchBar();
		// The feed starts with no data; setNewData fills it when the shop arrives.
		feedAdapter = new ItalianAmoyChildAdapter(this, R.layout.item_italian_child_three_four, null, 1);
		LinearLayoutManager layoutManager = new LinearLayoutManager(this);
		//关闭切换header和footer动画
		recyclerView.getItemAnimator().setChangeDuration(0);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setHasFixedSize(true);
		recyclerView.setAdapter(feedAdapter);

		feedAdapter.setOnLoadMoreListener(this, recyclerView);
		swipeRefreshLayout.setOnRefreshListener(this);
		topBgView.getLayoutParams().height = coverWidth;
		// Together with the cover height set on the previous line, this makes the list begin over
		// the lower part of the cover.
		recyclerView.setPadding(0, paddingTop, 0, 0);
		presenter.loadShop(shopId);
		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

			}

			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
				// As soon as the list is dragged, an open emoji panel or keyboard is closed, the
				// input is reset and the normal bottom bar returns.
				if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
					if (keyboardHelper != null) {
						//如果表情布局没隐藏，先隐藏表情布局
						keyboardHelper.handleBackPressed();
						resetCommentInput();
					}
					closeLayout.setVisibility(View.GONE);
					bottomBar.setVisibility(View.VISIBLE);
				}
			}
		});
		swipeRefreshLayout.setRefreshing(true);
		backView.setOnClickListener(v -> onBackClick(v));
		recyclerView.addOnItemTouchListener(new OnItemClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				// Recorded before any branch so later like and comment results, and the send
				// button, act on this post.
				currentPosition = position;
				final ItalianAmoyModel clickedModel = (ItalianAmoyModel) adapter.getItem(position);
				switch (view.getId()) {
					case R.id.iv_avatar:
						//跳转到商铺页面
						Intent intent = new Intent(StoresActivity.this, StoresActivity.class);
						intent.putExtra("shopId", clickedModel.news_info.shop_id);
						startActivity(intent);
						break;
					case R.id.tv_comments:
						//评论
						if (AccountManager.getInstance().hasActiveAccount()) {
							// Commenting also requires a bound mobile number; ensureMobileBound
							// decides whether the input opens.
							if (AppUtils.ensureMobileBound(StoresActivity.this)) {
								StatService.onEvent(StoresActivity.this, "160", "pass");
								closeLayout.setVisibility(View.VISIBLE);
								bottomBar.setVisibility(View.GONE);
								//请求焦点并连弹起键盘
								keyboardHelper.showSoftInput();
							}
						} else {
							Intent commentLoginIntent = new Intent(StoresActivity.this, RegisterLoginActivity.class);
							startActivity(commentLoginIntent);
						}
						break;
					case R.id.tv_like:
						//点赞
						if (AccountManager.getInstance().hasActiveAccount()) {
							StatService.onEvent(StoresActivity.this, "159", "pass");
							presenter.likeNews(clickedModel.news_info.id);
						} else {
							Intent likeLoginIntent = new Intent(StoresActivity.this, RegisterLoginActivity.class);
							startActivity(likeLoginIntent);
						}
						break;
					case R.id.ll_comment:
					case R.id.tv_name:
					case R.id.tv_time:
					case R.id.tv_content:
					case R.id.playout:
						// Taps on the body, author, time or pictures all open the post detail,
						// passing the post itself.
						Intent detailIntent = new Intent(StoresActivity.this, MovingDetailActivity.class);
						detailIntent.putExtra("ItalianAmoyModel", feedAdapter.getData().get(position));
						startActivity(detailIntent);
						break;
				}
			}

			@Override
			public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
				StatService.onEvent(StoresActivity.this, "158", "pass");
			}
		});
		attentionButton.setOnClickListener(this);
		serviceView.setOnClickListener(this);
		shareView.setOnClickListener(this);
		sendView.setOnClickListener(this);

		// Shows the loading view until the first shop response or error replaces it.
		loadingView.setVisibility(View.VISIBLE);
	}

	/**
	 * 评论栏初始化
	 */
	private void initSearchBar() {
		ViewStub commentBarStub = (ViewStub) findViewById(R.id.view_stub_search_bottom);
		// The comment bar is inflated from its stub first, so the findViewById calls below can
		// find its views.
		commentBarStub.inflate();

		commentInput = (BrandEditText) findViewById(R.id.et_content); //评论表情输入框
		contentLayout = (LinearLayout) findViewById(R.id.cl_content); //根布局
		childLikeIcon = (ImageView) findViewById(R.id.iv_child_like); //左边的点赞图标
		closeLayout = findViewById(R.id.rl_close); //评论遮罩层
		emojiIcon = (ImageView) findViewById(R.id.iv_emoji); //弹出表情view
		sendView = (BrandTextView) findViewById(R.id.tv_send);//发送按钮
		emojiViewPager = (ViewPager) findViewById(R.id.viewPager);//表情的viewPager
		faceContainer = (LinearLayout) findViewById(R.id.ll_face_container); //表情布局
		pageIndicator = (CirclePageIndicator) findViewById(R.id.circleIndicator);

		closeLayout.setVisibility(View.GONE);
		// The like icon is hidden in this bar and the send button always shows.
		childLikeIcon.setVisibility(View.INVISIBLE);
		sendView.setVisibility(View.VISIBLE);
		GradientDrawable background = (GradientDrawable) commentInput.getBackground();
		background.setColor(ContextCompat.getColor(this, R.color.f1f1f1));
		// The helper links the input, the emoji button and the emoji panel so it can switch
		// between the keyboard and the panel.
		keyboardHelper = EmotionInputDetector.create(this)
				.setPlaceholderView(sendView)
				.bindEditText(commentInput)
				.setPanelView(faceContainer) //绑定表情面板
				.setEditContainer(recyclerView)
				.bindEmojiButton(emojiIcon);//绑定表情图标按钮

		//自定义表情布局
		EmojiPanelBuilder builder = new EmojiPanelBuilder(this, commentInput);
		//将表情布局适配到表情pager
		EmoJiContainerAdapter emojiContainerAdapter = new EmoJiContainerAdapter(builder.buildPages());
		emojiViewPager.setAdapter(emojiContainerAdapter);
		pageIndicator.setViewPager(emojiViewPager);
		keyboardHelper.getSoftInputHeight();
		//设置键盘高度的判断临界值
		keyboardThreshold = DeyiApplication.screenHeight / 3;
	}

	/**
	 * Trimmed text of the last comment sent, kept so onReceive can add it to the post once the
	 * server accepts it.
	 */
	private String commentText;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			//关注店铺
			case R.id.sbtn_attention:
				if (AccountManager.getInstance().hasActiveAccount()) {
					if (shopDetail != null) {
						// Subscribes when the button reads "关注店铺" and cancels otherwise, so the
						// button text has to match the last subscribe result.
						if (attentionButton.getText().toString().equals("关注店铺")) {
							presenter.changeSubscribe(shopDetail.uid, "/subscribe/user/add");
						} else {
							presenter.changeSubscribe(shopDetail.uid, "/subscribe/user/cancel");
						}
					}
				} else {
					startActivity(RegisterLoginActivity.newIntent(this));
				}
				break;
			//分享
			case R.id.iv_share:
				if (shopInfo != null) {
					showShareDialog();
				}
				break;
			//发送私信
			case R.id.tv_service:
				if (AccountManager.getInstance().hasActiveAccount()) {
					StatService.onEvent(this, "155", "pass");
					if (shopDetail != null) {
						// Users cannot message their own shop.
						if (AccountManager.getInstance().getUid().equals(shopDetail.uid)) {
							ToastUtils.show("无法跟自己发送站短");
						} else {
							Intent chatIntent = new Intent(this, ChatWithActivity.class);
							chatIntent.putExtra("ChatWithModelId", shopDetail.uid);
							chatIntent.putExtra("ChatWithModelName", shopInfo.name);
							startActivity(chatIntent);
						}
					}
				} else {
					startActivity(RegisterLoginActivity.newIntent(this));
				}
				break;
			case R.id.tv_send:
				//发送评论
				if (AccountManager.getInstance().hasActiveAccount()) {
					// Saved in the field so the success handler in onReceive can show the same
					// text.
					commentText = commentInput.getText().toString().trim();
					if (!commentText.isEmpty()) {
						// Posts to the post chosen by the last tap, indexed in the adapter's data.
						presenter.postComment(feedAdapter.getData().get(currentPosition).news_info.id, commentText);
					} else {
						ToastUtils.show("请输入内容");
					}
				} else {
					startActivity(RegisterLoginActivity.newIntent(this));
				}
				break;
		}
	}

	@Override
	public void onBackPressed() {
		// The helper returns true when it handled the back press, for example by closing the emoji
		// panel; only otherwise does the page close.
		if (!keyboardHelper.handleBackPressed()) {
			super.onBackPressed();
		}
		// Runs on every back press, so the comment overlay never stays up after one.
		closeLayout.setVisibility(View.GONE);
		bottomBar.setVisibility(View.VISIBLE);
	}

	/**
	 * 处理返回按钮
	 */
	private void onBackClick(View v) {
		// Closes the page directly, without the keyboard handling in onBackPressed.
		finish();
	}
}
