package com.elrarix.bamboo.android.modal

import android.util.Log
import com.google.gson.Gson
import com.elrarix.bamboo.android.service.ApiCallBack
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubmitBambooExchangeCallback(
    private val apiCallback: ApiCallBack<ApiResult>
): Callback<ApiResult> {

    /**
     * The failure is logged and handed on as a null response, so the caller can tell the user.
     */
    override fun onFailure(call: Call<ApiResult>, t: Throwable) {
        Log.e("error", t.toString())
        apiCallback.onCallBack(null)
    }

    /**
     * Non-2xx responses are forwarded as well; body() is then null.
     */
    override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
        val result = response.body()
        Log.e("submitBambooExchange", Gson().toJson(result))
        apiCallback.onCallBack(response)
    }
}
