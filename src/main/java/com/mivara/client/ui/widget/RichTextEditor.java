/*
 * Builds a scrolling post editor as one vertical column of blocks: text boxes, images, videos,
 * shop cards, an optional fixed first image, an optional reply header at the top, and an optional
 * bottom bar for topics, address and mentions that sits last. Each block is inflated, added at a
 * position and wired to close, up and down buttons; a move inserts a rebuilt copy next to the
 * neighbour and then removes the original, and viewCount, imageCount and videoCount are raised and
 * lowered on each add and remove. currentEditText follows the focused or newest box and is the
 * target of face insertion, text setters, bold, size and keyboard hiding. Backspace at offset 0
 * merges a box into the text box above or deletes the media block above. buildEditData walks the
 * blocks in order and turns each into an EditData by its view class.
 */
package com.mivara.client.ui.widget;

import android.animation.LayoutTransition;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.model.DyhPostShopBean;
import com.mivara.client.model.EditData;
import com.mivara.client.model.Face;
import com.mivara.client.model.MeSubcribe;
import com.mivara.client.model.TagAndTopicBean;
import com.mivara.client.ui.adapter.FastTopicAdapter;
import com.mivara.client.ui.widget.bigImage.SubsamplingScaleImageView;
import com.mivara.client.ui.widget.bigImage.ImageSourceHelper;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.ImageLoader2;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * RichTextEditor，暂时没有处理横竖屏切换的代码
 */
public class RichTextEditor extends ScrollView {

    //edittext的上下padding
    public static final int EDIT_PADDING_DP = 6;
    /**
     * These hold pixel sizes converted from dp in the constructor: the avatar width and left gap
     * used by setAite, the block margins, and the reply header height.
     */
    private int iconSizePx;//22
    private int aiteMarginPx;//8
    private int verticalMargin;//13
    private int horizontalMargin;//14
    private int replyHeightPx;//40
    private Context context;
    private LayoutTransition layoutTransition;
    private LayoutInflater inflater;
    /**
     * When true, each text box shows its visibility toggle and buildEditData reports the toggle's
     * selected state; the XML attribute sets it first and init overwrites it.
     */
    private boolean showBottomOptions;
    private LinearLayout container;
    /**
     * Each new text box, image, video and shop takes the current value as its tag and then
     * increments it, and each removal decrements it, so a tag records the count at creation time
     * rather than a position.
     */
    public int viewCount = 0;
    //edittext的左右padding
    private int textPadding = 0;

    /**
     * createFaceSpan appends every face it builds here; nothing in this class removes entries.
     */
    private List<Face> faces = new ArrayList<>();
    /**
     * insertFace sets this to true; nothing here resets it.
     */
    public boolean faceInserted = false;

    //记下所有的可编辑的光标view的index
    private List<Integer> editIndexes = new ArrayList<>();
    /**
     * Both listeners are created once in the constructor and shared by every text box that
     * createTextLayout builds.
     */
    private OnKeyListener keyListener;
    private OnFocusChangeListener focusListener;
    /**
     * This is the box that last gained focus or was last created. insertFace, setText,
     * setFaceText, getText, toggleBold, setTextSize, the selection methods and hideKeyboard all
     * act on it, so at least one box must exist.
     */
    public EditText currentEditText;

    private FaceChangeListener faceChangeListener;
    private BrandTextView ytaoNameView;
    private RelativeLayout fidLayout;
    private BrandTextView fidNameView;
    private LinearLayout aiteLayout;
    private BrandTextView localView;
    private ColorTagView localShowView;
    /**
     * toggleAddress shows this text; when it is empty or null, toggleAddress hands the address
     * views to the listener instead.
     */
    public String address;
    /**
     * Counts only image blocks. createImageLayout raises it, removeItem and the image moves lower
     * it, and getMaxPictureSize subtracts it from 15.
     */
    public int imageCount = 0;
    public int videoCount = 0;
    /**
     * This is the picture view of the fixed block that addFirstImage puts at position 0;
     * buildEditData reads its path for item 0.
     */
    private DataImageView firstImageView;
    /**
     * When true, child 0 is the fixed first image. It cannot be moved or deleted by backspace, and
     * the box right below it cannot move up or be closed.
     */
    private boolean firstItemIsImage;
    private LinearLayout addressBottomLayout;
    /**
     * addBottomBar sets this. While it is true, the last child is the bar, getItemCount leaves it
     * out, and inserts and removals recompute its margins.
     */
    private boolean hasBottomBar = false;
    /**
     * FastTopicAdapter holds this list as its data. setTopic refills it in place, so replacing the
     * field would cut it off from the adapter.
     */
    public List<TagAndTopicBean> topicList = new ArrayList<>();
    private RecyclerView topicRecycler;
    private OnRichTextEditorClickListener richTextEditorClickListener = null;
    private OnRichClickListener richClickListener = null;
    private FastTopicAdapter topicAdapter;
    private Activity replyActivity;

    public RichTextEditor(Context context) {
        this(context, null);
    }

    public RichTextEditor(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads the two styled attributes, converts the fixed dp sizes to pixels, creates the
     * container with animated layout changes, and builds the key and focus listeners that every
     * text box receives.
     */
    public RichTextEditor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        //load styled attributes.
        final TypedArray attributes = context.obtainStyledAttributes(attrs,
                R.styleable.RichTextEditor, defStyleAttr, 0);
        // init() later overrides both.
        showBottomOptions = attributes.getBoolean(R.styleable.RichTextEditor_rte_showBottomOptions, false);
        firstItemIsImage = attributes.getBoolean(R.styleable.RichTextEditor_rte_firstItemIsImage, false);
        iconSizePx = DensityUtils.dp2px(RichTextEditor.this.context, 22.0F);
        aiteMarginPx = DensityUtils.dp2px(RichTextEditor.this.context, 8.0F);
        verticalMargin = DensityUtils.dp2px(RichTextEditor.this.context, 13.0F);
        horizontalMargin = DensityUtils.dp2px(RichTextEditor.this.context, 14.0F);
        replyHeightPx = DensityUtils.dp2px(RichTextEditor.this.context, 40.0F);
        inflater = LayoutInflater.from(context);
        // 1. 初始化layout
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        setupTransition();
        // A ScrollView takes one direct child, so every block is added to container rather than to
        // the editor itself.
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // 2. 初始化键盘退格事件
        keyListener = (v, keyCode, event) -> {
            return handleKey(v, keyCode, event);
        };
        // 3. 初始化焦点改变事件
        focusListener = (view, hasFocus) -> {
           onEditFocusChange(view, hasFocus);
        };
    }

    //处理退格键
    private boolean handleKey(View view, int keyCode, KeyEvent event) {
        // Only a backspace key-down calls mergeWithPrevious. The method returns false for every
        // key, so the box still handles each key itself after any merge.
        if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL) {
            mergeWithPrevious((EditText) view);
        }
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            event.getKeyCode();
        }
        return false;
    }


    //处理editview获取焦点事件
    private void onEditFocusChange(View view, boolean hasFocus) {
        // Only gaining focus is handled. Losing focus leaves currentEditText on the old box until
        // another box takes focus.
        if (hasFocus) {
            currentEditText = (EditText) view;
            if (faceChangeListener != null) {
                faceChangeListener.onEditTextFocused((EditText) view);
            }
        }
    }

    //处理editview被退格，移动内容至上一个editview
    private void mergeWithPrevious(EditText editText) {
        // Merging only happens when the cursor is at offset 0. The neighbour is looked up by the
        // position in container of this view's box (its parent layout); when nothing precedes it,
        // getChildAt returns null and the key is left alone, as it is when the fixed first image,
        // the reply header or a shop precedes it.
        int index = editText.getSelectionStart();
        if (index == 0) {
            int editIndex = container.indexOfChild((View) editText.getParent());
            View preView = container.getChildAt(editIndex - 1);//获取光标上一个view
            if (preView != null) {
                // A RelativeLayout above is an image or video block, except the fixed first image
                // when this box sits at 1. The img_video marker chooses removeVideo or removeItem,
                // so the matching counter drops; the block goes and no text is touched.
                if (preView instanceof RelativeLayout && !(firstItemIsImage && editIndex == 1)) {//view为imageView
                    // 移除ImageView占位符; a video shares the layout and is counted as a video
                    if (preView.findViewById(R.id.img_video).getVisibility() == View.VISIBLE) {
                        removeVideo((RelativeLayout) preView, preView);
                    } else {
                        removeItem(preView);
                    }
                } else if (preView instanceof LinearLayout && !"reply".equals(preView.getTag())) {//view为editText
                    //  合并EditText的内容以及处理光标位置
                    String currentText = editText.getText().toString();
                    // The two texts are joined as plain strings, and the current box is removed
                    // before the previous one gets the result. Example: "ab" above and "cd" here
                    // give "abcd" above, with the cursor at 2, between the two parts.
                    EditText preEditText = (EditText) preView.findViewById(R.id.deletable_edit_text);
                    String previousText = preEditText.getText().toString();
                    // The EditText sits inside its box layout, so the parent is the child of
                    // container that must go.
                    container.removeView((View) editText.getParent());//移除当前光标的editView
                    viewCount--;
                    preEditText.setText(previousText + currentText);
                    preEditText.requestFocus();
                    preEditText.setSelection(previousText.length(), previousText.length());
                    currentEditText = preEditText;
                }
            }
        }
    }

    //remove imageView
    private void removeItem(View preView) {
        // Only image blocks reach this method, from removeImage or from a backspace merge, so it
        // lowers imageCount. Videos go through removeVideo.
        imageCount--;
        viewCount--;
        container.removeView(preView);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void setupTransition() {
        // Adds to and removals from container animate over 300 ms.
        layoutTransition = new LayoutTransition();
        container.setLayoutTransition(layoutTransition);
        layoutTransition.addTransitionListener(new LayoutTransition.TransitionListener() {
            @Override
            public void startTransition(LayoutTransition transition, ViewGroup container,
                                        View view, int transitionType) {
            }

            @Override
            public void endTransition(LayoutTransition transition, ViewGroup container,
                                      View view, int transitionType) {
                transition.isRunning();
            }
        });
        layoutTransition.setDuration(300L);
    }

    //被点击关闭按钮
    private void removeImage(RelativeLayout view, View v) {
        // The bar's spacing depends on how many items remain, so it is recomputed after each
        // removal.
        removeItem(view);
        if (hasBottomBar) {
            updateBottomMargin();
        }
    }

    private void removeVideo(RelativeLayout view, View v) {
        // Same as closing an image but it lowers videoCount; a backspace merge also reaches it
        // when the block above shows the video marker.
        videoCount--;
        viewCount--;
        container.removeView(view);
        if (hasBottomBar) {
            updateBottomMargin();
        }
    }

    private void moveVideoUp(RelativeLayout view, String videoPath, String thumbPath, View v) {
        // The first movable position is 0, or 1 when child 0 is the fixed first image. A block
        // there shows a toast instead of moving. The shop, image and text move-up methods use the
        // same rule.
        int index = container.indexOfChild(view);
        if ((index == 0 && !firstItemIsImage) || (index == 1 && firstItemIsImage)) {
            Toast.makeText(context, "第一个不能上移哦", Toast.LENGTH_SHORT).show();
        } else {
            // The copy is inserted above first and the old view is then removed by reference, so
            // the shift caused by the insert does not matter. The decrements balance the viewCount
            // and videoCount increments made while building the copy.
            insertVideoAt(videoPath, thumbPath, index - 1);
            container.removeView(view);
            viewCount--;
            videoCount--;
        }
    }

    private void moveVideoDown(RelativeLayout view, String videoPath, String thumbPath, View v) {
        int itemCount = getItemCount();
        int index = container.indexOfChild(view);
        // The last item is at getItemCount() - 1, which leaves out the bottom bar, so the block
        // directly above the bar cannot move down.
        if (itemCount - 1 == index) {
            Toast.makeText(context, "最后一个不能下移哦", Toast.LENGTH_SHORT).show();
        } else {
            // The copy goes in at index + 2, after the next item, and removing the original shifts
            // it to index + 1. Example: a block at 2 with a neighbour at 3 puts its copy at 4;
            // after the removal the neighbour is at 2 and the copy at 3.
            insertVideoAt(videoPath, thumbPath, index + 2);
            container.removeView(view);
            viewCount--;
            videoCount--;
        }

    }


    private void removeShop(FrameLayout view, View v) {
        // Shops are not part of imageCount or videoCount, so only viewCount drops.
        viewCount--;
        container.removeView(view);
        if (hasBottomBar) {
            updateBottomMargin();
        }

    }

    private void moveShopUp(FrameLayout view, DyhPostShopBean.ListBean shopBean, View v) {
        int index = container.indexOfChild(view);
        if ((index == 0 && !firstItemIsImage) || (index == 1 && firstItemIsImage)) {
            Toast.makeText(context, "第一个不能上移哦", Toast.LENGTH_SHORT).show();
        } else {
            // addShop rebuilds the card from the same bean and raises viewCount, and the decrement
            // below undoes that for the removed original.
            addShop(shopBean, index - 1);
            container.removeView(view);
            viewCount--;
        }
    }

    private void moveShopDown(FrameLayout view, DyhPostShopBean.ListBean shopBean, View v) {
        int itemCount = getItemCount();
        int index = container.indexOfChild(view);
        if (itemCount - 1 == index) {
            Toast.makeText(context, "最后一个不能下移哦", Toast.LENGTH_SHORT).show();
        } else {
            // This uses the same index + 2 insert as moveVideoDown; the copy ends one place lower
            // once the original is gone.
            addShop(shopBean, index + 2);
            container.removeView(view);
            viewCount--;
        }
    }

    private void moveImageUp(RelativeLayout view, String path, View v) {
        int index = container.indexOfChild(view);
        if ((index == 0 && !firstItemIsImage) || (index == 1 && firstItemIsImage)) {
            Toast.makeText(context, "第一个不能上移哦", Toast.LENGTH_SHORT).show();
        } else {
            // insertImageAt rebuilds the block from its path, which raises viewCount and
            // imageCount, hides the keyboard and fixes the bar margins; the decrements undo the
            // counts for the removed original.
            insertImageAt(path, index - 1);
            container.removeView(view);
            viewCount--;
            imageCount--;
        }

    }

    private void moveImageDown(RelativeLayout view, String path, View v) {
        int itemCount = getItemCount();
        int index = container.indexOfChild(view);
        if (itemCount - 1 == index) {
            Toast.makeText(context, "最后一个不能下移哦", Toast.LENGTH_SHORT).show();
        } else {
            // This uses the same index + 2 insert as the other move-down methods.
            insertImageAt(path, index + 2);
            container.removeView(view);
            viewCount--;
            imageCount--;
        }

    }

    private void onEditClick(View v) {
        if (faceChangeListener != null) {
            faceChangeListener.onEditTextClick();
        }
    }

    private void onYitaoClick(View view) {
        if (richTextEditorClickListener != null) {
            richTextEditorClickListener.onYitaoClick();
        }

    }

    private void onFidClick(View view) {
        if (richTextEditorClickListener != null) {
            richTextEditorClickListener.onFidClick();
        }
    }

    private void onAiteClick(View view) {
        if (richTextEditorClickListener != null) {
            richTextEditorClickListener.onAiteClick();
        }

    }

    /**
     * The topic adapter calls this for any topic tap, and it is forwarded as onTopicClick.
     */
    private void onBottomHeaderClick() {
        if (richTextEditorClickListener != null) {
            richTextEditorClickListener.onTopicClick();
        }
    }

    /**
     * This is true while the address itself, rather than the placeholder label, is shown.
     * toggleAddress flips it and setAddress sets it.
     */
    public boolean addressVisible = false;

    private void toggleAddress(View view) {
        // There are three cases. If the address is hidden and none is stored, both views go to the
        // listener and nothing changes here. If it is hidden and one is stored, it is shown. If it
        // is shown, the labels revert, but address is kept.
        if (!addressVisible) {
            if (TextUtils.isEmpty(address)) {
                if (richTextEditorClickListener != null) {
                    richTextEditorClickListener.onAddressToggle(localView, localShowView);
                }
            } else {
                localView.setText(address);
                addressVisible = true;
                localShowView.setText("点击隐藏地址");
            }
        } else {
            localView.setText("地理位置");
            localShowView.setText("点击显示地址");
            addressVisible = false;
        }
    }

    //删除回复
    private void removeReply(LinearLayout view, View v) {
        // The header is removed only when a listener is set. onDelete fires first, then the view
        // goes and viewCount drops; without a listener the tap does nothing.
        if (richClickListener != null) {
            richClickListener.onDelete();

            container.removeView(view);
            viewCount--;
        }
    }

    /**
     * 删除文本
     */
    private void removeText(LinearLayout view, View v) {
        // removeAt appends to editIndexes without clearing it, so the list is emptied before the
        // call and again after it so no positions remain.
        editIndexes.clear();
        int index = container.indexOfChild(view);
        // The close is refused for the only item at position 0 and for the box right below the
        // fixed first image. Example: after init with a first image, the first box sits at 1 and
        // cannot be closed.
        if ((getItemCount() == 1 && index == 0) || (firstItemIsImage && index == 1)) {
            Toast.makeText(context, "不能删除哦", Toast.LENGTH_SHORT).show();
        } else {
            removeAt(index);
            if (hasBottomBar) {
                updateBottomMargin();
            }
        }
        editIndexes.clear();
    }

    /**
     * 移动到上一个EditView
     */
    private void moveTextUp(LinearLayout view, EditText editText, ImageView imageView, View v) {
        int index = container.indexOfChild(view);
        if ((index == 0 && !firstItemIsImage) || (index == 1 && firstItemIsImage)) {
            Toast.makeText(context, "第一个不能上移哦", Toast.LENGTH_SHORT).show();
        } else {
            // The box is rebuilt from its plain text and toggle state. The new box takes focus and
            // becomes currentEditText before the old one is removed.
            insertText(index - 1, "输入内容", editText.getText().toString(), imageView.isSelected());
            container.removeView(view);
            viewCount--;
        }
    }

    /**
     * 移动到下一个EditView
     */
    private void moveTextDown(LinearLayout view, EditText editText, ImageView imageView, View v) {
        int itemCount = getItemCount();
        int index = container.indexOfChild(view);
        if (itemCount - 1 == index) {
            Toast.makeText(context, "最后一个不能下移哦", Toast.LENGTH_SHORT).show();
        } else {
            // This uses the same index + 2 insert as the other move-down methods, and the text box
            // is rebuilt as in moveTextUp.
            insertText(index + 2, "输入内容", editText.getText().toString(), imageView.isSelected());
            container.removeView(view);
            viewCount--;
        }
    }

    /**
     * 生成文本输入框
     */
    public LinearLayout createTextLayout(String hint, String content, int padding, boolean isVisibleToYi) {
        // Returns a box that is not yet in container; the caller adds it. It takes the current
        // viewCount as its tag, increments the counter, and becomes currentEditText at once.
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.rich_edittext, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, 0);
        layout.setLayoutParams(params);
        EditText editText = (EditText) layout.findViewById(R.id.deletable_edit_text);
        TextView name = (BrandTextView) layout.findViewById(R.id.post_reply);
        ImageView act = (ImageView) layout.findViewById(R.id.post_reply_img);
        ImageView close = (ImageView) layout.findViewById(R.id.write_close);
        ImageView writeDown = (ImageView) layout.findViewById(R.id.write_down);
        ImageView writeUp = (ImageView) layout.findViewById(R.id.write_up);
        // The visible-to toggle is shown only when showBottomOptions is set. Its selected state
        // starts from isVisibleToYi, and buildEditData and the text moves read it back.
        if (showBottomOptions) {
            name.setVisibility(View.VISIBLE);
            act.setVisibility(View.VISIBLE);
            act.setSelected(isVisibleToYi);
            act.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    act.setSelected(!act.isSelected());
                }
            });
        }

        editText.setOnKeyListener(keyListener);
        editText.setTag(viewCount++);
        // The padding argument is used as given for the top and bottom; left and right use
        // textPadding, which this class leaves at 0.
        editText.setPadding(textPadding, padding, textPadding, padding);
        editText.setHint(hint);
        AppUtils.setFaceText(context, content, editText);
        editText.setOnFocusChangeListener(focusListener);
        //新建的输入框获取焦点
        editText.requestFocus();
        editText.setFocusable(true);
        currentEditText = editText;
        // Each button lambda captures this box's layout, so the handlers look up its current
        // position with indexOfChild at click time instead of storing an index.
        close.setOnClickListener(v -> removeText(layout, v));
        editText.setOnClickListener(this::onEditClick);
        writeUp.setOnClickListener(v -> moveTextUp(layout, editText, act, v));
        writeDown.setOnClickListener(v -> moveTextDown(layout, editText, act, v));
        return layout;
    }

    /**
     * 生成底部
     */
    public LinearLayout createAddressBottom() {
        // The bar's views are kept in fields for setAddress, setTopic, setFidName, setYtaoName and
        // setAite, so those need this method to have run first. The top margin starts at 80 dp,
        // the same value updateBottomMargin uses when one item remains.
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.rich_address_bottom, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.topMargin = DensityUtils.dp2px(context, 80.0F);
        layout.setLayoutParams(params);
        topicRecycler = (RecyclerView) layout.findViewById(R.id.topic_recycleview);
        topicRecycler.setVisibility(View.VISIBLE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topicRecycler.setLayoutManager(linearLayoutManager);
        // The adapter is given topicList itself, which setTopic later refills.
        topicAdapter = new FastTopicAdapter(topicList);
        topicRecycler.setAdapter(topicAdapter);
        aiteLayout = (LinearLayout) layout.findViewById(R.id.ll_aite);
        localView = (BrandTextView) layout.findViewById(R.id.tv_local);
        localShowView = (ColorTagView) layout.findViewById(R.id.tv_show_local);
        ytaoNameView = (BrandTextView) layout.findViewById(R.id.tv_yt);
        fidNameView = (BrandTextView) layout.findViewById(R.id.tv_fid);
        fidLayout = (RelativeLayout) layout.findViewById(R.id.rl_fid);
        localShowView.setOnClickListener(this::toggleAddress);
        topicAdapter.setOnTopicClickListener(this::onBottomHeaderClick);
        layout.findViewById(R.id.rl_aite).setOnClickListener(this::onAiteClick);
        fidLayout.setOnClickListener(this::onFidClick);
        layout.findViewById(R.id.rl_yitao).setOnClickListener(this::onYitaoClick);
        return layout;
    }

    /**
     * 生成商家view
     */
    public void addShop(DyhPostShopBean.ListBean shopBean, int index) {
        // The card is 140 dp tall and goes straight into container at index. The prices are shown
        // with a ￥ prefix, but the raw values are kept as view tags for buildEditData. The
        // DataImageView carries the cover in its path slot and the shop id in its video-path slot.
        FrameLayout layout = (FrameLayout) inflater.inflate(R.layout.rich_edit_shop, null);
        layout.setTag(viewCount++);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 140.0F));
        params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, 0);
        layout.setLayoutParams(params);
        ImageView close = (ImageView) layout.findViewById(R.id.write_close_img);
        ImageView down = (ImageView) layout.findViewById(R.id.write_down_img);
        ImageView up = (ImageView) layout.findViewById(R.id.write_up_img);
        DataImageView shopIv = (DataImageView) layout.findViewById(R.id.shop_img);
        BrandTextView title = (BrandTextView) layout.findViewById(R.id.shop_title);
        BrandTextView nowMoney = (BrandTextView) layout.findViewById(R.id.shop_price);
        BrandTextView originalMoney = (BrandTextView) layout.findViewById(R.id.shop_old_price);
        ImageLoader2.loadImage(shopIv, shopBean.cover);
        title.setText(shopBean.name);
        nowMoney.setText("￥" + shopBean.current_price);
        originalMoney.setText("￥" + shopBean.original_price);
        originalMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//添加删除线
        nowMoney.setTag(shopBean.current_price);
        originalMoney.setTag(shopBean.original_price);
        shopIv.setAbsolutePath(shopBean.cover);
        shopIv.setVideoPtah(shopBean.id);
        container.addView(layout, index);
        close.setOnClickListener(v -> removeShop(layout, v));
        down.setOnClickListener(v -> moveShopDown(layout, shopBean, v));
        up.setOnClickListener(v -> moveShopUp(layout, shopBean, v));
    }


    /**
     * 生成视频view
     */
    public void addVideo(int index, String imagePath, String videoPath) {
        // Video blocks reuse the image layout: the tiled view is hidden and the img_video marker
        // is shown. That marker's visibility is how backspace merging and buildEditData tell a
        // video from an image. The block is 200 dp tall, and the thumbnail and video paths are
        // both stored on the DataImageView.
        RelativeLayout layout = createVideoLayout();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 200.0F));
        params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, 0);
        layout.setLayoutParams(params);
        layout.findViewById(R.id.edit_imageView).setVisibility(View.GONE);
        DataImageView imageView = (DataImageView) layout.findViewById(R.id.dateImageView);
        layout.findViewById(R.id.img_video).setVisibility(View.VISIBLE);
        ImageView close = (ImageView) layout.findViewById(R.id.write_close_img);
        ImageView down = (ImageView) layout.findViewById(R.id.write_down_img);
        ImageView up = (ImageView) layout.findViewById(R.id.write_up_img);
        imageView.setVisibility(View.VISIBLE);
        Glide.with(context).load(imagePath).into(imageView);
        imageView.setAbsolutePath(imagePath);
        imageView.setVideoPtah(videoPath);
        container.addView(layout, index);
        close.setOnClickListener(v -> removeVideo(layout, v));
        down.setOnClickListener(v -> moveVideoDown(layout, videoPath, imagePath, v));
        up.setOnClickListener(v -> moveVideoUp(layout, videoPath, imagePath, v));
    }

    public void addFirstImage(boolean firstAdd, String absolutePath) {
        // With firstAdd, a 145 dp block is inflated, counted in viewCount without a tag, and put
        // at 0; this branch loads no picture. Without firstAdd, only the new picture is loaded
        // into the existing view, which an earlier firstAdd call must have created. In both cases
        // the path is stored for buildEditData and the click listener is set to call onImageClick.
        if (firstAdd) {
            RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.rich_edit_first_imageview, null);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    dpToPx(context, 145.0F));
            params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, 0);
            layout.setLayoutParams(params);
            firstImageView = ((DataImageView) layout.findViewById(R.id.img));
            viewCount++;
            container.addView(layout, 0);
        } else {
            if (firstImageView != null) {
                Glide.with(context).load(absolutePath).into(firstImageView);
            }
        }
        firstImageView.setAbsolutePath(absolutePath);
        if (firstImageView != null) {
            firstImageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (richTextEditorClickListener != null) {
                        richTextEditorClickListener.onImageClick();
                    }
                }
            });
        }
    }


    /**
     * 生成图片view
     */
    public void addImage(int index, String imagePath) {
        // Only the bounds are decoded here, so no pixels are loaded. outWidth and outHeight give
        // the size used to scale the block.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imagePath, options);
        int imageWidth = options.outWidth;
        int imageHeight = options.outHeight;
        // The width is the screen width minus 56 px, and the height keeps the image's aspect
        // ratio. Example: a screen 1080 wide gives 1024; a 2048×6000 image gives scale = 0.5 and a
        // height of 3000.
        int desiredWidth = DeyiApplication.screenWidth - 56;
        float scale = (float) desiredWidth / imageWidth;
        int desiredHeight = (int) (scale * imageHeight);
        // createImageLayout raises viewCount and imageCount before the block is added.
        RelativeLayout layout = createImageLayout();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, desiredHeight);
        params.setMargins(horizontalMargin, verticalMargin, horizontalMargin, 0);
        layout.setLayoutParams(params);
        SubsamplingScaleImageView imageView = (SubsamplingScaleImageView) layout.findViewById(R.id.edit_imageView);
        DataImageView dataImageView = (DataImageView) layout.findViewById(R.id.dateImageView);
        ImageView close = (ImageView) layout.findViewById(R.id.write_close_img);
        ImageView down = (ImageView) layout.findViewById(R.id.write_down_img);
        ImageView up = (ImageView) layout.findViewById(R.id.write_up_img);
        // Images taller than the screen use the tiled view. Min and max scale are both scale and
        // panning is off, so the image stays fixed at the fitted width.
        if (desiredHeight > DeyiApplication.screenHeight) {
            // 超长图使用分块加载的控件，按宽度固定缩放
            imageView.setVisibility(View.VISIBLE);
            dataImageView.setVisibility(View.GONE);
            imageView.setPanEnabled(false);
            imageView.setMinimumScaleType(SubsamplingScaleImageView.SCALE_TYPE_CUSTOM);
            imageView.setMinScale(scale);
            imageView.setMaxScale(scale);
            imageView.setImage(ImageSourceHelper.fromUri(Uri.fromFile(new File(imagePath))));
            // Each branch stores the path on the view it shows; buildEditData checks the tiled
            // view first and falls back to the plain one.
            imageView.setAbsolutePath(imagePath);
        } else {
            imageView.setVisibility(View.GONE);
            dataImageView.setVisibility(View.VISIBLE);
            Glide.with(context).load(imagePath).into(dataImageView);
            dataImageView.setAbsolutePath(imagePath);
        }

        // addImage only adds the block. insertImageAt also hides the keyboard and fixes the bar
        // margins.
        container.addView(layout, index);
        close.setOnClickListener(v -> removeImage(layout, v));
        down.setOnClickListener(v -> moveImageDown(layout, imagePath, v));
        up.setOnClickListener(v -> moveImageUp(layout, imagePath, v));
    }

    //生成图片view
    private RelativeLayout createImageLayout() {
        // Inflates an image block, tags it with viewCount, then raises viewCount and imageCount.
        // createVideoLayout below does the same with videoCount and the same layout.
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.rich_edit_imageview, null);
        layout.setTag(viewCount++);
        imageCount++;
        return layout;
    }

    //生成视频view
    private RelativeLayout createVideoLayout() {
        RelativeLayout layout = (RelativeLayout) inflater.inflate(R.layout.rich_edit_imageview, null);
        layout.setTag(viewCount++);
        videoCount++;
        return layout;
    }

    /**
     * 生成显示回复view
     */
    public void addReply(String name) {
        // The header always goes to position 0, above any first image, and is tagged "reply".
        // Backspace merging, removeAt and buildEditData use that tag to skip it. It is 40 dp tall,
        // with a bottom gap equal to the horizontal margin.
        LinearLayout layout = (LinearLayout) inflater.inflate(R.layout.rich_reply_bottom, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, replyHeightPx);
        params.setMargins(horizontalMargin, 0, horizontalMargin, horizontalMargin);
        layout.setLayoutParams(params);
        BrandTextView userName = (BrandTextView) layout.findViewById(R.id.tv_name);
        ImageView reply = (ImageView) layout.findViewById(R.id.detele);
        userName.setText("回复:" + name);
        layout.setTag("reply");
        viewCount++;
        reply.setOnClickListener(v -> removeReply(layout, v));
        container.addView(layout, 0);

    }

    /**
     * 返回views下的内容支持前后端传递
     */
    public List<EditData> buildEditData(boolean isFromPost) {
        // Builds one EditData per item in container order. The bottom bar is left out, and the
        // reply header is skipped with no entry. The kind of block is found by its view class, so
        // text boxes (LinearLayout), images and videos (RelativeLayout) and shops (FrameLayout)
        // must keep those root types.
        List<EditData> dataList = new ArrayList<>();
        int num = getItemCount();
        for (int index = 0; index < num; index++) {
            EditData itemData = new EditData();
            // With a first image, item 0 is read as that block without checking its class.
            if (firstItemIsImage && index == 0) {
                itemData.firstImg = firstImageView.getAbsolutePath();
            } else {
                View itemView = container.getChildAt(index);
                if (itemView instanceof LinearLayout) {
                    if ("reply".equals(itemView.getTag())) {
                        continue;
                    }
                    EditText item = (EditText) itemView.findViewById(R.id.deletable_edit_text);
                    ImageView v = (ImageView) itemView.findViewById(R.id.post_reply_img);
                    // Whichever branch runs, a non-empty box gives its text. An empty box leaves
                    // inputStr unset but still adds an entry.
                    if (isFromPost) {
                        if (!TextUtils.isEmpty(item.getText().toString())) {
                            itemData.inputStr = item.getText().toString();
                        }
                    } else {
                        if (!TextUtils.isEmpty(item.getText().toString())) {
                            if (num == 1) {
                                itemData.inputStr = item.getText().toString();
                            } else {
                                itemData.inputStr = item.getText().toString();
                            }
                        }
                    }
                    // isVisible is filled only when the toggles are shown.
                    if (showBottomOptions) {
                        itemData.isVisible = v.isSelected();
                    }
                } else if (itemView instanceof RelativeLayout) {
                    // The video marker picks the thumbnail path and the video path; otherwise the
                    // block is an image.
                    if (itemView.findViewById(R.id.img_video).getVisibility() == View.VISIBLE) {
                        DataImageView iv = ((DataImageView) itemView.findViewById(R.id.dateImageView));
                        itemData.imagePath = iv.getAbsolutePath();
                        itemData.videoPath = iv.getVideoPtah();
                    } else {
                        SubsamplingScaleImageView iv = ((SubsamplingScaleImageView) itemView.findViewById(R.id.edit_imageView));
                        DataImageView d = (DataImageView) itemView.findViewById(R.id.dateImageView);
                        // addImage set the path on only one of the two views. The tiled view's
                        // path is used when it is non-empty, otherwise the plain view's.
                        if (TextUtils.isEmpty(iv.getAbsolutePath())) {
                            itemData.imagePath = d.getAbsolutePath();
                        } else {
                            itemData.imagePath = iv.getAbsolutePath();
                        }
                    }
                } else if (itemView instanceof FrameLayout) {
                    DataImageView iv = ((DataImageView) itemView.findViewById(R.id.shop_img));
                    BrandTextView title = (BrandTextView) itemView.findViewById(R.id.shop_title);
                    BrandTextView nowMoney = (BrandTextView) itemView.findViewById(R.id.shop_price);
                    BrandTextView originalMoney = (BrandTextView) itemView.findViewById(R.id.shop_old_price);
                    // The id comes back from the video-path slot, and the prices come from the
                    // tags that addShop set, without the ￥ prefix.
                    itemData.cover = iv.getAbsolutePath();
                    itemData.name = title.getText().toString();
                    itemData.current_price = (String) nowMoney.getTag();
                    itemData.original_price = (String) originalMoney.getTag();
                    itemData.id = iv.getVideoPtah();
                }
            }
            dataList.add(itemData);
        }
        return dataList;
    }

    /**
     * 清除所有的View
     */
    public void clearAll() {
        // Removes every view, the bottom bar included, and leaves viewCount, imageCount,
        // videoCount and hasBottomBar as they were.
        container.removeAllViews();
    }

    /**
     * add reset function
     */
    public void reset() {
        // The box counter restarts, so tags of new boxes begin again at 0. The pictures, videos,
        // bottom bar and first image go with the views, so they are no longer counted; the new box
        // keeps the top margin it had under the first image.
        container.removeAllViews();
        viewCount = 0;
        imageCount = 0;
        videoCount = 0;
        hasBottomBar = false;
        editIndexes.clear();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(horizontalMargin, (firstItemIsImage ? verticalMargin : 0), horizontalMargin, 0);
        firstItemIsImage = false;
        // The new box gets 6 dp of vertical padding, converted to pixels.
        LinearLayout textLayout = createTextLayout("输入内容...", "", dpToPx(context, 6.0F), false);
        container.addView(textLayout, params);
    }

    /**
     * 移除第一个View
     */
    public void removeFirst() {
        // Removes child 0 whatever it is and lowers only viewCount, so an image or video there
        // keeps its count.
        viewCount--;
        container.removeView(container.getChildAt(0));
    }

    /**
     * 删除指定坐标的View
     */
    public void removeAt(int index) {
        // After the removal, the positions of the remaining text boxes (reply header and bottom
        // bar left out) are collected into editIndexes and focus moves to a neighbouring box.
        // Entries are appended, so the caller clears the list, as removeText does.
        container.removeView(container.getChildAt(index));
        viewCount--;
        for (int i = 0; i < getItemCount(); i++) {
            if ((container.getChildAt(i) instanceof LinearLayout) && !"reply".equals(container.getChildAt(i).getTag())) {
                editIndexes.add(i); //将所有的edittext的位置保存
            }
        }
        //若最后一个删除，则自动补充一个空的
        if (editIndexes.size() == 0) {
            // With no text box left, a new empty one is inserted, so the editor is not left
            // without a box to type in.
            insertText(viewCount, "输入内容...", "", false);
        } else {
            // The removed position is added back and the list sorted, so its rank among the boxes
            // can be found. The box before it gets focus, or the next one when it ranked first.
            // Example: boxes left at 0 and 2 after removing 1 give [0, 1, 2] at rank 1, so the box
            // at 0 gets focus.
            editIndexes.add(index);
            // 对位置进行排序
            Collections.sort(editIndexes);
            for (int x = 0; x < editIndexes.size(); x++) {
                if (index == editIndexes.get(x)) {
                    // Example: removing 0 with boxes now at 0 and 1 gives [0, 0, 1]. The first
                    // match is at rank 0, and editIndexes.get(1) is 0, the box that moved up into
                    // the freed position.
                    if (x == 0) {//当移除的是第一个位置的时候
                        int nextIndex = editIndexes.get(x + 1);//下一个ediittext 向下移动
                        EditText editText = (EditText) container.getChildAt(nextIndex).findViewById(R.id.deletable_edit_text);
                        editText.requestFocus();
                        editText.setFocusable(true);
                        currentEditText = editText;
                        return;
                    } else {//其他位置上移
                        int indPre = editIndexes.get(x - 1);//上一个ediittext 向上移动
                        EditText editText = (EditText) container.getChildAt(indPre).findViewById(R.id.deletable_edit_text);
                        editText.requestFocus();
                        editText.setFocusable(true);
                        currentEditText = editText;
                        return;
                    }
                }
            }
        }
    }

    /**
     * 在特定位置插入EditText
     */
    public void insertText(int index, String hint, String content, boolean isVisibleToYi) {
        // EDIT_PADDING_DP is used as the vertical padding value as given. The new box becomes
        // currentEditText, and the bar margins are recomputed.
        LinearLayout layout = createTextLayout(hint, content, EDIT_PADDING_DP, isVisibleToYi);
        container.addView(layout, index);
        if (hasBottomBar) {
            updateBottomMargin();
        }
    }

    public Spannable createFaceSpan(Face face) {
        // The span covers the whole face code, so the text keeps the code characters while the
        // drawable, a square of face_span_width per side, is drawn in their place on the baseline.
        faces.add(face);
        Drawable drawable = getResources().getDrawable(face.getDico());
        int textSize = (int) getResources().getDimension(R.dimen.face_span_width);
        drawable.setBounds(0, 0, textSize, textSize);
        ImageSpan span = new ImageSpan(drawable, ImageSpan.ALIGN_BASELINE);
        String code = face.getCode();
        SpannableString spannableString = new SpannableString(code);
        int beginIndex = 0;
        spannableString.setSpan(span, beginIndex, beginIndex + code.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * 隐藏键盘
     */
    public void hideKeyboard() {
        // The window token comes from currentEditText, so a box must exist. The insert methods
        // call this after adding media.
        InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(currentEditText.getWindowToken(), 0);//隐藏键盘
    }

    /**
     * 在指定位置插入图片
     */
    public void insertImageAt(final String imageUri, final int index) {
        addImage(index, imageUri);
        hideKeyboard();
        if (hasBottomBar) {
            updateBottomMargin();
        }
    }

    public void insertVideoAt(String videoUri, String imageUri, final int index) {
        addVideo(index, imageUri, videoUri);

        hideKeyboard();
        if (hasBottomBar) {
            updateBottomMargin();
        }
    }

    public void insertFace(Face face) {
        faceInserted = true;
        //在光标的位置插入
        int start = currentEditText.getSelectionStart();
        int end = currentEditText.getSelectionEnd();
        Spannable spannable = createFaceSpan(face);
        // A negative start means no cursor, and the face is appended. Otherwise the range from the
        // lower to the higher end is replaced, so a backward selection also works. Example: start
        // 5 and end 2 replace characters 2 to 5; equal values insert at the cursor.
        if (start < 0) {
            currentEditText.append(spannable);
        } else {
            currentEditText.getText().replace(Math.min(start, end), Math.max(start, end), spannable, 0, spannable.length());
        }
    }

    //按目标宽度取样解码图片
    public Bitmap decodeSampledBitmap(String pathName, int reqWidth) {
        // Decodes twice: first bounds only to read the width, then the pixels with the sample size
        // chosen from it.
        final BitmapFactory.Options options = new BitmapFactory.Options();
        //只读取图片尺寸
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(pathName, options);
        int w = options.outWidth;
        // 设置缩放比例设置，如果reqWidth大于原始图片的outWidth（原始宽），那么设置1，否则设置缩放比例原始图片的width/reqWidth
        int inSampleSize = 1;
        if (w > reqWidth) {
            // Example: a 3000-wide image with reqWidth 1080 gives 1 + 2 = 3. An image 1080 wide or
            // narrower keeps 1.
            inSampleSize = 1 + w / reqWidth;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = inSampleSize;
        return BitmapFactory.decodeFile(pathName, options);
    }

    /**
     * 初始化，暂时直接写死调整LayoutParams
     */
    public void init(boolean isShowBottomBar, boolean firstImage) {
        // Overrides the two attribute values and adds the first image block when asked, with an
        // empty path; a later addFirstImage(false, path) loads the picture. Then the first text
        // box is added with 6 dp padding and a top margin only under a first image.
        firstItemIsImage = firstImage;
        showBottomOptions = isShowBottomBar;
        if (firstImage) {
            addFirstImage(true, "");
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        params.setMargins(horizontalMargin, (firstImage ? verticalMargin : 0), horizontalMargin, 0);
        LinearLayout textLayout = createTextLayout("输入内容...", "", dpToPx(context, 6.0F), false);
        container.addView(textLayout, params);
    }

    /**
     * 获取最后一个view的索引,返回最大索引
     */
    public int getLastIndex() {
        // The item count is the position just past the last item and above the bottom bar, so
        // passing it to an insert method appends.
        return getItemCount();
    }

    /**
     * get item counts
     */
    public int getItemCount() {
        // While hasBottomBar is set, the bar is the last child and is left out. This count bounds
        // the move, remove and export code.
        if (hasBottomBar) {
            return container.getChildCount() - 1;
        }
        return container.getChildCount();
    }

    //设置相对应的地址
    public void setAddress(String address) {
        // The call is ignored until the bottom bar exists. A non-empty address is stored and shown
        // at once; an empty one is only stored and leaves the labels.
        if (localView != null && localShowView != null) {
            this.address = address;
            if (!TextUtils.isEmpty(address)) {
                localView.setText(address);
                addressVisible = true;
                localShowView.setText("点击隐藏地址");
            }

        }

    }

    public void setOnRichTextEditorClickListener(OnRichTextEditorClickListener editorClickListener) {
        richTextEditorClickListener = editorClickListener;
    }

    public void setOnRichClickListener(OnRichClickListener editorClickListener) {
        richClickListener = editorClickListener;
    }

    public void setFidName(String fidName) {
        // fidNameView is set only by createAddressBottom, so addBottomBar must come first.
        fidNameView.setText(fidName);

    }

    public void setFidVisible(boolean visibility) {
        if (fidLayout != null) {
            fidLayout.setVisibility(visibility ? VISIBLE : GONE);

        }

    }

    public void setYtaoName(String ytName) {
        if (ytaoNameView != null) {
            ytaoNameView.setText(ytName);
        }
    }

    public int getMaxPictureSize() {
        // Returns how many picture slots remain out of 15; videos and shops don't count. Example:
        // 4 images leave 11.
        return 15 - imageCount;
    }

    public void setAite(List<MeSubcribe> subcribes) {
        if (aiteLayout != null) {
            // Old avatars are removed first, so each call replaces the whole row.
            aiteLayout.removeAllViews();
            if (subcribes != null && subcribes.size() > 0) {
                for (int i = 0; i < subcribes.size(); i++) {
                    CircleImageView imageView = new CircleImageView(context);
                    imageView.setmMaskDrawable(getResources().getDrawable(R.drawable.circle_mask));
                    // Width is the icon size, and the height is MATCH_PARENT. A null or
                    // empty list leaves the row empty.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(iconSizePx, LinearLayout.LayoutParams.MATCH_PARENT);
                    params.setMargins(aiteMarginPx, 0, 0, 0);
                    imageView.setLayoutParams(params);
                    Glide.with(context).load(subcribes.get(i).avatars).into(imageView);
                    aiteLayout.addView(imageView);
                }
            }
        }
    }

    //保存回复所在的Activity
    public void setReplyDownFace(Activity replyActivity) {
        this.replyActivity = replyActivity;

    }

    /**
     * dp转px
     */
    public int dpToPx(Context context, float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. Example: 145 dp at density
        // 2.75 is 398.75, plus 0.5 is 399.25, which gives 399.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5F);
    }

    public void setFaceText(String content) {
        // setFaceText and setText make the same call on the current box.
        AppUtils.setFaceText(context, content, currentEditText);
    }

    public void setText(String aString) {
        AppUtils.setFaceText(context, aString, currentEditText);
    }

    public String getText() {
        return currentEditText.getText().toString();
    }

    //切换当前editText的加粗
    public void toggleBold() {
        // Only an empty box has its text replaced, by the parsed result of wrapping it in bold
        // tags; the cursor then goes to the end. The boldness itself is the paint's fake-bold
        // flag, flipped on each call, which applies to the whole box rather than to a selection.
        if (currentEditText.getText().length() == 0) {
            currentEditText.setText(Html.fromHtml("<b>" + currentEditText.getText() + "</b>"));
        }
        currentEditText.setSelection(currentEditText.getText().length());
        TextPaint paint = currentEditText.getPaint();
        if (paint.isFakeBoldText()) {
            paint.setFakeBoldText(false);
        } else {
            paint.setFakeBoldText(true);
        }
    }

    public void setTextSize(float size) {
        // TextView.setTextSize(float) takes sp, and only the current box changes.
        currentEditText.setTextSize(size);
    }

    /**
     * 表情切换的内容的时候，调用这个方法
     */
    public void setCallFaceChangeListener(FaceChangeListener listener) {
        faceChangeListener = listener;
    }

    public int getSele() {
        return currentEditText.getSelectionStart();
    }

    public void setSele(int sele) {
        currentEditText.setSelection(sele);
    }

    public void setEditHint(String content) {
        currentEditText.setHint(content);
    }

    //添加底部栏
    public void addBottomBar() {
        // The bar is appended after everything present. getItemCount and updateBottomMargin rely
        // on it being the last child, and inserts at positions up to getItemCount keep it there.
        hasBottomBar = true;
        addressBottomLayout = createAddressBottom();
        container.addView(addressBottomLayout);

    }

    public void updateBottomMargin() {
        if (addressBottomLayout != null) {
            // The bar's layout params are replaced: 80 dp above when one item remains, otherwise
            // 32 dp above and 28 dp below. Example: closing all but one block brings back the 80
            // dp gap that createAddressBottom set.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            if (getItemCount() == 1) {
                params.topMargin = DensityUtils.dp2px(context, 80.0F);
            } else {
                params.topMargin = DensityUtils.dp2px(context, 32.0F);
                params.bottomMargin = DensityUtils.dp2px(context, 28.0F);
            }
            addressBottomLayout.setLayoutParams(params);
        }
    }

    public void setTopic(List<TagAndTopicBean> topicTag) {
        // Does nothing before the bar exists. A list that CollectionUtils.isListEmpty reports as
        // empty shows one placeholder entry with the topic_and_tag string; otherwise the given
        // topics are copied into the shared list.
        if (topicRecycler != null) {
            topicList.clear();
            if (CollectionUtils.isListEmpty(topicTag)) {
                topicList.add(new TagAndTopicBean("-2", getResources().getString(R.string.topic_and_tag)));
            } else {
                topicList.addAll(topicTag);
            }
            topicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The first image and the bottom bar report taps through these callbacks. onAddressToggle
     * receives the two address views when no address is stored.
     */
    public interface OnRichTextEditorClickListener {
        void onImageClick();

        void onTopicClick();

        void onFidClick();

        void onAiteClick();

        void onYitaoClick();

        void onAddressToggle(BrandTextView localView, ColorTagView localShowView);
    }

    /**
     * onDelete fires before the reply header is removed, and only a set listener lets the header
     * be removed.
     */
    public interface OnRichClickListener {
        void onDelete();
    }

    /**
     * onEditTextFocused fires each time a box gains focus, and onEditTextClick on a tap in any
     * box.
     */
    public interface FaceChangeListener {
        void onEditTextClick();

        void onEditTextFocused(EditText editText);
    }
}
