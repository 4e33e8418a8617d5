package com.elrarix.bamboo.android.modal

import android.content.Context
import android.widget.Toast
import com.google.gson.internal.LinkedTreeMap

class SystemHelper {

    /**
     * Message by Toast
     */
    fun noticeByToast(ctx: Context, message: String) {
        // The message is shown for the short Toast duration.
        Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Get product additional fileds
     */
    fun getProductAdditionalFileds(fileds: ArrayList<*>, key: String):String {
        // Returns "" when no item's key matches; the last match wins.
        var string = ""
        for (item in fileds){
            // Items must be Gson LinkedTreeMaps with String values, or the casts throw.
            val map = item as LinkedTreeMap<*, *>
            if(map["key"] == key){
                string = map["value"] as String
            }
        }
        return string
    }

}
