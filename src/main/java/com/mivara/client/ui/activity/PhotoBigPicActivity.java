/*
 * Shows device images full-size in a ViewPager, with a horizontal strip of the picked images, and
 * lets the user pick or unpick images up to a limit before returning the picks to the caller.
 * initView reads the launch extras, then loadImages queries MediaStore on an IO thread and fills
 * allImages with either every image or those in one folder, newest first. Back on the main thread,
 * setupViews runs only when something was found. From then on, onPageSelected keeps the tag view,
 * counter and strip highlight in step with the current page, onClick toggles the current image in
 * selectedImages, and onSelect jumps from a strip item to its page.
 */
package com.mivara.client.ui.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.mivara.client.R;
import com.mivara.client.base.BaseActivity;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.databinding.ActivityPhotoBigPicBinding;
import com.mivara.client.model.Folder;
import com.mivara.client.ui.adapter.PhotoBigPicAdapter;
import com.mivara.client.ui.adapter.PhotoBigPicRecyclerViewAdapter;
import com.mivara.client.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class PhotoBigPicActivity extends BaseActivity<ActivityPhotoBigPicBinding, BasePresenter>
        implements View.OnClickListener,
        ViewPager.OnPageChangeListener, PhotoBigPicRecyclerViewAdapter.PhotoSelectListener {

    public static final String EXTRA_SELECTED_IMG_LIST = "selected_img_list";
    /**
     * Also used by finishWithResult as the result key, where it carries the boolean confirm flag
     * rather than an index.
     */
    public static final String EXTRA_SELECT_POSITION = "select_position";
    public static final String EXTRA_DIR_NAME = "dir_name";
    public static final String EXTRA_DIR_POSITION = "dir_position";

    /**
     * Page index shown first; setupViews passes it to the pager once the images have loaded.
     */
    private int selectPosition;

    private int maxPicNum;//最多可选张数
    private String jumpTo;//跳转界面标签

    /**
     * Appended in pick order and matched against allImages by path, never by object identity.
     */
    private ArrayList<Folder.PictureImage> selectedImages;//被选择的图片

    /**
     * Filled by the background query in loadImages and indexed by pager position, so position 0 is
     * the most recently added image.
     */
    private ArrayList<Folder.PictureImage> allImages;// 文件夹全部图片

    private PhotoBigPicRecyclerViewAdapter thumbnailAdapter;

    private PhotoBigPicAdapter pagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_photo_big_pic;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected void initView() {
        // With the extra missing this is 0, and the size check in onClick then refuses every pick.
        maxPicNum = getIntent().getIntExtra("max_pic_num", 0);
        jumpTo = getIntent().getStringExtra("jump_to");
        selectPosition = getIntent().getIntExtra(EXTRA_SELECT_POSITION, 0);
        int position = getIntent().getIntExtra(EXTRA_DIR_POSITION, 0);
        String dirName = getIntent().getStringExtra(EXTRA_DIR_NAME);
        // Any image in allImages whose path appears here starts out flagged as selected.
        selectedImages = (ArrayList<Folder.PictureImage>) getIntent().getSerializableExtra(EXTRA_SELECTED_IMG_LIST);

        // Created before loadImages starts, because the background query appends straight into
        // this list.
        allImages = new ArrayList<>();

        // Routes taps on the finish, return and number-tag views to onClick.
        contentBinding.setClickHandler(this);

        loadImages(this, position, dirName);
    }

    /**
     * The literal keys "max_pic_num" and "jump_to" must match the ones initView reads. A
     * parentPosition of 0 makes loadImages ignore dirName and load every image.
     */
    public static Intent createIntent(Context context, int maxPicNum, String jumpTo,
                                      String dirName,
                                      ArrayList<Folder.PictureImage> selectedImages,
                                      int selectPosition, int parentPosition) {
        Intent intent = new Intent(context, PhotoBigPicActivity.class);
        intent.putExtra("max_pic_num", maxPicNum);
        intent.putExtra("jump_to", jumpTo);
        intent.putExtra(EXTRA_DIR_NAME, dirName);
        intent.putExtra(EXTRA_SELECTED_IMG_LIST, selectedImages);
        intent.putExtra(EXTRA_SELECT_POSITION, selectPosition);
        intent.putExtra(EXTRA_DIR_POSITION, parentPosition);
        return intent;
    }

    /**
     * Runs only after loadImages has delivered a non-empty allImages, so the pager never starts on
     * an empty list.
     */
    private void setupViews() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        thumbnailAdapter = new PhotoBigPicRecyclerViewAdapter(selectedImages);
        contentBinding.recyclerView.setLayoutManager(layoutManager);
        contentBinding.recyclerView.setAdapter(thumbnailAdapter);
        thumbnailAdapter.setListener(this);

        // Keeps three pages on each side of the current one alive, so nearby full-size images are
        // not reloaded on every swipe.
        contentBinding.pager.setOffscreenPageLimit(3);
        pagerAdapter = new PhotoBigPicAdapter(this, allImages);
        contentBinding.pager.setAdapter(pagerAdapter);
        contentBinding.pager.addOnPageChangeListener(this);
        contentBinding.pager.setCurrentItem(selectPosition);
        // Called directly because ViewPager fires onPageSelected only when the item changes.
        onPageSelected(contentBinding.pager.getCurrentItem());

        // With selectPosition 4 and 20 images the counter reads "5/20".
        contentBinding.subtitleView.setText((selectPosition + 1) + "/" + allImages.size());

    }

    /**
     * Loads images asynchronously: position 0 means all images, and any other value keeps only
     * images whose parent folder is named dirName.
     */
    public void loadImages(final Context context, int position, final String dirName) {
        // The query runs on an IO thread via subscribeOn, and the consumer runs on the main thread
        // via observeOn, so setupViews touches views safely.
        Observable.create(new ObservableOnSubscribe<ArrayList<Folder.PictureImage>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<Folder.PictureImage>> e) throws Exception {
                Cursor cursor;
                Uri mImageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

                ContentResolver mContentResolver = context.getContentResolver();
                // Sorted by DATE_ADDED with no direction given, which is ascending, so the oldest
                // rows come first.
                cursor = mContentResolver.query(mImageUri, new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media._ID}, null, null, MediaStore.Images.Media.DATE_ADDED);

                // A null cursor skips the loop, and an empty list is emitted.
                while (cursor != null && cursor.moveToNext()) {
                    String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    String name = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                    long date = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));

                    // 全部照片时加载全部的数据
                    if (position == 0) {
                        // Each row does a linear scan of selectedImages to set its initial flag.
                        if (isSelectedPath(path)) {
                            allImages.add(new Folder.PictureImage(path, name, true));
                        } else {
                            allImages.add(new Folder.PictureImage(path, name, false));
                        }
                    } else {
                        // Matches when the parent folder name equals dirName, e.g. dirName
                        // "Camera" matches a path whose parent folder is "Camera".
                        if (getParentFolderName(path).equals(dirName)) {
                            if (isSelectedPath(path)) {
                                allImages.add(new Folder.PictureImage(path, name, true));
                            } else {
                                allImages.add(new Folder.PictureImage(path, name, false));
                            }
                        }
                    }
                }
                if (cursor != null) {
                    cursor.close();
                }

                // Reverses the ascending query order so the newest image becomes page 0.
                Collections.reverse(allImages);
                // The consumer ignores the emitted value and reads the allImages field, which is
                // the same list.
                e.onNext(allImages);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<Folder.PictureImage>>() {
                    @Override
                    public void accept(ArrayList<Folder.PictureImage> folders) throws Exception {
                        // With no images the pager is never set up, so the page handler never
                        // fires; the click handler checks for an empty allImages itself.
                        if (allImages.size() > 0) {
                            setupViews();
                        }
                    }
                });
    }

    /**
     * Exact string comparison of paths. Called once per cursor row, so the cost grows with rows
     * times picks.
     */
    private boolean isSelectedPath(String path) {
        for (Folder.PictureImage image : selectedImages) {
            if (image.path.equals(path)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Both confirm and cancel return RESULT_OK with the current list; the caller tells them apart
     * only by the boolean isSure.
     */
    private void finishWithResult(boolean isSure) {
        Intent result = new Intent();
        result.putExtra(EXTRA_SELECTED_IMG_LIST, selectedImages);
        result.putExtra(EXTRA_SELECT_POSITION, isSure);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * 返回图片所在文件夹的名称，
     * eg:/storage/emulated/0/DCIM/Camera/a.jpeg -> Camera
     */
    private static String getParentFolderName(String parentPath) {
        // Null or empty paths map to "", which matches only an empty dirName.
        if (TextUtils.isEmpty(parentPath)) {
            return "";
        }
        // Takes the second-to-last path segment: "/a.jpg" splits into "" and "a.jpg", giving "",
        // while a path with no separator yields length 1 and also "".
        String[] Paths = parentPath.split(File.separator);

        if (Paths.length >= 2) {
            return Paths[Paths.length - 2];
        }
        return "";
    }

    @Override
    public void onBackPressed() {
        // Back counts as cancel: the result is set before the default handling closes the screen.
        finishWithResult(false);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.finish:
                finishWithResult(true);
                break;
            case R.id.btn_retrun:
                finishWithResult(false);
                break;
            // The number tag toggles selection of the image on the current page.
            case R.id.tv_num:
                // With no images the pager was never set up, so the list lookups below would fail.
                if (allImages.isEmpty()) {
                    break;
                }
                int pos = contentBinding.pager.getCurrentItem();
                // A non-empty tag text is the signal that the current image is already picked;
                // only onPageSelected and this handler set that text.
                if (!TextUtils.isEmpty(contentBinding.tagView.getText())) {

                    // Removes only the first list entry with the same path.
                    Folder.PictureImage item = allImages.get(pos);
                    for (int i = 0; i < selectedImages.size(); i++) {
                        if (selectedImages.get(i).path.equals(item.path)) {
                            selectedImages.remove(i);
                            break;
                        }
                    }
                    //只有移除之后就会重新排序
                    if (selectedImages.size() > 0) {
                        if (item.posi == 0) {//第一张点击已选标签，将选择图片集后续图片的位置序号均-1
                            for (int i = 0; i < selectedImages.size(); i++) {
                                selectedImages.get(i).posi = selectedImages.get(i).posi - 1;
                            }
                        } else if (item.posi == selectedImages.size() + 1) {//点击最后一个照片的序号，选择图片集均没有改变
                        } else {//点击中间图片的序号，选择图片集后续图片的位置序号-1
                            for (int i = item.posi - 1; i < selectedImages.size(); i++) {
                                selectedImages.get(i).posi = selectedImages.get(i).posi - 1;
                            }
                        }
                    }
                    // Resets the image and the tag to the same unselected look that onPageSelected
                    // uses.
                    item.isSelected = false;
                    item.posi = 0;
                    contentBinding.tagView.setText("");
                    contentBinding.tagView.setTagColor(ContextCompat.getColor(this, R.color.ff66ffffff));
                    contentBinding.tagView.setStrokeBgColorType(ContextCompat.getColor(this, R.color.ff66000000));
                    contentBinding.tagView.setType(2);
                    // Clears the strip highlight and hands the shrunk list to the thumbnail
                    // adapter.
                    thumbnailAdapter.setSelectedPosition(-1);
                    thumbnailAdapter.setNewData(selectedImages);
                } else {
                    // With maxPicNum 9 and 9 already picked, this shows a toast and changes
                    // nothing.
                    if (selectedImages.size() >= maxPicNum) {
                        ToastUtils.showToast("最多只能选" + maxPicNum + "张照片哦");
                        return;
                    }
                    Folder.PictureImage photo = allImages.get(pos);
                    photo.isSelected = true;
                    // The new pick's number is one more than the current count: with 2 picked it
                    // becomes 3, and the tag shows "3".
                    photo.posi = selectedImages.size() + 1;
                    contentBinding.tagView.setText(photo.posi + "");
                    contentBinding.tagView.setType(1);
                    contentBinding.tagView.setTagColor(ContextCompat.getColor(this, R.color.theme_primary));
                    // Highlights index size() before the add on the next line, which is the index
                    // the photo will occupy (2 picked gives index 2).
                    thumbnailAdapter.setSelectedPosition(selectedImages.size());
                    selectedImages.add(photo);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Called by the pager and directly from setupViews and onSelect, so position must be a
        // valid allImages index.
        Folder.PictureImage photo = allImages.get(position);
        if (photo.isSelected) {
            for (int i = 0; i < selectedImages.size(); i++) {
                if (selectedImages.get(i).path.equals(photo.path)) {
                    thumbnailAdapter.setSelectedPosition(i);
                    contentBinding.tagView.setText(i + 1 + "");
                    contentBinding.tagView.setType(1);
                    contentBinding.tagView.setTagColor(ContextCompat.getColor(this, R.color.theme_primary));
                    break;
                }
            }
        } else {
            contentBinding.tagView.setText("");
            contentBinding.tagView.setTagColor(ContextCompat.getColor(this, R.color.ff66ffffff));
            contentBinding.tagView.setStrokeBgColorType(ContextCompat.getColor(this, R.color.ff66000000));
            contentBinding.tagView.setType(2);
            thumbnailAdapter.setSelectedPosition(-1);
        }
        // Kept here too so that swiping updates the counter, not just the first setup.
        contentBinding.subtitleView.setText((position + 1) + "/" + allImages.size());
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * A strip tap searches allImages for the first entry matching both path and name; if none
     * matches, nothing changes.
     */
    @Override
    public void onSelect(Folder.PictureImage item) {
        for (int i = 0; i < allImages.size(); i++) {
            if (item.path.equals(allImages.get(i).path) && item.name.equals(allImages.get(i).name)) {
                // The direct onPageSelected call below restyles the page even when i is already
                // the current item, a case where the pager sends no callback.
                contentBinding.pager.setCurrentItem(i);
                onPageSelected(i);
                break;
            }
        }
    }
}
