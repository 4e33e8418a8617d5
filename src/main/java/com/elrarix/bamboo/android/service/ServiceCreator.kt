/*
 * Builds one Retrofit client with the app's API base URL and Gson JSON parsing, and creates
 * service implementations from it, as in ServiceCreator.create<InterfaceService>().
 */
package com.elrarix.bamboo.android.service

import com.elrarix.bamboo.android.modal.ApiHelper
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ServiceCreator {
    //服务器域名
    private val BASE_URL = ApiHelper().getAppApiURL()
    private val retrofit: Retrofit = Retrofit.Builder()
        .baseUrl(BASE_URL)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <T> create(serviceClass: Class<T>): T {
        return retrofit.create(serviceClass)
    }

    /**
     * Reified T lets callers omit ::class.java.
     */
    inline fun <reified T> create(): T = create(T::class.java)
}
