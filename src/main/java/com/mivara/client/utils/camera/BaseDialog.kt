/*
 * Base dialog that inflates a data-bound layout during construction. It sizes its window to 80% of
 * the screen width with wrapped height, applies the given gravity and cancel setting, then calls
 * the subclass's initData. It is its own LifecycleOwner through a registry, and it lets callers
 * override the width and register a two-button listener.
 */
package com.mivara.client.utils.camera

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.support.annotation.LayoutRes
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.arch.lifecycle.Lifecycle
import android.arch.lifecycle.LifecycleOwner
import android.arch.lifecycle.LifecycleRegistry
import com.mivara.client.R

abstract class BaseDialog<DB : ViewDataBinding> constructor(
    context: Context,
    gravity: Int = Gravity.CENTER,
    isCancelable: Boolean = false,
    themeResId: Int  = R.style.PublicDialogTheme
) : Dialog(context, themeResId), LifecycleOwner {
    private val mLifecycleRegistry = LifecycleRegistry(this)

    lateinit var mDataBinding: DB
    /**
     * Reading this before setOnClickListener throws, because it is lateinit.
     */
    lateinit var onItemClickListener: OnClickListener

    @LayoutRes
    abstract fun layoutId(): Int
    abstract fun initData()
    private var displayWidth = 0
    fun setDialogWidth(width: Int) {
        displayWidth = width
    }

    override fun getLifecycle(): Lifecycle {
        return mLifecycleRegistry
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A width from setDialogWidth replaces the 80% width set during construction, but only if
        // it is set before the first show, when onCreate runs.
        if (displayWidth > 0) window!!.attributes.width = displayWidth
    }

    private fun initView(gravity: Int, isCancelable: Boolean) {
        mDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), layoutId(),null,false)
        setContentView(mDataBinding.root)
        val dm = context.resources.displayMetrics
        // For example, a 1080-pixel-wide screen gives 864 pixels.
        window!!.attributes.width = (dm.widthPixels * 0.8).toInt()
        window!!.attributes.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.setGravity(gravity)
        setCancelable(isCancelable)
        setCanceledOnTouchOutside(isCancelable)
        initData()
    }

    interface OnClickListener {
        fun leftButton()
        fun rightButton()
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        onItemClickListener = onClickListener

    }

    /**
     * This runs in the constructor, so subclass overrides of layoutId and initData run before the
     * subclass's own property initialisers and must not depend on them.
     */
    init {
        initView(gravity, isCancelable)
    }
}
