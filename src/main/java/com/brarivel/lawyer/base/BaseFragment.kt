/*
 * Base fragment that reloads data through onLoadData whenever the page resumes or becomes visible.
 * isViewCreated gates the visibility-driven loads until the view exists and is cleared when the
 * view is destroyed. It also manages a loading dialog bound to the current host activity, which is
 * dismissed when the view goes away.
 */
package com.brarivel.lawyer.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.brarivel.lawyer.dialog.WaitDialog

abstract class BaseFragment : Fragment() {
    var mVm: BaseViewModel? = null
    /**
     * Stops setUserVisibleHint and onHiddenChanged from loading data before onViewCreated or after
     * onDestroyView.
     */
    private var isViewCreated = false

    var isAttached = false
    private var isFirstLoad = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }


    override fun onStart() {
        super.onStart()

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isViewCreated = true
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume. Under BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the selected
        // pager page is resumed, so only that page loads.
        onLoadData()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * 懒加载，发起请求的时候调用更新状态
     */
    open fun onLoadData() {

    }

    override fun onDestroy() {
        super.onDestroy()
        isFirstLoad = true

    }


    open fun setBanners() {

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // 可见、视图已创建且处于 resumed 状态时加载数据
        if (isVisibleToUser && isViewCreated && isResumed) {
            onLoadData()
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Covers show and hide fragment transactions, which do not resume the fragment again.
        if (!hidden && isViewCreated) {
            onLoadData() // 只在用户可见的时候更新数据
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideDialog()
        isFirstLoad = true
        isViewCreated = false
    }

    open fun setSearchKey(key: String?) {

    }

    open fun triggerRefresh(key: String?) {

    }

    /**
     * 显示加载弹窗
     */
    private var mDialog: BaseDialog? = null
    fun showDialog() {
        if (activity?.isFinishing == true) return
        if (activity?.isDestroyed == true) return
        if (isDetached) return
        // Rebuilds the dialog when it belongs to a different activity than the current host, so it
        // never shows on an old activity.
        if (mDialog == null || mDialog?.activity != activity) {
            mDialog = WaitDialog.Builder(activity!!).create()
        }
        // Shows the dialog only if it belongs to the current host activity.
        if (mDialog?.isShowing == false && mDialog?.activity == activity) {
            mDialog?.show()
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // Fragment's onAttach(Context) calls this overload when it has a host activity, so
        // isAttached is set on attach.
        isAttached = true
    }

    override fun onDetach() {
        super.onDetach()
        isAttached = false
    }

    /**
     * 隐藏加载弹窗
     */
    fun hideDialog() {
        // Returns early when no dialog exists or it is already hidden.
        if (mDialog?.isShowing != true) return
        mDialog?.dismiss()
    }

}
