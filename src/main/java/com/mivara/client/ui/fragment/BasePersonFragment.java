/*
 * Abstract base that combines a presenter-driven list fragment with the scrollable-view provider
 * interface and adds no members of its own.
 */
package com.mivara.client.ui.fragment;

import com.mivara.client.base.BaseListFragment;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.ui.widget.ScrollableViewHelper;

public abstract class BasePersonFragment<P extends BasePresenter> extends BaseListFragment<P> implements ScrollableViewHelper.ScrollableViewProvider {

}
