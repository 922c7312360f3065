/*
 * Shows the faces from FaceRepository as swipeable pages, each a six-column grid, inside a
 * ViewPager. onActivityCreated first takes the comment input from the host activity, then
 * initViewPager builds one grid view per page with EmoJiPageBuilder and hands the list of views to
 * EmoJiContainerAdapter.
 */
package com.mivara.client.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.mivara.client.R;
import com.mivara.client.manager.FaceRepository;
import com.mivara.client.model.Face;
import com.mivara.client.ui.activity.MovingDetailActivity;
import com.mivara.client.ui.adapter.EmoJiAdapter;
import com.mivara.client.ui.adapter.EmoJiContainerAdapter;

import java.util.ArrayList;
import java.util.List;

public class EmoJiFragment  extends Fragment{


    private int page = 0;
    private EditText editText;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return View.inflate(getActivity(), R.layout.fragment_emoji, null);
    }

    private void initViewPager() {
        ViewPager viewPager = (ViewPager) getView().findViewById(R.id.viewPager);
        List<View> pages = new EmoJiPageBuilder(getActivity(), editText).createPages();
        EmoJiContainerAdapter emoJiContainerAdapter = new EmoJiContainerAdapter(pages);
        viewPager.setAdapter(emoJiContainerAdapter);

    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The cast requires the host to be a MovingDetailActivity, and the input is fetched before
        // initViewPager so the builder receives it.
        MovingDetailActivity activity = (MovingDetailActivity) getActivity();
        if (activity != null){
            editText = activity.getCommentInput();
        }
        initViewPager();
    }


    /**
     * Splits the repository's faces into pages of pageSize faces. createPages sets pageCount and
     * createPage reads it, so createPage depends on createPages having run first.
     */
    private class EmoJiPageBuilder {
        private Context context;
        /**
         * Eighteen faces on a six-column grid make three rows per page.
         */
        private int pageSize = 18;
        private EditText editText;
            private List<Face> faces;
        private int pageCount;

        public EmoJiPageBuilder(Context context, EditText editText) {
            this.context = this.context;
            this.editText = editText;
            faces = FaceRepository.getInstance().getFaces();
            // Builds the pages once so pageCount is set; initViewPager then calls createPages
            // again and uses that second set of views.
            createPages();
        }
        /**
         * Pages are numbered from 1. With 40 faces and pageCount 3, page 2 takes faces 18 to 35,
         * and page 3, the last, takes 36 to 39 because it ends at faces.size() instead of 54.
         */
        public View createPage(int page) {
            List<Face> data = new ArrayList<>();
            View view = View.inflate(getActivity(), R.layout.container_gridview, null);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 6));
            int fromIndex;
            int toIndex;
            if (page == pageCount) {
                fromIndex = (page - 1) * pageSize;
                toIndex = faces.size();
            } else {
                fromIndex = (page - 1) * pageSize;
                toIndex = pageSize * page;
            }
            data.addAll(faces.subList(fromIndex, toIndex));
            EmoJiAdapter emoJiAdapter = new EmoJiAdapter(data);
            recyclerView.setAdapter(emoJiAdapter);
            return view;
        }
        public List<View> createPages() {
            List<View> pages = new ArrayList<>();
            // Rounds up so a partial last page still gets a view: 40 faces give ceil(2.22) = 3
            // pages, and an empty repository gives 0 pages and an empty pager.
            pageCount =  (int) Math.ceil( (faces.size()*1.0f/pageSize));
            for (int i = 1; i <= pageCount; i++) {
                pages.add(createPage(i));
            }
            return pages;

        }
    }
}
