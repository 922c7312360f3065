/*
 * Wraps forum and user-profile requests for an Rx activity of type P. Each method builds its
 * parameters, runs the call on the I/O scheduler and ends it when the activity emits DESTROY. It
 * then delivers the outcome on the main thread to a ForumActionsView, tagged with a path string so
 * one view can tell the replies apart. The presenter is an inner class, so it is created from a
 * ForumActions instance, and the outer class fixes its activity type.
 */
package com.mivara.client.presenter;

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
import com.mivara.client.model.NewUserInfo;
import com.mivara.client.model.PostChooseTimeBean;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class ForumActions<P extends BaseRxActivity> {
	/**
	 * Adds showChooseTime, which only loadPostChooseTime uses, to report a failure code instead of
	 * a message.
	 */
	public interface ForumActionsView extends BaseView {
		void showChooseTime(int code);
	}

	/**
	 * The view and activity go to BaseActionPresenter, and the methods below reach them through
	 * the inherited view and model fields.
	 */
	public class ForumActionsPresenter extends BaseActionPresenter<ForumActionsView, P> {
		public ForumActionsPresenter(ForumActionsView view, P activity) {
			super(view, activity);
		}



		/**
		 * Posts tid and pid to the thread-close request, with page always sent as "1". onFailure
		 * hands the failure message to the view through onApiFailure.
		 */
		public void closeThread(final String tid, final String pid){
			// Observable.just builds the empty map when the method is called, but flatMap fills it
			// and starts the request inside subscribe, so that work runs on the I/O scheduler.
			// Binding to DESTROY stops the chain once the activity is destroyed, so no callback
			// touches a dead view.
			Observable.just(new NullSafeMap())
					.flatMap(new Function<NullSafeMap, ObservableSource<HttpResult<Object>>>(){
						@Override
						public ObservableSource<HttpResult<Object>> apply(NullSafeMap map) throws Exception {
							map.put("tid",tid);
							map.put("pid",pid);
							map.put("page", "1");
							return ApiManager.getInstance().closeThread(map);
						}
					})
					.subscribeOn(io.reactivex.schedulers.Schedulers.io())
					.unsubscribeOn(io.reactivex.schedulers.Schedulers.io())
					.compose(model.bindUntilEvent(ActivityEvent.DESTROY))
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new ProgressSubscriber<HttpResult<Object>>(model,true,"/forum/thread/close") {
						@Override
						public void onSuccess(HttpResult<Object> tHttpResult) {
							// The view gets the whole HttpResult here, not getData(), unlike the
							// other methods in this presenter.
							view.onReceive(tHttpResult,"/forum/thread/close");
						}

						@Override
						public void onFailure(String msg, int code) {
							view.onApiFailure(msg, "/forum/thread/close");
						}

						@Override
						public void onErrorResult(ApiException e) {

							view.onApiError(e,"/forum/thread/close");
						}
					});
		}

		/**
		 * The fixed path both labels the ProgressSubscriber and tags each of the three callbacks.
		 */
		public void loadUserInfo(String uid) {
			final String path = "/user/newinfo/ta";
			ApiManager.getInstance()
					.getUserInfo(uid)
					.compose(model.bindUntilEvent(ActivityEvent.DESTROY))
					.subscribeOn(io.reactivex.schedulers.Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new ProgressSubscriber<HttpResult<NewUserInfo>>(model,path) {
						@Override
						public void onFailure(String msg, int code) {
							view.onApiFailure(msg, path);
						}

						@Override
						public void onErrorResult(ApiException e) {
							view.onApiError(e,path);
						}

						@Override
						public void onSuccess(HttpResult<NewUserInfo> newUserInfoHttpResult) {
							// Only the NewUserInfo payload reaches the view, not its HttpResult
							// wrapper.
							view.onReceive(newUserInfoHttpResult.getData(),path);
						}
					});
		}

		/**
		 * loadType both picks the endpoint and tags every callback. Any value other than the two
		 * paths checked below goes to replyByUid.
		 */
		public void loadPostChooseTime(final String loadType, final NullSafeMap maps) {

			// The emitted value is loadType itself, and the branch below reads the captured
			// loadType rather than s.
			Observable.just(loadType)
					.flatMap(new Function<String, ObservableSource<HttpResult<PostChooseTimeBean>>>(){
						@Override
						public ObservableSource<HttpResult<PostChooseTimeBean>> apply(String s) throws Exception {
							// The literal is on the left of equals, so a null loadType does not
							// throw and falls through to replyByUid.
							if("/forum/user/newthread".equals(loadType)){
								//发帖时间
								return ApiManager.getInstance().newThread(maps);
							}else if("/forum/user/getretweetlistv2".equals(loadType)){
								//转发贴子
								return ApiManager.getInstance().getPostChooseTime(maps);
							}
							return ApiManager.getInstance().replyByUid(maps);
						}
					})
					.subscribeOn(io.reactivex.schedulers.Schedulers.io())
					.compose(model.bindUntilEvent(ActivityEvent.DESTROY))
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new ProgressSubscriber<HttpResult<PostChooseTimeBean>>(model,loadType) {
						@Override
						public void onSuccess(HttpResult<PostChooseTimeBean> tHttpResult) {
							view.onReceive(tHttpResult.getData(), loadType);
						}

						@Override
						public void onFailure(String msg, int code) {
							// On failure the view gets only the code through showChooseTime, and
							// onApiFailure is not called, so the message is dropped.
							view.showChooseTime(code);
						}

						@Override
						public void onErrorResult(ApiException e) {
							// Errors are tagged with loadType, so the same endpoint choice made
							// above labels them.
							view.onApiError(e, loadType);
						}
					});
		}
	}
}
