/*
 * Renders a post's reply list in a RecyclerView, where each entry's mType chooses the layout and
 * the binding. Header, load-more and hot-comment rows fill fixed views. Normal replies rebuild
 * their body on every bind, appending text, image, video, audio-placeholder and link views into
 * postLayout in the order of the message's pieces. User actions go to a ShareMvpView listener,
 * while big-picture and video screens are started directly. The copy menu reads the last touch
 * point from the hosting PostDetailCommentActivity, so the adapter must be used inside that
 * activity.
 */
package com.mivara.client.ui.adapter;

import android.app.Activity;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.popup.AnchoredListPopup;
import com.mivara.client.model.MessageBean;
import com.mivara.client.model.PostDetailModel;
import com.mivara.client.post.listener.ShareMvpView;
import com.mivara.client.ui.activity.FunBigPicActivity;
import com.mivara.client.ui.activity.PostDetailCommentActivity;
import com.mivara.client.ui.activity.VideoPlayListActivity;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.ImageLoader2;
import com.mivara.client.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class PostDetailCommentAdapter extends RecyclerView.Adapter {

    /**
     * These must match the mType values in the data.
     */
    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_HOT_COMMENT = 1;
    private static final int TYPE_ALL_HEADER = 2;
    private static final int TYPE_HIGHLIGHT_HEADER = 3;
    private static final int TYPE_LOAD_MORE = 4;

    private Activity activity;
    private List<PostDetailModel.ReplylistBean> replies;
    private ShareMvpView listener;
    private String postId;

    /**
     * 155dp converted to pixels once in the constructor; every video cover uses this fixed height.
     */
    private final int videoCoverHeight;

    /**
     * Reused for each big-picture launch and cleared first, so it only ever holds the single
     * tapped image.
     */
    private List<String> imageUrls = new ArrayList<>();


    public PostDetailCommentAdapter(Activity a, List<PostDetailModel.ReplylistBean> replylistBean, String pid) {
        activity = a;
        replies = replylistBean;
        postId = pid;
        // A null list is replaced with an empty one so getItemCount and getItemViewType never
        // dereference null. Otherwise the caller's list is kept by reference, and changes to it
        // show up after a notify call.
        if (replylistBean == null) {
            replies = new ArrayList<>();
        }
        videoCoverHeight = DensityUtils.dp2px(activity, 155);
    }


    @Override
    public int getItemCount() {
        return CollectionUtils.isListEmpty(replies) ? 0 : replies.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the raw mType; a value matching no constant falls through to the normal
        // reply layout in onCreateViewHolder.
        return replies.get(position).mType;
    }

    /**
     * Fills the shared header of a reply row: avatar, name, floor, group, time, like state and
     * badges, plus the click handlers. Used for both hot-comment and normal rows.
     */
    private void bindReplyInfo(final PostDetailModel.ReplylistBean reply, ItemViewHolder holder) {

        ImageLoader2.loadAvatar(holder.userIcon, reply.avatar);
        holder.replyUser.setText(reply.authorname);
        // Floor "0" hides the label but keeps its space (INVISIBLE); the text is still set below.
        if ("0".equals(reply.floor)) {
            holder.replyFloor.setVisibility(View.INVISIBLE);
        } else {
            holder.replyFloor.setVisibility(View.VISIBLE);
        }

        holder.replyFloor.setText(reply.floor + "楼");
        holder.replyGroup.setText(reply.groupname);
        // An empty dateline clears the text so a recycled holder does not keep the previous
        // reply's time.
        if (!TextUtils.isEmpty(reply.dateline)) {
            holder.replyNameTime.setText(AppUtils.formatShortDateTime(reply.dateline));
        } else {
            holder.replyNameTime.setText("");
        }
        if ("0".equals(reply.likenum)) {
            holder.replyZanNum.setVisibility(View.GONE);
        } else {
            holder.replyZanNum.setVisibility(View.VISIBLE);
            holder.replyZanNum.setText(reply.likenum);
        }

        /**
         "liked":"0",
         */
        holder.replyZan.setSelected(!"0".equals(reply.liked));


        // Hot-comment rows render hotMessage into the content view and never show the warning.
        if (reply.mType == TYPE_HOT_COMMENT) {
            AppUtils.setHtmlText(activity, reply.hotMessage, holder.postReplyContent);
            holder.postReplyWarn.setVisibility(View.GONE);
        } else {
            // Any iswarn other than "0", including null, shows the warning.
            holder.postReplyWarn.setVisibility("0".equals(reply.iswarn) ? View.GONE : View.VISIBLE);
        }

        // The author badge shows for any isauthor value other than "0".
        holder.replyLandlord.setVisibility("0".equals(reply.isauthor) ? View.GONE : View.VISIBLE);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onReplyRowClick(reply.pid, reply.authorname);

                }
            }
        });
        holder.zanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only acts when a listener is set and AppUtils.requireLogin returns true. The
                // current selected state of the like icon is passed so the listener knows whether
                // the reply is already liked.
                if (listener != null && AppUtils.requireLogin(activity)) {
                    // The position is read at click time rather than bind time, so it stays
                    // correct after rows are inserted or removed.
                    listener.onReplyLikeClick(reply.pid, holder.getAdapterPosition(), holder.replyZan.isSelected());
                }
            }
        });
        holder.userIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The last argument is false only for hot-comment rows.
                    listener.onReplyAvatarClick(reply.authorid, reply.pid, holder.getAdapterPosition(), reply.mType != TYPE_HOT_COMMENT);
                }
            }
        });
    }


    /**
     * 把链接交给监听器处理
     */
    private void openLink(MessageBean.ListBean b, View v) {
        // Empty URLs are ignored, as are taps when no listener has been set.
        if (!TextUtils.isEmpty(b.url) && listener != null) {
            listener.onLinkClick(b.url);
        }
    }

    /**
     * 打开大图
     */
    private void openBigPic(MessageBean.ListBean b, View v) {
        imageUrls.clear();
        imageUrls.add(b.img);
        // Opens the viewer on a one-element list at index 0.
        activity.startActivity(FunBigPicActivity.newIntent(activity, imageUrls, 0));
    }

    /**
     * 长按弹出复制菜单
     */
    private boolean showCopyMenu(final BrandTextView textView, final ItemViewHolder holder, View v) {
        // Casts the host to PostDetailCommentActivity to read its last touch coordinates, which
        // position the popup; a different host activity would throw ClassCastException.
        int x = ((PostDetailCommentActivity) activity).touchX;
        int y = ((PostDetailCommentActivity) activity).touchY;
        // The text is highlighted while the menu is open; both copying and dismissing restore
        // white.
        textView.setBackgroundColor(activity.getResources().getColor(R.color.aFFE7E8EA));
        AnchoredListPopup.getInstance(activity)
                .builder.setAnchor(v, holder.getAdapterPosition())
                .setItems(new String[]{"复制"})
                .setTouchPoint(x, y)
                .setListener(new AnchoredListPopup.PopupEventListener() {
                    @Override
                    public void onItemClick(View v, int position, int itemPosition) {
                        // The menu has one entry, so index 0 is the copy action.
                        if (itemPosition == 0) {
                            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(activity.CLIPBOARD_SERVICE);
                            // Copies the displayed text, i.e. HTML content after rendering, as a
                            // plain string.
                            clipboard.setText(textView.getText().toString());
                            ToastUtils.show("复制成功");
                            textView.setBackgroundColor(activity.getResources().getColor(R.color.white));
                        }

                    }

                    @Override
                    public void onDismiss() {
                        //取消点击事件监听
                        textView.setBackgroundColor(activity.getResources().getColor(R.color.white));

                    }
                }).show();
        // Returning true consumes the long press so the text's click listener does not fire as
        // well.
        return true;
    }

    /**
     * 获取imageview layoutparams
     */
    public LinearLayout.LayoutParams getImageLayoutParams(int imgWidth, int imgHeight) {
        // Fits an image into a box of screen width minus 40dp by 255dp, preserving the aspect
        // ratio where it can. Images smaller than the box keep their own pixel size, and 0
        // dimensions give a 0x0 view.
        int maxWidth = DeyiApplication.screenWidth - DensityUtils.dp2px(activity, 40);
        int maxHeight = DensityUtils.dp2px(activity, 255);

        int realWidth = imgWidth;
        int realHeight = imgHeight;

        // Landscape images are only limited by width, scaled proportionally. For example, with
        // maxWidth 1000, a 2000x1000 image gives s = 0.5 and 1000x500.
        if (imgWidth > imgHeight) {
            if (imgWidth > maxWidth) {
                realWidth = maxWidth;
                double s = (double) maxWidth / (double) imgWidth;
                double oldHeight = imgHeight;
                realHeight = (int) (oldHeight * s);
            }
        } else {
            // Portrait or square images up to twice the max height are scaled down to maxHeight.
            // For example, with maxHeight 765, a 600x1200 image gives s = 0.6375 and 382x765.
            if (imgHeight > maxHeight && imgHeight <= maxHeight * 2) {
                realHeight = maxHeight;
                double s = (double) maxHeight / (double) imgHeight;
                double oldWidth = imgWidth;
                realWidth = (int) (oldWidth * s);
            } else if (imgHeight > maxHeight * 2) {
                // 图片太长只显示一部分
                realWidth = maxWidth;
                // The width here is not derived from the image, so the aspect ratio is not kept
                // and the view crops or stretches within the fixed box.
                realHeight = maxHeight;
            }
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(realWidth, realHeight);
        // The 20 bottom margin is in pixels, not dp.
        params.setMargins(0, 0, 0, 20);

        return params;
    }


    /**
     * 添加图片
     */
    public void addImageView(ItemViewHolder holder, final MessageBean.ListBean b) {
        final ImageView imageView = new ImageView(activity);
        // An empty width or height is treated as 0; a non-numeric value would throw
        // NumberFormatException.
        int imgWidth = Integer.parseInt(TextUtils.isEmpty(b.width) ? "0" : b.width);
        int imgHeight = Integer.parseInt(TextUtils.isEmpty(b.height) ? "0" : b.height);

        // Without both dimensions, Glide first decodes the bitmap to measure it, then sizes the
        // view and sets the bitmap in the callback. The view is added to the layout right away and
        // takes its size once loading finishes.
        if (imgWidth == 0 || imgHeight == 0) {
            Glide.with(activity).asBitmap().load(b.img).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    int width = resource.getWidth();
                    int height = resource.getHeight();
                    imageView.setLayoutParams(getImageLayoutParams(width, height));
                    imageView.setImageBitmap(resource);
                }
            });

        } else {
            // With known dimensions, the view is sized before loading, so the row height does not
            // change when the image arrives.
            imageView.setLayoutParams(getImageLayoutParams(imgWidth, imgHeight));
            ImageLoader2.loadImage(imageView, b.img);
        }
        imageView.setOnClickListener(v -> openBigPic(b, v));
        holder.postLayout.addView(imageView);
    }

    /**
     * 添加 TextView
     */
    public void addTextView(String content, final String pid, final ItemViewHolder holder, boolean isHtml, final String authorName) {
        // Each text piece becomes its own view appended to postLayout; clicking it acts like a row
        // click and a long press opens the copy menu.
        final BrandTextView textView = new BrandTextView(activity);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.bottomMargin = 20;
        textView.setLayoutParams(params);


        textView.setTextColor(activity.getResources().getColor(R.color.a151515));
        // The size is in sp, the unit setTextSize uses by default.
        textView.setTextSize(15);

        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onReplyRowClick(pid, authorName);
                }
            }
        });
        textView.setOnLongClickListener(v -> showCopyMenu(textView, holder, v));
        // HTML is used for real text pieces; plain text is used for the fixed audio placeholder.
        if (isHtml) {
            AppUtils.setHtmlText(activity, content, textView);
        } else {
            textView.setText(content);
        }

        holder.postLayout.addView(textView);
    }

    /**
     * 添加 video
     */
    public void addVideoView(ItemViewHolder holder, final MessageBean.ListBean b) {
        // A video is a full-width cover of fixed height with a centred play icon laid over it in a
        // FrameLayout.
        ImageView coverImage = new ImageView(activity);
        coverImage.setScaleType(ImageView.ScaleType.CENTER);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoCoverHeight);
        params.bottomMargin = 20;
        coverImage.setLayoutParams(params);
        ImageLoader2.loadCornerImage(coverImage, b.video_cover, 2);
        FrameLayout layout = new FrameLayout(activity);
        ImageView playIcon = new ImageView(activity);
        FrameLayout.LayoutParams playIconParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        playIconParams.gravity = Gravity.CENTER;
        playIcon.setLayoutParams(playIconParams);
        playIcon.setImageResource(R.drawable.fun_play_icon);
        layout.addView(coverImage);
        layout.addView(playIcon);
        holder.postLayout.addView(layout);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing when the piece has no video_url.
                if (!TextUtils.isEmpty(b.video_url)) {
                    activity.startActivity(VideoPlayListActivity.newIntent(activity, b.video_url));
                }
            }
        });
    }

    public void setListener(ShareMvpView listener) {
        // A null argument is ignored, so a listener once set cannot be cleared this way.
        if (listener != null) {
            this.listener = listener;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        PostDetailModel.ReplylistBean reply = replies.get(pos);
        int mType = reply.mType;
        ItemViewHolder postHolder = (ItemViewHolder) holder;
        // Both header types reuse the ad layout with its image and top line hidden, and differ
        // only in title text.
        if (mType == TYPE_HIGHLIGHT_HEADER) {
            postHolder.imgPostAd.setVisibility(View.GONE);
            postHolder.adTopLine.setVisibility(View.GONE);
            postHolder.postHot.setText("精彩回复");
        } else if (mType == TYPE_HOT_COMMENT) {
            bindReplyInfo(reply, postHolder);
        } else if (mType == TYPE_ALL_HEADER) {
            postHolder.imgPostAd.setVisibility(View.GONE);
            postHolder.adTopLine.setVisibility(View.GONE);
            postHolder.postHot.setText("全部回复");
        } else if (mType == TYPE_LOAD_MORE) {
            // The load-more row always shows the end state; the loading view is never shown here.
            postHolder.loadMoreLoadingView.setVisibility(View.GONE);
            postHolder.loadMoreEndView.setVisibility(View.VISIBLE);
        } else {
            bindReplyInfo(reply, postHolder);

            // Recycled holders still carry the previous reply's dynamic views, so the body must be
            // cleared first or content would pile up across binds.
            postHolder.postLayout.removeAllViews();
            postHolder.quoteText.setVisibility(View.GONE);
            postHolder.replyLayout.setVisibility(View.GONE);
            MessageBean msg = reply.message;
            // A reply without a message keeps its header and shows an empty body.
            if (msg == null) {
                return;
            }
            // msg.reply and msg.quote must be non-null here, since their tid fields are read
            // directly.
            if (!TextUtils.isEmpty(msg.reply.tid)) {
                postHolder.replyLayout.setVisibility(View.GONE);
                postHolder.replyTextLayout.setVisibility(View.VISIBLE);
                postHolder.replyName.setText(msg.reply.username);
                // Puts the reply-to line at the top of postLayout so it comes before the content
                // pieces added below.
                postHolder.postLayout.addView(postHolder.replyTextLayout);
            }
            // A quote overrides the reply branch's visibility: the quote block shows as
            // "quoteuser: quote" rendered as HTML, with its time.
            if (!TextUtils.isEmpty(msg.quote.tid)) {
                postHolder.replyLayout.setVisibility(View.VISIBLE);
                postHolder.replyTextLayout.setVisibility(View.GONE);
                StringBuffer stringBuffer = new StringBuffer();
                stringBuffer.append(msg.quote.quoteuser).append(": ").append(msg.quote.quote);
                AppUtils.setHtmlText(activity, stringBuffer.toString(), postHolder.replyUsername);
                postHolder.replyTime.setText(AppUtils.formatShortDateTime(msg.quote.quotetime));
            } else {
                postHolder.replyLayout.setVisibility(View.GONE);
            }
            List<MessageBean.ListBean> list = msg.list;
            if (!CollectionUtils.isListEmpty(list)) {
                // Pieces are appended in list order, which sets their vertical order in the row.
                for (MessageBean.ListBean b : list) {
                    switch (b.type) {
                        /**
                         * type:1 文字 2 图片 3 视频 4 音频 8 链接 10 回复帖子
                         */
                        case "1":
                            // Text pieces are rendered as HTML and carry the reply's pid and
                            // author for the click handler.
                            addTextView(b.text, reply.pid, postHolder, true, reply.authorname);
                            break;
                        case "2":
                            // 加载图片
                            addImageView(postHolder, b);
                            break;
                        case "3":
                            //视频
                            addVideoView(postHolder, b);
                            break;
                        case "4":
                            addTextView("[音频回复不支持播放]", reply.pid, postHolder, false, reply.authorname);
                            break;
                        case "8":
                            // 普通链接
                            TextView linkText = new TextView(activity);
                            linkText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

                            linkText.setText(b.text);

                            linkText.setTextColor(activity.getResources().getColor(R.color.a007afe));
                            linkText.setTextSize(15);
                            postHolder.postLayout.addView(linkText);
                            // The link's URL goes to the listener through openLink, which skips
                            // empty URLs.
                            linkText.setOnClickListener(v -> openLink(b, v));
                            break;
                        case "10":
                            //回复帖子 title
                            postHolder.quoteText.setVisibility(View.VISIBLE);
                            postHolder.replyLayout.setVisibility(View.GONE);
                            break;
                        default:
                            // Piece types not handled above are dropped without a view.
                            break;
                    }
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One holder class serves every layout. findViewById gives null for views a layout lacks,
        // so each branch of onBindViewHolder touches only the fields its layout has.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_HIGHLIGHT_HEADER) {
            holder = new ItemViewHolder(inflater.inflate(R.layout.item_post_detail_ad, parent, false));
        } else if (viewType == TYPE_HOT_COMMENT) {
            holder = new ItemViewHolder(inflater.inflate(R.layout.item_post_detail_hot_comment, parent, false));
        } else if (viewType == TYPE_ALL_HEADER) {
            holder = new ItemViewHolder(inflater.inflate(R.layout.item_post_detail_ad, parent, false));
        } else if (viewType == TYPE_LOAD_MORE) {
            holder = new ItemViewHolder(inflater.inflate(R.layout.quick_view_load_more, parent, false));
        } else {
            holder = new ItemViewHolder(inflater.inflate(R.layout.item_post_detail, parent, false));
        }
        return holder;
    }

    /**
     * Looks up every view any of the row layouts may contain, once per holder, so binding does not
     * search the tree again.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder {
        private final LinearLayout loadMoreLoadingView;
        private final FrameLayout loadMoreEndView;
        private final RelativeLayout imgPostAd;
        private final BrandTextView postHot;
        private final ImageView userIcon;
        private final BrandTextView replyUser;
        private final BrandTextView replyFloor;
        private final BrandTextView replyGroup;
        private final BrandTextView replyNameTime;
        private final BrandTextView replyZanNum;
        private final ImageView replyLandlord;
        private final BrandTextView postReplyContent;
        private final BrandTextView quoteText;
        private final ImageView replyZan;
        private final BrandTextView postReplyWarn;
        private final LinearLayout zanLayout;
        private final LinearLayout replyLayout;
        private final BrandTextView replyUsername;
        private final BrandTextView replyTime;
        private final LinearLayout postLayout;
        private final LinearLayout replyTextLayout;
        private final BrandTextView replyName;
        private final View adTopLine;

        public ItemViewHolder(View view) {
            super(view);
            adTopLine = view.findViewById(R.id.ad_top_line);
            imgPostAd = (RelativeLayout) view.findViewById(R.id.rl_img_post_ad);
            postHot = (BrandTextView) view.findViewById(R.id.tv_post_hot);
            userIcon = (ImageView) view.findViewById(R.id.iv_user_icon);
            replyUser = (BrandTextView) view.findViewById(R.id.tv_reply_user);
            replyFloor = (BrandTextView) view.findViewById(R.id.tv_reply_floor);
            replyGroup = (BrandTextView) view.findViewById(R.id.tv_reply_group);
            replyNameTime = (BrandTextView) view.findViewById(R.id.tv_reply_name_time);
            replyZanNum = (BrandTextView) view.findViewById(R.id.tv_reply_zan_num);
            replyLandlord = (ImageView) view.findViewById(R.id.iv_reply_landord);
            postReplyContent = (BrandTextView) view.findViewById(R.id.tv_post_reply_content);
            replyZan = (ImageView) view.findViewById(R.id.iv_reply_zan);
            postReplyWarn = (BrandTextView) view.findViewById(R.id.tv_post_reply_warn);
            zanLayout = (LinearLayout) view.findViewById(R.id.ll_zan);
            replyLayout = (LinearLayout) view.findViewById(R.id.ll_reply);
            replyUsername = (BrandTextView) view.findViewById(R.id.tv_reply_username);
            replyTime = (BrandTextView) view.findViewById(R.id.tv_reply_time);
            postLayout = (LinearLayout) view.findViewById(R.id.ll_post);
            replyTextLayout = (LinearLayout) view.findViewById(R.id.ll_reply_text);
            replyName = (BrandTextView) view.findViewById(R.id.tv_reply_name);
            quoteText = (BrandTextView) view.findViewById(R.id.tv_quote);
            loadMoreLoadingView = (LinearLayout) view.findViewById(R.id.load_more_loading_view);
            loadMoreEndView = (FrameLayout) view.findViewById(R.id.load_more_load_end_view);
        }
    }
}
