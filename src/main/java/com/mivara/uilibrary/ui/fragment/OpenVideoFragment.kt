/*
 * Records video and, when the user confirms, forwards the video path and its companion image path
 * unchanged to the activity held in JoinFunActivity.instance. Picture confirmations are ignored,
 * and the record view is bound to this fragment's lifecycle in initView.
 */
package com.mivara.uilibrary.ui.fragment

import android.os.Bundle
import android.view.View
import com.mivara.client.R
import com.mivara.client.base.BaseCameraFragment
import com.mivara.client.databinding.FragmentOpenVideoBinding
import com.mivara.client.ui.activity.JoinFunActivity
import com.mivara.client.utils.camera.OnSureListener

/**
 * 拍视频
 */
class OpenVideoFragment : BaseCameraFragment<FragmentOpenVideoBinding>(){

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        mDataBinding.recordVideoView.setLifecycleOwner(this)
    }

    override fun initListener() {
        super.initListener()

        mDataBinding.recordVideoView.setOnSureClickListener(object : OnSureListener {
            override fun clickSurePicture(mPath: String) {}

            override fun clickSureVideo(mPath: String, imgPath: String) {
                setAlbumResult(mPath, imgPath)
            }
        })
    }

    override fun layoutId():Int = R.layout.fragment_open_video

    private fun setAlbumResult(path: String, imgPath:String){
        myActivity.onVideoSelected(path, imgPath)
    }

    /**
     * This is read from the static JoinFunActivity.instance on each access and never stored in the
     * fragment.
     */
    val myActivity: JoinFunActivity
        get() = JoinFunActivity.instance

}
