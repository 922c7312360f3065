/*
 * Shows a conversation using two row layouts, one for view type 1 and one for view type 2; only
 * type 2 rows show send progress and error indicators. The item's content type chooses between a
 * fixed text placeholder, a sized image or face-formatted text. Image sizes come from
 * computeDisplaySize, which scales against bounds taken from the screen size in the constructor. A
 * row's time label is hidden when its formatted time matches the previous row's.
 */
package com.mivara.client.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.model.ChatWithModel;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.ImageLoader2;

import java.util.List;

public class ChatWithAdapter extends BaseMultiItemQuickAdapter<ChatWithModel, BaseViewHolder> {

    /**
     * The thumbnail box is a quarter of the screen in each dimension; the max values are 1.5 times
     * the screen.
     */
    private int thumbWidth;
    private int thumbHeight;
    private int maxWidth;
    private int maxHeight;

    public ChatWithAdapter(List<ChatWithModel> data) {
        super(data);
        addItemType(1, R.layout.item_chat_to_you);
        addItemType(2, R.layout.item_chat_to_me);

        thumbWidth = DeyiApplication.screenWidth / 4;
        thumbHeight = DeyiApplication.screenHeight / 4;
        maxWidth = (int) (DeyiApplication.screenWidth * 1.5);
        maxHeight = (int) (DeyiApplication.screenHeight * 1.5);
    }

    /**
     * 计算图片尺寸
     */
    private int[] computeDisplaySize(int imgwidth, int imgheight) {
        int[] arr = new int[2];
        // Ratios of the image to the thumbnail box; they are computed before the positivity check
        // but used only when both sides are positive.
        float multipleWidth = (float) imgwidth / thumbWidth;
        float multipleHeight = (float) imgheight / thumbHeight;

        if (imgwidth > 0 && imgheight > 0) {
            // An image that already fits inside the thumbnail box keeps its own size.
            if (multipleWidth <= 1 && multipleHeight <= 1) {
                arr[0] = imgwidth;
                arr[1] = imgheight;
            } else if (multipleWidth >= multipleHeight) {
                int width = imgwidth;
                // An image wider than maxWidth and more than twice as wide as tall (integer
                // division) is treated as maxWidth wide; with a 1080x1920 screen, 3000x500 becomes
                // ratio 1620/270 = 6 and shows as 270x83 instead of 270x45.
                if (width > maxWidth && width / imgheight > 2) {
                    width = maxWidth;
                    multipleWidth = (float) width / thumbWidth;
                }
                arr[0] = (int) (width / multipleWidth);
                arr[1] = (int) (imgheight / multipleWidth);
            } else {
                int height = imgheight;
                if (height > maxHeight && height / imgwidth > 2) {
                    height = maxHeight;
                    multipleHeight = (float) height / thumbHeight;
                }
                arr[0] = (int) (imgwidth / multipleHeight);
                arr[1] = (int) (height / multipleHeight);
            }
        } else {
            //imgwidth/imgheight等于0时用默认值
            arr[0] = 180;
            arr[1] = 320;
        }
        return arr;
    }

    @Override
    protected void convert(BaseViewHolder helper, ChatWithModel item) {
        BrandTextView tv = (BrandTextView) helper.getView(R.id.tv_content);

        ImageView view = (ImageView) helper.getView(R.id.iv_avatar);
        ImageLoader2.loadAvatar(view, item.avatar);
        int type = item.type;
        // Content type 1 shows a fixed text in place of audio, type 2 treats content as an image
        // address, and any other type renders content as face-formatted text.
        if (type == 1) {
            helper.setGone(R.id.img, false);
            helper.setGone(R.id.tv_content, true);
            helper.setText(R.id.tv_content, "音频回复不支持播放");
        } else if (type == 2) {
            helper.setGone(R.id.img, true);
            helper.setGone(R.id.tv_content, false);
            int[] dis = computeDisplaySize(item.imgwidths, item.imgheigths);
            int width = dis[0];
            int height = dis[1];
            // The image view is given exactly the computed size, and the loader resizes to the
            // same size.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            View img = helper.getView(R.id.img);
            img.setLayoutParams(params);
            ImageLoader2.loadCornerImageResized((ImageView) helper.getView(R.id.img), item.content, 4, width, height);
        } else {
            helper.setGone(R.id.img, false);
            helper.setGone(R.id.tv_content, true);
            AppUtils.setFaceText(mContext, item.content, tv);
        }

        helper.setText(R.id.tv_time, AppUtils.formatTimestamp(item.ts));
        if (helper.getItemViewType() == 2) {
            // Send status: -1 shows the error icon, 1 shows neither indicator, and 0 shows
            // progress; any other value leaves the recycled views unchanged.
            if (item.isLoadFinish == -1) {
                helper.setGone(R.id.msg_progress, false);
                helper.setGone(R.id.iv_msg_send_err, true);
            } else if (item.isLoadFinish == 1) {
                helper.setGone(R.id.msg_progress, false);
                helper.setGone(R.id.iv_msg_send_err, false);
            } else if (item.isLoadFinish == 0) {
                helper.setGone(R.id.msg_progress, true);
                helper.setGone(R.id.iv_msg_send_err, false);
            }
        }

        // The first row always shows its time; later rows show it only when the formatted time
        // differs from the previous item's, so grouping follows the granularity of
        // formatTimestamp.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.tv_time, true);
            helper.setText(R.id.tv_time, AppUtils.formatTimestamp(item.ts));
        } else {
            String nowTime = AppUtils.formatTimestamp(item.ts);
            if (nowTime.equals(AppUtils.formatTimestamp(mData.get(helper.getLayoutPosition() - 1).ts))) {
                helper.setGone(R.id.tv_time, false);
            } else {
                helper.setGone(R.id.tv_time, true);
            }
        }

        // Avatar, send-error icon and row container report child clicks, while the text content
        // reports child long clicks.
        helper.addOnClickListener(R.id.iv_avatar).addOnClickListener(R.id.iv_msg_send_err).addOnClickListener(R.id.rl).addOnLongClickListener(R.id.tv_content);
    }
}
