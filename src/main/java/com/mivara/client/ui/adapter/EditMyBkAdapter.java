/*
 * Shows navigation sections as a grid of name cells under header rows, in one of three modes fixed
 * at construction: read-only, single-select or multi-select. In single-select a tap replaces
 * selectedNav and selectedName, redraws every row and notifies NavSelectListener. In multi-select
 * a tap toggles isChooseLead on the bean itself and adds or removes its id in selectedIds,
 * redrawing only that row. Callers read the outcome through getSelectedIds or getSelectedNav.
 */
package com.mivara.client.ui.adapter;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.HomeTopBean;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class EditMyBkAdapter extends BaseMultiItemQuickAdapter<HomeTopBean.NavBean, BaseViewHolder> {

    /**
     * View type values the NavBean items must report, so the base class picks the head or item
     * layout registered in the constructor.
     */
    public static final int TYPE_ITEM = 0;
    public static final int TYPE_HEAD = 1;
    private boolean isEditable;
    private boolean isMultiSelect;
    /**
     * Ids in the order they were toggled on; remove drops the first equal id, and getSelectedIds
     * hands out this same list rather than a copy.
     */
    private List<String> selectedIds = new ArrayList<>();
    private NavSelectListener navSelectListener;
    private HomeTopBean.NavBean selectedNav;
    /**
     * Matched by name, so two navs with the same name are both highlighted; it starts as the
     * constructor argument, and an empty value highlights nothing.
     */
    private String selectedName;

    public EditMyBkAdapter(List<HomeTopBean.NavBean> data, boolean isEditable, boolean isMultiSelect, String selectedName) {
        super(data);
        addItemType(TYPE_HEAD, R.layout.item_edit_my_bk_head);
        addItemType(TYPE_ITEM, R.layout.item_edit_my_bk);
        this.isEditable = isEditable;
        this.isMultiSelect = isMultiSelect;
        this.selectedName = selectedName;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void convert(BaseViewHolder helper, final HomeTopBean.NavBean item) {
        int itemType = helper.getItemViewType();
        switch (itemType) {
            case TYPE_ITEM:
                final TextView view = helper.getView(R.id.title);
                view.setText(item.name);
                // Cells are styled and made clickable only when editable; in read-only mode the
                // layout's own look is kept and taps do nothing.
                if (isEditable) {
                    if (!isMultiSelect) {
                        if (!TextUtils.isEmpty(selectedName) && selectedName.equals(item.name)) {
                            view.setBackgroundResource(R.color.theme_primary);
                            view.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        } else {
                            view.setBackgroundResource(R.color.f9f9f9);
                            view.setTextColor(ContextCompat.getColor(mContext, R.color.a151515));
                        }
                    } else {
                        if (item.isChooseLead) {
                            view.setBackgroundResource(R.color.theme_primary);
                            view.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                        } else {
                            view.setBackgroundResource(R.color.f9f9f9);
                            view.setTextColor(ContextCompat.getColor(mContext, R.color.a151515));
                        }
                    }
                    helper.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isEditable) {
                                if (!isMultiSelect) {
                                    selectedNav = item;
                                    selectedName = item.name;
                                    // A full refresh is needed because the previously highlighted
                                    // cell, whose position is not tracked, must lose its
                                    // highlight.
                                    notifyDataSetChanged();
                                    if (navSelectListener != null) {
                                        navSelectListener.onNavSelected(item);
                                    }
                                } else {
                                    if (item.isChooseLead) {
                                        item.isChooseLead = false;
                                        selectedIds.remove(item.id);
                                    } else {
                                        item.isChooseLead = true;
                                        selectedIds.add(item.id);
                                    }

                                    // Only this row changes in multi-select, since the toggle
                                    // state lives on the bean.
                                    notifyItemChanged(helper.getAdapterPosition());
                                }
                            }
                        }
                    });
                }
                break;
            case TYPE_HEAD:
                // Headers take the full width when the list uses a staggered grid layout.
                setFullSpan(helper);
                AppUtils.setBoldText(((BrandTextView)helper.getView(R.id.title)));
                // The editable multi-select mode hides the second title and swaps in its own fixed
                // header texts; the other modes keep the layout texts and bold the second title.
                if (isMultiSelect && isEditable) {
                    helper.setGone(R.id.title1, false);
                    helper.setText(R.id.title, "\u6b22\u8fce\u4f7f\u7528\u5f97\u610fAPP");
                    helper.setText(R.id.content, "\u9009\u62e9\u4f60\u7684\u559c\u597d");
                } else {
                    AppUtils.setBoldText(((BrandTextView)helper.getView(R.id.title1)));
                }
                break;
        }
    }

    public List<String> getSelectedIds() {
        return selectedIds;
    }

    public HomeTopBean.NavBean getSelectedNav() {
        return selectedNav;
    }

    public void setOnNavSelectListener(NavSelectListener navSelectListener) {
        this.navSelectListener = navSelectListener;
    }

    public interface NavSelectListener {
        void onNavSelected(HomeTopBean.NavBean nav);
    }
}
