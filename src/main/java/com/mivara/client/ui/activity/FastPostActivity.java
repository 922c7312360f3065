/*
 * Quick-post editor that collects a title, body text, either picked images or one video,
 * subscriptions, tags or topics, a linked shop, a category and an optional location. It can store
 * them as a JSON draft file, hand them to the full post editor, or submit them through the
 * presenter. initView reads the DraftBean and flags from the Intent, wires the views, then runs
 * initPostMode and setupRecyclerViews (which calls loadDraft). When isPost is set it then offers
 * the drafts list. Much of the state (categoryId, pendingTopic, shopBean, subscribeList,
 * tagAndTopicList, isLoading, draftFileName, fastModel) is inherited from BasePostActivity.
 * Pickers report back through onActivityResult, and a successful post comes back through
 * onReceive.
 */
package com.mivara.client.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.google.gson.Gson;

import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.mivara.client.R;
import com.mivara.client.databinding.FastPostBinding;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.manager.LocationHelper;
import com.mivara.client.model.ChildRelevanceYtaoBean;
import com.mivara.client.model.DraftBean;
import com.mivara.client.model.EditData;
import com.mivara.client.model.Folder;
import com.mivara.client.model.HomeChildTopBean;
import com.mivara.client.model.HomeTopBean;
import com.mivara.client.model.MeSubcribe;
import com.mivara.client.model.TagAndTopicBean;
import com.mivara.client.presenter.publish.PublishPresenter;
import com.mivara.client.ui.adapter.CreateFastPostAdapter;
import com.mivara.client.ui.adapter.FastTopicAdapter;
import com.mivara.client.ui.fragment.SoftKeyboardFragment;
import com.mivara.client.ui.widget.CircleImageView;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.FileUtils;
import com.mivara.client.utils.ImageLoader2;
import com.mivara.client.utils.KeyboardHeightObserver;
import com.mivara.client.utils.KeyboardUtils;
import com.mivara.client.utils.ToastUtils;
import com.mivara.client.dialog.MessageDialog;
import com.mivara.client.ui.widget.Constant;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class FastPostActivity extends BasePostActivity<FastPostBinding>
        implements View.OnFocusChangeListener, View.OnClickListener, LocationHelper.LocationCallback,
        PublishPresenter.PostView, FastTopicAdapter.TopicClickListener, CreateFastPostAdapter.PostActionListener, SoftKeyboardFragment.SoftKeyboardListener {

    private KeyboardHeightObserver postHelper;
    /**
     * Shows tagAndTopicList; its click callback opens the tag and topic picker in onTopicClick.
     */
    private FastTopicAdapter topicAdapter;
    /**
     * Shows imagePaths; built in setupRecyclerViews, and every change to imagePaths here is
     * followed by notifyDataSetChanged.
     */
    private CreateFastPostAdapter imageAdapter;
    /**
     * Local paths of picked images. The image branch of the picker result clears the video fields,
     * and the video branch clears this list.
     */
    private List<String> imagePaths;

    /**
     * Scratch list reused by saveDraft and openFullPost, each clearing it before filling it.
     */
    private List<EditData> editItems;

    /**
     * Read from the "is_post" extra; when true, initView offers to jump to existing drafts.
     */
    private boolean isPost;

    /**
     * saveDraft, openFullPost and openCapture count a video only when both this and thumbPath are
     * non-empty; submitPost checks this path alone.
     */
    private String pickedVideoPath = "";
    private String thumbPath = "";
    private boolean hasVideo = false;

    /**
     * Accepts a bean only when both name and shop_id are non-empty; anything else resets shopBean
     * to null and restores the default label.
     */
    private void setRelevanceYtao(ChildRelevanceYtaoBean bean) {
        if (bean == null || TextUtils.isEmpty(bean.name) || TextUtils.isEmpty(bean.shop_id)) {
            shopBean = null;
            contentBinding.richAddressBottom.defaultText.setText("关联意淘");
        }else {
            shopBean = bean;
            contentBinding.richAddressBottom.defaultText.setText(bean.name);
        }
    }

    /**
     * Builds the draft JSON by hand and writes it under the current uid, named by the current time
     * in milliseconds, which is also stored as "time". fid holds the category id when pendingTopic
     * is "1" or "2" and an id exists, otherwise the category name. For example, pendingTopic "1"
     * with categoryId "32" stores "32", while an empty pendingTopic stores categoryName. Returns
     * whether the write succeeded, and shows a toast either way.
     */
    private boolean saveDraft() {
        StringBuffer sb = new StringBuffer();
        Gson gson = new Gson();
        String fileName = System.currentTimeMillis() + "";
        sb.append("{\"fid\":\"");
        if (("2".equals(pendingTopic) || "1".equals(pendingTopic)) && !TextUtils.isEmpty(categoryId)) {
            sb.append(categoryId);
        } else {
            sb.append(categoryName);
        }
        sb.append("\",\"fileName\":\"");
        sb.append(fileName);
        sb.append("\",\"title\":\"");
        // Title and body go through escapeJson so quotes, backslashes or newlines in user text
        // keep the hand-built JSON valid; mIsJoinFun is appended unescaped.
        sb.append(escapeJson(gson, titleEdit.getText().toString()));
        sb.append("\",\"subject\":\"");
        sb.append(escapeJson(gson, contentEdit.getText().toString()));
        sb.append("\",\"time\":\"");
        sb.append(fileName);
        sb.append("\",\"mIsJoinFun\":\"");
        sb.append(draft.mIsJoinFun);

        // isChoose is written only when set; its opening quote closes the previous value, and the
        // next append closes this one.
        if (!TextUtils.isEmpty(pendingTopic)) {
            sb.append("\",\"isChoose\":\"");
            sb.append(pendingTopic);
        }

        sb.append("\",\"mChildRelevanceYtaoBean\":");
        // A null shopBean is replaced by an empty bean so the draft always has an object here.
        // shopBean stays non-null afterwards, which confirmExit treats as content.
        if (shopBean == null) {
            shopBean = new ChildRelevanceYtaoBean();
        }
        sb.append(shopBean == null ? "{}" : gson.toJson(shopBean));

        // 订阅
        sb.append(",\"mMeSubcribes\":");
        if (!CollectionUtils.isListEmpty(subscribeList)) {
            sb.append(gson.toJson(subscribeList));
        } else {
            sb.append("[]");
        }
        // 话题
        sb.append(",\"tags\":");
        if (!CollectionUtils.isListEmpty(tagAndTopicList)) {
            sb.append(gson.toJson(tagAndTopicList));
        } else {
            sb.append("[]");
        }

        // 图片视频
        sb.append(",\"mEditData\":");
        // A complete video wins over images and is stored as a single EditData of thumbnail plus
        // video; otherwise each image becomes its own entry.
        editItems.clear();

        if (!TextUtils.isEmpty(pickedVideoPath) && !TextUtils.isEmpty(thumbPath)) {
            editItems.add(new EditData(thumbPath, pickedVideoPath));
            sb.append(gson.toJson(editItems));
        } else {
            if (!CollectionUtils.isListEmpty(imagePaths)) {
                for (String path : imagePaths) {
                    editItems.add(new EditData(path));
                }
                sb.append(gson.toJson(editItems));
            } else {
                sb.append("[]");
            }
        }

        sb.append("}");
        String draftText = sb.toString();
        try {
            boolean isSaved = FileUtils.writeDraft(draftText, AccountManager.getInstance().getUid(), fileName);
            if (isSaved) {
                // draftFileName holds the time (file name) of the draft this screen currently tracks,
                // set in loadDraft and after each save. It is deleted only after the new file has been written.
                if (draftFileName != null && !TextUtils.isEmpty(draftFileName)) {
                    FileUtils.deleteDraftFile(draftFileName, AccountManager.getInstance().getUid());
                }
                // The new file becomes the tracked draft, so the next save or a successful post
                // removes this file.
                draftFileName = fileName;
                ToastUtils.show("已保存到草稿箱");
                return true;
            } else {
                ToastUtils.show("保存到草稿箱失败");
                return false;
            }

        } catch (IOException e) {
            e.printStackTrace();
            ToastUtils.show("保存到草稿箱失败");
            return false;
        }
    }

    /**
     * Gson renders the string as a quoted JSON literal, and dropping the first and last characters
     * leaves only the escaped body. For example, text a"b becomes "a\"b" and returns a\"b. Empty
     * text gives "" and returns an empty string.
     */
    private static String escapeJson(Gson gson, String text) {
        String quoted = gson.toJson(text);
        return quoted.substring(1, quoted.length() - 1);
    }

    /**
     * Opens this screen on a draft; initView reads it back from the "darf_data" extra.
     */
    public static Intent newDraftIntent(Context context, DraftBean draft) {
        Intent intent = new Intent(context, FastPostActivity.class);
        intent.putExtra("darf_data", draft);
        return intent;
    }

    /**
     * Same as newDraftIntent, plus the "is_post" flag that triggers the drafts prompt.
     */
    public static Intent newPostIntent(Context context, DraftBean draft, boolean isPost) {
        Intent intent = new Intent(context, FastPostActivity.class);
        intent.putExtra("darf_data", draft);
        intent.putExtra("is_post", isPost);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fast_post;
    }


    /**
     * Requires draft to be set. mIsJoinFun "2" selects the post-together toolbar texts and hides
     * the category row (middleLayout); any other value shows it. The activity also registers
     * itself for soft-keyboard callbacks here.
     */
    private void initPostMode() {
        if ("2".equals(draft.mIsJoinFun)) {
            setupToolbar(getResources().getString(R.string.post_together),
                    getResources().getString(R.string.send_release));
            contentBinding.setIsPost(true);
            contentBinding.richAddressBottom.middleLayout.setVisibility(View.GONE);
        } else {
            setupToolbar(getResources().getString(R.string.post),
                    getResources().getString(R.string.send));
            contentBinding.setIsPost(false);
            contentBinding.richAddressBottom.middleLayout.setVisibility(View.VISIBLE);
        }
        keyboardFragment.setListener(this);
    }

    /**
     * Both adapters must exist before loadDraft, because loadDraft refreshes imageAdapter and
     * showTopics refreshes topicAdapter.
     */
    private void setupRecyclerViews() {
        topicAdapter = new FastTopicAdapter(tagAndTopicList);
        topicAdapter.setOnTopicClickListener(this);
        contentBinding.recyclerView2.setLayoutManager(createLayoutManager());
        contentBinding.recyclerView2.setAdapter(topicAdapter);

        imageAdapter = new CreateFastPostAdapter(imagePaths);
        imageAdapter.setPostActionListener(this);
        contentBinding.recyclerView1.setLayoutManager(createLayoutManager());
        contentBinding.recyclerView1.setAdapter(imageAdapter);

        // 初始化数据
        loadDraft();
    }

    /**
     * The lone "-2" placeholder is dropped first so it does not count as content. With nothing
     * entered the screen just closes. Otherwise a dialog asks whether to save: confirm saves and
     * closes even if the save fails, and cancel closes without saving.
     */
    private void confirmExit() {
        if (tagAndTopicList.size() == 1 && "-2".equals(tagAndTopicList.get(0).id)) {
            tagAndTopicList.clear();
        }
        if (TextUtils.isEmpty(titleEdit.getText().toString())
                && TextUtils.isEmpty(contentEdit.getText().toString())
                && imagePaths.size() <= 0
                && (TextUtils.isEmpty(pickedVideoPath) || TextUtils.isEmpty(thumbPath))
                && CollectionUtils.isListEmpty(tagAndTopicList)
                && shopBean == null) {
            keyboardFragment.hideFaceAndKeyboard(focusedEdit);
            finish();
        } else {
            final MessageDialog dialog = new MessageDialog(this, new MessageDialog.ConfirmListener() {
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
            dialog.setTitleAndContent("要保存到草稿箱吗？", "");
            dialog.show();
        }
    }

    /**
     * Opens DraftActivity and closes this editor.
     */
    private void goToDrafts() {
        startActivity2(DraftActivity.class);
        finish();
    }

    private void onSaveDraftClick(View view) {
        saveDraft();
    }

    @Override
    public void onFacePanelToggle(boolean isFace) {
        contentBinding.imageButton1.setSelected(isFace);
    }

    /**
     * pos must be a valid index into imagePaths; the whole list is redrawn afterwards.
     */
    @Override
    public void onPicDelete(int pos) {
        imagePaths.remove(pos);
        imageAdapter.notifyDataSetChanged();
    }

    @Override
    public void onBackRequested() {
        confirmExit();
    }

    /**
     * Rebuilds the avatar row from scratch, replacing subscribeList's contents with items. Each
     * subscriber gets a circular image 22dp wide with an 8dp left margin, loaded by Glide from its
     * avatars field. Null or empty items leave both the row and the list empty.
     */
    private void showSubscribes(List<MeSubcribe> items) {
        contentBinding.richAddressBottom.addressLayout.removeAllViews();
        subscribeList.clear();
        if (!CollectionUtils.isListEmpty(items)) {
            subscribeList.addAll(items);
            for (int i = 0; i < subscribeList.size(); i++) {
                CircleImageView imageView = new CircleImageView(this);
                imageView.setmMaskDrawable(getResources().getDrawable(R.drawable.circle_mask));

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(this, 22.0F), ViewGroup.LayoutParams.MATCH_PARENT);
                params.setMargins(DensityUtils.dp2px(this, 8.0F), 0, 0, 0);
                imageView.setLayoutParams(params);
                Glide.with(FastPostActivity.this)
                        .load(subscribeList.get(i).avatars)
                        .into(imageView);
                contentBinding.richAddressBottom.addressLayout.addView(imageView);
            }
        }
    }

    /**
     * Empty or null input becomes a single placeholder entry with id "-2" and the topic_and_tag
     * label. confirmExit, onTopicClick and submitPost strip that placeholder before using the
     * list.
     */
    private void showTopics(List<TagAndTopicBean> items) {
        tagAndTopicList.clear();
        if (CollectionUtils.isListEmpty(items)) {
            tagAndTopicList.add(new TagAndTopicBean("-2", getResources().getString(R.string.topic_and_tag)));
        } else {
            tagAndTopicList.addAll(items);
        }
        topicAdapter.notifyDataSetChanged();
    }

    /**
     * isLoading acts here as the "location shown" flag. When it is off and a city is known, the
     * city is shown and the flag is set; with no city, permission is requested instead. When it is
     * on, the labels are reset and the flag is cleared. submitPost sends the flag as showLocal,
     * and openFullPost passes the address only while it is set.
     */
    public void toggleLocation() {
        if (!isLoading) {
            if (!TextUtils.isEmpty(locatedCity)) {
                contentBinding.richAddressBottom.detailText.setText(locatedCity);
                isLoading = true;
                contentBinding.richAddressBottom.tagView.setText(getResources().getString(R.string.click_hide_location));
            } else {
                requestLocationPermission();
            }
        } else {
            contentBinding.richAddressBottom.detailText.setText(getResources().getString(R.string.geographical_position));
            contentBinding.richAddressBottom.tagView.setText(getResources().getString(R.string.click_show_location));
            isLoading = false;
        }
    }

    /**
     * Restores the screen from draft. categoryId comes from fid and pendingTopic from isChoose.
     * For drafts whose mIsJoinFun is not "2", the category row stays hidden when pendingTopic is
     * "1" or "2" and an id is present. Otherwise the row is shown, normalizeCategory runs, and
     * categoryName is displayed.
     */
    public void loadDraft() {
        categoryId = draft.fid;
        pendingTopic = draft.isChoose;
        if (!"2".equals(draft.mIsJoinFun)) {
            if (("2".equals(pendingTopic)
                    || "1".equals(pendingTopic)) && !TextUtils.isEmpty(categoryId)) {
                contentBinding.richAddressBottom.middleLayout.setVisibility(View.GONE);
            } else {
                contentBinding.richAddressBottom.middleLayout.setVisibility(View.VISIBLE);
                normalizeCategory();
                contentBinding.richAddressBottom.phoneText.setText(categoryName);
            }
        }

        if (!TextUtils.isEmpty(draft.title)) {
            titleEdit.setText(draft.title);
        }
        if (!TextUtils.isEmpty(draft.subject)) {
            contentEdit.setText(draft.subject);
        }
        // The first entry with both video and image sets the video and stops the loop, though
        // images added before it stay. Image-only entries are appended, and entries with a video
        // but no image are ignored.
        List<EditData> draftEditData = draft.mEditData;
        if (!CollectionUtils.isListEmpty(draftEditData)) {
            for (EditData data : draftEditData) {
                if (!TextUtils.isEmpty(data.videoPath) && !TextUtils.isEmpty(data.imagePath)) {
                    pickedVideoPath = data.videoPath;
                    thumbPath = data.imagePath;
                    hasVideo = true;
                    break;
                } else if (TextUtils.isEmpty(data.videoPath) && !TextUtils.isEmpty(data.imagePath)) {
                    imagePaths.add(data.imagePath);
                    hasVideo = false;
                }
            }
            // isShowVideo follows hasVideo, so an image-only draft leaves it false.
            contentBinding.setIsShowVideo(hasVideo);

            if (hasVideo) {
                ImageLoader2.loadImage(contentBinding.imageView1, thumbPath);
            } else {
                imageAdapter.notifyDataSetChanged();
            }

        }

        showSubscribes(draft.mMeSubcribes);

        setRelevanceYtao(draft.mChildRelevanceYtaoBean);

        showTopics(draft.tags);

        // Tracking the draft's time lets a later save replace this file and lets a successful post
        // delete it.
        if (!TextUtils.isEmpty(draft.time)) {
            draftFileName = draft.time;
        }
    }

    /**
     * The "66" statistics event fires for every response, before the URL check. On a successful
     * thread post the tracked draft file is deleted and RESULT_OK is set. needcheck "1" opens the
     * thread via openThreadPage; any other value opens tid in WebBrowserActivity, and then the
     * screen closes.
     */
    @Override
    public void onReceive(Object data, String url) {
        super.onReceive(data, url);
        StatService.onEvent(getSelf(), "66", "pass");
        if (url.equals("/forum/post/thread")) {
            HomeChildTopBean bean = (HomeChildTopBean) data;
            keyboardFragment.hideFaceAndKeyboard(focusedEdit);

            if (!TextUtils.isEmpty(draftFileName) && draftFileName != null) {
                FileUtils.deleteDraftFile(draftFileName, AccountManager.getInstance().getUid());
            }
            setResult(Activity.RESULT_OK);

            if (bean.needcheck.equals("1")) {
                openThreadPage(bean.tid);
            } else {
                startActivity(WebBrowserActivity.newIntent(this, bean.tid));
            }

            finish();
        }
    }

    @Override
    public void onPicClick(int pos, List<String> locals) {
        startActivity(FunBigPicActivity.newIntent(this, locals, pos));
    }

    /**
     * Blocks picking once imagePaths reaches POST_PICTURE_NUM or a complete video is held.
     * Otherwise the picker is told how many slots remain: POST_PICTURE_NUM minus the current
     * count, so three chosen images leave the limit minus three.
     */
    @Override
    public void openCapture() {
        if (imagePaths.size() >= Constant.POST_PICTURE_NUM) {
            ToastUtils.show("最多只可选15张照片");
        } else if (!TextUtils.isEmpty(thumbPath) && !TextUtils.isEmpty(pickedVideoPath)) {
            ToastUtils.show("视频最多只能选一个");
        } else {
            startActivityForResult(JoinFunActivity.createIntent(this,
                    Constant.POST_PICTURE_NUM - imagePaths.size(), "2", 0, false, 0), Constant.POST_REQUEST_IMG_VIDEO_CODE);
        }

    }

    @Override
    public void onTopicsSelected(List<TagAndTopicBean> selectedItems) {
        showTopics(selectedItems);
    }




    /**
     * The lists are created before setupRecyclerViews because the adapters are built from them.
     * The inherited view references are assigned before anything uses them.
     */
    @Override
    protected void initView() {
        intent = getIntent();
        draft = (DraftBean) intent.getSerializableExtra("darf_data");
        isPost = intent.getBooleanExtra("is_post", false);

        imagePaths = new ArrayList<>();
        editItems = new ArrayList<>();

        faceContainer = contentBinding.frameLayout2;
        addressText = contentBinding.richAddressBottom.detailText;
        tagView = contentBinding.richAddressBottom.tagView;
        rootView = contentBinding.getRoot();
        contentBinding.setIsTouchDown(true);
        contentEdit = contentBinding.editText1;
        titleEdit = contentBinding.editText2;


        baseBinding.titleBar.rightText.setOnClickListener(this);
        contentEdit.setOnFocusChangeListener(this);
        // Hides the face panel on each touch but returns false, so the EditText still receives the
        // touch and keeps its normal focus and cursor behaviour.
        contentEdit.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                keyboardFragment.hideFacePanel();
                return false;
            }
        });
        titleEdit.setOnFocusChangeListener(this);
        contentBinding.richAddressBottom.setClickListener(this);
        contentBinding.setClickListener(this);

        baseBinding.titleBar.leftText.setVisibility(View.VISIBLE);
        // The left title-bar text saves a draft without leaving the screen.
        baseBinding.titleBar.leftText.setOnClickListener(view -> {
            onSaveDraftClick(view);
        });

        // Location permission is requested, then the mode is applied, then the lists and draft are
        // set up; the drafts prompt comes last so it appears over a filled screen.
        requestLocationPermission();
        initPostMode();
        setupRecyclerViews();

        if (isPost) {
            promptDraftRestore();
        }
    }


    /**
     * Refreshes the shop label from shopBean, falling back to the default text when none is
     * linked.
     */
    @Override
    public void onShopSelected() {
        if (shopBean == null) {

            contentBinding.richAddressBottom.defaultText.setText("关联意淘");
        } else {
            contentBinding.richAddressBottom.defaultText.setText(shopBean.name);
        }
    }


    @Override
    protected PublishPresenter.PostPublisher createPresenter() {
        return new PublishPresenter().new PostPublisher(this, this);
    }



    /**
     * Loads every saved draft for the current uid. If there is at least one, a dialog offers to
     * open the drafts list, which also closes this editor.
     */
    public void promptDraftRestore() {
        List<DraftBean> drafts = FileUtils.loadDrafts(AccountManager.getInstance().getUid());
        if (!CollectionUtils.isListEmpty(drafts)) {
            final MessageDialog dialog = new MessageDialog(this, () -> goToDrafts());
            dialog.setTitleAndContent("您的草稿箱有数据", "需要跳转到您的草稿箱去吗?");
            dialog.show();
        }

    }

    /**
     * Only successful results with data are handled. For the media picker, "is_post" equal to "1"
     * means images: the video is cleared and the new paths are appended to the existing ones. Any
     * other value means a video, which replaces all images and loads its thumbnail. Subscriptions
     * replace the current list, and a chosen category sets both id and name.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (data == null)
                return;
            switch (requestCode) {
                case Constant.POST_REQUEST_IMG_VIDEO_CODE:
                    if (data.getStringExtra("is_post").equals("1")) {
                        hasVideo = false;
                        thumbPath = "";
                        pickedVideoPath = "";
                        contentBinding.setIsShowVideo(false);
                        List<Folder.PictureImage> pics = (List<Folder.PictureImage>) data.getSerializableExtra("picture_data");
                        for (Folder.PictureImage pic : pics) {
                            imagePaths.add(pic.path);
                        }
                        imageAdapter.notifyDataSetChanged();
                    } else {
                        hasVideo = true;
                        imagePaths.clear();
                        contentBinding.setIsShowVideo(true);
                        pickedVideoPath = data.getStringExtra("video_path");
                        thumbPath = data.getStringExtra("thumb_path");
                        ImageLoader2.loadImage(contentBinding.imageView1, thumbPath);
                    }
                    break;
                case Constant.REQUEST_CODE_AT: //订阅
                    List<MeSubcribe> subscribes = (List<MeSubcribe>) data.getSerializableExtra("PARAM_MYSUBSCRIBE_CHECKED");
                    showSubscribes(subscribes);
                    break;
                case Constant.REQUEST_CODE_FID_NAME: //我的版块
                    HomeTopBean.NavBean nav = (HomeTopBean.NavBean) data.getSerializableExtra("fid_name");
                    categoryId = nav.fid;
                    categoryName = nav.name;
                    contentBinding.richAddressBottom.phoneText.setText(categoryName);
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close: // 导航栏发送按钮
                submitPost();
                break;
            case R.id.pic_add: // 添加图片
                // The keyboard is hidden before the permission request so it does not cover the
                // picker that follows.
                KeyboardUtils.hideKeyboard(contentEdit);
                requestCameraPermission();
                break;

            case R.id.face_add: // 表情
                showFaceKeyboard(contentBinding.editText2);
                break;
            case R.id.iv_pic_play:
                startActivity(VideoPlayActivity.newIntent(this, pickedVideoPath, thumbPath, true));
                break;
            // Hides the video preview and clears both paths, so openCapture and submitPost no
            // longer see a video.
            case R.id.iv_video_del:
                contentBinding.setIsShowVideo(false);
                pickedVideoPath = "";
                thumbPath = "";
                break;
            case R.id.rl_yitao:
                startActivityForResult(RelevanceYtaoActivity.createIntent(getSelf(), shopBean==null ? null : shopBean), Constant.REQUEST_CODE_YITAO);
                StatService.onEvent(getSelf(), "136", "pass");
                break;
            case R.id.rl_aite:
                startActivityForResult(ReminderSubscritionActivity.createCheckedIntent(this, subscribeList), Constant.REQUEST_CODE_AT);
                break;
            case R.id.rl_fid:
                startActivityForResult(EditMyBkActivity.createChooseIntent(getSelf(), true, false, categoryName), Constant.REQUEST_CODE_FID_NAME);
                break;
            case R.id.tv_full_post:
                openFullPost();
                break;
            case R.id.tv_show_local:
                toggleLocation();
                break;
            // Tapping the already focused field only closes the face panel; focus changes are
            // handled in onFocusChange.
            case R.id.content:
                if (v == focusedEdit) {
                    keyboardFragment.hideFacePanel();
                }
                break;
            case R.id.title:
                if (v == focusedEdit) {
                    keyboardFragment.hideFacePanel();
                }
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        hideLoading();
    }

    /**
     * Tracks the last focused EditText so hideFaceAndKeyboard acts on the right field, and closes
     * the face panel whenever a field gains focus.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            if (v instanceof EditText) {
                focusedEdit = (EditText) v;
                keyboardFragment.hideFacePanel();
            }
        }
    }

    /**
     * The back key is consumed and routed to confirmExit so unsaved input can be kept as a draft.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                confirmExit();
                return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Copies the current input into a DraftBean with mIsJoinFun "1" and opens the full editor,
     * then closes this screen. time carries draftFileName so the same draft file stays tracked.
     * The shop, subscription, tag and edit lists are assigned by reference. fid follows the same
     * id-or-name rule as saveDraft.
     */
    public void openFullPost() {

        DraftBean draftBean = new DraftBean();
        draftBean.mIsJoinFun = "1";
        draftBean.title = titleEdit.getText().toString();
        draftBean.time = draftFileName;
        draftBean.mChildRelevanceYtaoBean = shopBean;
        draftBean.mMeSubcribes = subscribeList;
        draftBean.tags = tagAndTopicList;


        draftBean.isChoose = pendingTopic;
        if (("2".equals(pendingTopic)
                || "1".equals(pendingTopic)) && !TextUtils.isEmpty(categoryId)) {
            draftBean.fid = categoryId;
        } else {
            draftBean.fid = categoryName;
        }

        editItems.clear();
        EditData editData;
        // Non-empty body text becomes the first EditData as inputStr, ahead of the video or
        // images, which follow the same precedence as saveDraft.
        if (!TextUtils.isEmpty(contentEdit.getText().toString())) {
            editData = new EditData();
            editData.inputStr = contentEdit.getText().toString();
            editItems.add(editData);
        }
        if (!TextUtils.isEmpty(pickedVideoPath) && !TextUtils.isEmpty(thumbPath)) {
            editItems.add(new EditData(thumbPath, pickedVideoPath));
        } else {
            if (!CollectionUtils.isListEmpty(imagePaths)) {
                for (String path : imagePaths) {
                    editItems.add(new EditData(path));
                }
            }
        }
        draftBean.mEditData = editItems;
        if (isLoading)
            draftBean.address = locatedCity;

        startActivity(CompletePostActivity.getDraftIntent(this, draftBean));
        finish();

    }

    /**
     * Strips the placeholder, then chooses what the tag picker may offer. pendingTopic "1" with
     * categoryId "914", "32" or "23" sends that id with topicok "0". pendingTopic "2" keeps
     * topicok "1" with fid "0". Any other case, such as "1" with "5" or an empty pendingTopic,
     * sends fid "0" and topicok "0".
     */
    @Override
    public void onTopicClick() {
        KeyboardUtils.hideKeyboard(contentEdit);
        if (tagAndTopicList.size() == 1 && "-2".equals(tagAndTopicList.get(0).id)) {
            tagAndTopicList.clear();
        }

        boolean empty = TextUtils.isEmpty(categoryId);
        String topicok = "1";
        String fid = "0";
        if (!empty && !TextUtils.isEmpty(pendingTopic) && "1".equals(pendingTopic)
                && ("914".equals(categoryId) || "32".equals(categoryId) || "23".equals(categoryId))) {
            fid = categoryId;
            topicok = "0";
        } else if (TextUtils.isEmpty(pendingTopic) || !"2".equals(pendingTopic)) {
            topicok = "0";
        }
        startActivityForResult(CreateTagTopicActivity.newIntentWithTopic(this, tagAndTopicList, fid, topicok), Constant.REQUEST_CODE_TOPIC_AND_TAG);
        StatService.onEvent(getSelf(), "138", "pass");
    }


    /**
     * Returns early when checkInputInvalid reports a problem. A post-together draft (mIsJoinFun
     * "2") needs a video path or at least one image. Any other draft needs categoryId, and the
     * category picker opens when it is missing. Only after these checks is fastModel filled and
     * sent.
     */
    public void submitPost() {
        if (checkInputInvalid()) { // 判断是否输入异常，
            return;
        } else {
            if (draft.mIsJoinFun.equals("2")) {
                if (TextUtils.isEmpty(pickedVideoPath) && CollectionUtils.isListEmpty(imagePaths)) {
                    ToastUtils.show("凑热闹必须要有图片或者视频哦");
                    return;
                }
            } else {
                if (TextUtils.isEmpty(categoryId)) {
                    ToastUtils.show("发帖必须要选择版块哦");
                    startActivityForResult(EditMyBkActivity.createChooseIntent(getSelf(), true, false, categoryName), Constant.REQUEST_CODE_FID_NAME);
                    return;
                }
            }
        }

        fastModel.setFid(categoryId);
        fastModel.setFast_content(contentEdit.getText().toString());
        fastModel.setFast_title(contentBinding.editText2.getText().toString());
        fastModel.setShowLocal(isLoading);
        // Latitude and longitude are empty strings when there is no locationHelper, and the shop
        // id falls back to "0" when no shop with an id is linked.
        fastModel.setLat(locationHelper == null ? "" : locationHelper.getLatitude()+"");
        fastModel.setLon(locationHelper == null ? "" : locationHelper.getLongitude()+"");
        fastModel.setAddress(locatedCity);
        fastModel.setShopid(shopBean==null || TextUtils.isEmpty(shopBean.shop_id) ? "0": shopBean.shop_id);
        fastModel.setMeSubcribes(subscribeList);

        // A lone placeholder means no tags. Otherwise entries with id "-1" are free-text tags sent
        // by name, and setTopicId is called for every other entry in list order.
        if (!CollectionUtils.isListEmpty(tagAndTopicList)) {
            if (tagAndTopicList.size() == 1 && "-2".equals(tagAndTopicList.get(0).id)) {
                tagAndTopicList.clear();
            } else {
                List<String> tagList = new ArrayList<>();
                for (TagAndTopicBean bean : tagAndTopicList) {
                    if ("-1".equals(bean.id)) {
                        tagList.add(bean.name);
                    } else {
                        fastModel.setTopicId(bean.id);
                    }

                }
                fastModel.setTagList(tagList);
            }
        }

        // Images take priority over a video, and a plain post is sent when neither is present; the
        // response comes back through onReceive.
        if (!CollectionUtils.isListEmpty(imagePaths)) {
            // 发图片帖
            fastModel.setPicture(imagePaths);
            presenter2.uploadImages(fastModel, false);
        } else if (!TextUtils.isEmpty(pickedVideoPath)) {
            presenter2.submitVideo( pickedVideoPath, fastModel);
        } else {
            presenter2.submitPost(fastModel, false, false);
        }
    }
}
