/*
 * Lets the user browse the device's images, grouped by folder, and pick up to a maximum count,
 * showing each pick's order number on its tile. loadPhotos queries MediaStore on an io thread and
 * reverses the rows so the newest come first. buildFolders groups them: the first folder holds
 * every image, then there is one folder per parent directory. On the main thread the grid is
 * filled with folder 0 and the album list with all folders. selectedImages is the shared selection
 * state. onNumClick adds to it or removes from it and renumbers each posi, markSelected re-applies
 * it to whichever list is shown, and onActivityResult replaces it with the list returned by the
 * big-picture screen. Finished selections go to the host, which the code casts to JoinFunActivity.
 */
package com.mivara.client.ui.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import com.mivara.client.DeyiApplication;
import com.mivara.client.R;
import com.mivara.client.base.BaseFragment;
import com.mivara.client.base.BasePresenter;
import com.mivara.client.databinding.FragmentPhotoBinding;
import com.mivara.client.model.Folder;
import com.mivara.client.ui.activity.JoinFunActivity;
import com.mivara.client.ui.activity.PhotoBigPicActivity;
import com.mivara.client.ui.adapter.ChoosePhotoAlbumAdapter;
import com.mivara.client.ui.adapter.PhotoAdapter;
import com.mivara.client.ui.widget.GridSpacingItemDecoration;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.CollectionUtils;
import com.mivara.client.utils.DensityUtils;
import com.mivara.client.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class PhotoFragment extends BaseFragment<FragmentPhotoBinding, BasePresenter> implements PhotoAdapter.PhotoSelectListener, View.OnClickListener, ChoosePhotoAlbumAdapter.AlbumClickListener {

    /**
     * Request code for the PhotoBigPicActivity launch in onImageClick; onActivityResult handles
     * only this code.
     */
    public static final int REQUEST_PHOTO = 0x000001;
    private PhotoAdapter photoAdapter;
    /**
     * Upper bound on selectedImages.size(), checked in onNumClick before each add.
     */
    private int maxPicNum;
    /**
     * When 1, the confirm label reads as a finish label. When 0, the label shows the running
     * count. Other values leave the label as the layout sets it.
     */
    private int showFinish;
    /**
     * Kept in selection order; each entry's posi is meant to equal its 1-based index here.
     */
    private ArrayList<Folder.PictureImage> selectedImages;
    private ChoosePhotoAlbumAdapter albumAdapter;
    private ArrayList<Folder> folders;
    /**
     * Index into folders of the folder shown in the grid. It starts at 0 because loadPhotos fills
     * the grid from folders.get(0).
     */
    private int currentFolderIndex = 0;
    /**
     * Flipped only in the animation end callbacks, so a click during the 300 ms slide still sees
     * the previous value.
     */
    private boolean folderPanelOpen;
    private int itemSpacing;
    private String jumpTo;
    private Disposable loadDisposable;

    public static PhotoFragment newInstance(int maxPicNum, String jumpTo, int showFinish) {
        PhotoFragment fragment = new PhotoFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("max_pic_num", maxPicNum);
        bundle.putString("jump_to", jumpTo);
        bundle.putInt("show_finish", showFinish);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        selectedImages = new ArrayList<>();
        jumpTo = getArguments().getString("jump_to");
        maxPicNum = getArguments().getInt("max_pic_num");
        showFinish = getArguments().getInt("show_finish");
        photoAdapter = new PhotoAdapter(maxPicNum);
        // Width left over in each of the 4 columns after an 88dp tile. For example, a 1080 px
        // screen at density 3 gives 270 - 264 = 6 px of spacing.
        itemSpacing = DeyiApplication.screenWidth / 4 - DensityUtils.dp2px(getActivity(), 88.0F);
        contentBinding.photoList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        contentBinding.photoList.addItemDecoration(new GridSpacingItemDecoration(4, itemSpacing, false));
        contentBinding.photoList.setAdapter(photoAdapter);
        photoAdapter.setListener(this);

        albumAdapter = new ChoosePhotoAlbumAdapter();
        contentBinding.folderList.setLayoutManager(new LinearLayoutManager(getActivity()));
        contentBinding.folderList.setAdapter(albumAdapter);
        albumAdapter.setAlbumClickListener(this);

        contentBinding.setClickListener(this);
        AppUtils.setBoldText(contentBinding.previewText);

        if (1 == showFinish) {
            contentBinding.confirmText.setText("完成");
        }
        //加载图片
        loadPhotos(getActivity());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result leaves the current selection untouched.
        if (resultCode != Activity.RESULT_OK)
            return;
        switch (requestCode) {
            case REQUEST_PHOTO:
                // Cleared before the null check, so an OK result without data empties the
                // selection.
                selectedImages.clear();
                if (data != null) {
                    boolean selectPosition = data.getBooleanExtra("select_position", false);
                    List<Folder.PictureImage> pathList = (List<Folder.PictureImage>) data.getSerializableExtra("selected_img_list");
                    if (pathList != null) {
                        selectedImages.addAll(pathList);
                    }
                    // When the extra is true, the returned list goes straight to the host.
                    // Otherwise the grid's flags and numbers are rebuilt from it.
                    if (selectPosition) {
                        ((JoinFunActivity) getActivity()).onPicturesSelected(selectedImages);
                    } else {
                        markSelected(photoAdapter.getData());
                    }
                }
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_photo;
    }

    @Override
    public void onDestroy() {
        if (loadDisposable != null) {
            loadDisposable.dispose();
            loadDisposable = null;
        }
        super.onDestroy();
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_retrun:
                getActivity().finish();
                break;
            // Hands the current selection, in pick order, to the hosting activity.
            case R.id.tv_num:
                ((JoinFunActivity) getActivity()).onPicturesSelected(selectedImages);
                break;
            case R.id.tv_name:
            case R.id.image_up:
                if (folderPanelOpen) {
                    hideFolderList();
                } else {
                    showFolderList();
                }
                break;
        }
    }

    @Override
    public void onNumClick(boolean selected, Folder.PictureImage image, int position) {
        if (selected) {
            selectedImages.remove(image);
            // Removing the image at posi p shifts every later entry (list indices p-1 onward) down
            // by one. For example, with posi 1,2,3, removing 2 leaves [1,3] and the loop from
            // index 1 turns 3 into 2. Removing the last one (posi equal to the old size) needs no
            // shift.
            if (selectedImages.size() > 0) {
                if (image.posi == 0) {
                    for (int i = 0; i < selectedImages.size(); i++) {
                        selectedImages.get(i).posi = selectedImages.get(i).posi - 1;
                    }
                } else if (image.posi != selectedImages.size() + 1) {
                    for (int i = image.posi - 1; i < selectedImages.size(); i++) {
                        selectedImages.get(i).posi = selectedImages.get(i).posi - 1;
                    }
                }
            }
            image.isSelected = false;
            image.posi = 0;
            photoAdapter.notifyDataSetChanged();
        } else {
            // Refuses the add once the cap is reached and shows a toast instead.
            if (selectedImages.size() >= maxPicNum) {
                ToastUtils.show("最多只能选" + maxPicNum + "张照片哦");
            } else {
                image.isSelected = true;
                // The new pick is numbered after the existing ones. For example, with 2 already
                // picked it gets posi 3.
                image.posi = selectedImages.size() + 1;
                selectedImages.add(image);
                // An add changes only this tile. A removal can renumber other tiles, which is why
                // that branch refreshes the whole adapter.
                photoAdapter.notifyItemChanged(position);
            }
        }
        // In count mode the label shows the number of picks, or no count when nothing is selected.
        if (showFinish == 0) {
            if (CollectionUtils.isListEmpty(selectedImages)) {
                contentBinding.confirmText.setText("继续");
            } else {
                contentBinding.confirmText.setText("继续" + " (" + selectedImages.size() + ")");
            }
        }
    }

    @Override
    public void onAlbumClick(int position) {
        // The panel closes even when the already-shown folder is tapped again.
        hideFolderList();
        if (currentFolderIndex == position) {
            return;
        }
        Folder folder = folders.get(position);
        if (folder.images == null) {
            folder.images = new ArrayList<>();
        }
        contentBinding.previewText.setText(folder.mDirName);
        // buildFolders puts the same image objects into folder 0 and into their directory folder.
        // Flags are still re-marked here so that changes made while another folder was shown are
        // reflected before the adapter receives the list.
        photoAdapter.setNewData(markSelected(folder.images));
        currentFolderIndex = position;
    }

    @Override
    public void onImageClick(int position) {
        // Passes the current folder name and index, the live selection and the tapped position.
        // The edited selection returns through onActivityResult under REQUEST_PHOTO.
        startActivityForResult(PhotoBigPicActivity.createIntent(getContext(), maxPicNum, jumpTo,
                folders.get(currentFolderIndex).mDirName,
                selectedImages, position, currentFolderIndex), REQUEST_PHOTO);
    }

    /**
     * Matches by path and name, not by object, so copies returned from another activity still find
     * their grid tiles. A matched image gets posi equal to its index in selectedImages plus 1.
     * Returns the same list so callers can pass it straight to the adapter.
     */
    private List<Folder.PictureImage> markSelected(List<Folder.PictureImage> data) {
        if (!CollectionUtils.isListEmpty(selectedImages)) {
            for (int i = 0; i < data.size(); i++) {
                Folder.PictureImage image = data.get(i);
                for (int j = 0; j < selectedImages.size(); j++) {
                    Folder.PictureImage selectedImage = selectedImages.get(j);
                    if (image.path.equals(selectedImage.path) && image.name.equals(selectedImage.name)) {
                        // 当前图片被选中，就直接break
                        image.isSelected = true;
                        image.posi = j + 1;
                        break;
                    } else if (j == selectedImages.size() - 1) {
                        image.isSelected = false;
                    }
                }
            }

        } else {
            // With nothing selected, every tile in the list is cleared.
            for (int i = 0; i < data.size(); i++) {
                data.get(i).isSelected = false;
            }
        }
        // Refreshes every tile, since any number of flags may have changed.
        photoAdapter.notifyDataSetChanged();
        if (showFinish == 0) {
            if (CollectionUtils.isListEmpty(selectedImages)) {
                contentBinding.confirmText.setText("继续");
            } else {
                contentBinding.confirmText.setText("继续" + " (" + selectedImages.size() + ")");
            }
        }
        return data;
    }

    /**
     * Hides the bottom bar and confirm label, turns the arrow from 0 to 180 degrees over 200 ms,
     * and slides the list down to translationY 0 over 300 ms.
     */
    private void showFolderList() {
        contentBinding.bottomLayout.setVisibility(View.GONE);
        contentBinding.confirmText.setVisibility(View.GONE);
        ObjectAnimator imageUpRotate = ObjectAnimator.ofFloat(contentBinding.folderImage, "rotation", 0f, 180f);
        imageUpRotate.setDuration(200);
        imageUpRotate.start();

        contentBinding.folderList.setVisibility(View.VISIBLE);
        contentBinding.folderList.animate().translationY(0f).setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        folderPanelOpen = true;
                    }
                }).start();
    }

    private void hideFolderList() {
        contentBinding.bottomLayout.setVisibility(View.VISIBLE);
        contentBinding.confirmText.setVisibility(View.VISIBLE);
        ObjectAnimator imageUpRotate = ObjectAnimator.ofFloat(contentBinding.folderImage, "rotation", 180f, 0f);
        imageUpRotate.setDuration(200);
        imageUpRotate.start();

        // The list is made GONE before its slide starts, so the slide to -screenHeight only parks
        // it above the screen, ready for the next showFolderList.
        contentBinding.folderList.setVisibility(View.GONE);
        contentBinding.folderList.animate().
                translationY(-DeyiApplication.screenHeight)
                .setDuration(300)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        folderPanelOpen = false;
                    }
                }).start();
    }

    /**
     * 根据图片路径组装文件夹列表
     */
    private static ArrayList<Folder> buildFolders(ArrayList<Folder.PictureImage> images) {
        // An empty result makes loadPhotos show the empty layout.
        ArrayList<Folder> folders = new ArrayList<>();
        if (images == null || images.isEmpty()) {
            return folders;
        }
        // The first entry always holds the whole list, so folder index 0 means all images.
        folders.add(new Folder("相机胶卷", images));
        for (int i = 0; i < images.size(); i++) {
            Folder.PictureImage picture = images.get(i);
            // For example, /storage/emulated/0/DCIM/Camera/a.jpg yields Camera. Images whose
            // directory name comes back empty appear only in the first folder.
            String parentDirName = getParentDirName(picture.path);

            //查找或创建parentDirName的文件夹
            if (TextUtils.isEmpty(parentDirName)) {
                continue;
            }
            Folder folder = findOrCreateFolder(parentDirName, folders);
            if (folder.images == null) {
                folder.images = new ArrayList<>();
            }
            folder.images.add(images.get(i));
        }
        return folders;
    }

    /**
     * 获取文件的parent name。不存在则返回""
     */
    private static String getParentDirName(String path) {
        String parentDirName = "";
        if (!TextUtils.isEmpty(path)) {
            String[] splits = path.split(File.separator);
            // A path with no separator splits into one part and yields an empty name.
            if (splits.length >= 2) {
                parentDirName = splits[splits.length - 2];
            }
        }
        return parentDirName;
    }

    /**
     * 查找或者创建文件夹
     */
    private static Folder findOrCreateFolder(String dirName, List<Folder> folders) {
        // An empty list gets its first folder here. A null list would fail on add.
        if (folders == null || folders.isEmpty()) {
            Folder folder = new Folder(dirName);
            folders.add(folder);
            return folder;
        }
        // A linear search by name, so the first folder with an equal mDirName receives the image.
        for (int i = 0, size = folders.size(); i < size; i++) {
            Folder existing = folders.get(i);
            // find it
            if (dirName.equals(existing.mDirName)) {
                return existing;
            }
        }
        Folder folder = new Folder(dirName);
        folders.add(folder);
        return folder;
    }

    /**
     * Stores the subscription in loadDisposable so onDestroy can stop the callback from touching
     * views after the fragment is gone.
     */
    public void loadPhotos(final Context context) {
        loadDisposable = Observable.create(new ObservableOnSubscribe<ArrayList<Folder>>() {
            @Override
            public void subscribe(ObservableEmitter<ArrayList<Folder>> emitter) throws Exception {
                Uri Images = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                ContentResolver cr = context.getContentResolver();
                Cursor cursor = cr.query(Images,
                        new String[]{MediaStore.Images.Media.DATA, MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.ImageColumns._ID},
                        null, null, MediaStore.Images.Media.DATE_ADDED);
                ArrayList<Folder.PictureImage> images = new ArrayList<>();
                // A null cursor is treated like an empty table: no images, so an empty folder
                // list.
                while (cursor != null && cursor.moveToNext()) {
                    // 获取图片的路径
                    String imagePath = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
                    String imageName = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DISPLAY_NAME));
                    long date = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED));
                    images.add(new Folder.PictureImage(imagePath, imageName));
                }
                if (cursor != null) {
                    cursor.close();
                }
                Collections.reverse(images);
                emitter.onNext(buildFolders(images));
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<Folder>>() {
                    @Override
                    public void accept(ArrayList<Folder> folderArrayList) throws Exception {
                        // Replaces a null result with an empty list so the size check below works.
                        if (folderArrayList == null) {
                            folderArrayList = new ArrayList<Folder>();
                        }
                        folders = folderArrayList;
                        if (folders.size() > 0) {
                            contentBinding.emptyLayout.container.setVisibility(View.GONE);
                            if (folders.get(0).images == null) {
                                folders.get(0).images = new ArrayList<>();
                            }
                            photoAdapter.getData().clear();
                            photoAdapter.setNewData(folders.get(0).images);
                            albumAdapter.getData().clear();
                            albumAdapter.setNewData(folders);
                        } else {
                            // No folders means no images were found, so the empty state is shown
                            // instead.
                            contentBinding.emptyLayout.container.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

}
