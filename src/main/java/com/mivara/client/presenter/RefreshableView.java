/*
 * Declares a view that, beyond BaseView, can be told to stop refreshing.
 */
package com.mivara.client.presenter;

import com.mivara.client.base.BaseView;

public interface RefreshableView extends BaseView {

    void stopRefresh();

}
