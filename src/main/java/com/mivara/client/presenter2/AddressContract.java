/*
 * Fetches and updates the signed-in account's address for MyAddressActivity. Each request is built
 * by ApiManager, run on the io scheduler, cut off when the activity reaches DESTROY, and delivered
 * on the main thread to a ProgressSubscriber whose callbacks route the result. The loaded address
 * goes to the BaseView, while an update result goes back to the activity itself, each tagged with
 * a string the receiver uses to tell responses apart.
 */
package com.mivara.client.presenter2;

import android.widget.Toast;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.callback.ApiException;
import com.mivara.client.api2.ApiManager;
import com.mivara.client.api2.HttpResult;
import com.mivara.client.api2.ProgressSubscriber;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.Address;
import com.mivara.client.ui.activity.MyAddressActivity;
import com.mivara.client.utils.ToastUtils;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

public class AddressContract {

    /**
     * Non-static inner class, so an instance needs an enclosing AddressContract; view receives
     * loaded data, and the activity (model) supplies the lifecycle binding, the progress context
     * and the update callback.
     */
    public class AddressPresenter extends BasePresenter<BaseView, MyAddressActivity> {

        public AddressPresenter(BaseView view, MyAddressActivity activityContext) {
            super(view, activityContext);
        }

        public void loadOrderAddress() {
            // The uid is read from AccountManager when the chain is built on the calling thread,
            // not when the request runs.
            ApiManager.getInstance()
                    .getAddressDetail(AccountManager.getInstance().getUid())
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Address>>(model, "/yitao/order/address") {
                        @Override
                        public void onFailure(String strMsg, int errorCode) {

                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            // Server-side errors are shown as a short Toast, with the activity as
                            // context.
                            Toast.makeText(model, e.getStrMsg(), Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(HttpResult<Address> response) {
                            Address address = response.getData();
                            // Only the payload is forwarded, under the same tag given to
                            // ProgressSubscriber.
                            view.onReceive(address, "/yitao/order/address");
                        }
                    });
        }

        public void updateAddress(String addr, String name, String mobile, String zip){
            // The map is created on the caller's thread but filled inside concatMap, which runs on
            // the io scheduler because of the subscribeOn below.
            Observable.just(new NullSafeMap())
                    .concatMap(map -> {
                        map.put("addr",addr);
                        map.put("name",name);
                        map.put("mobile",mobile);
                        map.put("zip",zip);
                        // All four fields go out in one request, and its result flows on through
                        // concatMap to the subscriber.
                        return ApiManager.getInstance().getAddressList(map);
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(model.bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Address>>(model,true,
                            "changeAddress") {
                        @Override
                        public void onFailure(String strMsg, int errorCode) {
                            ToastUtils.showMessage(strMsg);
                        }

                        @Override
                        public void onErrorResult(ApiException e) {
                            ToastUtils.showMessage(e.getStrMsg());
                        }

                        @Override
                        public void onSuccess(HttpResult<Address> response) {
                            // The server's message is shown first, then the activity, not the
                            // view, receives the updated address under "changeAddress".
                            ToastUtils.showMessage(response.getMsg());
                            model.onReceive(response.getData(),"changeAddress");
                        }
                    });
        }

    }
}
