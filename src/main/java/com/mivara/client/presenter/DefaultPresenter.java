/*
 * A presenter with no behaviour of its own; it only passes its view and activity up to
 * BasePresenter.
 */
package com.mivara.client.presenter;

import android.app.Activity;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;

public class DefaultPresenter extends BasePresenter {
    public DefaultPresenter(BaseView view, Activity activity) {
        super(view, activity);
    }
}
