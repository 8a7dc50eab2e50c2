/*
 * User-info reply: BaseResponse typed to DataBean, whose openid, type and userinfo all start null.
 */
package com.brarivel.lawyer.bean

data class GetUserInfoResponse(
    val time: String? = null
) : BaseResponse<GetUserInfoResponse.DataBean>() {
    class DataBean {
        var openid: String? = null
        var type: Int? = null
        val userinfo: Userinfo? = null
    }
}
