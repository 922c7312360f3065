/*
 * Shows a three-page guide of full-screen images. Only a tap on the last page does anything: it
 * records in preferences that the guide has been seen, starts MainActivity and closes this screen.
 */
package com.mivara.client.ui.activity;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.databinding.AppGuideActivityBinding;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.utils.PrefUtils;

/**
 * 引导页
 */
public class AppGuideActivity extends BaseActivity<AppGuideActivityBinding, BasePresenter> {

    /**
     * Array order is page order. getCount and the last-page check both use its length, so an added
     * image becomes the new tap-to-enter page.
     */
    private int[] guideImages = {R.drawable.guide1, R.drawable.guide2, R.drawable.guide3};

    @Override
    protected void initView() {
        contentBinding.pager.setAdapter(new GuidePagerAdapter());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_guide;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    public class GuidePagerAdapter extends PagerAdapter {
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return guideImages.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A new ImageView is built each time the pager asks for a page, and destroyItem
            // removes it again, so page views are never kept for reuse.
            ImageView imageView = new ImageView(AppGuideActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // 最后一页时, 进入应用
            if (position == guideImages.length - 1) {
                imageView.setOnClickListener(view -> enterApp(view));
            }
            imageView.setImageResource(guideImages[position]);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Matches because instantiateItem returns the ImageView itself as the page key.
            return view == object;
        }

        private void enterApp(View view) {
            // 记录之前已经进入过应用
            PrefUtils.setAppGuide(AppGuideActivity.this, true);

            // Finishing after the start means back from MainActivity does not come back to the
            // guide.
            startActivity2(MainActivity.class);
            finish();
        }
    }

}
