/*
 * Pairs an empty PersonPostView with a Presenter bound to PersonPostFragment that adds nothing to
 * BasePresenter; as a non-static inner class it is built through a PersonPostContract instance.
 */
package com.mivara.client.contract.main;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.ui.fragment.PersonPostFragment;

public class PersonPostContract {

    public interface PersonPostView extends BaseView {

    }

    public class Presenter extends BasePresenter<PersonPostView, PersonPostFragment> {

        public Presenter(PersonPostView mView, PersonPostFragment mActivity) {
            super(mView, mActivity);
        }
    }
}
