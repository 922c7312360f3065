/*
 * Presenter for the address screen. getAddreass loads the current user's saved address, and
 * changeAddress submits an edited one. Both run their request on the io scheduler, stop at the
 * activity's DESTROY event and handle results on the main thread. A loaded address goes to the
 * view, while a saved one goes straight to the activity's onSuccess. Failures in both are shown
 * only as toasts.
 */
package com.mivara.client.contract.message;

import android.content.Context;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.base.exception.ApiException;
import com.mivara.client.mananger.AccountManager;
import com.mivara.client.model.Address;
import com.mivara.client.net.base.DataRepository;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.net.base.ProgressSubscriber;
import com.mivara.client.ui.activity.MyAddressActivity;
import com.mivara.client.utils.NullSafeMap;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class MyAddressContract {

    /**
     * Typed to MyAddressActivity, so the presenter can call the activity's onSuccess directly and
     * cast it to Context. It is an inner class, so it needs a MyAddressContract instance to be
     * created.
     */
    public class Presenter extends BasePresenter<BaseView, MyAddressActivity> {

        public Presenter(BaseView view, MyAddressActivity mActivity) {
            super(view, mActivity);
        }

        public void getAddreass() {
            // The user id is read from the AccountManager singleton at call time, so the request
            // uses whoever is signed in when getAddreass runs.
            DataRepository.getInstance()
                    .getAddress(AccountManager.getInstance().getUserId())
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.<HttpResult<Address>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Address>>((Context) mActivity, "/yitao/order/address") {
                        // An empty response leaves the view untouched, so the screen keeps
                        // whatever it showed before.
                        @Override
                        public void onEmpty(String msg, int code) {

                        }

                        @Override
                        public void onSuccess(HttpResult<Address> addressHttpResult) {
                            Address address = addressHttpResult.getData();
                            // The tag "/yitao/order/address" lets the view tell this result from
                            // other callbacks it receives.
                            mView.onSuccess(address, "/yitao/order/address");
                        }

                        @Override
                        public void onError(ApiException e) {
                            // Errors use Android's Toast with the activity as Context instead of
                            // the view's onError, so the view is never told the load failed.
                            Toast.makeText((Context) mActivity,e.getStrMsg(),Toast.LENGTH_SHORT).show();
                        }
                    });
        }

        /**
         * 修改地址
         */
        public void changeAddress(final String addr,final String name,final String mobile,final String zip){
            // The map is created when changeAddress is called and filled inside concatMap on the
            // io thread chosen by subscribeOn. The four values are sent as passed, under the keys
            // addr, name, mobile and zip.
            Observable.just(new NullSafeMap())
                    .concatMap(new Function<NullSafeMap, Observable<HttpResult<Address>>>() {
                        @Override
                        public Observable<HttpResult<Address>> apply(NullSafeMap hashMap) throws Exception {
                            hashMap.put("addr",addr);
                            hashMap.put("name",name);
                            hashMap.put("mobile",mobile);
                            hashMap.put("zip",zip);
                            return DataRepository.getInstance().changeAddress(hashMap);
                        }
                    })
                    .subscribeOn(Schedulers.io())
                    .compose(mActivity.<HttpResult<Address>>bindUntilEvent(ActivityEvent.DESTROY))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ProgressSubscriber<HttpResult<Address>>((Context) mActivity,true,"changeAddress") {
                        @Override
                        public void onEmpty(String msg, int code) {
                            // An empty response still shows its message, so the user gets feedback
                            // even without data.
                            ToastUtils.showShort(msg);
                        }

                        @Override
                        public void onSuccess(HttpResult<Address> addressHttpResult) {
                            // The server message is shown first, then the returned Address goes to
                            // the activity. Its tag "changeAddress" is a label, not an endpoint
                            // path, so the activity must match that exact string.
                            ToastUtils.showShort(addressHttpResult.getMsg());
                            mActivity.onSuccess(addressHttpResult.getData(),"changeAddress");
                        }

                        @Override
                        public void onError(ApiException e) {
                            // Failures are only shown as a toast; the activity gets no callback.
                            ToastUtils.showShort(e.getStrMsg());
                        }
                    });
        }

    }
}
