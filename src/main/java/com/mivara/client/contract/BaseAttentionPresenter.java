/*
 * Generic presenter that adds requests to endpoints such as thread praise, unfollow, blacklist and
 * follow on top of BaseSharePresenter, with an activity overload and a fragment overload for each
 * call. The shorter forms delegate with loading set to true. Each request runs on the IO
 * scheduler, is cut off at the host's DESTROY event and is observed on the main thread through a
 * ProgressSubscriber built from the host activity, the loading flag and the url. Empty and error
 * outcomes only show a short toast; only success reaches the view, with the whole HttpResult and
 * the url as tag.
 */
package com.mivara.client.contract;

import com.blankj.utilcode.util.ToastUtils;
import com.mivara.client.base.BaseRxFragment;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.contract.web.BaseSharePresenter;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class BaseAttentionPresenter<V extends BaseView, T> extends BaseSharePresenter<V, T> {

    /**
     * target is stored by the superclass; this class never reads it, and uses the host passed to
     * each call instead.
     */
    public BaseAttentionPresenter(V mView, T target) {
        super(mView, target);
    }


    public void getEmptyData(String id,String url, RxAppCompatActivity activity) {
        getEmptyData(id,url,activity,true);
    }

    /**
     * The url picks both the endpoint and the key the id is sent under; an unrecognised url sends
     * an empty map to that endpoint.
     */
    public void getEmptyData(String id, String url, RxAppCompatActivity activity, boolean showLoading) {
        Observable.just(new NullSafeMap()).concatMap(hmnn -> {

            // praise and cpraise both send the thread id as tid, and the blacklist add and cancel
            // paths share buid.
            if (url.equals("/forum/thread/praise")) {
                hmnn.put("tid",id);

            } else if (url.equals("/forum/thread/cpraise")) {
                hmnn.put("tid",id);
            } else if (url.equals("/subscribe/user/cancel")) {
                hmnn.put("fuid",id);

            } else if (url.equals("/user/blacklist/add")|| url.equals("/user/blacklist/cancel")) {
                hmnn.put("buid",id);

            }


            // Void payload: callers learn of success from the callback and the url, not from any
            // data.
            return DataRepository.getInstance().getEmptyData(url, hmnn);
        })
                .subscribeOn(Schedulers.io())
                .compose(activity.<HttpResult<Void>>bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<Void>>(activity,showLoading,url) {
                    @Override
                    public void onEmpty(String msg, int code) {
                        // Empty responses surface only as a toast; mView.onEmpty is not called.
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onSuccess(HttpResult<Void> httpResult) {
                        mView.onSuccess(httpResult, url);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        // The toast text is the exception's strMsg via getMessage, which is null
                        // when none was set.
                        ToastUtils.showShort( ex.getMessage());
                    }
                });
    }


    public void getEmptyData(String id,String url, BaseRxFragment baseRxFragment) {
        getEmptyData(id,url, baseRxFragment,true);
    }

    /**
     * Same mapping as the activity overload plus /forum/thread/delretweet, which sends the id
     * under id; the stream is bound to the fragment's DESTROY and the subscriber uses the
     * fragment's activity.
     */
    public void getEmptyData(String id,String url, BaseRxFragment baseRxFragment, boolean isSHowLoading) {

        Observable.just(new NullSafeMap()).concatMap(hmnn -> {
            if (url.equals("/forum/thread/praise")) {
                hmnn.put("tid",id);

            } else if (url.equals("/forum/thread/cpraise")) {
                hmnn.put("tid",id);
            } else if (url.equals("/subscribe/user/cancel")) {
                hmnn.put("fuid",id);

            } else if (url.equals("/forum/thread/delretweet")) {
                hmnn.put("id",id);

            } else if (url.equals("/user/blacklist/add")|| url.equals("/user/blacklist/cancel")) {
                hmnn.put("buid",id);
            }

            return DataRepository.getInstance().getEmptyData(url, hmnn);
        })
                .subscribeOn(Schedulers.io())
                .compose(baseRxFragment.<HttpResult<Void>>bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ProgressSubscriber<HttpResult<Void>>(baseRxFragment.getActivity(), isSHowLoading, url) {
                    @Override
                    public void onEmpty(String msg, int code) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onSuccess(HttpResult<Void> httpResult) {
                        mView.onSuccess(httpResult, url);
                    }

                    @Override
                    public void onError(ApiException ex) {
                        ToastUtils.showShort(ex.getMessage());
                    }
                });
    }

    /**
     * Short form: loading defaults to true.
     */
    public void addAndUnsubribe(String id, String url, RxAppCompatActivity activity) {
        addAndUnsubribe(id,url,activity,true);
    }

    /**
     * The id is sent to addSubcibe whatever the url is; url only labels the subscriber and the
     * success callback.
     */
    public void addAndUnsubribe(String id, String url, RxAppCompatActivity activity, boolean isSHowLoading) {

                DataRepository.getInstance().addSubcibe(id).subscribeOn(Schedulers.io())
                        .compose(activity.<HttpResult<Object>>bindUntilEvent(ActivityEvent.DESTROY))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ProgressSubscriber<HttpResult<Object>>(activity,isSHowLoading,url) {
                            @Override
                            public void onEmpty(String msg, int code) {
                                ToastUtils.showShort(msg);
                            }

                            @Override
                            public void onSuccess(HttpResult<Object> dyHttpResponse) {
                                mView.onSuccess(dyHttpResponse, url);
                            }

                            @Override
                            public void onError(ApiException ex) {

                                ToastUtils.showShort(ex.getMessage());
                            }
                        });

    }

    public void addAndUnsubribe(String id, String url, BaseRxFragment baseRxFragment) {
        addAndUnsubribe(id,url,baseRxFragment,true);
    }

    /**
     * Fragment counterpart of the method above, bound to the fragment's DESTROY and using its
     * activity for the subscriber.
     */
    public void addAndUnsubribe(String id, String url, BaseRxFragment baseRxFragment, boolean isSHowLoading) {

                DataRepository.getInstance().addSubcibe(id).subscribeOn(Schedulers.io())
                        .compose(baseRxFragment.<HttpResult<Object>>bindUntilEvent(FragmentEvent.DESTROY))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ProgressSubscriber<HttpResult<Object>>(baseRxFragment.getActivity(),isSHowLoading, url) {
                            @Override
                            public void onEmpty(String msg, int code) {
                                ToastUtils.showShort( msg);
                            }

                            @Override
                            public void onSuccess(HttpResult<Object> dyHttpResponse) {
                                mView.onSuccess(dyHttpResponse, url);
                            }

                            @Override
                            public void onError(ApiException ex) {
                                ToastUtils.showShort( ex.getMessage());
                            }
                        });

    }


}
