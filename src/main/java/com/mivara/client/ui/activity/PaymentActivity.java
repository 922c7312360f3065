/*
 * Lets the user pay an existing order from the PayData in the intent by wallet balance, Alipay or
 * WeChat. On start it loads the wallet; that response sets status and balance. These decide
 * whether tapping the wallet row opens a set-password or cannot-pay dialog or selects wallet pay.
 * Submit either prepays the order and passes the returned prepay string to the matching presenter
 * call, or asks for the pay password and pays by wallet. Wallet error codes reopen the password
 * dialogs. Every success path opens SuccessfulPurchaseActivity, sets PAY_SUCCESS_OK and finishes.
 */
package com.mivara.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.databinding.PaymentBinding;
import com.mivara.client.dialog.BindPhoneDialog;
import com.mivara.client.dialog.PayPasswordDialog;
import com.mivara.client.dialog.PayPasswordDialog2;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.DeyiVallteBean;
import com.mivara.client.model.OrderModel;
import com.mivara.client.model.PayData;
import com.mivara.client.model.alipay.PayResult;
import com.mivara.client.presenter.PaymentContract;
import com.mivara.client.ui.widget.Constant;
import com.mivara.client.utils.LogUtils;
import com.mivara.client.utils.PrefUtils;
import com.mivara.client.utils.ToastUtils;

import java.lang.ref.WeakReference;

public class PaymentActivity extends BaseActivity<PaymentBinding, PaymentContract.PaymentPresenter> implements View.OnClickListener, PaymentContract.PaymentView {

    /**
     * Order parameters from the intent; the row clicks set payType to 1, 2 or 3, and payType
     * decides what submit does.
     */
    private PayData payData;
    /**
     * Both dialogs are created on first use and reused, with new content set before each show.
     */
    private PayPasswordDialog passwordDialog;
    private PayPasswordDialog2 priceDialog;
    /**
     * Wallet state: set from the wallet response, forced to "1" or "2" by wallet error codes 420
     * and 421, and set to "0" after a password is set; onClick acts on "1" and "2".
     */
    private String status;
    /**
     * The wallet balance without its first character; it is compared as a float with the order
     * price.
     */
    private String balance;
    private WeakReference<AppCompatActivity> activityRef;

    /**
     * 已绑定手机时打开支付密码设置页，否则弹出绑定手机对话框
     */
    private void checkPayPassword(String title) {
        if (TextUtils.isEmpty(AccountManager.getInstance().getMobile())) {
            new BindPhoneDialog(this).show();
            return;
        }
        // Request code 7 makes onActivityResult read the "text" extra and mark the password as
        // set.
        startActivityForResult(ChangePayPassWordActivity.createIntent(this, title), 7);
    }

    /**
     * The listener is bound only on the first call; later calls change the text and dialog type
     * and then show the dialog. The payType argument here is the dialog type, not payData.payType.
     */
    private void showPasswordDialog(String title, String content1, String content2, final int payType) {
        if (null == passwordDialog) {
            passwordDialog = new PayPasswordDialog(this, new PayPasswordDialog.PayPasswordListener() {
                @Override
                public void onConfirm(int type) {
                    // Dialog types 1 and 3 open the password setup page with the matching title on
                    // confirm; type 2 does nothing on confirm.
                    if (type == 1) {
                        checkPayPassword("1");
                    } else if (type == 3) {
                        checkPayPassword("3");
                    }
                }

                @Override
                public void onCancel(int type) {
                    // Cancelling type 3, the retry dialog shown for code 411, reopens the amount
                    // dialog so the password can be entered again.
                    if (type == 3) {
                        showPriceDialog();
                    }
                }
            });
        }
        passwordDialog.showContent(title, content1, content2, payType);
        passwordDialog.show();
    }

    /**
     * Each show resets the dialog with the current price, so price "12.50" shows "￥12.50"; a
     * completed password calls payByWallet for payData.orderId.
     */
    private void showPriceDialog() {
        if (null == priceDialog) {
            priceDialog = new PayPasswordDialog2(this, new PayPasswordDialog2.PasswordListener() {
                @Override
                public void onPasswordComplete(String password) {
                    presenter.payByWallet(payData.orderId, password);
                }
            });
        }
        priceDialog.resetWithAmount("￥" + payData.price);
        priceDialog.show();
    }

    @Override
    public void onApiError(ApiException e,String url) {
        super.onApiError(e,url);
        ToastUtils.show(e.getStrMsg());
    }

    @Override
    public void onWalletPayResult(String content, int code, String payMent) {
        // Codes 420 and 421 also update status, so a later tap on the wallet row shows the same
        // dialog without a new request. Code 411 leaves status as it was, and any other code only
        // shows content as a toast.
        if (420 == code) {
            showPasswordDialog(getString(R.string.set_pay_password), getString(R.string.rechoose), getString(R.string.go_set_pay_password), 1);
            status = "1";
        } else if (411 == code) {
            showPasswordDialog(content, getString(R.string.re_write), "忘记密码", 3);
        } else if (421 == code) {
            showPasswordDialog(getString(R.string.no_pay), getString(R.string.enter), "", 2);
            status = "2";
            // Shows the fee view, as the wallet response does when status is "2".
            contentBinding.feeView.setVisibility(View.VISIBLE);
        } else {
            ToastUtils.show(content);
        }
    }

    /**
     * "9000" opens the purchase success screen and finishes, "8000" only toasts that the result is
     * being confirmed, and any other status toasts failure.
     */
    public void handlePayResult(PayResult result) {
        if (activityRef.get() == null) {
            return;
        }
        String content = result.getResult();
        String status = result.getResultStatus();
        if (TextUtils.equals(status, "9000")) {
            Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(this,SuccessfulPurchaseActivity.class);
            intent.putExtra("goodsId",payData.orderId);
            startActivityForResult(intent,200);
            // The caller of this screen receives PAY_SUCCESS_OK because the result is set before
            // finish.
            setResult(Constant.PAY_SUCCESS_OK);
            finish();

        } else if (TextUtils.equals(status, "8000")) {
            Toast.makeText(this, "支付结果确认中", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected PaymentContract.PaymentPresenter createPresenter() {
        // PaymentPresenter is an inner class of PaymentContract, so a contract instance is needed
        // to create it.
        return new PaymentContract().new PaymentPresenter(this, this);
    }

    @Override
    public void onApiFailure(String text, String url) {
        super.onApiFailure(text, url);
        ToastUtils.show(text);
    }

    public void onRequestFailed(String content) {

    }

    @Override
    public void onReceive(Object object, String url) {
     // Responses are matched by request path; any other path is ignored.
     if(url.equals("/yitao/order/prepay")){
            OrderModel model=(OrderModel)object;
            // Created on the first prepay response; handlePayResult uses it to skip work once the
            // activity is gone.
            if(activityRef==null){
                activityRef=new WeakReference<>(this);
            }
            // payType 1 starts Alipay with the prepay string and payType 2 submits it as a pay
            // URL; only these two types reach prepay from onClick.
            if(payData.payType==1){
                presenter.startAlipay(model.prepay);
            }else if(payData.payType==2){
                presenter.submitPayUrl(model.prepay);
            }
        }else if (url.equals("/wallet/user/index")) {
            DeyiVallteBean wallet = (DeyiVallteBean) object;
            status = wallet.status;
            // Keeps everything after the first character; onClick parses the rest as a float, and
            // a parse failure there is caught and logged.
            balance = wallet.balance.substring(1);
            contentBinding.feeView.setVisibility("2".equals(status) ? View.VISIBLE : View.GONE);
            SpannableString string = new SpannableString("余额" + balance + "元");
            // Only the number is colored: for balance "35.00" the text is 8 characters, and the
            // span runs from index 2 to 7, covering "35.00" and leaving out the two-character
            // label and the last character.
            string.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.fa5623)), 2, string.toString().length() - 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            contentBinding.priceView.setText(string);
            // The pay options appear only after the wallet response has arrived.
            contentBinding.payLayout.setVisibility(View.VISIBLE);
        } else if (url.equals("/yitao/order/wallet")) {
            // Wallet pay success takes the same path as a "9000" result in handlePayResult.
            ToastUtils.show("支付成功");
            Intent intent = new Intent(this,SuccessfulPurchaseActivity.class);
            intent.putExtra("goodsId",payData.orderId);
            startActivityForResult(intent,200);
            setResult(Constant.PAY_SUCCESS_OK);
            finish();
        }
    }

    @Override
    protected void initView() {
        payData = (PayData) getIntent().getSerializableExtra("paydata");
        // Stores the order id in preferences as soon as the screen opens, before any payment is
        // attempted.
        PrefUtils.setOrderId(this,payData.orderId);
        setNavigationIconRes(R.drawable.new_return);
        setHeaderText("付款", true);
        // Until this response arrives, balance is null, so a tap on the wallet row fails in
        // parseFloat and falls into its catch.
        presenter.loadWallet();

        contentBinding.setListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for both request codes.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // 200 is the purchase success screen; passing PAY_SUCCESS_OK on closes this screen too.
        if (requestCode == 200){
            setResult(Constant.PAY_SUCCESS_OK);
            finish();
            return;
        }
        // 7 is the password setup page; a true "text" extra sets status to "0", so the next
        // wallet-row tap goes on to the balance check instead of the set-password dialog.
        if (requestCode == 7) {
            boolean isPassword = data.getBooleanExtra("text", false);
            if (isPassword) {
                status = "0";
            }
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_pay_wallet:
                // Status "1" or "2" shows its dialog and stops; only other statuses reach the
                // balance check.
                if ("1".equals(status)) {
                    showPasswordDialog(getString(R.string.set_pay_password), getString(R.string.rechoose), getString(R.string.go_set_pay_password), 1);
                    break;
                }
                if ("2".equals(status)) {
                    showPasswordDialog(getString(R.string.no_pay), getString(R.string.enter), "", 2);
                    break;
                }
                try {
                    // Wallet pay needs balance at least equal to price: balance "10.00" with price
                    // "12.50" shows a toast and returns without changing the selection. A value
                    // that does not parse throws, is logged, and also leaves the selection
                    // unchanged.
                    if (Float.parseFloat(balance) < Float.parseFloat(payData.price)) {
                        ToastUtils.show("余额不足,请使用其他支付方法");
                        return;
                    }
                    // Selecting the wallet turns its icon on and switches off the right-hand
                    // drawables of the other two rows.
                    payData.payType = 3;
                    contentBinding.iconView.setImageResource(R.drawable.pay_select_icon);
                    contentBinding.amountView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.alipay_icon, 0, R.drawable.not_pay_selectde_icon, 0);
                    contentBinding.tipView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.wechat_payment_icon, 0, R.drawable.not_pay_selectde_icon, 0);
                } catch (Exception e) {
                    LogUtils.d("data", e.toString() + "====");
                }
                break;

            case R.id.sbtn_submit_pay:
            // payType 1 and 2 go through prepay; any other value, including 3 from the wallet row,
            // opens the password dialog for a wallet payment.
            if (payData.payType==1||payData.payType==2) {
                presenter.prepayOrder(payData);
            }else {
                showPriceDialog();
            }
                break;

            case R.id.tv_alipay:
                // Each pay row sets payType and redraws the three selection icons so that only the
                // tapped row shows as selected.
                payData.payType = 1;
                contentBinding.amountView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.alipay_icon, 0, R.drawable.pay_select_icon, 0);
                contentBinding.tipView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.wechat_payment_icon, 0, R.drawable.not_pay_selectde_icon, 0);
                contentBinding.iconView.setImageResource(R.drawable.not_pay_selectde_icon);
                break;
            case R.id.tv_wechat:
                contentBinding.amountView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.alipay_icon, 0, R.drawable.not_pay_selectde_icon, 0);
                contentBinding.tipView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.wechat_payment_icon, 0, R.drawable.pay_select_icon, 0);
                contentBinding.iconView.setImageResource(R.drawable.not_pay_selectde_icon);
                payData.payType = 2;
                break;
            default:
                break;

        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment;
    }
}
