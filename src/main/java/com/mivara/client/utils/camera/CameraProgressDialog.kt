/*
 * Modal loading dialog that shows an optional message beside a view that spins while the dialog is
 * visible. Dismissing the dialog stops the spin.
 */
package com.mivara.client.utils.camera

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import com.mivara.client.R
import com.mivara.client.databinding.DialogCameraProgressBinding

class CameraProgressDialog(context: Context) :
    BaseDialog<DialogCameraProgressBinding>(context, themeResId = R.style.ProgressDialogStyle) {
    private var animation: RotateAnimation? = null
    override fun layoutId(): Int {
        return R.layout.dialog_camera_progress
    }

    override fun initData() {}
    /**
     * Can be called while the dialog is already showing to change the message. A blank message
     * hides the text view.
     */
    public fun showWithMessage(message: String) {
        if (!isShowing) {
            show()
        }
        if (message.isBlank()) {
            mDataBinding.tvLoading.visibility = View.GONE
        } else {
            mDataBinding.tvLoading.visibility = View.VISIBLE
            mDataBinding.tvLoading.text = message
        }
        animation =
            RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).also {
                it.interpolator = LinearInterpolator()
                it.duration = 1500
                it.repeatCount = Int.MAX_VALUE
                it.repeatMode = Animation.RESTART
            }
        // Each call replaces any earlier animation with a new one.
        mDataBinding.loadView.startAnimation(animation)
        animation?.start()
    }

    override fun dismiss() {
        super.dismiss()
        animation?.cancel()
        mDataBinding.loadView.clearAnimation()
    }
}
