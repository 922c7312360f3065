/*
 * Declares the contract between the binding screen and its presenter. The view exposes bindWx and
 * bindWb click handlers, plus setters for a title result and for bind-account data with an error
 * message and code. The presenter only keeps a typed reference to its activity and issues no
 * requests.
 */
package com.mivara.client.contract.account;

import android.view.View;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.net.base.HttpResult;
import com.mivara.client.ui.activity.BindWxAndWbActivity;

public class BindWxAndeWbContract {
    public interface BindWxAndWbView extends BaseView {
        void bindWb(View view);
        void bindWx(View view);
        void setTitle(HttpResult result, String url);
        void setbindAccountData(HttpResult accountData,String ErrorMsg,String code);
    }
    public class Presenter extends BasePresenter<BindWxAndWbView, BindWxAndWbActivity> {
        private BindWxAndWbActivity activity;
        private String nickname;
        public Presenter(BindWxAndWbView view, BindWxAndWbActivity activity) {
            super(view, activity);
            this.activity = activity;
        }
    }
}
