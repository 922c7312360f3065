/*
 * Declares the view contract for binding and unbinding the Wx and Wb accounts. Bind results come
 * back through showBindResult with the account type and nickname, and unbind results through
 * showUnbindResult with the type. The presenter keeps the concrete activity alongside the base
 * presenter's references.
 */
package com.mivara.client.i.account;

import android.view.View;

import com.mivara.client.api2.HttpResult;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.ui.activity.BindWxAndWbActivity;

/**
 * 绑定和解绑
 */
public class BindPresenter {

    public interface BindWxWbView extends BaseView {

        void bindWx(View view);

        void bindWb(View view);

        void showBindResult(HttpResult result, String type, String nickname);

        void showUnbindResult(HttpResult result, String type);

    }

    public class BindWxWbPresenter extends BasePresenter<BindWxWbView, BindWxAndWbActivity> {
        private BindWxAndWbActivity bindActivity;
        private String pendingValue;

        public BindWxWbPresenter(BindWxWbView view, BindWxAndWbActivity component) {
            super(view, component);
            bindActivity = component;
        }

    }

}
