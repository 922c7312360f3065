/*
 * Shows a list of image URLs in a full-screen pager, starting at an index given in the intent.
 * initView builds one PhotoView per URL up front, and the adapter reuses these views instead of
 * creating pages. The page label reads "n/total", and the progress circle follows the loading of
 * the initial or newly selected image. Buttons close the viewer, decode a QR code from the current
 * image and open CaptureActivity with its text, or save the current image once storage permissions
 * are granted. Tapping a photo also closes the viewer.
 */
package com.mivara.client.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.mivara.client.R;
import com.mivara.client.api.ImageProgressLoader;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.databinding.FunBigPicActivityBinding;
import com.mivara.client.i.account.ScanPresenter;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.ImageLoader2;
import com.mivara.client.utils.ToastUtils;
import com.mivara.client.dialog.PermissionDialog;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zbar.lib.bitmap.BitmapLuminanceSource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import io.reactivex.functions.Consumer;
import uk.co.senab.photoview.PhotoView;

public class FunBigPicActivity extends BaseActivity<FunBigPicActivityBinding, BasePresenter> implements ViewPager.OnPageChangeListener, View.OnClickListener, ScanPresenter.ScanView {
    /**
     * Built in initView over the same imagePaths list the activity reads, so both see the same
     * entries.
     */
    private PhotoBigPicAdapter adapter;

    public static Intent newIntent(Context context, List<String> imageUrl, int position) {
        Intent intent = new Intent(context, FunBigPicActivity.class);
        // The caller's list must be Serializable, and initView casts it back to ArrayList.
        intent.putExtra(EXTRA_IMG_LIST, (Serializable) imageUrl);
        intent.putExtra(EXTRA_POSITION, position);
        return intent;
    }

    public static final String EXTRA_IMG_LIST = "img_list";
    public static final String EXTRA_POSITION = "position";
    /**
     * Index-aligned with imagePaths, one view per path; the adapter looks pages up here by
     * position.
     */
    private List<PhotoView> photoViews = new ArrayList<PhotoView>();
    private ArrayList<String> imagePaths;
    private int position;

    @Override
    protected void initView() {
        // The position defaults to 0, and a missing list becomes an empty one, so the pager then
        // has no pages.
        position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        imagePaths = (ArrayList<String>) getIntent().getSerializableExtra(EXTRA_IMG_LIST);
        if (imagePaths == null) {
            imagePaths = new ArrayList<>();
        }
        // Keeps up to three pages on each side of the current one attached.
        contentBinding.pictureViewPager.setOffscreenPageLimit(3);
        adapter = new PhotoBigPicAdapter(imagePaths);
        contentBinding.pictureViewPager.setAdapter(adapter);
        contentBinding.pictureViewPager.addOnPageChangeListener(this);
        contentBinding.pictureViewPager.setCurrentItem(position);
        // position + 1 is added as numbers before the string is joined, so position 2 of 5 images
        // shows "3/5".
        contentBinding.tvSave.setText(position + 1 + "/" + imagePaths.size());
        // The path itself is unused; the loop only makes one view per entry, filling photoViews
        // before the pager lays out its pages.
        for (String str : imagePaths) {
            PhotoView imageView = new PhotoView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            photoViews.add(imageView);
        }
        contentBinding.setClickListener(this);
    }

    /**
     * 跟新进度
     *
     * @param percentage
     */
    private void updateProgress(int percentage) {
        contentBinding.circleProgress.setProgress(percentage);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_retrun:
                finish();
                break;
            case R.id.scanner:
                // Loads the current page's image as a Bitmap and decodes it in the callback, once
                // Glide delivers the resource.
                Glide.with(FunBigPicActivity.this).asBitmap().load(imagePaths.get(contentBinding.pictureViewPager.getCurrentItem())).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        try {
                            //二维码解析，需要在执行方法前，设置编码规则
                            Hashtable<DecodeHintType, String> hints = new Hashtable();
                            hints.put(DecodeHintType.CHARACTER_SET, "utf-8");
                            BitmapLuminanceSource dBitmap = new BitmapLuminanceSource(resource);
                            BinaryBitmap binaryBitmap = new BinaryBitmap(new HybridBinarizer(dBitmap));
                            // QRCodeReader throws when no code is found; that case is caught below
                            // and shows the same toast as a null result.
                            Result result = new QRCodeReader().decode(binaryBitmap, hints);
                            if (result != null) {
                                //解析完成后逻辑走向落地处
                                startActivity(CaptureActivity.newIntent(FunBigPicActivity.this, result.getText()));
                            } else {
                                ToastUtils.showToast("无法识别该图片");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtils.showToast("无法识别该图片");
                        }
                    }
                });
                break;
            case R.id.save:
                //保存图片到本地
                new RxPermissions(this).requestEachCombined(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // The index is checked against the list before saving, so an empty
                            // list saves nothing.
                            if (!CollectionUtils.isListEmpty(imagePaths) && contentBinding.pictureViewPager.getCurrentItem() < imagePaths.size()) {
                                ImageLoader2.saveImage(FunBigPicActivity.this, imagePaths.get(contentBinding.pictureViewPager.getCurrentItem()));
                            }
                        } else if (!permission.shouldShowRequestPermissionRationale) {
                            new PermissionDialog(FunBigPicActivity.this, true).show();
                        }
                    }
                });
                break;

        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        contentBinding.tvSave.setText(position + 1 + "/" + imagePaths.size());
        ImageProgressLoader.load(imagePaths.get(position), percentage -> updateProgress(percentage));

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fun_big_pic;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    /**
     * Pages are views taken from photoViews by index, not built per call.
     */
    public class PhotoBigPicAdapter extends PagerAdapter {
        private List<String> imagePaths;

        public PhotoBigPicAdapter(ArrayList<String> imagePaths) {
            this.imagePaths = imagePaths;
        }

        /**
         * 跟新进度
         *
         * @param percentage
         */
        private void updateProgress(int percentage) {
            contentBinding.circleProgress.setProgress(percentage);
        }

        /**
         * A tap on any photo closes the viewer.
         */
        private void onPhotoTap(View view, float x, float y) {
            finish();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is only detached; it stays in photoViews and is added again if its page
            // comes back.
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return imagePaths.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // The default result is POSITION_UNCHANGED, so notifyDataSetChanged doesn't rebuild
            // existing pages.
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            PhotoView imageView = photoViews.get(position);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            // Only the starting page hooks the progress circle here, because onPageSelected covers
            // pages reached later.
            if (FunBigPicActivity.this.position == position) {
                ImageProgressLoader.load(FunBigPicActivity.this.imagePaths.get(position), percentage -> updateProgress(percentage));
            }
            imageView.setOnPhotoTapListener((view, x, y) -> onPhotoTap(view, x, y));
            ImageLoader2.loadWithProgress(imageView, FunBigPicActivity.this.imagePaths.get(position), contentBinding.circleProgress);
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // instantiateItem returns the view itself as the key, so an identity check is enough.
            return view == o;
        }
    }

}
