/*
 * Shows one shop news post with its like summary and a paged comment list, and lets the user like
 * it, comment on it or reply to a comment through a text field with an emoji panel. initView
 * either builds the headers from a model passed in the intent or waits for the detail, then asks
 * the presenter for the detail; onReceive routes each response by its URL path, rebuilding
 * headers, loading comments page 1 or patching the local model after a post or like. newsModel,
 * newsId, refreshEnabled and currentPage are shared between these callbacks, and refreshEnabled
 * decides whether a comments response replaces or extends the list. Layout changes of the content
 * area stand in for keyboard open and close events and switch the send, emoji and shop buttons.
 */
package com.mivara.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.base.BaseListActivity;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.ItalianAmoyModel;
import com.mivara.client.model.StateModel;
import com.mivara.client.presenter.NewsDetailActions;
import com.mivara.client.ui.adapter.EmoJiContainerAdapter;
import com.mivara.client.ui.adapter.MovingDetailAdapter;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.CenterDrawableTextView;
import com.mivara.client.ui.widget.Constant;
import com.mivara.client.ui.widget.EmojiPanelBuilder;
import com.mivara.client.ui.widget.PileLayout;
import com.mivara.client.ui.widget.StateButton;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.EmotionInputDetector;
import com.mivara.client.utils.ImageLoader2;
import com.mivara.client.utils.KeyboardHeightObserver;
import com.mivara.client.utils.KeyboardUtils;
import com.mivara.client.utils.ToastUtils;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 动态
 */
public class MovingDetailActivity extends BaseListActivity<NewsDetailActions.NewsDetailPresenter> implements NewsDetailActions.NewsDetailView, BaseQuickAdapter.RequestLoadMoreListener,
    SwipeRefreshLayout.OnRefreshListener, View.OnClickListener, View.OnLayoutChangeListener, KeyboardHeightObserver.KeyboardListener {
  /**
   * Holds the comment rows; header position 0 is the post view and position 1 is the comment count
   * title.
   */
  private MovingDetailAdapter adapter;
  /**
   * Id sent with every presenter call; taken from the intent or from newsModel.news_info.id.
   */
  private String newsId;
  /**
   * Null until a detail arrives when started by id; changed in place after a post or like so the
   * headers can be rebuilt without a reload.
   */
  private ItalianAmoyModel newsModel;

  private ImageView avatarView;
  private BrandTextView nameView, timeView;
  private TextView newsTextView;
  private BrandTextView likeView, commentsView;

  private ImageView likeIconView;
  private StateButton likeCountButton;
  private PileLayout likeAvatarsLayout;
  private LinearLayout imageListLayout;
  private BrandTextView picCountView;
  private BrandEditText commentInput;
  private BrandTextView commentCountView;

  private ImageView emojiButton;
  private BrandTextView sendButton;
  private CenterDrawableTextView shopButton;
  private EmotionInputDetector keyboardHelper;
  private ViewPager viewPager;
  private CirclePageIndicator pageIndicator;
  private RatingBar ratingBar;
  private BrandTextView distanceView;
  /**
   * Comment last tapped in the list; its uid becomes the reply target when sending.
   */
  private ItalianAmoyModel.Comment selectedComment;
  private boolean isReplying;
  /**
   * Cleared to empty strings, not null, by resetCommentInput; the text watcher tests them with
   * TextUtils.isEmpty.
   */
  private String replyToUsername, replyToUid;
  private ImageView childLikeView;
  /**
   * Pixel sizes computed in initView; they must be set before createNewsHeaderView runs, or the
   * thumbnails get zero size.
   */
  private int goodsImageSize;
  private int picImageSize;
  private int imageMargin;
  private int goodsPadding;
  private LinearLayout contentLayout;
  /**
   * A third of the screen height; a bottom shift of the content layout larger than this counts as
   * the keyboard opening or closing.
   */
  private int layoutChangeThreshold = 0;
  /**
   * Trimmed text saved at send time, so the post success branch can build the local comment from
   * it after the input may have changed.
   */
  private String commentText;
  private View closeView;

  /**
   * The model travels as a serializable extra; initView reads it only when the id extra is empty,
   * and then draws the headers at once.
   */
  public static Intent newIntent(Context context, ItalianAmoyModel model) {
    Intent intent = new Intent(context, MovingDetailActivity.class);
    intent.putExtra("ItalianAmoyModel", model);
    return intent;
  }

  /**
   * With only an id, the headers appear after the detail response arrives.
   */
  public static Intent newIntentWithId(Context context, String newsId) {
    Intent intent = new Intent(context, MovingDetailActivity.class);
    intent.putExtra("ItalianAmoyid", newsId);
    return intent;
  }

  /**
   * Requires newsModel to be set. A total of exactly "0" hides the label; any other string is
   * shown with the comment suffix, e.g. "12" gives "12条评论". Each call inflates a new view and
   * rebinds commentCountView to it.
   */
  private View createCommentTitleView() {
    View view = getLayoutInflater().inflate(R.layout.item_italian_child_comment_title, recyclerView, false);
    commentCountView = (BrandTextView) view.findViewById(R.id.tv_comment_number);
    String commentCount = newsModel.comment.total;
    if ("0".equals(commentCount)) {
      commentCountView.setVisibility(View.GONE);
    } else {
      commentCountView.setVisibility(View.VISIBLE);
      commentCountView.setText(commentCount + "条评论");
    }
    return view;
  }

  /**
   * Inflates a fresh post header and rebinds every header field to its new views, so it can be
   * called again whenever newsModel changes. Numeric fields are parsed as they come: distance must
   * parse as a long and shop.level as a float, or a NumberFormatException is thrown.
   */
  private View createNewsHeaderView() {
    View view = getLayoutInflater().inflate(R.layout.item_italian_child_three_four, recyclerView, false);
    View rl = view.findViewById(R.id.rl);
    rl.setPadding(DensityUtils.dp2px(this, 22), DensityUtils.dp2px(this, 20), DensityUtils.dp2px(this, 18), DensityUtils.dp2px(this, 15));
    avatarView = (ImageView) view.findViewById(R.id.iv_avatar);
    nameView = (BrandTextView) view.findViewById(R.id.tv_name);
    timeView = (BrandTextView) view.findViewById(R.id.tv_time);
    newsTextView = (TextView) view.findViewById(R.id.tv_content);
    ratingBar = (RatingBar) view.findViewById(R.id.rb_bar);
    distanceView = (BrandTextView) view.findViewById(R.id.tv_distance);

    likeIconView = (ImageView) view.findViewById(R.id.iv_like);
    likeCountButton = (StateButton) view.findViewById(R.id.tv_like_num);
    likeAvatarsLayout = (PileLayout) view.findViewById(R.id.playout);
    commentsView = (BrandTextView) view.findViewById(R.id.tv_comments);
    likeView = (BrandTextView) view.findViewById(R.id.tv_like);
    imageListLayout = (LinearLayout) view.findViewById(R.id.ll_image_list);
    picCountView = (BrandTextView) view.findViewById(R.id.pic_num);
    likeView.setVisibility(View.GONE);
    commentsView.setVisibility(View.GONE);
    avatarView.setOnClickListener(this);


    // set data
    ItalianAmoyModel.Shop shop = newsModel.shop;
    ItalianAmoyModel.NewsInfo newsInfo = newsModel.news_info;
    ImageLoader2.loadAvatar(avatarView, shop.logo);
    nameView.setText(shop.name);
    timeView.setText(AppUtils.formatMonthDayTime(newsInfo.dateline));
    newsTextView.setText(newsInfo.text);
    String distance = shop.distance;
    if (!TextUtils.isEmpty(distance) && !distance.equals("0")) {
      distanceView.setVisibility(View.VISIBLE);
      // Divides by 1000 and keeps two decimals, e.g. "1534" becomes "1.53km".
      String distanceKm = String.format("%.2f", (double) Long.parseLong(distance) / 1000);
      distanceView.setText(distanceKm + "km");
    } else {
      distanceView.setVisibility(View.GONE);
    }
    ratingBar.setRating(Float.parseFloat(shop.level));
    final String type = newsInfo.type;
    final List<String> avatars = newsModel.like.list;
    if (!CollectionUtils.isListEmpty(avatars)) {
      likeAvatarsLayout.clear();
      likeAvatarsLayout.setUrls(avatars);
      // The count is shown as "+count" and hidden when zero or negative; the like area opens the
      // likers list only when the avatar list is not empty.
      int count = Integer.parseInt(newsModel.like.total);
      likeCountButton.setText("+" + count);
      if (count <= 0) {
        likeCountButton.setVisibility(View.GONE);
      } else {
        likeCountButton.setVisibility(View.VISIBLE);
      }
      likeIconView.setVisibility(View.VISIBLE);
      likeCountButton.setOnClickListener(this);
      likeIconView.setOnClickListener(this);
      likeAvatarsLayout.setOnClickListener(this);
    } else {
      likeCountButton.setVisibility(View.GONE);
      likeIconView.setVisibility(View.GONE);
    }
    imageListLayout.removeAllViews();
    // Type "0" lays out picture thumbnails; any other type lays out goods tiles.
    if ("0".equals(newsInfo.type)) {
      final List<String> pics = newsInfo.pics;
      int total = pics.size();
      // At most four thumbnails are drawn; with 7 pictures four appear and the label reads "7图".
      if (total > 4) {
        picCountView.setVisibility(View.VISIBLE);
        picCountView.setText(total + "图");
      } else {
        picCountView.setVisibility(View.GONE);
      }
      for (int i = 0; i < total && i < 4; i++) {
        // picImageSize is the screen width less the 76dp value from DensityUtils.dp2px, split four
        // ways: if that gives 228 on a 1080-pixel screen, each thumbnail is 213 pixels.
        LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(picImageSize, picImageSize);
        final ImageView imageView = (ImageView) LayoutInflater.from(this).inflate(R.layout.image_view_fix, null);
        ImageLoader2.loadCornerImageResized(imageView, pics.get(i), 2, picImageSize, picImageSize);
        imageView.setLayoutParams(param);
        imageView.setId(i);
        if (i != 3) {
          // Only the first three thumbnails get a right margin; the params object is already
          // attached, so setting the margin afterwards still applies at layout.
          param.setMargins(0, 0, imageMargin, 0);
        }
        imageListLayout.addView(imageView);
        // Copies the loop index into a final local so each click opens the viewer at its own
        // picture.
        final int picIndex = i;
        imageView.setOnClickListener(v -> openBigPic(pics, picIndex, imageView));
      }
    } else {
      picCountView.setVisibility(View.GONE);
      final List<ItalianAmoyModel.NewsInfo.GoodInfo> list = newsInfo.good_info;
      // Every goods entry gets a tile, with no four-item cap; goodsImageSize is a third of the
      // screen width less 48dp.
      for (int i = 0; i < list.size(); i++) {
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(goodsImageSize, goodsImageSize);
        RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(this).inflate(R.layout.item_italian_image_text, null);
        ImageView imageView = (ImageView) relativeLayout.findViewById(R.id.iv_three);
        TextView textView = (TextView) relativeLayout.findViewById(R.id.tv_price);

        final ItalianAmoyModel.NewsInfo.GoodInfo goodInfo = list.get(i);
        ImageLoader2.loadCornerImageResized(imageView, goodInfo.cover, 2, goodsImageSize, goodsImageSize);
        textView.setText(goodInfo.price);
        relativeLayout.setLayoutParams(param);
        relativeLayout.setId(i);
        relativeLayout.setPadding(0, 0, goodsPadding, 0);
        imageListLayout.addView(relativeLayout);
        relativeLayout.setOnClickListener(v -> openGoodsDetail(goodInfo, v));
      }
    }
    return view;
  }

  private void openBigPic(List<String> list, int index, View view) {
    // The cast needs newsInfo.pics to be an ArrayList at runtime, or it throws ClassCastException.
    startActivity(FunBigPicActivity.newIntent(this, (ArrayList<String>) list, index));
  }

  private void openGoodsDetail(ItalianAmoyModel.NewsInfo.GoodInfo goodInfo, View view) {
    Intent intent = new Intent(this, GoodsDetailActivity.class);
    intent.putExtra("goodsId", goodInfo.goods_id);
    startActivity(intent);
  }

  @Override
  protected NewsDetailActions.NewsDetailPresenter createPresenter() {
    // NewsDetailPresenter is an inner class, so it is created through a new NewsDetailActions
    // instance.
    return new NewsDetailActions().new NewsDetailPresenter(this, this);
  }


  @Override
  public void onReceive(Object data, String url) {
    if (url.equals("/yitao/news/detail")) {
      newsModel = (ItalianAmoyModel) data;
      // Both headers are rebuilt from the new detail; already_like "0" draws the unliked icon, and
      // then comments are requested from page 1.
      adapter.setHeaderView(createNewsHeaderView());
      adapter.setHeaderView(createCommentTitleView(), 1);
      newsId = newsModel.news_info.id;
      if ("0".equals(newsModel.like.already_like)) {
        childLikeView.setBackgroundResource(R.drawable.like_normal_icon);
      } else {
        childLikeView.setBackgroundResource(R.drawable.like_presseds_icon);
      }
      presenter.loadComments(newsId, 1);
    } else if (url.equals("/yitao/news/morecomment")) {
      ItalianAmoyModel.Comment comment = (ItalianAmoyModel.Comment) data;
      List<ItalianAmoyModel.Comment> list = comment.list;
      // refreshEnabled set means a first page or refresh: a non-empty list replaces all rows and
      // turns load more back on, while an empty one keeps the old rows and shows the empty state
      // only when no items remain.
      if (refreshEnabled) {
        if (list.size() > 0) {
          adapter.getData().clear();
          adapter.setNewData(list);
          adapter.setEnableLoadMore(true);
        } else {
          if (adapter.getItemCount() == 0) {
            showEmpty();
          }
        }
        refreshLayout.setRefreshing(false);
      } else {
        // Load-more pages are appended and the footer is released.
        adapter.addData(list);
        adapter.loadMoreComplete();
      }
      // Cleared so any following page appends instead of replacing.
      refreshEnabled = false;
      // nextpage becomes the page to request next. onLoadMoreRequested stops requesting once it is 0. It must parse
      // as an int.
      currentPage = Integer.parseInt(comment.nextpage);

    } else if (url.equals("/yitao/news/post")) {
      StatService.onEvent(this,"162","pass");
      ItalianAmoyModel.Comment comment = new ItalianAmoyModel.Comment();
      comment.username = AccountManager.getInstance().getUsername();
      comment.avatar = AccountManager.getInstance().getAvatar();
      comment.uid = AccountManager.getInstance().getUid();
      comment.message = commentText;
      comment.atuser = replyToUsername;
      comment.atuid = replyToUid;
      comment.grouptitle = newsModel.groupname;
      // Unix seconds, matching the server dateline fields.
      comment.dateline = String.valueOf(System.currentTimeMillis() / 1000);

      ItalianAmoyModel.Comment totalComment = newsModel.comment;
      // The total must parse as an int; e.g. "4" becomes "5" and the title header is rebuilt to
      // show it.
      totalComment.total = String.valueOf(Integer.parseInt(totalComment.total) + 1);
      adapter.setHeaderView(createCommentTitleView(), 1);
      adapter.addData(comment);
      resetCommentInput();
    } else if (url.equals("/yitao/news/like")) {
      // The server state becomes already_like; "0" means the like was removed.
      StateModel stateModel = (StateModel) data;
      ItalianAmoyModel.Like like = newsModel.like;
      like.already_like = stateModel.state;
      List<String> list = like.list;
      if ("0".equals(like.already_like)) {
        int size = list.size();
        // Removes only the first avatar equal to the current user's, breaking at once so the index
        // loop stays valid.
        for (int i = 0; i < size; i++) {
          if (list.get(i).equals(AccountManager.getInstance().getAvatar())) {
            list.remove(i);
            break;
          }
        }
        // Never lowers the total below zero: "1" becomes "0", "0" stays "0".
        if (Integer.parseInt(newsModel.like.total) >= 1) {
          newsModel.like.total = String.valueOf(Integer.parseInt(newsModel.like.total) - 1);
        }
        ToastUtils.show("取消点赞");
        childLikeView.setBackgroundResource(R.drawable.like_normal_icon);
      } else {
        newsModel.like.total = String.valueOf(Integer.parseInt(newsModel.like.total) + 1);
        // The user's avatar is put first in the pile.
        list.add(0, AccountManager.getInstance().getAvatar());
        childLikeView.setBackgroundResource(R.drawable.like_presseds_icon);
        ToastUtils.show("成功点赞");
      }


      // Rebuilt because the header reads its like count and avatars from newsModel.
      adapter.setHeaderView(createNewsHeaderView());
    }
  }

  @Override
  public void onApiError(ApiException e, String url) {
    // Only the message and the refresh spinner are handled; the list and page state stay as they
    // were.
    ToastUtils.show(e.getStrMsg());
    refreshLayout.setRefreshing(false);
  }

  @Override
  public void onApiFailure(String message, String type) {
    ToastUtils.show(message);
    refreshLayout.setRefreshing(false);
  }

  @Override
  protected void initView() {
    // Image sizes are derived first because the header may be built later in this method.
    goodsImageSize = (DeyiApplication.screenWidth - DensityUtils.dp2px(this, 48)) / 3;
    picImageSize = (DeyiApplication.screenWidth - DensityUtils.dp2px(this, 76)) / 4;
    imageMargin = DensityUtils.dp2px(this, 9);
    goodsPadding = DensityUtils.dp2px(this, 12);
    ((ViewStub) findViewById(R.id.view_stub_search_bottom)).inflate();
    commentInput = (BrandEditText) findViewById(R.id.et_content);

    contentLayout = (LinearLayout) findViewById(R.id.cl_content);
    childLikeView = (ImageView) findViewById(R.id.iv_child_like);
    closeView = findViewById(R.id.rl_close);
    emojiButton = (ImageView) findViewById(R.id.iv_emoji);
    sendButton = (BrandTextView) findViewById(R.id.tv_send);
    shopButton = (CenterDrawableTextView) findViewById(R.id.iv_shop);
    viewPager = (ViewPager) findViewById(R.id.viewPager);
    LinearLayout llFaceContainer = (LinearLayout) findViewById(R.id.ll_face_container);
    pageIndicator = (CirclePageIndicator) findViewById(R.id.circleIndicator);

    showHeaderText("动态详情", true);
    setNavigationIconRes(R.drawable.new_return);
    shopButton.setVisibility(View.VISIBLE);
    adapter = new MovingDetailAdapter(null);

    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    recyclerView.setAdapter(adapter);
    adapter.setOnLoadMoreListener(this, recyclerView);
    refreshLayout.setOnRefreshListener(this);
    // The id extra takes priority; when it is empty the model extra must be present, since
    // news_info is read without a check.
    newsId = getIntent().getStringExtra("ItalianAmoyid");
    if (TextUtils.isEmpty(newsId)) {
      newsModel = (ItalianAmoyModel) getIntent().getSerializableExtra("ItalianAmoyModel");
      newsId = newsModel.news_info.id;
      adapter.setHeaderView(createNewsHeaderView());
      adapter.setHeaderView(createCommentTitleView(), 1);
    }
    // Requested in both launch modes; the response rebuilds the headers and starts the comment
    // load.
    presenter.loadNewsDetail(newsId);

    // emoji keyboard
    GradientDrawable drawable = (GradientDrawable) commentInput.getBackground();
    drawable.setColor(ContextCompat.getColor(MovingDetailActivity.this, R.color.f1f1f1));
    // Binds the send button, input, emoji panel, list and emoji toggle into one helper that
    // switches between keyboard and panel.
    keyboardHelper = EmotionInputDetector.create(this)
        .setPlaceholderView(sendButton)
        .bindEditText(commentInput)  // 设置情感输入框
        .setPanelView(llFaceContainer) // 设置表情面板
        .setEditContainer(recyclerView)
        .bindEmojiButton(emojiButton); // 绑定表情切换的按钮

    // Emoji pages write into commentInput; the indicator follows the pager pages.
    EmojiPanelBuilder panelBuilder = new EmojiPanelBuilder(this, commentInput);
    EmoJiContainerAdapter emojiContainerAdapter = new EmoJiContainerAdapter(panelBuilder.buildPages());
    viewPager.setAdapter(emojiContainerAdapter);
    pageIndicator.setViewPager(viewPager);


    // 键盘高度
    keyboardHelper.getSoftInputHeight();
    layoutChangeThreshold = DeyiApplication.screenHeight / 3;
    childLikeView.setOnClickListener(this);
    shopButton.setOnClickListener(this);
    sendButton.setOnClickListener(this);
    // Starting a drag hides the emoji button, closes the keyboard or panel and drops any draft and
    // reply target.
    recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
          if (keyboardHelper != null) {
            emojiButton.setVisibility(View.GONE);
            keyboardHelper.handleBackPressed();
            resetCommentInput();
          }
        }
      }
    });

    recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
      @Override
      public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Set before the switch, so a tap selects the comment even when login is then required.
        selectedComment = (ItalianAmoyModel.Comment) adapter.getData().get(position);
        switch (view.getId()) {
          case R.id.tv_rating_and_time:
          case R.id.tv_comment_content:
          case R.id.tv_username:
            // Replying needs a logged-in account; without one the login screen opens and nothing
            // else changes.
            if (!AccountManager.getInstance().hasActiveAccount()) {
              Intent intent = new Intent(MovingDetailActivity.this, RegisterLoginActivity.class);
              startActivity(intent);
              return;
            }
            isReplying = true;
            replyToUsername = selectedComment.username;
            replyToUid = selectedComment.uid;
            commentInput.setHint("回复@" + replyToUsername);
            // The keyboard opens only for another user's comment and only when the emoji panel is
            // not showing; the reply target is set either way.
            if (!selectedComment.uid.equals(AccountManager.getInstance().getUid())) {
              if (!keyboardHelper.isPanelShown()) {
                keyboardHelper.showSoftInput();
              }
            }
            break;
          case R.id.iv_avatar:
            // Comment avatars open the author's personal page; the post avatar is handled in
            // onClick.
            startActivity(PersonalActivity.newIntent(MovingDetailActivity.this, selectedComment.uid));
            break;
        }
      }
    });

    new KeyboardHeightObserver(getWindow().getDecorView()).addListener(this);
    // The watcher removes itself after its first change, so the hint swap to the bare username can
    // run only once per registration.
    commentInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(replyToUsername) && s.length() == 0) {
          commentInput.setHint(replyToUsername);
        }
        commentInput.removeTextChangedListener(this);
      }
    });

  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only a successful return reloads the detail.
    if (resultCode == RESULT_OK) {
      refreshEnabled = true;
      presenter.loadNewsDetail(newsId);
    }
  }

  /**
   * Returns the live input, which is null before initView runs.
   */
  public EditText getCommentInput() {
    return commentInput;
  }

  @Override
  public void onLoadMoreRequested() {
    refreshEnabled = false;
    refreshLayout.setEnabled(false);
    if (currentPage > 0) {
      presenter.loadComments(newsId, currentPage);
    } else if (currentPage == 0) {
      adapter.loadMoreEnd(false);
    }
    refreshLayout.setEnabled(true);
  }

  @Override
  public void onBackPressed() {
    // The activity closes only when the keyboard helper reports that it did not handle the back
    // press itself.
    emojiButton.setVisibility(View.GONE);
    if (!keyboardHelper.handleBackPressed()) {
      super.onBackPressed();
    }
  }

  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_like_num:
      case R.id.iv_like:
      // The braces scope this case's intent so the next case can declare its own.
      case R.id.playout: {
        Intent intent = new Intent(MovingDetailActivity.this, MyFansActivity.class);
        intent.putExtra("fans", "5");
        // Passes newsId under the "uid" key.
        intent.putExtra("uid", newsId);
        startActivity(intent);
      }
      break;
      case R.id.iv_avatar:
      // The post avatar and the shop button both open the shop by news_info.shop_id, so newsModel
      // must be loaded.
      case R.id.iv_shop:
        Intent intent = new Intent(MovingDetailActivity.this, StoresActivity.class);
        intent.putExtra("shopId", newsModel.news_info.shop_id);
        startActivity(intent);
        break;
      case R.id.iv_child_like:
        // Logged-in users send the like; the result comes back through the "/yitao/news/like"
        // branch of onReceive.
        if (AccountManager.getInstance().hasActiveAccount()) {
          StatService.onEvent(this,"161","pass");
          presenter.likeNewsWithDialog(newsId);
        }
        else {
          // Login is started for a result so onActivityResult reloads the detail.
          startActivityForResult(RegisterLoginActivity.newIntent(this), Constant.LOGIN_SUCCESS_CODE);
        }
        break;
      case R.id.tv_send:
        if (AccountManager.getInstance().hasActiveAccount()) {
          // The trimmed text is saved before the checks so the post response can use it.
          commentText = commentInput.getText().toString().trim();
          // Stops before posting when the mobile number check fails.
          if (!AppUtils.ensureMobileBound(this)) {
            return;
          }
          if (!commentText.isEmpty()) {
            // A reply sends the tapped comment's uid as the target; a plain comment sends an empty
            // string.
            if (isReplying) {
              presenter.postComment(newsId, commentText, selectedComment.uid);
            } else {
              presenter.postComment(newsId, commentText, "");
            }
          } else {
            ToastUtils.show("内容不能为空");
          }
        }else {
          startActivityForResult(RegisterLoginActivity.newIntent(this), Constant.LOGIN_SUCCESS_CODE);
        }
        break;
    }
  }

  @Override
  protected void onDestroy() {
    // Helper cleanup runs before the superclass tears the activity down.
    KeyboardUtils.release(this);
    super.onDestroy();
  }

  /**
   * Returns the input to plain comment mode: reply target cleared, text and hint reset, send
   * button hidden and cursor off.
   */
  private void resetCommentInput() {
    selectedComment = null;
    replyToUsername = "";
    replyToUid = "";
    isReplying = false;
    commentInput.setText("");
    commentInput.setHint("评论才是真爱粉!");
    keyboardHelper.applyWindowMode();
    sendButton.setVisibility(View.GONE);
    commentInput.setCursorVisible(false);
  }

  @Override
  public void onKeyboardShown(int height) {
  }

  @Override
  public void onKeyboardHidden() {
    if (!keyboardHelper.isPanelShown()) {
      emojiButton.setVisibility(View.GONE);
    }

  }

  @Override
  public void onLayoutChange(View v, int left, int top, int right, int bottom,
                             int oldLeft, int oldTop, int oldRight, int oldBottom) {
    // E.g. screen height 1920 gives a threshold of 640; a bottom moving from 1800 to 1000 shrinks
    // by 800, which counts as opening.
    if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > layoutChangeThreshold) {
      if (AccountManager.getInstance().hasActiveAccount()) {
        // Opening the keyboard checks the login and mobile state, then shows send and emoji and
        // hides the shop button.
        AppUtils.ensureMobileBound(this);
      }
      else {
        startActivityForResult(RegisterLoginActivity.newIntent(this), Constant.LOGIN_SUCCESS_CODE);
      }
      commentInput.setCursorVisible(true);
      sendButton.setVisibility(View.VISIBLE);
      emojiButton.setVisibility(View.VISIBLE);
      shopButton.setVisibility(View.GONE);

    } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > layoutChangeThreshold) {
      // On closing, the draft is kept while the emoji panel is up, so switching to the panel does
      // not clear it.
      if (!keyboardHelper.isPanelShown()) {
        shopButton.setVisibility(View.VISIBLE);
        resetCommentInput();
      }
    }
  }

  @Override
  public void onRefresh() {
    currentPage = 1;
    refreshEnabled = true;
    // Load more stays off until a non-empty comments page turns it back on in onReceive.
    adapter.setEnableLoadMore(false);
    // Uses newsModel's id once loaded. The detail is re-read, and its response reloads comments
    // from page 1.
    if (newsModel != null) {
      newsId = newsModel.news_info.id;
    }
    presenter.loadNewsDetail(newsId);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Registered after super.onResume, so onLayoutChange drives the input buttons.
    contentLayout.addOnLayoutChangeListener(this);
  }
}
