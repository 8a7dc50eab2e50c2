/*
 * Exercises ModifyPersonalInfoActivity end to end: a nickname change through ModifyNickActivity,
 * and an avatar chosen from the album or camera through a SelectDialog, PictureSelector and uCrop,
 * then a submit checked against the backend, MMKV and the Mine tab. The helpers run in order
 * (enterNick, chooseAvatarSource, pickAndCrop) because the crop request appears only after the
 * picker's callback has fired. The outside screens are not really run: their answers are fed back
 * with receiveResult or by calling the picker's result listener directly. Other tests cover a
 * failed upload, a refused camera permission, and an ended session that leads to
 * OneKeyLoginActivity.
 */
package com.brarivel.lawyer.activity

import android.Manifest.permission.CAMERA
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.app.Activity
import android.content.DialogInterface.BUTTON_POSITIVE
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_DENIED
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.widget.ListView
import com.brarivel.lawyer.AppTest
import com.brarivel.lawyer.MyApplication
import com.brarivel.lawyer.R
import com.brarivel.lawyer.fragment.MineFragment
import com.brarivel.lawyer.utils.UserManager
import com.brarivel.lawyer.widget.SelectDialog
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.utils.DoubleUtils
import com.lzy.okgo.OkGo
import com.tencent.mmkv.MMKV
import com.yalantis.ucrop.UCrop
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.IOException

class ModifyPersonalInfoActivityTest : AppTest() {
    /** 昵称: ModifyNickActivity runs with [name] typed in and its answer comes back. */
    private fun enterNick(modify: ModifyPersonalInfoActivity, name: String) {
        modify.tap(R.id.rlNick)
        // The nick screen is built from the exact intent modify asked for, so its extras reach
        // ModifyNickActivity as in a real start.
        val request = shadowOf(modify).nextStartedActivityForResult
        val nick = Robolectric.buildActivity(ModifyNickActivity::class.java, request.intent).setup().get()
        nick.type(R.id.editText, name)
        nick.tap(R.id.tvSave)
        // Passing the original request intent lets Robolectric match the answer to the pending
        // request code.
        shadowOf(modify).receiveResult(request.intent, shadowOf(nick).resultCode, shadowOf(nick).resultIntent)
    }

    /** 头像, then row [item] (0 拍照, 1 相册) of the dialog. */
    private fun chooseAvatarSource(modify: ModifyPersonalInfoActivity, item: Int) {
        modify.tap(R.id.rlHead)
        // PictureSelector ignores an open within 600 ms (elapsedRealtime) of its last one, kept in a static that here
        // outlives the test; on a phone a fresh process starts it at 0, long before now.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -600_000L)
        (ShadowDialog.getLatestDialog() as SelectDialog).findViewById<ListView>(R.id.dialog_list).performItemClick(null, item, 0)
        // Idling the main looper runs whatever the row click posted before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The picker answers with a photo, as PictureSelector does; then uCrop answers with the crop it wrote. */
    @Suppress("UNCHECKED_CAST")
    private fun pickAndCrop(modify: ModifyPersonalInfoActivity) {
        // A real 64×64 PNG is written so that the file passed on as the crop has decodable image
        // data.
        val photo = File(modify.cacheDir, "photo.png")
        photo.outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        (SelectorProviders.getInstance().selectorConfig.onResultCallListener as OnResultCallbackListener<LocalMedia>)
            .onResult(arrayListOf(LocalMedia().apply { path = photo.path }))
        // Started activities are drained until the one with UCrop.REQUEST_CROP. generateSequence
        // stops at the first null, so first throws if no crop request was made.
        val crop = generateSequence { shadowOf(modify).nextStartedActivityForResult }.first { it.requestCode == UCrop.REQUEST_CROP }
        // uCrop is given its output place in EXTRA_OUTPUT_URI. The test copies the photo there
        // itself and answers RESULT_OK with that same URI.
        val out = crop.intent.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)!!
        photo.copyTo(File(out.path!!))
        shadowOf(modify).receiveResult(crop.intent, Activity.RESULT_OK, Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, out))
    }

    @Test
    fun newNicknameAndCroppedAvatarAreSavedAndShownOnMine() {
        val mobile = "13900002001"
        loggedIn(mobile)
        UserManager.setPrivacyReady(true)
        // MainActivity is kept as a controller so it can be paused, stopped and later restarted to
        // see the Mine tab refresh.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        main.get().tap(R.id.llMine)
        main.get().tap(R.id.rlSystemSetting)
        // Stopping main as settings opens means restart().resume() later runs its
        // return-to-foreground path.
        main.pause().stop()
        val settings = next(main.get(), SystemSettingActivity::class.java)
        settings.tap(R.id.rlModify)
        val modify = next(settings, ModifyPersonalInfoActivity::class.java)
        // Both expected defaults come from the last four digits 2001 of 13900002001: the name is
        // 用户2001, and the phone keeps its first three and last four digits as 139****2001.
        assertEquals(listOf("用户2001", "139****2001"), listOf(modify.text(R.id.tvName), modify.text(R.id.tvPhone)))
        enterNick(modify, "新昵称")
        assertEquals("新昵称", modify.text(R.id.tvName))
        // Granting READ_MEDIA_IMAGES beforehand lets the album row go straight on to the picker.
        shadowOf(modify.application).grantPermissions(READ_MEDIA_IMAGES)
        chooseAvatarSource(modify, 1)
        pickAndCrop(modify)
        modify.tap(R.id.tvSubmit)
        // Saving includes an image upload as well as the profile request, so the wait is given a
        // longer limit.
        waitFor("saved", 20) { modify.isFinishing }
        assertEquals("修改成功", toast())
        val user = JSONObject(backend.userJson(mobile))
        assertEquals("新昵称", user.getString("nickname"))
        // The stored image must be a path ending in files/up followed by digits and .jpg, e.g.
        // ".../files/up17.jpg", which shows the uploaded file's name was saved.
        assertTrue(user.getString("image").matches(Regex(".*/files/up\\d+\\.jpg")))

        settings.finish()
        main.restart().resume()
        // "tab3" is the tag under which MainActivity holds the Mine fragment; its bind exposes the
        // name and avatar views.
        val mine = (main.get().supportFragmentManager.findFragmentByTag("tab3") as MineFragment).bind
        // Robolectric reports createdFromResId as -1 for a drawable not loaded from a resource, so
        // this waits until a decoded image has replaced the resource placeholder.
        waitFor("Mine") { mine.tvName.text.toString() == "新昵称" && (mine.ivAvatar.drawable as? BitmapDrawable)?.let { shadowOf(it).createdFromResId } == -1 }
        // The avatar cached in MMKV must equal the backend's image value.
        assertEquals(user.getString("image"), MMKV.defaultMMKV().decodeString("avatar"))
    }

    @Test
    fun aFailedAvatarUploadSavesNothingAndSaysSo() {
        val mobile = "13900002004"
        loggedIn(mobile)
        val modify = launch(ModifyPersonalInfoActivity::class.java)
        enterNick(modify, "新昵称")
        shadowOf(modify.application).grantPermissions(READ_MEDIA_IMAGES)
        chooseAvatarSource(modify, 1)
        pickAndCrop(modify)
        // The upload alone finds no connection.
        OkGo.getInstance().setOkHttpClient(OkHttpClient.Builder().addInterceptor { throw IOException("offline") }.build())
        // The finally block restores the app's own client, so later tests in the same process
        // reach the backend again.
        try {
            // Clearing toasts first stops an earlier toast from satisfying the wait.
            ShadowToast.reset()
            modify.tap(R.id.tvSubmit)
            waitFor("toast") { toast() == "修改失败" }
            // Extra settling time lets any follow-up work run, so the asserts below see the final
            // state rather than the moment of the toast.
            settle(500)
        } finally {
            OkGo.getInstance().setOkHttpClient(MyApplication.okHttpClient())
        }
        assertFalse(modify.isFinishing)
        // The nickname is still 用户2004, so the nick change was not saved either when the upload
        // failed.
        assertEquals("用户2004", JSONObject(backend.userJson(mobile)).getString("nickname"))
    }

    @Test
    fun cameraAsksPermissionExplainsARefusalThenCrops() {
        loggedIn("13900002002")
        val modify = launch(ModifyPersonalInfoActivity::class.java)
        // Row 0 is the camera. An explanatory dialog comes before the CAMERA request, and its
        // positive button is pressed next.
        chooseAvatarSource(modify, 0)
        (ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog).getButton(BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val asked = shadowOf(modify).lastRequestedPermission
        // The request must use code 1001 and ask only for CAMERA (single throws otherwise); the
        // same code is passed to onRequestPermissionsResult below.
        assertEquals(listOf(1001, CAMERA), listOf(asked.requestCode, asked.requestedPermissions.single()))
        // Robolectric does not answer permission requests, so the callback is called directly; a
        // denial must show the 权限被拒绝 dialog.
        modify.onRequestPermissionsResult(1001, arrayOf(CAMERA), intArrayOf(PERMISSION_DENIED))
        assertEquals("权限被拒绝", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title)
        // The permission is granted in the shadow application before the grant is reported, so
        // later permission checks in the camera path also pass.
        shadowOf(modify.application).grantPermissions(CAMERA)
        modify.onRequestPermissionsResult(1001, arrayOf(CAMERA), intArrayOf(PERMISSION_GRANTED))
        shadowOf(Looper.getMainLooper()).idle()
        pickAndCrop(modify)
        // The crop wrote PNG data, yet imagePath ends in .jpg and the file exists, so the activity
        // keeps the crop under a file of its own.
        assertTrue(modify.imagePath.endsWith(".jpg") && File(modify.imagePath).exists())
    }

    @Test
    fun nicknameAloneIsSavedAndAnEndedSessionGoesToLogin() {
        val mobile = "13900002003"
        val token = loggedIn(mobile)
        var modify = launch(ModifyPersonalInfoActivity::class.java)
        enterNick(modify, "只改昵称")
        modify.tap(R.id.tvSubmit)
        waitFor("saved") { modify.isFinishing }
        assertEquals("修改成功", toast())
        val user = JSONObject(backend.userJson(mobile))
        assertEquals("只改昵称", user.getString("nickname"))
        // With no avatar picked, the backend record has no image key at all.
        assertFalse(user.has("image"))

        // Logging out on the server ends the token's session while the app still holds it, so the
        // next save is refused.
        postAs(token, "/api/logout")
        modify = launch(ModifyPersonalInfoActivity::class.java)
        enterNick(modify, "再改昵称")
        modify.tap(R.id.tvSubmit)
        // The emptied MMKV token shows that the app handled the ended session; the next started
        // activity must then be OneKeyLoginActivity.
        waitFor("login") { MMKV.defaultMMKV().decodeString("token") == "" }
        assertEquals(OneKeyLoginActivity::class.java.name, shadowOf(modify).nextStartedActivity.component!!.className)
    }
}
