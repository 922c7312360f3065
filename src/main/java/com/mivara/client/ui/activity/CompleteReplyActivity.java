/*
 * Reply editor for a thread that mixes text blocks and images in a RichTextEditor. It restores and
 * saves per-thread drafts as JSON through FileUtils. It either uploads images or sends the text
 * directly through presenter2. Reply state (threadId, replyId, targetName, topicId, subscribeList,
 * forumId, location) is held in fields of BaseReplyActivity. That state is filled by the intent
 * extras, by a restored draft, or by picker results. saveDraft and onClick both read that state.
 * Leaving by navigation, by the back key, or on memory trim funnels into draft saving, so an
 * unsent reply survives.
 */
package com.mivara.client.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;

import io.reactivex.functions.Consumer;

import com.mivara.client.R;
import com.mivara.client.databinding.CompleteReplyActivityBinding;
import com.mivara.client.dialog.MessageDialog;
import com.mivara.client.dialog.PermissionDialog;
import com.mivara.client.model.DraftBean;
import com.mivara.client.model.EditData;
import com.mivara.client.model.FastModel;
import com.mivara.client.model.Folder;
import com.mivara.client.model.MeSubcribe;
import com.mivara.client.ui.fragment.SoftKeyboardFragment;
import com.mivara.client.ui.widget.Constant;
import com.mivara.client.ui.widget.RichTextEditor;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.FileUtils;
import com.mivara.client.utils.ToastUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CompleteReplyActivity extends BaseReplyActivity<CompleteReplyActivityBinding> implements RichTextEditor.FaceChangeListener,
    View.OnClickListener, SoftKeyboardFragment.SoftKeyboardListener {
  /**
   * Set during the submit click when any editor entry has an image and no video; it picks the
   * upload path over the plain text send.
   */
  private boolean hasImage;
  /**
   * Rebuilt on every submit click from the current reply state and handed to presenter2.
   */
  private FastModel fastModel;
  private RichTextEditor editor;

  @Override protected void initView() {
    setHeaderText("", true);
    setNavigationIconRes(R.drawable.new_return);
    baseBinding.titleBar.leftText.setVisibility(View.VISIBLE);
    baseBinding.titleBar.leftText.setOnClickListener(this::onSaveClick);
    toolbar.setNavigationOnClickListener(this::onNavigationClick);
    showLeftButton();
    baseBinding.titleBar.rightText.setText("发布");
    baseBinding.titleBar.rightText.setOnClickListener(this);
    contentBinding.setClickListener(this);

    faceView = contentBinding.flBottom;
    speechView = contentBinding.flTop;
    audioView = contentBinding.rlFooter;
    editor = contentBinding.editor;
    // Start with the editor's own text field focused, so loadDraft can drop initialText into it
    // before the user touches anything.
    focusedEdit = editor.currentEditText;
    editor.setCallFaceChangeListener(this);
    editor.init(false, false);
    initData();
    keyboardFragment.setListener(this);
    // Runs after the editor is initialised and the listeners are wired, because restoring a draft
    // inserts text and images into the editor.
    loadDraft();
    editor.setOnRichClickListener(new RichTextEditor.OnRichClickListener() {
      @Override public void onDelete() {
        // Clears the reply target, so any later save or send carries rpid "0" and an empty
        // replyName.
        replyId = "0";
        targetName = "";
      }
    });
  }

  /**
   * Packs the six reply parameters as string extras under the keys shown; any of them may be null.
   */
  public static Intent newIntent(Context context, String name, String tid, String rpid,
                                 String topicId, String text, String fid) {
    Intent intent = new Intent(context, CompleteReplyActivity.class);
    intent.putExtra("name", name);
    intent.putExtra("tid", tid);
    intent.putExtra("rpid", rpid);
    intent.putExtra("topicId", topicId);
    intent.putExtra("text", text);
    intent.putExtra("fid", fid);
    return intent;
  }

  private void onSaveClick(View v) {
    saveDraft();
  }

  private void onNavigationClick(View view) {
    confirmSaveDraft();
  }

  /**
   * Shows a save prompt before leaving; both buttons set RESULT_OK and finish. Only confirm also
   * writes the draft.
   */
  private void confirmSaveDraft() {
    boolean showDialog = false;
    List<EditData> editlList = contentBinding.editor.buildEditData(false);
    for (int i = 0; i < editlList.size(); i++) {
      EditData itemData = editlList.get(i);
      if (!TextUtils.isEmpty(itemData.videoPath)
          || TextUtils.isEmpty(itemData.imagePath) || TextUtils.isEmpty(itemData.inputStr)) {
        showDialog = true;
        break;
      }
    }
    if (showDialog) {
      MessageDialog dialog = new MessageDialog(this, new MessageDialog.ConfirmListener() {
        @Override public void onConfirm() {
          saveDraft();
          setResult(RESULT_OK);
          finish();
        }

        @Override public void onCancel() {
          setResult(RESULT_OK);
          finish();
        }
      });
      dialog.setTitleAndContent("确定要保存回复吗?", "");
      dialog.show();
    }
  }

  /**
   * Returns true only when the draft file was written. The manual JSON carries tid, rpid,
   * replyName and topicId. It also carries the current time in milliseconds as both fileName and
   * title, the @ list, and the editor entries serialised by Gson. An empty list is written as []
   * so the field is always a JSON array.
   */
  private boolean saveDraft() {
    StringBuffer draft = new StringBuffer();
    Gson gson = new Gson();
    long l = System.currentTimeMillis();
    String title = l + "";

    draft.append("{\"tid\":\"");
    draft.append(threadId);
    draft.append("\",\"rpid\":\"");
    draft.append(replyId);
    draft.append("\",\"fileName\":\"");
    draft.append(title);
    draft.append("\",\"title\":\"");
    draft.append(title);
    draft.append("\",\"replyName\":\"");
    draft.append(targetName);
    draft.append("\",\"topicId\":\"");
    draft.append(topicId);
    draft.append("\",\"mMeSubcribes\":");
    if (!CollectionUtils.isListEmpty(subscribeList)) {
      draft.append(gson.toJson(subscribeList));
    } else {
      draft.append("[]");
    }

    draft.append(",\"mEditData\":");
    List<EditData> editList = editor.buildEditData(true);
    if (!CollectionUtils.isListEmpty(editList)) {
      draft.append(gson.toJson(editList));
    } else {
      draft.append("[]");
    }

    draft.append("}");
    String data = draft.toString();
    try {
      // Deleting the thread's previous draft first keeps at most one reply draft per thread.
      if (threadId != null && !TextUtils.isEmpty(threadId)) {
        FileUtils.deleteDraftFile(threadId, "reply");
      }
      boolean success = FileUtils.writeDraft(data, "reply", threadId);
      if (success) {
        List<DraftBean> list = FileUtils.loadDrafts("reply");
        // Caps the stored reply drafts at 50 by removing index 50 until the list shrinks. With 53
        // drafts, the entries at positions 50, 51 and 52 are deleted in three passes. Which drafts
        // those are depends on the order loadDrafts returns.
        if (!CollectionUtils.isListEmpty(list) && list.size() > 50) {
          while (50 < list.size()) {
            FileUtils.deleteDraftFile(list.remove(50).tid, "reply");
          }
        }
        ToastUtils.show("已保存到草稿箱");
        return true;
      } else {
        ToastUtils.show("保存到草稿箱失败");
      }
    } catch (IOException e) {
      e.printStackTrace();
      ToastUtils.show("保存到草稿箱失败");
    }
    return false;
  }

  @Override public void onEditTextFocused(EditText editText) {
    focusedEdit = editText;
  }

  /**
   * Keeps the face button's selected state in step with the face panel.
   */
  @Override public void onFacePanelToggle(boolean expand) {
    contentBinding.ivSecond.setSelected(expand);
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (resultCode) {
      case RESULT_OK:
        switch (requestCode) {
          // The @ picker result replaces subscribeList rather than adding to it. The counter
          // shows, for example, "(3)" for three people and blank for none.
          case Constant.REQUEST_CODE_AT:
            if (data == null) {
              return;
            }
            subscribeList.clear();
            ArrayList<MeSubcribe> subscribers =
                (ArrayList<MeSubcribe>) data.getSerializableExtra("PARAM_MYSUBSCRIBE_CHECKED");
            if (!CollectionUtils.isListEmpty(subscribers)) {
              contentBinding.tvSubmit.setText("(" + subscribers.size() + ")");
              subscribeList.addAll(subscribers);
            } else {
              contentBinding.tvSubmit.setText("");
            }
            break;
          case Constant.POST_REQUEST_IMG_CODE:
            if (data == null) {
              return;
            }
            List<Folder.PictureImage> images =
                (List<Folder.PictureImage>) data.getSerializableExtra("picture_data");
            //加入图片
            if (!CollectionUtils.isListEmpty(images)) {
              // Each picked image is appended at editor.viewCount, so several images land in pick
              // order after the existing content.
              editor.measure(0, 0);
              for (Folder.PictureImage itemImages : images) {
                editor.insertImageAt(itemImages.path, editor.viewCount);
              }
            }
            break;
        }
        break;
    }
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      // Submit: copies the reply, location and forum state into a fresh FastModel, then
      // concatenates every entry's text.
      case R.id.btn_close:///发表提交
        hasImage = false;

        fastModel = new FastModel();
        fastModel.setTid(threadId);
        fastModel.setRpid(replyId);
        fastModel.setMeSubcribes(subscribeList);
        fastModel.setAddress(locatedCity);
        fastModel.setLon(longitude);
        fastModel.setLat(latitude);
        fastModel.setFid(forumId);
        fastModel.setTopicId(topicId);

        StringBuffer sb = new StringBuffer();
        List<EditData> editlList = contentBinding.editor.buildEditData(false);
        for (int i = 0; i < editlList.size(); i++) {
          EditData itemData = editlList.get(i);
          sb.append(itemData.inputStr);
          String videoPath = itemData.videoPath;
          if (!TextUtils.isEmpty(itemData.imagePath)
              && (TextUtils.isEmpty(videoPath))) {
            hasImage = true;
          }
        }
        // Newlines are stripped only for the emptiness test; the text sent keeps them.
        // StringBuffer appends a null inputStr as the four letters "null", so a single null entry
        // yields "null" and is rejected as empty.
        String isEdit = sb.toString().replaceAll("\n", "");
        if (TextUtils.isEmpty(isEdit) || isEdit.equals("null") || isEdit == null) {
          ToastUtils.show("内容不能为空");
        } else {
          // With images, the whole entry list goes into the model and presenter2 uploads it.
          // Otherwise only the joined text is sent.
          if (hasImage) {
            if (!CollectionUtils.isListEmpty(editlList)) {
              fastModel.setEditData(editlList);
            }
            showUploadingProgress();
            presenter2.uploadImages(fastModel);
          } else {
            onReplyResult(true, "");
            fastModel.setFast_content(sb.toString());
            presenter2.sendReply(fastModel, true, true, false);
          }
        }
        break;
      case R.id.tv_aite:
        openReminderSubscription();
        break;
      case R.id.img_audio:///语音
        showSpeechInput();
        audioView.setVisibility(View.GONE);
        break;
      case R.id.img_face:/// 表情
        resetInputState();
        break;
      case R.id.iv_photo:/// 照片
        RxPermissions rxPermissions = new RxPermissions(this);
        // requestEachCombined emits one Permission that is granted only when both camera and
        // storage are granted. When the denial carries no rationale flag, which is the case after
        // the user has chosen never to ask again, a PermissionDialog is shown instead.
        rxPermissions.requestEachCombined(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
          @Override public void accept(Permission p) throws Exception {
            if (p.granted) {
              // getMaxPictureSize is the number of images still allowed. When it reaches zero the
              // picker is not opened and a toast says the limit is 15 photos.
              if (editor.getMaxPictureSize() > 0) {
                Intent pickerIntent =
                    JoinFunActivity.createIntent(CompleteReplyActivity.this,
                        editor.getMaxPictureSize(), "2", 0, false, 1);
                startActivityForResult(pickerIntent, Constant.POST_REQUEST_IMG_CODE);
              } else {
                ToastUtils.show("最多只能选15张照片哦!");
              }
            } else if (!p.shouldShowRequestPermissionRationale) {
              PermissionDialog dialog = new PermissionDialog(CompleteReplyActivity.this, true);
              dialog.show();
            }
          }
        });
        break;
      case R.id.iv_para:
        // Appends an empty text block with the placeholder hint at the end of the editor.
        editor.insertText(editor.viewCount, getResources().getString(R.string.et_input_text), "",
            false);//插到最后
        break;
    }
  }

  @Override public void onTrimMemory(int level) {
    super.onTrimMemory(level);
    // Saves the draft on every memory-trim callback, so its success or failure toast also shows
    // then.
    saveDraft();
  }

  /**
   * Restores every reply draft whose tid equals threadId. It adds the quoted name, the @ list and
   * the text and image entries to the editor, then asks whether to keep or clear them.
   */
  public void loadDraft() {
    List<DraftBean> list = FileUtils.loadDrafts("reply");//读取草稿，并显示消息提示框
    if (!CollectionUtils.isListEmpty(list)) {
      for (final DraftBean draft : list) {
        if (!TextUtils.isEmpty(threadId) && !TextUtils.isEmpty(draft.tid)
            && threadId.equals(draft.tid)) {//同一个主题
          // A draft with no reply name is treated as a reply to the thread itself, so rpid is
          // reset to "0".
          if (TextUtils.isEmpty(draft.replyName)) {
            draft.rpid = "0";
          } else {
            editor.addReply(draft.replyName);//加入引用
          }

          ArrayList<MeSubcribe> mMeSubcribes = draft.mMeSubcribes;//加入@
          if (!CollectionUtils.isListEmpty(mMeSubcribes)) {
            subscribeList.addAll(mMeSubcribes);
            editor.setAite(mMeSubcribes);
          }

          List<EditData> editlList = draft.mEditData;
          if (!CollectionUtils.isListEmpty(editlList)) {
            for (int i = 0; i < editlList.size(); i++) {
              EditData itemData = editlList.get(i);
              // A non-empty text becomes a text block at index i. Otherwise, an image is restored
              // only when it has no video path; video entries are skipped.
              if (!TextUtils.isEmpty(itemData.inputStr)) {//文本框
                editor.insertText(i, "", itemData.inputStr, itemData.isVisible);
              } else if (TextUtils.isEmpty(itemData.videoPath)
                  && !TextUtils.isEmpty(itemData.imagePath)) {//加入图片
                editor.insertImageAt(itemData.imagePath, i);
              }
            }
            // After the restored entries are inserted at positions 0 to n-1, the editor's last
            // item is removed.
            editor.removeAt(editor.getItemCount() - 1);//去除最后一个集合
            MessageDialog dialog = new MessageDialog(this, new MessageDialog.ConfirmListener() {
              @Override public void onConfirm() { //清除
                // Clearing deletes the stored draft and empties the editor, but keeps the @ names
                // already added to subscribeList.
                FileUtils.deleteDraftFile(threadId, "reply");
                editor.reset();
              }

              // Keeping the draft adopts its fid, reply target, rpid and topicId, and uses the
              // draft's @ list as subscribeList. initialText is blanked.
              @Override public void onCancel() {//继续编辑
                initialText = "";
                forumId = draft.fid;
                targetName = draft.replyName;
                replyId = draft.rpid;
                topicId = draft.topicId;
                if (!CollectionUtils.isListEmpty(draft.mMeSubcribes)) {
                  subscribeList = draft.mMeSubcribes;
                } else {
                  subscribeList.clear();
                }
              }
            });
            dialog.setTitleAndContent("您的草稿箱有数据", "可以继续编辑或者清除");
            dialog.setDraftButtonText();
            dialog.show();
          }
        }
      }
    } else if (!TextUtils.isEmpty(initialText)) {
      // Reached only when loadDrafts returns no drafts; the passed text is shown with faces and
      // the cursor is put at its end.
      AppUtils.setFaceText(this, initialText, focusedEdit);
      focusedEdit.setSelection(initialText.length());
    } else if (!TextUtils.isEmpty(targetName)) {
      editor.addReply(targetName);
    }
  }

  /**
   * Back first runs the save prompt, then lets the default key handling proceed.
   */
  @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
    switch (keyCode) {
      case KeyEvent.KEYCODE_BACK:// 返回键
        confirmSaveDraft();
        break;
    }
    return super.onKeyDown(keyCode, event);
  }

  /**
   * Touching a text field hides the face panel, both the view and the keyboard fragment's copy.
   */
  @Override public void onEditTextClick() {
    faceView.setVisibility(View.GONE);
    keyboardFragment.hideFacePanel();
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_complete_reply;
  }
}
