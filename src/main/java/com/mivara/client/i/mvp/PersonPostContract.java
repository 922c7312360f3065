/*
 * Pairs the person-posts view with a presenter bound to PersonPostFragment; neither adds members
 * beyond those declared in BaseView and BasePresenter.
 */
package com.mivara.client.i.mvp;

import com.mivara.client.base.BasePresenter;
import com.mivara.client.base.BaseView;
import com.mivara.client.ui.fragment.PersonPostFragment;

public class PersonPostContract {
    public interface PersonPostView extends BaseView {

    }

    public class PersonPostPresenter extends BasePresenter<PersonPostView, PersonPostFragment> {

        public PersonPostPresenter(PersonPostView view, PersonPostFragment activity) {
            super(view, activity);
        }
    }
}
