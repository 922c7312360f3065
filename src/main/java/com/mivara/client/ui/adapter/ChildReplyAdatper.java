/*
 * Binds reply and mention notices: avatar, name, time, a reply or mention line, and either the
 * post image or a text title. Unread state is carried by the content view's selected flag. The
 * click handler reads that flag to decide whether to report the notice to the listener, then opens
 * the post in WebBrowserActivity with its tid and pid.
 */
package com.mivara.client.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.ReplyModel;
import com.mivara.client.ui.activity.WebBrowserActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.ImageLoader2;

import java.util.List;

public class ChildReplyAdatper extends BaseQuickAdapter<ReplyModel.ListData, BaseViewHolder> {
    /**
     * Optional. When it is null, taps still open the post but nothing is reported.
     */
    private ReplyClickListener replyClickListener = null;

    public ChildReplyAdatper(List<ReplyModel.ListData> data) {
        super(R.layout.item_child_reply, data);
    }
    
    private void onReplyItemClick(BrandTextView tvContent, BaseViewHolder helper, ReplyModel.ListData item, View view){
        // Reports only while the content view is not selected, which convert arranges when isnew
        // is anything other than "0". The position is read at click time.
        if (!tvContent.isSelected()  && null != replyClickListener){
            replyClickListener.onReplyClick(helper.getAdapterPosition(), item.id);
        }
        mContext.startActivity(WebBrowserActivity.createIntent(mContext, item.tid, item.pid));
    }


    @Override
    protected void convert(BaseViewHolder helper, ReplyModel.ListData item) {
        ImageLoader2.loadAvatar((ImageView) helper.getView(R.id.iv_avatar), item.getAvatar());
        BrandTextView tvContent = (BrandTextView) helper.getView(R.id.tv_reply_content);
        helper.setText(R.id.tv_name, item.getUsername());
        helper.setText(R.id.tv_time, AppUtils.formatMonthDayTime(item.getDateline()));
        // When isat is "1" the row shows the fixed mention text. Any other value shows the reply
        // with a prefix, rendered through setFaceText.
        if ("1".equals(item.isat)) {
            helper.setText(R.id.tv_reply_content, "@了我");
        }else{
            String replyContent = "回复了我:" + item.getReply();
            AppUtils.setFaceText(mContext, replyContent, tvContent);
        }

        ImageView imgPic = (ImageView) helper.getView(R.id.img_pic);
        BrandTextView tvTitle = (BrandTextView) helper.getView(R.id.tv_title);

        // With no image the title text is shown instead: the subject when isreply is "1",
        // otherwise the quote.
        if(TextUtils.isEmpty(item.getImage())) {
            imgPic.setVisibility(View.GONE);
            tvTitle.setVisibility(View.VISIBLE);

            if ("1".equals(item.getIsreply())) {
                AppUtils.setFaceText(mContext, item.getSubject(), tvTitle);
            }else{
                AppUtils.setFaceText(mContext, item.getQuote(), tvTitle);
            }
        }else{
            //显示帖子图片
            imgPic.setVisibility(View.VISIBLE);
            tvTitle.setVisibility(View.GONE);
            ImageLoader2.loadImage(imgPic, item.getImage());
        }

        // Example: isnew "0" selects the view, so a later tap skips the listener. isnew "1" leaves
        // it unselected, and the listener fires.
        tvContent.setSelected("0".equals(item.isnew));

        helper.itemView.setOnClickListener(view -> onReplyItemClick(tvContent, helper, item, view));
    }

    public void setReplyClickListener(ReplyClickListener replyClickListener) {
        this.replyClickListener = replyClickListener;
    }

    public interface ReplyClickListener{
        void onReplyClick(int pos, String noticeId);
    }
}
