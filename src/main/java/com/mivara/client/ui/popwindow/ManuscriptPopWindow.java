package com.mivara.client.ui.popwindow;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.DensityUtils;

import java.util.List;

/**
 * Description：弹出窗式
 */
public class ManuscriptPopWindow
{
    /**
     * Static, so one popup and its content view are shared by every caller of the singleton and
     * kept for the life of the process; they are built on the application context, and a caller's
     * listener is held only while its popup is up, so no screen is kept alive by them.
     */
    private static PopupWindow      mPopupWindow = null;
    private Context                 mContenxt    = null;
    private LayoutInflater          mInflater    = null;
    private View                    mContentView = null;
    private MyManscriptAdapter      mAdapter;
    private RecyclerView            mRecycleview;
    private ItemClickListener       mListener;
    private static ManuscriptPopWindow instance;
    private int                        mSelectPosition;

    private ManuscriptPopWindow(Context context)
    {
        mContenxt = context.getApplicationContext();
        mInflater = LayoutInflater.from(mContenxt);
    }
    /**
     * Only the first context's application context is kept. Later calls return the same instance
     * and ignore the context they pass.
     */
    public static ManuscriptPopWindow getInstance(Context context)
    {
        if (instance == null)
        {
            instance = new ManuscriptPopWindow(context);
        }
        return instance;
    }
    /**
     * Builds the popup once. This must run before showPop or getContentViewHeight, which use the
     * recycler and popup it creates.
     */
    public PopupWindow getPopupWindow()
    {
        if (mPopupWindow == null)
        {
            mContentView = mInflater.inflate(R.layout.include_horizontal_recycleview, null);
            mRecycleview = mContentView.findViewById(R.id.recyclerSellingView);
            mRecycleview.setBackgroundColor(mContenxt.getResources().getColor(R.color.white));
            mRecycleview.setLayoutManager(new LinearLayoutManager(mContenxt));
            mPopupWindow = new PopupWindow(mContentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        return mPopupWindow;
    }

    /**
     * 获取布局的高度
     *
     * @return
     */
    public int getContentViewHeight()
    {

        // Returns 0 until getPopupWindow has inflated the recycler.
        if (mRecycleview != null)
        {
            return DensityUtils.getViewHeight(mRecycleview);
        }
        return 0;
    }

    public void showPop(List<String> list, View view, ItemClickListener listener,
                        int selectPosition)
    {

        if (mAdapter == null)
            mAdapter = new MyManscriptAdapter(list);
        else
            mAdapter.setNewData(list);

        // Read by convert() while binding, so it is set before the adapter is attached below.
        mSelectPosition = selectPosition;
        mListener = listener;

        mRecycleview.setAdapter(mAdapter);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.showAsDropDown(view);
        mPopupWindow.update();

        // Replaced on every show, and reads mListener at dismiss time, so it always reports to the
        // latest listener, then releases it.
        mPopupWindow.setOnDismissListener(() -> {
            if (mListener != null)
            {
                mListener.OnPopupDismiss();
                mListener = null;
            }
        });
    }

    class MyManscriptAdapter extends BaseQuickAdapter<String, BaseViewHolder>
    {

        public MyManscriptAdapter(List<String> data)
        {
            super(R.layout.popwindow_manuscript, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, final String scriptResult)
        {
            holder.setText(R.id.tv_pop_name, scriptResult);
            // Only the row at mSelectPosition is recoloured red.
            BrandTextView nameView = holder.getView(R.id.tv_pop_name);
            Object defaultColors = nameView.getTag(R.id.tv_pop_name);
            if (defaultColors == null)
            {
                defaultColors = nameView.getTextColors();
                nameView.setTag(R.id.tv_pop_name, defaultColors);
            }
            if (holder.getAdapterPosition() == mSelectPosition)
            {
                nameView.setTextColor(mContenxt.getResources().getColor(R.color.red));
            }
            else
            {
                nameView.setTextColor((ColorStateList) defaultColors);
            }

            holder.itemView.setOnClickListener(v -> {
                // With no listener, a tap neither dismisses the popup nor reports the item.
                ItemClickListener listener = mListener;
                if (listener != null)
                {
                    // Dismissing first fires OnPopupDismiss through the dismiss listener (which
                    // releases mListener) before onItemClick runs.
                    mPopupWindow.dismiss();

                    listener.onItemClick(holder.getAdapterPosition(), scriptResult);
                }
            });

        }
    }
    public interface ItemClickListener
    {
        void onItemClick(int pos, String scriptResult);
        void OnPopupDismiss();
    }
}
