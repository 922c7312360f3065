/*
 * Immutable holder of one show-or-hide flag, fixed in the constructor and read through isShowView.
 */
package com.mivara.client.model;

/**
 * 接受是否展示的bean
 */

public class IsShowModel {
    private boolean isShowView;

    public IsShowModel(boolean isShowView) {
        this.isShowView = isShowView;
    }

    public boolean isShowView() {
        return isShowView;
    }
}
