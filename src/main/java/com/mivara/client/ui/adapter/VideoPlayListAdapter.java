/*
 * Lists the videos of a play list as cover images, using a plain RecyclerView.Adapter with its own
 * ItemViewHolder. A tap on any row calls PlayListClickListener.onItemClick, which carries no
 * position or item; with no listener set, a tap does nothing.
 */
package com.mivara.client.ui.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivara.client.R;
import com.mivara.client.model.VideoPlayListBean;
import com.mivara.client.utils.ImageLoader2;

import java.util.List;

public class VideoPlayListAdapter extends RecyclerView.Adapter {
    private final Activity activity;
    public int selectedPosition;
    private PlayListClickListener clickListener = null;

    private List<VideoPlayListBean.ListBean> listBeans;

    public VideoPlayListAdapter(Activity activity, List<VideoPlayListBean.ListBean> list) {
        super();
        this.activity = activity;
        this.listBeans = list;
    }

    public void setOnItemClickListener(PlayListClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list reads as empty.
        return null == listBeans ? 0 : listBeans.size();
    }

    @Override
    public long getItemId(int position) {
        // RecyclerView calls this only when stable ids are enabled; each id must then be a decimal
        // string in long range, or Long.parseLong throws NumberFormatException.
        return Long.parseLong(listBeans.get(position).id);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        VideoPlayListBean.ListBean videoBean = listBeans.get(position);

        // A fresh listener is made per bind; it holds no row data, so every instance behaves the
        // same.
        ItemClickListener buttonClickListener = new ItemClickListener();

        itemViewHolder.itemView.setOnClickListener(buttonClickListener);
        // The cover loads only when videocover is present, with attachment as the image source
        // given to the loader.
        if(videoBean.videocover  != null){
            ImageLoader2.loadImage(itemViewHolder.imageView, videoBean.videocover.attachment);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_video_play_list, viewGroup, false));
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.imageView = itemView.findViewById(R.id.img);
        }
    }

    private class ItemClickListener implements View.OnClickListener {

        public ItemClickListener() {
        }

        @Override
        public void onClick(View view) {
            // The switch has only a default branch, so every view id leads to the same callback.
            switch (view.getId()) {
                default: {
                    if (null != clickListener) {
                        clickListener.onItemClick();
                    }
                    break;
                }

            }

        }
    }

    public interface PlayListClickListener {
        void onItemClick();
    }

}
