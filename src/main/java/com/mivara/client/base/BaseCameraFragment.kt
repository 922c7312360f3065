/*
 * Base fragment that inflates a data-bound layout, runs a fixed setup sequence once its view
 * exists, and defers one-time loading to the first resume. Subclasses give layoutId and override
 * the empty hooks: initView, initListener, initObserve and loadData run in that order, then
 * lazyLoadData runs when the fragment first resumes.
 */
package com.mivara.client.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.support.annotation.LayoutRes
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v4.app.Fragment
import android.arch.lifecycle.Lifecycle

abstract class BaseCameraFragment<DB : ViewDataBinding>: Fragment() {

    lateinit var mDataBinding: DB

    @LayoutRes
    abstract fun layoutId(): Int

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mDataBinding = DataBindingUtil.inflate(inflater, layoutId(), container, false)
        mDataBinding.lifecycleOwner = this
        return mDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reset here so a recreated view runs lazyLoadData again on its next resume.
        isFirst = true
        initView(view, savedInstanceState)
        initListener()
        initObserve()
        loadData()

    }

    open fun initView(view: View, savedInstanceState: Bundle?) {}

    open fun loadData() {}

    open fun lazyLoadData() {}

    open fun initObserve() {}

    open fun initListener() {}

    private var isFirst = true

    override fun onResume() {
        super.onResume()
        //首次进入前台时懒加载数据
        if (lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) && isFirst) {
            isFirst = false
            lazyLoadData()
        }
    }

}
