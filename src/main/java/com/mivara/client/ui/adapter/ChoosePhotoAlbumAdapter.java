/*
 * Shows each image folder as a row with its name, its image count and its first image as cover.
 * Taps are reported by adapter position to an optional listener.
 */
package com.mivara.client.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.Folder;
import com.mivara.client.utils.ImageLoader2;

public class ChoosePhotoAlbumAdapter extends BaseQuickAdapter<Folder, BaseViewHolder> {
    private AlbumClickListener albumClickListener = null;

    public ChoosePhotoAlbumAdapter() {
        super(R.layout.item_choose_photo_album);
    }


    @Override
    protected void convert(BaseViewHolder holder, Folder item) {
        holder.setText(R.id.name, item.mDirName);
        holder.setText(R.id.num, item.images.size()+"张");
        // The folder must hold at least one image, since get(0) supplies the cover.
        ImageLoader2.loadImage((ImageView) holder.getView(R.id.img), item.images.get(0).path);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null != albumClickListener){
                    // The position is read at click time, so it matches the row's current place.
                    // Nothing happens when no listener is set.
                    albumClickListener.onAlbumClick(holder.getAdapterPosition());
                }
            }
        });
    }

    public void setAlbumClickListener(AlbumClickListener albumClickListener) {
        this.albumClickListener = albumClickListener;
    }

    public interface AlbumClickListener{
        void onAlbumClick(int pos);
    }
}
