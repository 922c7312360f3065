/*
 * Loads a news item's detail and its comment pages, likes it and posts comments, for an
 * activity-bound NewsDetailView. Each method sends its data, failure message or exception to the
 * view with a fixed path tag. Before that, it runs the call on the I/O scheduler, binds it to the
 * activity's DESTROY event and switches to the main thread. The detail response gets the same "￥"
 * price prefix as the news list when its type is "1".
 */
package com.mivara.client.presenter;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseRxActivity;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.ItalianAmoyModel;
import com.mivara.client.model.StateModel;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class NewsDetailActions {
	public interface NewsDetailView extends BaseView {
	}

	public  class NewsDetailPresenter extends BasePresenter<NewsDetailView,BaseRxActivity> {

		public NewsDetailPresenter(NewsDetailView view,BaseRxActivity activity) {
			super(view, activity);
		}
		/**
		 * newsId is sent as news_id and cursor as page, and each reply is tagged with the
		 * morecomment path.
		 */
		public void loadComments(final String newsId,final int cursor){
			final String path = "/yitao/news/morecomment";
			Observable.just(new NullSafeMap())
					.concatMap(new Function<NullSafeMap, ObservableSource<HttpResult<ItalianAmoyModel.Comment>>>() {
						@Override
						public ObservableSource<HttpResult<ItalianAmoyModel.Comment>> apply(NullSafeMap map) throws Exception {
							map.put("news_id", newsId);
							map.put("page", cursor);
							return ApiManager.getInstance().getAmoyComments(map);
						}
					})
					.subscribeOn(io.reactivex.schedulers.Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.compose(model.bindUntilEvent(ActivityEvent.DESTROY))
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new ProgressSubscriber<HttpResult<ItalianAmoyModel.Comment>>() {
						@Override
						public void onSuccess(HttpResult<ItalianAmoyModel.Comment> stringHttpResult) {
							view.onReceive(stringHttpResult.getData(), path);
						}

						@Override
						public void onFailure(String msg, int code) {
							view.onApiFailure(msg, path);
						}

						@Override
						public void onErrorResult(ApiException e) {
							view.onApiError(e, path);
						}
					});

		}
		public void loadNewsDetail(String url){
			final String path = "/yitao/news/detail";
			ApiManager.getInstance()
					.getNewsDetail(url)
					.subscribeOn(io.reactivex.schedulers.Schedulers.io())
					.compose(model.bindUntilEvent(ActivityEvent.DESTROY))
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new ProgressSubscriber<HttpResult<ItalianAmoyModel>>() {
						@Override
						public void onSuccess(HttpResult<ItalianAmoyModel> amoyModelHttpResult) {
							// This reads getData().news_info without checks, so it expects every
							// successful detail response to carry data with news_info set.
							ItalianAmoyModel.NewsInfo newsInfo = amoyModelHttpResult.getData().news_info;
							//进行该类别的修改
							if ("1".equals(newsInfo.type)) {
								//迭代修改
								for (ItalianAmoyModel.NewsInfo.GoodInfo info : newsInfo.good_info) {
									StringBuffer priceBuffer = new StringBuffer("￥");
									priceBuffer.append(info.price);
									info.price = priceBuffer.toString();
									priceBuffer.delete(0, priceBuffer.length());
								}
							}
							view.onReceive(amoyModelHttpResult.getData(), path);
						}

						@Override
						public void onFailure(String msg, int code) {
							view.onApiFailure(msg, path);
						}

						@Override
						public void onErrorResult(ApiException e) {
							view.onApiError(e, path);
						}
					});

		}
		/**
		 * Unlike NewsActions.likeNews, this builds its ProgressSubscriber with the activity as
		 * Context, true and the path.
		 */
		public void likeNewsWithDialog(String nid) {
			final String path = "/yitao/news/like";
			ApiManager.getInstance()
					.likeNews(nid)
					.subscribeOn(io.reactivex.schedulers.Schedulers.io())
					.compose(model.bindUntilEvent(ActivityEvent.DESTROY))
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new ProgressSubscriber<HttpResult<StateModel>>((Context) model, true, path) {
						@Override
						public void onSuccess(HttpResult<StateModel> stateModelHttpResult) {
							view.onReceive(stateModelHttpResult.getData(), path);
						}

						@Override
						public void onFailure(String msg, int code) {
							view.onApiFailure(msg, path);
						}

						@Override
						public void onErrorResult(ApiException e) {
							view.onApiError(e, path);
						}
					});
		}
		/**
		 * uid is sent as atuid alongside news_id and message.
		 */
		public void postComment(final String newsId,final String message,final String uid){
			final String path = "/yitao/news/post";
			Observable.just(new NullSafeMap())
					.concatMap(new Function<NullSafeMap, ObservableSource<HttpResult<Void>>>() {
						@Override
						public ObservableSource<HttpResult<Void>> apply(NullSafeMap map) throws Exception {
							map.put("news_id", newsId);
							map.put("message", message);
							map.put("atuid", uid);
							return ApiManager.getInstance().postNewsComment(map);
						}
					})
					.subscribeOn(io.reactivex.schedulers.Schedulers.io())
					.compose(model.bindUntilEvent(ActivityEvent.DESTROY))
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new ProgressSubscriber<HttpResult<Void>>() {
						@Override
						public void onSuccess(HttpResult<Void> voidHttpResult) {
							// The data is of type Void and so null, and the view learns of success
							// from the path tag.
							view.onReceive(voidHttpResult.getData(), path);
						}

						@Override
						public void onFailure(String msg, int code) {
							view.onApiFailure(msg, path);
						}

						@Override
						public void onErrorResult(ApiException e) {
							view.onApiError(e, path);
						}
					});
		}
	}
}
