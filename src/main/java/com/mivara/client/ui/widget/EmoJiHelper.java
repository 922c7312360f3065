/*
 * Splits the faces from FaceRepository into pages of 18 and builds a six-column grid for each
 * page. A tap on a face inserts it as a span into the given EditText at the current selection. The
 * constructor calls getPagers once only to set mPageNum and discards the views it builds.
 * getGridView compares its page against mPageNum to find the last page, so mPageNum must already
 * be set. Every call to getPagers inflates a new set of views.
 */
package com.mivara.client.ui.widget;

import android.content.Context;
import android.text.Spannable;
import android.view.View;
import android.widget.EditText;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mivara.client.R;
import com.mivara.client.manager.FaceRepository;
import com.mivara.client.model.Face;
import com.mivara.client.ui.adapter.EmoJiAdapter;
import com.mivara.client.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class EmoJiHelper {
    /**
     * With six columns, 18 faces make three full rows per page.
     */
    private int                       EMOJI_PAGE_COUNT = 18;
    private List<Face>                emojiResList;
    private Context                   mContext;
    private int                       mPageNum;
    private EditText                   et_input_container;

    public EmoJiHelper(Context mContext, EditText et_input_container) {
        this.mContext = mContext;
        this.et_input_container = et_input_container;
        this.emojiResList = FaceRepository.getInstance().getFaces();
        getPagers();
    }


    public List<View> getPagers() {
        List<View> gridViews = new ArrayList<>();
        // For example, 40 faces give ceil(40 / 18.0) = 3 pages, covering indexes 0–18, 18–36 and
        // 36–40. An empty face list gives 0 pages and an empty result.
        mPageNum = (int) Math.ceil(emojiResList.size() * 1.0f / EMOJI_PAGE_COUNT);
        // Page numbers are 1-based, to match the offset math in getGridView.
        for (int i = 1; i <= mPageNum; i++) {
            gridViews.add(getGridView(i));
        }
        return gridViews;
    }

    public View getGridView(int page) {
        List<Face> list = new ArrayList<>();
        View view = View.inflate(mContext, R.layout.container_gridview, null);

        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext,6));

        List<Face> faces;
        // Only the last page runs to the end of the list, so it can hold fewer than 18 faces. A
        // page past mPageNum would give subList bounds beyond the list and throw.
        if (page == mPageNum)
            faces = this.emojiResList.subList((page - 1) * EMOJI_PAGE_COUNT,
                    this.emojiResList.size());
        else
            faces = this.emojiResList.subList((page - 1) * EMOJI_PAGE_COUNT,
                    page * EMOJI_PAGE_COUNT);
        // The subList view is copied into a new list, so the adapter does not hold a view into the
        // repository's list.
        list.addAll(faces);
        EmoJiAdapter emoJiAdapter = new EmoJiAdapter(list);
        recyclerView.setAdapter(emoJiAdapter);
        recyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The face is read from the tapped adapter's own data, so each page's listener
                // sees only that page's faces.
                Face face = (Face) adapter.getData().get(position);
                showEmoJi(face);
            }
        });

        return view;
    }

    private void showEmoJi(Face emoticon) {
        int start = et_input_container.getSelectionStart();
        int end = et_input_container.getSelectionEnd();
        Spannable spannable = AppUtils.buildFaceSpan(mContext, emoticon);
        // A negative selection start means the field has no cursor, so the face is added at the
        // end instead.
        if (start < 0) {
            et_input_container.append(spannable);
        } else {
            // min and max handle a selection whose anchor is after the cursor; any selected text
            // is replaced by the whole span.
            et_input_container.getText()
                    .replace(Math.min(start, end), Math.max(start, end), spannable, 0,
                            spannable.length());
        }
    }
}
