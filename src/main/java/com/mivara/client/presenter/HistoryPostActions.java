/*
 * Loads one page of the user's view history and hands the data, failure message or exception to a
 * HistoryPostView, each tagged with the getviewhistory path. The request runs on the I/O
 * scheduler, stops at the activity's DESTROY event and reports back on the main thread.
 */
package com.mivara.client.presenter;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.model.HistoryListBean;
import com.mivara.client.ui.activity.HistoryPostActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class HistoryPostActions {
	public interface HistoryPostView extends BaseView {

	}
	public  class HistoryPostPresenter extends BaseActionPresenter<HistoryPostView,HistoryPostActivity> {
		public HistoryPostPresenter(HistoryPostView view,HistoryPostActivity activity) {
			super(view, activity);
		}
		/**
		 * cursor goes unchanged to getHistoryList, so its paging meaning is set there.
		 */
		public void loadHistory(int cursor){
			final String path = "/user/newinfo/getviewhistory";
            ApiManager.getInstance().getHistoryList(cursor)
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<HistoryListBean>>(model,path) {
						@Override
						public void onFailure(String msg, int code) {
							view.onApiFailure(msg, path);
						}

						@Override
						public void onErrorResult(ApiException e) {
							view.onApiError(e,path);
						}

						@Override
						public void onSuccess(HttpResult<HistoryListBean> historyListBeanHttpResult) {
							// Only the HistoryListBean payload is passed on, not the HttpResult
							// wrapper.
							view.onReceive(historyListBeanHttpResult.getData(),path);
						}
					});
		}
	}

}
