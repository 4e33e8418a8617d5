/*
 * Handles the login reply for LoginActivity. ret 1 shows the server message, stores the user data
 * and goes to the main screen. Any other ret only shows the message, and a null response or body
 * shows a fixed error text.
 */
package com.elrarix.bamboo.android.activity

import com.elrarix.bamboo.android.modal.ApiResult
import com.elrarix.bamboo.android.service.ApiCallBack
import retrofit2.Response

internal class LoginCallback(private val activity: LoginActivity) : ApiCallBack<ApiResult> {
    override fun onCallBack(response: Response<ApiResult>?) {
        val rs = response?.body()
        if (rs != null) {
            if (rs.ret == 1) {
                activity.showMessage(rs.msg)
                activity.syncUserInfo(rs)
                activity.jumpMain()
            } else {
                activity.showMessage(rs.msg)
            }
        } else activity.showMessage("系统返回错误")
    }
}
