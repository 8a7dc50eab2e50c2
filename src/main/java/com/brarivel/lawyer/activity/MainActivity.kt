/*
 * Drives the main screen. initView wires the four tab rows to selectTab, which shows or hides
 * tagged fragments in one transaction and recolours the bottom bar. Once the privacy guide is
 * agreed to, onPrivacyReady starts the notification request and the version check. Tab switches
 * can also arrive as TabEvent posts, which are received only while registered between onStart and
 * onStop. Permission results are handed on to the notification helper that onPrivacyReady created.
 */
package com.brarivel.lawyer.activity

import android.view.View
import androidx.fragment.app.Fragment
import com.brarivel.lawyer.BuildConfig
import com.brarivel.lawyer.R
import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.bean.TabEvent
import com.brarivel.lawyer.colorRes
import com.brarivel.lawyer.databinding.ActivityMainBinding
import com.brarivel.lawyer.dialog.InfoProtectGuideDialog
import com.brarivel.lawyer.dialog.UpdateDialog
import com.brarivel.lawyer.fragment.AnliFragment
import com.brarivel.lawyer.fragment.HomeFragment
import com.brarivel.lawyer.fragment.MineFragment
import com.brarivel.lawyer.fragment.WendaFragment
import com.brarivel.lawyer.utils.NotificationPermissionHelper
import com.brarivel.lawyer.utils.UserManager
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Home screen with four bottom tabs: home, Q&A, contracts and mine. Each tab's fragment is added
 * to flContent the first time it is picked and is then only shown or hidden, which the fragments
 * rely on through onHiddenChanged. Before anything else the privacy guide must be agreed to once;
 * then notifications are asked for and the app checks for an update.
 */
class MainActivity : BaseActivity() {

    lateinit var bind: ActivityMainBinding
    private var notificationHelper: NotificationPermissionHelper? = null

    override fun getRootView(): View {
        bind = ActivityMainBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun initView() {
        // Each row's position in this array is the index that selectTab and newTabFragment use, so
        // the order must stay home, Q&A, contracts, mine.
        arrayOf(bind.llHome, bind.llWenda, bind.llAnli, bind.llMine).forEachIndexed { index, tab ->
            tab.setOnClickListener { selectTab(index) }
        }
        // The home tab is set up before the privacy check, so the guide dialog opens over it.
        selectTab(0)
        if (UserManager.isPrivacyReady()) {
            onPrivacyReady()
        } else {
            // A refusal finishes the activity without storing anything, so the guide shows again
            // on the next launch.
            InfoProtectGuideDialog(this) { agree ->
                if (agree) {
                    UserManager.setPrivacyReady(true)
                    onPrivacyReady()
                } else {
                    finish()
                }
            }.show()
        }
    }

    private fun onPrivacyReady() {
        // The helper is kept in a field so onRequestPermissionsResult can reach it. It stays null
        // until privacy is agreed, and until then the safe call there drops the results.
        notificationHelper = NotificationPermissionHelper(this).also {
            it.checkAndRequestNotificationPermission(this)
        }
        checkUpdate()
    }

    /**
     * Fragments are found by tag, so after a restore the ones the system brought back are reused.
     */
    private fun selectTab(index: Int) {
        val transaction = supportFragmentManager.beginTransaction()
        // All four tags are checked on every call. For example, selecting 2 when only tab0 and
        // tab1 exist hides both, adds a new fragment tagged tab2 and skips tab3. An index outside
        // 0..3 matches nothing here or below, so every fragment is hidden and no tab is
        // highlighted.
        for (i in 0..3) {
            val fragment = supportFragmentManager.findFragmentByTag("tab$i")
            if (i == index) {
                if (fragment == null) transaction.add(R.id.flContent, newTabFragment(i), "tab$i") else transaction.show(fragment)
            } else if (fragment != null) {
                transaction.hide(fragment)
            }
        }
        // Commits even if the activity's state was already saved, in which case the switch may be
        // lost on restore instead of throwing.
        transaction.commitAllowingStateLoss()
        val icons = arrayOf(bind.ivHome, bind.ivWenda, bind.ivAnli, bind.ivMine)
        val texts = arrayOf(bind.tvHome, bind.tvWenda, bind.tvAnli, bind.tvMine)
        val normal = intArrayOf(R.mipmap.home, R.mipmap.wenda, R.mipmap.anli, R.mipmap.mine)
        val selected = intArrayOf(R.mipmap.home_select, R.mipmap.wenda_select, R.mipmap.anli_select, R.mipmap.mine_select)
        // Every icon and label is reset each time, so only the chosen index shows the selected
        // image and red text.
        for (i in 0..3) {
            icons[i].setImageResource(if (i == index) selected[i] else normal[i])
            texts[i].setTextColor(colorRes(if (i == index) R.color.red_E62129 else R.color.gray_999999))
        }
    }

    /**
     * Any index other than 0, 1 or 2 gives MineFragment.
     */
    private fun newTabFragment(index: Int): Fragment = when (index) {
        0 -> HomeFragment()
        1 -> WendaFragment()
        2 -> AnliFragment()
        else -> MineFragment()
    }

    /**
     * Offers the update dialog only when the server has a higher versionCode than this build.
     */
    private fun checkUpdate() {
        // onError is empty, so a failed check shows nothing to the user.
        OkHttpUtils.get().url("https://api.app.example/api/version")
            .addHeader("platform", "android")
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                }

                override fun onResponse(response: String, id: Int) {
                    // getInt throws if code is missing, while optJSONObject and optInt fall back
                    // to null and 0. For example, a missing versionCode reads as 0, which is never
                    // above VERSION_CODE, so no dialog opens.
                    val json = JSONObject(response)
                    if (json.getInt("code") != 200) return
                    val data = json.optJSONObject("data") ?: return
                    if (data.optInt("versionCode") <= BuildConfig.VERSION_CODE || !isRunning()) return
                    UpdateDialog.Builder(this@MainActivity)
                        .setVersionName(data.optString("versionName"))
                        .setUpdateLog(data.optString("updateLog"))
                        .setForceUpdate(data.optBoolean("forceUpdate"))
                        .setDownloadUrl(data.optString("downloadUrl"))
                        .setFileMd5(data.optString("md5"))
                        .show()
                }
            })
    }

    /**
     * MAIN mode delivers the event on the main thread, so the fragment transaction runs there
     * whichever thread posted it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabEvent(e: TabEvent) {
        selectTab(e.tabIndex)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        notificationHelper?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onStart() {
        super.onStart()
        // Registration is paired with the unregister in onStop, so TabEvents posted while the
        // activity is stopped never reach it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }
}
