/*
 * Pages through the signed-in user's notices and appends each page to one shared list. onCreate
 * builds the adapter and its scroll listener before the first initNoticeList, since the callback
 * uses noticeListAdapter. Each onLoadMore advances page and requests it. Rows are only ever added,
 * never cleared, so the list grows page after page.
 */
package com.elrarix.bamboo.android.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.gson.internal.LinkedTreeMap
import com.elrarix.bamboo.android.R
import com.elrarix.bamboo.android.adapter.NoticeListAdapter
import com.elrarix.bamboo.android.modal.ApiHelper
import com.elrarix.bamboo.android.modal.ApiResult
import com.elrarix.bamboo.android.modal.EndlessRecyclerOnScrollListener
import com.elrarix.bamboo.android.modal.UserHelper
import com.elrarix.bamboo.android.service.ApiCallBack

import retrofit2.Response

/**
 * The signed-in user's notices, 20 per page, appended as the list scrolls.
 */
class Notice : AppCompatActivity() {

    private val pagesize = 20
    /**
     * Starts at 1. Each scroll-triggered load advances it before its request is sent.
     */
    private var page = 1
    private val items = ArrayList<LinkedTreeMap<*, *>>()
    private lateinit var noticeListAdapter: NoticeListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notice)
        setAdapter()
        initAction()
        initNoticeList()
    }

    fun initAction() {
        findViewById<ImageButton>(R.id.nav_item_back).setOnClickListener {
            finish()
        }
    }

    fun setAdapter() {
        val list = findViewById<RecyclerView>(R.id.notice_list)
        list.layoutManager = GridLayoutManager(this, 1)
        noticeListAdapter = NoticeListAdapter(this, items)
        list.adapter = noticeListAdapter
        // The listener decides when the end of the list is reached. This code only reacts by
        // fetching the next page.
        list.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore() {
                page += 1
                initNoticeList()
            }
        })
    }

    fun initNoticeList() {
        val user = UserHelper().getUserInfo(this)
        // Without a stored user no request is made.
        if (user != null) {
            val mid = user["data"].asJsonObject.get("id").asInt
            ApiHelper().noticeList(mid, page, pagesize, object : ApiCallBack<ApiResult> {
                override fun onCallBack(response: Response<ApiResult>?) {
                    val rs = response?.body()
                    if (rs != null) {
                        if (rs.ret == 1) {
                            for (it in rs.data as ArrayList<*>) {
                                items.add(it as LinkedTreeMap<*, *>)
                            }
                            noticeListAdapter.notifyDataSetChanged()
                        }
                        // Set on any non-null body, so a failed later page keeps the earlier rows
                        // and the empty view stays hidden.
                        findViewById<TextView>(R.id.no_data).visibility =
                            if (items.size > 0) View.GONE else View.VISIBLE
                    }
                }
            })
        }
    }
}
