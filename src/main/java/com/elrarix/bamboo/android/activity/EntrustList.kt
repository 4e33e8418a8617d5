/*
 * Lists the user's entrusts for one status and lets each be opened or revoked. onCreate reads the
 * status, sets the matching title and builds the adapter. onResume then calls initEntrustList,
 * whose callback refills the shared items list and toggles the empty view. A successful revoke
 * reloads the same list. getMid supplies the user id for both requests and returns null when no
 * user is stored, and then neither request is sent.
 */
package com.elrarix.bamboo.android.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.internal.LinkedTreeMap
import com.elrarix.bamboo.android.adapter.EntrustmentOrderAdapter
import com.elrarix.bamboo.android.databinding.ActivityEntrustListBinding
import com.elrarix.bamboo.android.modal.ApiHelper
import com.elrarix.bamboo.android.modal.ApiResult
import com.elrarix.bamboo.android.modal.SystemHelper
import com.elrarix.bamboo.android.modal.UserHelper
import com.elrarix.bamboo.android.service.ApiCallBack

import retrofit2.Response

/**
 * My entrusts with the status given by the Int extra "status" (0 = all). The list reloads
 * whenever the screen comes back, so a change made in EntrustAction shows at once.
 */
class EntrustList : AppCompatActivity() {

    private lateinit var binding: ActivityEntrustListBinding
    private var status = 0
    /**
     * type and kind stay 0 and are sent unchanged with every list request.
     */
    private val type = 0
    private val kind = 0
    /**
     * Only page 1 is ever requested, so at most 100 entrusts are shown.
     */
    private val pagesize = 100
    private val items = ArrayList<LinkedTreeMap<*, *>>()
    private lateinit var entrustmentOrderAdapter: EntrustmentOrderAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEntrustListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // A missing extra falls back to 0, which picks the all-entrusts title.
        status = intent.getIntExtra("status", 0)
        // The names are the status texts of EntrustmentOrderAdapter.
        binding.entrustListType.text = when (status) {
            1 -> "待回应"
            2 -> "待付款"
            3 -> "待收款"
            4 -> "申诉中"
            5 -> "已完成"
            -1 -> "已撤销"
            else -> "全部委托"
        }
        binding.navItemBack.setOnClickListener {
            finish()
        }
        setAdapter()
    }

    override fun onResume() {
        super.onResume()
        initEntrustList()
    }

    fun setAdapter() {
        binding.entrustList.layoutManager = GridLayoutManager(this, 1)
        entrustmentOrderAdapter = EntrustmentOrderAdapter(this, items)
        binding.entrustList.adapter = entrustmentOrderAdapter
        // Both handlers index items with the adapter position, which works because the adapter was
        // built on this same list.
        entrustmentOrderAdapter.onItemClickListener = { position ->
            val intent = Intent(this, EntrustAction::class.java)
            intent.putExtra("entrustid", items[position]["id"].toString().toInt())
            startActivity(intent)
        }
        entrustmentOrderAdapter.onRevokeClickListener = { position ->
            revoke(items[position]["id"].toString().toInt())
        }
    }

    fun getMid(): Int? {
        val user = UserHelper().getUserInfo(this) ?: return null
        return user["data"].asJsonObject.get("id").asInt
    }

    fun initEntrustList() {
        val mid = getMid() ?: return
        ApiHelper().entrustList(mid, 1, pagesize, status, type, kind, object : ApiCallBack<ApiResult> {
            override fun onCallBack(response: Response<ApiResult>?) {
                val rs = response?.body()
                // A ret other than 1 keeps the old rows but still refreshes the empty view. A null
                // body changes nothing.
                if (rs != null) {
                    if (rs.ret == 1) {
                        items.clear()
                        for (it in rs.data as ArrayList<*>) {
                            items.add(it as LinkedTreeMap<*, *>)
                        }
                        entrustmentOrderAdapter.notifyDataSetChanged()
                    }
                    binding.entrustNoData.visibility = if (items.size > 0) View.GONE else View.VISIBLE
                }
            }
        })
    }

    fun revoke(entrustid: Int) {
        val mid = getMid() ?: return
        ApiHelper().entrustRevoke(mid, entrustid, object : ApiCallBack<ApiResult> {
            override fun onCallBack(response: Response<ApiResult>?) {
                val rs = response?.body()
                if (rs != null) {
                    // The server's message is shown whether or not the revoke succeeded. Only
                    // success reloads the list.
                    showMessage(rs.msg)
                    if (rs.ret == 1) {
                        initEntrustList()
                    }
                } else {
                    showMessage("系统返回错误")
                }
            }
        })
    }

    fun showMessage(msg: String) {
        SystemHelper().noticeByToast(this, msg)
    }
}
