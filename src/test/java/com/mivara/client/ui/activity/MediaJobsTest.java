package com.mivara.client.ui.activity;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivara.client.R;
import com.mivara.client.api.ProgressListener;
import com.mivara.client.api2.ApiManager;
import com.mivara.client.manager.AccountManager;
import com.mivara.client.model.DraftBean;
import com.mivara.client.model.EditData;
import com.mivara.client.utils.FileUtils;
import com.mivara.client.utils.NullSafeMap;
import com.mivara.client.model.Account;
import com.mivara.client.ui.fragment.MineFragment;
import com.mivara.media.ffmpeg.impl.PreviewVideoActivity;
import com.mivara.media.ffmpeg.impl.VideoRecorderClientFragment;
import com.mivara.server.MivaraServer;
import com.mivara.uilibrary.ui.fragment.OpenCameraFragment;
import com.mivara.uilibrary.ui.fragment.OpenVideoFragment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.jcodec.api.FrameGrab;
import org.jcodec.common.model.Picture;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The media jobs: pick photos from the gallery, take a photo, view and save pictures, change the avatar. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MediaJobsTest {

    /** The device's media store as a gallery holds it: one row per picture (path, name, date added), per video and per video thumbnail. */
    public static class Gallery extends ContentProvider {
        private SQLiteDatabase db;

        @Override public boolean onCreate() {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, date_added INTEGER)");
            db.execSQL("CREATE TABLE video (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT, mime_type TEXT, duration INTEGER, _size INTEGER, date_modified INTEGER)");
            db.execSQL("CREATE TABLE thumbnails (_id INTEGER PRIMARY KEY, _data TEXT, video_id INTEGER)");
            return true;
        }

        /** .../images/media, .../video/media, .../video/thumbnails */
        private static String table(Uri uri) {
            return uri.getPathSegments().contains("thumbnails") ? "thumbnails" : uri.getPathSegments().get(1);
        }

        @Override public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            String id = uri.getLastPathSegment();
            return id.matches("\\d+") ? db.query(table(uri), columns, "_id = ?", new String[]{id}, null, null, order)
                    : db.query(table(uri), columns, where, args, null, null, order);
        }

        @Override public Uri insert(Uri uri, ContentValues values) {
            return ContentUris.withAppendedId(uri, db.insert(table(uri), null, values));
        }

        @Override public String getType(Uri uri) { return "image/jpeg"; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    /** The device's camera: a shot gives a JPEG frame (Robolectric's own camera hands its callback no bytes); the one
     * previewing is kept, to hand its preview callback frames. */
    @Implements(Camera.class)
    public static class CameraWithFrame extends ShadowCamera {
        static Camera previewing;
        @RealObject Camera camera;

        @Implementation
        @Override
        protected void startPreview() {
            super.startPreview();
            previewing = camera;
        }

        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            ByteArrayOutputStream frame = new ByteArrayOutputStream();
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, frame);
            jpeg.onPictureTaken(frame.toByteArray(), null);
        }
    }

    /** The host's part that Robolectric lacks: YuvImage's JPEG (native), here of the NV21 picture's grey levels. */
    @Implements(YuvImage.class)
    public static class YuvToJpeg {
        @RealObject YuvImage image;

        @Implementation
        protected boolean compressToJpeg(Rect rect, int quality, OutputStream out) {
            int w = image.getWidth(), h = image.getHeight();
            int[] grey = new int[w * h];
            for (int i = 0; i < grey.length; i++) grey[i] = 0xff010101 * (image.getYuvData()[i] & 0xff);
            return Bitmap.createBitmap(grey, w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
    }

    @After
    public void stopServer() {
        AccountManager.getInstance().logoutCurrent(); // the next test class starts signed out
        MivaraServer.stop();
    }

    private static Application start() throws Exception {
        System.setProperty("mivara.server", "http://127.0.0.1:" + MivaraServer.start(0));
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        return app;
    }

    /** A picture taken on the device: a JPEG in the camera folder and its media store row. */
    static Uri photo(Application app, String name, long added) throws Exception {
        Bitmap shot = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.rgb((int) (added * 97 % 256), 120, 200));
        File dir = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
        dir.mkdirs();
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DATA, file.getPath());
        row.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        row.put(MediaStore.Images.Media.DATE_ADDED, added);
        return app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
    }

    /** Runs the main looper's tasks (bounded: spinners keep posting) until done holds. */
    private static void until(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            for (int j = 0; j < 50 && !shadowOf(Looper.getMainLooper()).isIdle(); j++) {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
    }

    private static void login() {
        NullSafeMap map = new NullSafeMap();
        map.put("username", "13800000002");
        map.put("password", "amu12345");
        Account account = ApiManager.getInstance().loginByPhone(map).blockingFirst().getData();
        account.isActive = true;
        AccountManager.getInstance().replaceAllAccounts(account);
    }

    /** The post screen's picker (JoinFunActivity) as its "add pictures" tap opens it. */
    private static JoinFunActivity openPicker(FastPostActivity post) {
        post.openCapture();
        return Robolectric.buildActivity(JoinFunActivity.class, shadowOf(post).peekNextStartedActivityForResult().intent).setup().get();
    }

    private static List<?> postPictures(FastPostActivity post) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) post.findViewById(R.id.pic_layout)).getAdapter()).getData();
    }

    /** An intent as the system hands it from one activity to another: parcelled, so the two share no objects. */
    private static Intent delivered(Intent intent) {
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return copy;
    }

    private static void handBack(Activity from, Activity to) {
        ShadowActivity.IntentForResult asked = shadowOf(to).getNextStartedActivityForResult();
        shadowOf(to).receiveResult(asked.intent, shadowOf(from).getResultCode(), delivered(shadowOf(from).getResultIntent()));
    }

    @Test
    public void aGalleryPhotoChosenInThePreviewGoesToThePostScreen() throws Exception {
        Application app = start();
        photo(app, "older.jpg", 1000);
        String newest = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/newest.jpg").getPath();
        photo(app, "newest.jpg", 2000);
        FastPostActivity post = Robolectric.buildActivity(FastPostActivity.class, FastPostActivity.newPostIntent(app, new DraftBean(), true)).setup().get();
        JoinFunActivity picker = openPicker(post);

        // the album grid lists the gallery newest first; tapping a picture opens the preview on it
        RecyclerView grid = picker.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recyclerView);
        until(() -> grid.getChildCount() == 2);
        View album = (View) grid.getParent(); // its folder list starts closed, under the first folder's name
        assertTrue(album.findViewById(R.id.recyclerView_choose).getVisibility() == View.GONE && "相机胶卷".contentEquals(((TextView) album.findViewById(R.id.tv_name)).getText()));
        grid.getChildAt(0).performClick();
        PhotoBigPicActivity preview = Robolectric.buildActivity(PhotoBigPicActivity.class,
                delivered(shadowOf(picker).peekNextStartedActivityForResult().intent)).setup().get();
        until(() -> ((ViewPager) preview.findViewById(R.id.view_pager)).getAdapter() != null);
        preview.findViewById(R.id.tv_num).performClick();
        // the picture takes most of the screen over the one-row strip, whose picked thumbnail is marked in the theme colour
        RecyclerView strip = preview.findViewById(R.id.recyclerView);
        until(() -> strip.getChildCount() == 1 && strip.getChildAt(0).findViewById(R.id.line_bg).isShown());
        View pager = preview.findViewById(R.id.view_pager), mark = strip.getChildAt(0).findViewById(R.id.line_bg);
        assertTrue(pager.getHeight() > 2 * ((View) pager.getParent()).getHeight() / 3);
        assertEquals(app.getColor(R.color.theme_primary), ((ColorDrawable) mark.getBackground()).getColor());
        preview.findViewById(R.id.finish).performClick();
        handBack(preview, picker);
        handBack(picker, post);
        assertEquals(Arrays.asList(newest), postPictures(post));
        RecyclerView pictures = post.findViewById(R.id.pic_layout);
        until(() -> pictures.getChildCount() == 1);
        ImageView remove = pictures.getChildAt(0).findViewById(R.id.pic_del);
        assertTrue(remove.getDrawable() != null); // the picture's remove mark shows; a tap takes the picture off
        remove.performClick();
        assertEquals(0, postPictures(post).size());
    }

    @Test
    @Config(shadows = CameraWithFrame.class)
    public void aPhotoTakenWithTheCameraGoesToThePostScreen() throws Exception {
        Application app = start();
        FastPostActivity post = Robolectric.buildActivity(FastPostActivity.class, FastPostActivity.newPostIntent(app, new DraftBean(), true)).setup().get();
        JoinFunActivity picker = openPicker(post);

        // the second tab opens the camera; the shutter shows the shot, the tick hands it on
        ((ViewPager) picker.findViewById(R.id.vieapager)).setCurrentItem(1);
        until(() -> picker.cameraFragment.camera != null);
        View camera = picker.cameraFragment.getView(), take = camera.findViewById(R.id.take);
        Rect shutter = new Rect(); // on the screen, a finger's size; the switch and flash show their pictures
        assertTrue(shutter + "", take.getGlobalVisibleRect(shutter) && shutter.height() >= 96 && shutter.bottom <= camera.getRootView().getHeight());
        assertTrue(((ImageView) camera.findViewById(R.id.btn_change)).getDrawable() != null && ((ImageView) camera.findViewById(R.id.btn_flash)).getDrawable() != null);
        MyOrdersTest.press(take, Duration.ZERO);
        until(() -> camera.findViewById(R.id.cameraView).getVisibility() == View.GONE && camera.findViewById(R.id.btn_ok).isShown());
        MyOrdersTest.press(camera.findViewById(R.id.btn_ok), Duration.ZERO); // the tick, with its picture, where it shows
        until(picker::isFinishing);

        handBack(picker, post);
        assertEquals(1, postPictures(post).size());
        assertTrue(new File(postPictures(post).get(0).toString()).length() > 0);
    }

    @Test
    public void leavingTheVideoPickerWhileItScansEndsWithoutAnError() throws Exception {
        Application app = start();
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo()); // the phone's back camera, for the 拍视频 tab
        TestScheduler io = new TestScheduler(); // the scan's thread, held till the user has left
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        RxJavaPlugins.setErrorHandler(errors::add); // an error no one handles: on a phone, the app's crash
        try {
            ActivityController<JoinFunActivity> picker = Robolectric.buildActivity(JoinFunActivity.class,
                    JoinFunActivity.createIntent(app, 15, "1", 0, false, 2)).setup(); // 视频 | 拍视频
            picker.pause().stop().destroy();
            io.triggerActions();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(new ArrayList<Throwable>(), errors);
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    @Config(shadows = {CameraWithFrame.class, YuvToJpeg.class})
    public void aVideoRecordedInHoldsIsPostedThroughFunAndPlaysInTheVideoFeed() throws Exception {
        Application app = start();
        login();
        CameraWithFrame.previewing = null;
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo()); // the phone's back camera
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() { // its microphone: silence, as it comes
            @Override public int readInShortArray(short[] audioData, int offset, int size, boolean isBlocking) {
                try {
                    Thread.sleep(size * 1000L / 22050);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        // the publish dialog's 凑热闹 (CreatePostDialog), on its 拍视频 tab
        JoinFunActivity picker = Robolectric.buildActivity(JoinFunActivity.class, JoinFunActivity.createIntent(app, 15, "1", 0, true, 0)).setup().get();
        ((ViewPager) picker.findViewById(R.id.vieapager)).setCurrentItem(3);
        until(() -> picker.videoRecorderFragment.getView() != null);
        View recorder = picker.videoRecorderFragment.getView();
        SurfaceView surface = (SurfaceView) ((ViewGroup) recorder.findViewById(R.id.cameraView)).getChildAt(0);
        for (SurfaceHolder.Callback shown : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) { // the display's part: the preview's surface comes up
            shown.surfaceCreated(surface.getHolder());
            shown.surfaceChanged(surface.getHolder(), PixelFormat.OPAQUE, 720, 960);
        }
        shadowOf(Looper.getMainLooper()).idle();
        View take = recorder.findViewById(R.id.take);
        // the record button: a finger's size, centred on the preview's bottom, on the screen
        Rect button = new Rect(), preview = new Rect();
        assertTrue(take.getGlobalVisibleRect(button) && recorder.findViewById(R.id.cameraView).getGlobalVisibleRect(preview));
        assertTrue(button + " " + preview, take.isShown() && button.width() >= 96 && button.height() >= 96 && take.getBackground() != null
                && preview.contains(button) && button.centerX() == preview.centerX() && button.bottom > preview.bottom - 200);
        // the camera's frames: NV21 of the preview's size, light above and dark below
        Camera.Size size = CameraWithFrame.previewing.getParameters().getPreviewSize();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        Arrays.fill(frame, 0, size.width * size.height / 2, (byte) 200);
        Arrays.fill(frame, size.width * size.height / 2, size.width * size.height, (byte) 50);
        for (int segment = 0; segment < 3; segment++) { // held for a moment, let go, held again; then held till 3 s, when ok shows
            long t = SystemClock.uptimeMillis();
            take.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
            for (int i = 0; segment < 2 ? i < 2 : i < 40 && recorder.findViewById(R.id.btn_ok).getVisibility() != View.VISIBLE; i++) {
                shadowOf(CameraWithFrame.previewing).invokePreviewCallback(frame);
                Thread.sleep(250);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            }
            take.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
            if (segment < 2) {
                assertEquals(View.VISIBLE, recorder.findViewById(R.id.cameraView).getVisibility());
                assertEquals(View.GONE, recorder.findViewById(R.id.videoView).getVisibility());
                assertEquals(View.GONE, recorder.findViewById(R.id.btn_ok).getVisibility());
            }
        }
        // let go after 3 s: the clip plays back; ok hands it and its snapshot to the post screen
        until(() -> shadowOf((VideoView) recorder.findViewById(R.id.videoView)).getVideoPath() != null);
        recorder.findViewById(R.id.btn_ok).performClick();
        EditData clip = ((DraftBean) shadowOf(picker).peekNextStartedActivity().getSerializableExtra("darf_data")).mEditData.get(0);
        assertTrue(new File(clip.imagePath).length() > 0);
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION);
        FastPostActivity post = PostingTest.next(picker, FastPostActivity.class);
        ((TextView) post.findViewById(R.id.content)).setText("路口的晚霞");
        post.findViewById(R.id.btn_close).performClick(); // 发布
        PostingTest.playsInTheVideoFeed(PostingTest.posted(post).tid, new File(clip.videoPath));
        // the MP4's frames are the camera's, turned upright (the back camera is turned 90°): its top now on the right
        Picture first = FrameGrab.getFrameFromFile(new File(clip.videoPath), 0);
        assertEquals(size.height + "x" + size.width, first.getWidth() + "x" + first.getHeight());
        int row = first.getPlaneWidth(0) * first.getHeight() / 2;
        assertEquals(50 - 128, first.getPlaneData(0)[row + 10], 4);
        assertEquals(200 - 128, first.getPlaneData(0)[row + first.getWidth() - 10], 4);
    }

    @Test
    public void theViewerPagesThroughPicturesAndSavesTheShownOne() throws Exception {
        Application app = start();
        login();
        File dir = new File(Environment.getExternalStorageDirectory(), "示例应用");
        String[] urls = new String[2];
        for (int i = 0; i < 2; i++) {
            String path = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/p" + i + ".jpg").getPath();
            photo(app, "p" + i + ".jpg", i);
            // as the post screen uploads a picture: with a progress listener
            JSONObject up = new JSONObject(ApiManager.getInstance().uploadImage(path, new ProgressListener() { }).blockingFirst().body().string());
            urls[i] = up.getJSONObject("data").getString("url");
        }
        Activity viewer = Robolectric.buildActivity(FunBigPicActivity.class,
                FunBigPicActivity.newIntent(app, new ArrayList<>(Arrays.asList(urls)), 0)).setup().get();
        TextView counter = viewer.findViewById(R.id.tv_name);
        assertEquals("1/2", counter.getText().toString());
        ((ViewPager) viewer.findViewById(R.id.view_pager)).setCurrentItem(1);
        assertEquals("2/2", counter.getText().toString());

        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        viewer.findViewById(R.id.save).performClick();
        until(() -> "保存到相册-示例应用".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("保存到相册-示例应用", ShadowToast.getTextOfLatestToast());
        // one tap writes one picture (a second save, asked for each permission, would end within moments): one media scan
        for (long end = System.currentTimeMillis() + 2000; scans(app) < 2 && System.currentTimeMillis() < end; Thread.sleep(50)) {
            for (int j = 0; j < 50 && !shadowOf(Looper.getMainLooper()).isIdle(); j++) shadowOf(Looper.getMainLooper()).runOneTask();
        }
        assertEquals(1, scans(app));
        // the album folder holds the picture of the page shown (the second), as the server serves it
        byte[] shown = Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/p1.jpg").toPath());
        assertEquals(1, dir.listFiles().length);
        assertArrayEquals(shown, Files.readAllBytes(dir.listFiles()[0].toPath()));
    }

    /** The pictures the app has had the media scanner add (ImageLoader2.saveImage, once a save is written). */
    private static long scans(Application app) {
        return shadowOf(app).getBroadcastIntents().stream().filter(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction())).count();
    }

    @Test
    public void aGalleryPictureCroppedOnTheMinePageBecomesTheUsersFace() throws Exception {
        Application app = start();
        login();
        Uri picture = photo(app, "me.jpg", 1000);
        String before = ApiManager.getInstance().getNewUserInfo().blockingFirst().getData().user.avatar;
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MineFragment mine = new MineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mine).commitNow();

        // avatar → "album" in the chooser → the gallery hands back its row → crop → choose
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        until(() -> mine.getView().findViewById(R.id.mine_top_img).hasOnClickListeners());
        mine.getView().findViewById(R.id.mine_top_img).performClick();
        View menu = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        String words = MessageCentreTest.texts(menu);
        assertEquals("拍照|从相册选择|取消|", words); // no report, warning or delete: those are a post's user menu
        PostingTest.tap(menu, "从相册选择");
        until(() -> shadowOf(host).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult gallery = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        shadowOf(host).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(picture));

        CropPictureActivity crop = Robolectric.buildActivity(CropPictureActivity.class,
                shadowOf(host).peekNextStartedActivityForResult().intent).setup().get();
        until(() -> ((ImageView) crop.findViewById(R.id.clip_view)).getDrawable() != null);
        assertEquals(crop.getWindow().getDecorView().getWidth(), crop.findViewById(R.id.clip_view).getWidth()); // the crop frame spans the screen
        crop.findViewById(R.id.choose).performClick();
        until(crop::isFinishing);
        handBack(crop, host);
        until(() -> "更换头像成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        assertEquals("更换头像成功", ShadowToast.getTextOfLatestToast());
        String after = ApiManager.getInstance().getNewUserInfo().blockingFirst().getData().user.avatar;
        assertNotEquals(before, after);
        assertEquals(after, AccountManager.getInstance().getActiveAccount().avatar);
        // Mine's face is the new one at once: its view is loaded from the new address (which only it asks for) and shows it
        ImageView face = mine.getView().findViewById(R.id.bg_img);
        until(() -> MessageCentreTest.requests(after.substring(after.indexOf("/files/"))) > 0 && face.getDrawable() instanceof BitmapDrawable);
        assertTrue(MessageCentreTest.requests(after.substring(after.indexOf("/files/"))) > 0 && face.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void theOpenCameraAndVideoFragmentsInflateTheirLayouts() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        OpenCameraFragment camera = new OpenCameraFragment();
        OpenVideoFragment video = new OpenVideoFragment();
        host.get().getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, camera).add(android.R.id.content, video).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        // each binds its layout's camera view (the video one with its progress dialog), which shows its preview
        assertTrue(camera.mDataBinding.cameraView.findViewById(R.id.preview_view).isShown());
        assertTrue(video.mDataBinding.recordVideoView.findViewById(R.id.preview_view).isShown());
        host.pause().stop().destroy();
    }

    /** The recorder lets go of the camera while its screen is paused (the app sent to the background), so that other apps can open it, and opens it again on resume. */
    @Test
    public void theRecorderReleasesTheCameraWhilePausedAndOpensItOnResume() {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo()); // the phone's back camera
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        VideoRecorderClientFragment recorder = new VideoRecorderClientFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, recorder).commitNow();
        Camera opened = recorder.camera;
        host.pause();
        assertTrue(shadowOf(opened).isReleased());
        host.resume();
        assertTrue(recorder.camera != null && !shadowOf(recorder.camera).isReleased());
        host.pause().stop().destroy();
    }

    /** Back from the clip's preview, which the recorder opens when the finger is lifted after the near-limit warning,
     * the preview button (shown by that warning) opens it again. */
    @Test
    @Config(shadows = YuvToJpeg.class)
    public void theRecordersPreviewButtonOpensTheRecordedClip() throws Exception {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo()); // the phone's back camera
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() { // its microphone: silence, as it comes
            @Override public int readInShortArray(short[] audioData, int offset, int size, boolean isBlocking) {
                try {
                    Thread.sleep(size * 1000L / 22050);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return size;
            }
        });
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        VideoRecorderClientFragment recorder = new VideoRecorderClientFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, recorder).commitNow();
        View screen = recorder.getView();
        SurfaceView surface = (SurfaceView) ((ViewGroup) screen.findViewById(com.mivara.media.ffmpeg.R.id.recorder_camera_view)).getChildAt(0);
        for (SurfaceHolder.Callback shown : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) { // the display's part: the preview's surface comes up
            shown.surfaceCreated(surface.getHolder());
            shown.surfaceChanged(surface.getHolder(), PixelFormat.OPAQUE, 720, 960);
        }
        Camera.Size size = recorder.camera.getParameters().getPreviewSize();
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        TextView preview = screen.findViewById(com.mivara.media.ffmpeg.R.id.btn_preview), publish = screen.findViewById(com.mivara.media.ffmpeg.R.id.btn_publish);
        View take = screen.findViewById(com.mivara.media.ffmpeg.R.id.btn_recorder);
        // held until the warning (past 3 s) shows 预览 and 下一步, then let go: the clip is encoded and played
        long t = SystemClock.uptimeMillis();
        take.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        for (int i = 0; i < 40 && !"下一步".contentEquals(publish.getText()); i++) {
            shadowOf(recorder.camera).invokePreviewCallback(frame);
            Thread.sleep(250);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        }
        assertTrue(preview.isShown() && "下一步".contentEquals(publish.getText()));
        take.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 10, 10, 0));
        until(() -> shadowOf(host.get()).peekNextStartedActivity() != null);
        Intent played = shadowOf(host.get()).getNextStartedActivity();
        assertEquals(PreviewVideoActivity.class.getName(), played.getComponent().getClassName());
        assertTrue(new File(played.getStringExtra("path")).length() > 0);
        // back from it, the preview button plays the same clip again
        host.pause().stop().restart().resume();
        preview.performClick();
        until(() -> shadowOf(host.get()).peekNextStartedActivity() != null);
        Intent again = shadowOf(host.get()).getNextStartedActivity();
        assertTrue(again != null && PreviewVideoActivity.class.getName().equals(again.getComponent().getClassName()));
        assertEquals(played.getStringExtra("path"), again.getStringExtra("path"));
        host.pause().stop().destroy();
    }

    /** With no SD card mounted there is no video folder: its path is null, and the caller is not crashed. */
    @Test
    public void theVideoFolderIsNullWithoutAMountedSdCard() throws Exception {
        start();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        assertNull(FileUtils.getVideoPath());
    }

    @Test
    public void aClipOver15sOpensTheTrimScreenWhoseFramesSpanTheRangeBar() throws Exception {
        Application app = start();
        String clip = new File(app.getCacheDir(), "ride.mp4").getPath();
        float dp = app.getResources().getDisplayMetrics().density;
        int w = (app.getResources().getDisplayMetrics().widthPixels - Math.round(70 * dp)) / 15, h = Math.round(65 * dp);
        for (long s = 0; s < 30; s++) { // the 30 s clip's frames, one a second, as the retriever scales them (16:9 kept)
            ShadowMediaMetadataRetriever.addScaledFrame(DataSource.toDataSource(clip), s * 1000000, w, h, Bitmap.createBitmap(w, w * 9 / 16, Bitmap.Config.ARGB_8888));
        }
        // VideoFragment's tap on a clip over 15 s
        VideoEditActivity trim = Robolectric.buildActivity(VideoEditActivity.class, VideoEditActivity.createIntent(app, clip, clip + ".jpg", 30000)).setup().get();
        RecyclerView strip = trim.findViewById(R.id.recyclerView);
        until(() -> strip.getAdapter().getItemCount() == 30 && strip.getChildCount() >= 15);
        View bar = ((ViewGroup) trim.findViewById(R.id.id_seekBarLayout)).getChildAt(0);
        Rect range = new Rect(), frame = new Rect();
        assertTrue(bar.getGlobalVisibleRect(range));
        range.inset(Math.round(35 * dp), 0); // the range bar, between its 35dp ends
        for (int i = 0; i < 15; i++) { // under it, each frame a fifteenth of its width, side by side
            assertTrue(strip.getChildAt(i).getGlobalVisibleRect(frame));
            assertEquals(new Rect(range.left + i * (range.width() / 15), range.top, range.left + (i + 1) * (range.width() / 15), range.bottom), frame);
        }
        // its cancel and confirm show their pictures, and the cancel closes it
        ImageView cancel = trim.findViewById(R.id.btn_detele), ok = trim.findViewById(R.id.btn_ok);
        assertTrue(cancel.isShown() && cancel.getDrawable() != null && ok.isShown() && ok.getDrawable() != null);
        cancel.performClick();
        assertTrue(trim.isFinishing());
    }
}
