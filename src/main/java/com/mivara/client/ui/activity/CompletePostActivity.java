/*
 * Composes a full post (title, rich editor body, board, topics and tags, mentioned subscribers,
 * linked shop, cover image and location) and either saves it as a JSON draft file or submits it
 * through the presenter. initView reads the intent extras, sets the editor up from
 * draft.mIsJoinFun and the user role, may offer to open the draft box, and then fillFromDraft
 * copies the DraftBean into the shared fields and the editor. Picker screens are started for
 * results, and onActivityResult merges what they return into categoryId, tagAndTopicList,
 * subscribeList, coverPath and the editor. Back presses go through confirmExit, which may save a
 * draft. submitPost validates the input and picks an upload path. When the "/forum/post/thread"
 * response arrives, onReceive deletes the draft and opens the new thread.
 */
package com.mivara.client.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;

import com.baidu.mobstat.StatService;
import com.mivara.client.R;
import com.mivara.client.databinding.ActivityCompletePostBinding;
import com.mivara.client.dialog.MessageDialog;
import com.mivara.client.dialog.ToastDialog;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.ChildRelevanceYtaoBean;
import com.mivara.client.model.DraftBean;
import com.mivara.client.model.DyhPostShopBean;
import com.mivara.client.model.EditData;
import com.mivara.client.model.Folder;
import com.mivara.client.model.HomeChildTopBean;
import com.mivara.client.model.HomeTopBean;
import com.mivara.client.model.MeSubcribe;
import com.mivara.client.model.TagAndTopicBean;
import com.mivara.client.presenter.publish.PublishPresenter;
import com.mivara.client.ui.fragment.SoftKeyboardFragment;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.ui.widget.ColorTagView;
import com.mivara.client.ui.widget.Constant;
import com.mivara.client.ui.widget.RichTextEditor;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.FileUtils;
import com.mivara.client.utils.PrefUtils;
import com.mivara.client.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Screen for writing a full post, and for reopening a saved draft. It must be started with a
 * DraftBean under "darf_data", because initView reads draft.mIsJoinFun without a null check.
 * draftFileName holds the name of this session's draft file.
 */
public class CompletePostActivity extends BasePostActivity<ActivityCompletePostBinding> implements  RichTextEditor
        .FaceChangeListener, RichTextEditor.OnRichTextEditorClickListener, View.OnFocusChangeListener, View.OnClickListener, SoftKeyboardFragment.SoftKeyboardListener {

    /**
     * Set by pickMedia and read by openCapture to choose between the video picker and the image
     * picker.
     */
    private boolean isVideo;
    /**
     * Stays false until the first onLocated call, so the first location result is not written into
     * the editor and later results are.
     */
    private boolean addressLoaded;
    /**
     * Recounted from zero on each submitPost and passed to the post model as the video size.
     */
    private int videoCount;
    /**
     * Cover image path, taken from draft.coverPic or from the request-25 picker result; submitPost
     * requires it when mIsJoinFun is "4".
     */
    private String coverPath;
    /**
     * Set only when fillFromDraft restores a shop entry; together with userRole "0" it blocks
     * submitPost.
     */
    private boolean hasShop;
    /**
     * Read once in initView. "1" and "2" show the right button, "2" keeps a restored first image,
     * and "0" may not submit a restored shop.
     */
    private String userRole;

    private String draftTag;

    /**
     * When true, initView calls promptDraftRestore before loading the draft.
     */
    private boolean isPost;//是否跳至发帖页面
    private String saveTime;

    /**
     * Builds the draft JSON by hand in field order and writes it under the current uid. It returns
     * true only when FileUtils.writeDraft reports success. Each successful save writes a new file
     * and removes the one named by draftFileName, so a session keeps a single draft file.
     */
    private boolean saveDraft() {
        StringBuffer stringBuffer = new StringBuffer();
        Gson gson = new Gson();

        // The same millisecond string is used as the file name and as the "time" field.
        // fillFromDraft reads "time" back into draftFileName, so a reopened draft is overwritten on
        // its next save.
        saveTime = System.currentTimeMillis() + "";
        stringBuffer.append("{\"fid\":\"");

        // Picks the fid value. If pendingTopic is "1" or "2" and categoryId is set, the id is
        // stored, for example pendingTopic "2" with categoryId "32" gives "32". Otherwise the
        // board name is stored.
        if (("2".equals(pendingTopic) || "1".equals(pendingTopic)) && !TextUtils.isEmpty(categoryId))
            stringBuffer.append(categoryId);
        else
            stringBuffer.append(categoryName);

        stringBuffer.append("\",\"fileName\":\"");
        stringBuffer.append(saveTime);//fileName等于当前保存时间
        stringBuffer.append("\",\"title\":\"");
        // Title and body are JSON-escaped by serializing each as a JSON string and stripping the
        // outer quotes. For example, a"b becomes "a\"b" and is written as a\"b inside the
        // hand-built quotes.
        stringBuffer.append(gson.toJson(titleEdit.getText().toString()).replaceAll("^\"|\"$", ""));
        stringBuffer.append("\",\"subject\":\"");
        stringBuffer.append(gson.toJson(contentEdit.getText().toString()).replaceAll("^\"|\"$", ""));
        stringBuffer.append("\",\"time\":\"");
        stringBuffer.append(saveTime);
        stringBuffer.append("\",\"mIsJoinFun\":\"");
        stringBuffer.append(draft.mIsJoinFun);//获取是否参与得意号
        stringBuffer.append("\",\"coverPic\":\"");
        stringBuffer.append(coverPath == null ? "" : coverPath);//获取封面图
        // isChoose is written only for a non-empty pendingTopic. Each append starts with the
        // closing quote of the previous string value, so both branches stay balanced.
        if (!TextUtils.isEmpty(pendingTopic)) {//获取选择的话题
            stringBuffer.append("\",\"isChoose\":\"");
            stringBuffer.append(pendingTopic);
        }
        // From here the shop object, the subscriber, tag and editor arrays are written as raw JSON
        // values without quotes.
        stringBuffer.append("\",\"mChildRelevanceYtaoBean\":");

        if (shopBean == null)
            shopBean = new ChildRelevanceYtaoBean();

        stringBuffer.append(shopBean == null ? "{}" : gson.toJson(shopBean));
        stringBuffer.append(",\"mMeSubcribes\":");

        if (!CollectionUtils.isListEmpty(subscribeList))
            stringBuffer.append(gson.toJson(subscribeList));
        else
            stringBuffer.append("[]");

        stringBuffer.append(",\"tags\":");
        if (!CollectionUtils.isListEmpty(tagAndTopicList))
            stringBuffer.append(gson.toJson(tagAndTopicList));
        else
            stringBuffer.append("[]");

        stringBuffer.append(",\"mEditData\":");

        // Same editor snapshot call as confirmExit, with true; submitPost builds its list with
        // false.
        List<EditData> list = contentBinding.editor.buildEditData(true);

        if (!CollectionUtils.isListEmpty(list))
            stringBuffer.append(gson.toJson(list));
        else
            stringBuffer.append("[]");


        stringBuffer.append("}");
        try {
            // The old draft is deleted only after the new file is written, so a failed write
            // leaves the previous draft on disk and draftFileName unchanged.
            if (FileUtils.writeDraft(stringBuffer.toString(), AccountManager.getInstance().getUid(), saveTime)) {
                if (draftFileName != null && !TextUtils.isEmpty(draftFileName))
                    FileUtils.deleteDraftFile(draftFileName, AccountManager.getInstance().getUid()); //删除原文件
                // Later saves and a successful post now delete this file instead of the old one.
                draftFileName = saveTime;//刷新原文件
                ToastUtils.show("已保存到草稿箱");
                return true;
            } else {
                ToastUtils.show("保存到草稿箱失败");
            }

        } catch (IOException e) {
            // An IOException from the write is reported with the same failure toast and returns
            // false.
            e.printStackTrace();
            ToastUtils.show("保存到草稿箱失败");
        }
        return false;
    }

    /**
     * Starts the screen with no "is_post" extra, so isPost is false and the draft-box prompt is
     * skipped.
     */
    public static Intent getDraftIntent(Context context, DraftBean draft) {
        Intent intent = new Intent(context, CompletePostActivity.class);
        intent.putExtra("darf_data", draft);
        return intent;
    }

    /**
     * Same as getDraftIntent but also sets "is_post". Passing true makes initView offer the draft
     * box first.
     */
    public static Intent createIntent(Context context, DraftBean draft, boolean isPost) {
        Intent intent = new Intent(context, CompletePostActivity.class);
        intent.putExtra("darf_data", draft);
        intent.putExtra("is_post", isPost);
        return intent;
    }

    /**
     * Decides whether leaving needs a save prompt. Any exit from here hides the keyboard and face
     * panel before finish.
     */
    private void confirmExit() {

        // A tag list holding only the "-2" entry is emptied so it is not treated as user content;
        // onTopicClick and submitPost do the same.
        if (tagAndTopicList.size() == 1 && "-2".equals(tagAndTopicList.get(0).id)) {
            tagAndTopicList.clear();
        }

        List<EditData> list = contentBinding.editor.buildEditData(true);
        boolean hasMedia = false;
        // Media means any entry with an image path, first image, video path or cover.
        if (!CollectionUtils.isListEmpty(list)) {
            for (EditData data : list) {
                if (!TextUtils.isEmpty(data.imagePath) || !TextUtils.isEmpty(data.firstImg) || !TextUtils.isEmpty(data.videoPath)
                        || !TextUtils.isEmpty(data.cover)) {
                    hasMedia = true;
                    break;
                }
            }
        }

        // Leaves without asking only when the title is empty and there are no media, tags,
        // subscribers or shop bean. Body text alone does not trigger the prompt, so an empty title
        // with only typed text finishes silently.
        if (TextUtils.isEmpty(titleEdit.getText().toString()) && !hasMedia && CollectionUtils.isListEmpty(tagAndTopicList) &&
                CollectionUtils.isListEmpty(subscribeList) && shopBean == null) {
            keyboardFragment.hideFaceAndKeyboard(focusedEdit);
            finish();
        } else {
            // Confirm saves and then finishes even if the save fails. Cancel finishes without
            // saving.
            MessageDialog exitDlg = new MessageDialog(this, new MessageDialog.ConfirmListener() {
                @Override
                public void onConfirm() {
                    keyboardFragment.hideFaceAndKeyboard(focusedEdit);
                    saveDraft();
                    finish();
                }

                @Override
                public void onCancel() {
                    keyboardFragment.hideFaceAndKeyboard(focusedEdit);
                    finish();
                }
            });

            exitDlg.setTitleAndContent("要保存到草稿箱吗？", "");
            exitDlg.show();
        }
    }

    /**
     * Opens the draft box and closes this screen, so the draft box replaces the composer in the
     * back stack.
     */
    private void openDraftBox() {
        //处理本地草稿数据
        startActivity2(DraftActivity.class);
        finish();
    }

    private void onSaveClick(View view) {
        saveDraft();
    }

    /**
     * Created on first use in showTipDialog and reused afterwards, with only the message replaced.
     */
    private ToastDialog tipDialog;

    private void showTipDialog(String msg) {
        if (tipDialog == null) {
            tipDialog = new ToastDialog(this);
            tipDialog.setMessage(msg);
        } else {
            tipDialog.setMessage(msg);
        }
        tipDialog.show();
    }

    /**
     * Keeps focusedEdit current so hideFaceAndKeyboard acts on the field the user is in.
     */
    @Override
    public void onEditTextFocused(EditText edit) {
        this.focusedEdit = edit;
    }

    @Override
    public void onYitaoClick() {
        // Passes the current shop bean, or null, to the relation screen. The result comes back
        // under REQUEST_CODE_YITAO, which this class's switch does not handle.
        startActivityForResult(RelevanceYtaoActivity.createIntent(getSelf(), shopBean == null ? null : shopBean), Constant.REQUEST_CODE_YITAO);
        StatService.onEvent(getSelf(), "136", "pass");
    }


    @Override
    protected void onBackClick(View v) {
        super.onBackClick(v);
    }

    @Override
    public void onFacePanelToggle(boolean showing) {
        contentBinding.leftButton.setSelected(showing);
    }

    @Override
    public void onTopicClick() {
        // Clears a lone "-2" tag before the list is handed to the tag screen, the same way
        // confirmExit does.
        if(tagAndTopicList.size() == 1 && "-2".equals(tagAndTopicList.get(0).id)){
            tagAndTopicList.clear();
        }

        //初始化插入话题和选中话题
        String id = "0", fid = "0";
        // Derives the preset ids. pendingTopic "1" with categoryId "914", "32" or "23" gives id =
        // categoryId and fid "0". pendingTopic "2" gives id "0" and fid "1". Any other case, for
        // example pendingTopic "1" with categoryId "5", leaves both at "0".
        if(!TextUtils.isEmpty(categoryId) && !TextUtils.isEmpty(pendingTopic)
                && "1".equals(pendingTopic) && ("914".equals(categoryId) || "32".equals(categoryId) || "23".equals(categoryId))){
            id = categoryId;
        }else if(!TextUtils.isEmpty(pendingTopic) && "2".equals(pendingTopic)){
            fid = "1";
        }

        startActivityForResult(CreateTagTopicActivity.newIntentWithTopic(this, tagAndTopicList, id, fid), Constant.REQUEST_CODE_TOPIC_AND_TAG);
        StatService.onEvent(getSelf(), "138", "pass");
    }

    @Override
    public void onBackRequested() {
        confirmExit();
    }

    /**
     * The stats event fires for every response. Only "/forum/post/thread" triggers the
     * post-success handling.
     */
    @Override
    public void onReceive(Object data, String url) {
        super.onReceive(data, url);
        StatService.onEvent(getSelf(), "67", "pass");
        if (url.equals("/forum/post/thread")) {
            HomeChildTopBean postResult = (HomeChildTopBean) data;
            keyboardFragment.hideFaceAndKeyboard(focusedEdit);

            // Removes this session's draft file after a successful post, so the post does not
            // remain in the draft box.
            if (!TextUtils.isEmpty(draftFileName) && draftFileName != null)
                FileUtils.deleteDraftFile(draftFileName, AccountManager.getInstance().getUid()); //删除原草稿文件

            setResult(Activity.RESULT_OK);
            // A needcheck of "1" opens the thread through openThreadPage. Any other value opens
            // the thread id in the web browser screen. Both paths set RESULT_OK and finish.
            if (postResult.needcheck.equals("1")) {//需要审核，打开小版块
                openThreadPage(postResult.tid);
            } else {//不需要审核，打开帖子在小版块
                startActivity(WebBrowserActivity.createTidIntent(this, postResult.tid));
            }
            finish();
        }
    }

    @Override
    public void onImageClick() {
        // Opens the picker for a single image under request code 25; onActivityResult uses the
        // first picked path as coverPath.
        startActivityForResult(JoinFunActivity.createIntent(this, 1, "2",0, false,1), 25);
    }

    @Override
    public void onFidClick() {
        startActivityForResult(EditMyBkActivity.createChooseIntent(getSelf(), true, false, categoryName), Constant.REQUEST_CODE_FID_NAME);
    }

    /**
     * Asks the picker only for the remaining slots, the maximum minus what the editor already
     * holds. For example, with four images inserted it requests POST_PICTURE_NUM - 4. At the limit
     * it shows a toast instead.
     */
    @Override
    public void openCapture() {
        if (isVideo) {
            if (contentBinding.editor.videoCount < Constant.MAX_VIDEO_COUNT) {
                startActivityForResult(JoinFunActivity.createIntent(this, Constant.MAX_VIDEO_COUNT - contentBinding.editor.videoCount, "2",0, false,2), Constant.POST_REQUEST_VIDEO_CODE);
            } else {
                ToastUtils.show("最多只能选3个视频哦");
            }
        } else {
            if (contentBinding.editor.imageCount < Constant.POST_PICTURE_NUM) {
                startActivityForResult(JoinFunActivity.createIntent(this, Constant.POST_PICTURE_NUM - contentBinding.editor.imageCount, "2",0, false,1), Constant.POST_REQUEST_IMG_CODE);
            } else {
                ToastUtils.show("最多只能选15张图片哦");
            }
        }
    }

    /**
     * Hides the face container and the face panel when the body editor is tapped.
     */
    @Override
    public void onEditTextClick() {
        contentBinding.container.setVisibility(View.GONE);
        keyboardFragment.hideFacePanel();
    }

    /**
     * Replaces the contents of tagAndTopicList in place rather than assigning a new list, so other
     * holders of the same list see the change.
     */
    @Override
    public void onTopicsSelected(List<TagAndTopicBean> list) {
        tagAndTopicList.clear();
        tagAndTopicList.addAll(list);
        contentBinding.editor.setTopic(tagAndTopicList);
    }

    /**
     * Order matters here. draft is read from the intent before draft.mIsJoinFun is used, the
     * editor is initialised before contentEdit is taken from it, and fillFromDraft runs last,
     * after the views and listeners exist.
     */
    @Override
    protected void initView() {
        intent = getIntent();
        isPost = intent.getBooleanExtra("is_post", false);
        draft = (DraftBean) intent.getSerializableExtra("darf_data");
        editDataList = new ArrayList<>();

        setupToolbar(getResources().getString(R.string.complete_post), getResources().getString(R.string.send));
        baseBinding.titleBar.leftText.setVisibility(View.VISIBLE);
        // The left title-bar text acts as a manual save button.
        baseBinding.titleBar.leftText.setOnClickListener(v -> onSaveClick(v));

        keyboardFragment.setListener(this);
        titleEdit = contentBinding.input;
        faceContainer = contentBinding.container;
        rootView = contentBinding.rightLayout;
        baseBinding.titleBar.rightText.setOnClickListener(this);
        titleEdit.setOnFocusChangeListener(this);
        titleEdit.setFocusable(true);
        titleEdit.requestFocus();
        contentBinding.setClickHandler(this);
        userRole = PrefUtils.getUserType(this);
        // For mIsJoinFun "4" the editor gets init(true,true) and the right button always shows.
        // Otherwise init(true,false) is used and the button shows only for roles "1" and "2".
        if ("4".equals(draft.mIsJoinFun)) {//发得意号
            contentBinding.editor.init(true,true);
            contentBinding.rightButton.setVisibility(View.VISIBLE);
        } else {
            contentBinding.editor.init(true,false);
            if ("1".equals(userRole) || "2".equals(userRole)){
                contentBinding.rightButton.setVisibility(View.VISIBLE);
            }
        }
        contentEdit = contentBinding.editor.currentEditText;
        focusedEdit = contentEdit;

        contentBinding.editor.setCallFaceChangeListener(this);
        contentBinding.editor.setOnRichTextEditorClickListener(this);

        contentBinding.editor.addBottomBar();

        // The first onLocated result from this request is not written into the editor, because
        // addressLoaded is still false.
        requestLocationPermission();
        if (isPost) {
            // The dialog does not block, so fillFromDraft still runs while it is showing.
            promptDraftRestore();
        }
        fillFromDraft();
    }

    @Override
    public void onShopSelected() {
        // Shows the linked shop's name, or the default label when no shop bean is set.
        contentBinding.editor.setYtaoName(shopBean == null ? "关联意淘" : shopBean.name);
    }

    @Override
    protected PublishPresenter.PostPublisher createPresenter() {
        return new PublishPresenter().new PostPublisher(this, this);
    }

    /**
     * 发布时检查草稿箱有无存储
     */
    public void promptDraftRestore() {
        // Loads every saved draft for the current uid. If any exist, the dialog's clear action
        // opens the draft box and closes this screen.
        String uid = AccountManager.getInstance().getUid();
        List<DraftBean> drafts = FileUtils.loadDrafts(uid);
        if (!CollectionUtils.isListEmpty(drafts)) {
            MessageDialog exitDlg = new MessageDialog(this, new MessageDialog.DraftListener() {
                @Override
                public void onClearDraft() {
                    openDraftBox();
                }
            });

            exitDlg.setTitleAndContent("您的草稿箱有数据", "需要跳转到您的草稿箱去吗?");
            exitDlg.show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed pickers change nothing.
        if (resultCode != Activity.RESULT_OK)
            return;

        switch (requestCode) {

            case Constant.POST_REQUEST_VIDEO_CODE://接收拍摄视频的结果
                if (data != null) {
                    String thumb_path = data.getStringExtra("thumb_path");//缩略图
                    String video_path = data.getStringExtra("video_path");//视频路径
                    // The video goes at editor.viewCount, which is the end of the body, with its
                    // thumbnail as the preview.
                    contentBinding.editor.insertVideoAt(video_path, thumb_path, contentBinding.editor.viewCount);
                }
                break;

            case Constant.POST_REQUEST_IMG_CODE://接收拍摄相片的结果
                List<Folder.PictureImage> list = (List<Folder.PictureImage>) data.getSerializableExtra("picture_data");
                if (!CollectionUtils.isListEmpty(list)) {
                    // The editor is measured before the images are inserted. Each image is then
                    // appended at the current end, so the pick order is kept.
                    contentBinding.editor.measure(0,0);
                    for (Folder.PictureImage picture : list) {
                        contentBinding.editor.insertImageAt(picture.path, contentBinding.editor.viewCount);

                    }
                }
                break;
            case Constant.REQUEST_CODE_FID_NAME: //获取上个页面选中的小版块名
                // Sets both the board id and name, so submitPost's board check passes and
                // saveDraft can store either one.
                HomeTopBean.NavBean bean = (HomeTopBean.NavBean) data.getSerializableExtra("fid_name");
                categoryId = bean.fid;//选中的小版块
                categoryName = bean.name;
                contentBinding.editor.setFidName(categoryName);
                break;
            // Code 9 is the shop list screen started from iv_shop. Its items arrive under
            // "picture_data" and are appended to the editor in order.
            case 9:
                //初始化意淘
                if (data != null) {
                    List<DyhPostShopBean.ListBean> beans = (List<DyhPostShopBean.ListBean>) data.getSerializableExtra("picture_data");
                    if (!CollectionUtils.isListEmpty(beans)) {

                        for (int i = 0; i < beans.size(); i++) {
                            contentBinding.editor.addShop(beans.get(i), contentBinding.editor.viewCount);
                        }
                    }
                }
                break;

            case Constant.REQUEST_CODE_AT://获取上个页面选中的订阅用户
                if (data != null) {
                    List<MeSubcribe> checkedSubcribeList = (List<MeSubcribe>) data.getSerializableExtra("PARAM_MYSUBSCRIBE_CHECKED");
                    // The selection replaces the previous one. An empty result clears all
                    // mentions, and the editor is refreshed either way.
                    subscribeList.clear();
                    if (!CollectionUtils.isListEmpty(checkedSubcribeList))
                        subscribeList.addAll(checkedSubcribeList);
                    contentBinding.editor.setAite(subscribeList);
                }
                break;
            // Only the first picture becomes the cover. It is shown in the editor and kept in
            // coverPath for the draft and the post.
            case 25:
                List<Folder.PictureImage> coverPictures = (List<Folder.PictureImage>) data.getSerializableExtra("picture_data");
                if (!CollectionUtils.isListEmpty(coverPictures)) {
                    coverPath = coverPictures.get(0).path;
                    contentBinding.editor.addFirstImage(false, coverPath);//插入意号封面图
                }
                break;

        }
    }

    @Override
    public void onClick(View v) {
        // Routes the toolbar and editor button clicks. btn_close sends the post through
        // submitPost.
        switch (v.getId()) {
            case R.id.title_et:
                // Only the face panel is hidden, and only when the title field already has focus.
                if (v == focusedEdit) {
                    keyboardFragment.hideFacePanel();
                }
                break;
            case R.id.iv_para://插入段落
                // Appends an empty paragraph at the end of the body with the default hint text.
                contentBinding.editor.insertText(contentBinding.editor.viewCount, getResources().getString(R.string.et_input_text), "", false);
                break;
            case R.id.iv_photo://插入图片
                pickMedia(false);
                break;
            case R.id.iv_video://插入视频
                pickMedia(true);
                break;
            case R.id.iv_shop://插入商品
                startActivityForResult(new Intent(this, DyhPostShopActivity.class), 9);
                break;
            case R.id.face_add_topic:
                showFaceKeyboard(titleEdit);
                break;
            case R.id.btn_close:
                submitPost();
                break;
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoading();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (v instanceof EditText) {
                focusedEdit = (EditText) v;
                keyboardFragment.hideFacePanel();
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the activity finishes only through confirmExit.
        if (keyCode == KeyEvent.KEYCODE_BACK)//捕捉返回事件，弹出对话框 询问是否保存草稿
        {
            confirmExit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // Saves a draft on every memory-trim callback. Each save writes a new file, replaces the
        // previous one and shows the saved toast.
        saveDraft();
    }

    @Override
    public void onAiteClick() {
        startActivityForResult(ReminderSubscritionActivity.createCheckedIntent(this, subscribeList), Constant.REQUEST_CODE_AT);
    }

    /**
     * Records the media type and closes the panel and keyboard before asking for camera
     * permission.
     */
    public void pickMedia(boolean video) {
        isVideo = video;
        keyboardFragment.hideFacePanel();
        keyboardFragment.hideKeyboard(contentBinding.editor.currentEditText);
        requestCameraPermission();
    }

    @Override
    public void onAddressToggle(BrandTextView tv, ColorTagView view) {
        // Keeps the address views for later location updates before asking for location
        // permission.
        addressText = tv;
        tagView = view;
        requestLocationPermission();
    }

    @Override
    public void onLocated(String address) {
        super.onLocated(address);
        // Skips the first result, which comes from the permission request in initView, and writes
        // later ones into the editor.
        if (addressLoaded)
            contentBinding.editor.setAddress(address);
        addressLoaded = true;
    }

    /**
     * Checks run in this order: a restored shop with role "0", an empty title, no board (opens the
     * board picker), and for mIsJoinFun "4" a missing cover (opens the cover picker). Only then is
     * the body read.
     */
    public void submitPost() {

        if (hasShop && "0".equals(userRole)) {
            showTipDialog("非工作人员和得意号不能添加商品哦!");
            return;
        }

        if (TextUtils.isEmpty(titleEdit.getText().toString())) {
            ToastUtils.show("标题不能为空");
            titleEdit.setFocusable(true);
            titleEdit.requestFocus();
        } else {
            if (TextUtils.isEmpty(categoryId)) {
                ToastUtils.show("发帖必须要选择版块哦");
                onFidClick();
            } else {
                if ("4".equals(draft.mIsJoinFun) && TextUtils.isEmpty(coverPath)) {
                    ToastUtils.show("得意号发帖必须要选择封面图哦");
                    onImageClick();
                } else {
                    boolean hasImages = false;
                    String reg = "\n";
                    StringBuffer stringBuffer = new StringBuffer();
                    //获取编辑内容

                    List<EditData> editItems = contentBinding.editor.buildEditData(false);
                    videoCount = 0;
                    // Joins the text of every entry for the empty check, and counts the videos in
                    // the same pass.
                    for (int i = 0; i < editItems.size(); i++) {
                        EditData data = editItems.get(i);
                        stringBuffer.append(data.inputStr);
                        String video = data.videoPath;
                        String img = data.imagePath;
                        if (!TextUtils.isEmpty(video)) {
                            videoCount++;
                        }
                        // hasImages marks that at least one entry is a plain image with no video, so
                        // images must be uploaded first.
                        if (!TextUtils.isEmpty(img) && TextUtils.isEmpty(video)) {
                            hasImages = true;
                        }
                    }


                    // Newlines are removed before the check, so a body made only of line breaks is
                    // rejected as empty.
                    Pattern p = Pattern.compile(reg);
                    Matcher m = p.matcher(stringBuffer.toString());
                    String str = m.replaceAll("");

                    if (!TextUtils.isEmpty(str) && !str.equals("null") && str != null) {

                        if (!CollectionUtils.isListEmpty(editItems)) {
                            fastModel.setEditData(editItems);
                        }

                        fastModel.setMeSubcribes(subscribeList);
                        fastModel.setFid(categoryId);
                        fastModel.setFast_title(titleEdit.getText().toString());

                        // A lone "-2" tag is dropped. Otherwise entries with id "-1" become tag
                        // names and any other id becomes the topic id, with the last one winning.
                        // For example, [-1 "a", 12 "t", -1 "b"] gives tags [a, b] and topic "12".
                        if (!CollectionUtils.isListEmpty(tagAndTopicList)) {
                            if(tagAndTopicList.size() == 1 && "-2".equals(tagAndTopicList.get(0).id)){
                                tagAndTopicList.clear();
                            }else {
                                List<String> tags = new ArrayList<String>();
                                for (TagAndTopicBean bean : tagAndTopicList) {
                                    if ("-1".equals(bean.id)) {
                                        tags.add(bean.name);
                                    } else {
                                        fastModel.setTopicId(bean.id);
                                    }
                                }
                                fastModel.setTagList(tags);
                            }
                        }

                        fastModel.setShowLocal(isLoading);

                        //位置

                        if (locationHelper != null) {
                            fastModel.setLat("" + locationHelper.getLatitude());
                            fastModel.setLon("" + locationHelper.getLongitude());
                        }


                        // An unset city is sent as an empty string.
                        if (TextUtils.isEmpty(locatedCity)) {
                            locatedCity = "";
                        }
                        fastModel.setAddress(locatedCity);
                        // mIsJoinFun "4" marks the post with isdeyihao "1" and attaches coverPath;
                        // every other value sends "0".
                        fastModel.setIsdeyihao(("4".equals(draft.mIsJoinFun)) ? "1" : "0");
                        //判断是否是发得意号
                        if ("4".equals(draft.mIsJoinFun)) {
                            fastModel.setCoverpic(coverPath);
                            // Posts with mIsJoinFun "4" always take an upload path, with hasImages
                            // set even when the body has no images.
                            hasImages = true;
                        }
                        //判断是否插入商品
                        fastModel.setShopid(shopBean == null || TextUtils.isEmpty(shopBean.shop_id) ? "0" : shopBean.shop_id);
                        fastModel.setmVideoSize(videoCount);

                        // Videos take priority. uploadVideos gets hasImages so it can also handle
                        // images. Without videos or images, the post is submitted directly.
                        if (videoCount > 0) {//上传视频
                            presenter2.uploadVideos(fastModel,hasImages);
                        } else {
                            if (hasImages) {
                                presenter2.uploadImages(fastModel,true);
                            } else {
                                presenter2.submitPost(fastModel, true, false);
                            }
                        }
                    } else {
                        ToastUtils.show("内容不能为空");
                    }
                }
            }
        }

    }

    /**
     * Copies the draft into the shared fields and rebuilds the editor from it. draftFileName is
     * taken from draft.time, so the next save or a successful post removes this draft's file.
     */
    public void fillFromDraft() {
        //获取附件意淘，地址，标签
        categoryId = draft.fid;
        pendingTopic = draft.isChoose;

        // A draft stored with topic mode "1" or "2" and a board id hides the board chooser.
        // Otherwise the chooser is shown with the normalised board name.
        if (("2".equals(pendingTopic) || "1".equals(pendingTopic)) && !TextUtils.isEmpty(categoryId))
            contentBinding.editor.setFidVisible(false);
        else {
            contentBinding.editor.setFidVisible(true);
            normalizeCategory();
            contentBinding.editor.setFidName(categoryName);
        }
        if (!TextUtils.isEmpty(draft.title))
            titleEdit.setText(draft.title);

        coverPath = draft.coverPic;
        draftFileName = draft.time;

        // A restored shop bean without a shop_id shows the default label instead of a name.
        shopBean = draft.mChildRelevanceYtaoBean;
        if (shopBean != null) {
            if (TextUtils.isEmpty(shopBean.shop_id))
                contentBinding.editor.setYtaoName("关联意淘");
            else
                contentBinding.editor.setYtaoName(shopBean.name);
        }
        if (!TextUtils.isEmpty(draft.address))
            contentBinding.editor.setAddress(locatedCity);

        List<TagAndTopicBean> draftTags = draft.tags;
        // A non-empty draft tag list replaces the field's list object itself. An empty one keeps
        // the current list.
        if (!CollectionUtils.isListEmpty(draftTags)) {
            tagAndTopicList = draftTags;
        }
        contentBinding.editor.setTopic(tagAndTopicList);

        // Mentions are cleared first so the draft's list is the only source.
        subscribeList.clear();
        ArrayList<MeSubcribe> draftSubscribes = draft.mMeSubcribes;
        if (!CollectionUtils.isListEmpty(draftSubscribes)) {
            subscribeList.addAll(draftSubscribes);
            contentBinding.editor.setAite(draftSubscribes);
        }


        List<EditData> draftEditData = draft.mEditData;//编辑内容的数据集合

        // Each entry is inserted at its own index. Text wins over media. A video needs both
        // videoPath and imagePath, the latter as its thumbnail. An image has only imagePath. A
        // shop needs a name and a cover.
        if (!CollectionUtils.isListEmpty(draftEditData)) {//添加编辑内容
            for (int i = 0; i < draftEditData.size(); i++) {
                final EditData editData = draftEditData.get(i);

                if (!TextUtils.isEmpty(editData.inputStr)) {//判断编辑内容是否有文字
                    contentBinding.editor.insertText(i, "", editData.inputStr, editData.isVisible);//插入文字
                } else {//类型不为文字的情况下
                    if (!TextUtils.isEmpty(editData.videoPath) && !TextUtils.isEmpty(editData.imagePath)) {//视频，插入视频
                        contentBinding.editor.insertVideoAt(editData.videoPath, editData.imagePath, i);
                    } else if (TextUtils.isEmpty(editData.videoPath) && !TextUtils.isEmpty(editData.imagePath))//图片，插入图片
                    {
                        contentBinding.editor.insertImageAt(editData.imagePath, i);
                    } else if (!TextUtils.isEmpty(editData.name) && !TextUtils.isEmpty(editData.cover)) {//插入商品
                        DyhPostShopBean.ListBean bean = new DyhPostShopBean.ListBean(editData.id, editData.name, editData.cover,
                                editData.original_price, editData.current_price, editData.sales);
                        contentBinding.editor.addShop(bean, i);

                        // Marks the draft as containing a shop, which submitPost checks against
                        // role "0".
                        hasShop = true;
                    } else if (!TextUtils.isEmpty(editData.firstImg)) {//插入封面图
                        // Only role "2" keeps a restored first image in the editor.
                        if ("2".equals(userRole)) {
                            contentBinding.editor.addFirstImage(false, editData.firstImg);
                        } else {
                            draftEditData.remove(0);
                            contentBinding.editor.removeFirst();
                            i = i - 1;
                        }
                    }
                }
            }

            // After all entries are restored, the editor's last item is removed.
            contentBinding.editor.removeAt(contentBinding.editor.getItemCount() - 1);
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated into the binding used as contentBinding.
        return R.layout.activity_complete_post;
    }
}
