/*
 * Backs the MineFragment screen: Presenter fetches the user's profile and a summary count, writes
 * each to a file cache before handing it to MineView tagged with its request path, and uploads a
 * new avatar. The two loads use ProgressSubscriber and bind to the fragment's DESTROY event. The
 * avatar upload instead reads the raw HTTP response, parses it as JSON and checks the code field
 * itself. Presenter is a non-static inner class, which lets it read the outer CACHE_NAME.
 */
package com.mivara.client.contract.main;

import com.blankj.utilcode.util.ToastUtils;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.model.DyhTotalNumBean;
import com.mivara.client.model.NewUserInfo;
import com.mivara.client.net.RetrofitCallback;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.ui.fragment.MineFragment;
import com.mivara.client.utils.FileUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import org.json.JSONObject;

public class MineContract {

    /**
     * loadUserData saves under this name; loadDeyiData saves under a separate name derived from
     * it.
     */
    private String CACHE_NAME = "user";

    public interface MineView extends BaseView {

    }

    /**
     * mActivity here holds the MineFragment, which is why requests bind to FragmentEvent and
     * subscribers take mActivity.getContext().
     */
    public class Presenter extends BasePresenter<MineView, MineFragment> {

        public Presenter(MineView mView, MineFragment mActivity) {
            super(mView, mActivity);
        }

        /**
         * 获取用户信息
         */
        public void loadUserData() {
            DataRepository.getInstance()
                    .loadUserData()
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(FragmentEvent.DESTROY))
                    .map(result -> {
                        try {
                            FileUtils.saveObject(result.getData(), CACHE_NAME);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return result;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<NewUserInfo>>(mActivity.getContext(), "/user/newinfo/my") {
                        @Override
                        public void onSuccess(HttpResult<NewUserInfo> result) {
                            mView.onSuccess(result.getData(), "/user/newinfo/my");
                        }

                        @Override
                        public void onError(ApiException e) {
                            // Only errors with code 2 reach the view; any other ApiException is
                            // dropped without feedback.
                            if (e.getCode() == 2) {
                                mView.onError(e, "/user/newinfo/my");
                            }
                        }

                        @Override
                        public void onEmpty(String msg, int code) {

                        }
                    });
        }

        public void updateAvatar(String path) {
            // Only the subscribeOn nearest the source, newThread, decides where the upload starts;
            // a later subscribeOn does not move it. The RetrofitCallback overrides only call the
            // base class, so upload progress does not reach the view.
            Observable.just(path)
                    .flatMap(value -> DataRepository.getInstance().updateAvatar(path, new RetrofitCallback() {

                        @Override
                        public void onLoading(long total, long progress) {
                            super.onLoading(total, progress);

                        }

                        @Override
                        public void completedCount(int count, int action) {
                            super.completedCount(count, action);
                        }
                    }))
                    .subscribeOn(Schedulers.newThread())
                    .map(jsonObjectResponse -> {
                        // With no body this step throws with the HTTP status and message, so the
                        // stream ends in onError.
                        JSONObject jsonObject = null;
                        if (jsonObjectResponse.body() != null) {
                            // string() consumes the body. A body that is not valid JSON makes the
                            // JSONObject constructor throw, which also ends the stream in onError.
                            String json = jsonObjectResponse.body().string();
                            jsonObject = new JSONObject(json);
                        } else {
                            throw new IOException(jsonObjectResponse.code() + " " + jsonObjectResponse.message());
                        }
                        return jsonObject;
                    })
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(mActivity.bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new Observer<JSONObject>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(JSONObject jsonObject) {
                            // The server's own code field decides the outcome: 200 sends data.path
                            // to the view tagged as the upload path, and any other value shows the
                            // server msg as a short toast.
                            if (200 == jsonObject.optInt("code")) {
                                JSONObject data = jsonObject.optJSONObject("data");
                                String s = data.optString("path");
                                mView.onSuccess(s, "/user/face/upload");
                            } else {
                                ToastUtils.showShort(jsonObject.optString("msg"));
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network, missing-body and JSON parse failures all arrive here and
                            // are shown as the exception's toString in a centered toast.
                            mView.showToastOnCenter(e.toString());
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        /**
         * 加载得意号相关数据
         */
        public void loadDeyiData() {
            // Same fetch, cache and deliver flow as loadUserData, but the summary is cached under
            // "user_dyh" (CACHE_NAME "user" plus "_dyh") so it does not overwrite the profile
            // cache. Every error goes to the view.
            DataRepository.getInstance()
                    .loadDeyihaoNumData()
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(FragmentEvent.DESTROY))
                    .map(dyhTotalNumBeanHttpResult -> {
                        try {
                            FileUtils.saveObject(dyhTotalNumBeanHttpResult.getData(), CACHE_NAME + "_dyh");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return dyhTotalNumBeanHttpResult;
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<DyhTotalNumBean>>(mActivity.getContext(), "/app/dyh/summary") {
                        @Override
                        public void onSuccess(HttpResult<DyhTotalNumBean> result) {
                            mView.onSuccess(result.getData(), "/app/dyh/summary");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, "/app/dyh/summary");
                        }

                        // Empty replies are not passed to the view.
                        @Override
                        public void onEmpty(String msg, int code) {

                        }

                    });
        }

    }
}
