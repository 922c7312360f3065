/*
 * Publishes a recommendation post, optionally with pictures. doPicturePost uploads the pictures
 * one at a time and collects the returned server paths. It calls doPushTorec with those paths as
 * cover once a successful reply brings the reply count to the number of pictures. mList and
 * mPictureCount are presenter state shared by these steps and reset at the start of each picture
 * post. Server errors toast a message or dismiss the activity's progress dialog, and a successful
 * push finishes the activity.
 */
package com.mivara.client.contract;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.net.RetrofitCallback;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.ui.activity.PostRecommendActivity;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.client.utils.ImageUtils;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class PostRecommendContract {

	public interface PostRecommendView extends BaseView {
		void closeDialog();
	}

	public class Presenter extends BasePresenter<PostRecommendView, PostRecommendActivity> {

		/**
		 * Counts every upload reply that reaches onNext, and is compared with the picture count to
		 * decide when to push.
		 */
		private int mPictureCount;
		/**
		 * Server paths of uploaded pictures in the order their replies arrive. getPicId clears it,
		 * and doPushTorec sends it as cover.
		 */
		private List<String> mList = new ArrayList<>();

		public Presenter(PostRecommendView view, PostRecommendActivity activity) {
			super(view, activity);
		}

		/**
		 * cover is added only when list is non-empty, so a post without pictures leaves the key
		 * out. doPicturePost passes its content text as tips.
		 */
		public void doPushTorec(final String tid, final String title, final String tips, final List<String> list) {
			Observable.just(new NullSafeMap())
					.concatMap(new Function<NullSafeMap, ObservableSource<HttpResult>>() {
						@Override
						public ObservableSource<HttpResult> apply(NullSafeMap hmnn) throws Exception {
							hmnn.put("tid", tid);
							hmnn.put("title", title);
							if (!CollectionUtils.isEmpty(list)) {
								hmnn.put("cover", list);
							}
							hmnn.put("tips", tips);
							return DataRepository.getInstance().getPushTorec(hmnn);
						}
					})
					.subscribeOn(Schedulers.io())
					.compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
					.unsubscribeOn(Schedulers.io())
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe(new ProgressSubscriber<HttpResult>((Context) mActivity, false, "/forum/thread/pushtorec") {
						@Override
						public void onEmpty(String msg, int code) {
							ToastUtils.showShort(msg);
							mActivity.dissProgressDialog();
						}

						@Override
						public void onSuccess(HttpResult httpResult) {
							ToastUtils.showShort(httpResult.getMsg());
							mActivity.dissProgressDialog();
							// Finishing the activity after a successful push closes the posting
							// screen.
							mActivity.finish();

						}

						@Override
						public void onError(ApiException e) {
							// Errors are toasted with the exception's toString text, and the
							// progress dialog is dismissed.
							ToastUtils.showShort(e.toString());
							mActivity.dissProgressDialog();
						}
					});
		}

		/**
		 * 获取上传图片id
		 */
		public Observable<Response<ResponseBody>> getPicId(final List<String> list, final String tid) {
			// mList is cleared when this method is called, not when the returned Observable is
			// subscribed.
			mList.clear();
			// The flatMap ignores its argument and iterates the captured list, emitting one file
			// path per picture.
			return Observable.just(list).flatMap(new Function<List<String>, ObservableSource<String>>() {
				@Override
				public ObservableSource<String> apply(List<String> strings) throws Exception {
					return Observable.fromIterable(list);
				}
			}).map(new Function<String, String>() {
				@Override
				public String apply(String s) throws Exception {
					long size = new File(s).length();
					// Files larger than 450 after integer division by 1024 are compressed first.
					// For example, 614400 bytes gives 600 and is compressed, while 460000 bytes
					// gives 449 and is uploaded as is.
					return (size / 1024 > 450) ? ImageUtils.compress(s, (Context) mActivity) : s;
				}
			}).concatMap(new Function<String, ObservableSource<? extends Response<ResponseBody>>>() {
				@Override
				public ObservableSource<? extends Response<ResponseBody>> apply(String s) throws Exception {
					return DataRepository.getInstance().updataPostPic(s, null, tid, null, new RetrofitCallback() {
						@Override
						public void completedCount(int compCount, int totalCount) {
							super.completedCount(compCount, totalCount);
						}

						@Override
						public void onLoading(long current, long total) {
							super.onLoading(current, total);
						}
					}, 1);
				}
			});
		}


		public void doPicturePost(final List<String> mPic, final String tid, String extra,
															final String title, final String content) {
			mPictureCount = 0;
			// The upload chain starts on a new thread, because RxJava uses the subscribeOn nearest
			// the source.
			getPicId(mPic, tid)
					.subscribeOn(Schedulers.newThread())
					.map(new Function<Response<ResponseBody>, JSONObject>() {
						@Override
						public JSONObject apply(Response<ResponseBody> result) throws Exception {
							JSONObject json = null;
							// A failed HTTP response or an empty body maps to null, which onNext
							// counts but otherwise ignores.
							if (result.body() != null && result.isSuccessful()) {
								String s = result.body().string();
								json = new JSONObject(s);
							}
							return json;
						}
					})
					.subscribeOn(Schedulers.io())
					.compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
					.observeOn(AndroidSchedulers.mainThread()).subscribe(
					new Observer<JSONObject>() {
						@Override
						public void onSubscribe(Disposable d) {

						}

						@Override
						public void onNext(JSONObject json) {
							// The count advances for every reply, including null and non-200 ones.
							// The push fires on whichever 200 reply brings the count to
							// mPic.size(); with three pictures, that is the third reply if its
							// code is 200.
							mPictureCount++;
							if (json != null) {
								try {
									int code = json.optInt("code");
									JSONObject data = json.optJSONObject("data");
									if (code == 200) {
										// Only the first entry of data.path is kept for each
										// uploaded picture.
										String path = data.optJSONArray("path").getString(0);
										mList.add(path);
										if (mPictureCount == mPic.size()) {
											doPushTorec(tid, title, content, mList);
										}
									} else {
										ToastUtils.showShort(json.optString("msg"));
										mActivity.dissProgressDialog();
									}
								} catch (JSONException e) {
									e.printStackTrace();
								}
							}
						}

						@Override
						public void onError(Throwable e) {
							// An upload or parse error ends the whole chain, so the dialog is
							// dismissed and no push follows.
							mActivity.dissProgressDialog();
						}

						@Override
						public void onComplete() {
						}
					}
			);
		}

	}

}
