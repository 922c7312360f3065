/*
 * Drives a news fragment: search, home titles, paging more news, liking and commenting. Requests
 * run on the I/O scheduler, end at the fragment's DESTROY event and call back on the main thread.
 * In search and paging results, each item whose news_info type is "1" gets "￥" put in front of
 * every good's price before the view sees it. loadMoreNews reports through the showMore methods
 * with the caller's method value, loadHomeNews reports to model rather than view, and the rest use
 * the view's onReceive, onApiFailure and onApiError with a fixed path.
 */
package com.mivara.client.presenter;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseRxFragment;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.ItalianAmoyModel;
import com.mivara.client.model.StateModel;
import com.mivara.client.model.TitleModel;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class NewsActions {
	public interface NewsView extends BaseView {
		/**
		 * Each showMore method returns the caller's method argument unchanged, so the view can
		 * match a reply to the call that asked for it.
		 */
		void showMoreData(Object object, String path, int method);

		void showMoreError(ApiException exception, String path, int method);

		void showMoreNews(String msg, String path, int method);
	}

	/**
	 * Unlike the action presenters, this one extends BasePresenter and binds to a fragment's
	 * lifecycle events.
	 */
	public class NewsPresenter extends BasePresenter<NewsView, BaseRxFragment> {
		public NewsPresenter(NewsView view, BaseRxFragment baseRxFragment) {
			super(view, baseRxFragment);
		}

		/**
		 * cursor is sent as page and key as query, and key is read inside the anonymous class, so
		 * it must stay effectively final.
		 */
		public void searchNews(String key, final int cursor) {
			Observable.just(new NullSafeMap())
					.concatMap(new Function<NullSafeMap, ObservableSource<HttpResult<ItalianAmoyModel>>>() {
						@Override
						public ObservableSource<HttpResult<ItalianAmoyModel>> apply(NullSafeMap map) throws Exception {
							map.put("page", cursor);
							map.put("query", key);
							return ApiManager.getInstance().getItalianAmoy(map);
						}
					})
					.subscribeOn(io.reactivex.schedulers.Schedulers.io())
					.compose(model.bindUntilEvent(FragmentEvent.DESTROY))
					.unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new ProgressSubscriber<HttpResult<ItalianAmoyModel>>() {
						@Override
						public void onSuccess(HttpResult<ItalianAmoyModel> italianAmoyModelHttpResult) {
							if (italianAmoyModelHttpResult != null) {
								// Prices are changed in place on the response objects, so "19.9"
								// becomes "￥19.9". The prefix is added once per response, and
								// feeding the same objects through this loop again would add a
								// second sign.
								for (ItalianAmoyModel news : italianAmoyModelHttpResult.getData().list) {
									ItalianAmoyModel.NewsInfo newsInfo = news.news_info;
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
								}
							}
							view.onReceive(italianAmoyModelHttpResult.getData(), "/search/yitao/query");
						}

						@Override
						public void onFailure(String msg, int code) {
							view.onApiFailure(msg, "/search/yitao/query");
						}

						@Override
						public void onErrorResult(ApiException e) {
							view.onApiError(e, "/search/yitao/query");
						}
					});
		}

		/**
		 * url goes straight to getTitleDetail, and each outcome is sent to model, tagged
		 * "/yitao/news/home".
		 */
		public void loadHomeNews(String url) {
			ApiManager.getInstance()
					.getTitleDetail(url)
					.subscribeOn(io.reactivex.schedulers.Schedulers.io())
					.compose(model.bindUntilEvent(FragmentEvent.DESTROY))
					.unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new ProgressSubscriber<HttpResult<TitleModel>>() {
						@Override
						public void onSuccess(HttpResult<TitleModel> amoyCategoryModelHttpResult) {
							// model is checked for null before each of the three callbacks, while
							// the other methods call view without a check.
							if (model != null)
								model.onReceive(amoyCategoryModelHttpResult.getData(), "/yitao/news/home");
						}

						@Override
						public void onFailure(String msg, int code) {
							if (model != null)
								model.onApiFailure(msg, "/yitao/news/home");
						}

						@Override
						public void onErrorResult(ApiException e) {
							if (model != null)
								model.onApiError(e, "/yitao/news/home");
						}
					});
		}

		/**
		 * Likes a news item by id. The /yitao/news/like path tags every outcome.
		 */
		public void likeNews(String newsId) {
			ApiManager.getInstance()
					.likeNews(newsId)
					.subscribeOn(io.reactivex.schedulers.Schedulers.io())
					.compose(model.bindUntilEvent(FragmentEvent.DESTROY))
					.unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new ProgressSubscriber<HttpResult<StateModel>>() {
						@Override
						public void onSuccess(HttpResult<StateModel> stateModelHttpResult) {
							view.onReceive(stateModelHttpResult.getData(), "/yitao/news/like");
						}

						@Override
						public void onFailure(String msg, int code) {
							view.onApiFailure(msg, "/yitao/news/like");
						}

						@Override
						public void onErrorResult(ApiException e) {
							view.onApiError(e, "/yitao/news/like");
						}
					});
		}

		/**
		 * The caller's url is sent as the cid parameter and cursor as page, and method is only
		 * carried through to the callbacks.
		 */
		public void loadMoreNews(String url, final int cursor, final int method) {
			Observable.just(new NullSafeMap())
					.concatMap(new Function<NullSafeMap, ObservableSource<HttpResult<ItalianAmoyModel>>>() {
						@Override
						public ObservableSource<HttpResult<ItalianAmoyModel>> apply(NullSafeMap map) throws Exception {
							map.put("cid", url);
							map.put("page", cursor);
							return ApiManager.getInstance().getItalianAmoy2(map);
						}
					})
					.subscribeOn(io.reactivex.schedulers.Schedulers.io())
					.compose(model.bindUntilEvent(FragmentEvent.DESTROY))
					.unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new ProgressSubscriber<HttpResult<ItalianAmoyModel>>() {
						@Override
						public void onSuccess(HttpResult<ItalianAmoyModel> itaResult) {
							if (itaResult != null) {
								for (ItalianAmoyModel news : itaResult.getData().list) {
									ItalianAmoyModel.NewsInfo newsInfo = news.news_info;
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
								}
							}

							// Paged data goes to showMoreData instead of onReceive, and carries
							// the caller's method.
							view.showMoreData(itaResult.getData(), "/yitao/news/more", method);
						}

						@Override
						public void onFailure(String msg, int code) {
							// A failure message goes to showMoreNews, and an exception to
							// showMoreError, each with the same method value.
							view.showMoreNews(msg, "/yitao/news/more", method);
						}

						@Override
						public void onErrorResult(ApiException e) {
							view.showMoreError(e, "/yitao/news/more", method);
						}
					});
		}

		/**
		 * Sends newsId as news_id and comment as message, without the atuid field that
		 * NewsDetailActions.postComment adds.
		 */
		public void postNewsComment(final String newsId, final String comment) {
			Observable.just(new NullSafeMap())
					.concatMap(new Function<NullSafeMap, ObservableSource<HttpResult<Void>>>() {
						@Override
						public ObservableSource<HttpResult<Void>> apply(NullSafeMap map) throws Exception {
							map.put("news_id", newsId);
							map.put("message", comment);
							return ApiManager.getInstance().postNewsComment(map);
						}
					})
					.subscribeOn(io.reactivex.schedulers.Schedulers.io())
					.compose(model.bindUntilEvent(FragmentEvent.DESTROY))
					.unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new ProgressSubscriber<HttpResult<Void>>() {
						@Override
						public void onSuccess(HttpResult<Void> voidHttpResult) {
							// The result type is Void, so getData() here can only be null, and the
							// path tag is what tells the view the post succeeded.
							view.onReceive(voidHttpResult.getData(), "/yitao/news/post");
						}

						@Override
						public void onFailure(String msg, int code) {
							view.onApiFailure(msg, "/yitao/news/post");
						}

						@Override
						public void onErrorResult(ApiException e) {
							view.onApiError(e, "/yitao/news/post");
						}
					});
		}
	}
}
