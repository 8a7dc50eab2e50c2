/*
 * Exercises ZiXunWeiTuoActivity against the test backend in its quick Q&A (WENDA), phone
 * consultation and case entrust (WEITUO) modes. The helpers act as a user would: pickType waits
 * for case types and picks from the bottom list, add opens the image grid's add menu, answer goes
 * through the app's explanation dialog and the system permission request, and chosen hands files
 * back as PictureSelector does. Success tests submit with an SMS code from smsFor, then look for
 * the record on another screen or in the backend's user JSON. Failure tests cover the order of
 * validation toasts, an expired login, failing or garbled answers and a second tap during upload.
 */
package com.brarivel.lawyer.activity

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.brarivel.lawyer.AppTest
import com.brarivel.lawyer.R
import com.brarivel.lawyer.utils.PermissionManager
import com.brarivel.lawyer.utils.UserManager
import com.luck.picture.lib.PictureOnlyCameraFragment
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.tencent.mmkv.MMKV
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

class ZiXunWeiTuoActivityTest : AppTest() {
    /**
     * Runs before every test, so no test here sees privacy as not ready.
     */
    @Before
    fun ready() = UserManager.setPrivacyReady(true)

    /** The quick Q&A's RefreshEvent is sticky: it must not reach other tests' Q&A tabs. */
    @After
    fun clean() = EventBus.getDefault().removeAllStickyEvents()

    /**
     * This is a getter, not a stored value, so each use fetches the shadow of the main looper;
     * idle runs posted UI work and idleFor also moves its clock.
     */
    private val looper get() = shadowOf(Looper.getMainLooper())

    /** The form as the Home tab opens it from [entry], logged in as [mobile]. */
    private fun fromHome(mobile: String, entry: Int): ZiXunWeiTuoActivity {
        loggedIn(mobile)
        val main = launch(MainActivity::class.java)
        main.tap(entry)
        return next(main, ZiXunWeiTuoActivity::class.java)
    }

    /**
     * Launches the form directly with biz_type set, skipping the Home tab; callers pass
     * ZiXunWeiTuoActivity.WENDA or WEITUO and must log in themselves first.
     */
    private fun form(mode: String) = launch(ZiXunWeiTuoActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), ZiXunWeiTuoActivity::class.java).putExtra("biz_type", mode))

    /** Picks case type [i] in the bottom list once the stand-in's types have arrived. */
    private fun ZiXunWeiTuoActivity.pickType(i: Int) {
        // Tapping rlCase only makes sense once caseNameList has filled from the backend, so the
        // wait comes first.
        waitFor("case types") { caseNameList.isNotEmpty() }
        tap(R.id.rlCase)
        // The bottom list is the latest AlertDialog, and clicking row i sets the case type; for
        // example, row 2 gives 合同纠纷 in the phone test.
        ShadowAlertDialog.getLatestAlertDialog().listView.performItemClick(null, i, 0)
        looper.idle()
    }

    /** Taps the grid's add cell after a user's pause (PictureSelector ignores taps within 600 ms), then row [which]: 0 拍照, 1 相册. */
    private fun ZiXunWeiTuoActivity.add(which: Int) {
        // Advancing the clock by one second puts this tap more than 600 ms after any earlier one.
        looper.idleFor(Duration.ofSeconds(1))
        val grid = view<RecyclerView>(R.id.recyclerView)
        // The add cell is the grid's last item; with two pictures already chosen it sits at
        // position 2.
        tapRow(grid, grid.adapter!!.itemCount - 1)
        // The menu is the latest plain Dialog, and its rows live in dialog_list.
        ShadowDialog.getLatestDialog().findViewById<ListView>(R.id.dialog_list).performItemClick(null, which, 0)
        looper.idle()
    }

    /** Agrees to the app's explanation, then answers the system's request for [perms] as the user does. */
    private fun ZiXunWeiTuoActivity.answer(granted: Boolean, perms: Array<String>) {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        looper.idle()
        // Drains started activities until it reaches the one with ACTION_REQUEST_PERMISSIONS,
        // skipping any queued before it; first throws if there is none.
        val request = generateSequence { shadowOf(this).nextStartedActivity }.first { it.action == PackageManager.ACTION_REQUEST_PERMISSIONS }
        // Granting in the shadow application makes later permission checks agree with the result
        // sent below.
        if (granted) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*perms)
        // Mimics the system's reply, where each permission gets 0 when granted and -1 when
        // refused; a refused request for two permissions, for example, carries [-1, -1].
        shadowOf(this).receiveResult(request, Activity.RESULT_OK, Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", perms)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", IntArray(perms.size) { if (granted) 0 else -1 }))
        looper.idle()
    }

    /**
     * Drains every start recorded for a so far, naming each by component class or, for an implicit
     * intent, by action; a later call sees only newer starts.
     */
    private fun started(a: Activity) = generateSequence { shadowOf(a).nextStartedActivity }.map { it.component?.className ?: it.action }.toList()

    /** Plays PictureSelector: hands the chosen files back the way it does when the user confirms. */
    private fun chosen(vararg paths: String) {
        // Invokes the result listener that the picker left in the SelectorProviders config, so it
        // only works after add has opened the camera or album; each path becomes a LocalMedia.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(ArrayList(paths.map { LocalMedia().apply { path = it } }))
        looper.idle()
    }

    /**
     * Fetches /img/<name>.png from the backend with a new OkHttpClient, writes it into the cache
     * directory and returns the file's path, so that uploads carry real image bytes.
     */
    private fun image(name: String) = File(RuntimeEnvironment.getApplication().cacheDir, "$name.png").apply {
        writeBytes(okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(backend.url() + "/img/$name.png").build()).execute().body()!!.bytes())
    }.absolutePath

    @Test
    fun quickQaClosesAndAppearsInMyRecords() {
        val mobile = "13900000101"
        loggedIn(mobile)
        val main = launch(MainActivity::class.java)
        // The Q&A tab's ivZiXun opens the form in quick Q&A mode.
        main.tap(R.id.llWenda)
        main.tap(R.id.ivZiXun)
        val form = next(main, ZiXunWeiTuoActivity::class.java)
        form.type(R.id.etContent, "公司拖欠工资三个月怎么办")
        // The SMS code comes from smsFor, given the form's send button and the logged-in mobile.
        form.type(R.id.etSms, form.smsFor(R.id.tvGetSms, mobile))
        form.tap(R.id.tvSubmit)
        waitFor("dialog") { form.mWendaDialog?.isShowing == true }
        // Confirming the success dialog's tvOk is expected to close the form at once.
        form.mWendaDialog!!.findViewById<View>(R.id.tvOk)!!.performClick()
        assertTrue(form.isFinishing)
        // The new question then appears with a Q: prefix on the Q&A tab of the MainActivity that
        // is still open.
        waitFor("my record") { main.shownTexts().contains("Q: 公司拖欠工资三个月怎么办") }
    }

    @Test
    fun quickQaChecksInOrderAndARefusedCodeFails() {
        loggedIn("13900000105")
        val f = form(ZiXunWeiTuoActivity.WENDA)
        // The send-code button refuses an empty phone first, then a five-digit one as badly
        // formed.
        f.type(R.id.etPhone, "")
        f.says(R.id.tvGetSms, "手机号码不能为空")
        f.type(R.id.etPhone, "12345")
        f.says(R.id.tvGetSms, "手机号码格式不正确")
        // From here on, submit reports the first failing check in this order: description empty,
        // description under 10 characters (9 is refused, 10 passes), phone format, phone empty,
        // then SMS code empty.
        f.says(R.id.tvSubmit, "案件描述不能为空")
        f.type(R.id.etContent, "九个字的问题描述呀")
        f.says(R.id.tvSubmit, "案件描述不能小于10个字")
        f.type(R.id.etContent, "十个字的问题描述是的")
        f.says(R.id.tvSubmit, "手机号码格式不正确")
        f.type(R.id.etPhone, "")
        f.says(R.id.tvSubmit, "手机号码不能为空")
        f.type(R.id.etPhone, "13900000105")
        f.says(R.id.tvSubmit, "验证码不能为空")
        f.type(R.id.etSms, "000000")
        // With every field filled, a code the backend does not accept ends in 提交失败.
        f.says(R.id.tvSubmit, "提交失败")
    }

    @Test
    fun phoneConsultationAppearsAmongPhoneRecords() {
        val mobile = "13900000102"
        val form = fromHome(mobile, R.id.rlPhone)
        // Row 2 of the backend's case types is 合同纠纷.
        form.pickType(2)
        assertEquals("合同纠纷", form.text(R.id.tvCaseType))
        form.type(R.id.etContent, "对方不按合同约定付款怎么办")
        form.type(R.id.etName, "李四")
        form.type(R.id.etSms, form.smsFor(R.id.tvGetSms, mobile))
        form.tap(R.id.tvSubmit)
        waitFor("dialog") { form.mWeituoDialog?.isShowing == true }
        form.mWeituoDialog!!.findViewById<View>(R.id.tvOk)!!.performClick()
        assertTrue(form.isFinishing)
        // A fresh PhoneServiceListActivity should show exactly one record, carrying the submitted
        // description.
        val list = launch(PhoneServiceListActivity::class.java)
        waitFor("record") { list.mRecordList.size == 1 }
        assertEquals("对方不按合同约定付款怎么办", list.mRecordList[0].desc)
    }

    @Test
    fun typeAndNameAreCheckedAndAnExpiredLoginGoesToLogIn() {
        loggedIn("13900000106")
        val f = form(ZiXunWeiTuoActivity.WEITUO)
        // With no type chosen the first toast is 请选择案件类型; once type and description are set, the
        // name is checked next.
        f.says(R.id.tvSubmit, "请选择案件类型")
        f.pickType(0)
        f.type(R.id.etContent, "十个字的问题描述是的")
        f.says(R.id.tvSubmit, "姓名不能为空")
        f.type(R.id.etName, "王五")
        f.type(R.id.etSms, "123456")
        // Swapping the stored token just before submit sends this entrust with an expired login;
        // the form is then expected to clear the token to an empty string and start exactly one
        // screen, a LoginActivity.
        MMKV.defaultMMKV().encode("token", "Bearer expired")
        f.tap(R.id.tvSubmit)
        waitFor("token cleared") { MMKV.defaultMMKV().decodeString("token") == "" }
        assertTrue(started(f).single().endsWith("LoginActivity"))
    }

    @Test
    fun caseEntrustUploadsImagesAndShowsThemInCaseRecords() {
        val mobile = "13900000103"
        val form = fromHome(mobile, R.id.llWeiTuo)
        form.pickType(1)
        form.type(R.id.etContent, "公司拖欠工资三个月不发")
        form.type(R.id.etName, "张三")
        // Album row: the gallery permission is granted through the explanation dialog, and the
        // picker activity is expected to start.
        form.add(1)
        form.answer(true, PermissionManager.getGalleryPermissions())
        assertTrue(started(form).contains(PictureSelectorSupporterActivity::class.java.name))
        chosen(image("a"), image("b"))
        // Two chosen pictures plus the add cell make 3 items.
        assertEquals(3, form.view<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        form.type(R.id.etSms, form.smsFor(R.id.tvGetSms, mobile))
        form.tap(R.id.tvSubmit)
        // Both images are uploaded before the entrust, so waitFor is given 30 here in place of its
        // default.
        waitFor("dialog", 30) { form.mWeituoDialog?.isShowing == true }
        // The backend's user record keeps the entrust's images as one comma-separated string, so
        // two uploads give two entries.
        val images = JSONObject(backend.userJson(mobile)).getJSONArray("entrust").getJSONObject(0).getString("images").split(",")
        assertEquals(2, images.size)
        val main = mine()
        main.tap(R.id.rlCaseWeiTuo)
        val c = next(main, CaseRecordListActivity::class.java)
        waitFor("records") { c.mRecordList.isNotEmpty() }
        // After the first record is tapped, its nested rv should list the 2 uploaded pictures.
        tapRow(c.bind.rv, 0)
        assertEquals(2, c.bind.rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.rv).adapter!!.itemCount)
    }

    @Test
    fun imageGridAsksCameraPermissionPreviewsDeletesAndStopsAtFour() {
        val form = fromHome("13900000104", R.id.llWeiTuo)
        val grid = form.view<RecyclerView>(R.id.recyclerView)
        form.add(0)
        // Refusing the camera permission should leave an AlertDialog titled 权限被拒绝.
        form.answer(false, PermissionManager.getCameraPermissions())
        assertEquals("权限被拒绝", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        form.add(0)
        form.answer(true, PermissionManager.getCameraPermissions())
        // A granted camera permission opens PictureOnlyCameraFragment inside the form rather than
        // a new activity.
        assertTrue(form.supportFragmentManager.findFragmentByTag(PictureOnlyCameraFragment.TAG) != null)
        chosen(image("c"))
        // Gallery permission is granted up front, so the album row goes straight to the picker
        // with no explanation dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionManager.getGalleryPermissions())
        form.add(1)
        assertTrue(started(form).contains(PictureSelectorSupporterActivity::class.java.name))
        val second = image("d")
        chosen(second, image("e"), image("f"))
        // One camera picture plus three album pictures make four; the grid still reports 4, so no
        // add cell is shown at the limit.
        assertEquals(4, grid.adapter!!.itemCount)
        tapRow(grid, 1)
        val pager = next(form, BigPictureLookActivity::class.java).bind.viewpager2!!
        // Tapping grid row 1 previews from that picture, so the pager's current item is d, the
        // second file chosen.
        assertEquals(second, (pager.adapter as BigPictureLookActivity.ImageAdapter).getItem(pager.currentItem))
        grid.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.ivClose).performClick()
        looper.idle()
        // Deleting row 0 leaves three pictures, and the count stays at 4 because the add cell
        // returns.
        assertEquals(4, grid.adapter!!.itemCount)
    }

    /** The picker ignores an open within 600 ms of its last one, which an earlier test's clock may have set ahead. */
    private fun pickerReady() = DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -600)

    /** A case entrust from [mobile] with type, description, name, the pictures a and b and the SMS code filled in. */
    private fun entrustForm(mobile: String): ZiXunWeiTuoActivity {
        loggedIn(mobile)
        // Granting the gallery permission beforehand lets add(1) open the picker without any
        // dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*PermissionManager.getGalleryPermissions())
        val f = form(ZiXunWeiTuoActivity.WEITUO)
        f.pickType(1)
        f.type(R.id.etContent, "公司拖欠工资三个月不发")
        f.type(R.id.etName, "张三")
        // Resets the picker's repeat guard, because earlier tests in this class may have moved the
        // clock.
        pickerReady()
        f.add(1)
        chosen(image("a"), image("b"))
        pickerReady()
        f.type(R.id.etSms, f.smsFor(R.id.tvGetSms, mobile))
        return f
    }

    @Test
    fun failedUploadsAndAnUnreadableAnswerSaySubmitFailed() {
        val f = entrustForm("13900000107")
        // Inside backendAt with no address, submit is expected to fail and toast 提交失败.
        backendAt {
            f.says(R.id.tvSubmit, "提交失败")
        }
        var uploadsOk = false
        // Answers every request with an HTML error page; once uploadsOk is set, only paths ending
        // in uploadImage get a JSON url, so uploads succeed but the entrust's answer stays
        // unreadable.
        val garbled = MockWebServer().apply {
            setDispatcher(object : Dispatcher() {
                override fun dispatch(r: RecordedRequest) = MockResponse().setBody(
                    if (uploadsOk && r.path!!.endsWith("uploadImage")) "{\"code\":200,\"data\":{\"url\":\"/files/x.png\"}}" else "<html>502 Bad Gateway</html>")
            })
            start()
        }
        try {
            backendAt(garbled.url("/").toString()) {
                // First round: the upload answer itself cannot be parsed.
                f.says(R.id.tvSubmit, "提交失败")
                // Second round: the uploads pass and only the final submit answer is garbled.
                uploadsOk = true
                f.says(R.id.tvSubmit, "提交失败")
            }
        } finally {
            // Stops the server even when an assertion above fails.
            garbled.shutdown()
        }
    }

    @Test
    fun aSecondTapWhileUploadingSendsOneEntrustWithBothImages() {
        val mobile = "13900000108"
        val f = entrustForm(mobile)
        f.tap(R.id.tvSubmit)
        // The second tap lands while the first tap's uploads are still running.
        f.tap(R.id.tvSubmit)
        waitFor("dialog", 30) { f.mWeituoDialog?.isShowing == true }
        // Waits after the dialog so that any late second submission would reach the backend before
        // the count is taken.
        settle(2000)
        // imageUrlList should hold one url per picture, with no duplicates from the second tap.
        assertEquals(2, f.imageUrlList.size)
        val entrusts = JSONObject(backend.userJson(mobile)).getJSONArray("entrust")
        assertEquals(1, entrusts.length())
        assertEquals(2, entrusts.getJSONObject(0).getString("images").split(",").size)
    }
}
