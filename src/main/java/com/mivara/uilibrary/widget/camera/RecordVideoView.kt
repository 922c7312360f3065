/*
 * Hosts a CameraX preview in a FrameLayout, records video while the record button is held down,
 * and then lets the user review, discard or keep the clip. Startup runs in a fixed order: the
 * constructor inflates the layout and wires the listeners, and a post on the preview runs
 * initCamera once layout is done. When the provider future completes, it picks a lens and calls
 * changeCamera, which binds the use cases to the owner passed to setLifecycleOwner. A recording
 * goes from startRecord to the save callback, which drops clips at or under the minimum length and
 * mirrors front-camera clips, then into saveToFile and dealRecordVideo for looped playback.
 * Confirming copies the clip and a thumbnail to external storage and hands both paths to the
 * OnSureListener.
 */
package com.mivara.uilibrary.widget.camera

import VideoHandle.EpEditor
import VideoHandle.EpVideo
import VideoHandle.OnEditorListener

import android.annotation.SuppressLint
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.hardware.camera2.CameraAccessException
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.VideoView

import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.Preview
import androidx.camera.core.VideoCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import android.arch.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ToastUtils
import com.mivara.client.R
import com.mivara.client.ui.widget.StateButton
import com.mivara.client.utils.camera.CameraFileUtils
import com.mivara.client.utils.camera.CameraProgressDialog
import com.mivara.client.utils.camera.FocusView
import com.mivara.client.utils.camera.OnSureListener
import com.mivara.client.utils.camera.ProgressView
import com.tamsiree.rxkit.RxFileTool

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 功 能:自定义录制视频View
 */
class RecordVideoView : FrameLayout {
    private lateinit var mContext: Context
    private lateinit var mVideoView: VideoView
    private lateinit var mProgressView: ProgressView
    private lateinit var mFocusView: FocusView
    private lateinit var mPreviewView: PreviewView
    private lateinit var mBtnCameraRecord: StateButton
    private lateinit var mIvCameraSure: ImageView
    private lateinit var mIvCameraCancel: ImageView
    private lateinit var mIvCameraBack: ImageView
    private lateinit var mIvCameraChange: ImageView
    private lateinit var loadingDialog: CameraProgressDialog

    /**
     * Must be set before the camera provider becomes ready, because changeCamera binds nothing
     * while it is null.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    private var cameraProvider: ProcessCameraProvider? = null
    private var camera: Camera? = null
    private var preview: Preview? = null
    private var mVideoCapture: VideoCapture? = null
    /**
     * Lens used by changeCamera. initCamera overwrites it with a lens the device has, and the
     * switch button toggles it only when the other lens exists.
     */
    private var lensFacing = CameraSelector.LENS_FACING_BACK
    /**
     * Passed as the flash mode of the ImageCapture use case built in changeCamera.
     */
    private var lensFlash = ImageCapture.FLASH_MODE_AUTO
    private var type = 0
    /**
     * The clip currently under review. The save callback sets it, and the back, sure and cancel
     * buttons read it to delete or publish the clip.
     */
    internal var saveToFile: File? = null
    private lateinit var cameraExecutor: ExecutorService
    private var onSureListener: OnSureListener? = null
    /**
     * Main-thread handler that serves as the executor for the provider future and hides the focus
     * marker after a delay.
     */
    private val mHandle = Handler(Looper.getMainLooper())
    //录制时长
    private val minDuration = 5 * 1000L
    /**
     * A clip whose last timer tick reports at most minDuration is discarded, and the countdown
     * stops recording by itself after maxDuration.
     */
    private val maxDuration = 15 * 1000L
    /**
     * Elapsed milliseconds as of the last timer tick, computed as maxDuration minus the remaining
     * time.
     */
    private var recordTime: Long = 0
    /**
     * Guards stopRecord so that a button release and a timer expiry cannot stop the same recording
     * twice.
     */
    private var isRecording = false
    private lateinit var timer: CountDownTimer

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        mContext = context
        lensFacing = CameraSelector.LENS_FACING_BACK
        val a = context.theme.obtainStyledAttributes(attrs, R.styleable.CameraView, defStyleAttr, 0)
        // Reads index 0 of the CameraView styleable, falling back to 0 when the attribute is
        // absent.
        type = a.getInteger(0, 0)
        a.recycle()
        // Must run inside the constructor, because onAttachedToWindow reads the cameraExecutor it
        // creates.
        initView(context)
    }

    fun setOnSureClickListener(onSureClickListener: OnSureListener) {
        onSureListener = onSureClickListener
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Every detach shuts the executor down, so a re-attached view gets a fresh single thread.
        // On the first attach, the executor from initView is still live.
        if (cameraExecutor.isShutdown) {
            cameraExecutor = Executors.newSingleThreadExecutor()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Tasks already submitted still run, but new recordings need the next attach to recreate
        // the executor.
        cameraExecutor.shutdown()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initView(context: Context?) {
        // FrameLayout skips drawing by default, and clearing this flag lets the view's onDraw run.
        setWillNotDraw(false)
        val inflate =
            LayoutInflater.from(context).inflate(R.layout.public_record_video_layout, this)
        mPreviewView = inflate.findViewById(R.id.preview_view)
        mVideoView = inflate.findViewById(R.id.video_view)
        mProgressView = inflate.findViewById(R.id.progress_view)
        mFocusView = inflate.findViewById(R.id.focus_view)
        mBtnCameraRecord = inflate.findViewById(R.id.btn_camera_record)
        mIvCameraSure = inflate.findViewById(R.id.iv_camera_sure)
        mIvCameraCancel = inflate.findViewById(R.id.iv_camera_cancel)
        mIvCameraBack = inflate.findViewById(R.id.iv_camera_back)
        mIvCameraChange = inflate.findViewById(R.id.iv_camera_change)

        // Recording callbacks are delivered on this executor, so their UI work is posted back to
        // the main thread.
        cameraExecutor = Executors.newSingleThreadExecutor()
        mPreviewView.scaleType = PreviewView.ScaleType.FILL_CENTER
        loadingDialog = CameraProgressDialog(context!!)
        // Ticks once a second for at most maxDuration. Its finish calls stopRecord, which caps a
        // clip at 15 seconds even if the button is still held.
        timer = object : CountDownTimer(maxDuration, 1000) {
            override fun onFinish() {
                stopRecord()
            }

            override fun onTick(millisUntilFinished: Long) {
                // For example, with 9,000 ms left this sets recordTime to 15,000 − 9,000 = 6,000
                // ms. The value only moves in roughly one-second steps.
                recordTime = maxDuration - millisUntilFinished
            }
        }
        //各种按钮的监听事件
        initListener()
        // Deferred until the preview has been laid out, because changeCamera reads its display
        // rotation and pixel size.
        mPreviewView.post {
            //初始化相机
            initCamera()
        }

    }

    //各种按钮的监听事件
    private fun initListener() {
        //点击返回
        mIvCameraBack.setOnClickListener {
            // Discards any clip under review before closing the screen.
            RxFileTool.deleteFile(saveToFile)
            ActivityUtils.getTopActivity().finish()
        }
        //使用录制视频
        mIvCameraSure.setOnClickListener {
            // The sure button becomes visible only through changeUI(true), which dealRecordVideo
            // calls after saveToFile has been set.
            savePhotoFile(saveToFile.toString())
        }
        //取消录制视频
        mIvCameraCancel.setOnClickListener {
            RxFileTool.deleteFile(saveToFile)
            // Returns to capture mode, which also pauses the looping playback.
            changeUI(false)
        }
        //点击切换摄像头
        mIvCameraChange.setOnClickListener {
            // When the other lens is missing, lensFacing stays as it is and the same camera is
            // simply rebound.
            if (lensFacing == CameraSelector.LENS_FACING_FRONT && hasBackCamera()) {
                lensFacing = CameraSelector.LENS_FACING_BACK
            } else if (CameraSelector.LENS_FACING_BACK == lensFacing && hasFrontCamera()) {
                lensFacing = CameraSelector.LENS_FACING_FRONT
            }
            changeCamera()
        }
        //长按开始录制
        mBtnCameraRecord.setOnTouchListener { v, event ->
            when (event.action) {
                // The listener returns true for every event, so it keeps the whole gesture and
                // receives the matching ACTION_UP that stops the recording.
                MotionEvent.ACTION_DOWN ->                         // 开始录制
                    startRecord()
                MotionEvent.ACTION_UP -> stopRecord()
            }
            true
        }

    }

    /**
     * 保存拍摄视频
     *
     *
     * 移动拍摄到的视频到指定文件路径
     *
     * @param photoFile photoFile
     */
    private fun savePhotoFile(photoFile: String) {
        // The recording is copied to a public video path rather than moved. The internal file is
        // deleted only after its thumbnail has been taken.
        val targetVideoFile = CameraFileUtils.getExternalCameraName(CameraFileUtils.getCurrentVideoName())
        RxFileTool.copy(photoFile, targetVideoFile)
        val bitmap = getVideoThumb(photoFile)
        //将bitmap转为file
        val file = CameraFileUtils.saveToFile(CameraFileUtils.getInteriorCameraName(mContext,""), bitmap!!)
        val targetImageFile = CameraFileUtils.getExternalCameraName(CameraFileUtils.getCurrentPhotoName())
        RxFileTool.copy(file, targetImageFile)
        RxFileTool.deleteFile(file)
        //刷新图库
        sendTargetFile(targetImageFile)
        RxFileTool.deleteFile(photoFile)
        //刷新图库
        sendTargetFile(targetVideoFile)
        // The listener receives the two public paths, the video first and the thumbnail second.
        onSureListener?.clickSureVideo(targetVideoFile, targetImageFile)
    }

    //获取视频缩略帧
    fun getVideoThumb(path: String): Bitmap? {
        //MediaMetadataRetriever：一个通用方法检索以一个框架和获取支持在一个输入媒体文件在时间或集合音像的元数据。
        val media = MediaMetadataRetriever()
        // The finally block releases the retriever even when setDataSource throws on an unreadable
        // path.
        try {
            // 方法设置要检索帧的输入媒体文件和数据源的路径。传输的文件必须是本地文件并且可读。
            media.setDataSource(path)
            //检索一个具有代表性的帧
            return media.frameAtTime
        } finally {
            media.release()
        }
    }

    /**
     * 刷新图库
     *
     * @param targetDirName
     */
    private fun sendTargetFile(targetDirName: String) {
        // Asks the system media scanner to index this one file so that it appears in galleries.
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = Uri.fromFile(File(targetDirName))
        mContext.sendBroadcast(intent)
    }

    //开始录制
    private fun startRecord() {

        // Does nothing until changeCamera has built a VideoCapture, so a press before the camera
        // is ready records nothing.
        if (mVideoCapture != null) {
            // Each press writes to a new internal file named by
            // CameraFileUtils.getCurrentVideoName.
            val recordFile =
                File(CameraFileUtils.getInteriorCameraName(mContext, CameraFileUtils.getCurrentVideoName()))
            val metadata = VideoCapture.Metadata()
            val outputFileOptions = VideoCapture.OutputFileOptions.Builder(recordFile).setMetadata(metadata).build()
            // The flag, the timer and the progress bar start before recording begins, so
            // stopRecord can act on an early release.
            isRecording = true
            timer.start()
            mProgressView.start()
            mVideoCapture!!.startRecording(
                outputFileOptions,
                cameraExecutor,
                object : VideoCapture.OnVideoSavedCallback {
                    override fun onVideoSaved(outputFileResults: VideoCapture.OutputFileResults) {
                        // Runs on cameraExecutor. The comparison is inclusive, so a release just
                        // after about five seconds, when the last tick reported recordTime =
                        // 5,000, still rejects the clip.
                        if (recordTime <= minDuration) {
                            RxFileTool.deleteFile(recordFile)
                            ToastUtils.showShort("录制时间太短,请重新录制")
                            mVideoView.post {
                                // The loading dialog shown by stopRecord is dismissed on every
                                // exit path of this callback.
                                loadingDialog.dismiss()
                                changeUI(false)
                            }
                            return
                        }
                        // Front-camera footage is mirrored into a second internal file before
                        // review, and the raw recording is deleted once that succeeds.
                        if (lensFacing == CameraSelector.LENS_FACING_FRONT) {
                            val targetFile =
                                CameraFileUtils.getInteriorCameraName(mContext, CameraFileUtils.getCurrentVideoName())
                            //视频镜像翻转
                            val epVideo = EpVideo(recordFile.toString())
                            //处理镜像
                            epVideo.rotation(0, true)
                            // EpEditor writes the mirrored clip to targetFile and reports back
                            // through this listener, off the main thread, so UI changes in the
                            // failure path are posted.
                            EpEditor.exec(epVideo, EpEditor.OutputOption(targetFile), object : OnEditorListener {
                                override fun onSuccess() {
                                    RxFileTool.deleteFile(recordFile)
                                    saveToFile = File(targetFile)
                                    dealRecordVideo()
                                }

                                override fun onFailure() {
                                    ToastUtils.showShort("视频出错,请重新录制")
                                    RxFileTool.deleteFile(recordFile)
                                    mVideoView.post {
                                        loadingDialog.dismiss()
                                        changeUI(false)
                                    }
                                }

                                override fun onProgress(progress: Float) {}
                            })
                        } else {
                            // Back-camera clips are reviewed straight from the recorded file, with
                            // no re-encoding.
                            saveToFile = recordFile
                            dealRecordVideo()
                        }
                    }

                    // Resets the timer, the flag and the progress bar here as well, since
                    // stopRecord may not have run before the error arrived.
                    override fun onError(videoCaptureError: Int, message: String, cause: Throwable?) {
                        ToastUtils.showShort("视频出错,请重新录制")
                        mVideoView.post {
                            isRecording = false
                            timer.cancel()
                            mProgressView.reset()
                            loadingDialog.dismiss()
                            changeUI(false)
                        }
                    }
                })
        }
    }

    //停止录制
    private fun stopRecord() {
        // Both ACTION_UP and the timer's onFinish reach this point, and the guard turns the second
        // call into a no-op.
        if (!isRecording) {
            return
        }
        isRecording = false
        timer.cancel()
        mProgressView.puase()
        mProgressView.reset()
        // Stays visible until the save callback or dealRecordVideo dismisses it.
        loadingDialog.showWithMessage("")
        // Recording ends asynchronously, and the result arrives later in onVideoSaved or onError.
        mVideoCapture?.stopRecording()
    }

    //开始处理录制的视频文件
    internal fun dealRecordVideo() {
        // Built on the calling thread from saveToFile, which the callback has just set.
        val uri = Uri.fromFile(saveToFile)
        mVideoView.post {
            loadingDialog.dismiss()
            mVideoView.setVideoURI(uri)
            mVideoView.start()
            // Restarts playback on completion, so the clip loops until the user confirms or
            // cancels.
            mVideoView.setOnCompletionListener {
                //循环播放
                mVideoView.start()
            }
            //设置播放错误监听，如果播放中遇到问题，停止播放
            mVideoView.setOnErrorListener { mp, what, extra ->
                mVideoView.pause()
                // A playback error returns the view to capture mode. Returning true marks the
                // error as handled, so the completion listener is not called.
                changeUI(false)
                true
            }
            changeUI(true)
        }
    }

    /**
     * Passing true shows review mode (playback with sure and cancel). Passing false shows capture
     * mode (record button, progress and lens switch) and pauses playback.
     */
    internal fun changeUI(isTakePhoto: Boolean) {
        if (isTakePhoto) {
            mBtnCameraRecord.visibility = View.GONE
            mProgressView.visibility = View.GONE
            mVideoView.visibility = View.VISIBLE
            mIvCameraSure.visibility = View.VISIBLE
            mIvCameraCancel.visibility = View.VISIBLE
            mIvCameraChange.visibility = View.GONE
        } else {
            mBtnCameraRecord.visibility = View.VISIBLE
            mProgressView.visibility = View.VISIBLE
            mVideoView.visibility = View.GONE
            mIvCameraSure.visibility = View.GONE
            mIvCameraCancel.visibility = View.GONE
            mIvCameraChange.visibility = View.VISIBLE
            mVideoView.pause()
        }
    }

    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
    }

    /**
     * 初始化相机
     */
    private fun initCamera() {
        // The provider is fetched asynchronously, and its listener runs on the main thread through
        // mHandle.
        val baseCameraProviderFuture = ProcessCameraProvider.getInstance(mContext)
        baseCameraProviderFuture.addListener({
            cameraProvider = baseCameraProviderFuture.get()
            // Prefers the back lens. If neither lens is present, this throws on the main thread.
            lensFacing = when {
                hasBackCamera() ->
                    CameraSelector.LENS_FACING_BACK
                hasFrontCamera() ->
                    CameraSelector.LENS_FACING_FRONT
                else -> throw IllegalStateException("Back and front camera are unavailable")
            }
            changeCamera()
        }, { mHandle.post(it) })
    }

    /**
     * 根据lensFacing切换对应的相机
     */
    private fun changeCamera() {
        // Requires the preview to be attached to a window, since display is read here for its
        // rotation.
        val rotation = mPreviewView.display.rotation
        val cameraProvider = cameraProvider ?: throw IllegalStateException("Camera initialization failed.")
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        // All three use cases ask for the preview view's pixel size, for example 1080 by 1920 for
        // a full-screen portrait preview. CameraX treats this as a target, not an exact size.
        preview = Preview.Builder().setTargetResolution(Size(mPreviewView.width, mPreviewView.height))
            .setTargetRotation(rotation).build()
        val imageCapture =
            ImageCapture.Builder().setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .setTargetResolution(
                    Size(
                        mPreviewView.width,
                        mPreviewView.height
                    )
                )
                .setTargetRotation(rotation).setFlashMode(lensFlash)
                .build()
        // Rebuilt on every lens switch, so startRecord records through the use case built for the
        // current lens.
        mVideoCapture =
            VideoCapture.Builder().setTargetResolution(Size(mPreviewView.width, mPreviewView.height))
                .setTargetRotation(rotation)
                .build()
        // Must unbind the use-cases before rebinding them.
        cameraProvider.unbindAll()
        // Without an owner nothing is bound, so no preview appears and camera stays null on the
        // first call.
        if (lifecycleOwner != null) {
            try {
                // A variable number of use-cases can be passed here -
                // camera provides access to CameraControl & CameraInfo
                camera = cameraProvider.bindToLifecycle(
                    lifecycleOwner!!,
                    cameraSelector,
                    preview,
                    imageCapture,
                    mVideoCapture
                )
                // Attach the viewfinder's surface provider to preview use case
                preview?.setSurfaceProvider(mPreviewView.surfaceProvider)
            } catch (exc: Exception) {
                // A binding failure only prints the stack trace and shows a toast, and the earlier
                // bindings stay removed.
                exc.printStackTrace()
                ToastUtils.showShort("相机启动失败")
            }
        }
    }

    /**
     * 是否有后置摄像头
     */
    private fun hasBackCamera(): Boolean {
        // Returns false until the provider future completes, because cameraProvider is null before
        // then.
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA) ?: false
    }

    /**
     * 是否有前置摄像头
     */
    private fun hasFrontCamera(): Boolean {
        return cameraProvider?.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA) ?: false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only the first finger down in a gesture triggers a focus.
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN ->  //自动聚焦
                autoFocus(event)
        }
        // Returning false declines the gesture, so this view gets only ACTION_DOWN from each
        // touch, and the event goes back to the parent.
        return false
    }

    //自动聚焦
    private fun autoFocus(event: MotionEvent) {
        // Ignored until a camera has been bound.
        if (camera == null) {
            return
        }
        var focusX = event.x
        var focusY = event.y
        mFocusView.visibility = View.VISIBLE
        // Clamps the tap so the focus marker stays inside the preview. For example, with a 100 px
        // marker on a 1080 px wide preview, x = 20 becomes 50 and x = 1070 becomes 1030.
        if (focusX < mFocusView.width / 2) {
            focusX = (mFocusView.width / 2).toFloat()
        }
        if (focusX > mPreviewView.width - mFocusView.width / 2) {
            focusX = (mPreviewView.width - mFocusView.width / 2).toFloat()
        }
        if (focusY < mFocusView.height / 2) {
            focusY = (mFocusView.height / 2).toFloat()
        }
        if (focusY > mPreviewView.height - mFocusView.width / 2) {
            focusY = (mPreviewView.height - mFocusView.width / 2).toFloat()
        }
        // The marker is centred on the clamped point, and the same point is sent to the camera, so
        // a tap near an edge focuses slightly inward.
        mFocusView.x = focusX - mFocusView.width / 2
        mFocusView.y = focusY - mFocusView.height / 2
        val scaleX = ObjectAnimator.ofFloat(mFocusView, "scaleX", 1f, 0.6f)
        val scaleY = ObjectAnimator.ofFloat(mFocusView, "scaleY", 1f, 0.6f)
        val alpha = ObjectAnimator.ofFloat(mFocusView, "alpha", 1f, 0.4f, 1f, 0.4f, 1f, 0.4f, 1f)
        val animSet = AnimatorSet()
        // The shrink runs first and the alpha blink follows it. The 300 ms duration below applies
        // to each child animator.
        animSet.play(scaleX).with(scaleY).before(alpha)
        animSet.duration = 300
        animSet.start()
        // Hides the marker 300 ms after the tap, when the shrink ends.
        mHandle.postDelayed({ mFocusView.visibility = View.INVISIBLE }, 300)
        // The preview's meteringPointFactory converts view coordinates into a camera metering
        // point, taking the preview's scaling into account.
        try {
            // 计算对焦点
            val point = mPreviewView.meteringPointFactory.createPoint(focusX, focusY)
            // 建立定点
            val action = FocusMeteringAction.Builder(point).build()
            // 开始对焦
            camera!!.cameraControl.startFocusAndMetering(action)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }
}
