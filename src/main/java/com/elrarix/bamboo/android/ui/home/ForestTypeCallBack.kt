package com.elrarix.bamboo.android.ui.home

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.google.gson.internal.LinkedTreeMap
import com.elrarix.bamboo.android.R
import com.elrarix.bamboo.android.activity.Plant
import com.elrarix.bamboo.android.modal.ApiResult
import com.elrarix.bamboo.android.service.ApiCallBack
import retrofit2.Response

/**
 * Fills the three slots of the forest_seed_choose dialog from Forest/TypeList; tapping a slot
 * opens Plant with that type's id as the String extra "typeid".
 */
class ForestTypeCallBack(private val dialogView: View, private val fragment: HomeFragment) : ApiCallBack<ApiResult> {

    // wrap, icon, name, speed of each slot
    private val slots = arrayOf(
        intArrayOf(R.id.forest_type1_wrap, R.id.forest_type1_bg, R.id.forest_type1_name, R.id.forest_type1_speed),
        intArrayOf(R.id.forest_type2_wrap, R.id.forest_type2_bg, R.id.forest_type2_name, R.id.forest_type2_speed),
        intArrayOf(R.id.forest_type3_wrap, R.id.forest_type3_bg, R.id.forest_type3_name, R.id.forest_type3_speed)
    )

    override fun onCallBack(response: Response<ApiResult>?) {
        val result = response?.body() ?: return
        if (result.ret != 1) {
            fragment.showMessage(result.msg)
            return
        }
        val types = result.data as ArrayList<*>
        // Types beyond the third have no slot; slots without a type keep the layout's content.
        for (i in 0 until minOf(types.size, slots.size)) {
            val type = types[i] as LinkedTreeMap<*, *>
            val slot = slots[i]
            Glide.with(fragment).load(type["icon"]).into(dialogView.findViewById<ImageView>(slot[1]))
            dialogView.findViewById<TextView>(slot[2]).text = type["name"] as String
            dialogView.findViewById<TextView>(slot[3]).text = (type["speed"] as String) + "%"
            val typeid = type["id"] as String
            dialogView.findViewById<View>(slot[0]).setOnClickListener {
                val intent = Intent(fragment.requireContext(), Plant::class.java)
                intent.putExtra("typeid", typeid)
                fragment.startActivity(intent)
            }
        }
    }
}
