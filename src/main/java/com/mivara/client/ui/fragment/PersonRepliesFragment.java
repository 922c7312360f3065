/*
 * Shows a vertical list fixed at 100 placeholder strings, each row inflated from
 * fragment_person_replies without binding any data. Through ScrollableViewProvider it hands its
 * RecyclerView to ScrollableViewHelper for scroll coordination. Its presenter is built from
 * PersonRepliesContract with this fragment passed as both arguments.
 */
package com.mivara.client.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.base.BaseListFragment;
import com.mivara.client.i.mvp.PersonRepliesContract;
import com.mivara.client.ui.widget.ScrollableViewHelper;

import java.util.ArrayList;
import java.util.List;

public class PersonRepliesFragment extends BaseListFragment<PersonRepliesContract.PersonRepliesPresenter>
        implements PersonRepliesContract.PersonRepliesView, ScrollableViewHelper.ScrollableViewProvider {

    public static PersonRepliesFragment newInstance() {
        return new PersonRepliesFragment();
    }

    @Override
    protected void initData() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        List<String> list = new ArrayList<>();
        // Fills the list with "0" through "99", so the list always has exactly 100 rows.
        for (int i = 0; i < 100; i++) {
            list.add(i + "");
        }
        recyclerView.setAdapter(new MyAdapter(list));
    }

    @Override
    protected PersonRepliesContract.PersonRepliesPresenter createPresenter() {
        return new PersonRepliesContract().new PersonRepliesPresenter(this, this);
    }

    @Override
    public View getScrollableView() {
        // Returns the same RecyclerView that initData set up, so the caller tracks this list's
        // scroll position.
        return recyclerView;
    }

    public class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public MyAdapter(List<String> data) {
            super(R.layout.fragment_person_replies, data);
        }

        /**
         * Binds nothing, so every row shows the layout exactly as inflated.
         */
        @Override
        protected void convert(BaseViewHolder helper, String item) {

        }
    }
}
