/*
 * Presenter for the capture screen, which sends captured data to the server through two requests.
 * Each method fills a NullSafeMap inside concatMap, so the map is built on the IO thread once the
 * stream is subscribed. It then calls DataRepository, switches to the main thread for callbacks
 * and is disposed when the activity is destroyed. The caller's url goes back to the view with
 * every success or error so the view can tell the calls apart. Empty results are dropped without
 * reaching the view.
 */
package com.mivara.client.contract.account;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.ui.activity.CaptureActivity;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CaptureContract {
    public interface CaptureView extends BaseView {

    }
    public class Presenter extends BasePresenter<CaptureView, CaptureActivity> {
        public Presenter(CaptureView view, CaptureActivity activity) {
            super(view, activity);
        }

        /**
         * Posts prouid and status. The url is not sent; it only tags the callbacks, and success
         * hands the server's string data to the view.
         */
        public void loadCaptureData(String prouid,String status,final String url) {
            Observable.just(new NullSafeMap())
                    .concatMap(hmnn -> {
                        hmnn.put("prouid", prouid);
                        hmnn.put("status", status);
                        return DataRepository.getInstance().captureData(hmnn);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<String>>() {
                        @Override
                        public void onEmpty(String message, int code) {
                        }

                        @Override
                        public void onSuccess(HttpResult<String> result) {
                            mView.onSuccess(result.getData(),url);
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e,url);
                        }
                    });
        }

        public void loadCaptureDataTojoin(String uid,String eid,String addrx,String addry,String address,final String url) {
            Observable.just(new NullSafeMap())
                    .concatMap(hmnn -> {
                        // url picks both the endpoint and the fields. "/coin/callback/coinback"
                        // sends only uid, and "/activity/sign/join/" (trailing slash included,
                        // matched exactly) sends uid, eid, both coordinates and the address. Any
                        // other url is posted with an empty map.
                        if (url.equals("/coin/callback/coinback")) {
                            hmnn.put("uid", uid);
                        }else if (url.equals("/activity/sign/join/")){
                            hmnn.put("uid", uid);
                            hmnn.put("eid", eid);
                            hmnn.put("addrx", addrx);
                            hmnn.put("addry", addry);
                            hmnn.put("address", address);
                        }
                        return DataRepository.getInstance().captureDataJoin(url,hmnn);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Void>>() {
                        @Override
                        public void onEmpty(String message, int code) {

                        }

                        // The body type is Void, so the server's message text is what the view
                        // receives as the success payload.
                        @Override
                        public void onSuccess(HttpResult<Void> result) {
                            mView.onSuccess(result.getMsg(),url);
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e,url);
                        }
                    });
        }
    }
}
