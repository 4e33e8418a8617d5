/*
 * Manages the signed-in user through the string cached under userInfoKey: syncUserInfo refreshes
 * it from the server, checkLogin treats any non-empty value as logged in, getUserInfo parses it
 * and exit clears it.
 */
package com.elrarix.bamboo.android.modal

import android.app.Activity
import com.google.gson.Gson
import com.google.gson.JsonObject

class UserHelper {

    val userInfoKey = "userInfo"

    /**
     * Refresh User Info
     */
    fun syncUserInfo(ctx: Activity, mid: Int) {
        val apiHelper = ApiHelper()
        // Returns before the reply arrives; the cached info changes later, when the callback saves
        // it.
        apiHelper.syncUserInfo(mid, SyncUserInfoApiCallBack(ctx))
    }

    /**
     * Get User Info
     */
    fun getUserInfo(ctx: Activity): JsonObject? {
        var userInfo : JsonObject? = null
        // Returns null when nothing is stored.
        if(this.checkLogin(ctx)){
            val storageHelper = SharedPreferencesHelper()
            val data = storageHelper.getData(ctx, this.userInfoKey)
            // The saved text is the whole ApiResult, so user fields sit under its data member.
            userInfo = Gson().fromJson(data, JsonObject::class.java)
        }
        return userInfo
    }

    /**
     * Logout
     */
    fun exit(ctx: Activity) {
        val storageHelper = SharedPreferencesHelper()
        storageHelper.clearData(ctx, this.userInfoKey)
    }

    /**
     * Check Exist
     */
    fun checkLogin(ctx: Activity) : Boolean {
        val storageHelper = SharedPreferencesHelper()
        val data = storageHelper.getData(ctx, this.userInfoKey)
        return data.isNotEmpty()
    }
}
