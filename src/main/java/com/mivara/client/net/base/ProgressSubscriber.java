/*
 * Observer for HttpResult replies that turns failures and non-success codes into user feedback
 * before passing them to subclasses. onError sorts the exception into a numeric kind with a
 * message, shows it as a toast and forwards it as an ApiException. onNext sends a reply to
 * onSuccess unless it carries the empty flag with a code other than 200; those replies get a toast
 * and code-specific handling (session expiry, phone binding or captcha) before onEmpty. Tags also
 * act as request paths, since several branches compare mTag with fixed paths.
 */
package com.mivara.client.net.base;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.mivara.client.DeyiApplication;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.base.exception.DataParseException;
import com.mivara.client.mananger.AccountManager;
import com.mivara.client.net.RxActionManagerImpl;
import com.mivara.client.ui.activity.LoginsActivity;
import com.mivara.client.ui.activity.RegisterLoginActivity;
import com.mivara.client.ui.dialog.VerificationDialog;
import com.mivara.client.utils.PushUtils;
import com.mivara.client.utils.LogUtils;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public abstract class ProgressSubscriber<T extends HttpResult> extends BaseProgressSubcribe<T> {
    protected static final int ERROR_CONNECT_HOST = 2;
    public static final int REQUEST_SUCCESS_CODE = 200;
    public static final int REQUEST_NO_CODE = 0;
    public static final int REQUEST_VERIFICATION_CODE = 310;
    // 未登录\用户登录过期
    public static final int REQUEST_SESSION_EXPIRED = 410;
    // 进行手机绑定验证
    public static final int REQUEST_BINDPHONE_DIALOG_CODE = 419;
    // 进行手机绑定验证
    public static final int REQUEST_BINDPHONE_VIEW_CODE = 416;
    /*
     *  未完善个人隐私
     */
    private static final int USER_SET_PRIVACY = 412;
    // 异常类型
    private static final int ERROR_CONNENT_UNKNOWNHOST = 1;

    private static final int ERROR_DATAPARSE = 3;
    public static final int ERROR_KIND_NULL = 6;
    private static final int ERROR_KIND_TIME_OUT = 4;
    private static final int ERROR_OTHER = 5;


    public ProgressSubscriber() {
    }

    public ProgressSubscriber(Context context, String tag) {
        super(context, tag);

    }

    public ProgressSubscriber(Context context, boolean isShowDagler, String tag) {
        super(context, isShowDagler, tag);
    }


    @Override
    public void onError(Throwable e) {
        LogUtils.e("testtttt", e.toString() + "======");
        dismissProgressDialog();
        RxActionManagerImpl.getInstance().remove(mTag);
        LogUtils.e("main", "onError方法走了");
        ApiException apiException = new ApiException();
        // isNetConnected is false only when onSubscribe found no network, and then code 2 applies
        // whatever the exception. Otherwise the first matching check decides: unknown host gives
        // 1, timeout 4, DataParseException or a Gson syntax error 3, and anything else 5 with the
        // exception's own message.
        if (isNetConnected) {
            if (e instanceof UnknownHostException) {
                apiException.setCode(ERROR_CONNENT_UNKNOWNHOST);
                apiException.setStrMsg("找不到服务器");
            } else if (e instanceof SocketTimeoutException) {
                apiException.setCode(ERROR_KIND_TIME_OUT);
                apiException.setStrMsg("服务器链接超时");
            } else if (e instanceof DataParseException) {
                apiException.setCode(ERROR_DATAPARSE);
                apiException.setStrMsg("数据解析错误");

            } else if (e instanceof JsonSyntaxException || e instanceof MalformedJsonException) {
                apiException.setCode(ERROR_DATAPARSE);
                apiException.setStrMsg("数据出现错误");
            } else {
                apiException.setStrMsg(e.getMessage());
                apiException.setCode(ERROR_OTHER);
            }
            ToastUtils.showShort(apiException.getStrMsg());
        } else {
            apiException.setCode(ERROR_CONNECT_HOST);
            apiException.setStrMsg("网络开小差去了");
            ToastUtils.showShort(apiException.getStrMsg());
        }
        // Resolves to the abstract onError(ApiException), so subclasses see the sorted error, not
        // the original exception.
        onError(apiException);

    }

    @Override
    public void onNext(T t) {
        LogUtils.e("main", "ProgressSubscriber ===========onNext============");
        if (!TextUtils.isEmpty(mTag)) {
            RxActionManagerImpl.getInstance().remove(mTag);
            dismissProgressDialog();
        }
        int code = t.getCode();
        // Both conditions are needed. A code 200 reply with an empty array still reaches onSuccess
        // with no data, and a non-200 reply whose data was not an empty array also reaches
        // onSuccess. Example: {"code":"410","data":[]} is read with empty "1" and code 410, so it
        // takes this branch.
        if ("1".equals(t.getEmpty()) && code != 200) {
            // No toast for code 416, nor for the login and wallet paths.
            if (code != REQUEST_BINDPHONE_VIEW_CODE && !"/user/account/login".equals(mTag) && !"/yitao/order/wallet".equals(mTag)) {
                ToastUtils.showShort(t.getMsg());
            }
            // Session expiry unbinds the push alias, using the application context when none was
            // given, logs out and opens RegisterLoginActivity; the return skips onEmpty.
            if (code == REQUEST_SESSION_EXPIRED) {
                PushUtils.unbindPushAlias(context == null ? DeyiApplication.getInstance() : context);
                AccountManager.getInstance().logOut();
                //登录过期
                if (context != null) {
                    Intent intent = new Intent(this.context, RegisterLoginActivity.class);
                    context.startActivity(intent);
                }
                return;
            }
            else if (code == REQUEST_BINDPHONE_DIALOG_CODE) {
                //进行手机验证
                if (context != null) {
                    Intent intent = new Intent(context, LoginsActivity.class);
                    intent.putExtra("viewType", 6);
                    context.startActivity(intent);
                }
            } else if (code == REQUEST_VERIFICATION_CODE && context != null) {
                // On the captcha check path a 310 counts as success, yet onEmpty still follows
                // below.
                if ("/user/safe/verifycaptcha".equals(mTag)) {
                    onSuccess(t);
                } else {
                    showVerificationCodeOnly();
                }
            }
            // Reached for every non-success code except 410, including 412, 416 and codes with no
            // branch.
            onEmpty(t.getMsg(), code);
        } else {
            onSuccess(t);

        }
    }

    private void showVerificationCodeOnly() {
        VerificationDialog verificationDialog = new VerificationDialog(context);
        verificationDialog.show();
    }


}
