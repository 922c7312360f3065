/*
 * Splits the face list from FaceRepository into pages of 18 and builds one six-column grid view
 * per page, where tapping a face inserts it as a span into the given EditText. buildPages has to
 * run before createPageView because it sets pageCount, which createPageView uses to spot the last
 * page; the constructor calls it for this reason.
 */
package com.mivara.client.ui.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.view.View;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.mivara.client.R;
import com.mivara.client.manager.FaceRepository;
import com.mivara.client.model.Face;
import com.mivara.client.ui.adapter.EmoJiAdapter;
import com.mivara.client.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class EmojiPanelBuilder {

    private Context context;
    private EditText inputField;
    private List<Face> faces;
    /**
     * Matches the six grid columns set in createPageView, so a full page fills exactly three rows.
     */
    private int pageSize = 6 * 3; // 每页 6 列 3 行
    private int pageCount; // 计算页码

    public EmojiPanelBuilder(Context context, EditText inputField) {
        this.context = context;
        this.inputField = inputField;
        faces = FaceRepository.getInstance().getFaces();
        buildPages();
    }

    private void insertFace(Face face) {
        int start = inputField.getSelectionStart();
        int end = inputField.getSelectionEnd();
        Spannable spannable = AppUtils.buildFaceSpan(context, face);
        // A negative selection start means the field has no cursor, so the span is appended.
        // Otherwise it replaces the selected range, and min/max put the ends in order because a
        // selection can run backwards. With no selection both ends are equal, so the face is just
        // inserted at the cursor.
        if (start < 0) {
            inputField.append(spannable);
        } else {
            inputField.getText().replace(Math.min(start, end), Math.max(start, end), spannable, 0, spannable.length());
        }
    }

    // 创建展示表情的页面
    public View createPageView(int currentPage) {
        List<Face> tmps = new ArrayList<>(); // 用来展示每页表情的集合
        View extraView = View.inflate(context, R.layout.container_gridview, null);
        RecyclerView reyclerView = extraView.findViewById(R.id.recyclerView);
        reyclerView.setLayoutManager(new GridLayoutManager(context, 6));
        List<Face> pageFaces;
        // With 40 faces pageCount is 3: page 1 takes indices 0 to 17, page 2 takes 18 to 35, and
        // page 3 runs from 36 to the end and holds 4 faces.
        if (currentPage == pageCount) { // 最后一页取到列表末尾
            pageFaces = faces.subList((currentPage - 1) * pageSize, faces.size());
        } else {
            pageFaces = faces.subList((currentPage - 1) * pageSize, pageSize * currentPage);
        }
        // subList is a view of faces, so its items are copied into a new list for the adapter.
        tmps.addAll(pageFaces);

        // 给reyclerView设置数据
        EmoJiAdapter emoJiAdapter = new EmoJiAdapter(tmps);
        reyclerView.setAdapter(emoJiAdapter);

        // 设置点击侦听事件
        reyclerView.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position is counted within this page's adapter data, not within the whole face
                // list.
                Face face = (Face) adapter.getData().get(position);
                insertFace(face);
            }
        });
        return extraView;
    }


    // 构建表情页面
    public List<View> buildPages() {
        List<View> views = new ArrayList<>();
        // Float division rounded up, e.g. 40 / 18 = 2.22 becomes 3; an empty face list gives 0
        // pages and an empty result.
        pageCount = (int) Math.ceil(faces.size() * 1.0f / pageSize); // 计算表情排列的页数
        for (int i = 1; i <= pageCount; i++) {
            views.add(createPageView(i));
        }
        return views;
    }
}
