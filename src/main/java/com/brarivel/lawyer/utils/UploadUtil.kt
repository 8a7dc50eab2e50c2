/*
 * Compresses an image with Luban into the app's external Pictures directory, then posts the result
 * as a multipart upload. The response, or any failure, goes to the caller's BeanCallback.
 */
package com.brarivel.lawyer.utils

import android.os.Environment
import com.brarivel.lawyer.bean.UploadFileBean
import com.brarivel.lawyer.constant.GlobalConstant
import com.brarivel.lawyer.listener.BeanCallback
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

object UploadUtil {
    fun <T : UploadFileBean?> uploadFile(file: String, call: BeanCallback<T>) {
        Luban.with(Util.getContext())
                .load(file)
                .ignoreBy(100)
                .setTargetDir(Util.getContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES)?.absolutePath)
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {}
                    // The upload starts only here. A failed compression reaches call as an error,
                    // then finish, as a failed upload does.
                    override fun onSuccess(index: Int, compressFile: File) {
                        // Headers are read only once compression succeeds, so the upload sends
                        // whatever token GlobalConstant holds at that moment, not the one current
                        // at call time.
                        OkGo.post<T>("https://api.lawapp.example/api/upload/uploadImage")
                            .isMultipart(true)
                            .headers("token", GlobalConstant.token)
                            .headers("platform", "android")
                            .params("file", compressFile)
                            .execute(call)
                    }

                    override fun onError(index: Int, e: Throwable) {
                        call.onError(Response.error(e))
                        call.onFinish()
                    }
                }).launch()
    }
}
