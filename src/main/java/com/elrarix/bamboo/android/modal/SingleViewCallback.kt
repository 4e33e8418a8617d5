package com.elrarix.bamboo.android.modal

import android.util.Log
import com.google.gson.Gson
import com.elrarix.bamboo.android.service.ApiCallBack
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Logs the result body under its own tag, then forwards the response.
 */
class SingleViewCallback(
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
     * Forwards every HTTP response, including non-2xx ones with a null body.
     */
    override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
        val result = response.body()
        Log.e("singleView", Gson().toJson(result))
        apiCallback.onCallBack(response)
    }
}
