package com.elrarix.bamboo.android.modal

import android.Manifest
import android.content.Context
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.google.gson.internal.LinkedTreeMap
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.permissionx.guolindev.PermissionX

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

    /**
     * Once the storage and camera permissions are granted, opens the gallery for one compressed
     * image without crop; the pick comes back to the activity's onActivityResult under
     * PictureConfig.CHOOSE_REQUEST. Otherwise the denied permissions are listed in a toast.
     */
    fun pickImage(activity: FragmentActivity) {
        PermissionX.init(activity)
            .permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    PictureSelector.create(activity)
                        .openGallery(PictureMimeType.ofImage())
                        .selectionMode(PictureConfig.SINGLE)
                        .enableCrop(false)
                        .compress(true)
                        .imageEngine(GlideEngine.createGlideEngine())
                        .forResult(PictureConfig.CHOOSE_REQUEST)
                } else {
                    Toast.makeText(activity, "These permissions are denied: $deniedList", Toast.LENGTH_LONG).show()
                }
            }
    }
}
