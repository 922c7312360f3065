/*
 * Sends user actions to the server. The request methods pass an operation string to
 * ApiManager.subscribeUser; the action methods turn one id into a parameter map whose key depends
 * on the sign and call deleteResource with the sign and map. Each has a fragment and an activity
 * form, plus a shorter method that fixes the loading flag to true. Every pipeline runs the request
 * on the io scheduler, ends it at the host's DESTROY event and runs callbacks on the main thread;
 * failures and API errors become toasts, and success gives the whole HttpResult and the sign to
 * the view.
 */
package com.mivara.client.presenter;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BaseRxFragment;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.post.listener.ShareHelper;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.client.utils.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

/**
 * T is only passed on to ShareHelper here; the methods below take their lifecycle host as an
 * argument, and view, which receives successes, comes from ShareHelper.
 */
public class BaseActionPresenter<V extends BaseView, T> extends ShareHelper<V, T> {
    public BaseActionPresenter(V view, T model) {
        super(view, model);
    }


    /**
     * Shortcut with the loading flag fixed to true.
     */
    public void requestFragment(String operation,String sign, BaseRxFragment activity) {
        requestFragmentWithLoading(operation,sign, activity, true);
    }

    /**
     * ProgressSubscriber gets the fragment's activity from getActivity(), which is null once the
     * fragment is detached, so call this while it is attached.
     */
    public void requestFragmentWithLoading(String operation,String sign, BaseRxFragment activity, boolean showDlg) {
        // operation decides what subscribeUser requests, while sign only labels the result: it
        // goes to ProgressSubscriber and to view.onReceive.
        ApiManager.getInstance().subscribeUser(operation)
                .subscribeOn(Schedulers.io())
                .compose(activity.bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<Object>>(activity.getActivity(), showDlg,sign) {
                    /**
                     * 网络连接失败
                     *
                     * @param code 错误码
                     * @param msg  错误消息
                     */
                    @Override
                    public void onFailure(String msg, int code) {
                        // Only the message reaches the user; the code is dropped.
                        ToastUtils.showToast(msg);
                    }

                    /**
                     * ApiException异常处理
                     */
                    @Override
                    public void onErrorResult(ApiException e) {
                        // getMessage returns the exception's stored message, so the text set on
                        // the ApiException is what is shown.
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> object) {
                        // The whole HttpResult, not just its data, goes to the view, keyed by sign
                        // so one view can tell several calls apart.
                        view.onReceive(object, sign);
                    }
                });
    }


    /**
     * Activity counterpart of requestFragment, again with the loading flag true.
     */
    public void requestActivity(String operation,String sign, RxAppCompatActivity activity) {
        requestActivityWithLoading(operation,sign,activity, true);
    }

    /**
     * Same as the fragment form except that the activity itself is the lifecycle host, bound to
     * ActivityEvent.DESTROY, and is handed directly to ProgressSubscriber.
     */
    public void requestActivityWithLoading(String operation,String sign, RxAppCompatActivity activity, boolean showDlg) {
        ApiManager.getInstance().subscribeUser(operation)
                .subscribeOn(Schedulers.io())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<Object>>(activity, showDlg, sign) {
                    /**
                     * 网络连接失败
                     *
                     * @param code 错误码
                     * @param msg  错误消息
                     */
                    @Override
                    public void onFailure(String msg, int code) {
                        ToastUtils.showToast(msg);
                    }

                    /**
                     * ApiException异常处理
                     */
                    @Override
                    public void onErrorResult(ApiException e) {
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(HttpResult<Object> object) {
                        view.onReceive(object, sign);
                    }
                });
    }

    public void actionFragment(String id, String sign, BaseRxFragment fragment) {
        actionFragmentWithLoading(id, sign, fragment, true);
    }

    public void actionFragmentWithLoading(String id, String sign, BaseRxFragment fragment, boolean showDlg) {
        // just() creates an empty map once per call; concatMap fills it on the io thread, since
        // subscribeOn moves the whole chain there, and swaps it for the request.
        Observable.just(new NullSafeMap())
                .concatMap(
                        param -> {
                            // the request parameter name depends on the action
                            if (sign.equals("/forum/thread/praise") || sign.equals("/forum/thread/cpraise")) {
                                param.put("tid", id);
                            } else if (sign.equals("/subscribe/user/cancel")) {
                                param.put("fuid", id);
                            } else if (sign.equals("/forum/thread/delretweet")) {
                                param.put("id", id);
                            } else if (sign.equals("/user/blacklist/add") || sign.equals("/user/blacklist/cancel")) {
                                param.put("buid", id);
                            }
                            // Every sign, praise and blacklist additions included, goes through
                            // deleteResource with the sign as its first argument.
                            return ApiManager.getInstance().deleteResource(sign, param);
                        }
                )
                .subscribeOn(Schedulers.io())
                .compose(fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<Void>>(fragment.getActivity(), showDlg, sign) {
                    /**
                     * 网络连接失败
                     *
                     * @param code 错误码
                     * @param msg  错误消息
                     */
                    @Override
                    public void onFailure(String msg, int code) {
                        ToastUtils.showToast(msg);
                    }

                    /**
                     * ApiException异常处理
                     */
                    @Override
                    public void onErrorResult(ApiException e) {
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(HttpResult<Void> object) {
                        // Success passes the HttpResult itself, whose data is typed Void, together
                        // with sign.
                        view.onReceive(object, sign);
                    }
                });
    }


    /**
     * Activity counterpart of actionFragment with the loading flag true.
     */
    public void actionActivity(String id, String sign, RxAppCompatActivity activity) {
        actionActivityWithLoading(id, sign, activity, true);
    }

    /**
     * Same mapping as the fragment variant, including the "/forum/thread/delretweet" branch.
     * For that sign this variant sends id under the name id.
     */
    public void actionActivityWithLoading(String id, String sign, RxAppCompatActivity activity, boolean showDlg) {
        // Mirrors actionFragmentWithLoading step for step, so any change to the key mapping must
        // be made in both.
        Observable.just(new NullSafeMap())
                .concatMap(
                        param -> {
                            // the request parameter name depends on the action
                            if (sign.equals("/forum/thread/praise") || sign.equals("/forum/thread/cpraise")) {
                                param.put("tid", id);
                            } else if (sign.equals("/subscribe/user/cancel")) {
                                param.put("fuid", id);
                            } else if (sign.equals("/forum/thread/delretweet")) {
                                param.put("id", id);
                            } else if (sign.equals("/user/blacklist/add") || sign.equals("/user/blacklist/cancel")) {
                                param.put("buid", id);
                            }
                            return ApiManager.getInstance().deleteResource(sign, param);
                        }
                )
                .subscribeOn(Schedulers.io())
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<Void>>(activity, showDlg, sign) {
                    /**
                     * 网络连接失败
                     *
                     * @param code 错误码
                     * @param msg  错误消息
                     */
                    @Override
                    public void onFailure(String msg, int code) {
                        ToastUtils.showToast(msg);
                    }

                    /**
                     * ApiException异常处理
                     */
                    @Override
                    public void onErrorResult(ApiException e) {
                        ToastUtils.showToast(e.getMessage());
                    }

                    @Override
                    public void onSuccess(HttpResult<Void> object) {
                        view.onReceive(object, sign);
                    }
                });
    }
}
