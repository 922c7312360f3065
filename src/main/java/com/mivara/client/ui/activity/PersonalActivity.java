/*
 * Shows a user's profile page: a header with avatar, counts, tags and medals, a row of tabs over
 * paged post lists, and follow, block and message actions. initView reads the uid extra and asks
 * the presenter for that user's info. The reply comes back through onReceive under
 * "/user/newinfo/ta", and only then are the fragments, pager adapter and custom tab views built
 * and the header filled. Follow and block requests go through the same presenter, and their
 * replies also arrive in onReceive keyed by request path, where they update the isSubscribed and
 * isBlacklisted flags that onClick reads to choose between add and cancel. Scrolling the
 * ScrollableLayout drives onScroll, which fades header views by scroll distance, and each page
 * change points the layout at the fragment now shown.
 */
package com.mivara.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mivara.client.R;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.databinding.PersonalActivityBinding;
import com.mivara.client.dialog.MessageDialog;
import com.mivara.client.dialog.MessageDialog.DraftListener;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.NewUserInfo;
import com.mivara.client.presenter.ForumActions;
import com.mivara.client.presenter.ForumActions.ForumActionsPresenter;
import com.mivara.client.presenter.ForumActions.ForumActionsView;
import com.mivara.client.ui.fragment.BasePersonFragment;
import com.mivara.client.ui.fragment.HePostReplyForwarFragment;
import com.mivara.client.ui.fragment.ManuscriptManagementFragment;
import com.mivara.client.ui.widget.ColorTagView;
import com.mivara.client.ui.widget.ScrollableLayout;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PersonalActivity extends BaseActivity<PersonalActivityBinding, ForumActionsPresenter>
		implements ViewPager.OnPageChangeListener, ScrollableLayout.OnScrollListener, BaseView,View.OnClickListener,
		TabLayout.OnTabSelectedListener,ForumActionsView {

	/**
	 * Type codes that openFansList passes as the "fans" extra to MyFansActivity, one for each
	 * click target.
	 */
	private static final String FANS_TYPE = "3";
	private static final String ATTENTION_TYPE = "4";
	/**
	 * Tab titles in page order. PageAdapter reads this list and fragments by the same position, so
	 * both must be filled in matching order and length, as initFragments does.
	 */
	private List<String> tabTitles = new ArrayList<>();
	private List<BasePersonFragment> fragments;

	/**
	 * Pixel sizes converted from dp in initView: collapseThreshold (63dp) is the scroll at which
	 * the header background becomes fully opaque, and headerHeight (87dp) feeds the title fade
	 * divisor in onScroll.
	 */
	private int collapseThreshold;
	private int headerHeight;
	/**
	 * Position of the tab whose underline is shown; -1 means none yet, so onTabSelected has no
	 * earlier underline to hide.
	 */
	private int selectedTab = -1;
	private String userId;
	private NewUserInfo.UserBean userInfo;
	/**
	 * Both flags follow the server state: refreshUserViews sets them from the loaded info, and the
	 * follow and block replies in onReceive update them; onClick reads them to pick the add or the
	 * cancel request.
	 */
	private boolean isBlacklisted;
	private boolean isSubscribed;
	/**
	 * Set when the info arrives, from the deyihao and yitao fields equalling "1"; isDeyiUser adds
	 * a leading fourth tab and changes the header layout in initFragments.
	 */
	private boolean isDeyiUser;
	private boolean isYitaoUser;

	/**
	 * The "uid" extra is read back in initView as the id of the profile to load.
	 */
	public static Intent newIntent(Context context, String feedid) {
		Intent intent = new Intent(context, PersonalActivity.class);
		intent.putExtra("uid", feedid);
		return intent;
	}

	/**
	 * Writes the two header counts and the per-tab counts. It must run after setupTabs, because
	 * setTabCount reads each tab's custom view. When isDeyiUser is set there are four tabs, tab 0
	 * shows dyh_num and the other counts shift one place, matching the fragment order in
	 * initFragments; a null item leaves every view unchanged.
	 */
	private void showUserInfo(NewUserInfo.UserBean item) {
		if (item != null) {
			contentBinding.tvFansCount.setText(item.subscribe + "");
			contentBinding.tvGender.setText(item.reader + "");
			if (isDeyiUser) {
				setTabCount(0, item.dyh_num + "");
				setTabCount(1, item.thread + "");
				setTabCount(2, item.reply + "");
				setTabCount(3, item.retweet + "");
			} else {
				setTabCount(0, item.thread + "");// 发帖
				setTabCount(1, item.reply + "");// 回帖
				setTabCount(2, item.retweet + "");// 转发
			}
		}
	}

	@Override
	public void onApiError(ApiException e, String action) {
		// The base class handles the error first, then the error view assigned in initView is
		// shown.
		super.onApiError(e, action);
		showError();
	}

	/**
	 * 渐变动画
	 */
	@Override
	public void onScroll(int scrollY, int h) {
		// 根据scrollY来改变控件的透明度
		if (scrollY <= h) {
			float absScrollY = Float.valueOf(Math.abs(scrollY));
			float absH = Float.valueOf(Math.abs(scrollY));
			float headAlpha = 0;
			// A scroll of 50px or less counts as none: the background stays transparent, the title
			// is hidden and the badge and nickname stay at full alpha.
			if (absScrollY <= 50) {
				absScrollY = 0;
				contentBinding.tvSecond.setTag("0");
				contentBinding.tvSecond.setAlpha(0f);
			} else {
				// The title fade starts only once the scroll reaches collapseThreshold. absScrollY
				// is clamped there, so the background alpha stops at 255, while headAlpha uses the
				// raw scroll. Example: with a tvDesc top of 200px and headerHeight 174px the
				// divisor is 187; at scrollY 150 headAlpha is 0.80 and the title alpha is 0.20; at
				// scrollY 300 headAlpha is 1.60, the title becomes the username and its alpha is
				// 0.60.
				if (absScrollY >= collapseThreshold) {
					absScrollY = collapseThreshold;
					headAlpha = Float.valueOf(absH) / ((contentBinding.tvDesc.getTop() + headerHeight) / 2f);
					// The tag holds "0" or "1" for the half of the fade the title is in, so the
					// username text is set only when the fade crosses into the second half.
					int titleTagState = Integer.valueOf(((String) contentBinding.tvSecond.getTag()));
					if (headAlpha < 1) {
						if (titleTagState != 0) {
							contentBinding.tvSecond.setTag("0");
						}
						contentBinding.tvSecond.setAlpha(1 - headAlpha);
					} else {
						if (titleTagState != 1) {
							if (userInfo != null) {
								contentBinding.tvSecond.setText(userInfo.username);
							}
							contentBinding.tvSecond.setTag("1");
						}
						contentBinding.tvSecond.setAlpha(headAlpha-1);
					}
				}
			}
			// Background alpha grows linearly with scroll: with collapseThreshold at 126px, a
			// scroll of 63 gives 63/126*255 = 127.5, which the int cast truncates to 127.
			int backgroundAlpha = (int) (absScrollY / collapseThreshold * 255f);
			contentBinding.rlThird.setBackgroundColor(Color.argb(backgroundAlpha, 255, 255, 255));
			// The ratio of scroll to half the threshold picks the icon set. Below 1, the white set
			// fades out; at 1 or more, the dark drawable and a151515 text fade in. Example with a
			// threshold of 126px: a scroll of 60 gives 0.95 and alpha 0.05; a scroll of 100 gives
			// 1.59 and alpha 0.59; the clamp caps the ratio at 2, which is alpha 1.
			if ((absScrollY / (collapseThreshold / 2f)) < 1) {
				// The tag records which drawable and text colour are set, so they are swapped only
				// when the ratio crosses 1 and not on every scroll event.
				int iv = Integer.valueOf(((String) contentBinding.ivBadge.getTag()));
				if (iv != 0) {
					contentBinding.ivBadge.setImageResource(R.drawable.personal_center_reply_return);
					contentBinding.tvNickname.setTextColor(getResources().getColor(R.color.white));
					contentBinding.ivBadge.setTag("0");
				}
				contentBinding.ivBadge.setAlpha(1 - (absScrollY / (collapseThreshold / 2f)));
				contentBinding.tvNickname.setAlpha(1 - (absScrollY / (collapseThreshold / 2f)));
			} else {
				int iv = Integer.valueOf(((String) contentBinding.ivBadge.getTag()));
				if (iv != 1) {
					contentBinding.ivBadge.setImageResource(R.drawable.personal_center_return_black);
					contentBinding.tvNickname.setTextColor(getResources().getColor(R.color.a151515));
					contentBinding.ivBadge.setTag("1");
				}
				contentBinding.ivBadge.setAlpha((absScrollY / (collapseThreshold / 2f)) - 1);
				contentBinding.tvNickname.setAlpha((absScrollY / (collapseThreshold / 2f)) - 1);
			}
		}
	}


	@Override
	protected ForumActionsPresenter createPresenter() {
		// ForumActionsPresenter is an inner class, so it is created through a new ForumActions
		// instance, with this activity passed for both constructor arguments.
		return new ForumActions().new ForumActionsPresenter(this, this);
	}

	/**
	 * Returns the base class field presenter2, the same presenter that initView and onClick use.
	 */
	public ForumActionsPresenter getPresenter() {
		return presenter2;
	}

	/**
	 * tv_title is filled here; tv_num is filled later by setTabCount, and img_line is toggled by
	 * onTabSelected.
	 */
	public View createTabView(final String title) {
		View topTitleView = LayoutInflater.from(this).inflate(R.layout.activity_personal_tab, null);
		((TextView) (topTitleView.findViewById(R.id.tv_title))).setText(title);
		return topTitleView;
	}

	/**
	 * Builds one tag chip with an f5f7f8 fill and a666666 text; the 8dp left margin goes on the
	 * inner ColorTagView, and the outer inflated view is what llThird receives.
	 */
	public View createTagView(String tag) {
		View tagView = LayoutInflater.from(this).inflate(R.layout.item_mine_tag, null);
		ColorTagView colorTagView = (ColorTagView) tagView.findViewById(R.id.tv_tag);
		colorTagView.setText(tag);
		colorTagView.setTagColor(getResources().getColor(R.color.f5f7f8));
		colorTagView.setTextColor(getResources().getColor(R.color.a666666));
		LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(DensityUtils.dp2px(getSelf(), 8.0f), 0, 0, 0);
		colorTagView.setLayoutParams(layoutParams);
		return tagView;
	}

	@Override
	public void onApiFailure(String message, String url) {
		super.onApiFailure(message, url);
		// Only the user-info request shows the message argument as a toast.
		if (url.equals("/user/newinfo/ta")) {
			ToastUtils.show(message);
		}
	}

	/**
	 * Must run after userInfo is set, because isDeyiUser and the tags come from it. For other
	 * users it adds three tabs; for isDeyiUser it adds four, with the manuscript tab first and its
	 * fragment given the flag true and userId.
	 */
	public void initFragments() {
		fragments = new ArrayList<>();
		if (isDeyiUser) {
			tabTitles.add(getResources().getString(R.string.post_tg));
			fragments.add(ManuscriptManagementFragment.newInstanceWithFlag(true,userId));

			// For isDeyiUser only, the header is laid out again: a 61dp square flFans centred and
			// aligned to the bottom, plus new margins for rlFirst and llSecond and a black
			// tvFirst.
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					DensityUtils.dp2px(PersonalActivity.this, 61.0f), DensityUtils.dp2px(PersonalActivity.this, 61.0f));
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			contentBinding.flFans.setLayoutParams(layoutParams);
			LinearLayout.LayoutParams rlFirstParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			rlFirstParams.gravity = Gravity.CENTER;
			rlFirstParams.setMargins(0, DensityUtils.dp2px(PersonalActivity.this, 12.0f), 0, 0);
			contentBinding.rlFirst.setLayoutParams(rlFirstParams);
			RelativeLayout.LayoutParams tvFirstParams = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
			tvFirstParams.addRule(RelativeLayout.CENTER_IN_PARENT);
			contentBinding.tvFirst.setLayoutParams(tvFirstParams);
			contentBinding.tvFirst.setTextColor(getResources().getColor(R.color.black));
			LinearLayout.LayoutParams llSecondParams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			llSecondParams.gravity = Gravity.CENTER;
			llSecondParams.setMargins(0, DensityUtils.dp2px(PersonalActivity.this, 5.0f), 0, 0);
			contentBinding.llSecond.setLayoutParams(llSecondParams);

			contentBinding.civAvatar.setmMaskDrawable(getResources().getDrawable(R.drawable.circle_border_mask));
			List<String> tagArrays = userInfo.tags;
			// The tag row is hidden when the list is empty; otherwise one chip is added for each
			// tag, in list order.
			if (CollectionUtils.isListEmpty(tagArrays)) {
				contentBinding.llThird.setVisibility(View.GONE);
			} else {
				contentBinding.llThird.setVisibility(View.VISIBLE);
				for (String tagText : tagArrays) {
					View tagView = createTagView(tagText);
					contentBinding.llThird.addView(tagView);
				}
			}


			contentBinding.ivSex.setImageResource(R.drawable.personal_deyi_bg);
			contentBinding.ivBadge.setImageResource(R.drawable.deyimark_personalcenter_back_icon);
		}
		tabTitles.add(getResources().getString(R.string.post));
		tabTitles.add(getResources().getString(R.string.post_repley));
		tabTitles.add(getResources().getString(R.string.post_share));
		// These request paths follow the same order as the three titles above, so each list
		// fragment matches its tab.
		fragments.add(HePostReplyForwarFragment.newInstance("/forum/user/newthread", userId));
		fragments.add(HePostReplyForwarFragment.newInstance("/forum/user/replybyuid", userId));
		fragments.add(HePostReplyForwarFragment.newInstance("/forum/user/getretweetlistv2", userId));
	}

	public void setupTabs() {
		// setupWithViewPager has already made one tab per adapter page, so every index below
		// tabTitles.size() exists. Tab 0 is selected by hand because the listener was added after
		// the pager chose its first tab.
		for (int i = 0; i < this.tabTitles.size(); i++) {
			contentBinding.tabLayout.getTabAt(i).setCustomView(createTabView(this.tabTitles.get(i)));
		}
		onTabSelected(contentBinding.tabLayout.getTabAt(0));
	}

	@Override
	public void onReceive(Object obj, String url) {
		super.onReceive(obj, url);
		switch (url) {
		case "/subscribe/user/cancel":
			contentBinding.tvFollowCount.setText("关注");
			Drawable drawable = getResources().getDrawable(R.drawable.community1);
			// setCompoundDrawables draws nothing without bounds, so the follow icon is given its
			// intrinsic size first.
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
			contentBinding.tvFollowCount.setCompoundDrawables(drawable, null, null, null);
			isSubscribed = false;
			break;
		case "/subscribe/user/add":
			HttpResult subscribeResult = (HttpResult) obj;
			// Reply data containing "1" shows the mutual label, otherwise the already-followed
			// label; in both cases the icon and padding are removed and the text centred.
			if (subscribeResult.getData().toString().contains("1")) {
				contentBinding.tvFollowCount.setText(getString(R.string.mutual_subcribe));
			} else {
				contentBinding.tvFollowCount.setText(getString(R.string.already_subcribe));
			}
			contentBinding.tvFollowCount.setPadding(0, 0, 0, 0);
			contentBinding.tvFollowCount.setCompoundDrawables(null, null, null, null);
			contentBinding.tvFollowCount.setGravity(Gravity.CENTER);

			isSubscribed = true;
			break;
		case "/user/newinfo/ta":
			// The order matters: the flags come first, then initFragments, then the adapter;
			// setupWithViewPager creates the tabs, setupTabs gives them custom views, and only
			// then can showUserInfo write counts into those views.
			contentBinding.rlEdit.setVisibility(View.VISIBLE);
			NewUserInfo newUserInfo = (NewUserInfo) obj;
			userInfo = newUserInfo.user;

			isDeyiUser = userInfo.deyihao.equals("1") ? true : false;
			isYitaoUser = userInfo.yitao.equals("1") ? true : false;

			contentBinding.flFollow.setVisibility(View.VISIBLE);
			contentBinding.setFollowed(isDeyiUser);
			contentBinding.setMyself(isYitaoUser);
			// editable is false only for an isDeyiUser with an empty bio, and true in every other
			// case.
			contentBinding.setEditable(isDeyiUser && TextUtils.isEmpty(userInfo.bio) ? false : true);
			initFragments();
			contentBinding.viewPager.setAdapter(new PageAdapter(getSupportFragmentManager()));
			contentBinding.tabLayout.setupWithViewPager(contentBinding.viewPager);
			contentBinding.tabLayout.addOnTabSelectedListener(this);
			setupTabs();
			contentBinding.viewPager.setCurrentItem(0);
			contentBinding.viewPager.setOffscreenPageLimit(2); // 保留3个fragment之间的那个 不会因为切换而消失
			// The layout follows the first fragment's scrolling here; onPageSelected moves it to
			// each page as it is shown.
			contentBinding.scrollLayout.getHelper().setViewProvider(fragments.get(0)); // 设置主要滚动的View
			showUserInfo(userInfo);
			refreshUserViews();
			break;
		case "/user/blacklist/add":
			// The tvNickname view carries the block label; the flag changes with it so that the
			// next click sends the opposite request.
			contentBinding.tvNickname.setText("已拉黑");
			isBlacklisted = true;
			break;
		case "/user/blacklist/cancel":
			contentBinding.tvNickname.setText("拉黑");
			isBlacklisted = false;
			break;
		}
	}

	/**
	 * Serves fragments and tabTitles by position; both lists come from initFragments, so the
	 * adapter must be set only after that call.
	 */
	public class PageAdapter extends FragmentPagerAdapter {

		public PageAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			return fragments.size();
		}

		@Override
		public Fragment getItem(int position) {
			return fragments.get(position);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return tabTitles.get(position);
		}
	}

	/**
	 * pos must name a tab that already has the custom view from setupTabs.
	 */
	public void setTabCount(int pos, String count) {
		View topView = contentBinding.tabLayout.getTabAt(pos).getCustomView();
		((TextView) (topView.findViewById(R.id.tv_num))).setText(count);
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		// When the page changes, the scroll layout is pointed at the newly shown fragment, so
		// header collapse tracks the visible list.
		contentBinding.scrollLayout.getHelper().setViewProvider(fragments.get(position));
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	/**
	 * 打开粉丝或关注
	 */
	public void openFansList(String type) {
		// MyFansActivity receives the list type and the id of the profile user.
		Bundle bundle = new Bundle();
		bundle.putString("fans", type);
		bundle.putString("uid", userId);
		startActivityWithBundle(MyFansActivity.class, bundle);
	}

	public void refreshUserViews() {
		// Both medal labels show the same count, for example "3" plus the xunzhang string for
		// three medals; a null list shows 0.
		contentBinding.setUser(userInfo);
		Glide.with(this).load(userInfo.avatar).into(contentBinding.civAvatar);
		if (userInfo.medals == null) {
			contentBinding.tvThird.setText("0"+getResources().getString(R.string.xunzhang));
			contentBinding.tvFourth.setText("0"+getResources().getString(R.string.xunzhang));
		} else {
			contentBinding.tvThird.setText(userInfo.medals.size()+getResources().getString(R.string.xunzhang));
			contentBinding.tvFourth.setText(userInfo.medals.size()+getResources().getString(R.string.xunzhang));
		}
		// isblack "1" means the user is blocked; any other value shows the plain block label.
		if (userInfo.isblack.equals("1")) {
			contentBinding.tvNickname.setText("已拉黑");
			isBlacklisted = true;
		} else {
			contentBinding.tvNickname.setText("拉黑");
			isBlacklisted = false;
		}
		String issubscribed = userInfo.issubscribed;
		// issubscribed "1" shows already followed and "2" shows mutual; any other value leaves the
		// label and isSubscribed as they were, which is false on first load.
		if ("1".equals(issubscribed) || "2".equals(issubscribed)){
			if ("1".equals(issubscribed) ){
				contentBinding.tvFollowCount.setText(getString(R.string.already_subcribe));

			}else if ("2".equals(issubscribed)){
				contentBinding.tvFollowCount.setText(getString(R.string.mutual_subcribe));
			}
			contentBinding.tvFollowCount.setPadding(0, 0, 0, 0);
			contentBinding.tvFollowCount.setCompoundDrawables(null, null, null, null);
			contentBinding.tvFollowCount.setGravity(Gravity.CENTER);

			isSubscribed = true;
		}
	}

	@Override
	protected void initView() {
		// The uid comes from newIntent; the info request starts at once, and its result arrives in
		// onReceive.
		userId = getIntent().getStringExtra("uid");
		presenter2.loadUserInfo(userId);

		errorView = contentBinding.tabsBinding.errorLayout;

		// Scroll thresholds in pixels, used by onScroll.
		collapseThreshold = DensityUtils.dp2px(PersonalActivity.this, 63.0f);
		headerHeight = DensityUtils.dp2px(PersonalActivity.this, 87.0f);

		// Every view below sends its clicks to onClick, which dispatches by view id.
		contentBinding.viewPager.addOnPageChangeListener(this);
		contentBinding.tvThird.setOnClickListener(this);
		contentBinding.tvFourth.setOnClickListener(this);
		contentBinding.tvNickname.setOnClickListener(this);
		contentBinding.ivBadge.setOnClickListener(this);
		contentBinding.tvFollowCount.setOnClickListener(this);
		contentBinding.llTabs.setOnClickListener(this);
		contentBinding.ivFirst.setOnClickListener(this);
		contentBinding.llFirst.setOnClickListener(this);
		contentBinding.ivSecond.setOnClickListener(this);
		contentBinding.scrollLayout.setOnScrollListener(this);
		AppUtils.setBoldText(contentBinding.tvFirst);
		AppUtils.setBoldText(contentBinding.tvFansCount);
		AppUtils.setBoldText(contentBinding.tvGender);
		AppUtils.setBoldText(contentBinding.tvFollowCount);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Both ids open MyHomePageActivity with the loaded user and "other" set to "0", and do
		// nothing before the info arrives.
		case R.id.xunzhang:
		case R.id.xunzhang1:
			if (userInfo != null) {
				Intent intent = new Intent(getSelf(), MyHomePageActivity.class);
				intent.putExtra("userData", userInfo);
				intent.putExtra("other", "0");
				startActivity(intent);
			}
			break;
		case R.id.ll_fans:
			openFansList(FANS_TYPE);
			break;
		case R.id.ll_attention:
			openFansList(ATTENTION_TYPE);
			break;
		case R.id.btn_black:
			// Blocking needs an active account, otherwise the login screen opens. Blocking first
			// asks for confirmation, and the dialog's onClearDraft callback sends the add request;
			// unblocking sends the cancel request at once.
			if (AccountManager.getInstance().hasActiveAccount()) {
				if (!isBlacklisted) {
					MessageDialog blacklistDialog = new MessageDialog(this, new DraftListener() {
						@Override
						public void onClearDraft() {
							presenter2.actionActivity(userId, "/user/blacklist/add", PersonalActivity.this);
						}
					});
					blacklistDialog.setTitleAndContent("", "拉黑后此用户不能和您聊天,也不能回复您的帖子,确定要绝交吗?");
					blacklistDialog.show();
				} else {
					presenter2.actionActivity(userId, "/user/blacklist/cancel", this);
				}
			} else {
				startActivity2(RegisterLoginActivity.class);
			}
			break;
		case R.id.btn_return:
			finish();
			break;
		case R.id.sendsms:
			// Messaging needs a login, a bound mobile, loaded info and a non-empty userId; when
			// the id is the user's own, a toast is shown instead of the chat.
			if (AppUtils.isLoggedIn()) {
				if (AppUtils.ensureMobileBound(this) && userInfo != null && !TextUtils.isEmpty(userId)) {
					if (userId.equals(AccountManager.getInstance().getUid())) {
						ToastUtils.show("不能自己站短哦");
					} else {
						startActivity(ChatWithActivity.newIntent(this, userId, userInfo.username));
					}
				}
			} else {
				startActivity(RegisterLoginActivity.newIntent(this));
			}
			break;
		case R.id.attention:
			// Unfollowing asks for confirmation through the dialog, while following is sent
			// directly with requestActivity; both replies are handled in onReceive by path.
			if (AppUtils.isLoggedIn()) {
				if (isSubscribed) {
					MessageDialog dialog = new MessageDialog(this, new DraftListener() {
						@Override
						public void onClearDraft() {
							presenter2.actionActivity(userId, "/subscribe/user/cancel", PersonalActivity.this);
						}
					});
					dialog.setTitleAndContent("确定要取消关注该用户吗?", "");
					dialog.show();
				} else {
					presenter2.requestActivity(userId, "/subscribe/user/add", this);
				}
			} else {
				startActivity(RegisterLoginActivity.newIntent(this));
			}
			break;
		case R.id.shop:
			// Opens StoresActivity with the user's yitao_sid, and only after the info has loaded.
			if(userInfo!=null){
				Intent intent = new Intent(this, StoresActivity.class);
				intent.putExtra("shopId", userInfo.yitao_sid);
				startActivity(intent);
			}

			break;
		default:
			break;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_personal;
	}

	@Override
	public void onTabSelected(TabLayout.Tab tab) {
		// Shows the new tab's underline and hides the one at selectedTab. onTabUnselected is
		// empty, so this is the only place where underlines are hidden.
		int currentPosition = tab.getPosition();
		View currentTabView = contentBinding.tabLayout.getTabAt(currentPosition).getCustomView();

		View lineView = currentTabView.findViewById(R.id.img_line);
		lineView.setVisibility(View.VISIBLE);//设置底部下划线可见
		if (selectedTab != -1) {//是否有上一次选中的位置
			View lineViewPast = contentBinding.tabLayout.getTabAt(selectedTab).getCustomView()
					.findViewById(R.id.img_line);
			lineViewPast.setVisibility(View.INVISIBLE);
		}
		selectedTab = tab.getPosition();
	}

	@Override
	public void onTabUnselected(TabLayout.Tab tab) {
	}

	@Override
	public void onTabReselected(TabLayout.Tab tab) {
	}

	@Override
	public void showChooseTime(int fristVisibleItem) {
	}
}
