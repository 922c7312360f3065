/*
 * Abstract base for reply screens, built on ReplyContract. initData does the setup: it reads
 * thread, reply, forum and prefill values from the intent, creates the emoji and speech fragments,
 * the keyboard-height observer and a progress dialog the user cannot cancel, and asks for location
 * permission. Three input modes write into one focusedEdit: soft keyboard, emoji panel and speech
 * panel. Keyboard, speech and focus callbacks hide the other modes when one opens. The presenter
 * reports through onReplyResult and onReplySuccess; the latter returns the text and PostReplyModel
 * as RESULT_OK and finishes. speechView, faceView, audioView and focusedEdit are used without null
 * checks.
 */
package com.mivara.client.ui.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import io.reactivex.functions.Consumer;

import com.baidu.mobstat.StatService;
import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.callback.sms.FaceCallback;
import com.mivara.client.dialog.PermissionDialog;
import com.mivara.client.manager.LocationHelper;
import com.mivara.client.model.Face;
import com.mivara.client.model.MeSubcribe;
import com.mivara.client.model.PostReplyModel;
import com.mivara.client.presenter.reply.ReplyContract;
import com.mivara.client.ui.fragment.SoftKeyboardFragment;
import com.mivara.client.ui.fragment.SpeechInputFragment;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.Constant;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.KeyboardHeightObserver;
import com.mivara.client.utils.KeyboardUtils;
import com.mivara.client.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

/**
 * 帖子回复界面
 */
public abstract class BaseReplyActivity<T extends ViewDataBinding> extends BaseActivity<T, ReplyContract.ReplyPresenter> implements ReplyContract.ReplyView,
		SpeechInputFragment.SpeechListener, FaceCallback, LocationHelper.LocationCallback, View.OnFocusChangeListener, KeyboardHeightObserver.KeyboardListener {
	protected EditText focusedEdit; // 是当前所获得焦点的EditText
	/**
	 * Set true by onKeyboardShown and false by onKeyboardHidden.
	 */
	protected boolean keyboardHidden;
	protected String forumId;
	protected String topicId;
	protected String threadId;
	protected String replyId;
	protected String locatedCity;
	protected String targetName;
	protected String longitude;
	protected String latitude;
	protected Intent intent;
	protected View speechView;
	private KeyboardHeightObserver softKeyboardHelper;
	protected SoftKeyboardFragment keyboardFragment;
	protected SpeechInputFragment speechFragment;
	private ProgressDialog progressDialog;
	protected ArrayList<MeSubcribe> subscribeList;
	protected String initialText;
	protected View audioView;
	/**
	 * Caret index saved by showSpeechInput and read by onSend.
	 */
	protected int cursorPosition;
	protected View faceView;
	protected LocationHelper locationHelper;
	private void startLocationTracking() {
		locationHelper = LocationHelper.getInstance();
		locationHelper.start(this);
		locationHelper.setCallback(this);
	}

	@Override
	protected ReplyContract.ReplyPresenter createPresenter() {
		// ReplyPresenter is an inner class, so it needs an outer ReplyContract instance.
		return new ReplyContract().new ReplyPresenter(this, this);
	}

	public void requestLocationPermission() {
		RxPermissions rxPermissions = new RxPermissions(this);
		// One Permission per requested permission, so accept runs once for each of the two.
		rxPermissions.requestEach(Manifest.permission.ACCESS_COARSE_LOCATION,
				Manifest.permission.ACCESS_FINE_LOCATION)
				.subscribe(new Consumer<Permission>() {
					@Override
					public void accept(Permission permission) throws Exception {
						if (permission.granted) {
							startLocationTracking();
						} else if (!permission.shouldShowRequestPermissionRationale) {
							new PermissionDialog(BaseReplyActivity.this, true).show();
						}

					}
				});

	}


	protected void openReminderSubscription() {
		Intent intent = ReminderSubscritionActivity.createCheckedIntent(this, subscribeList);
		startActivityForResult(intent, Constant.REQUEST_CODE_AT);
	}

	@Override
	public void onKeyboardShown(int height) {
		// When the soft keyboard appears, the speech panel and emoji panel are closed.
		speechView.setVisibility(View.GONE);
		speechFragment.reset();
		keyboardFragment.hideFacePanel();
		keyboardHidden = true;
	}

	public Spannable buildFaceSpan(Face face) {
		Drawable drawable = getResources().getDrawable(face.getDico());
		// Unlike the post screen, width and height come from two different dimensions.
		int height = (int) getResources().getDimension(R.dimen.face_span_width);
		int width = (int) getResources().getDimension(R.dimen.dp_22);
		drawable.setBounds(0, 0, width, height);
		ImageSpan span = new ImageSpan(drawable, DynamicDrawableSpan.ALIGN_BASELINE);
		String text = face.getCode();
		SpannableString spannableString = new SpannableString(text);
		spannableString.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableString;

	}

	public void initData() {
		intent = getIntent();
		targetName = intent.getStringExtra("name");
		threadId = intent.getStringExtra("tid");
		replyId = intent.getStringExtra("rpid");
		topicId = intent.getStringExtra("topicId");
		initialText = intent.getStringExtra("text");
		forumId = intent.getStringExtra("fid");
		subscribeList = new ArrayList<>();
		// Asked during setup, so coordinates and city may arrive through onLocated before the user
		// sends.
		requestLocationPermission();
		keyboardFragment = new SoftKeyboardFragment();
		speechFragment = new SpeechInputFragment();
		// Both R.id.face_container and R.id.audio_speech_container have to be in the subclass
		// layout.
		getSupportFragmentManager().beginTransaction().replace(R.id.face_container, keyboardFragment).commit();
		getSupportFragmentManager().beginTransaction().replace(R.id.audio_speech_container, speechFragment).commit();
		keyboardFragment.hideFacePanel();
		speechFragment.setListener(this);
		// The focus listener is attached only if focusedEdit already has a value here.
		if (focusedEdit != null) {
			focusedEdit.setOnFocusChangeListener(this);
		}
		// Watches the decor view and reports keyboard changes to onKeyboardShown and
		// onKeyboardHidden.
		softKeyboardHelper = new KeyboardHeightObserver(getWindow().getDecorView());
		softKeyboardHelper.addListener(this);
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setOnKeyListener((dialog, keyCode, event) -> true);
		}
	}

	@Override
	public void onSend(String speechText) {
		// Length is taken before merging so the caret can land just after the spoken text. Text
		// "abcd", cursorPosition 2 and speech "XY" give "abXYcd" with the caret at 4.
		int length = speechText.length();
		if (cursorPosition == 0) {
			speechText = speechText + focusedEdit.getText();//如果光标在开始位置，说文本插入结果是原文本的前面
		}
		else {
			//光标在结尾或中间则插入到对应位置
			speechText = focusedEdit.getText().toString().substring(0,cursorPosition)
		   +speechText+focusedEdit.getText().toString().substring(cursorPosition);
		}
		AppUtils.setFaceText(this, speechText,focusedEdit);
		focusedEdit.setSelection(cursorPosition+length);//设置光标定位到文本插入后的地方
		// onClose hides the speech panel and brings the soft keyboard back.
		onClose();
		StatService.onEvent(this, "135", "pass");
	}


	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (locationHelper != null) {
			locationHelper.stop();
		}
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			if (v instanceof EditText) {
				// Only EditText views are tracked; the cast expects a BrandEditText.
				focusedEdit = (BrandEditText) v;
				keyboardFragment.hideFacePanel();
			}
		}
	}

	@Override
	public void onReplyResult(boolean isUploading, String result) {
		// true shows the upload message; false shows the result as a toast and closes the dialog.
		// initData must have created the dialog first.
		if (isUploading) {
			progressDialog.setMessage("正在上传发布,请稍后...");
			progressDialog.show();
		} else {
			ToastUtils.show(result);
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
		}
	}

	@Override
	public void onClose() {
		speechView.setVisibility(View.GONE);
		speechFragment.reset();
		InputMethodManager inputMethodManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Reopens the soft keyboard on focusedEdit now that speech input is closed.
		inputMethodManager.showSoftInput(focusedEdit, 0);
		audioView.setVisibility(View.VISIBLE);
	}

	/**
	 * 显示语音输入界面
	 */
	protected void showSpeechInput() {
		// Hides the keyboard and the emoji panel, so only the speech panel is on screen.
		KeyboardUtils.hideSoftInput(focusedEdit);
		keyboardFragment.hideFacePanel();
		faceView.setVisibility(View.GONE);
		speechView.setVisibility(View.VISIBLE);
		speechFragment.pulseAnimator.start();
		// Saved when speech input opens so onSend can insert at this point later.
		cursorPosition = focusedEdit.getSelectionStart();
	}

	@Override
	public void onPressChanged(boolean released) {

	}

	public void showUploadingProgress() {
		progressDialog.setMessage("正在上传图片,请稍后...");
		progressDialog.show();
	}

	/**
	 * 重置状态
	 */
	protected void resetInputState() {
		// showKeyboard shows the emoji panel for focusedEdit, and the speech panel is then reset.
		showKeyboard();
		speechView.setVisibility(View.GONE);
		speechFragment.reset();
	}

	public void showKeyboard() {
		if (faceView.getVisibility() == View.GONE) {
			faceView.setVisibility(View.VISIBLE);
		}
		keyboardFragment.switchToFacePanel(focusedEdit);
	}

	@Override
	public void onKeyboardHidden() {
		keyboardHidden = false;
	}

	@Override
	public void onReplySuccess(Object result, String message, boolean isMulti) {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
		// The presenter's result has to be a PostReplyModel, or this cast throws.
		PostReplyModel data = (PostReplyModel) result;
		// The returned text is whatever focusedEdit holds when the reply succeeds.
		String replyText = focusedEdit.getText().toString();
		Intent replyData = new Intent();
		replyData.putExtra("text", replyText);
		replyData.putExtra("reply_data", data);
		setResult(RESULT_OK, replyData);
		// Single and multi replies record different statistics events.
		if (!isMulti) {
			StatService.onEvent(this, "36", "pass");
		} else {
			StatService.onEvent(this, "37", "pass");
		}
		finish();
	}

	@Override
	public void onFaceResult(Face face) {
		int start = focusedEdit.getSelectionStart(); // 添加表情前的光标的起始位置
		int end = focusedEdit.getSelectionEnd();
		Spannable spannableString = buildFaceSpan(face);
		// A negative start means no selection, so the emoji is appended; otherwise the selected
		// range, reversed or not, is replaced.
		if (start < 0) {
			focusedEdit.append(spannableString);
		} else {
			focusedEdit.getText().replace(Math.min(start, end),
					Math.max(start, end), spannableString, 0, spannableString.length());
		}
	}

	@Override
	public void onLocated(String city) {
		// Coordinates are read from the helper at callback time and turned into strings by
		// concatenation.
		longitude = locationHelper.getLongitude() + "";
		latitude = locationHelper.getLatitude() + "";
		locatedCity = city;
	}

}
