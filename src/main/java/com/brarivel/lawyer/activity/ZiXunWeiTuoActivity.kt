/*
 * Runs a form screen for one of three request kinds, chosen by the "biz_type" intent extra: a
 * quick question, a phone chat or a case entrustment. initView reads that extra first, then shapes
 * the layout, loads case types for the last two kinds and wires the SMS-code and submit buttons.
 * Submit checks the fields in a fixed order and sends one form POST through OkHttpUtils. The
 * entrustment kind first uploads every picked image, tracking finished uploads in shared fields
 * before the final POST. Every request maps a "code" of 401 to clearing the token and opening
 * login, and a success opens a dialog whose button closes the activity.
 */
package com.brarivel.lawyer.activity

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.CountDownTimer
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.TextView
import android.app.AlertDialog
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hjq.permissions.Permission
import com.hjq.permissions.XXPermissions
import com.brarivel.lawyer.R
import com.brarivel.lawyer.adapter.GlideEngine
import com.brarivel.lawyer.adapter.ImagePickerAdapter
import com.brarivel.lawyer.base.BaseActivity
import com.brarivel.lawyer.bean.CaseTypeResponse
import com.brarivel.lawyer.bean.UploadFileBean
import com.brarivel.lawyer.databinding.ActivityZiXunWeiTuoBinding
import com.brarivel.lawyer.dialog.BaseDialog
import com.brarivel.lawyer.event.RefreshEvent
import com.brarivel.lawyer.listener.BeanCallback
import com.brarivel.lawyer.utils.JsonUtils
import com.brarivel.lawyer.utils.KeyboardUtils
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
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Registered as the image grid's item listener, so ImagePickerAdapter calls onItemClick and
 * onItemDelete for the add cell, picture taps and deletions.
 */
class ZiXunWeiTuoActivity : BaseActivity(), ImagePickerAdapter.OnRecyclerViewItemClickListener,
    View.OnClickListener {

    companion object {
        const val REQUEST_CODE_SELECT = 100
        const val REQUEST_CODE_PREVIEW = 101

        /**
         * Position value the adapter passes to onItemClick for the add cell in place of a list
         * index; onItemClick tests for it.
         */
        const val IMAGE_ITEM_ADD = -1
        const val IMAGE_DELETE = -2

        /**
         * The biz types are compared with == to the intent extra, which in Kotlin compares string
         * contents, so an extra of "1" matches WENDA whatever String instance carries it.
         */
        val WENDA = "1" // 极速问答

        val CHANGLIAO = "2" // 畅聊

        val WEITUO = "3" // 案件委托
    }

    private var adapter:  ImagePickerAdapter? = null
    /**
     * Paths of picked images, in pick order. It is created only for the entrustment kind in
     * initWidget and stays null for the others, so every !! on it relies on the image grid
     * existing only for that kind.
     */
    private var selImageList: ArrayList<String>? = null
    /**
     * Caps the grid; selectImage asks the gallery for at most this many minus those already
     * picked.
     */
    private val maxImgCount = 4
    lateinit var bind: ActivityZiXunWeiTuoBinding

    val PERMISSION_REQUEST_CODE = 1001

    // 存储权限列表
    var permissionList: List<String> = mutableListOf()

    // 文字内容
    var content = ""

    var smsCode:String? = null

    var mobile:String? = null

    var name:String? = null

    // 案件类型列表
    var caseTypeList:List<CaseTypeResponse> = mutableListOf()
    /**
     * Filled in step with caseIdList by httpCaseType, so the same index gives a title here and its
     * id there; the case-type bottom list shows these titles.
     */
    var caseNameList: ArrayList<String> = arrayListOf()
    var caseIdList: ArrayList<Int> = arrayListOf()

    // 案件类型
    var selectCaseId = 0

    /**
     * Inflates the view binding and stores it in bind before returning its root; every later bind
     * access depends on this having run first.
     */
    override fun getRootView(): View {
        bind = ActivityZiXunWeiTuoBinding.inflate(layoutInflater)
        return bind.root
    }
    override fun initView() {
        // Must be read before initWidget, which decides from bizType whether to show the image
        // grid. A missing extra leaves it null, which hides nothing, skips the case-type load and,
        // on submit, falls to the question branch.
        bizType = intent.getStringExtra("biz_type")
        // Sets the XPopup primary colour globally, which colours the case-type bottom list opened
        // from this screen.
        XPopup.setPrimaryColor(resources.getColor(R.color.red_EF4E55))
        initImagePicker()
        initWidget()
        // The question kind hides the case-type and name rows, matching the submit checks that ask
        // for those two only for the chat and entrustment kinds.
        if (bizType == WENDA) {
            bind.rlCase.visibility = View.GONE
            bind.rlName.visibility = View.GONE
            bind.toolBar.setCenterTitle("极速问答")
        } else if (bizType == CHANGLIAO) {
            bind.toolBar.setCenterTitle("电话畅聊")
            httpCaseType()
        } else if (bizType == WEITUO) {
            // Only the entrustment kind checks camera and storage access here. The hint layout is
            // hidden when all three permissions are already granted or when the device runs API
            // level JELLY_BEAN or lower.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN) {
                if (XXPermissions.isGranted(this,Permission.CAMERA,Permission.READ_EXTERNAL_STORAGE,Permission.WRITE_EXTERNAL_STORAGE)) {
                    bind.layoutPermissionTip.visibility = View.GONE
                } else {
                    requestPermission()
                }
            } else {
                bind.layoutPermissionTip.visibility = View.GONE
            }
            bind.toolBar.setCenterTitle("案件委托")
            httpCaseType()
        }

        // Prefills the phone field from the logged-in user. The user may still edit it, and both
        // the SMS request and submit read the field again at tap time.
        bind.etPhone.setText(UserManager.getUser().mobile)
        bind.rlCase.setOnClickListener {
            KeyboardUtils.hideSoftInput(this)
            showCaseDialog()
        }

        bind.tvGetSms.setOnClickListener {
            // Resetting here lets a new countdown start its label at 59s and switch the text
            // colour again on its first tick. The timer itself starts only once the server answers
            // with code 200.
            isCounting = false
            secondsLeft = 59
            mobile = bind.etPhone.text.toString()
            if (mobile!!.isEmpty()) {
                TToast.show(this, "手机号码不能为空")
                return@setOnClickListener
            }

            if (!Util.matchMobile(mobile)) {
                TToast.show(this, "手机号码格式不正确")
                return@setOnClickListener
            }
            httpSmsCode()
        }

        bind.tvSubmit.setOnClickListener {
            // Submit requires a stored token; without one it sends the user to login and leaves
            // the typed fields as they are.
            val userToken: String? = MMKV.defaultMMKV().decodeString("token")
            if (TextUtils.isEmpty(userToken)) {
                UserManager.goLoginPage(this)
                return@setOnClickListener
            }

            // The upload counters are reset on every submit attempt. That includes attempts
            // rejected by validation below, so the state from an earlier submit never carries
            // over. A tap while an earlier submit's uploads are still running is ignored.
            if (uploading > 0) return@setOnClickListener
            imageUrlList.clear()
            imageCount = 0
            // selectPos stays -1 until a case type is picked in showCaseDialog, so -1 means
            // nothing has been chosen yet.
            if (bizType == CHANGLIAO || bizType == WEITUO) {
                if (selectPos == -1) {
                    TToast.show(this, "请选择案件类型")
                    return@setOnClickListener
                }
            }

            content = bind.etContent.text.toString()
            if (TextUtils.isEmpty(content)) {
                TToast.show(this, "案件描述不能为空")
                return@setOnClickListener
            }

            // Length counts UTF-16 chars: a nine-character description is rejected and ten passes.
            if (content.length < 10) {
                TToast.show(this, "案件描述不能小于10个字")
                return@setOnClickListener
            }

            if (bizType == CHANGLIAO || bizType == WEITUO) {
                name = bind.etName.text.toString()
                if (name!!.isEmpty()) {
                    TToast.show(this, "姓名不能为空")
                    return@setOnClickListener
                }
            }

            // The phone field is read again here rather than reusing the value from the SMS tap,
            // so the number submitted is the one currently in the field.
            mobile = bind.etPhone.text.toString()
            if (mobile!!.isEmpty()) {
                TToast.show(this, "手机号码不能为空")
                return@setOnClickListener
            }

            if (!Util.matchMobile(mobile)) {
                TToast.show(this, "手机号码格式不正确")
                return@setOnClickListener
            }

            smsCode = bind.etSms.text.toString()
            if (smsCode!!.isEmpty()) {
                TToast.show(this, "验证码不能为空")
                return@setOnClickListener
            }
            // Dispatches by kind. Any bizType other than WEITUO or CHANGLIAO, including null,
            // submits as a question.
            if (bizType == WEITUO) {
                httpSubmitCaseEntrust()
            } else if (bizType == CHANGLIAO) {
                httpSubmitMobileChat()
            } else {
                httpSubmitQa()
            }
        }
    }

    /**
     * Builds the four-column image grid only for the entrustment kind. selImageList and adapter
     * are shared with the picker callbacks, onItemDelete and the upload code.
     */
    private fun initWidget() {
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        if (bizType == WEITUO) {
            recyclerView.visibility = View.VISIBLE
            selImageList = ArrayList()
            adapter = ImagePickerAdapter(this, selImageList!!, maxImgCount)
            adapter!!.setOnItemClickListener(this)
            recyclerView.layoutManager = GridLayoutManager(this, 4)
            recyclerView.adapter = adapter
        } else {
            recyclerView.visibility = View.GONE
        }
    }

    private fun initImagePicker() {
    }

    /**
     * Shows a SelectDialog with the given option labels unless the activity is finishing. The
     * dialog is returned either way, and in that case it is never shown.
     */
    private fun showDialog(
        listener: SelectDialog.SelectDialogListener,
        names: List<String>
    ): SelectDialog {
        val dialog = SelectDialog(
            this,
            R.style.transparentFrameWindowStyle,
            listener, names
        )
        if (!this.isFinishing) {
            dialog.show()
        }
        return dialog
    }

    /**
     * Handles grid taps. The add cell offers camera (which 0) or gallery (which 1), each gated by
     * PermissionManager. A picture tap passes its index as a string, together with selImageList,
     * to the viewer.
     */
    override fun onItemClick(view: View, position: Int) {
        // IMAGE_ITEM_ADD marks the add cell. Any other position opens the viewer over the whole
        // list, at the tapped picture.
        if (position == IMAGE_ITEM_ADD) {
            val list = ArrayList<String>()
            list.add("拍照")
            list.add("相册")
            showDialog(SelectDialog.SelectDialogListener { _, _, which, _ ->
                when (which) {
                    0 -> {
                        // isGalleryOperation records which option was chosen, so
                        // onRequestPermissionsResult can resume the same action after the
                        // permission prompt.
                        isGalleryOperation = false
                        if (PermissionManager.hasPermissions(this@ZiXunWeiTuoActivity, PermissionManager.getCameraPermissions())) {
                            takePicture()
                        } else {
                            PermissionManager.requestPermissionsWithExplanation(
                                this@ZiXunWeiTuoActivity,
                                PermissionManager.getCameraPermissions(),
                                "camera"
                            )
                        }
                    }
                    1 -> {
                        isGalleryOperation = true
                        if (PermissionManager.hasPermissions(this@ZiXunWeiTuoActivity, PermissionManager.getGalleryPermissions())) {
                            selectImage()
                        } else {
                            PermissionManager.requestPermissionsWithExplanation(
                                this@ZiXunWeiTuoActivity,
                                PermissionManager.getGalleryPermissions(),
                                "storage"
                            )
                        }
                    }
                    else -> {}
                }
            }, list)
        } else {
            // 图片查看
            BigPictureLookActivity.open(this, null, position.toString(), selImageList!!)
        }
    }

    /**
     * Opens the camera through PictureSelector. Each returned path is appended to selImageList,
     * and the whole list is handed to the adapter again so the grid redraws. A cancel or an empty
     * result leaves the list unchanged.
     */
    fun takePicture() {
        PictureSelector.create(this)
            .openCamera(SelectMimeType.ofImage())
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (!result.isNullOrEmpty()) {
                        for (media in result) {
                            selImageList!!.add(media.path)
                        }
                        adapter!!.setImages(selImageList)
                    }
                }

                override fun onCancel() {

                }
            })
    }

    fun selectImage() {
        // Opens the gallery in multi-select mode, limited to the free slots. With one image
        // already picked and maxImgCount 4, at most 3 more can be chosen. Results are appended as
        // in takePicture.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setSelectionMode(SelectModeConfig.MULTIPLE)
            .setMaxSelectNum(maxImgCount - selImageList!!.size)
            .setImageEngine(GlideEngine.createGlideEngine())
            .isDisplayCamera(false)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    if (!result.isNullOrEmpty()) {
                        for (media in result) {
                            selImageList!!.add(media.path)
                        }
                        adapter!!.setImages(selImageList)
                    }
                }

                override fun onCancel() {

                }
            })

    }

    /**
     * position is an index into selImageList as the adapter reports it; the shortened list is then
     * handed back to the adapter to redraw.
     */
    override fun onItemDelete(position: Int) {
        selImageList!!.removeAt(position)
        adapter!!.setImages(selImageList)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onClick(v: View?) {}

    private fun requestPermission() {
    }

    /**
     * Request kind from the "biz_type" extra, set in initView. It decides the layout, the
     * validation and which submit call runs.
     */
    var bizType:String? = null

    /**
     * Posts the mobile number to request an SMS code. Only a code of 200 starts the 60-second
     * countdown; 401 clears the token and opens login, and other codes show the server's msg. A
     * reply without a parseable integer code is dropped without feedback, and onError does
     * nothing, so in those cases the button keeps its label and stays clickable.
     */
    private fun httpSmsCode() {
        OkHttpUtils.post().url("https://api.legal-consult.example/api/sendSms").addHeader("platform", "android")
            .addParams("mobile", mobile).build().execute(object : StringCallback() {
                override fun onResponse(response: String, id: Int) {
                    Log.d("devlog", "httpSmsCode...response==$response")
                    try {
                        val json = JSONObject(response)
                        val code = json.getInt("code")
                        if (code == 401) {
                            UserManager.setUser("token", "")
                            UserManager.goLoginPage(this@ZiXunWeiTuoActivity)
                            return
                        }
                        if (code != 200) {
                            val msg = json.getString("msg")
                            Util.toast(msg)
                            return
                        }

                        startTimer(60)

                    } catch (ignored: Exception) {
                    }
                }

                override fun onError(call: Call, e: Exception, id: Int) {

                }
            })

    }

    /**
     * Loads case types for the chat and entrustment kinds. On code 200 the data list replaces
     * caseTypeList, and each entry's title and id are appended to caseNameList and caseIdList.
     * Those two lists are appended to, never cleared, so they stay aligned with the bottom list
     * only while this runs once per screen, as initView does.
     */
    private fun httpCaseType() {
        OkHttpUtils.get().addHeader("platform", "android").url("https://api.legal-consult.example/api/getType").build()
            .execute(object : StringCallback() {
                override fun onResponse(response: String, id: Int) {
                    Log.d("devlog", "httpCaseType...onResponse...$response")
                    try {
                        val code = JSONObject(response).getInt("code")
                        if (code == 401) {
                            UserManager.setUser("token", "")
                            UserManager.goLoginPage(this@ZiXunWeiTuoActivity)
                            return
                        }
                        if (code != 200) {
                            return
                        }

                        // Parses the whole response as a wrapper whose data is a list of
                        // CaseTypeResponse. A parse failure lands in the catch below and leaves
                        // the lists as they were.
                        val typeResponse = JsonUtils.fromJsonArray(response, CaseTypeResponse::class.java)
                        caseTypeList = typeResponse.data as List<CaseTypeResponse>

                        // Example: data [{id 7, title A}, {id 9, title B}] gives names [A, B] and
                        // ids [7, 9], so picking position 1 later sets selectCaseId to 9.
                        for (caseType in caseTypeList){
                            caseNameList.add(caseType.title)
                            caseIdList.add(caseType.id)
                        }

                    } catch (e: Exception) {
                        Log.d("devlog", "httpCaseType...onResponse...exception===" + e.message)
                    }
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    Log.d("devlog", "httpCaseType...onError===" + e.message)
                }
            })
    }

    /**
     * Countdown state shared by startTimer and the SMS button, which resets both fields before
     * each request.
     */
    var secondsLeft = 59
    var mCountTimer: CountDownTimer? = null
    var isCounting = false

    /**
     * Disables the SMS button and counts down time seconds in one-second ticks, writing the
     * remaining seconds into the button. onFinish restores the label and makes the button
     * clickable again. mCountTimer holds the running timer.
     */
    fun startTimer(time: Int) {
        bind.tvGetSms.isClickable = false
        mCountTimer = object : CountDownTimer((time * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // secondsLeft holds the next value to display and goes down by one per tick. It
                // starts at 59, so the first tick shows "59s".
                bind.tvGetSms.text = (secondsLeft--).toString() + "s"
                // isCounting makes the colour change happen once per countdown instead of on every
                // tick.
                if (!isCounting) {
                    bind.tvGetSms.setTextColor(Color.parseColor("#FFFFFF"))
                    isCounting = true
                }
            }

            override fun onFinish() {
                bind.tvGetSms.text = "获取验证码"
                bind.tvGetSms.isClickable = true
            }
        }
        mCountTimer!!.start()
    }

    /**
     * Index of the chosen case type in caseNameList, or -1 before any choice. It is passed to the
     * bottom list so the current choice shows as checked.
     */
    var selectPos = -1

    /**
     * Builds a fresh bottom list from caseNameList on each tap, since isDestroyOnDismiss drops the
     * old one. If the case-type request has not answered yet, the list is empty and nothing can be
     * picked.
     */
    private fun showCaseDialog() {
        XPopup.Builder(this)
            .isViewMode(true)
            .isDestroyOnDismiss(true)
            .asBottomList("案件类型", caseNameList.toTypedArray(),
                null, selectPos
            ) { position, text ->
                bind.tvCaseType.text = text
                selectPos = position
                // position indexes both lists the same way because httpCaseType filled them
                // together.
                selectCaseId = caseIdList[position]
                Log.d("devlog", "selectCaseId===$selectCaseId")
            }
            .show()
    }

    /**
     * Posts the question text, mobile and SMS code, with the stored token in the authorization
     * header. On code 200 it posts a sticky RefreshEvent, which EventBus also delivers to a
     * subscriber that registers later, then opens the question success dialog.
     */
    fun httpSubmitQa() {
        OkHttpUtils.post().url("https://api.legal-consult.example/api/subQa").addHeader("platform", "android")
            .addHeader("authorization", MMKV.defaultMMKV().decodeString("token"))
            .addParams("problem", content)
            .addParams("mobile", mobile)
            .addParams("code", smsCode)
            .build().execute(object : StringCallback() {
                override fun onResponse(response: String, id: Int) {
                    Log.d("devlog", "httpSubmitQa...response==$response")
                    try {
                        val code = JSONObject(response).getInt("code")
                        if (code == 401) {
                            UserManager.setUser("token", "")
                            UserManager.goLoginPage(this@ZiXunWeiTuoActivity)
                            return
                        }
                        if (code != 200) {
                            TToast.show(this@ZiXunWeiTuoActivity, "提交失败")
                            return
                        }
                        EventBus.getDefault().postSticky(RefreshEvent(RefreshEvent.TYPE_WENDA))
                        showWendaDialog()
                    } catch (ignored: Exception) {

                    }
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    Log.d("devlog", "httpSubmitQa...onError==" + e.message)
                    TToast.show(this@ZiXunWeiTuoActivity, "提交失败")
                }
            })
    }

    /**
     *畅聊提交
     */
    fun httpSubmitMobileChat() {
        // Follows the same flow as httpSubmitQa for the chat kind. It adds the case type id and
        // sends the code under "smsCode"; success opens the entrustment dialog and posts no
        // refresh event.
        OkHttpUtils.post().url("https://api.legal-consult.example/api/subMobile").addHeader("platform", "android")
            .addHeader("authorization", MMKV.defaultMMKV().decodeString("token"))
            .addParams("type", selectCaseId.toString())
            .addParams("desc", content)
            .addParams("mobile", mobile)
            .addParams("smsCode", smsCode)
            .build().execute(object : StringCallback() {
                override fun onResponse(response: String, id: Int) {
                    try {
                        val code = JSONObject(response).getInt("code")
                        if (code == 401) {
                            UserManager.setUser("token", "")
                            UserManager.goLoginPage(this@ZiXunWeiTuoActivity)
                            return
                        }
                        if (code != 200) {
                            TToast.show(this@ZiXunWeiTuoActivity, "提交失败")
                            return
                        }

                        showWeituoDialog()
                    } catch (ignored: Exception) {

                    }
                }

                override fun onError(call: Call, e: Exception, id: Int) {
                    TToast.show(this@ZiXunWeiTuoActivity, "提交失败")
                }
            })
    }

    /**
     * Counts upload answers for the current submit; each onFinish compares it with
     * selImageList.size to decide whether the entrustment can be posted.
     */
    var imageCount = 0

    /**
     * Image URLs gathered from successful uploads, in the order the responses arrive, which need
     * not match the order of selImageList. Each submit tap clears it.
     */
    var imageUrlList:MutableList<String> = mutableListOf()

    /** Uploads of the current submit that have not finished yet. */
    var uploading = 0

    /**
     * 案件委托提交
     */
    fun httpSubmitCaseEntrust() {
        // With no images the entrustment is posted at once; otherwise the post waits for the
        // uploads started below.
        if (selImageList!!.size == 0) {
            OkHttpUtils.post().url("https://api.legal-consult.example/api/entrust").addHeader("platform", "android")
                .addHeader("authorization", MMKV.defaultMMKV().decodeString("token"))
                .addParams("type", selectCaseId.toString())
                .addParams("desc", content)
                .addParams("mobile", mobile)
                .addParams("smsCode", smsCode)
                .addParams("name", name)
                .build().execute(object : StringCallback() {
                    override fun onResponse(response: String, id: Int) {
                        try {
                            val code = JSONObject(response).getInt("code")
                            if (code == 401) {
                                UserManager.setUser("token", "")
                                UserManager.goLoginPage(this@ZiXunWeiTuoActivity)
                                return
                            }
                            if (code != 200) {
                                TToast.show(this@ZiXunWeiTuoActivity, "提交失败")
                                return
                            }
                            showWeituoDialog()
                        } catch (ignored: Exception) {
                        }
                    }

                    override fun onError(call: Call, e: Exception, id: Int) {
                        TToast.show(this@ZiXunWeiTuoActivity, "提交失败")
                    }
                })
        } else {

            // All uploads start together. uploading is set before the first one starts so each
            // onFinish counts down from the full number. Example: three images set it to 3, and
            // the third onFinish brings it to 0.
            uploading = selImageList!!.size
            for (i in 0 until selImageList!!.size) {
                uploadFile(i)
            }
        }
    }

    /**
     * Uploads the image at pos through UploadUtil. onSuccess records the result, and onFinish
     * updates the shared counters and, once imageCount equals the number of images, posts the
     * entrustment with the URLs.
     */
    private fun uploadFile(pos: Int) {

        UploadUtil.uploadFile(selImageList?.get(pos)?:"",object : BeanCallback<UploadFileBean>(){
            override fun onSuccess(response: Response<UploadFileBean>?) {
                super.onSuccess(response)
                //联网请求成功，返回数据成功

                Log.d("devlog", "onSuccess...")
                // imageCount rises on every onSuccess with a readable answer, even when
                // bean.isSuccess is false. A response with isSuccess false still counts toward
                // completion but adds no URL.
                val bean: UploadFileBean = response?.body() ?: return
                imageCount++
                if (bean.isSuccess) {
                    imageUrlList.add(response.body()?.data?.url?:"")
                }
            }

            // Each upload's onFinish decrements uploading once; the checks below run after that.
            override fun onFinish() {
                uploading--
                // 所有图片上传完成后提交委托; an upload that failed leaves imageCount short.
                if (uploading == 0 && imageCount < selImageList!!.size) {
                    TToast.show(this@ZiXunWeiTuoActivity, "提交失败")
                }
                // Example: three images whose bodies are all read give imageCount 3 and trigger
                // the post. If one returns no body, imageCount stays at 2, no post is sent, and
                // the toast above shows when uploading reaches 0.
                if (imageCount == selImageList!!.size) {
                    // images is the comma-joined URL list, so ["a", "b"] is sent as "a,b". The
                    // other fields match the direct post above.
                    OkHttpUtils.post().url("https://api.legal-consult.example/api/entrust").addHeader("platform", "android")
                        .addHeader("authorization", MMKV.defaultMMKV().decodeString("token"))
                        .addParams("type", selectCaseId.toString())
                        .addParams("desc", content)
                        .addParams("mobile", mobile)
                        .addParams("smsCode", smsCode)
                        .addParams("name", name)
                        .addParams("images", TextUtils.join(",", imageUrlList))
                        .build().execute(object : StringCallback() {
                            override fun onResponse(response: String, id: Int) {
                                Log.d("devlog", "response333==$response")
                                // A reply that cannot be parsed for an integer code shows the
                                // failure toast and stops here.
                                val code = try { JSONObject(response).getInt("code") } catch (e: Exception) { TToast.show(this@ZiXunWeiTuoActivity, "提交失败"); return }
                                if (code == 401) {
                                    UserManager.setUser("token", "")
                                    UserManager.goLoginPage(this@ZiXunWeiTuoActivity)
                                    return
                                }

                                if (code == 200) {
                                    showWeituoDialog()
                                } else {
                                    TToast.show(this@ZiXunWeiTuoActivity, "提交失败")
                                }
                            }

                            override fun onError(call: Call, e: Exception, id: Int) {
                                TToast.show(this@ZiXunWeiTuoActivity, "提交失败")
                            }
                        })
                }
            }
        })
    }

    var mWendaDialog: WenDaDialog? = null
    /**
     * Creates the dialog on first use and keeps it in mWendaDialog; its OK button clears that
     * field and finishes the activity.
     */
    fun showWendaDialog() {
        if (mWendaDialog == null)
            mWendaDialog = WenDaDialog(this)
        mWendaDialog?.show()
    }

    var mWeituoDialog: WeituoDialog? = null
    /**
     * Shared by the chat and entrustment kinds, and cached in mWeituoDialog in the same way.
     */
    fun showWeituoDialog() {
        if (mWeituoDialog == null)
            mWeituoDialog = WeituoDialog(this)
        mWeituoDialog?.show()
    }

    /**
     * 问答提交成功弹窗
     */
    inner class WenDaDialog(ac: Context) : BaseDialog(ac, R.layout.dialog_wenda) {
        var ac: Context = ac

        override fun initView(root: View) {
            // Dismisses first, then clears the cached reference and finishes the activity, so the
            // screen closes after a successful submit.
            root.findViewById<TextView>(R.id.tvOk).setOnClickListener{
                dismiss()
                mWendaDialog = null
                this@ZiXunWeiTuoActivity.finish()
            }
        }
    }

    inner class WeituoDialog(ac: Context) : BaseDialog(ac, R.layout.dialog_weituo) {
        var ac: Context = ac

        override fun initView(root: View) {
            root.findViewById<TextView>(R.id.tvOk).setOnClickListener {
                dismiss()
                mWeituoDialog = null
                this@ZiXunWeiTuoActivity.finish()
            }
        }
    }

    /**
     * Set in onItemClick before the permission check, and read in onRequestPermissionsResult to
     * pick selectImage or takePicture.
     */
    var isGalleryOperation = false

    /**
     * Handles only results for PERMISSION_REQUEST_CODE. When all are granted, the action chosen in
     * onItemClick is resumed; otherwise the denial dialog opens.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == PERMISSION_REQUEST_CODE) {
            // An empty grantResults counts as granted here, because all() is true for an empty
            // array.
            val allPermissionsGranted = grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            if (allPermissionsGranted) {
                if (isGalleryOperation) {
                    selectImage()
                } else {
                    takePicture()
                }
            } else {
                handlePermissionDenied()
            }
        }
    }

    /**
     * Offers a button that opens the app's system settings page; cancelling just closes the alert.
     */
    private fun handlePermissionDenied() {
        AlertDialog.Builder(this)
            .setTitle("权限被拒绝")
            .setMessage("您拒绝了必要的权限，无法使用该功能。您可以在设置中手动开启权限。")
            .setPositiveButton("去设置") { _, _ ->
                // 引导用户到应用的设置页面手动开启权限
                openAppSettings()
            }
            .setNegativeButton("取消", null)
            .show()
    }

    /**
     * Builds the app-details settings intent with a "package:" URI made from this app's package
     * name.
     */
    private fun openAppSettings() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", packageName, null)
        intent.data = uri
        startActivity(intent)
    }
}
