/*
 * Shows the about screen with a row for rating the app in a store. A click on that row opens the
 * app's store page through a market URI, and shows a toast if starting that intent throws. Two
 * static factories build launch intents for this screen. onCreate copies the extras written by
 * newPushIntent into fields, while newQuietIntent writes a boolean under its own "quite" key.
 */
package com.mivara.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.databinding.ActivitySafeInfoBinding;
import com.mivara.client.i.account.StartupPresenter;
import com.mivara.client.manager.LocationHelper;

public class SafeInfoActivity extends BaseActivity<ActivitySafeInfoBinding, BasePresenter> implements View.OnClickListener {
	/**
	 * Returns the startup check presenter, although the class declares the base presenter type.
	 */
	@Override
	protected StartupPresenter.StartupCheckPresenter createPresenter() {
		return new StartupPresenter().new StartupCheckPresenter<>(this, this);
	}

	private byte[] pushData;
	private LocationHelper locationHelper;
	private String jumpTo, chatData, topicId, url;
	private boolean fromSource;

	public static Intent newQuietIntent(Context context,boolean val) {
		Intent intent=new Intent(context,SafeInfoActivity.class);
		intent.putExtra("quite",val);
		return intent;
	}

	public static Intent newPushIntent(Context context, boolean form, byte[] pushData, String jumpTo, String chatData, String topicId, String url) {
		Intent next = new Intent(context, SafeInfoActivity.class);
		next.putExtra("form", form);
		next.putExtra("pushdata", pushData);
		next.putExtra("jumpto", jumpTo);
		next.putExtra("chatData", chatData);
		next.putExtra("tid", topicId);
		next.putExtra("url", url);
		return next;
	}

	@Override
	protected void initView() {
		setHeaderText(getResources().getString(R.string.about),false);
		setNavigationIconRes(R.drawable.new_return);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.rl_score:
				try {
					// The URI is built from this app's package name, so the store opens on this
					// app's own listing.
					Uri uri = Uri.parse("market://details?id=" + getPackageName());
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// Clearing the component and the selector lets the system resolve the intent
					// by its action and URI alone.
					intent.setComponent(null);
					intent.setSelector(null);
					// A request code of -1 means no result is expected back.
					startActivityIfNeeded(intent, -1);
				} catch (Exception e) {
					e.printStackTrace();
					Toast.makeText(this, "您尚未安装任何市场", Toast.LENGTH_SHORT).show();
				}
				break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must run before BaseActivity's onCreate sets the content, which Android enforces by throwing.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		// Zero for both animation resources shows the screen without a transition.
		overridePendingTransition(0, 0);
		findView(R.id.rl_score).setOnClickListener(this);
		Intent intent = getIntent();
		// Each extra falls back to false or null when the activity was not started through
		// newPushIntent.
		fromSource = intent.getBooleanExtra("form", false);
		pushData = intent.getByteArrayExtra("pushdata");
		jumpTo = intent.getStringExtra("jumpto");
		chatData = intent.getStringExtra("chatData");
		topicId = intent.getStringExtra("tid");
		url = intent.getStringExtra("url");
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_safe_info;
	}
}
