/*
 * A full-width bottom menu of post-creation entries. Each entry, once AppUtils.ensureMobileBound
 * passes, starts FastPostActivity with a preset DraftBean or starts JoinFunActivity. Every tap
 * dismisses, whether or not anything launched. On each show, the children of ll_linear1 slide up
 * one after another. draftId is kept only when non-empty and not "0", and only the create_ftz
 * entry uses it.
 */
package com.mivara.client.dialog;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import com.mivara.client.R;
import com.mivara.client.model.DraftBean;
import com.mivara.client.ui.activity.FastPostActivity;
import com.mivara.client.ui.activity.JoinFunActivity;
import com.mivara.client.ui.widget.EaseEvaluator;
import com.mivara.client.utils.AppUtils;

public class CreatePostDialog extends BaseDialog implements View.OnClickListener {

	private String draftId;

	private Handler handler = new Handler();

	public CreatePostDialog(@NonNull Context context, String draftId) {
		super(context, R.style.Bootom);
		// Otherwise draftId stays null, and create_ftz builds its DraftBean with null.
		if (!TextUtils.isEmpty(draftId) && !"0".equals(draftId)) {
			this.draftId = draftId;
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_create_post;
	}

	private void onBackClicked(View v) {
		dismiss();
	}

	/**
	 * Each child is hidden, then shown after i*50 ms and slid 500 px up to rest over 180 ms. For
	 * example, the fourth child (i = 3) starts at 150 ms and settles at 330 ms.
	 */
	private void animateItemsIn(LinearLayout svMenu, DialogInterface dialog) {
		for (int i = 0; i < svMenu.getChildCount(); i++) {
			final View v = svMenu.getChildAt(i);
			if (v != null) {
				v.setVisibility(View.INVISIBLE);
				// The Handler was created with the dialog, so these delayed tasks run on that
				// thread's looper.
				handler.postDelayed(() -> {
					v.setVisibility(View.VISIBLE);
					ValueAnimator anim = ObjectAnimator.ofFloat(v, "translationY", 500f, 0f);
					anim.setDuration(180);
					EaseEvaluator evaluator = new EaseEvaluator();
					evaluator.setFactor(80);
					anim.setEvaluator(evaluator);
					anim.start();
				}, i * 50);
			}
		}
	}

	@Override
	protected void initViews(View view) {

		view.findViewById(R.id.btn_back).setOnClickListener(v -> onBackClicked(v));

		view.findViewById(R.id.create_ftz).setOnClickListener(this);
		view.findViewById(R.id.create_crn).setOnClickListener(this);
		view.findViewById(R.id.create_find_home).setOnClickListener(this);
		view.findViewById(R.id.create_find_job).setOnClickListener(this);
		view.findViewById(R.id.create_buy_job).setOnClickListener(this);
		view.findViewById(R.id.create_send).setOnClickListener(this);

		getWindow().setGravity(Gravity.BOTTOM);
		setFixedWidth(defaultDisplay.getWidth());

		LinearLayout llLiner = (LinearLayout) view.findViewById(R.id.ll_linear1);
		// Set as a show listener, so the staggered entrance replays every time the dialog is
		// shown.
		setOnShowListener(dialog -> animateItemsIn(llLiner, dialog));
	}

	@Override
	public void onClick(View v) {
		// When this returns false no activity starts, but the dialog is still dismissed below.
		if (AppUtils.ensureMobileBound(context)) {
			switch (v.getId()) {

				// Both job entries fall through to the same draft and launch.
				case R.id.create_buy_job:
				case R.id.create_find_job:
					context.startActivity(FastPostActivity.newPostIntent(context, new DraftBean("32", null, "3", "1"), true));
					break;
				case R.id.create_crn:
					context.startActivity(JoinFunActivity.createIntent(context, 15,"1",0,true,0));
					break;
				case R.id.create_find_home:
					context.startActivity(FastPostActivity.newPostIntent(context, new DraftBean("914", null, "3", "1"), true));
					break;

				case R.id.create_ftz:
					// The only entry that passes the kept draftId; the others pass fixed first
					// arguments and "1" as the last.
					DraftBean draftBean = new DraftBean(draftId, null, "3", "0");
					context.startActivity(FastPostActivity.newPostIntent(context, draftBean, true));
					break;
				case R.id.create_send:
					context.startActivity(FastPostActivity.newPostIntent(context, new DraftBean("23", null, "3", "1"), true));
					break;
			}
		}
		dismiss();
	}


}
