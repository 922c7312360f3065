/*
 * A concrete BasePresenter that adds no behavior and only passes the view and activity to the base
 * constructor.
 */
package com.mivara.client.contract;

import android.app.Activity;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;

public class NoPresenter extends BasePresenter {
	public NoPresenter(BaseView view, Activity activity) {
		super(view, activity);
	}
}
