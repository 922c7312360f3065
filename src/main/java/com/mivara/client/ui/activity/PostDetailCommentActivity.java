/*
 * Hosts a two-page ViewPager, with page 0 holding a comment fragment and page 1 an "about"
 * fragment, plus two title tabs. initView builds both fragments from the launch extras and styles
 * the tabs through onPageSelected. Tab clicks move the pager and restyle at once. Closing through
 * the close button or the back key puts the comment fragment's postDetail into the result as
 * "reply_data". Raw touch coordinates are recorded in public fields on every dispatched touch, and
 * fragments can call updateCommentTitle and updateAboutFragment to refresh this screen.
 */
package com.mivara.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.text.TextPaint;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.databinding.PostDetailCommentActivityBinding;
import com.mivara.client.model.PostDetailModel;
import com.mivara.client.ui.fragment.PostDetailAboutFragment;
import com.mivara.client.ui.fragment.PostDetailCommentFragment;
import com.mivara.client.ui.widget.BrandTextView;
import com.mivara.client.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class PostDetailCommentActivity extends BaseActivity<PostDetailCommentActivityBinding, BasePresenter>
        implements View.OnClickListener, ViewPager.OnPageChangeListener {
    private PageAdapter pageAdapter;
    /**
     * Read from the boolean extra stored under the key "video_path".
     */
    public boolean hasVideo;
    public boolean isPostDetail;
    /**
     * Index 0 is the comment fragment and index 1 the about fragment; PageAdapter reads this list
     * by position.
     */
    private List<Fragment> fragments;
    private String replyId;
    private String tid;
    private PostDetailCommentFragment commentFragment;
    private PostDetailAboutFragment aboutFragment;
    /**
     * Screen-relative coordinates of the latest touch event, set in dispatchTouchEvent and exposed
     * publicly.
     */
    public int touchX;
    public int touchY;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_post_detail_comment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Keys must match initView. postDetailModel is read back with getSerializableExtra, so it
     * travels as a Serializable.
     */
    public static Intent newIntent(Context context, String replyId, String tid, String
            content, String replyData, boolean isPostDetail, boolean hasVideo, PostDetailModel postDetailModel) {
        Intent intent = new Intent(context, PostDetailCommentActivity.class);
        intent.putExtra("tid", tid);
        intent.putExtra("rpid", replyId);
        intent.putExtra("text", content);
        intent.putExtra("reply_data", replyData);
        intent.putExtra("video_path", hasVideo);
        intent.putExtra("is_post_detail", isPostDetail);
        intent.putExtra("picture_data", postDetailModel);
        return intent;
    }

    /**
     * If commentFragment is null, the screen finishes without setting a result.
     */
    private void closeWithResult() {
        if (commentFragment != null) {
            Intent intent = new Intent();
            intent.putExtra("reply_data", commentFragment.postDetail);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    /**
     * Always reports two pages, so fragments must hold both entries before the adapter is
     * attached.
     */
    public class PageAdapter extends FragmentPagerAdapter {

        public PageAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the fragment's hash as its id, so a different instance at the same position
            // gets a new id.
            return fragments.get(position).hashCode();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes every page count as changed when notifyDataSetChanged is called,
            // so the pages are rebuilt.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

    /**
     * Uses the paint's fake-bold flag instead of switching typeface.
     */
    public void setBoldText(BrandTextView textView, boolean isBold) {
        TextPaint textPaint = textView.getPaint();
        textPaint.setFakeBoldText(isBold);
    }

    public void updateCommentTitle(String commentCount) {
        // A count of "0" shows just "评论"; "12" shows "12条评论".
        contentBinding.tvRight.setText("0".equals(commentCount) ? "评论" : commentCount + "条评论");
    }

    public void updateAboutFragment(String topicId, String topicName, List<String> tags) {
        // Does nothing if called before initView has created the fragment.
        if (aboutFragment != null) {
            aboutFragment.updateTopic(topicId, topicName, tags);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Recorded before super dispatches the event, so handlers run during this dispatch already
        // see the new values.
        touchX = (int) event.getRawX();
        touchY = (int) event.getRawY();
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void finish() {
        super.finish();
        //当前页面退出动画
        overridePendingTransition(R.anim.no_anim, R.anim.slide_right_out);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void initView() {
        fragments = new ArrayList<>();
        contentBinding.ivLeft.setOnClickListener(this);
        contentBinding.tvRight.setOnClickListener(this);
        contentBinding.tvLeft.setOnClickListener(this);

        tid = getIntent().getStringExtra("tid");
        String content = getIntent().getStringExtra("text");
        String replyEntity = getIntent().getStringExtra("reply_data");
        hasVideo = getIntent().getBooleanExtra("video_path", false);

        replyId = getIntent().getStringExtra("rpid");
        isPostDetail = getIntent().getBooleanExtra("is_post_detail", false);
        PostDetailModel postDetailModel = (PostDetailModel) getIntent().getSerializableExtra("picture_data");

        commentFragment = PostDetailCommentFragment.newInstance(tid, replyId, content, replyEntity, postDetailModel);
        fragments.add(commentFragment);

        if (postDetailModel == null) {
            // Without a model the about page starts with no data; otherwise empty recommend or tag
            // lists are replaced with new empty lists before being passed on.
            aboutFragment = PostDetailAboutFragment.newInstance();
        } else {
            List<PostDetailModel.RecommendBean> recommendList = CollectionUtils.isListEmpty(postDetailModel.recommend) ?
                    new ArrayList<PostDetailModel.RecommendBean>() :
                    postDetailModel.recommend;

            PostDetailModel.ThreadBean threadBean = postDetailModel.thread;
            aboutFragment = PostDetailAboutFragment.newInstance(recommendList, threadBean.topicid, threadBean.topicname, CollectionUtils.isListEmpty(threadBean.tags) ?
                    new ArrayList<String>() : postDetailModel.thread.tags);
        }
        fragments.add(aboutFragment);

        // Created only once; later calls reuse the same adapter.
        if (pageAdapter == null) {
            pageAdapter = new PageAdapter(getSupportFragmentManager());
        }
        contentBinding.viewPager.setAdapter(pageAdapter);
        contentBinding.viewPager.addOnPageChangeListener(this);
        // Styles the tabs for the first page directly, since attaching the listener does not
        // report the starting page.
        onPageSelected(0);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // About and comment restyle the tabs right away, then move the pager; if the page
            // actually changes, the listener runs onPageSelected again.
            case R.id.iv_close:
                closeWithResult();
                break;
            case R.id.about:
                onPageSelected(1);
                contentBinding.viewPager.setCurrentItem(1);
                break;
            case R.id.comment:
                onPageSelected(0);
                contentBinding.viewPager.setCurrentItem(0);
                break;
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so the result is set before finishing, and the default back
        // handling never runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            closeWithResult();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 bolds tvRight, the tab whose text updateCommentTitle sets; page 1 bolds tvLeft.
        if (position == 0) {
            contentBinding.tvRight.setTextColor(ContextCompat.getColor(this, R.color.a151515));
            contentBinding.tvLeft.setTextColor(ContextCompat.getColor(this, R.color.a333333));
            setBoldText(contentBinding.tvRight, true);
            setBoldText(contentBinding.tvLeft, false);
        } else {
            contentBinding.tvRight.setTextColor(ContextCompat.getColor(this, R.color.a333333));
            contentBinding.tvLeft.setTextColor(ContextCompat.getColor(this, R.color.a151515));
            setBoldText(contentBinding.tvRight, false);
            setBoldText(contentBinding.tvLeft, true);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
