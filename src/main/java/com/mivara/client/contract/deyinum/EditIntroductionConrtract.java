/*
 * Saves the user's bio text and, when the server confirms it, returns the text to the calling
 * activity and closes the editor. The request runs on the io scheduler, stops when the activity is
 * destroyed, and its reply is handled on the main thread. Messages and errors appear as toasts,
 * and only an empty reply reaches the view.
 */
package com.mivara.client.contract.deyinum;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.ui.activity.EditIntroductionActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EditIntroductionConrtract {

    public class Presenter extends BasePresenter<BaseView, EditIntroductionActivity> {
        public Presenter(BaseView mView, EditIntroductionActivity mActivity){
            super(mView, mActivity);
        }

        /**
         * 修改简介
         */
        public void updateMybio(String oldText) {
            // oldText is both the text sent to the server and the value returned to the caller on
            // success.
            DataRepository.getInstance().updateMybio(oldText)
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult>(mActivity, "/user/info/updatemybio") {
                        @Override
                        public void onSuccess(HttpResult httpResult) {
                            // The server message is toasted for every success reply, whatever its
                            // code.
                            Toast.makeText(mActivity, httpResult.getMsg(), Toast.LENGTH_SHORT).show();
                            // Only code 200 closes the screen, and any other code leaves the
                            // editor open with the toast as the only feedback.
                            if(httpResult.getCode() == 200){
                                Intent intent = new Intent();
                                // A caller receiving RESULT_OK can read the saved bio from the
                                // "text" extra.
                                intent.putExtra("text", oldText);
                                mActivity.setResult(Activity.RESULT_OK,intent);
                                // setResult is called before finish() so that the result is
                                // delivered to the launching activity.
                                mActivity.finish();
                            }

                        }

                        @Override
                        public void onEmpty(String msg, int code) {
                            mView.onEmpty(msg, "/user/info/updatemybio");
                        }

                        @Override
                        public void onError(ApiException e) {
                            // A failure is only toasted with the exception message, and the editor
                            // stays open.
                            Toast.makeText(mActivity, e.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

}
