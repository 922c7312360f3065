/*
 * Sends an edited self-introduction to the server and, when the server answers with code 200,
 * returns the text to the calling activity and closes it. The request runs on the io scheduler, is
 * dropped when the activity reaches DESTROY, and reports back on the main thread.
 */
package com.mivara.client.contract.manuscript;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.ui.activity.EditIntroductionActivity;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class EditIntroductionPresenters {

    public class EditIntroductionPresenter extends BasePresenter<BaseView, EditIntroductionActivity> {
        public EditIntroductionPresenter(BaseView view, EditIntroductionActivity activity) {
            super(view, activity);
        }

        public void saveIntroduction(String text) {
            ApiManager.getInstance().updateBio(text)
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult>(model, "/user/info/updatemybio") {
                        @Override
                        public void onFailure(String message, int code) {
                            // The view gets the message tagged with the endpoint path, so it can
                            // tell this failure apart from failures of other requests.
                            view.onApiFailure(message, "/user/info/updatemybio");
                        }

                        @Override
                        public void onErrorResult(ApiException e) {

                        }

                        @Override
                        public void onSuccess(HttpResult result) {
                            // The toast runs on every success, whatever the code, so a non-200
                            // server message still reaches the user.
                            Toast.makeText(model, result.getMsg(), Toast.LENGTH_SHORT).show();
                            // Only code 200 closes the screen; any other code leaves the activity
                            // open after the toast.
                            if (result.getCode() == 200) {
                                Intent intent = new Intent();
                                // The result Intent carries the submitted text under the key
                                // "text"; setResult is called before finish so the result is set
                                // when the activity closes.
                                intent.putExtra("text", text);
                                model.setResult(Activity.RESULT_OK, intent);
                                model.finish();
                            }
                        }
                    });
        }

    }
}
