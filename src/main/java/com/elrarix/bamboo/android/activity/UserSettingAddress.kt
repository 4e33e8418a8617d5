package com.elrarix.bamboo.android.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.internal.LinkedTreeMap
import com.elrarix.bamboo.android.adapter.AddressListAdapter
import com.elrarix.bamboo.android.databinding.ActivityUserSettingAddressBinding
import com.elrarix.bamboo.android.modal.ApiHelper
import com.elrarix.bamboo.android.modal.ApiResult
import com.elrarix.bamboo.android.modal.UserHelper
import com.elrarix.bamboo.android.service.ApiCallBack

import retrofit2.Response

/**
 * The signed-in user's addresses, the default one marked. The list reloads whenever the screen
 * comes back, so an address added in UserAddAddress shows at once.
 */
class UserSettingAddress : AppCompatActivity() {

    private lateinit var binding: ActivityUserSettingAddressBinding
    private val items = ArrayList<LinkedTreeMap<*, *>>()
    private lateinit var addressListAdapter: AddressListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserSettingAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.navItemBack.setOnClickListener {
            finish()
        }
        binding.addressAdd.setOnClickListener {
            startActivity(Intent(this, UserAddAddress::class.java))
        }
        binding.addressList.layoutManager = GridLayoutManager(this, 1)
        // Only shown here, so a tap does not move the default mark.
        addressListAdapter = AddressListAdapter(this, items, false)
        binding.addressList.adapter = addressListAdapter
    }

    override fun onResume() {
        super.onResume()
        initAddressList()
    }

    fun initAddressList() {
        val user = UserHelper().getUserInfo(this)
        // Without a stored user no request is made.
        if (user != null) {
            val mid = user["data"].asJsonObject.get("id").asInt
            ApiHelper().loadAddressList(mid, object : ApiCallBack<ApiResult> {
                override fun onCallBack(response: Response<ApiResult>?) {
                    val rs = response?.body()
                    if (rs != null) {
                        if (rs.ret == 1) {
                            items.clear()
                            for (it in rs.data as ArrayList<*>) {
                                items.add(it as LinkedTreeMap<*, *>)
                            }
                            // The adapter finds the default row only when it creates a row, so it is
                            // found anew for the reloaded list before the rows are bound again.
                            addressListAdapter.getDefault()
                            addressListAdapter.notifyDataSetChanged()
                        }
                        binding.noData.visibility = if (items.size > 0) View.GONE else View.VISIBLE
                    }
                }
            })
        }
    }
}
