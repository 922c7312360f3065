/*
 * Loads three lists of collected items page by page, each from its own endpoint. It also sends an
 * un-collect request for a post and a collect request for a goods item. The presenter is bound to
 * a BaseListFragment, so every chain stops on the fragment's DESTROY event and takes the
 * fragment's host activity or context wherever one is needed for progress or toasts. The list
 * loaders forward empty, success and error outcomes to the view, each tagged with its endpoint
 * path, and pass on only the response data. The two action methods show the server message as a
 * toast. On success they also report to the view or the fragment.
 */
package com.mivara.client.contract.account.collected;

import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.mivara.client.base.BaseListFragment;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.contract.BaseAttentionPresenter;
import com.mivara.client.model.MyCollectedDeyihaoBean;
import com.mivara.client.model.MyCollectedPostBean;
import com.mivara.client.model.MyCollectedShopGoodsBean;
import com.mivara.client.model.StateModel;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class MyCollectedPostContract {
    public interface MyCollectedPostView extends BaseView {
    }

    /**
     * Here mActivity is the fragment that was passed in, not an activity. getActivity() and
     * getContext() are taken from it wherever a context is needed.
     */
    public class Presenter extends BaseAttentionPresenter<MyCollectedPostView, BaseListFragment> {
        public Presenter(MyCollectedPostView mView, BaseListFragment mActivity) {
            super(mView, mActivity);
        }

        public void loadMyCollectedPostData(int page) {
            // page is passed to the repository unchanged, with no range check here.
            DataRepository.getInstance().loadMyCollectedPostData(page)
                    .subscribeOn(Schedulers.io()).compose(mActivity.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<MyCollectedPostBean>>(mActivity.getActivity(), "/subscribe/favorite/mylist") {

                        // The endpoint path tells the view which list an empty, success or error
                        // callback belongs to, since all three loaders share the same view
                        // methods.
                        @Override
                        public void onEmpty(String msg, int code) {
                            mView.onEmpty(msg, "/subscribe/favorite/mylist");
                        }

                        @Override
                        public void onSuccess(HttpResult<MyCollectedPostBean> result) {
                            // Only the payload from getData() reaches the view, not the HttpResult
                            // wrapper.
                            mView.onSuccess(result.getData(), "/subscribe/favorite/mylist");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, "/subscribe/favorite/mylist");
                        }
                    });
        }

        /**
         * Same pipeline as loadMyCollectedPostData, for the goods list, tagged
         * "/yitao/goods/collectlist".
         */
        public void loadMyCollectedShopGoodsData(int page) {
            DataRepository.getInstance().loadMyCollectedShopGoodsData(page)
                    .subscribeOn(Schedulers.io()).compose(mActivity.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<MyCollectedShopGoodsBean>>(mActivity.getActivity(), "/yitao/goods/collectlist") {

                        @Override
                        public void onEmpty(String msg, int code) {
                            mView.onEmpty(msg, "/yitao/goods/collectlist");
                        }

                        @Override
                        public void onSuccess(HttpResult<MyCollectedShopGoodsBean> result) {
                            mView.onSuccess(result.getData(), "/yitao/goods/collectlist");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, "/yitao/goods/collectlist");
                        }
                    });
        }

        /**
         * Same pipeline again, for the list served at "/subscribe/favorite/deyihao", with that
         * path as its tag.
         */
        public void loadMyCollectedDeyihaoData(int page) {
            DataRepository.getInstance().loadMyCollectedDeyihaoData(page)
                    .subscribeOn(Schedulers.io()).compose(mActivity.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<MyCollectedDeyihaoBean>>(mActivity.getActivity(), "/subscribe/favorite/deyihao") {

                        @Override
                        public void onEmpty(String msg, int code) {
                            mView.onEmpty(msg, "/subscribe/favorite/deyihao");
                        }

                        @Override
                        public void onSuccess(HttpResult<MyCollectedDeyihaoBean> result) {
                            mView.onSuccess(result.getData(), "/subscribe/favorite/deyihao");
                        }

                        @Override
                        public void onError(ApiException e) {
                            mView.onError(e, "/subscribe/favorite/deyihao");
                        }
                    });
        }

        /**
         * Sends a request through loadPostUnCollect for postId. unsubscribeOn(Schedulers.io())
         * makes disposal of the upstream run on an io thread instead of the main thread, for
         * example when the fragment is destroyed while the request is still in flight.
         */
        public void doPostCollect(String postId){
            DataRepository.getInstance()
                    .loadPostUnCollect(postId)
                    .subscribeOn(Schedulers.io())
                    .unsubscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult>(mActivity.getContext(),true, "/subscribe/favorite/addthread") {

                        @Override
                        public void onEmpty(String msg, int code) {
                            // Empty and error outcomes only show a toast and tell the view
                            // nothing, so the view is updated only after a success.
                            Toast.makeText(mActivity.getContext(),msg,Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(HttpResult result) {
                            Toast.makeText(mActivity.getContext(),result.getMsg(),Toast.LENGTH_SHORT).show();
                            // The view is told with the "/subscribe/favorite/cancelthread" tag,
                            // which differs from the "/subscribe/favorite/addthread" label given
                            // to the subscriber. View code must therefore match on cancelthread to
                            // react to this call.
                            mView.onSuccess(result, "/subscribe/favorite/cancelthread");
                        }

                        @Override
                        public void onError(ApiException e) {
                            Toast.makeText(mActivity.getContext(),e.getStrMsg(),Toast.LENGTH_SHORT).show();
                        }
                    });
        }

        /**
         * Collects one goods item by sending a raw HashMap with a single "goods_id" entry, filled
         * inside the chain on the io thread.
         */
        public void collect(String goodsId) {
            Observable.just(new HashMap())
                    .concatMap(map -> {
                        map.put("goods_id", goodsId);
                        return DataRepository.getInstance().loadGoodsCollect(map);
                    }).subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(FragmentEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<StateModel>>() {
                                   // This subscriber uses the no-argument ProgressSubscriber
                                   // constructor, unlike the others here, which pass a context and
                                   // a path. Feedback therefore comes only from the ToastUtils
                                   // calls below.
                                   @Override
                                   public void onEmpty(String msg, int code) {
                                       ToastUtils.showShort(msg);
                                   }

                                   @Override
                                   public void onSuccess(HttpResult<StateModel> result) {
                                       ToastUtils.showShort(result.getMsg());
                                       // Success goes to the fragment's own onSuccess rather than
                                       // to mView, carrying the StateModel payload and the
                                       // "/yitao/goods/collect" tag.
                                       mActivity.onSuccess(result.getData(), "/yitao/goods/collect");
                                   }

                                   @Override
                                   public void onError(ApiException e) {
                                       ToastUtils.showShort(e.getStrMsg());
                                   }
                               }
                    );
        }
    }
}
