/*
 * Draws a strip of picture thumbnails and marks one as selected by showing its line_bg view.
 * Selection is driven from outside: a tap only reports the picture to the PhotoSelectListener. The
 * caller then calls setSelectedPosition, which refreshes both the new row and the previous one.
 */
package com.mivara.client.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.Folder;
import com.mivara.client.utils.ImageLoader2;

import java.util.List;

public class PhotoBigPicRecyclerViewAdapter extends BaseQuickAdapter<Folder.PictureImage, BaseViewHolder>  {

    /**
     * -1 means nothing is selected; lastSelectedPosition remembers which row to refresh when the
     * selection moves.
     */
    private int selectedPosition = -1 ;
    private int lastSelectedPosition = -1 ;
    private PhotoSelectListener listener = null;

    public PhotoBigPicRecyclerViewAdapter(List<Folder.PictureImage> picBean) {
        super(R.layout.item_photo_big_pic_recyclerview, picBean);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final Folder.PictureImage picture) {
        ImageLoader2.loadImage((ImageView) baseViewHolder.getView(R.id.img),picture.path);
        // Compared against the holder's adapter position at bind time, so only the row at
        // selectedPosition shows the marker.
        if(selectedPosition  == baseViewHolder.getAdapterPosition() ){
            baseViewHolder.getView(R.id.line_bg).setVisibility(View.VISIBLE);
        }else{
            baseViewHolder.getView(R.id.line_bg).setVisibility(View.GONE);
        }

        baseViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Passes the picture rather than its index, so the listener must work out the
                    // position itself before calling setSelectedPosition.
                    listener.onSelect(picture);
                }
            }
        });
    }


    public void setListener(PhotoSelectListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Refreshes the newly selected row and then the old one, so the old marker disappears. For
        // example, selecting 2 then 5 refreshes row 2, then rows 5 and 2, leaving
        // lastSelectedPosition at 5. Passing -1 clears the selection and refreshes only the old
        // row.
        if (this.selectedPosition != -1) {
            notifyItemChanged(selectedPosition);
        }
        if (lastSelectedPosition != -1) {
            notifyItemChanged(lastSelectedPosition);
        }
        lastSelectedPosition = this.selectedPosition;

    }

    public interface PhotoSelectListener {
        void onSelect(Folder.PictureImage pic);
    }


}
