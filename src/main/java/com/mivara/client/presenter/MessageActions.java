/*
 * Sends gifts and private messages, and pages through subscription and like lists, for a
 * MessageView. The gift and message sends toast the server's message on success and then finish
 * the activity. List loads build their parameters per endpoint URL in buildRequest and pass data,
 * a failure code or an exception to the view, tagged with that URL. Every request runs on the I/O
 * scheduler, stops at the activity's DESTROY event and calls back on the main thread.
 */
package com.mivara.client.presenter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BaseRxActivity;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.MeSubcribe;
import com.mivara.client.model.PagedListData;
import com.mivara.client.ui.widget.AppConstants;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.client.utils.ToastUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class MessageActions {
	public interface MessageView extends BaseView {
		/**
		 * buildRequest reads this only for the likelist URL, to fill news_id.
		 */
		String getNewsId();
	}

	public class MessagePresenter extends BaseActionPresenter<MessageView, BaseRxActivity> {
		public MessagePresenter(MessageView view, BaseRxActivity baseRxActivity) {
			super(view, baseRxActivity);
		}

		public void grantGift(final String giftId, final String uid, final String touid) {

			final String path = "/gift/user/grant";
			// With one emitted map, concatMap behaves like flatMap, and the map is filled on the
			// I/O thread as part of the request.
			Observable.just(new NullSafeMap())
					.concatMap(new Function<NullSafeMap, ObservableSource<HttpResult<Void>>>() {
						@Override
						public ObservableSource<HttpResult<Void>> apply(NullSafeMap map) throws Exception {
							map.put("id", giftId);
							map.put("uid", uid);
							map.put("touid", touid);
							return ApiManager.getInstance().grantGift(map);
						}
					})
					.subscribeOn(io.reactivex.schedulers.Schedulers.io())
					.compose(model.bindUntilEvent(ActivityEvent.DESTROY))
					.unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new ProgressSubscriber<HttpResult<Void>>((Context) model, true, path) {
						@Override
						public void onSuccess(HttpResult<Void> voidReturnBean) {
							Toast.makeText((Context) model, voidReturnBean.getMsg(), Toast.LENGTH_SHORT).show();
							// The activity is closed only after the server accepted the gift, so
							// on failure or error the screen stays open.
							model.finish();
						}

						@Override
						public void onFailure(String msg, int code) {

						}

						@Override
						public void onErrorResult(ApiException e) {

						}
					});

		}


		public void sendMessage(final String touid, final String msg) {
			final String path = "/message/pm/send";
			Observable.just(new NullSafeMap())
					.concatMap(new Function<NullSafeMap, ObservableSource<HttpResult<Void>>>() {
						@Override
						public ObservableSource<HttpResult<Void>> apply(NullSafeMap map) throws Exception {
							map.put("touid", touid);
							map.put("message", msg);
							return ApiManager.getInstance().sendPrivateMessage(map);
						}
					})
					.subscribeOn(io.reactivex.schedulers.Schedulers.io())
					.compose(model.bindUntilEvent(ActivityEvent.DESTROY))
					.unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new ProgressSubscriber<HttpResult<Void>>((Context) model, true, path) {
						@Override
						public void onSuccess(HttpResult<Void> voidReturnBean) {
							Toast.makeText((Context) model, voidReturnBean.getMsg(), Toast.LENGTH_SHORT).show();
							// AppConstants.IS_UPLOADING is static shared state. It is cleared
							// before the event is posted, so a later successful send does not post
							// the event again unless something sets the flag anew.
							if (AppConstants.IS_UPLOADING) {
								AppConstants.IS_UPLOADING = false;
								org.greenrobot.eventbus.EventBus.getDefault().post(new String("3"));
							}
							model.finish();
						}

						@Override
						public void onFailure(String msg, int code) {

						}

						@Override
						public void onErrorResult(ApiException e) {

						}
					});
		}

		/**
		 * Sets page for every URL, then adds fields by exact URL match. likelist adds news_id from
		 * the view, myreader and mylist add query only when it is non-empty (neither null nor ""),
		 * and tareader and talist send query under the uid key. For example, url
		 * "/subscribe/user/talist", cursor 2 and query "42" give page=2, uid=42. Any other URL
		 * sends page alone, and a null url throws a NullPointerException.
		 */
		private ObservableSource<HttpResult<PagedListData<MeSubcribe>>> buildRequest(int cursor, String url, String query, NullSafeMap map) throws Exception {
			map.put("page", cursor);
			if (url.equals("/yitao/news/likelist")) {
				map.put("news_id", view.getNewsId());
			}
			if (url.equals("/subscribe/user/myreader") || url.equals("/subscribe/user/mylist")) {
				if (!TextUtils.isEmpty(query)) {
					map.put("query", query);
				}
			}
			if (url.equals("/subscribe/user/tareader")
					|| url.equals("/subscribe/user/talist")) {
				map.put("uid", query);
				map.put("page", cursor);
			}

			// One API method serves all these list endpoints, with the caller's url choosing the
			// target.
			return ApiManager.getInstance().getMeSubscribes(url, map);
		}

		public void loadSubscribeList(final String url, final int cursor, final String query) {
			Observable.just(new NullSafeMap())
					.concatMap(new Function<NullSafeMap, ObservableSource<HttpResult<PagedListData<MeSubcribe>>>>() {
						@Override
						public ObservableSource<HttpResult<PagedListData<MeSubcribe>>> apply(NullSafeMap map) throws Exception {
							// Building the map here keeps buildRequest, including its
							// view.getNewsId() call, on the I/O scheduler.
							return buildRequest(cursor, url, query, map);
						}
					})
					.subscribeOn(io.reactivex.schedulers.Schedulers.io())
					.compose(model.bindUntilEvent(ActivityEvent.DESTROY))
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new ProgressSubscriber<HttpResult<PagedListData<MeSubcribe>>>((Context) model, url) {
						@Override
						public void onSuccess(HttpResult<PagedListData<MeSubcribe>> subscribeBeanReturnBean) {
							view.onReceive(subscribeBeanReturnBean.getData(), url);
						}

						@Override
						public void onFailure(String msg, int code) {
							ToastUtils.show(msg);
							// The user sees the message as a toast, while the view gets the
							// numeric code as text, so code 500 arrives as "500".
							view.onApiFailure("" + code, url);
						}

						@Override
						public void onErrorResult(ApiException e) {
							view.onApiError(e, url);
						}
					});
		}
	}
}
