/*
 * Lists the device's MP4 videos in a four-column grid and passes the one the user picks on to a
 * follow-up screen. initView builds the grid and starts loadVideos. loadVideos queries MediaStore
 * on an IO thread, looks up a thumbnail path for each video, groups the results by parent folder
 * and refills the shared videoList field before handing it to the main thread for display. Tapping
 * a video opens either the edit screen or the play screen, both with REQUEST_CODE_EDIT.
 * onActivityResult then forwards the returned video and thumbnail paths to the hosting
 * JoinFunActivity.
 */
package com.mivara.client.ui.fragment;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.GridLayoutManager;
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
import com.mivara.client.databinding.FragmentVideoBinding;
import com.mivara.client.model.MediaBean;
import com.mivara.client.ui.activity.JoinFunActivity;
import com.mivara.client.ui.activity.VideoEditActivity;
import com.mivara.client.ui.activity.VideoPlayActivity;
import com.mivara.client.ui.adapter.VideoAdapter;
import com.mivara.client.ui.widget.GridSpacingItemDecoration;
import com.mivara.client.utils.AppUtils;
import com.mivara.client.utils.DensityUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 本地视频
 */
public class VideoFragment extends BaseFragment<FragmentVideoBinding, BasePresenter> implements View.OnClickListener, VideoAdapter.MediaClickListener {

    /**
     * Intent extra keys; onActivityResult reads KEY_VIDEO_PATH and KEY_THUMB_PATH from the result
     * of the edit or play screen.
     */
    public static final String KEY_VIDEO_OR_EDIT = "video_or_edit";
    public static final String KEY_VIDEO_PATH = "video_path";
    public static final String KEY_THUMB_PATH = "thumb_path";
    public static final String KEY_VIDEO_TIME = "video_time";
    /**
     * Used for both the edit and the play screen, so a result from either one reaches the same
     * branch of onActivityResult.
     */
    public static final int REQUEST_CODE_EDIT = 1;
    /**
     * Created in initView before loadVideos runs. The loader clears and refills this same list on
     * the IO thread and emits it, and the main-thread consumer reads the field again for the empty
     * check and the adapter.
     */
    private ArrayList<MediaBean> videoList;
    private int itemWidth;
    private VideoAdapter adapter;
    /**
     * Read from the "jump_to" argument that newInstance stores.
     */
    private String jumpTo;
    /**
     * Kept so onDestroy can dispose the load, which stops the consumer from touching the binding
     * after the fragment is destroyed.
     */
    private Disposable loadDisposable;

    /**
     * Runs the whole scan inside Observable.create on Schedulers.io() and delivers the result on
     * AndroidSchedulers.mainThread(). getContext() is read before the scan starts, so the fragment
     * must already be attached, as it is when initView calls this.
     */
    private void loadVideos() {
        final ContentResolver resolver = getContext().getContentResolver();
        loadDisposable = Observable.create(new ObservableOnSubscribe<ArrayList<MediaBean>>() {

            @Override
            public void subscribe(ObservableEmitter<ArrayList<MediaBean>> emitter) throws Exception {

                // Maps each parent folder's absolute path to its videos in query order. A HashMap
                // keeps no order between keys, so the final list is grouped by folder with newest
                // first inside each folder, but the folders themselves come in hash order.
                HashMap<String, List<MediaBean>> mDirVideo = new HashMap<String, List<MediaBean>>();
                //2.获取Uri
                Uri mVideoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                //3.设置筛选条件和排序规则
                //3.1筛选视频规则
                String selection = MediaStore.Video.Media.MIME_TYPE + "=?";
                //设置参数
                String[] selectionArgs = {"video/mp4"};
                //3.2排序规则
                String sortOrder = MediaStore.Video.Media.DATE_MODIFIED + " desc";

                String[] videos = {MediaStore.Video.Media._ID, MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.DURATION, MediaStore.Video.Media.SIZE, MediaStore.Video.Media.DISPLAY_NAME,
                        MediaStore.Video.Media.DATE_MODIFIED};
                //4.开始扫描
                Cursor cursor = resolver.query(
                        mVideoUri,
                        videos,
                        selection,
                        selectionArgs,
                        sortOrder);
                //5.解析Cursor
                if (cursor != null) try {
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(cursor.getColumnIndex(MediaStore.Video.Media._ID));
                        String path = cursor.getString(cursor
                                .getColumnIndex(MediaStore.Video.Media.DATA));
                        int duration = cursor.getInt(cursor
                                .getColumnIndex(MediaStore.Video.Media.DURATION));
                        // Converts the size from bytes to kilobytes by integer division, e.g.
                        // 5,300,000 bytes gives 5175 KB. A negative stored size falls back to the
                        // file's length on disk, also in KB.
                        long size = (cursor.getLong(cursor
                                .getColumnIndex(MediaStore.Video.Media.SIZE)) / 1024);
                        if (size < 0) {
                            File file = new File(path);
                            size = file.length() / 1024;
                        }
                        String displayName = cursor.getString(cursor
                                .getColumnIndex(MediaStore.Video.Media.DISPLAY_NAME));
                        cursor.getLong(cursor
                                .getColumnIndex(MediaStore.Video.Media.DATE_MODIFIED));

                        // 生成缩略图
                        ContentResolver cr = resolver;
                        // Asks MediaStore to build the micro thumbnail if it does not exist yet,
                        // so the thumbnail table queried below can have a row for this video.
                        MediaStore.Video.Thumbnails.
                                getThumbnail(cr, id, MediaStore.Images.Thumbnails.MICRO_KIND,
                                        null);

                        // 获取该媒体文件的封面
                        String[] projection = new String[]{
                                MediaStore.Video.Thumbnails._ID,
                                MediaStore.Video.Thumbnails.DATA
                        };
                        String thumbnailSelection = MediaStore.Video.Thumbnails.VIDEO_ID + "=?";
                        String[] thumbnailSelectionArgs = new String[]{
                                id + ""
                        };
                        // Stays empty when no thumbnail row matches; with several matching rows
                        // the loop keeps the last row's path.
                        String thumbPath = "";
                        Cursor thumbnailCursor = cr.query(
                                MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                                projection,
                                thumbnailSelection, thumbnailSelectionArgs, null);
                        while (thumbnailCursor.moveToNext()) {
                            thumbPath = thumbnailCursor.getString(
                                    thumbnailCursor.getColumnIndex(MediaStore.Video.Thumbnails.DATA));
                        }

                        thumbnailCursor.close();


                        //6.解析好的数据封装到bean对象中
                        MediaBean mediaBean = new MediaBean(path, thumbPath, duration, size, displayName);
                        //7.区分出当前文件夹下所有的video
                        File parentFile = new File(path).getParentFile();
                        // Keys each video by its folder, e.g. /sdcard/DCIM/Camera/a.mp4 and
                        // /sdcard/DCIM/Camera/b.mp4 both land in the list under
                        // /sdcard/DCIM/Camera.
                        String dirPath = parentFile.getAbsolutePath();
                        //判断hashmap中有没有当前文件夹
                        if (mDirVideo.containsKey(dirPath)) {
                            List<MediaBean> videoList = mDirVideo.get(dirPath);
                            videoList.add(mediaBean);
                        } else {
                            List<MediaBean> videoList = new ArrayList<>();
                            videoList.add(mediaBean);
                            mDirVideo.put(dirPath, videoList);
                        }
                    }

                } finally {
                    //别忘关闭cursor
                    cursor.close();
                }
                //8.通知UI线程去更新ui
                videoList.clear();
                // Flattens the per-folder lists back into videoList. The list was cleared first,
                // so a repeat load does not append duplicates.
                Iterator<Map.Entry<String, List<MediaBean>>> iterator = mDirVideo.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry<String, List<MediaBean>> entry = iterator.next();
                    List<MediaBean> dirVideos = entry.getValue();
                    if (dirVideos != null) {
                        videoList.addAll(dirVideos);
                    }
                }
                // Emits the single filled list once; the consumer receives it on the main thread.
                emitter.onNext(videoList);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<MediaBean>>() {
                    @Override
                    public void accept(ArrayList<MediaBean> mediaBeans) throws Exception {
                        // Checks the videoList field, which is the same object that was emitted.
                        // An empty scan shows the empty-state layout and leaves the adapter's
                        // contents unchanged.
                        if (videoList.size() > 0) {
                            contentBinding.emptyLayout.container.setVisibility(View.GONE);
                            adapter.getData().clear();
                            adapter.setNewData(videoList);
                        } else {
                            contentBinding.emptyLayout.container.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    public VideoFragment() {
    }

    /**
     * initView reads "jump_to" back through getArguments(), so the fragment must be created
     * through this factory or that call would be made on null.
     */
    public static VideoFragment newInstance(String jump_to) {
        VideoFragment fragment = new VideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("jump_to", jump_to);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Must run before loadVideos, which clears and fills this list.
        videoList = new ArrayList<>();
        jumpTo = getArguments().getString("jump_to");
        adapter = new VideoAdapter();
        // Splits the screen width into four columns and subtracts 88dp, then passes the result
        // with the span count 4 to the grid decoration. For example, 1080 px at density 3 gives
        // 270 - 264 = 6.
        itemWidth = (DeyiApplication.screenWidth / 4) - DensityUtils.dp2px(getActivity(), 88f);
        contentBinding.videoList.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        contentBinding.videoList.addItemDecoration(new GridSpacingItemDecoration(4, itemWidth, false));
        contentBinding.videoList.setAdapter(adapter);
        adapter.setOnMediaClickListener(this);
        contentBinding.setClickListener(this);
        AppUtils.setBoldText(contentBinding.confirmText);
        loadVideos();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_video;
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy stops a pending load from reaching the consumer, which
        // would touch contentBinding and the adapter.
        if (loadDisposable != null) {
            loadDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored; only an OK result that carries data is used for the two
        // path extras.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_CODE_EDIT) {
            // The cast below requires the host activity to be JoinFunActivity; the returned paths
            // go to its onVideoSelected.
            if (data != null) {
                String videoPath = data.getStringExtra(KEY_VIDEO_PATH);
                String thumbPath = data.getStringExtra(KEY_THUMB_PATH);
                ((JoinFunActivity) getActivity()).onVideoSelected(videoPath, thumbPath);
            }
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_retrun) { /* 返回 */
            getActivity().finish();
        }
    }

    @Override
    public void onMediaClick(MediaBean entity) {
        // Duration is in milliseconds, so videos longer than 15 seconds go to the edit screen
        // along with their duration. For example, 20000 ms opens VideoEditActivity, while exactly
        // 15000 ms opens VideoPlayActivity.
        if (entity.duration > 15 * 1000) {
            startActivityForResult(VideoEditActivity.createIntent(getActivity(),
                    entity.localPath, entity.thumbPath, entity.duration),
                    REQUEST_CODE_EDIT);
        } else {
            // 播放
            startActivityForResult(VideoPlayActivity.newIntent(getActivity(),
                    entity.localPath, entity.thumbPath, false), REQUEST_CODE_EDIT);
        }
    }
}
