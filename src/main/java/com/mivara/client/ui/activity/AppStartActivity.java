/*
 * Splash screen: it shows an optional image taken from the launching intent's data URI, then opens
 * MainActivity. The jump happens after two seconds, or earlier when the user taps skip or the
 * promotion. Every route goes through startMainActivity. That method first fires HMS push token,
 * push-state and connect calls whose results are only logged, then starts the activities and
 * finishes with a slide animation. Back is consumed, so the user cannot leave before the jump.
 */
package com.mivara.client.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.baidu.mobstat.StatService;
import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.databinding.ActivityStartBinding;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.utils.IntentUtils;
import com.mivara.client.utils.LogUtils;
import com.mivara.client.utils.PrefUtils;
import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetPushStateHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

import java.util.ArrayList;

/**
 * App开屏页
 */
public class AppStartActivity extends BaseActivity<ActivityStartBinding, BasePresenter> {

	private Handler handler = new Handler();
	private String pendingUrl;
	/**
	 * Kept in a field so the early tap paths and onDestroy can remove it; otherwise a tap followed
	 * by the timer would start MainActivity twice.
	 */
	private Runnable jumpRunnable = () -> {
		jumpToMain(); // 跳转到主页面
	};

	private void showStartImage() {
		Uri data = getIntent().getData();
		if (data != null) {
			contentBinding.logoImage.setImageURI(data);
		}
		// 2000 ms after the image is set, the timer opens MainActivity without any URL.
		handler.postDelayed(jumpRunnable, 2000);
	}

	private void jumpToMain() {
		startMainActivity(null);
	}

	public void jumpToAct(View view) {
		handler.removeCallbacks(jumpRunnable);
		// Only this path passes the saved URL; the timer and skip open MainActivity alone.
		startMainActivity(pendingUrl);
		StatService.onEvent(this, "143", "pass");
	}

	public void skipPage(View view) {
		handler.removeCallbacks(jumpRunnable);
		startMainActivity(null);
	}

	@Override
	public void finish() {
		super.finish();
		applySlideAnimation();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Read before the layout is bound to this activity, so a tap on the promotion already has
		// the URL.
		pendingUrl = PrefUtils.getStattr(this);
		contentBinding.setActivity(this);
		showStartImage();
	}

	@Override
	protected void onDestroy() {
		// Clearing the delayed jump stops the runnable from starting activities after this screen
		// is gone.
		handler.removeCallbacks(jumpRunnable);
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				// Returning true consumes back, so it neither finishes nor reaches the base class.
				return true;
			default:
				return super.onKeyDown(keyCode, event);
		}
	}

	public void startMainActivity(String url) {

		HMSAgent.Push.getToken(new GetTokenHandler() {
			@Override
			public void onResult(int rtnCode) {
				LogUtils.d("main", "token 是" + rtnCode);

			}

		});

		HMSAgent.Push.getPushState(new GetPushStateHandler() {
			@Override
			public void onResult(int rtnCode) {
				LogUtils.d("main", "pushstate 是" + rtnCode);
			}

		});
		HMSAgent.connect(this, new ConnectHandler() {
			@Override
			public void onConnect(int rst) {
				LogUtils.d("main", "connect 是" + rst);
			}

		});



		// MainActivity goes first so it sits below the URL's screen and back from that screen
		// lands on it; a null or empty url, or one that opens nothing, starts MainActivity alone.
		ArrayList<Intent> intents = new ArrayList<>();
		Intent from = new Intent(this, MainActivity.class);
		intents.add(from);
		if (url != null && !TextUtils.isEmpty(url)) {
			Intent intent = IntentUtils.createIntent(this, url);
			if (intent != null) {
				intents.add(intent);
			}
		}
		// Both intents start as one stack; finish follows so the splash is not left under them.
		ContextCompat.startActivities(this, intents.toArray(new Intent[intents.size()]), null);
		finish();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_start;
	}

	@Override
	protected void initView() {

	}

	@Override
	protected BasePresenter createPresenter() {
		return null;
	}
}
