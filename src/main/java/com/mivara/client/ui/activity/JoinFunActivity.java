/*
 * Hosts a media picker with photo, camera, video and video-recording tabs, set up entirely from
 * intent extras written by the static factories. initView reads the extras, picks the tab set from
 * showTabs and can offer to open the draft box. The fragments report back through
 * onPicturesSelected and onVideoSelected. When jumpTo is "1", the selection is packed into a
 * DraftBean and opened in FastPostActivity; otherwise it is returned to the caller as an activity
 * result. The static instance is set in initView and cleared in onDestroy.
 */
package com.mivara.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.text.TextUtils;

import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.databinding.JoinFunBinding;
import com.mivara.client.dialog.MessageDialog;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.DraftBean;
import com.mivara.client.model.EditData;
import com.mivara.client.model.Folder;
import com.mivara.client.model.TagAndTopicBean;
import com.mivara.client.ui.fragment.CameraFragment;
import com.mivara.client.ui.fragment.PhotoFragment;
import com.mivara.client.ui.fragment.VideoFragment;
import com.mivara.client.ui.fragment.VideoRecorderFragment;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.FileUtils;
import com.mivara.client.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class JoinFunActivity extends BaseActivity<JoinFunBinding, BasePresenter> {
    /**
     * Points at the live activity from initView until onDestroy, and is null otherwise.
     */
    public static JoinFunActivity instance;

    private List<Fragment> fragments;
    private String[] tabTitles;

    private int maxPicNum;

    /**
     * An index into whichever tab set showTabs chose. The one- and two-tab sets have only indices
     * 0 and 1.
     */
    private int tabAt;
    //1,只展示相册和相机,2只展示视频录制和录制 其他展示所有
    private int showTabs;
    /**
     * Passed only to PhotoFragment.
     */
    private int showFinish;

    private String jumpTo;  //1直接跳转到发表
    private boolean showDraft;  //是否进草稿箱
    public static final String MAX_PIC_NUM_KEY = "max_pic_num";
    public static final String JUMP_TO_KEY = "jump_to";  //1直接跳转到发表
    public static final String TAB_AT_KEY = "tab_at";
    public static final String SHOW_DRAFT_KEY = "show_draf";
    public static final String SHOW_TABS_KEY = "show_tabs";
    public static final String TOPIC_ID_KEY = "topic_id";
    public static final String TOPIC_TAG_NAME_KEY = "topic_tag_name";
    public static final String SHOW_FINISH_KEY = "show_finish";
    /**
     * Both fields are assigned only in the four-tab set. They stay null when showTabs is 1 or 2.
     */
    public CameraFragment cameraFragment;
    public VideoRecorderFragment videoRecorderFragment;

    /**
     * Read from the TOPIC_ID_KEY extra, which only createTopicIntent writes. When set, it is added
     * to the topic list of any draft built here.
     */
    private TagAndTopicBean topicTag;

    private List<TagAndTopicBean> topicList;

    private List<EditData> editDataList;

    /**
     * Writes no SHOW_FINISH_KEY or topic, so initView falls back to showFinish 0 and a null
     * topicTag.
     */
    public static Intent createIntent(Context context, int maxPicNum, String jumpTo, int tabAt, boolean showDraft, int showTabs) {
        Intent intent = new Intent(context, JoinFunActivity.class);
        intent.putExtra(MAX_PIC_NUM_KEY, maxPicNum);
        intent.putExtra(JUMP_TO_KEY, jumpTo);
        intent.putExtra(TAB_AT_KEY, tabAt);
        intent.putExtra(SHOW_DRAFT_KEY, showDraft);
        intent.putExtra(SHOW_TABS_KEY, showTabs);
        return intent;
    }

    public static Intent createIntentWithFinish(Context context, int maxPicNum, String jumpTo, int tabAt, boolean showDraft, int showTabs,int showFinish) {
        Intent intent = new Intent(context, JoinFunActivity.class);
        intent.putExtra(MAX_PIC_NUM_KEY, maxPicNum);
        intent.putExtra(JUMP_TO_KEY, jumpTo);
        intent.putExtra(TAB_AT_KEY, tabAt);
        intent.putExtra(SHOW_DRAFT_KEY, showDraft);
        intent.putExtra(SHOW_TABS_KEY, showTabs);
        intent.putExtra(SHOW_FINISH_KEY, showFinish);
        return intent;
    }

    /**
     * Writes no TAB_AT_KEY or SHOW_TABS_KEY, so the picker opens on tab 0 with all four tabs and
     * offers the draft box.
     */
    public static Intent createTopicIntent(Context context, TagAndTopicBean topicBean) {
        Intent intent = new Intent(context, JoinFunActivity.class);
        intent.putExtra(MAX_PIC_NUM_KEY, 15);
        intent.putExtra(JUMP_TO_KEY, "1");
        intent.putExtra(SHOW_DRAFT_KEY, true);
        intent.putExtra(TOPIC_ID_KEY, topicBean);
        return intent;
    }

    @Override
    protected void initView() {
        instance = this;
        // The defaults when extras are missing are 15 pictures, tab 0, all four tabs, showFinish 0
        // and no draft check.
        maxPicNum = getIntent().getIntExtra(MAX_PIC_NUM_KEY, 15);
        jumpTo = getIntent().getStringExtra(JUMP_TO_KEY);
        tabAt = getIntent().getIntExtra(TAB_AT_KEY, 0);
        showTabs = getIntent().getIntExtra(SHOW_TABS_KEY, 0);
        showFinish = getIntent().getIntExtra(SHOW_FINISH_KEY, 0);
        showDraft = getIntent().getBooleanExtra(SHOW_DRAFT_KEY, false);
        topicTag = (TagAndTopicBean) getIntent().getSerializableExtra(TOPIC_ID_KEY);
        topicList = new ArrayList<>();
        editDataList = new ArrayList<>();
        fragments = new ArrayList<>();

        // showTabs 1 gives the photo tabs, 2 gives the video tabs, and any other value gives all
        // four. tabTitles and fragments stay the same length in every branch.
        if (showTabs == 1) {
            tabTitles = new String[]{"相册", "拍照"};
            fragments.add(PhotoFragment.newInstance(maxPicNum, jumpTo, showFinish));
            fragments.add(CameraFragment.newInstance(jumpTo));
        } else if (showTabs == 2) {
            tabTitles = new String[]{"视频", "拍视频"};
            fragments.add(VideoFragment.newInstance(jumpTo));
            fragments.add(VideoRecorderFragment.newInstance(jumpTo));
        } else {
            tabTitles = new String[]{"相册", "拍照", "视频", "拍视频"};
            fragments.add(PhotoFragment.newInstance(maxPicNum, jumpTo, showFinish));
            cameraFragment = CameraFragment.newInstance(jumpTo);
            fragments.add(cameraFragment);
            fragments.add(VideoFragment.newInstance(jumpTo));
            videoRecorderFragment = VideoRecorderFragment.newInstance(jumpTo);
            fragments.add(videoRecorderFragment);
        }

        JoinFunPagerAdapter pagerAdapter = new JoinFunPagerAdapter(getSupportFragmentManager());
        contentBinding.viewPager.setAdapter(pagerAdapter);
        contentBinding.viewPager.setOffscreenPageLimit(1);
        // The page is selected before the tab layout is attached, so the tabs start on tabAt.
        contentBinding.viewPager.setCurrentItem(tabAt);
        contentBinding.tabLayout.setViewPager(contentBinding.viewPager);

        // The draft dialog is offered only when the caller asked for it.
        if (showDraft) {
            checkDraftBox();
        }
    }

    /**
     * Replaces this picker with the draft box.
     */
    private void openDraftAndFinish() {
        startActivity2(DraftActivity.class);
        finish();
    }

    public void checkDraftBox() {
        // Drafts are loaded for the current account's uid. The dialog appears only when at least
        // one exists.
        List<DraftBean> drafts = FileUtils.loadDrafts(AccountManager.getInstance().getUid());
        if (!CollectionUtils.isListEmpty(drafts)) {
            MessageDialog dialog = new MessageDialog(this, () -> openDraftAndFinish());
            dialog.setTitleAndContent("您的草稿箱有数据", "需要跳转到您的草稿箱去吗?");
            dialog.show();
        }
    }

    /**
     * A null list does nothing. When jumpTo is "1", an empty list only shows a toast and leaves
     * the picker open, and each picture becomes an EditData in a new draft. Otherwise the list
     * goes back to the caller under "picture_data", with "is_post" set to "1".
     */
    public void onPicturesSelected(ArrayList<Folder.PictureImage> pictures) {
        if (pictures != null) {
            if ("1".equals(jumpTo)) {
                if (pictures.size() > 0) {
                    if (topicTag != null)
                        topicList.add(topicTag);
                    String localId = "998";
                    for (Folder.PictureImage pic : pictures) {
                        editDataList.add(new EditData(pic.path));
                    }
                    // The draft always uses the fixed local id "998".
                    startActivity(FastPostActivity.newDraftIntent(this, new DraftBean(localId, editDataList, topicList, "2", "0")));
                    finish();
                } else {
                    ToastUtils.showToast("凑热闹必须有照片或者视频哦");
                }
            } else {
                Intent intent = new Intent();
                intent.putExtra("picture_data", pictures);
                intent.putExtra("is_post", "1");
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * Runs only when both the video path and the thumbnail are non-empty. Unlike the picture path,
     * it finishes in both branches, and the result carries "is_post" set to "2".
     */
    public void onVideoSelected(String videoPath, String videoThumb) {
        if (!TextUtils.isEmpty(videoPath) && !TextUtils.isEmpty(videoThumb)) {
            if ("1".equals(jumpTo)) {
                if (topicTag != null)
                    topicList.add(topicTag);
                editDataList.add(new EditData(videoThumb, videoPath));
                startActivity(FastPostActivity.newDraftIntent(this, new DraftBean("998", editDataList, topicList, "2", "0")));
            } else {
                Intent intent = new Intent();
                intent.putExtra("video_path", videoPath);
                intent.putExtra("thumb_path", videoThumb);
                intent.putExtra("is_post", "2");
                setResult(RESULT_OK, intent);
            }
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_join_fun;
    }

    @Override
    protected BasePresenter createPresenter() {
        // This screen has no presenter.
        return null;
    }

    private class JoinFunPagerAdapter extends FragmentPagerAdapter {

        public JoinFunPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count comes from the titles, which initView keeps the same length as fragments.
            return tabTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static reference so that no stale activity is reachable through it.
        instance = null;
    }
}
