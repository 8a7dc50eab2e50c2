/*
 * Upload reply: BaseResponse typed to DataBean, which holds one nullable url.
 */
package com.brarivel.lawyer.bean

data class UploadFileBean(var time: String? = null) :
    BaseResponse<UploadFileBean.DataBean>() {

    data class DataBean(var url: String? = null)
}
