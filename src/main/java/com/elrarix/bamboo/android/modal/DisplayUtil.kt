package com.elrarix.bamboo.android.modal

import android.content.Context

object DisplayUtil {

    /**
     * dp to px by the screen density, rounded to the nearest pixel.
     */
    fun dip2px(context: Context, dpValue: Float): Int {
        val scale = context.resources.displayMetrics.density
        return (dpValue * scale + 0.5f).toInt()
    }
}
