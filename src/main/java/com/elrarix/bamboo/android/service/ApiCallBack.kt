package com.elrarix.bamboo.android.service

import retrofit2.Response

interface ApiCallBack<in T> {
    /**
     * body() is null for non-2xx codes, so implementations check isSuccessful before reading it.
     * The response itself is null when the request failed and no reply came.
     */
    fun onCallBack(response: Response<@UnsafeVariance T>?)
}
