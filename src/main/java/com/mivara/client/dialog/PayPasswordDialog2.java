/*
 * A six-box password entry backed by a single edit text: afterTextChanged copies each typed
 * character into its box. When the sixth character arrives, the full string goes to
 * PasswordListener and the dialog closes. show and taps on any box call focusInput, which focuses
 * the field and asks for the soft keyboard 100 ms later through a Handler. dismiss hides the
 * keyboard and cancels a pending request. resetWithAmount sets the amount label and clears the
 * boxes and input before reuse.
 */
package com.mivara.client.dialog;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandEditText;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.DensityUtils;

/**
 * 支付密码对话框
 */

public class PayPasswordDialog2 extends BaseDialog implements View.OnClickListener,
		TextWatcher {

	private PasswordListener listener;
	private BrandTextView passwordBox1;
	private BrandTextView passwordBox2;
	private BrandTextView passwordBox3;
	private BrandTextView passwordBox4;
	private BrandTextView passwordBox5;
	private BrandTextView passwordBox6;
	private BrandEditText passwordInput;
	private BrandTextView moneyView;
	/**
	 * Both handler and showKeyboardTask are created in initViews and stay null until then, which
	 * is why dismiss checks them.
	 */
	private Handler handler;
	private Runnable showKeyboardTask;

	public PayPasswordDialog2(Context context,
			PasswordListener listener) {
		super(context, R.style.Theme_Deyi_Dialog_FillWidth);
		this.listener = listener;
	}

	@Override
	protected int getLayoutId() {
		return R.layout.dialog_deyi_wallet_pay;
	}

	@Override
	protected void initViews(View view) {
		handler = new Handler();
		contentView.findViewById(R.id.close).setOnClickListener(this);

		moneyView = (BrandTextView) view.findViewById(R.id.tv_money);
		RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.rl);
		passwordBox1 = (BrandTextView) view.findViewById(R.id.psw1);
		passwordBox2 = (BrandTextView) view.findViewById(R.id.psw2);
		passwordBox3 = (BrandTextView) view.findViewById(R.id.psw3);
		passwordBox4 = (BrandTextView) view.findViewById(R.id.psw4);
		passwordBox5 = (BrandTextView) view.findViewById(R.id.psw5);
		passwordBox6 = (BrandTextView) view.findViewById(R.id.psw6);
		passwordBox1.setOnClickListener(this);
		passwordBox2.setOnClickListener(this);
		passwordBox3.setOnClickListener(this);
		passwordBox4.setOnClickListener(this);
		passwordBox5.setOnClickListener(this);
		passwordBox6.setOnClickListener(this);
		passwordInput = (BrandEditText) view.findViewById(R.id.et);

		getWindow().setGravity(Gravity.TOP);
		int wWidth = DensityUtils.dp2px(context, 279);
		int wHeight = DensityUtils.dp2px(context, 225);
		// Puts the panel in the middle of the top half of the screen. With a 1920 screen height
		// and a wHeight of 675, the margin is (960 - 675) / 2 = 142 by integer division, so the
		// window is 817 tall.
		int margin = (DeyiApplication.screenHeight/2-  wHeight) / 2;
		setFixedWidth(wWidth);
		setFixedHeight(wHeight + margin);

		FrameLayout.LayoutParams param = new FrameLayout.LayoutParams(wWidth,
				wHeight);
		// The panel is pushed down inside the taller window by the same margin added to the window
		// height above.
		param.topMargin = margin;
		rl.setLayoutParams(param);

		passwordInput.addTextChangedListener(this);
		showKeyboardTask = new Runnable() {
			@Override
			public void run() {
				InputMethodManager imm = (InputMethodManager) context
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(passwordInput, InputMethodManager.SHOW_IMPLICIT);
			}
		};
	}

	/**
	 * Ensures the field can take focus before asking for it. The keyboard request is posted 100 ms
	 * later rather than made at once.
	 */
	public void focusInput() {
		passwordInput.setFocusable(true);
		passwordInput.setFocusableInTouchMode(true);
		passwordInput.requestFocus();
		handler.postDelayed(showKeyboardTask, 100);
	}

	public void resetWithAmount(String amount) {
		moneyView.setText(amount);
		passwordBox1.setText("");
		passwordBox2.setText("");
		passwordBox3.setText("");
		passwordBox4.setText("");
		passwordBox5.setText("");
		passwordBox6.setText("");
		// Setting the input to empty fires afterTextChanged with length 0, which blanks the boxes
		// again.
		passwordInput.setText("");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.close:
				dismiss();
				break;
			case R.id.psw1:
			case R.id.psw2:
			case R.id.psw3:
			case R.id.psw4:
			case R.id.psw5:
			case R.id.psw6:
				focusInput();
				break;
		}
	}

	@Override
	public void show() {
		super.show();
		// Focus and the keyboard request come after super.show.
		focusInput();
	}

	@Override
	public void dismiss() {
		super.dismiss();
		InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard using the input's window token, after the base dismiss.
		imm.hideSoftInputFromWindow(passwordInput.getWindowToken(), 0);
		if (handler != null && showKeyboardTask != null) {
			handler.removeCallbacks(showKeyboardTask);
		}
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void afterTextChanged(Editable s) {
		int len = s.length();
		// Only lengths 0 to 6 have cases. Typing "1234" fills boxes 1 to 4 and blanks 5 and 6, so
		// deleting a character empties the box that held it.
		switch (len) {
			case 6:
				passwordBox1.setText(s.subSequence(0, 1));
				passwordBox2.setText(s.subSequence(1, 2));
				passwordBox3.setText(s.subSequence(2, 3));
				passwordBox4.setText(s.subSequence(3, 4));
				passwordBox5.setText(s.subSequence(4, 5));
				passwordBox6.setText(s.subSequence(5, 6));
				// The complete six-character string is reported before dismiss, which also hides
				// the keyboard.
				listener.onPasswordComplete(s.toString());
				dismiss();
				break;
			case 5:
				passwordBox1.setText(s.subSequence(0, 1));
				passwordBox2.setText(s.subSequence(1, 2));
				passwordBox3.setText(s.subSequence(2, 3));
				passwordBox4.setText(s.subSequence(3, 4));
				passwordBox5.setText(s.subSequence(4, 5));
				passwordBox6.setText("");
				break;
			case 4:
				passwordBox1.setText(s.subSequence(0, 1));
				passwordBox2.setText(s.subSequence(1, 2));
				passwordBox3.setText(s.subSequence(2, 3));
				passwordBox4.setText(s.subSequence(3, 4));
				passwordBox5.setText("");
				passwordBox6.setText("");
				break;
			case 3:
				passwordBox1.setText(s.subSequence(0, 1));
				passwordBox2.setText(s.subSequence(1, 2));
				passwordBox3.setText(s.subSequence(2, 3));
				passwordBox4.setText("");
				passwordBox5.setText("");
				passwordBox6.setText("");
				break;
			case 2:
				passwordBox1.setText(s.subSequence(0, 1));
				passwordBox2.setText(s.subSequence(1, 2));
				passwordBox3.setText("");
				passwordBox4.setText("");
				passwordBox5.setText("");
				passwordBox6.setText("");
				break;
			case 1:
				passwordBox1.setText(s);
				passwordBox2.setText("");
				passwordBox3.setText("");
				passwordBox4.setText("");
				passwordBox5.setText("");
				passwordBox6.setText("");
				break;
			case 0:
				passwordBox1.setText("");
				passwordBox2.setText("");
				passwordBox3.setText("");
				passwordBox4.setText("");
				passwordBox5.setText("");
				passwordBox6.setText("");
				break;
		}
	}

	public interface PasswordListener {
		void onPasswordComplete(String password);
	}

}
