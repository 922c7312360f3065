/*
 * Grid for a multi-picture picker. Each cell loads its image from a path and shows a number tag. A
 * selected picture gets a theme-colored tag with its posi number and a visible "line" view, and an
 * unselected one gets a blank tag with a stroke color. Selection state lives only in the
 * PictureImage beans. The adapter reads it and forwards taps to PhotoSelectListener, so the
 * listener must update isSelected and posi and refresh the affected rows.
 */
package com.mivara.client.ui.adapter;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.Folder;
import com.mivara.client.ui.widget.ColorTagView;
import com.mivara.client.utils.ImageLoader2;

public class PhotoAdapter extends BaseQuickAdapter<Folder.PictureImage, BaseViewHolder> {
    /**
     * Stays null until setListener is called; taps are ignored while it is null.
     */
    private PhotoSelectListener listener = null;
    private int maxCount ;

    public PhotoAdapter(int maxCount) {
        super(R.layout.item_photo);
        this.maxCount=maxCount;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final Folder.PictureImage item) {
        ImageLoader2.loadImage((ImageView) helper.getView(R.id.image), item.path);

        if (item.isSelected) {
            // setType picks the tag's drawing style, and the colors are set separately in each
            // branch.
            helper.<ColorTagView>getView(R.id.num).setType(1);
            helper.<ColorTagView>getView(R.id.num).setTagColor(ContextCompat.getColor(mContext, R.color.theme_primary));
            helper.getView(R.id.line).setVisibility(View.VISIBLE);
            // posi is shown as the selection order number.
            helper.setText(R.id.num, "" + item.posi);
        } else {
            helper.<ColorTagView>getView(R.id.num).setTagColor(ContextCompat.getColor(mContext, R.color.ff66ffffff));
            helper.<ColorTagView>getView(R.id.num).setStrokeBgColorType(ContextCompat.getColor(mContext, R.color.ff66000000));
            helper.<ColorTagView>getView(R.id.num).setType(2);
            helper.getView(R.id.line).setVisibility(View.GONE);
            helper.setText(R.id.num, "");
        }
        helper.getView(R.id.num).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    // The selected flag passed on is read from the line view's visibility, which
                    // convert sets from item.isSelected at bind time.
                    listener.onNumClick(helper.getView(R.id.line).getVisibility()==View.VISIBLE,item,helper.getAdapterPosition());
                }
            }
        });
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    // Tapping elsewhere in the cell reports only the current adapter position.
                    listener.onImageClick(helper.getAdapterPosition());
                }
            }
        });
    }

    public void setListener(PhotoSelectListener listener) {
        this.listener = listener;
    }

    public interface PhotoSelectListener {
        void onNumClick(boolean isSelected,Folder.PictureImage picture,int position);
        void onImageClick(int position);
    }
}
