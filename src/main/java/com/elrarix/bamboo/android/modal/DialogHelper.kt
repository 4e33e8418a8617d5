/*
 * A centered dialog that show() sizes to 300dp wide and either 440dp tall or the height given to
 * setDialogHeight, on a transparent background.
 */
package com.elrarix.bamboo.android.modal

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import com.elrarix.bamboo.android.R

class DialogHelper(context: Context) : Dialog(context) {

    var mContext : Context = context
    private var height : Float = 0.0f

    override fun onStart() {
        super.onStart()
    }

    override fun show() {
        window?.setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)
        window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE)

        // A height of 0 means none was set, so the 440dp default applies; after
        // setDialogHeight(500f) the window is 500dp converted to pixels.
        if(height == 0.0f){
            window?.attributes?.height = DisplayUtil.dip2px(mContext, 440f)
        }else{
            window?.attributes?.height = DisplayUtil.dip2px(mContext, height)
        }
        window?.attributes?.width = DisplayUtil.dip2px(mContext, 300F)
        // The transparent window background leaves only the dialog's own layout visible.
        window?.setBackgroundDrawable(mContext.resources.getDrawable(R.color.transparent))
        window?.setGravity(Gravity.CENTER)

        super.show()
    }

    /**
     * heightDp is a height in dp, e.g. 500f gives 500dp; call before show().
     */
    fun setDialogHeight(heightDp: Float): DialogHelper {
        // Returning this lets the call chain straight into show(), which reads the height.
        height = heightDp
        return this
    }
}
