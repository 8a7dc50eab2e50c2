/*
 * Lets the signed-in user change their avatar and nickname on an Android screen. It first fills
 * the screen from the locally cached user: the nickname, a masked phone number and the avatar.
 * Tapping the head row offers camera or gallery, checking permissions first; the picked image goes
 * through a square UCrop step, and onActivityResult shows the result and records its file path.
 * Tapping the nickname row opens ModifyNickActivity, which sends back a name. Submit posts only
 * the nickname when no image was cropped; otherwise it uploads the file first and then posts the
 * image URL together with the nickname.
 */
package com.brarivel.lawyer.activity

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.brarivel.lawyer.R
import com.brarivel.lawyer.adapter.GlideEngine
import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.bean.UploadFileBean
import com.brarivel.lawyer.listener.BeanCallback
import com.brarivel.lawyer.utils.PermissionManager
import com.brarivel.lawyer.utils.TToast
import com.brarivel.lawyer.utils.UploadUtil
import com.brarivel.lawyer.utils.UserManager
import com.brarivel.lawyer.utils.Util
import com.brarivel.lawyer.widget.SelectDialog
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lxj.xpopup.XPopup
import com.lzy.okgo.model.Response
import com.tencent.mmkv.MMKV
import com.yalantis.ucrop.UCrop
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback

import java.io.File

import okhttp3.Call

import org.json.JSONObject

/**
 * One activity is the click listener for the head row, the nickname row and the Submit button, and
 * onClick tells them apart by view id.
 */
class ModifyPersonalInfoActivity : BaseActivity(), View.OnClickListener {
    var tvName: TextView? = null
    var tvPhone: TextView? = null
    private val maxImgCount = 1

    /**
     * A banner that requestPermission shows while its XXPermissions request is open, and hides
     * again whether the request is granted or denied.
     */
    var layout_permission_tip: LinearLayout? = null
    var ivHead: ImageView? = null
    /**
     * onRequestPermissionsResult acts only on results that carry this code.
     */
    val PERMISSION_REQUEST_CODE = 1001 // 权限请求码
    /**
     * Set before any permission request so that onRequestPermissionsResult knows whether to reopen
     * the gallery or the camera once access is granted.
     */
    var isGalleryOperation = false// 标记是否为相册操作，true为相册，false为相机
    var permissionList: List<String> = ArrayList()

    override fun getRootView(): View {
        return this@ModifyPersonalInfoActivity.layoutInflater.inflate(
            R.layout.activity_modify_personal_info,
            null
        )
    }

    /**
     * The views must be found before httpUserInfo runs, because it writes straight into tvName,
     * tvPhone and ivHead through non-null assertions.
     */
    override fun initView() {
        // Sets the accent colour for XPopup dialogs across the whole app, not only for this
        // screen.
        XPopup.setPrimaryColor(resources.getColor(R.color.red_EF4E55))
        findViewById<RelativeLayout>(R.id.rlHead).setOnClickListener(this)
        ivHead = findViewById(R.id.ivHead)

        findViewById<RelativeLayout>(R.id.rlNick).setOnClickListener(this)
        tvName = findViewById(R.id.tvName)
        findViewById<TextView>(R.id.tvSubmit).setOnClickListener(this)
        tvPhone = findViewById(R.id.tvPhone)
        this.layout_permission_tip = findViewById(R.id.layout_permission_tip)
        httpUserInfo()
        initImagePicker()
    }

    override fun onClick(view: View) {
        if (view.id == R.id.rlHead) {
            showDialog()
        } else if (view.id == R.id.rlNick) {
            startActivityForResult(Intent(this, ModifyNickActivity::class.java), REQUEST_CODE)
        } else if (view.id == R.id.tvSubmit) {
            // imagePath stays empty until a crop has finished, so without a new picture only the
            // nickname request is sent.
            if (imagePath.length == 0) {
                httpSubmitNick()
            } else {
                uploadImage()
            }
        }
    }

    /**
     * Works in two stages: UploadUtil sends the cropped file, and the upload's onSuccess stores
     * the returned URL in avatarUrl. The changeInfo post then runs from onFinish.
     */
    private fun uploadImage() {
        UploadUtil.uploadFile(imagePath, object : BeanCallback<UploadFileBean?>() {
            override fun onSuccess(response: Response<UploadFileBean?>?) {
                super.onSuccess(response)
                Log.d("zhang", "onSuccess...")
                // The `!!` throws if the upload response has no body.
                if (response?.body()!!.isSuccess()) {
                    avatarUrl = response.body()?.data?.url ?: ""
                }
            }

            // onFinish runs after the upload has ended, so the profile change is posted only once
            // the upload call is over, and only once an upload has given avatarUrl for the image
            // field.
            override fun onFinish() {
                Log.d("zhang", "onFinish...$avatarUrl")
                // avatarUrl is still null when no successful upload on this screen has set it, so
                // no profile request is sent.
                if (avatarUrl == null) {
                    Util.toast("修改失败")
                    return
                }
                // Authenticated with the token kept in the default MMKV store, plus a platform
                // header.
                OkHttpUtils.post()
                    .url("https://api.lawapp.example/api/changeInfo")
                    .addHeader("authorization",MMKV.defaultMMKV().decodeString("token"))
                    .addHeader("platform",  "android")
                    .addParams("image", avatarUrl)
                    .addParams("nickname", tvName!!.text.toString())
                    .build().execute(object : StringCallback() {
                        override fun onError(call: Call, e: Exception, id: Int) {
                            Util.toast("修改失败")
                        }

                        override fun onResponse(response: String, id: Int) {
                            Log.d("zhang", "response333==" + response)
                            // JSONObject and getInt throw if the reply is not JSON or has no
                            // integer "code".
                            val jsonResult = JSONObject(response)
                            val code = jsonResult.getInt("code")
                            // A 401 clears the saved token and sends the user to the login screen.
                            // The return skips the failure toast.
                            if (code==401){
                                UserManager.setUser("token", "")
                                UserManager.goLoginPage(this@ModifyPersonalInfoActivity)
                                return
                            }
                            // On 200 the new values are written to UserManager, so other screens
                            // read them from there, and the activity closes.
                            if (code == 200) {
                                UserManager.setUser("nickname", tvName!!.text.toString())
                                UserManager.setUser("avatar", avatarUrl!!)
                                TToast.show(this@ModifyPersonalInfoActivity, "修改成功")
                                finish()
                            } else {
                                Util.toast("修改失败")
                            }
                        }
                    })
            }
        })
    }

    /**
     * The same changeInfo request as the second stage of uploadImage, but without the image
     * parameter. On success only the cached nickname is updated.
     */
    fun httpSubmitNick() {
        OkHttpUtils.post()
            .url("https://api.lawapp.example/api/changeInfo")
            .addHeader("authorization",MMKV.defaultMMKV().decodeString("token"))
            .addHeader("platform",  "android")
            .addParams("nickname", tvName!!.text.toString())
            .build().execute(object : StringCallback() {
                override fun onError(call: Call, e: Exception, id: Int) {
                    Util.toast("修改失败")
                }

                override fun onResponse(response: String, id: Int) {
                    Log.d("zhang", "response333==" + response)
                    val jsonResult = JSONObject(response)
                    val code = jsonResult.getInt("code")
                    if (code==401){
                        UserManager.setUser("token", "")
                        UserManager.goLoginPage(this@ModifyPersonalInfoActivity)
                        return
                    }
                    if (code == 200) {
                        UserManager.setUser("nickname", tvName!!.text.toString())
                        TToast.show(this@ModifyPersonalInfoActivity, "修改成功")
                        finish()
                    } else {
                        Util.toast("修改失败")

                    }
                }
            })
    }

    /**
     * Asks for camera access and the storage group together.
     */
    private fun requestPermission() {
        if (this.layout_permission_tip != null) {
            this.layout_permission_tip!!.visibility = View.VISIBLE
        }

        XXPermissions.with(this)
            // 申请单个权限
            .permission(Manifest.permission.CAMERA)
            // 申请多个权限
            .permission(
                Permission.Group.STORAGE
            )
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                    if (layout_permission_tip != null) {
                        layout_permission_tip!!.visibility = View.GONE
                    }
                }

                override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
                    super.onDenied(permissions, doNotAskAgain)
                    if (layout_permission_tip != null) {
                        layout_permission_tip!!.visibility = View.GONE
                    }
                }
            })
    }

    /**
     * Builds the camera/gallery chooser. It skips show() when the activity is finishing, because
     * showing a dialog on a window that is going away can throw, but it still returns the dialog.
     */
    private fun showDialog(
        onItemClickListener: SelectDialog.SelectDialogListener?,
        items: List<String?>?
    ) : SelectDialog {
        val dialog = SelectDialog(
            this,
            R.style.transparentFrameWindowStyle,
            onItemClickListener,
            items
        )

        if (!this.isFinishing) {
            dialog.show()
        }
        return  dialog
    }

    /**
     * File path of the latest crop output, set in onActivityResult. Submit checks it to choose
     * between the two request paths.
     */
    var imagePath: String = ""
    /**
     * The item order sets the positions: 0 is "拍照" (camera) and 1 is "相册" (gallery), which the
     * listener checks below.
     */
    private fun showDialog() {
        val strings: MutableList<String?> = ArrayList()
        strings.add("拍照")
        strings.add("相册")
        showDialog(SelectDialog.SelectDialogListener { _, _, position, _ ->
            if (position == 0) {
                // 拍照
                isGalleryOperation = false
                if (PermissionManager.hasPermissions(
                        this@ModifyPersonalInfoActivity,
                        PermissionManager.getCameraPermissions()
                    )
                ) {
                    takePicture()
                } else {
                    // The request is made through PermissionManager. When its result comes back
                    // with PERMISSION_REQUEST_CODE, onRequestPermissionsResult resumes the chosen
                    // action.
                    PermissionManager.requestPermissionsWithExplanation(this@ModifyPersonalInfoActivity,
                        PermissionManager.getCameraPermissions(),
                        "camera"
                    )
                }
            } else if (position == 1) {
                // 相册
                isGalleryOperation = true
                if (PermissionManager.hasPermissions(
                        this@ModifyPersonalInfoActivity,
                        PermissionManager.getGalleryPermissions()
                    )
                ) {
                    selectImage()
                } else {
                    PermissionManager.requestPermissionsWithExplanation(this@ModifyPersonalInfoActivity,
                        PermissionManager.getGalleryPermissions(),
                        "storage"
                    )
                }
            }
        }, strings)
    }

    private fun initImagePicker() {
    }

    /**
     * Opens the camera through PictureSelector. The first captured item is handed to UCrop, whose
     * result comes back in onActivityResult under UCrop.REQUEST_CROP.
     */
    fun takePicture() {
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>) {
                    if (result != null && !result.isEmpty()) {
                        val uri = Uri.parse(result[0]!!.path)
                        // Each crop is written to a fresh file from getDestinationUri, at a 1:1
                        // ratio and no larger than 512×512.
                        UCrop.of(uri, getDestinationUri(this@ModifyPersonalInfoActivity)).withAspectRatio(1f, 1f) // 1:1 比例
                            .withMaxResultSize(512, 512) // 最大结果大小，宽高不超过512像素
                            .start(this@ModifyPersonalInfoActivity)
                    }
                }

                // Cancelling leaves imagePath and the avatar shown as they were.
                override fun onCancel() {
                }
            })
    }

    /**
     * Single-choice gallery with the camera tile hidden. GlideEngine draws the thumbnails, and the
     * chosen image goes into the same crop flow as the camera.
     */
    fun selectImage() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setImageEngine(GlideEngine.createGlideEngine())
            .isDisplayCamera(false)
            .forResult(object : OnResultCallbackListener<LocalMedia?> {
                override fun onResult(result: ArrayList<LocalMedia?>) {
                    if (result != null && !result.isEmpty()) {
                        val uri = Uri.parse(result[0]!!.path)
                        UCrop.of(uri, getDestinationUri(this@ModifyPersonalInfoActivity)).withAspectRatio(1f, 1f) // 1:1 比例
                            .withMaxResultSize(512, 512) // 最大结果大小，宽高不超过512像素
                            .start(this@ModifyPersonalInfoActivity)
                    }
                }

                override fun onCancel() {
                }
            })
    }
    /**
     * Filled by a successful upload and sent as the "image" parameter. It stays null until an
     * upload succeeds.
     */
    var avatarUrl: String? = null
    /**
     * Reads only the cached user from UserManager and makes no network call. The `!!` assertions
     * throw if no user is cached.
     */
    private fun httpUserInfo() {
        tvName!!.text = UserManager.getUser()!!.nickname
        val mobile: String? = UserManager.getUser()!!.mobile
        if (mobile != null && mobile.isNotEmpty()) {
            val chars = mobile.toCharArray()
            // Masks indices 3 to 6. For example, "13812345678" becomes "138****5678", and a
            // shorter "12345" becomes "123**" because only indices 3 and 4 exist.
            for (i in chars.indices) {
                if (i >= 3 && i <= 6) {
                    chars[i] = '*'
                }
            }
            tvPhone!!.text = String(chars)
        }

        // Shows the avatar cropped to a circle. The default head image stands in while it loads.
        Glide.with(ivHead!!).load(UserManager.getUser()!!.avatar)
            .apply(RequestOptions.bitmapTransform(CircleCrop()))
            .placeholder(R.mipmap.ic_default_head).into(
                ivHead!!
            )
    }

    /**
     * The request code for ModifyNickActivity, checked in onActivityResult.
     */
    var REQUEST_CODE: Int = 100
    /**
     * Builds a name from the current time in milliseconds, such as fr_crop_<millis>.jpg, inside
     * the external cache directory. Each crop therefore gets its own file.
     */
    fun getDestinationUri(context: Context): Uri {
        val destinationFileName: String = java.lang.String.format(
            "fr_crop_%s.jpg", System
                .currentTimeMillis()
        )
        return Uri.fromFile(File(context.externalCacheDir, destinationFileName))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // ModifyNickActivity answers 200 with the new nickname, which Save then sends.
        if (requestCode == REQUEST_CODE && resultCode == 200) tvName!!.text = data?.getStringExtra("name")

        // Only a successful crop is handled. A cancelled crop keeps the earlier imagePath.
        if (Activity.RESULT_OK == resultCode) {
            if (requestCode == UCrop.REQUEST_CROP) {
                // UCrop.getOutput reads the destination Uri from the result intent. `data!!`
                // throws if the intent is missing.
                val resultUri = UCrop.getOutput(data!!)
                // 在这里处理裁剪结果
                Glide.with(ivHead!!).load(resultUri)
                    .apply(RequestOptions.bitmapTransform(CircleCrop()))
                    .placeholder(R.mipmap.ic_default_head).into(
                        ivHead!!
                    )
                val path = resultUri?.path
                // Setting imagePath makes the next Submit go through uploadImage.
                imagePath = path!!
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == PERMISSION_REQUEST_CODE) {
            // 检查所有权限是否被授予
            var allGranted = true
            // One denied entry is enough to treat the whole request as denied. An empty
            // grantResults array leaves allGranted true, so the pending action is resumed.
            for (result in grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    allGranted = false
                    break
                }
            }

            if (allGranted) {
                if (isGalleryOperation) {
                    // 相册权限已拿到，执行相册操作
                    selectImage()
                } else {
                    // 相机权限已拿到，执行拍照操作
                    takePicture()
                }
            } else {
                // 有权限被拒绝，引导用户到设置中开启
                handlePermissionDenied()
            }
        }
    }

    /**
     * Explains the denial and offers to open the system settings. "取消" (Cancel) only closes the
     * dialog.
     */
    private fun handlePermissionDenied() {
        AlertDialog.Builder(this).setTitle("权限被拒绝")
            .setMessage("您拒绝了必要的权限，无法使用该功能。您可以在设置中手动开启权限。")
            .setPositiveButton("去设置") { dialog: DialogInterface?, which: Int ->

                openAppSettings()
            }
            .setNegativeButton("取消", null).show()
    }

    // 跳转到应用设置页面
    private fun openAppSettings() {
        // Opens the system details page for this app's own package, where the user can turn the
        // permissions on by hand.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", getPackageName(), null)
        intent.setData(uri)
        startActivity(intent)
    }

    /**
     * REQUEST_CODE_SELECT has the same value, 100, as the instance field REQUEST_CODE.
     */
    companion object{
        const val REQUEST_CODE_SELECT = 100
        const val REQUEST_CODE_PREVIEW: Int = 101
    }
}
