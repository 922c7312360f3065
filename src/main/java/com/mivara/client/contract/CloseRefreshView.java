/*
 * A view that the presenter can tell to stop its refresh indicator.
 */
package com.mivara.client.contract;

import com.mivara.client.base.BaseView;

public interface CloseRefreshView extends BaseView {
    void closeRefreshLoading();

}
