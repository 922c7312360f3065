/*
 * Pairs the person-replies view with a presenter bound to PersonRepliesFragment; neither adds
 * members beyond those declared in BaseView and BasePresenter.
 */
package com.mivara.client.i.mvp;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.ui.fragment.PersonRepliesFragment;

public class PersonRepliesContract {
    public interface PersonRepliesView extends BaseView {

    }

    public class PersonRepliesPresenter extends BasePresenter<PersonRepliesView, PersonRepliesFragment> {

        public PersonRepliesPresenter(PersonRepliesView view, PersonRepliesFragment activity) {
            super(view, activity);
        }
    }
}
