/*
 * Builds the requests behind follower and subscription lists and two share actions, each as an
 * RxJava chain. Each chain fills a NullSafeMap of request parameters on an io thread, calls a
 * DataRepository method, and delivers the reply on the main thread. Every chain is bound to the
 * host activity's DESTROY event, so callbacks stop once the screen is destroyed. List results go
 * back to MyFansView tagged with the request url, which lets one view tell the answering request
 * apart. A successful share shows a toast and finishes the activity.
 */
package com.mivara.client.contract;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.mivara.client.base.BaseRxActivity;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.model.MeSubcribe;
import com.mivara.client.model.PagedListData;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.ui.widget.Constant;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class MyFansContract {

	/**
	 * Called by loadData only when the url is the like list, where its value becomes news_id.
	 */
	public interface MyFansView extends BaseView {
		String getNewsId();
	}

	public class Presenter extends BaseAttentionPresenter<MyFansView, BaseRxActivity> {

		public Presenter(MyFansView view, BaseRxActivity activity) {
			super(view, activity);
		}

		/**
		 * The extra parameters depend on the url. The like list adds news_id, and the two own-list
		 * urls add query only when searchEdit is non-empty. The two other-user urls reuse
		 * searchEdit as uid. For example, loadData("/subscribe/user/talist", 2, "15") sends page=2
		 * and uid=15.
		 */
		public void loadData(final String url, final int page, final String searchEdit) {
			Observable.just(new NullSafeMap()).concatMap(new Function<NullSafeMap, ObservableSource<HttpResult<PagedListData<MeSubcribe>>>>() {
				@Override
				public ObservableSource<HttpResult<PagedListData<MeSubcribe>>> apply(NullSafeMap hmnn) throws Exception {
					hmnn.put("page", page);
					if (url.equals("/yitao/news/likelist")) {
						hmnn.put("news_id", mView.getNewsId());
					}
					if (url.equals("/subscribe/user/myreader") || url.equals("/subscribe/user/mylist")) {
						if (!TextUtils.isEmpty(searchEdit)) {
							hmnn.put("query", searchEdit);
						}
					}
					if (url.equals("/subscribe/user/tareader") || url.equals("/subscribe/user/talist")) {
						hmnn.put("uid", searchEdit);
						hmnn.put("page", page);
					}
					// Filling the map inside concatMap defers this work until subscription, so it
					// runs on the io scheduler set below rather than on the caller's thread.
					return DataRepository.getInstance().loadFans(url, hmnn);
				}
			}).subscribeOn(Schedulers.io())
					.compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new ProgressSubscriber<HttpResult<PagedListData<MeSubcribe>>>((Context) mActivity, url) {
						@Override
						public void onEmpty(String msg, int code) {
							// An empty reply is toasted here, and its numeric code is handed to
							// the view as a string together with the url.
							ToastUtils.showShort(msg);
							mView.onEmpty(code + "", url);
						}

						@Override
						public void onSuccess(HttpResult<PagedListData<MeSubcribe>> o) {
							// Only the PagedListData payload reaches the view, not the HttpResult
							// wrapper.
							mView.onSuccess(o.getData(), url);
						}

						@Override
						public void onError(ApiException e) {
							mView.onError(e, url);
						}
					});
		}

		/**
		 * Sends message to the user touid. On success it toasts the server message, posts the
		 * string "3" on the default EventBus when Constant.isShareSuccess is set, and then
		 * finishes the activity.
		 */
		public void doShareSubcirbe(final String touid, final String message) {
			Observable.just(new NullSafeMap()).concatMap(new Function<NullSafeMap, ObservableSource<HttpResult<Void>>>() {
				@Override
				public ObservableSource<HttpResult<Void>> apply(NullSafeMap hmnn) throws Exception {
					hmnn.put("touid", touid);
					hmnn.put("message", message);
					return DataRepository.getInstance().shareSubcribeTo(hmnn);
				}
			})
					.subscribeOn(Schedulers.io())
					.compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
					.unsubscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new ProgressSubscriber<HttpResult<Void>>((Context) mActivity, true, "/message/pm/send") {

						@Override
						public void onSuccess(HttpResult<Void> result) {
							Toast.makeText((Context) mActivity, result.getMsg(), Toast.LENGTH_SHORT).show();
							// The flag is cleared before posting, so a later successful send posts
							// again only if something sets the flag anew.
							if (Constant.isShareSuccess) {
								Constant.isShareSuccess =false;
								EventBus.getDefault().post(new String("3"));
							}
							((BaseRxActivity) mActivity).finish();
						}

						@Override
						public void onEmpty(String msg, int code) {

						}

						@Override
						public void onError(ApiException e) {

						}
					});


		}

		/**
		 * Sends id, uid and touid to shareShopIdToOther. On success it toasts the server message
		 * and closes the screen, and unlike doShareSubcirbe it touches neither the shared flag nor
		 * the event bus.
		 */
		public void doShareShopIdToOther(final String id, final String uid, final String touid) {
			Observable.just(new NullSafeMap()).concatMap(new Function<NullSafeMap, ObservableSource<HttpResult<Void>>>() {
				@Override
				public ObservableSource<HttpResult<Void>> apply(NullSafeMap hmnn) throws Exception {
					hmnn.put("id", id);
					hmnn.put("uid", uid);
					hmnn.put("touid", touid);
					return DataRepository.getInstance().shareShopIdToOther(hmnn);
				}
			})
					.subscribeOn(Schedulers.io())
					.compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
					.unsubscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new ProgressSubscriber<HttpResult<Void>>((Context) mActivity, true, "/gift/user/grant") {
						@Override
						public void onSuccess(HttpResult<Void> result) {
							Toast.makeText((Context) mActivity, result.getMsg(), Toast.LENGTH_SHORT).show();
							((BaseRxActivity) mActivity).finish();
						}

						@Override
						public void onEmpty(String msg, int code) {

						}

						@Override
						public void onError(ApiException e) {

						}
					});
		}

	}
}
