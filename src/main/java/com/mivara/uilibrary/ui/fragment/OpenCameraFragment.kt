/*
 * Shows a camera view and, when the user confirms a photo, wraps its path in a one-item list of
 * Folder.PictureImage and passes it to the activity held in JoinFunActivity.instance. initView
 * binds the camera view to this fragment's lifecycle, and initListener installs the confirm
 * callback that starts this path.
 */
package com.mivara.uilibrary.ui.fragment

import android.os.Bundle
import android.view.View
import com.mivara.client.R
import com.mivara.client.base.BaseCameraFragment
import com.mivara.client.databinding.FragmentOpenCameraBinding
import com.mivara.client.model.Folder
import com.mivara.client.ui.activity.JoinFunActivity
import com.mivara.client.utils.camera.OnSureListener
import java.io.IOException
import java.util.UUID

/**
 * 发布拍照
 */
class OpenCameraFragment : BaseCameraFragment<FragmentOpenCameraBinding>(){

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        // The owner is this fragment, not the host activity, so the camera view follows the
        // fragment's lifecycle.
        mDataBinding.cameraView.setLifecycleOwner(this)
    }

    override fun initListener() {
        super.initListener()

        mDataBinding.cameraView.setOnSureClickListener(object : OnSureListener {
            override fun clickSurePicture(mPath: String) {
                setAlbumResult(mPath)
            }

            // Video confirmations are ignored because this fragment only publishes pictures.
            override fun clickSureVideo(mPath: String, imgPath: String) {}
        })
    }

    override fun layoutId():Int = R.layout.fragment_open_camera

    private fun setAlbumResult(path: String){
        val pathList = arrayListOf<Folder.PictureImage>()
        try {
            // The second argument is a fresh random UUID string on every confirmation, even when
            // the same path is confirmed twice.
            pathList.add(Folder.PictureImage(path, UUID.randomUUID().toString()))
            myActivity.onPicturesSelected(pathList)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Read from the static JoinFunActivity.instance on every access rather than cached.
     */
    val myActivity: JoinFunActivity
        get() = JoinFunActivity.instance


}
