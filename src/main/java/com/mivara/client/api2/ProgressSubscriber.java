/*
 * Observer for requests that return an HttpResult. It reads the server code and empty flag to
 * split replies into success and failure, shows the server message, and reacts to login and
 * captcha codes by opening login screens or a verification dialog. Transport and parsing errors
 * are mapped to RESULT_* codes and shown as a toast before onErrorResult. It overrides both onNext
 * and onError of BaseSubscriber, so the base versions of these two do not run.
 */
package com.mivara.client.api2;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.JsonSyntaxException;

import com.mivara.client.DeyiApplication;
import com.mivara.client.api.DisposableManager;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.base.callback.AppException;
import com.mivara.client.dialog.VerificationCodeDialog;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.ui.activity.LoginsActivity;
import com.mivara.client.ui.activity.RegisterLoginActivity;
import com.mivara.client.utils.LogUtils;
import com.mivara.client.utils.PushUtils;
import com.mivara.client.utils.ToastUtils;
import com.google.gson.stream.MalformedJsonException;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

public abstract  class ProgressSubscriber<T extends HttpResult> extends BaseSubscriber<T> {

    /**
     * Passed as the viewType extra to LoginsActivity when the login has expired.
     */
    public static final int LOGIN_VIEW_TYPE = 6;

    private static final int RESULT_HOST_NOT_FOUND = 1;  //找不到服务器

    protected static final int RESULT_NO_NETWORK = 2;//网络断开了

    private static final int RESULT_PARSE_ERROR = 3;        //数据解析错误

    private static final int RESULT_TIMEOUT = 4;   //服务器超时

    private static final int RESULT_UNKNOWN_ERROR = 5;        //未知错误

    /**
     * 下面是返回的状态码
     */
    public static final int CODE_OK=200;//服务器返回请求成功
    private static final int CODE_FORBIDDEN=412;
    public static final int CODE_DEFAULT=0;
    public static final int CODE_UNAUTHORIZED=410;//未登录
    public static final int CODE_LOGIN_EXPIRED=419;//登录过期
    public static final int CODE_SILENT_ERROR=416;//服务器报错，但不需要在客户端提示
    public static final int CODE_CAPTCHA_REQUIRED=310;//需要输入验证码

    public ProgressSubscriber() {
    }

    public ProgressSubscriber(Context context, String requestTag) {
        super(context, requestTag);
    }

    public ProgressSubscriber(Context context, boolean showProgress, String requestTag) {
        super(context, showProgress, requestTag);
    }

    @Override
    public void onNext(T t) {
        LogUtils.d("main", "ProgressSubscriber ===========onNext============");

        if (!TextUtils.isEmpty(requestTag)) {
            DisposableManager.getInstance().remove(requestTag);
            dismissProgress();
        }
        // getCode throws NumberFormatException here if the server sends a non-numeric code.
        int code = t.getCode();
        // A reply fails only when empty is "1" and the code is not 200. With any other empty value
        // the code is ignored and onSuccess runs. Example: empty "1" with code "419" takes this
        // branch, while empty "0" with code "419" goes to onSuccess.
        if("1".equals(t.getEmpty())&&code != CODE_OK){
            // Silent errors, the login request and the wallet request get no toast; every other
            // failure shows the server message.
            if (code != CODE_SILENT_ERROR && !"/user/account/login".equals(requestTag) && !"/yitao/order/wallet".equals(requestTag)) {
                ToastUtils.show(t.getMsg());//提示服务器返回的信息
            }
            // Not logged in: the push alias is unbound, the current account is deactivated and the
            // register/login screen opens. The return means onFailure is not called for this code.
            if(code == CODE_UNAUTHORIZED){//未登录
                PushUtils.unbindPushAlias(context == null ? DeyiApplication.getInstance() : context);
                AccountManager.getInstance().deactivateCurrent();
               if(context!=null){
                   context.startActivity(new Intent(context, RegisterLoginActivity.class));
               }
                return;
            }

            // Example: code 419 with a context opens LoginsActivity with viewType 6, then still
            // reaches onFailure below.
            if (code == CODE_LOGIN_EXPIRED) {//登录过期
                if(context!=null){
                    Intent intent = new Intent(context, LoginsActivity.class);
                    intent.putExtra("viewType",LOGIN_VIEW_TYPE);
                    context.startActivity(intent);
                }
            }else if (code == CODE_CAPTCHA_REQUIRED) {
                if(context!=null){
                    if ("/user/safe/verifycaptcha".equals(requestTag)) {
                        onSuccess(t);
                    } else {//输入验证码
                        VerificationCodeDialog vDialog = new VerificationCodeDialog(context);
                        vDialog.show();
                    }
                }
            }
           // Reached for every failure code except 410, including 416, which shows no toast.
           onFailure(t.getMsg(), code);
        }else {
            onSuccess(t);
            return;
        }


    }


    @Override
    public void onError(Throwable e) {
        LogUtils.d("testtttt",e.toString()+"======");
        dismissProgress();
        DisposableManager.getInstance().remove(requestTag);
        LogUtils.d("main", "onError方法走了");
        ApiException apiException = new ApiException();
        // networkAvailable is false only after onSubscribe found no network. That check wins over
        // the exception type, so the timeout it raises is reported as RESULT_NO_NETWORK, not
        // RESULT_TIMEOUT.
        if (!networkAvailable) {
            apiException.setCode(RESULT_NO_NETWORK);
            apiException.setStrMsg("网络开小差去了");
            ToastUtils.show(apiException.getStrMsg());
        } else {
            if (e instanceof UnknownHostException) {
                apiException.setCode(RESULT_HOST_NOT_FOUND);
                apiException.setStrMsg("找不到服务器");
            } else if (e instanceof SocketTimeoutException) {
                apiException.setCode(RESULT_TIMEOUT);
                apiException.setStrMsg("服务器链接超时");
            } else if (e instanceof AppException) {
                apiException.setCode(RESULT_PARSE_ERROR);
                apiException.setStrMsg("数据解析错误");
            } else if(e instanceof JsonSyntaxException||e instanceof MalformedJsonException){
                apiException.setCode(RESULT_PARSE_ERROR);
                apiException.setStrMsg("数据出现错误");
            }else{
                apiException.setStrMsg(e.getMessage());
                apiException.setCode(RESULT_UNKNOWN_ERROR);
            }
            ToastUtils.show(apiException.getStrMsg());
        }
        onErrorResult(apiException);
    }
}
