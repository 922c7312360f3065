/*
 * Runs a full-screen photo capture flow inside a FrameLayout, with CameraX preview and image
 * capture bound to a caller-supplied lifecycle owner. Camera setup is deferred until the preview
 * view is attached. It resolves the camera provider on the main thread and then binds through
 * changeCamera, which also runs again on every lens switch. A shutter tap saves a file on a
 * background executor, mirrors front-camera shots, and switches the UI into review mode.
 * Confirming copies the file to an external path, requests a media scan and hands the path to the
 * OnSureListener; cancelling deletes it and returns to shooting mode.
 */
package com.mivara.uilibrary.widget.camera

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.hardware.camera2.CameraAccessException
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import android.support.v4.content.ContextCompat
import android.arch.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.blankj.utilcode.util.ActivityUtils
import com.mivara.client.R
import com.mivara.client.ui.widget.StateButton
import com.mivara.client.utils.camera.CameraFileUtils
import com.mivara.client.utils.camera.FocusView
import com.mivara.client.utils.camera.OnSureListener
import com.tamsiree.rxkit.RxFileTool
import com.tamsiree.rxkit.RxImageTool
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.ExecutorService

/**
 * 拍照
 */
class CameraXView : FrameLayout {
    private lateinit var mContext: Context
    /**
     * Read from index 0 of the CameraView styleable, defaulting to 0.
     */
    private var type = 0
    private var mImageCapture: ImageCapture? = null
    private lateinit var mPreviewView: PreviewView
    private lateinit var mImgPhoto: ImageView
    private lateinit var mIvCameraBack: ImageView
    private lateinit var mIvCameraFlash: ImageView
    private lateinit var mBtnCameraRecord: StateButton
    private lateinit var mIvCameraCancel: ImageView
    private lateinit var mIvCameraSure: ImageView
    private lateinit var mIvCameraChange: ImageView
    private lateinit var mFocusView: FocusView
    /**
     * Passed unchanged as the CameraX flash mode, so 0, 1 and 2 mean auto, on and off; changeFlash
     * cycles it 0 → 1 → 2 → 0.
     */
    private var lensFlash = 0
    /**
     * Holds the file of the latest capture, and is replaced by the mirrored copy for front-camera
     * shots; back and cancel delete it, and confirm copies it out.
     */
    private var saveToFile: File? = null
    /**
     * Passed straight to requireLensFacing, matching the CameraX constants where 0 is the front
     * lens and 1 the back lens.
     */
    private var lensFacing = 0
    private var preview: Preview? = null
    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Must be set before changeCamera runs; while it is null, changeCamera unbinds everything and
     * binds nothing, so no preview appears.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Receives the capture callbacks off the main thread; it is shut down on detach and recreated
     * on reattach.
     */
    private lateinit var cameraExecutor: ExecutorService
    private var onSureListener: OnSureListener? = null
    /**
     * Main-looper handler, used as the executor for the provider future and for hiding the focus
     * ring after a delay.
     */
    private val mHandle = Handler(Looper.getMainLooper())
    private var camera: Camera? = null


    constructor(context: Context) : this(context, null)
    constructor(context: Context, attributeSet: AttributeSet?) : this(context, attributeSet, 0)
    constructor(context: Context, attributeSet: AttributeSet?, defStyle: Int) : super(context, attributeSet, defStyle) {
        mContext = context
        // Provisional value; initCamera overwrites it once it knows which lenses exist.
        lensFacing = 1 // 0 前置， 1 后置
        val array = context.theme.obtainStyledAttributes(attributeSet, R.styleable.CameraView, defStyle, 0)
        type = array.getInteger(0, 0)
        array.recycle()
        initView(context)
    }

    private fun initView(mContext: Context) {
        setWillNotDraw(false)
        val view = LayoutInflater.from(mContext).inflate(R.layout.public_camera_layout, this)
        mPreviewView = view.findViewById(R.id.preview_view)
        mImgPhoto = view.findViewById(R.id.img_photo)
        mFocusView = view.findViewById(R.id.focus_view)
        mBtnCameraRecord = view.findViewById(R.id.btn_camera_record)
        mIvCameraSure = view.findViewById(R.id.iv_camera_sure)
        mIvCameraCancel = view.findViewById(R.id.iv_camera_cancel)
        mIvCameraBack = view.findViewById(R.id.iv_camera_back)
        mIvCameraChange = view.findViewById(R.id.iv_camera_change)
        mIvCameraFlash = view.findViewById(R.id.iv_camera_flash)
        // Single thread, so capture callbacks run one at a time in order.
        cameraExecutor = Executors.newSingleThreadExecutor()
        mPreviewView.scaleType = PreviewView.ScaleType.FILL_CENTER
        initListener()
        // Posting defers camera setup until the preview view is attached, because changeCamera
        // reads its display rotation and size.
        mPreviewView.post { initCamera() }
    }


    fun setOnSureClickListener(onSureClickListener: OnSureListener) {
        this.onSureListener = onSureClickListener
    }

    private fun initListener() {
        mIvCameraBack.setOnClickListener {
            // Removes any unconfirmed capture before closing the foreground activity.
            RxFileTool.deleteFile(saveToFile)
            ActivityUtils.getTopActivity().finish()
        }
        // Uses the path of the latest capture, which may be the mirrored copy in the cache
        // directory.
        mIvCameraSure.setOnClickListener { savePhotoFile(saveToFile.toString()) }
        mIvCameraCancel.setOnClickListener {
            RxFileTool.deleteFile(saveToFile)
            changeUI(false)
        }
        mIvCameraChange.setOnClickListener {
            // A switch happens only when the other lens exists; changeCamera still rebinds when no
            // switch happens, re-creating the use cases for the same lens.
            if (lensFacing == 0 && hasBackCamera()) {
                // 切换摄像头，重新绑定生命周期
                lensFacing = 1
                mIvCameraFlash.visibility = View.VISIBLE
                // 切换前后摄像头时都重置闪光灯 AUTO
                lensFlash = 0

                // 重新设置闪光灯状态
                mIvCameraFlash.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.video_recorder_flash_icon1))
            } else if (1 == lensFacing && hasFrontCamera()) {
                // 切换摄像头，重新绑定生命周期
                lensFacing = 0
                // 前置摄像头不开启闪光灯
                mIvCameraFlash.visibility = View.GONE
            }
            changeCamera()
        }   //切换摄像头
        mBtnCameraRecord.setOnClickListener {
            takePhoto()
        } //拍照

        mIvCameraFlash.setOnClickListener { changeFlash() } //切换闪光灯模式
    }

    private fun changeFlash() {
        // Each case sets the next mode and the matching icon, so the icon always shows the mode
        // that will be used on the next capture.
        when (lensFlash) {
            1 -> {
                lensFlash = 2
                // 闪光灯模式-关闭
                mIvCameraFlash.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.video_recorder_flash_icon2))
            }
            2 -> {
                lensFlash = 0
                // 闪光灯模式-自动
                mIvCameraFlash.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.video_recorder_flash_icon1))
            }
            else -> {
                lensFlash = 1
                // 闪光灯模式-打开
                mIvCameraFlash.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.video_recorder_flash_icon))
            }
        }
    }


    private fun takePhoto() {
        // mImageCapture stays null until the first successful changeCamera, so an early tap does
        // nothing.
        mImageCapture?.let {
            //设置拍照按钮不可用，防止重复点击。
            mBtnCameraRecord.isEnabled = false
            mIvCameraBack.isEnabled = false
            mIvCameraChange.isEnabled = false
            mIvCameraFlash.isEnabled = false
            // A fresh name is generated for each shot, so an earlier capture is not overwritten.
            saveToFile = File(
                CameraFileUtils.getInteriorCameraName(
                    mContext,
                    CameraFileUtils.getCurrentPhotoName()
                )
            )

            // Setup image capture metadata
            val metadata: ImageCapture.Metadata = ImageCapture.Metadata()
            // Mirror image when using the front camera
            metadata.isReversedHorizontal = lensFacing == 0

            // 设置闪光灯模式
            it.flashMode = lensFlash
            // Create output options object which contains file + metadata
            // 创建输出选项的对象，其中包含文件 + 元数据
            val outputFileOptions: ImageCapture.OutputFileOptions =
                ImageCapture.OutputFileOptions.Builder(saveToFile!!).setMetadata(metadata).build()
            // Setup image capture listener which is triggered after photo has been taken
            mImageCapture?.takePicture(outputFileOptions, cameraExecutor,
                object : ImageCapture.OnImageSavedCallback {
                    // CameraX calls this on cameraExecutor, so all view work below is posted back
                    // to the UI thread.
                    override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) {
                        val savedUri = outputFileResults.savedUri
                            ?: Uri.fromFile(saveToFile)
                        // 如果是前置摄像头翻转下照片
                        if (lensFacing == 0) {
                            val mBitmap = RxImageTool.GetLocalOrNetBitmap(savedUri.toString())
                            val m = Matrix()
                            m.postScale(-1f, 1f) //镜像水平翻转
                            val mFixBitmap = Bitmap.createBitmap(
                                mBitmap!!,
                                0,
                                0,
                                mBitmap.width,
                                mBitmap.height,
                                m,
                                true
                            )
                            saveToFile =
                                File(
                                    CameraFileUtils.saveToFile(
                                        CameraFileUtils.getCameraCacheDir(context).toString(),
                                        mFixBitmap
                                    )
                                )
                        }
                        // Loading the preview and calling changeUI(true) on the UI thread also
                        // re-enables the controls that takePhoto disabled.
                        mImgPhoto.post{
                            Glide.with(mContext)
                                .load(saveToFile)
                                .into(mImgPhoto)
                            changeUI(true)
                        }
                    }

                    // Restores the controls and reports the error while staying in shooting mode,
                    // so the user can retry.
                    override fun onError(e: ImageCaptureException) {
                        mImgPhoto.post {
                            mBtnCameraRecord.isEnabled = true
                            mIvCameraBack.isEnabled = true
                            mIvCameraChange.isEnabled = true
                            mIvCameraFlash.isEnabled = true
                            Toast.makeText(mContext, e.localizedMessage ?: e.toString(), Toast.LENGTH_SHORT).show()
                        }
                    }
                })

        }

    }


    /**
     * true shows review mode, with the captured image and sure/cancel visible and the shutter,
     * switch and flash hidden; false restores shooting mode, showing flash only for the back lens.
     */
    private fun changeUI(isTakePhoto: Boolean) {
        if (isTakePhoto) {
            mBtnCameraRecord.visibility = View.GONE
            mImgPhoto.visibility = View.VISIBLE
            mIvCameraSure.visibility = View.VISIBLE
            mIvCameraCancel.visibility = View.VISIBLE
            mIvCameraChange.visibility = View.GONE
            mIvCameraFlash.visibility = View.GONE
            // Controls disabled by takePhoto are re-enabled here, even though some are hidden, so
            // they work after returning to shooting mode.
            mBtnCameraRecord.isEnabled = true
            mIvCameraBack.isEnabled = true
            mIvCameraChange.isEnabled = true
            mIvCameraFlash.isEnabled = true
        } else {
            mBtnCameraRecord.visibility = View.VISIBLE
            mImgPhoto.visibility = View.GONE
            mIvCameraSure.visibility = View.GONE
            mIvCameraCancel.visibility = View.GONE
            mIvCameraChange.visibility = View.VISIBLE
            mIvCameraFlash.visibility = if (lensFacing == 0) View.GONE else View.VISIBLE
        }
    }


    /**
     * The external target gets a newly generated name; the internal file is deleted after copying,
     * so the listener receives only the external path.
     */
    private fun savePhotoFile(saveToFile: String) {
        val targetDirName = CameraFileUtils.getExternalCameraName(CameraFileUtils.getCurrentPhotoName())
        RxFileTool.copy(saveToFile, targetDirName)
        RxFileTool.deleteFile(saveToFile)
        sendTargetFile(targetDirName)
        onSureListener?.clickSurePicture(targetDirName)
    }


    /**
     * 发送广播通知媒体库更新
     */
    private fun sendTargetFile(targetDirName: String) {
        // Asks the media scanner to index the new file so it shows up in gallery apps.
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        intent.data = Uri.fromFile(File(targetDirName))
        mContext.sendBroadcast(intent)
    }


    /**
     * 设置生命周期，必须调用，否则相机无法打开
     *
     * @param lifecycleOwner lifecycleOwner
     */
    fun setLifecycleOwner(lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
    }


    private fun initCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(
            mContext)
        // The listener runs through mHandle, so the provider is stored and changeCamera runs on
        // the main thread.
        cameraProviderFuture.addListener({
            cameraProvider = cameraProviderFuture.get()
            // 选择后置摄像头为默认, 切换摄像头的时候再回退其他
            lensFacing = if (hasBackCamera()) {
                CameraSelector.LENS_FACING_BACK
            } else if (hasFrontCamera()) {
                CameraSelector.LENS_FACING_FRONT
            } else {
                throw IllegalStateException("Back and front camera are unavailable")
            }
            changeCamera()
        }, { mHandle.post(it) })
    }


    /**
     * 翻转摄像头
     */
    private fun changeCamera() {
        // Display is read here, which is why this path is reached only after the view is attached.
        val rotation: Int = mPreviewView.display.rotation
        cameraProvider?:
        throw IllegalStateException("Camera initialization failed.")
        val cameraSelector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        // Both use cases target the preview view's pixel size and current rotation; for example, a
        // 1080×1920 view requests Size(1080, 1920).
        preview = Preview.Builder()
            .setTargetResolution(Size(mPreviewView.width, mPreviewView.height))
            .setTargetRotation(rotation)
            .build()
        // The flash mode is set from lensFlash at build time, so a rebind keeps the chosen mode.
        mImageCapture = ImageCapture.Builder()
            .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
            .setTargetResolution(Size(mPreviewView.width, mPreviewView.height))
            .setTargetRotation(rotation)
            .setFlashMode(lensFlash)
            .build()
        // Unbinding first releases the previous lens's use cases before binding the new pair.
        cameraProvider!!.unbindAll()
        lifecycleOwner?.let {
            try {
                // Binding failures, such as an unavailable lens, surface only as a toast, leaving
                // camera and the preview unset for this attempt.
                camera = cameraProvider!!.bindToLifecycle(it, cameraSelector, preview, mImageCapture)
                preview?.setSurfaceProvider(mPreviewView.surfaceProvider)
            } catch (e: Exception) {
                //摄像头不可用
                Toast.makeText(mContext, e.localizedMessage ?: e.toString(), Toast.LENGTH_SHORT).show()
            }
        }

    }

    private fun hasBackCamera(): Boolean {
        return cameraProvider != null && cameraProvider!!.hasCamera(CameraSelector.DEFAULT_BACK_CAMERA)
    }

    private fun hasFrontCamera(): Boolean {
        return cameraProvider != null && cameraProvider!!.hasCamera(CameraSelector.DEFAULT_FRONT_CAMERA)
    }



    /**
     * Does nothing until a camera is bound, then places and animates the focus ring and starts a
     * focus-and-metering request at the touch point.
     */
    private fun autoFocus(event: MotionEvent) {
        if (camera == null) {
            return
        }
        var eventX = event.x
        var eventY = event.y
        mFocusView.visibility = VISIBLE
        // The touch point is clamped so the ring stays inside the preview; with a 100 px ring and
        // a 1080 px preview, x = 20 becomes 50, and x = 1070 becomes 1030.
        if (eventX < mFocusView.width / 2) {
            eventX = (mFocusView.width / 2).toFloat()
        }
        if (eventX > mPreviewView.width - mFocusView.width / 2) {
            eventX = (mPreviewView.width - mFocusView.width / 2).toFloat()
        }
        if (eventY < mFocusView.height / 2) {
            eventY = (mFocusView.height / 2).toFloat()
        }
        if (eventY > mPreviewView.height - mFocusView.width / 2) {
            eventY = (mPreviewView.height - mFocusView.width / 2).toFloat()
        }

        // Offsets by half the ring size so the ring is centred on the clamped point.
        mFocusView.x = eventX - mFocusView.width / 2
        mFocusView.y = eventY - mFocusView.height / 2
        val scaleX = ObjectAnimator.ofFloat(mFocusView, "scaleX", 1f, 0.6f)
        val scaleY = ObjectAnimator.ofFloat(mFocusView, "scaleY", 1f, 0.6f)
        // Alternates alpha between 1 and 0.4 three times, making the ring blink after it shrinks.
        val alpha = ObjectAnimator.ofFloat(mFocusView, "alpha", 1f, 0.4f, 1f, 0.4f, 1f, 0.4f, 1f)
        val set = AnimatorSet()

        set.play(scaleX).with(scaleY).before(alpha)
        // AnimatorSet.setDuration sets each child to 300 ms, so the scale step takes 300 ms and
        // the alpha blinks take another 300 ms. The view is hidden after 600 ms, once both are done.
        set.duration = 300
        set.start()
        // The 600 ms delay matches the two 300 ms animation steps.
        mHandle.postDelayed({
            mFocusView.visibility =
                INVISIBLE
        }, 600)
        try {
            val factory = mPreviewView.meteringPointFactory
            // Metering uses the raw touch coordinates, not the clamped ones used for the ring.
            val point = factory.createPoint(event.x, event.y)
            val action = FocusMeteringAction.Builder(point).build()
            camera!!.cameraControl.startFocusAndMetering(action)
        } catch (e: CameraAccessException) {
            e.printStackTrace()
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Only the first finger down triggers focus; masking removes the pointer index bits from
        // the action.
        if (event.action and MotionEvent.ACTION_MASK == MotionEvent.ACTION_DOWN) {
            autoFocus(event)
        }
        // Returning false on ACTION_DOWN means the rest of the gesture is not delivered here,
        // which is fine because focus only needs the down event.
        return false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Recreates the executor if a previous detach shut it down, so captures work after the
        // view is reattached.
        if (cameraExecutor.isShutdown) {
            cameraExecutor = Executors.newSingleThreadExecutor()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Stops the executor from accepting new capture callbacks once the view leaves the window.
        cameraExecutor.shutdown()
    }
}
