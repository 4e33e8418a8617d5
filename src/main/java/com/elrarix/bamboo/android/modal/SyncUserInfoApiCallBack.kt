/*
 * Caches a successful user-info reply on the device for UserHelper to read later.
 */
package com.elrarix.bamboo.android.modal

import android.app.Activity
import com.google.gson.Gson
import com.elrarix.bamboo.android.service.ApiCallBack
import retrofit2.Response

class SyncUserInfoApiCallBack(private var ctx: Activity) : ApiCallBack<ApiResult?> {

    override fun onCallBack(response: Response<ApiResult?>?) {
        val body = response?.body()
        // Only replies with ret 1 are saved, as the whole result turned into JSON; null or failed
        // responses leave the stored info unchanged.
        if (body != null && body.ret == 1) {
            val data = Gson().toJson(body)
            SharedPreferencesHelper().saveData(ctx, UserHelper().userInfoKey, data)
        }
    }
}
