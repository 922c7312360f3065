/*
 * Abstract base for post-editing screens, built on PublishPresenter. It shares several pieces:
 * camera/audio/storage and location permission requests, a lazily built progress dialog the user
 * cannot cancel, and emoji insertion into the focused EditText. It also keeps category id and name
 * consistent through NavCache, compresses large videos off the main thread, and handles results
 * from the topic/tag and shop pickers. Subclasses supply capture, back handling and the two
 * selection hooks. setupToolbar creates the lists, the emoji keyboard fragment and FastModel that
 * later methods use.
 */
package com.mivara.client.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.callback.sms.FaceCallback;
import com.mivara.client.dialog.PermissionDialog;
import com.mivara.client.manager.LocationHelper;
import com.mivara.client.manager.NavCache;
import com.mivara.client.model.ChildRelevanceYtaoBean;
import com.mivara.client.model.DraftBean;
import com.mivara.client.model.EditData;
import com.mivara.client.model.Face;
import com.mivara.client.model.FastModel;
import com.mivara.client.model.MeSubcribe;
import com.mivara.client.model.TagAndTopicBean;
import com.mivara.client.post.listener.ResultCallback;
import com.mivara.client.presenter.publish.PublishPresenter;
import com.mivara.client.ui.fragment.SoftKeyboardFragment;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.ColorTagView;
import com.mivara.client.ui.widget.Constant;
import com.mivara.client.ui.widget.compress.MediaController;
import com.mivara.client.utils.LogUtils;
import com.mivara.client.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class BasePostActivity<T extends ViewDataBinding> extends BaseActivity<T, PublishPresenter.PostPublisher> implements PublishPresenter.PostView,
		LocationHelper.LocationCallback, FaceCallback {

	/**
	 * Static, so one lock is shared by every instance of every subclass. It covers only the
	 * synchronous part of compressAndSubmitVideo; the compression itself runs later on an io
	 * thread.
	 */
	private static final Object LOCK = new Object();
	protected LocationHelper locationHelper;
	protected String locatedCity;
	protected boolean isLoading;
	protected DraftBean draft;
	protected Intent intent;
	/**
	 * Dereferenced without a check in onFaceResult and passed to the emoji panel, so it needs a
	 * value before emojis are chosen.
	 */
	protected EditText focusedEdit; // 是当前所获得焦点的EditText
	protected EditText contentEdit;
	protected BrandEditText titleEdit;
	public String pendingTopic;
	protected String draftFileName;
	protected ArrayList<MeSubcribe> subscribeList;
	public List<TagAndTopicBean> tagAndTopicList;
	/**
	 * Start empty rather than null; normalizeCategory returns at once on an empty id.
	 */
	protected String categoryId = "";
	protected String categoryName = "";
	protected BrandTextView addressText;
	private ProgressDialog progressDialog;
	private String compressedPath;
	protected ChildRelevanceYtaoBean shopBean;
	protected SoftKeyboardFragment keyboardFragment;
	protected ColorTagView tagView;
	protected View rootView;
	protected FrameLayout faceContainer;
	protected List<EditData> editDataList;
	protected FastModel fastModel;

	// 根据分类名称查找分类id
	public String resolveCategoryId(String categoryName) {
		return NavCache.getInstance().getNavFid(categoryName);
	}

	// 设置列表布局样式
	public LinearLayoutManager createLayoutManager() {
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
		linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		return linearLayoutManager;
	}

	protected void requestCameraPermission() {
		RxPermissions rxPermissions = new RxPermissions(this);
		// One Permission for the three; the dialog appears only on a denial where the system will
		// no longer show a rationale.
		rxPermissions.requestEachCombined(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
			@Override
			public void accept(Permission permission) throws Exception {
				if (permission.granted) {
					openCapture();
				} else if (!permission.shouldShowRequestPermissionRationale) {
					new PermissionDialog(BasePostActivity.this, true).show();
				}
			}
		});
	}

	public abstract void openCapture();

	public void requestLocationPermission() {
		RxPermissions rxPermissions = new RxPermissions(this);
		// Unlike the camera request, this emits one Permission per requested permission, so accept
		// runs once for each of the two.
		rxPermissions.requestEach(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
				.subscribe(new Consumer<Permission>() {
					@Override
					public void accept(Permission permission) throws Exception {
						if (permission.granted) {
							startLocation();
						} else if (!permission.shouldShowRequestPermissionRationale) {
							new PermissionDialog(BasePostActivity.this, true).show();
						}
					}
				});
	}

	private void startLocation() {
		// Kept in a field so onDestroy can stop location; it stays null unless permission was
		// granted.
		locationHelper = LocationHelper.getInstance();
		locationHelper.start(this);// 开启系统定位
		locationHelper.setCallback(this); // 设置监听器, 可以取到当前坐标
	}

	// 根据分类id查找分类名称
	public String resolveCategoryName(String categoryId) {
		return NavCache.getInstance().getNavName(categoryId);
	}

	public ProgressDialog getProgressDialog() {
		// Built once and reused. The key listener returns true, swallowing back, and touches
		// outside do nothing, so only code can close it.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setOnKeyListener((dialog, keyCode, event) -> true);
		}
		return progressDialog;
	}

	/**
	 * Makes categoryId and categoryName a matching pair. An all-digit id such as "25" gets its
	 * name from NavCache, or both are cleared when no name is found. The three feed labels map to
	 * the fixed pair "杂谈"/"25". Any other text is taken as the name, and its id is looked up.
	 */
	public void normalizeCategory() {
		if ((categoryId == null) || TextUtils.isEmpty(categoryId))
			return;
		// "[0-9]*" would also match an empty string, but empty ids returned above, so only ids
		// like "25" reach the lookup; "a1" goes to the text branch.
		boolean isCategoryIdNumeric = categoryId.matches("[0-9]*");
		if (isCategoryIdNumeric) {
			//通过id找name
			String categoryName = resolveCategoryName(categoryId);
			if (categoryName == null || TextUtils.isEmpty(categoryName)) {
				this.categoryName = "";
				this.categoryId = "";
			} else {
				this.categoryName = categoryName;
			}
		} else {
			if (categoryId.equals("精选") || categoryId.equals("最新") || categoryId.equals("最热")) {
				categoryName = "杂谈";
				categoryId = "25";
			} else {
				// Any other text is treated as a category name, and the id comes from NavCache.
				categoryName = categoryId;
				categoryId = resolveCategoryId(categoryName);

			}

		}
	}

	protected Spannable buildFaceSpan(Face face) {
		// The emoji's drawable resource is sized to a square whose side is the face_span_width
		// dimension.
		Drawable drawable = getResources().getDrawable(face.getDico());
		int width = (int) getResources().getDimension(R.dimen.face_span_width);
		drawable.setBounds(0, 0, width, width);
		// The image is drawn over the emoji's text code, so the text keeps the code while showing
		// the picture. EXCLUSIVE_EXCLUSIVE keeps text typed at either edge outside the span.
		ImageSpan span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
		String text = face.getCode();
		SpannableString spannableString = new SpannableString(text);
		spannableString.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;
	}

	public abstract void onBackRequested();

	/**
	 * Passes the callback the path to send. Files over 6 MB by whole megabytes are compressed on
	 * an io thread and reported on the main thread; smaller ones are reported at once on the
	 * calling thread. A failed or unsuccessful compression falls back to the original path.
	 */
	public void compressAndSubmitVideo(String oldFilePath, final ResultCallback callback) {
		synchronized (LOCK) {
			progressDialog = getProgressDialog();
			File file = new File(oldFilePath);
			String filepath = file.getPath().toString();
			// Integer division floors each step. 7,340,032 bytes gives 7 and is compressed; about
			// 6.9 MB gives 6 and is sent as is.
			boolean needsCompression = ((file.length() / 1024) / 1024) > 6;
			if (needsCompression) {
				progressDialog.setMessage("您的视频过大,正在压缩...");
				progressDialog.show();
				Observable.just(filepath)
						.map(new Function<String, Boolean>() {
							@Override
							public Boolean apply(String s) throws Exception {
								return MediaController.getInstance().convertVideo(s, BasePostActivity.this);
							}
						})
						.subscribeOn(io.reactivex.schedulers.Schedulers.io())
						.compose(bindUntilEvent(ActivityEvent.DESTROY))
						.observeOn(AndroidSchedulers.mainThread())
						.subscribe(new Observer<Boolean>() {
							@Override
							public void onComplete() {

							}

							@Override
							public void onError(Throwable e) {
								// On error the dialog closes and the original file is sent
								// instead.
								progressDialog.dismiss();
								callback.onResult(oldFilePath);
							}

							@Override
							public void onNext(Boolean converted) {
								if (converted) {
									// MediaController.compressedFile holds the last convertVideo
									// output. Its path is stored before the callback so the
									// success branch below can hand it on.
									File compressedFile = new File(MediaController.compressedFile.getPath());
									BasePostActivity.this.compressedPath = compressedFile.getPath();
									LogUtils.d("main", "压缩后的视频大小是" + (double) (compressedFile.length() / 1024 / 1024));
									// On success the dialog stays up with a sending message;
									// hideLoading closes it later.
									progressDialog.setMessage("压缩完成,正在发送...");
								} else {
									progressDialog.dismiss();
								}

								callback.onResult(converted ? compressedPath : oldFilePath);
							}

							@Override
							public void onSubscribe(io.reactivex.disposables.Disposable d) {

							}
						});

			} else {
				LogUtils.d("test", "发送的视频path是" + oldFilePath);
				progressDialog.setMessage("正在发送...");
				progressDialog.show();
				// Small files keep the dialog showing "sending" while the callback runs.
				callback.onResult(oldFilePath);
			}

		}
	}


	public void setupToolbar(String strHeader, String strTrailer) {
		// Besides the title bar, this creates subscribeList, tagAndTopicList, keyboardFragment and
		// fastModel, so it has to run before code that uses them.
		setHeaderText(strHeader, true);
		setNavigationIconRes(R.drawable.btn_back_web);
		toolbar.setNavigationOnClickListener(v -> onBackRequested());
		baseBinding.titleBar.rightText.setVisibility(View.VISIBLE);
		baseBinding.titleBar.rightText.setText(strTrailer);
		subscribeList = new ArrayList<>();
		tagAndTopicList = new ArrayList<>();
		keyboardFragment = new SoftKeyboardFragment();
		// R.id.face_container has to exist in the subclass layout.
		getSupportFragmentManager().beginTransaction().replace(R.id.face_container, keyboardFragment).commit();
		keyboardFragment.hideFacePanel();
		fastModel = new FastModel();
	}

	protected boolean checkInputInvalid() {
		// Returns true when input is invalid and moves focus to the first empty field. The title
		// may be empty only when draft.mIsJoinFun is "2"; the content is always required. draft
		// needs a value before this runs.
		if (TextUtils.isEmpty(titleEdit.getText().toString()) && !draft.mIsJoinFun.equals("2")) {
			ToastUtils.show("标题不能为空");
			titleEdit.setFocusable(true);
			titleEdit.requestFocus();
			return true;
		} else if (TextUtils.isEmpty(contentEdit.getText().toString())) {
			ToastUtils.show("内容不能为空");
			contentEdit.setFocusable(true);
			contentEdit.requestFocus();
			return true;
		}
		return false;
	}

	@Override
	public void hideLoading() {
		// The null check is needed because the dialog is created lazily and may not exist yet.
		if (progressDialog != null && progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	public void openThreadPage(String threadId) {
		Intent intent = new Intent(this, WebBrowserActivity.class);
		// The page address is built from threadId; the "show" extra is passed through to
		// WebBrowserActivity.
		intent.putExtra("url", "https://m.community.example/threada-" + threadId + ".html");
		intent.putExtra("show", true);
		startActivity(intent);
	}

	public void showProgress(String message) {
		progressDialog = getProgressDialog();
		progressDialog.setMessage(message);
		progressDialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Non-OK results return before the switch and before super.onActivityResult.
		if (resultCode != RESULT_OK)//只处理返回OK的结果
			return;
		switch (requestCode) {        //switch判断是要获取哪个请求的intent返回值
			case Constant.REQUEST_CODE_TOPIC_AND_TAG:                    //如果是打开话题，就获取返回的intent值内的data域
				if (data != null) {
					// The extra is cast to a list of TagAndTopicBean without a check.
					onTopicsSelected((List<TagAndTopicBean>) data.getSerializableExtra("topic_tag_data"));
				}
				break;
			case Constant.REQUEST_CODE_YITAO:
				if (data != null) {
					// Cleared first, so a shop id of "-1" leaves no shop selected when
					// onShopSelected runs.
					shopBean = null;
					String shopId = data.getStringExtra("mSelectedShopId");
					if (!shopId.equals("-1")) {
						shopBean = (ChildRelevanceYtaoBean) data.getSerializableExtra("shopBean");
					}
					onShopSelected();
				}

				break;
			default:
				break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	public abstract void onTopicsSelected(List<TagAndTopicBean> tagAndTopicList);

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Non-null only if location permission was granted and startLocation ran.
		if (locationHelper != null) {
			locationHelper.stop(); // 如果开启了定位, 要关闭掉
		}
	}

	@Override
	public void onFaceResult(Face face) {
		int start = focusedEdit.getSelectionStart(); // 添加表情前的光标的起始位置
		int end = focusedEdit.getSelectionEnd();
		Spannable spannableString = buildFaceSpan(face);
		// A negative start means the field has no selection, so the emoji goes at the end.
		if (start < 0) {
			focusedEdit.append(spannableString);
		} else {
			// min/max handles a reversed selection. Start 5 and end 2 replace characters 2 to 5
			// with the emoji.
			focusedEdit.getText().replace(Math.min(start, end),
					Math.max(start, end), spannableString, 0, spannableString.length());
		}
	}

	public abstract void onShopSelected();

	@Override
	public void onLocated(String city) {
		locatedCity = city;
	}

	public void showFaceKeyboard(View v) {
		// When the clicked view is focusedEdit nothing happens. Otherwise faceContainer is made
		// visible and the emoji panel is bound to focusedEdit.
		if (focusedEdit != v) {
			if (faceContainer.getVisibility() == View.GONE) {
				faceContainer.setVisibility(View.VISIBLE);
			}
			keyboardFragment.switchToFacePanel(focusedEdit);
		}
	}

}
