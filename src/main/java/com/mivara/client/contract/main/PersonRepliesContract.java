/*
 * Pairs an empty PersonRepliesView with a Presenter bound to PersonRepliesFragment that adds
 * nothing to BasePresenter; as a non-static inner class it is built through a
 * PersonRepliesContract instance.
 */
package com.mivara.client.contract.main;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.ui.fragment.PersonRepliesFragment;

public class PersonRepliesContract {

    public interface PersonRepliesView extends BaseView {

    }

    public class Presenter extends BasePresenter<PersonRepliesView, PersonRepliesFragment> {

        public Presenter(PersonRepliesView mView, PersonRepliesFragment mActivity) {
            super(mView, mActivity);
        }
    }
}
