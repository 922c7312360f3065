/*
 * Loads either the topic list or the tag list for HotTopicFragment, choosing by the url it is
 * given and taking the request parameters from the fragment. Results go to the BaseView together
 * with that url, so one view can tell which request answered. The request stops when the fragment
 * is destroyed.
 */
package com.mivara.client.contract.search;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.model.HotTopicModel;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.ui.fragment.HotTopicFragment;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.client.utils.LogUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class HotTopicContract {
    /**
     * Here mActivity holds the fragment, so it is cast to HotTopicFragment for its parameters,
     * lifecycle binding and context.
     */
    public class Presenter extends BasePresenter<BaseView, HotTopicFragment> {

        public Presenter(BaseView view, HotTopicFragment hotTopicFragment) {
            super(view, hotTopicFragment);
        }

        public void loadData(final String url) {
            LogUtils.e("main", "url 是" + url);
            Observable.just(url)
                    .flatMap(url1 -> {
                        // The parameters are read when the chain runs on the io thread, not when
                        // loadData is called.
                        NullSafeMap maps = ((HotTopicFragment) mActivity).getMapParams();
                        // Any url other than "/forum/tag/topiclist" loads the tag list.
                        if ("/forum/tag/topiclist".equals(url1))
                            return DataRepository.getInstance().loadTopicList(maps);
                        else
                            return DataRepository.getInstance().loadTagList(maps);

                    })
                    .compose(((HotTopicFragment) mActivity).bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<HotTopicModel>>(((HotTopicFragment) mActivity).getContext(), url) {
                        @Override
                        public void onEmpty(String msg, int state) {
                            // The state code is dropped; the view gets the message and the request
                            // url.
                            mView.onEmpty(msg, url);
                        }


                        @Override
                        public void onSuccess(HttpResult<HotTopicModel> topicLinkModelHttpResult) {
                            mView.onSuccess(topicLinkModelHttpResult.getData(), url);

                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, url);
                        }
                    });
        }
    }
}
