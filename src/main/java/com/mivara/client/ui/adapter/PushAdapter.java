/*
 * Lists push messages with a time, an HTML title and content, and a day header shown only where
 * the day changes from the previous row. Unread state is shown through the selected state of the
 * title and content. A tap may notify an OnPostClickListener with the position and message id, and
 * always opens the message's jump URL.
 */
package com.mivara.client.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.R;
import com.mivara.client.model.NewPushMsmBean;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.IntentUtils;

import java.util.List;

public class PushAdapter extends BaseQuickAdapter<NewPushMsmBean, BaseViewHolder> {
    private IsHappeningAdapter.OnPostClickListener listener = null ;

    public PushAdapter(List<NewPushMsmBean> featuredBeans) {
        super(R.layout.item_new_push_msm, featuredBeans);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, NewPushMsmBean b) {
        // time must be a numeric string, because it is also parsed with Long.parseLong below,
        // which throws on anything else.
        baseViewHolder.setText(R.id.tv_time, AppUtils.formatPushTime(b.time) );
        BrandTextView textView_name = (BrandTextView)baseViewHolder.getView(R.id.tv_title) ;
        BrandTextView textView_content = (BrandTextView)baseViewHolder.getView(R.id.tv_content);

        AppUtils.setHtmlText(baseViewHolder.getConvertView().getContext(), b.content, textView_content );
        AppUtils.setHtmlText(baseViewHolder.getConvertView().getContext(), b.title, textView_name  );

        String day =  AppUtils.formatDay( Long.parseLong( b.time )  );
        // The first row always shows its day header; in this library setGone with true makes the
        // view visible.
        if( baseViewHolder.getLayoutPosition() == 0 ){
            baseViewHolder.setGone(R.id.tv_day, true);
            baseViewHolder.setText(R.id.tv_day, day);

        }else{
            // Compares against the previous row's day, so for two pushes on the same day the
            // second hides its header.
            String lastPostsTime =  AppUtils.formatDay( Long.parseLong( mData.get(baseViewHolder.getLayoutPosition() - 1).time )  );
            if(  day.equals(lastPostsTime)  ){
                baseViewHolder.setGone(R.id.tv_day, false);
            }else{
                baseViewHolder.setGone(R.id.tv_day, true);
                baseViewHolder.setText(R.id.tv_day, day);
            }
        }
        // The title and content are selected when isread is "0".
        boolean isRead = "0".equals( b.isread);
        textView_name.setSelected(isRead);
        textView_content.setSelected(isRead);
        baseViewHolder.itemView.setOnClickListener(view ->   handleClick(textView_name, baseViewHolder , b , view  )  );
    }

    private void handleClick(BrandTextView textView_name, BaseViewHolder baseViewHolder, NewPushMsmBean b ,View view) {
        // The listener is told only when the title is not selected, that is, when isread is not
        // "0".
        if( !textView_name.isSelected() ){
            if( listener != null){
                listener.onPostClick(baseViewHolder.getAdapterPosition(), b.id);
            }
        }
        // The jump URL opens on every tap, whether or not the listener was called.
        IntentUtils.openUrl(this.mContext, b.jumpto.getUrl() );
    }


    public void setListener(IsHappeningAdapter.OnPostClickListener listener) {
        this.listener = listener;
    }

    public interface PushReadListener{
        void onRead(int pos , String id );
    }
}
