/*
 * Collects a short reply in a compact input screen and either hands the text back to the caller or
 * sends it itself. One of four intent builders sets the extras, and initView reads them together
 * with a saved draft, hides controls for the chosen mode and opens the keyboard. The send button
 * either returns the text in post mode or builds a FastModel for presenter2. The reply_all button
 * moves to CompleteReplyActivity, and onActivityResult forwards that screen's outcome. The draft
 * kept in PrefUtils is saved when the screen is dismissed and cleared on send or on moving to the
 * full editor.
 */
package com.mivara.client.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.mivara.client.R;
import com.mivara.client.databinding.ActivityFastReplyBinding;
import com.mivara.client.model.FastModel;
import com.mivara.client.model.PostReplyModel;
import com.mivara.client.ui.fragment.SoftKeyboardFragment;
import com.mivara.client.ui.widget.Constant;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.PrefUtils;

import java.util.ArrayList;

/**
 * Description: 快速回复
 */
public class FastReplyActivity extends BaseReplyActivity<ActivityFastReplyBinding> implements View.OnClickListener, SoftKeyboardFragment.SoftKeyboardListener {

    /**
     * Read from the "is_post" extra; when true, initView hides the face, first and third views,
     * and send returns the text to the caller instead of posting it.
     */
    private boolean isPost;
    /**
     * 是否是视频回复
     */
    private boolean isVideoPath;

    /**
     * Read from the "is_post_detail" extra; it hides leftImageView, and it decides whether the
     * full editor's result is forwarded as a PostReplyModel under "reply_data" or as plain "text".
     */
    private boolean isPostDetail;

    /**
     * Extras for a reply to a thread or to a reply. "tid", "rpid" and "name" use the same keys as
     * newIntent, so both launch paths fill the same fields.
     */
    public static Intent newReplyIntent(Context context, String targetThreadAuthor, String targetThreadId, String targetReplyId, String topicId,String fid) {
        Intent intent = new Intent(context, FastReplyActivity.class);
        intent.putExtra("name", targetThreadAuthor);//回复者
        intent.putExtra("tid", targetThreadId);//被回复帖子id
        intent.putExtra("rpid", targetReplyId);//回复id
        intent.putExtra("topicId", topicId);
        intent.putExtra("fid", fid);
        return intent;
    }

    /**
     * Sets only "tid" and the "video_path" flag, so no "name" or "rpid" extra reaches this screen;
     * when the flag is true, initView hides relativeLayout and shows the divider.
     */
    public static Intent newVideoReplyIntent(Context context, String targetThreadId, boolean isVideoPath) {
        Intent intent = new Intent(context, FastReplyActivity.class);
        intent.putExtra("tid", targetThreadId);
        intent.putExtra("video_path", isVideoPath);
        return intent;
    }

    /**
     * Carries only the "is_post" flag, with no thread or reply ids, so the screen runs in the mode
     * where send returns the text instead of posting it.
     */
    public static Intent newPostIntent(Context context, boolean isPost) {
        Intent intent = new Intent(context, FastReplyActivity.class);
        intent.putExtra("is_post", isPost);
        return intent;
    }

    /**
     * Unlike newReplyIntent it also sets "is_post_detail" and leaves out "topicId".
     */
    public static Intent newIntent(Context context, boolean isPostDetail, String tid, String fid, String targetReplyId, String targetThreadAuthor) {
        Intent intent = new Intent(context, FastReplyActivity.class);
        intent.putExtra("is_post_detail", isPostDetail);
        intent.putExtra("tid", tid);//被回复帖子id
        intent.putExtra("fid", fid);//被回复帖子fid
        intent.putExtra("rpid", targetReplyId);//回复id
        intent.putExtra("name", targetThreadAuthor);//回复者
        return intent;
    }

    @Override
    public void onFacePanelToggle(boolean isShow) {
        // Keeps the face button's selected state in step with the face panel: selected while the
        // panel is shown.
        contentBinding.leftImageView.setSelected(isShow);
    }

    @Override
    public void finish() {
        super.finish();
        // Called straight after super.finish so this slide animation replaces the default exit
        // transition.
        overridePendingTransition(R.anim.slide_right_in, R.anim.slide_bottom_out);
    }

    @Override
    protected void initView() {
        // Points the inherited view fields at this layout's views, so later code such as
        // showSoftKeyboard(focusedEdit) acts on this screen.
        contentBinding.setClickListener(this);
        faceView = contentBinding.containerLayout;
        speechView = contentBinding.frameLayout;
        audioView = contentBinding.relativeLayout;
        focusedEdit = contentBinding.editText;
        initData();
        // The draft saved by the dismiss click; it is read after initData and before the extras
        // below.
        initialText = PrefUtils.getFastReplyContent(this);
        keyboardFragment.setListener(this);

        // Missing extras default to false, so a plain reply launched through newReplyIntent has
        // none of these modes set.
        isPost = intent.getBooleanExtra("is_post", false);
        isVideoPath = intent.getBooleanExtra("video_path", false);
        if (isVideoPath) {
            contentBinding.relativeLayout.setVisibility(View.GONE);
            contentBinding.divider.setVisibility(View.VISIBLE);

        }
        isPostDetail = intent.getBooleanExtra("is_post_detail", false);
        if (isPost) {
            contentBinding.leftImageView.setVisibility(View.GONE);
            contentBinding.firstTextView.setVisibility(View.GONE);
            contentBinding.thirdTextView.setVisibility(View.GONE);
        }
        if (isPostDetail) {
            contentBinding.leftImageView.setVisibility(View.GONE);
        }
        // A saved draft wins over the hint; with the draft "hello" the cursor is placed at index
        // 5, after the last character. With no draft and a non-empty targetName, the hint reads
        // "回复:" followed by the name.
        if (!TextUtils.isEmpty(initialText)) {
            AppUtils.setFaceText(this, initialText, focusedEdit);
            focusedEdit.setSelection(initialText.length());
        } else {
            if (!TextUtils.isEmpty(targetName))
                focusedEdit.setHint("回复:" + targetName);
        }
        // The keyboard request is posted 200 ms later rather than made at once, so the edit text
        // is set up in the window when showSoftInput runs.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                showSoftKeyboard(focusedEdit);
            }
        }, 200);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fast_reply;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any cancelled result is ignored, including one from the full editor, so this screen
        // stays open with its text.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }
        // The @ picker's result replaces the previous selection rather than adding to it; three
        // picked entries show "(3)", and an empty pick clears the label.
        if (requestCode == Constant.REQUEST_CODE_AT) {

            if (data == null) {
                return;
            }
            subscribeList.clear();
            ArrayList temp = (ArrayList) data
                    .getSerializableExtra("PARAM_MYSUBSCRIBE_CHECKED");
            if (!CollectionUtils.isListEmpty(temp)) {
                contentBinding.thirdTextView.setText("(" + temp.size() + ")");
                subscribeList.addAll(temp);
            } else {
                contentBinding.thirdTextView.setText("");
            }
        } else if (requestCode == 2) {
            if (data != null) {
                String text = data.getStringExtra("text");
                Intent intent = new Intent();
                if (isPostDetail) {
                    PostReplyModel replyModel = (PostReplyModel) data.getSerializableExtra("reply_data");
                    intent.putExtra("reply_data", replyModel);
                } else {
                    intent.putExtra("text", text);
                }
                setResult(Activity.RESULT_OK, intent);
            }
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The dismiss view saves the current text as the draft before closing; the keyboard
            // and face panel are hidden first only while keyboardHidden is true.
            case R.id.view:
                PrefUtils.setFastReplyContent(this, focusedEdit.getText().toString());
                if (keyboardHidden) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(focusedEdit.getWindowToken(), 0);
                    keyboardFragment.hideFacePanel();
                }
                finish();
                break;
            case R.id.img_face:
                resetInputState();
                break;
            case R.id.tv_aite:
                openReminderSubscription();
                break;
            case R.id.img_audio:
                showSpeechInput();
                break;
            case R.id.reply_all:
                // The draft is cleared because the current text moves to CompleteReplyActivity,
                // whose result comes back under request code 2.
                PrefUtils.setFastReplyContent(this, "");
                Intent intent = CompleteReplyActivity.newIntent(this, targetName, threadId,
                        replyId, topicId, focusedEdit.getText().toString(),forumId);
                startActivityForResult(intent, 2);

                break;
            case R.id.send:
                PrefUtils.setFastReplyContent(this, "");
                // TextUtils.isEmpty checks only length, so text made of spaces passes this check.
                if (TextUtils.isEmpty(focusedEdit.getText().toString())) {
                    Toast.makeText(this, "发布内容不能为空", Toast.LENGTH_SHORT).show();
                    break;
                }
                // In post mode the text and the @ list go back to the caller under
                // YITAO_COMMENTS_SUCCESS_CODE, not RESULT_OK, and nothing is sent from here.
                if (isPost) {
                    Intent postIntent = new Intent();
                    postIntent.putExtra("text", focusedEdit.getText().toString());
                    postIntent.putExtra("reply_at",
                            subscribeList);
                    setResult(Constant.YITAO_COMMENTS_SUCCESS_CODE, postIntent);
                    finish();
                    break;
                }
                onReplyResult(true, "");
                // The request holds the thread, forum and reply ids, the text, the @ list, the
                // located city with its coordinates, and topicId, and is handed to
                // presenter2.sendReply.
                FastModel fastModel = new FastModel();
                fastModel.setTid(threadId);
                fastModel.setFid(forumId);
                fastModel.setRpid(replyId);
                fastModel.setFast_content(focusedEdit.getText().toString());
                fastModel.setMeSubcribes(subscribeList);
                fastModel.setAddress(locatedCity);
                fastModel.setLon(longitude);
                fastModel.setLat(latitude);
                fastModel.setTopicId(topicId);
                presenter2.sendReply(fastModel, true, false, false);

                break;
            default:
                break;
        }
    }

    /**
     * Flags 0 (no SHOW_IMPLICIT) mark this as a user request, so an implicit-only hide will not close the
     * keyboard.
     */
    public void showSoftKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) getSelf().getSystemService(Context.INPUT_METHOD_SERVICE);//用户唤起键盘
        manager.showSoftInput(view, 0);
    }


}
