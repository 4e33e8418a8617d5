/*
 * Stores single strings in private shared preferences, where each key names both the preferences
 * file and the entry inside it.
 */
package com.elrarix.bamboo.android.modal

import android.app.Activity
import android.content.Context

class SharedPreferencesHelper {

    /**
     * Save string data
     */
    fun saveData(context: Activity, key: String, info: String){
        context.getSharedPreferences(key, Context.MODE_PRIVATE).edit()
            .run {
                putString(key, info)
                // apply() writes in the background, so a read right after sees the new value in
                // memory.
                apply()
        }
    }

    /**
     * Get string data
     */
    fun getData(context: Activity, key: String): String {
        val data: String? = context.getSharedPreferences(key, Context.MODE_PRIVATE).getString(key, "")
        // Missing and empty values both become an empty string, so callers only test isNotEmpty().
        return if(data != null && data.isNotEmpty()){
            data
        }else{
            ""
        }
    }

    /**
     * Clear data
     */
    fun clearData(context: Activity, key: String) {
        // Because each key has its own file, clearing it removes only that key's value.
        context.getSharedPreferences(key, Context.MODE_PRIVATE).edit().clear().apply()
    }
}
