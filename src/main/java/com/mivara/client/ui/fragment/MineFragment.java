/*
 * Shows the signed-in user's profile screen. It asks the presenter for user info, binds the reply
 * into the data-binding layout, and binds a cached copy instead when a request fails. Replies
 * reach onReceive, which branches on the request path; the user-info reply sets hasDeyiNumber and
 * may start a follow-up summary request. Tapping the avatar starts a permission-gated pick or
 * capture, whose result goes through onActivityResult to a crop screen and then to an upload. Both
 * onResume and visibility changes run onHiddenChanged, which decides from loaded, userId and
 * needRefresh whether to reload.
 */
package com.mivara.client.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.databinding.ObservableField;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import io.reactivex.functions.Consumer;

import com.baidu.mobstat.StatService;
import com.mivara.client.R;
import com.mivara.client.base.BaseFragment;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.i.mvp.MineContract;
import com.mivara.client.databinding.FragmentMineBinding;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.dialog.AvatarChooseDialog;
import com.mivara.client.dialog.PermissionDialog;
import com.mivara.client.model.DraftBean;
import com.mivara.client.model.DyhTotalNumBean;
import com.mivara.client.model.NewUserInfo;
import com.mivara.client.ui.activity.CaptureActivity;
import com.mivara.client.ui.activity.CompletePostActivity;
import com.mivara.client.ui.activity.CropPictureActivity;
import com.mivara.client.ui.activity.DeYiWelfareActivity;
import com.mivara.client.ui.activity.DeyiNumPersonActivity;
import com.mivara.client.ui.activity.EditIntroductionActivity;
import com.mivara.client.ui.activity.HistoryPostActivity;
import com.mivara.client.ui.activity.MyCollectedActivity;
import com.mivara.client.ui.activity.MyDeYiBiActivity;
import com.mivara.client.ui.activity.MyExchangeActivity;
import com.mivara.client.ui.activity.MyFansActivity;
import com.mivara.client.ui.activity.MyHomePageActivity;
import com.mivara.client.ui.activity.MyInviteCodeActivity;
import com.mivara.client.ui.activity.MyJoinActivity;
import com.mivara.client.ui.activity.MyOrderListActivity;
import com.mivara.client.ui.activity.MyRewardsActivity;
import com.mivara.client.ui.activity.MyWelfareActivity;
import com.mivara.client.ui.activity.RegisterLoginActivity;
import com.mivara.client.ui.activity.SettingActivity;
import com.mivara.client.ui.activity.StoresActivity;
import com.mivara.client.ui.activity.WebBrowserActivity;
import com.mivara.client.ui.widget.ColorTagView;
import com.mivara.client.ui.widget.PullScrollView;
import com.mivara.client.ui.widget.event.CaptureHandlerMessage;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.FileUtils;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.ImageLoader2;
import com.mivara.client.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the click listener for every bound view, and onClick routes each click by view id; it
 * also serves as the scroll view's pull listener, through onPullRefresh.
 */
public class MineFragment extends BaseFragment<FragmentMineBinding, MineContract.MinePresenter> implements MineContract.MineView, View.OnClickListener,
        PullScrollView.OnTurnListener {

	public static MineFragment newInstance() {
		return new MineFragment();
	}

	/**
	 * Holds the last value passed to onHiddenChanged, so onResume can repeat the refresh check
	 * with the current visibility.
	 */
	private boolean hidden;
	/**
	 * 记录用户id
	 */
	private String userId ="0";
	private static final int REQUEST_PICK_IMAGE = 1;
	private static final int REQUEST_CAPTURE_IMAGE = 2;
	private static final int REQUEST_CROP_IMAGE = 3;
	private static final int REQUEST_EDIT_INTRO = 4;
	private final static int RESERVED_CODE = 599;

	/**
	 * Tab positions passed to MyRewardsActivity under the "position" bundle key by openRewardTab.
	 */
	private final static int TAB_POST = 0;
	private final static int TAB_REPLY = 1;
	private final static int TAB_REWARD = 2;

	/**
	 * Set by launchCamera before the camera starts and read back on REQUEST_CAPTURE_IMAGE; it is
	 * saved in onSaveInstanceState so it survives if the fragment is recreated while the camera is
	 * in front.
	 */
	private String capturedPhotoPath;
	/**
	 * Written only in permission-denied branches: the scanner sets it true and the avatar camera
	 * sets it false; granted results leave it unchanged.
	 */
	private boolean pendingCameraRequest;

	/**
	 * True only after a user-info reply whose deyihao is "1"; it gates the intro editor and feeds
	 * the merchant flag in bindUserInfo.
	 */
	private boolean hasDeyiNumber;

	/**
	 * Cache key under which onApiError looks for a stored NewUserInfo.
	 */
	private String cacheKey = "user";
	/**
	 * Last badge count applied by updateMessageBadge, with zero stored as -1 (see that method).
	 */
	private int messageCount;
	/**
	 * 签到天数
	 */
	private int signDays;

	public ObservableField<Integer> unreadCount;

	@Override
	protected int getLayoutId() {
		return R.layout.fragment_mine;
	}

	@Override
	protected MineContract.MinePresenter createPresenter() {
		// MinePresenter is constructed through a MineContract instance, and the fragment is passed
		// for both constructor arguments.
		return new MineContract().new MinePresenter(this, this);
	}

	/**
	 * 是否需要刷新数据
	 */
	private boolean needRefresh = false;

	@Override
	protected void initView() {

		// Registers the header layout with the pull-scroll view, which uses it for its pull
		// behaviour and reports pulls to onPullRefresh.
		contentBinding.scrollView.setHeader(contentBinding.headerLayout);
		contentBinding.scrollView.setOnTurnListener(this);
		contentBinding.setClickListener(this);
		AppUtils.setBoldText(contentBinding.likeText);
		AppUtils.setBoldText(contentBinding.noticeText);
		AppUtils.setBoldText(contentBinding.signText);
		AppUtils.setBoldText(contentBinding.titleText);
		AppUtils.setBoldText(contentBinding.orderCountText);
		AppUtils.setBoldText(contentBinding.followText);

		contentBinding.bannerInclude.setClickListener(this);
		AppUtils.setBoldText(contentBinding.bannerInclude.textView);
		contentBinding.bannerInclude.imageView.setImageResource(R.drawable.home_msg_icon_white);
	}

	/**
	 * 更新消息中心徽标数
	 *
	 * @param msgNum
	 */
	public void updateMessageBadge(int msgNum) {
		// The badge can be pushed from outside before the view is bound, so it returns quietly
		// until the binding exists.
		if(contentBinding == null || contentBinding.bannerInclude.textView == null){
			return;
		}
		// Skips a repeat of the last count. Zero is stored as -1, so a zero after 3 updates the
		// badge and later zeros are applied again. Because the field starts at 0, a first call
		// with 0 is skipped.
		if (messageCount == msgNum) return;
		AppUtils.setMessageBadge(msgNum, contentBinding.bannerInclude.textView);
		messageCount = msgNum == 0 ? -1 : msgNum;
	}

	@Override
	public void onPullRefresh() {
		// A pull refreshes only for a signed-in account; otherwise nothing is requested.
		if (AccountManager.getInstance().hasActiveAccount()) {
			presenter.loadNewUserInfo();
		}
	}

	@Override
	public void onApiError(ApiException e, String url) {
		super.onApiError(e, url);
		// Runs for any failed request, including upload and summary. If the cache yields an object
		// it is bound, but hasDeyiNumber and the tags keep their earlier values. Any exception
		// while reading or binding, such as a bad signnum, is caught and printed.
		NewUserInfo userInfo = null;
		try {
			userInfo = (NewUserInfo) FileUtils.readObjectFromCache(cacheKey);
			if (userInfo != null) bindUserInfo(userInfo);
		} catch (Exception e1) {
			e1.printStackTrace();
		}

	}

	@Override
	public void onReceive(Object object, String url) {
		// Replies are told apart only by request path; any path not listed below is ignored.
		if ("/user/newinfo/my".equals(url)) {
			loaded = true;
			NewUserInfo userInfo = (NewUserInfo) object;
			userId = AccountManager.getInstance().getUid();
			// Only deyihao "1" turns on the logged-in layout and tags and chains the summary
			// request; its reply arrives later under "/app/dyh/summary".
			if ("1".equals(userInfo.user.deyihao)) {
				contentBinding.setLoggedIn(true);
				updateTags(userInfo);
				hasDeyiNumber = true;
				presenter.loadDyhSummary();
			} else {
				contentBinding.setLoggedIn(false);
				hasDeyiNumber = false;
			}
			// The red point follows the yitao flag being "1".
			contentBinding.setShowRedPoint("1".equals(userInfo.user.yitao));
			bindUserInfo(userInfo);
		} else if ("/user/face/upload".equals(url)) {
			// The new avatar URL is written both to the account store and to the in-memory user,
			// so the settings screen, which reads user.avatar, sees it.
			AccountManager.getInstance().setAvatar(object.toString());
			ToastUtils.show("更换头像成功");
			ImageLoader2.loadImage(contentBinding.avatarImage, user.avatar = object.toString());
		} else if (url.equals("/app/dyh/summary")) {
			contentBinding.setTotalNumBean((DyhTotalNumBean) object);
		}
	}

	/**
	 * Shared by the fresh-reply path and the cache fallback. It stores user and links for later
	 * clicks and marks the fragment loaded.
	 */
	public void bindUserInfo(NewUserInfo userInfo) {
		loaded = true;
		user = userInfo.user;
		links = userInfo.links;

		// signDays is the day the next sign-in would count when not yet signed in today. For
		// signnum "4", status 0 gives 5 with the "去签到" prompt, and any other status gives 4 with
		// "已连签4天". signnum must be a decimal string, or parseInt throws.
		if (user.signstatus == 0) {
			contentBinding.followText.setText("去签到");
			signDays = Integer.parseInt(user.signnum) + 1;
		} else {
			signDays = Integer.parseInt(user.signnum);
			contentBinding.followText.setText("已连签" + signDays + "天");
		}
		contentBinding.setUserInfo(user);
		ImageLoader2.loadImage(contentBinding.avatarImage, user.avatar);

		// An empty bio shows the "编辑个性签名" prompt in its place.
		contentBinding.setUserName(TextUtils.isEmpty(user.bio) ? "编辑个性签名" : user.bio);

		// The merchant flag follows the current bio and deyihao state on every bind.
		contentBinding.setMerchant(TextUtils.isEmpty(user.bio) && hasDeyiNumber);
	}

	private NewUserInfo.UserBean user;
	private NewUserInfo.LinksBean links;

	/**
	 * 更新标签
	 */
	private void updateTags(NewUserInfo userInfo) {
		// Resizes the header blocks with fixed dp heights and margins, converted to pixels for the
		// current screen by dip2px; it is called only for deyihao users.
		RelativeLayout.LayoutParams ivLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				DensityUtils.dip2px(getActivity(), 204.0f));
		contentBinding.vipLayout.setLayoutParams(ivLayoutParams);
		contentBinding.shopLayout.setLayoutParams(ivLayoutParams);

		RelativeLayout.LayoutParams couponParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		couponParams.setMargins(0, DensityUtils.dip2px(getActivity(), 200.0f), 0, 0);
		contentBinding.couponIcon.setLayoutParams(couponParams);

		RelativeLayout.LayoutParams alipayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		alipayParams.setMargins(0, DensityUtils.dip2px(getActivity(), 280.0f), 0, 0);
		contentBinding.payLayout.setLayoutParams(alipayParams);

		RelativeLayout.LayoutParams fpLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
				DensityUtils.dip2px(getActivity(), 115.0f));
		fpLayoutParams.setMargins(DensityUtils.dip2px(getActivity(), 3.0f), DensityUtils.dip2px(getActivity(), 180.0f), DensityUtils.dip2px(getActivity(), 3.0f), 0);
		contentBinding.evaluateLayout.setLayoutParams(fpLayoutParams);
		contentBinding.evaluateLayout.setPadding(DensityUtils.dip2px(getActivity(), 21.0f), 0, DensityUtils.dip2px(getActivity(), 18.0f), DensityUtils.dip2px(getActivity(), 21.0f));

		List<String> tags = userInfo.user.tags;

		// Old tag views are cleared first, so repeated loads do not pile up duplicates.
		contentBinding.favoriteLayout.removeAllViews();

		// 最多显示5个标签
		for (int i = 0; i < tags.size(); i++) {

			// Stops after index 4, so a list of 7 tags shows the first 5. An empty list adds
			// nothing.
			if (i > 4) {
				return;
			}
			// Each tag gets its own inflated item. Every tag after the first gets an 8dp left
			// margin to space the row.
			View tagView = LayoutInflater.from(getActivity()).inflate(R.layout.item_mine_tag, null);
			ColorTagView colorTagView = tagView.findViewById(R.id.tv_tag);
			if (i > 0) {
				LinearLayout.LayoutParams tagLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams
						.WRAP_CONTENT);
				tagLayoutParams.setMargins(DensityUtils.dip2px(getActivity(), 8.0f), 0, 0, 0);
				colorTagView.setLayoutParams(tagLayoutParams);
			}
			colorTagView.setText(tags.get(i));
			contentBinding.favoriteLayout.addView(tagView);
		}
	}

	/**
	 * 选择头像来源：相册或相机
	 */
	private void showAvatarPicker() {
		// The dialog reports album or camera. Each choice first requests its own permission, and
		// RxPermissions' requestEach emits one result per permission.
		new AvatarChooseDialog(getActivity(), new AvatarChooseDialog.AvatarChooseListener() {
			@Override
			public void onAlbumChosen() {
				new RxPermissions(getActivity())
						.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE)
						.subscribe(new Consumer<Permission>() {
							@Override
							public void accept(Permission permission) throws Exception {
								if (permission.granted) {
									Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
									startActivityForResult(intent, REQUEST_PICK_IMAGE);
								} else {
									// Denied permission with ask never again
									// Need to go to the settings
									if (!permission.shouldShowRequestPermissionRationale) {
										// The settings-pointing dialog appears only when the user
										// has permanently refused; a plain refusal does nothing.
										new PermissionDialog(getActivity(), true).show();
									}
								}
							}
						});
			}

			@Override
			public void onPhotoChosen() {
				new RxPermissions(getActivity())
						.requestEach(Manifest.permission.CAMERA)
						.subscribe(new Consumer<Permission>() {
							@Override
							public void accept(Permission permission) throws Exception {
								if (permission.granted) {
									launchCamera();
								} else if (permission.shouldShowRequestPermissionRationale) {
									pendingCameraRequest = false;
								} else {
									pendingCameraRequest = false;
									new PermissionDialog(getActivity(), true).show();
								}
							}
						});
			}
		}).show();
	}

	private void launchCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE).setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		// The file name is "deyi_" plus a 14-digit timestamp, so two captures in the same second
		// map to the same name.
		String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		String fileName = "deyi_" + time + ".jpg";
		File captureFile = AppUtils.getCameraFile(getActivity(), fileName);
		// The path is stored before launching because, with EXTRA_OUTPUT set, the camera writes to
		// the given URI and the result intent need not carry the image.
		capturedPhotoPath = captureFile.getPath();
		intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		Uri uri;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			ContentValues contentValues = new ContentValues(1);
			contentValues.put(MediaStore.Images.Media.DATA, capturedPhotoPath);
			uri = getContext().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
		} else {
			uri = Uri.fromFile(captureFile);
		}
		intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
		startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
	}

	/**
	 * Turns a picked URI into a file path. A missing or file scheme uses the URI path; a content
	 * scheme reads the MediaStore DATA column of the first row. It returns null for a null URI,
	 * another scheme, an empty cursor or a missing column.
	 */
	public static String getPathFromUri(Context context, Uri uri) {
		if (null == uri) return null;
		final String scheme = uri.getScheme();
		String data = null;
		if (scheme == null)
			data = uri.getPath();
		else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
			data = uri.getPath();
		} else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
			Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
			if (null != cursor) {
				if (cursor.moveToFirst()) {
					int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
					if (index > -1) {
						data = cursor.getString(index);
					}
				}
				// The cursor is closed whether or not a row was read.
				cursor.close();
			}
		}
		return data;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results of every request are dropped here, so the later cases only
		// see RESULT_OK.
		if (Activity.RESULT_OK != resultCode) return;
		switch (requestCode) {
			case REQUEST_PICK_IMAGE:
				if (null != data) {
					//进入裁剪界面
					String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
					String fileName = "deyi_" + time + ".jpg";
					// The crop gets a fresh timestamped output file, and its source is the path
					// resolved from the picked URI.
					File captureFile = AppUtils.getCameraFile(getActivity(), fileName);
					startActivityForResult(CropPictureActivity.createCropIntent(getActivity(), 1, 1, 256, "", getPathFromUri(getActivity(), data.getData()), captureFile.getPath
							()), REQUEST_CROP_IMAGE);
				}
				break;
			case REQUEST_CAPTURE_IMAGE:
				String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
				String fileName = "deyi_" + time + ".jpg";
				File captureFile = AppUtils.getCameraFile(getActivity(), fileName);
				// The capture result's intent is not read; the source is the path saved in
				// launchCamera, or restored in onCreate.
				startActivityForResult(CropPictureActivity.createCropIntent(getActivity(), 1, 1, 256, "", capturedPhotoPath, captureFile.getPath()), REQUEST_CROP_IMAGE);
				break;
			case REQUEST_CROP_IMAGE:
				if (null != data) {
					// The crop screen returns its output under "path"; uploading it leads to the
					// "/user/face/upload" reply in onReceive.
					String path = data.getStringExtra("path");
					presenter.uploadFaceImage(path);
				}
				break;
			case REQUEST_EDIT_INTRO:
				if (data != null) {
					String text = data.getStringExtra("text");
					// The edited intro is shown at once without a reload; user.bio is not updated,
					// so the merchant flag changes only on the next bind.
					contentBinding.setUserName(text);
				}
				break;
		}
	}

	@Override
	public void onClick(View v) {
		// Without an account, every click except settings and scanner goes to the login screen.
		if (!AccountManager.getInstance().hasActiveAccount()) {
			if (v.getId() != R.id.setting && v.getId() != R.id.scanner) {
				openActivity(RegisterLoginActivity.class);
				return;
			}
		}

		Intent intent;
		switch (v.getId()) {
			case R.id.scanner: // 扫一扫

				new RxPermissions(getActivity())
						.requestEach(Manifest.permission.CAMERA)
						.subscribe(new Consumer<Permission>() {
							@Override
							public void accept(Permission permission) throws Exception {
								// Only a granted camera permission opens the scanner.
								if (permission.granted) {
									startActivity(new Intent(getActivity(), CaptureActivity.class));
								} else {
									// Denied permission with ask never again
									// Need to go to the settings
									if (permission.shouldShowRequestPermissionRationale) {
										pendingCameraRequest = true;
									} else {
										pendingCameraRequest = true;
										new PermissionDialog(getActivity(), true).show();
									}
								}
							}
						});
				// The statistics event is logged as soon as the request is made, whatever the
				// permission result.
				StatService.onEvent(getActivity(), "51", "pass");
				break;
			case R.id.setting: // 设置
				intent = new Intent(getActivity(), SettingActivity.class);
				// The avatar extra is added only once user info has been bound.
				if (user != null)
					intent.putExtra("imageUrl", user.avatar);
				startActivity(intent);
				break;
			case R.id.rl_message_num:
				AppUtils.startInformationOrLogin(getActivity()); // 我的消息
				break;
			case R.id.mine_top_img: // 更换头像
				showAvatarPicker();
				break;
			case R.id.tv_login:
				openActivity(RegisterLoginActivity.class);
				break;
			case R.id.my_deyibi:
				openActivity(MyDeYiBiActivity.class);
				break;
			case R.id.my_dd://我的订单
				intent = new Intent(getActivity(), MyOrderListActivity.class);
				startActivity(intent);
				break;
			case R.id.my_shop://我的店铺
				intent = new Intent(getActivity(), StoresActivity.class);
				intent.putExtra("shopId", user.yitao_sid);
				startActivity(intent);
				break;
			case R.id.my_exchange://我要兑换
				intent = MyExchangeActivity.createIntent(getActivity(), true);
				startActivity(intent);
				break;
			case R.id.my_vall://代金券
				intent = MyExchangeActivity.createIntent(getActivity(), false);
				startActivity(intent);
				break;
			case R.id.hist:
				intent = new Intent(getActivity(), HistoryPostActivity.class);
				startActivity(intent);
				break;
			case R.id.my_activity://我的活动
				openActivity(MyJoinActivity.class);
				break;
			case R.id.coll:
				openActivity(MyCollectedActivity.class);
				break;
			case R.id.group:
				// The intro editor opens only for deyihao users; the current bio, or "" when no
				// user is bound, is its starting text, and the result returns as
				// REQUEST_EDIT_INTRO.
				if (hasDeyiNumber) {
					startActivityForResult(EditIntroductionActivity.createIntroIntent(getActivity(), false, user == null ? "" : user.bio), REQUEST_EDIT_INTRO);
				}
				break;
			case R.id.welfare_entry:
				openActivity(DeYiWelfareActivity.class);
				break;
			case R.id.my_post_deyihao:
				startActivity(DeyiNumPersonActivity.createIntent(getActivity()));
				break;
			case R.id.qd:// 签到
				// 跳转到签到界面
				needRefresh = true;
				intent = new Intent(getActivity(), WebBrowserActivity.class);
				intent.putExtra("url", "https://api.app.example/app/checkday/index");
				startActivity(intent);
				break;
			case R.id.welfare:// 我的福利
				getActivity().startActivity(new Intent(getActivity(), MyWelfareActivity.class));
				break;
			case R.id.post:
				openRewardTab(TAB_POST);
				break;
			case R.id.reply:
				openRewardTab(TAB_REPLY);
				break;
			case R.id.zf:
				openRewardTab(TAB_REWARD);
				break;
			case R.id.kefu:
				StatService.onEvent(getActivity(), "146", "pass");
				intent = new Intent(getActivity(), WebBrowserActivity.class);
				// The chat page URL carries the URI-encoded username and the account uid as the
				// visitor id.
				intent.putExtra("url", "https://im.7x24cc.com/phone_webChat.html?accountId=YOUR_ACCOUNT_ID&chatId=YOUR_CHAT_ID&nickName=" + Uri.encode(AccountManager
						.getInstance().getUsername()) + "&visitorId=" + AccountManager.getInstance().getUid());
				startActivity(intent);
				break;
			case R.id.xunzhang:
				// The home page needs the bound user object as an extra, so the click does nothing
				// before user info loads.
				if (null == user) {
					return;
				}
				intent = new Intent(getActivity(), MyHomePageActivity.class);
				intent.putExtra("userData", user);
				intent.putExtra("other", "-1");
				startActivity(intent);
				break;
			case R.id.myyq:
				StatService.onEvent(getActivity(), "147", "pass");
				openActivity(MyInviteCodeActivity.class);
				break;
			case R.id.ll_attention:
			case R.id.ll_fans:
				intent = new Intent(getActivity(), MyFansActivity.class);
				// The same screen serves both lists: "1" for the attention entry and "2" for the
				// fans entry.
				if (v.getId() == R.id.ll_attention) {
					intent.putExtra("fans", "1");

				} else {
					intent.putExtra("fans", "2");

				}
				startActivity(intent);
				break;
			case R.id.ll_dyh_fans:
			case R.id.ll_reply:
			case R.id.ll_zan:
			case R.id.ll_read:
				// These four entries all open the same manuscript web page.
				intent = new Intent(getActivity(), WebBrowserActivity.class);
				intent.putExtra("url", "https://api.app.example/app/dyh/info");
				intent.putExtra("isManuscript", true);
				startActivity(intent);
				break;
			case R.id.dyh_write:
				startActivity(CompletePostActivity.createIntent(getActivity(), new DraftBean(null, "4"), true));
				break;
		}
	}

	/**
	 * Login here is checked with AppUtils.isLoggedIn rather than the AccountManager check used in
	 * onClick.
	 */
	public void openRewardTab(int tabPosition) {
		if (AppUtils.isLoggedIn()) {
			Bundle bundle = new Bundle();
			bundle.putInt("position", tabPosition);
			openActivityWithBundle(MyRewardsActivity.class, bundle);
		} else {
			openActivity(RegisterLoginActivity.class);
		}
	}


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the capture path saved in onSaveInstanceState, so a recreated fragment can
		// still crop the photo taken.
		if (savedInstanceState != null) {
			capturedPhotoPath = savedInstanceState.getString("capturedPhotoPath");
		}
		// Registered here and unregistered in onDestroy, so events are delivered for the
		// fragment's whole life, even while hidden or stopped.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString("capturedPhotoPath", capturedPhotoPath);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * 更新用户名
	 *
	 * @param event
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(CaptureHandlerMessage event) {
		// Only events with id 1 are handled, and only once user info is bound; the name goes both
		// into the cached user and onto signText.
		if (event.id == 1) {
			if (user != null) {
				String userName = user.username = event.userName;
				contentBinding.signText.setText(userName);
			}
		}
	}

	@Override
	public void onHiddenChanged(boolean hidden) {
		super.onHiddenChanged(hidden);
		this.hidden = hidden;
		// Logging out clears loaded, so a later visible pass after login reloads fresh info.
		boolean hasActiveAccount = AccountManager.getInstance().hasActiveAccount();
		if(!hasActiveAccount){
			// Logging out clears loaded, so the next visible pass after a login takes the "not
			// loaded" branch and fetches fresh info.
			loaded = false;
		}
		String currentUserId = AccountManager.getInstance().getUid();
		// Reloads when visible and either not yet loaded with an account, or loaded for a
		// different account (userId "12", uid "34"), or needRefresh is set. needRefresh triggers a
		// reload even without an account.
		if (!hidden && (!loaded && hasActiveAccount || loaded && hasActiveAccount && (currentUserId != null && !TextUtils.isEmpty(currentUserId) && !userId.equals(currentUserId)) || needRefresh)) {
			needRefresh = false;
			//刷新个人信息
			presenter.loadNewUserInfo();
		}

		// The badge shows only while an account is active, whatever the visibility.
		contentBinding.setShowBadge(hasActiveAccount);

	}

	@Override
	public void onResume() {
		super.onResume();
		//按当前显示状态检查是否需要刷新个人信息
		onHiddenChanged(hidden);
	}
}
