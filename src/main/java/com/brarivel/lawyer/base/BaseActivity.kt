/*
 * Base activity that builds the screen from a subclass-supplied root view and wires the toolbar's
 * back buttons. It keeps the screen on and routes started activities' results back through one
 * result launcher. It also shows a shared loading dialog when its ViewModel signals. In onCreate,
 * initWindow runs first, then the content view, toolbar, launcher and initView, in that order.
 * getModel links a ViewModel's callback LiveData to showLoading, hideLoading and finish.
 */
package com.brarivel.lawyer.base

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.brarivel.lawyer.R
import com.brarivel.lawyer.action.HandlerAction
import com.brarivel.lawyer.click
import com.brarivel.lawyer.dialog.WaitDialog

abstract class BaseActivity : AppCompatActivity(), HandlerAction {
    var mVm: BaseViewModel? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        // 保持屏幕常亮
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Runs before super.onCreate, so subclass window changes apply before the activity is
        // created.
        initWindow()
        super.onCreate(savedInstanceState)
        // On a null root view the rest of onCreate is skipped. Then no toolbar is wired, initView
        // never runs and mActivityLauncher stays null, so openActivity does nothing.
        val view = getRootView() ?: return
        setContentView(view)
        findViewById<View>(R.id.toolBar)?.apply {
            //返回上一页
            findViewById<View>(R.id.ivLeft)?.click { onBackPressed() }
            //返回上一页
            if (this is Toolbar) {
                this.setNavigationOnClickListener { onBackPressed() }
            }
        }
        // Must be registered during creation, before the activity is started, for the launcher to
        // be usable.
        mActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onActivityResult(it)
        }
        initView()
    }


    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }

    /**
     * 返回布局
     */
    abstract fun getRootView(): View?

    open fun onActivityResult(result: ActivityResult) {

    }

    private var mActivityLauncher: ActivityResultLauncher<Intent>? = null

    /**
     * 打开 Activity
     */
    open fun openActivity(intent: Intent, requestCode: Int) {
        // The result comes back through onActivityResult(ActivityResult), which carries no request
        // code.
        mActivityLauncher?.launch(intent)
    }

    /**
     * 初始化布局
     */
    abstract fun initView()

    /**
     * 初始化窗口
     */
    open fun initWindow() {

    }

    /**
     * 设置 statusBar 的黑白
     */
    open fun setStatusBarDark(isDark: Boolean) {
        ImmersionBar.with(this)
                .navigationBarColor(R.color.white)
                .statusBarDarkFont(isDark)
                .init()
    }

    open fun setStatusBarColor(color: Int) {
        ImmersionBar.with(this)
                .navigationBarColor(color)
                .init()
    }

    /**
     * 获取泛型的实例
     */
    fun <T : BaseViewModel> getModel(modelClass: Class<T>): T {
        // Returns the same instance for this activity and class until the activity is finally
        // destroyed, including across configuration changes.
        val model = ViewModelProvider(this).get(modelClass)
        mVm = model
        // Observes with this activity as lifecycle owner, so signals are delivered only while it
        // is at least started.
        mVm?.callback?.observe(this, { pair ->
            val tag = pair.first
            // Tags other than these three are ignored here.
            when (tag) {
                BaseViewModel.TAG_DISMISS_LOADING -> hideLoading()
                BaseViewModel.TAG_SHOW_LOADING -> showLoading()
                BaseViewModel.TAG_FINISH_ACTIVITY -> finish()
            }
        })
        return model
    }

    override fun onStop() {
        super.onStop()
        // Dismisses the loading dialog whenever the activity leaves the foreground.
        hideLoading()
    }

    /**
     * 加载框
     */
    private var mDialog: BaseDialog? = null
    val isShowDialog: Boolean
        get() = mDialog?.isShowing == true

    /**
     * 显示加载框
     */
    fun showLoading() {
        // Skips showing once the activity is finishing or destroyed, since a dialog cannot attach
        // to it then.
        if (isFinishing || isDestroyed) return
        // Created on first use and reused after that, so repeated calls show one dialog.
        if (mDialog == null) {
            mDialog = WaitDialog.Builder(this).create()
        }
        if (mDialog?.isShowing == false) {
            mDialog?.show()
        }
    }

    /**
     * 隐藏加载框
     */
    fun hideLoading() {
        if (isFinishing || isDestroyed) return
        mDialog?.dismiss()
    }

    /**
     * 当前 Activity 是否存在
     */
    fun isRunning(): Boolean {
        return !isFinishing && !isDestroyed
    }
}
