/*
 * Handles the registration reply for RegistActivity: ret 1 shows the server message and calls
 * jumpMain, any other ret only shows the message, and a missing body shows a fixed error text.
 */
package com.elrarix.bamboo.android.activity

import com.elrarix.bamboo.android.modal.ApiResult
import com.elrarix.bamboo.android.service.ApiCallBack
import retrofit2.Response

class RegistActivityCallback(private val activity: RegistActivity) :
    ApiCallBack<ApiResult> {
    override fun onCallBack(respone: Response<ApiResult>?) {
        val result = respone?.body()
        if (result != null) {
            if(result?.ret == 1){
                activity.showMessage(result.msg)
                activity.jumpMain()
            }else{
                activity.showMessage(result.msg)
            }
        }else{
            activity.showMessage("系统返回错误")
        }

    }
}
