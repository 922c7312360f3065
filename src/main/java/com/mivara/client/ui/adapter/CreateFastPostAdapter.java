package com.mivara.client.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;

import java.util.List;

public class CreateFastPostAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private PostActionListener postActionListener = null;

    public CreateFastPostAdapter(List<String> data) {
        super(R.layout.item_create_fast_post, data);
    }

    private void onPicClick(BaseViewHolder holder, View view){
        if (null != postActionListener) {
            // Passes the list returned by getData() along with the tapped position.
            postActionListener.onPicClick(holder.getAdapterPosition(), getData());
        }
    }

    private void onPicDeleteClick(BaseViewHolder holder, View view){
        if (null != postActionListener) {
            // Only the position is reported; removing the path and refreshing are left to the
            // listener.
            postActionListener.onPicDelete(holder.getAdapterPosition());
        }
    }


    @Override
    protected void convert(BaseViewHolder helper, String path) {
        ImageView pic = helper.getView(R.id.pic);

        // Paths are plain file system paths, so the scheme is prefixed before loading.
        Glide.with(mContext)
                .load("file://" + path)
                .into(pic);

        helper.itemView.setOnClickListener(view -> onPicClick(helper, view));
        helper.getView(R.id.pic_del).setOnClickListener(view -> onPicDeleteClick(helper, view));
    }

    public void setPostActionListener(PostActionListener postActionListener) {
        this.postActionListener = postActionListener;
    }

    public interface PostActionListener{
        void onPicClick(int curPos, List<String> data);
        void onPicDelete(int delPos);
    }
}
