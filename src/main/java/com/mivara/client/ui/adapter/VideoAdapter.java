/*
 * Shows video thumbnails in the photo grid layout, with a duration label in place of the count
 * label. A tapped item is passed to the MediaClickListener if one is set.
 */
package com.mivara.client.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.MediaBean;
import com.mivara.client.utils.ImageLoader2;

public class VideoAdapter extends BaseQuickAdapter<MediaBean, BaseViewHolder> {

    private MediaClickListener  mediaClickListener = null;

    public VideoAdapter() {
        super(R.layout.item_photo);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MediaBean item) {
        ImageLoader2.loadImage((ImageView) helper.getView(R.id.image), item.thumbPath);

        helper.getView(R.id.time).setVisibility(View.VISIBLE);
        helper.getView(R.id.num).setVisibility(View.GONE);
        helper.setText(R.id.time, formatDuration(item.duration));

        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mediaClickListener) {
                    mediaClickListener.onMediaClick(item);
                }
            }
        });
    }

    /**
     * duration is in milliseconds. d holds whole hours within a day, h minutes within the hour and
     * m seconds, each padded to two digits; whole days are dropped. Example: 3725000 gives d 1, h
     * 2, m 5, so "01:02:05"; 90000000 (25 hours) gives "01:00:00".
     */
    public String formatDuration(int duration) {
        // 毫秒
        int d = duration % (1000 * 60 * 60 * 24) / (1000 * 60 * 60);
        int h = duration % (1000 * 60 * 60) / (1000 * 60);
        int m = duration % (1000 * 60) / 1000;
        StringBuilder sb = new StringBuilder();
        sb.append(d == 0 ? "00" : (d < 10 ? "0" + d : d));
        sb.append(":");
        sb.append(h == 0 ? "00" : (h < 10 ? "0" + h : h));
        sb.append(":");
        sb.append(m < 10 ? "0" + m : m);
        return sb.toString();
    }

    public void setOnMediaClickListener(MediaClickListener l) {
        mediaClickListener = l;
    }

    public interface MediaClickListener{
        void onMediaClick(MediaBean mediaBean);
    }
}
