/*
 * Renders review rows with the reviewer's avatar, name, message, relative time, a star rating and
 * an optional picture grid. The grid is rebuilt on every bind inside a RelativeLayout, using a
 * thumbnail size and margin computed once in the constructor. Each thumbnail takes a fixed id from
 * TREND_IDS so that later thumbnails can be placed relative to earlier ones. Tapping a thumbnail
 * opens a full-screen picture activity with the whole list and the tapped index.
 */
package com.mivara.client.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.model.ItalianAmoyModel;
import com.mivara.client.ui.activity.FunBigPicActivity;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class AllReviewsAdapter extends BaseQuickAdapter<ItalianAmoyModel.Comment, BaseViewHolder> {

    /**
     * Side length in pixels of each square thumbnail; set once in the constructor.
     */
    private int imageSize = 0;

    private int imageMargin = 0;

    private LayoutInflater inflater;

    public AllReviewsAdapter(Context context, List<ItalianAmoyModel.Comment> data) {
        super(R.layout.item_all_reviews_content_top, data);
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        // Three thumbnails share the screen width minus 150dp; for example, a 1080px-wide screen
        // where 150dp converts to 450px gives (1080 - 450) / 3 = 210px per thumbnail.
        imageSize = (DeyiApplication.screenWidth - (DensityUtils.dip2px(mContext, 150))) / 3;
        imageMargin = DensityUtils.dip2px(mContext, 6);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ItalianAmoyModel.Comment item) {
        ImageView view = (ImageView) helper.getView(R.id.iv_avatar);
        ImageLoader2.loadAvatar(view, item.avatar);
        helper.setText(R.id.tv_name, item.username)
                .setText(R.id.tv_comment_content, item.message)
                .setText(R.id.tv_time, AppUtils.formatRelativeTimestamp(item.dateline));


        String score = item.score;
        RatingBar ratingBar = (RatingBar) helper.getView(R.id.rb_bar);
        // A missing or empty score shows as 0; otherwise score must be numeric text, since
        // Float.parseFloat throws on anything unparseable.
        float rating = (score == null || score.isEmpty()) ? 0f : Float.parseFloat(score);
        ratingBar.setRating(rating);

        final RelativeLayout rl_image = (RelativeLayout) helper.getView(R.id.rl_image);
        final List<String> pics = item.pics;
        if(!CollectionUtils.isListEmpty(pics)){
            rl_image.setVisibility(View.VISIBLE);
            // Rows are recycled, so thumbnails from a previously bound review are removed before
            // this review's pictures are added.
            rl_image.removeAllViews();

            int size = pics.size();
            for (int i = 0; i < size; i++) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(imageSize, imageSize);

                ImageView imageView = (ImageView) inflater.inflate(R.layout.image_view_fix, null);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(params);
                params.setMargins(0, 0, imageMargin, imageMargin);
                // At most nine pictures can be laid out, because TREND_IDS holds nine ids and is
                // indexed directly by i.
                imageView.setId(TREND_IDS[i]);
                // Four pictures form a 2x2 grid: 0 at top-left, 1 right of 0, 2 below 0, and 3
                // below 1 and right of 2.
                if (size == 4) {
                    switch (i%2) {
                        case 0:
                            if (i == 2) {
                                params.addRule(RelativeLayout.BELOW, TREND_IDS[i - 2]);
                            }
                            break;
                        case 1:
                            if (i == 1) {
                                params.addRule(RelativeLayout.RIGHT_OF, TREND_IDS[i - 1]);
                            }else if (i == 3) {
                                params.addRule(RelativeLayout.BELOW, TREND_IDS[i - 2]);
                                params.addRule(RelativeLayout.RIGHT_OF, TREND_IDS[i - 1]);
                            }
                            break;
                    }
                } else {
                    // Any other count uses rows of three: indexes 3 and 6 start a new row below
                    // the item three places earlier, and the other indexes sit right of their
                    // predecessor with the same top; for example, i = 5 gives 5 % 3 = 2, so it
                    // goes right of trends_id4.
                    if (i % 3 == 0) {
                        if (i == 3) {
                            params.addRule(RelativeLayout.BELOW, TREND_IDS[i - 3]);
                        } else if (i == 6) {
                            params.addRule(RelativeLayout.BELOW, TREND_IDS[i - 3]);
                        }
                    } else if (i % 3 == 1) {
                        params.addRule(RelativeLayout.ALIGN_TOP, TREND_IDS[i - 1]);
                        params.addRule(RelativeLayout.RIGHT_OF, TREND_IDS[i - 1]);
                    } else if (i % 3 == 2) {
                        params.addRule(RelativeLayout.ALIGN_TOP, TREND_IDS[i - 1]);
                        params.addRule(RelativeLayout.RIGHT_OF, TREND_IDS[i - 1]);
                    }
                }
                // 加载图片
                ImageLoader2.loadCornerImageResized(imageView, pics.get(i), 2, imageSize, imageSize);
                rl_image.addView(imageView);
                // Copied into a final local so that each listener keeps its own index instead of
                // the loop variable.
                final int position = i;
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The cast requires pics to be an ArrayList at runtime; any other List
                        // type throws ClassCastException here.
                        mContext.startActivity(FunBigPicActivity.newIntent(mContext, (ArrayList<String>) pics, position));
                    }
                });
            }
        }else{
            // Reviews without pictures hide the container, so a recycled row shows no grid.
            rl_image.setVisibility(View.GONE);
        }
    }

    /**
     * View ids given to the thumbnails in order; the layout rules above refer to earlier
     * thumbnails by these ids.
     */
    private static int[] TREND_IDS = new int[]{
            R.id.trends_id0,
            R.id.trends_id1,
            R.id.trends_id2,
            R.id.trends_id3,
            R.id.trends_id4,
            R.id.trends_id5,
            R.id.trends_id6,
            R.id.trends_id7,
            R.id.trends_id8
    };
}
