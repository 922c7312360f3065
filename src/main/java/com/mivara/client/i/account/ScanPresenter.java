/*
 * Sends the requests that follow a scan. submitStatus posts a prouid and a status to
 * subscribeDaren. submitCallback fills a map that depends on the url and posts it to that url
 * through removeComment. Both fill their map inside concatMap on io and are bound to the capture
 * activity until DESTROY. Each reports success or error to the view, tagged with the caller's url;
 * onFailure passes nothing on.
 */
package com.mivara.client.i.account;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.ui.activity.CaptureActivity;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 扫码相关请求
 */
public class ScanPresenter {

    public interface ScanView extends BaseView {

    }

    public class ScanActionPresenter extends BasePresenter<ScanView, CaptureActivity> {

        public ScanActionPresenter(ScanView view, CaptureActivity component) {
            super(view, component);
        }

        /**
         * The priuid argument is sent under the key prouid. The url is not part of this request;
         * it serves only as the tag on the view callbacks.
         */
        public void submitStatus(String priuid, String status, String url) {
            Observable
                    .just(new NullSafeMap())
                    .concatMap(map -> {
                        map.put("prouid", priuid);
                        map.put("status", status);

                        return ApiManager.getInstance().subscribeDaren(map);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<String>>() {
                        @Override
                        public void onFailure(String msg, int code) {
                        }

                        @Override
                        public void onErrorResult(ApiException exception) {
                            view.onApiError(exception, url);
                        }

                        @Override
                        public void onSuccess(HttpResult<String> result) {
                            view.onReceive(result.getData(), url);
                        }
                    });
        }

        /**
         * The keys sent depend on an exact url match. "/coin/callback/coinback" sends only uid.
         * "/activity/sign/join/", including its trailing slash, sends uid, eid, addrx, addry and
         * address. Any other url receives an empty map.
         */
        public void submitCallback(String uid, String eid, String addrX, String addrY, String address, String url) {
            Observable
                    .just(new NullSafeMap())
                    .concatMap(map -> {
                        if (url.equals("/coin/callback/coinback"))
                            map.put("uid", uid);
                        else if (url.equals("/activity/sign/join/")) {
                            map.put("uid", uid);
                            map.put("eid", eid);
                            map.put("addrx", addrX);
                            map.put("addry", addrY);
                            map.put("address", address);
                        }

                        return ApiManager.getInstance().removeComment(url, map);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Void>>() {
                        @Override
                        public void onFailure(String msg, int code) {

                        }

                        @Override
                        public void onErrorResult(ApiException exception) {
                            view.onApiError(exception, url);
                        }

                        @Override
                        public void onSuccess(HttpResult<Void> result) {
                            // The payload type is Void, so success hands the view the response
                            // message instead of data.
                            view.onReceive(result.getMsg(), url);
                        }
                    });
        }
    }
}
