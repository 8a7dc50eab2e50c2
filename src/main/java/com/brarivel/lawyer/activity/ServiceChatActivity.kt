/*
 * Runs a chat with a service: on start it wires the message list, schedules a history load,
 * connects the socket client for the logged-in user and asks the server for a service id using the
 * source_text extra. Typed text and uploaded image URLs are sent through IMClient to serviceId,
 * and incoming messages are appended on the UI thread. Pull-to-refresh pages older history
 * backwards using the adapter's last time as a cursor. Gallery and camera actions first check
 * permissions, and isGalleryOperation records which action to resume after the permission result.
 * onDestroy calls IMClient's exit.
 */
package com.brarivel.lawyer.activity

import android.app.AlertDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.jc.wise.socket.ChatBean
import com.jc.wise.socket.OnSocketListener
import com.brarivel.lawyer.MyApplication
import com.brarivel.lawyer.adapter.ChatAdapter
import com.brarivel.lawyer.adapter.GlideEngine
import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.bean.ServiceResponse
import com.brarivel.lawyer.bean.UploadFileBean
import com.brarivel.lawyer.databinding.ActivityServiceChatBinding
import com.brarivel.lawyer.listener.BeanCallback
import com.brarivel.lawyer.socket.IMClient
import com.brarivel.lawyer.utils.JsonUtils
import com.brarivel.lawyer.utils.PermissionManager
import com.brarivel.lawyer.utils.UploadUtil
import com.brarivel.lawyer.utils.UserManager
import com.brarivel.lawyer.utils.Util
import com.brarivel.lawyer.widget.InputChatView
import com.brarivel.lawyer.completed
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.lzy.okgo.model.Response
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.tencent.mmkv.MMKV
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import org.json.JSONObject

class ServiceChatActivity : BaseActivity(), OnSocketListener , OnRefreshListener,
    InputChatView.OnClickEvent {
    lateinit var bind: ActivityServiceChatBinding
    /**
     * Holds both the history pages and the live messages; its getLastTime value is the cursor for
     * the next history request.
     */
    private var mChatAdapter = ChatAdapter()

    /**
     * Set before the permission check so onRequestPermissionsResult knows whether to reopen the
     * gallery or the camera.
     */
    var isGalleryOperation = false
    /**
     * Read from the intent in initView and sent as the source_text parameter of getService; it is
     * null when the extra is absent.
     */
    var sourceText:String? = null
    override fun getRootView(): View {
        bind = ActivityServiceChatBinding.inflate(layoutInflater)
        return bind.root
    }

    override fun initView() {
        sourceText = this.intent.getStringExtra("source_text")
        Log.d("zhang", "sourceText==" +sourceText)

        bind.recyclerView.layoutManager = LinearLayoutManager(bind.recyclerView.context)
        bind.recyclerView.adapter = mChatAdapter
        bind.refreshLayout.setOnRefreshListener(this)
        // Starts a refresh after a 300 ms delay, which calls onRefresh; with the adapter still
        // empty, that first page takes the setNewData path.
        bind.refreshLayout.autoRefresh(300)

        // The activity implements InputChatView.OnClickEvent, so send, gallery and camera clicks
        // from the input view come back to the overrides below.
        bind.mInputChatView.init(this, this);
        connectSocket()

        // serviceId stays null until this request succeeds, and every text or image send uses it
        // as the target.
        getService()

    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        queryHistroy(mChatAdapter.getLastTime())
    }

    fun connectSocket() {
        // Without a logged-in user, no socket is opened and this activity is not registered for
        // socket callbacks.
        if (UserManager.getUser() != null) {
            IMClient.get().addOnSocketListener(this).connect(UserManager.getUser().id)
        }
    }

    override fun onSendMessage(txt: String) {
        IMClient.get().sendText(txt,serviceId)
    }

    var permissionList: List<String> = ArrayList()
    override fun onClickSelectImage() {
        isGalleryOperation = true
        if (PermissionManager.hasPermissions(this, PermissionManager.galleryPermissions)) {
            // 已经有权限
            selectImage()
        } else {
            // 请求权限
            PermissionManager.requestPermissionsWithExplanation(this,PermissionManager.galleryPermissions,"storage")

        }

    }
    override fun onClickOpenCamera() {
        isGalleryOperation = false
        if (PermissionManager.hasPermissions(this, PermissionManager.cameraPermissions)) {
            // 已经有权限
            takePicture()
        } else {
            // 请求权限
            PermissionManager.requestPermissionsWithExplanation(this,PermissionManager.cameraPermissions,"camera")

        }

    }

    /**
     * Opens the camera and uploads the first result's realPath through UploadUtil. When the upload
     * reports success, the returned URL is sent as an image message to serviceId, or an empty
     * string if the response has no data or URL.
     */
    fun takePicture(){
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    // A cancelled or empty capture returns without uploading anything.
                    if (result == null || result.isEmpty()) {
                        return
                    }

                    // 获取所选图片的路径
                    val imagePath: String = result[0].realPath
                    // 在这里处理所选图片路径

                    UploadUtil.uploadFile(
                        imagePath,
                        object : BeanCallback<UploadFileBean?>() {
                            override fun onSuccess(response: Response<UploadFileBean?>?) {
                                super.onSuccess(response)
                                if (response?.body()!!.isSuccess()) {
                                    IMClient.get()
                                    .sendImage(
                                        response?.body()?.data?.url ?: "",serviceId)

                                }
                            }

                            override fun onFinish() {

                            }
                        })
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * Single-selection gallery picker without the camera tile. It follows the same
     * upload-then-send path as takePicture.
     */
    fun selectImage(){
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.SINGLE)
            .setImageEngine(GlideEngine.createGlideEngine()) // Image loading engine.
            .isDisplayCamera(false)

            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (result == null || result.isEmpty()) {
                        return
                    }

                    // 获取所选图片的路径
                    val imagePath: String = result[0].realPath
                    // 在这里处理所选图片路径

                    UploadUtil.uploadFile(
                        imagePath,
                        object : BeanCallback<UploadFileBean?>() {
                            override fun onSuccess(response: Response<UploadFileBean?>?) {
                                super.onSuccess(response)
                                if (response?.body()!!.isSuccess()) {
                                    IMClient.get()
                                        .sendImage(
                                            response?.body()?.data?.url ?: "",serviceId)
                                }
                            }

                            override fun onFinish() {

                            }
                        })
                }

                override fun onCancel() {

                }
            })

    }

    override fun onConnected(clientId: String) {
        Log.d("zhang", "ServiceChatActivity== onConnected${clientId}")
    }

    override fun onJoinRoom() {
        Log.d("zhang", "ServiceChatActivity== onJoinRoom")

    }

    /**
     * Shows the error text followed by the code in parentheses, for example a message ending in
     * "(500)".
     */
    override fun onError(code: Int, err: String) {
        Util.toast(err +"(${code})")
        Log.d("zhang", "ServiceChatActivity== onError${code}${err}")
    }

    override fun onClosed() {
        Log.d("zhang", "ServiceChatActivity== onClosed")
    }

    override fun onReceivedMessage(chatBean: ChatBean) {

        // The adapter and RecyclerView changes run on the main thread whatever thread delivered
        // the message, and the list then scrolls to the newest item at the end.
        runOnUiThread {
            mChatAdapter.addData(chatBean)
            bind.recyclerView.scrollToPosition(mChatAdapter.data.size - 1)
        }
    }

    /**
     * Built with a string template from data?.id in getService, so a response without an id yields
     * the text "null" rather than a null reference.
     */
    var serviceId:String? = null

    /**
     * Posts source_text with the stored token. A 401 response clears the token and opens the login
     * page, any other non-200 code shows the server's msg, and a 200 response stores the service
     * id.
     */
    fun getService() {
        OkHttpUtils.post()
            .url("https://api.legalapp.example/api/getService")
            .addHeader("platform", "android")
            .addHeader("authorization", MMKV.defaultMMKV().decodeString("token"))
            .addParams("source_text",sourceText)
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {

                }

                override fun onResponse(response: String, id: Int) {
                    Log.d("zhang", "getService...onResponse==" + response)
                    val json = JSONObject(response)
                    // Checked before the generic code test so that an expired session goes to
                    // login instead of only showing a toast.
                    if (json.getInt("code") == 401) {
                        UserManager.setUser("token","")
                        UserManager.goLoginPage(this@ServiceChatActivity)
                        return
                    }
                    if (json.getInt("code") != 200) {
                        val msg = json.getString("msg")
                        Util.toast(msg)
                        return
                    }

                    val initChat = JsonUtils.fromJsonObject(response, ServiceResponse::class.java)

                    serviceId = "${initChat.data?.id}"

                }
            })
    }

    /**
     * Loads one page of chat history older than the given time. The first page replaces the empty
     * list, and later pages are inserted at the top, so the oldest messages stay above.
     */
    private fun queryHistroy(time: Long) {
        Log.d("zhang", "time==" + time)
        OkHttpUtils.post()
            .url("https://api.legalapp.example/api/getChatLog")
            .addHeader("platform", "android")
            .addHeader("authorization", MMKV.defaultMMKV().decodeString("token"))
            .addParams("time", time.toString())
            .build()
            .execute(object : StringCallback() {
                override fun onError(call: Call?, e: Exception?, id: Int) {
                    Util.toast("加载失败")
                    // As for a refused page: a later pull tries again.
                    bind.refreshLayout.completed(true,true)
                }

                override fun onResponse(response: String, id: Int) {
                    Log.d("zhang", "queryHistroy==" + response)
                    val json = JSONObject(response)
                    if (json.getInt("code") == 401) {
                        UserManager.setUser("token","")
                        UserManager.goLoginPage(this@ServiceChatActivity)
                        return
                    }
                    if (json.getInt("code") != 200) {
                        val msg = json.getString("msg")
                        Util.toast(msg)
                        // Ends the refresh as one that may have more, so a later pull tries again.
                        bind.refreshLayout.completed(true,true)
                        return
                    }

                    val initChat = JsonUtils.fromJsonArray(response, ChatBean::class.java)
                    // A null or empty data list means there is no more history; for example, an
                    // empty page gives noMore = true, so the refresh ends with its second argument
                    // set to false.
                    val noMore = initChat.data == null || initChat.data?.isEmpty() == true
                    if (mChatAdapter.data.isNullOrEmpty()) {
                        mChatAdapter.setNewData(initChat.data)
                        // The one-second delay lets the first page lay out before the list jumps
                        // to its last item.
                        MyApplication.postDelay({
                            bind.recyclerView.scrollToPosition(mChatAdapter.itemCount - 1)
                        }, 1000)
                    } else {
                        // Inserting at index 0 keeps older pages above the messages already shown.
                        mChatAdapter.addData(0, initChat.data ?: emptyList())
                    }
                    bind.refreshLayout.completed(true,!noMore)
                }
            })
    }

    /**
     * Compared against requestCode in onRequestPermissionsResult; only results carrying this code
     * resume the gallery or camera action.
     */
    val PERMISSION_REQUEST_CODE = 1001

    private fun requestPermission() {

    }

    // 处理权限请求结果
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == PERMISSION_REQUEST_CODE) {
            // all on an empty array is true, so an empty grantResults counts as granted here.
            val allPermissionsGranted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            if (allPermissionsGranted) {
                // 所有权限已被授予
                if (isGalleryOperation) {
                    selectImage()
                } else {
                    takePicture()
                }
            } else {
                // 有权限被拒绝，提醒用户打开权限
                handlePermissionDenied()
            }
        }
    }

    /**
     * The positive button opens this app's system settings page; the negative button only closes
     * the dialog.
     */
    private fun handlePermissionDenied() {
        AlertDialog.Builder(this)
            .setTitle("权限被拒绝")
            .setMessage("您拒绝了必要的权限，无法使用该功能。您可以在设置中手动开启权限。")
            .setPositiveButton("去设置") { dialog, which ->
                openAppSettings()
            }
            .setNegativeButton("取消", null)
            .show()
    }

    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        // A package: URI with this app's package name makes the settings screen open this app's
        // details.
        intent.data = Uri.fromParts("package", packageName, null)
        startActivity(intent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Counterpart of connectSocket: calls exit on the same IMClient instance that get()
        // returned when connecting.
        IMClient.get().exit()
    }
}
