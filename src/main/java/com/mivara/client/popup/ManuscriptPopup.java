package com.mivara.client.popup;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.DensityUtils;

import java.util.List;

/**
 * One shared instance. The window is static and created once, so every caller shares the same
 * window and list. It holds the application context, and a caller's listener only while its
 * popup is up, so no screen is kept alive by it.
 */
public class ManuscriptPopup {

    public interface SelectListener {
        void onSelected(int position, String type);
        void onDismiss();
    }

    private static PopupWindow popupWindow;
    private Context context = null;
    private LayoutInflater inflater = null;
    private View contentView = null;
    private RecyclerView recyclerView;

    private int selectedPosition;
    private SelectListener callback;
    private ManuscriptAdapter adapter;
    private static ManuscriptPopup instance;

    private ManuscriptPopup(Context context) {
        this.context = context.getApplicationContext();
        inflater = LayoutInflater.from(this.context);
    }

    public static ManuscriptPopup getInstance(Context context) {
        // The first context's application context is kept; contexts passed in later calls are ignored.
        if (instance == null) {
            instance = new ManuscriptPopup(context);
        }
        return instance;
    }

    public PopupWindow createPopup() {
        // Must be called before show, which uses recyclerView and popupWindow without checks.
        if (popupWindow == null) {
            contentView = inflater.inflate(R.layout.include_horizontal_recycleview, null);
            recyclerView = (RecyclerView) contentView.findViewById(R.id.recyclerSellingView);
            recyclerView.setBackgroundColor(context.getResources().getColor(R.color.white));
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return popupWindow;
    }

    public int getListHeight() {
        // Returns 0 until createPopup has built the list.
        if (recyclerView != null) {
            return DensityUtils.getViewHeight(recyclerView);
        }
        return 0;
    }

    public void show(List<String> list, View anchor, SelectListener callback, int selectedPosition) {
        // The adapter is created from the list on the first call only; later calls give it their list.
        if (adapter == null) {
            adapter = new ManuscriptAdapter(list);
        } else {
            adapter.setNewData(list);
        }
        // Read when rows bind; the matching row's text is drawn red.
        this.selectedPosition = selectedPosition;
        this.callback = callback;
        recyclerView.setAdapter(adapter);

        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor);
        popupWindow.update();
        popupWindow.setOnDismissListener(this::onDismissed);
    }

    private void onDismissed() {
        if (callback != null ) {
            callback.onDismiss();
            callback = null;
        }
    }

    class ManuscriptAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
        public ManuscriptAdapter(List<String> list) {
            super(R.layout.popwindow_manuscript, list);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {
            helper.setText(R.id.tv_pop_name, item);
            BrandTextView tv_pop_name = (BrandTextView) helper.getView(R.id.tv_pop_name);
            if (tv_pop_name.getTag(R.id.tv_pop_name) == null) {
                tv_pop_name.setTag(R.id.tv_pop_name, tv_pop_name.getTextColors());
            }
            if (helper.getAdapterPosition() == ManuscriptPopup.this.selectedPosition) {
                tv_pop_name.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                tv_pop_name.setTextColor((ColorStateList) tv_pop_name.getTag(R.id.tv_pop_name));
            }

            helper.itemView.setOnClickListener(v -> this.onItemClicked(helper, item, v));
        }

        private void onItemClicked(BaseViewHolder helper, String item, View view) {
            SelectListener listener = callback;
            if (listener != null) {
                // The window is dismissed (which releases callback) before onSelected is delivered.
                // With no callback a click does nothing and the popup stays open.
                ManuscriptPopup.popupWindow.dismiss();
                listener.onSelected(helper.getAdapterPosition(), item);
            }
        }
    }
}
