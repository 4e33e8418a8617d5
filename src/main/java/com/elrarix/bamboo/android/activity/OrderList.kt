/*
 * Lists the user's orders for one status and offers pay and confirm-receipt actions on each row.
 * onCreate reads the status, sets the title and builds OrderListAdapter, wiring its two lateinit
 * listeners before any row is bound. onResume then loads page 1 into the shared items list. Pay
 * opens OrderPay for the row's orderid, and a successful receipt confirmation reloads the list.
 * The nested adapter draws one order per row, puts its products in a horizontal inner list and
 * shows only the buttons that match the order's status.
 */
package com.elrarix.bamboo.android.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.internal.LinkedTreeMap
import com.elrarix.bamboo.android.R
import com.elrarix.bamboo.android.adapter.OrderProductAdapter
import com.elrarix.bamboo.android.databinding.ItemOrderBinding
import com.elrarix.bamboo.android.modal.ApiHelper
import com.elrarix.bamboo.android.modal.ApiResult
import com.elrarix.bamboo.android.modal.SystemHelper
import com.elrarix.bamboo.android.modal.UserHelper
import com.elrarix.bamboo.android.service.ApiCallBack
import retrofit2.Response

/**
 * The user's orders for the Int extra "status" (0 all, 1 待付款, 3 待发货, 4 待收货, 5 已完成).
 */
class OrderList : AppCompatActivity() {
    /**
     * Only page 1 is requested, so at most 100 orders are shown.
     */
    private val pagesize = 100
    private var status = 0
    private val items = ArrayList<LinkedTreeMap<*, *>>()
    private lateinit var orderListAdapter: OrderListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_list)
        // A missing extra gives 0 and the all-orders title. Any other unlisted value gets that
        // title too.
        status = intent.getIntExtra("status", 0)
        findViewById<TextView>(R.id.order_list_title).text = when (status) {
            1 -> "待付款"
            3 -> "待发货"
            4 -> "待收货"
            5 -> "已完成"
            else -> "全部订单"
        }
        setAdapter()
        initAction()
    }

    // Reloaded on every return, e.g. after paying from this list.
    override fun onResume() {
        super.onResume()
        loadOrderList()
    }

    fun initAction() {
        findViewById<ImageButton>(R.id.nav_item_back).setOnClickListener {
            finish()
        }
    }

    fun setAdapter() {
        val list = findViewById<RecyclerView>(R.id.order_list)
        list.layoutManager = GridLayoutManager(this, 1)
        orderListAdapter = OrderListAdapter(this, items)
        list.adapter = orderListAdapter
        // Both listeners are set here, right after the adapter is created, because its button
        // handlers call these lateinit properties.
        orderListAdapter.onPayClickListener = { position ->
            val intent = Intent(this, OrderPay::class.java)
            intent.putExtra("orderid", items[position]["orderid"].toString())
            startActivity(intent)
        }
        orderListAdapter.onReciveClickListener = { position ->
            confirmReceipt(items[position]["orderid"].toString())
        }
    }

    fun loadOrderList() {
        val user = UserHelper().getUserInfo(this)
        if (user != null) {
            val userid = user.get("data").asJsonObject.get("id").asInt
            ApiHelper().orderList(userid, 1, pagesize, status, object : ApiCallBack<ApiResult> {
                override fun onCallBack(response: Response<ApiResult>?) {
                    val result = response?.body()
                    // A null body or a ret other than 1 keeps the current rows and the empty view
                    // unchanged.
                    if (result != null && result.ret == 1) {
                        items.clear()
                        for (it in result.data as ArrayList<*>) {
                            items.add(it as LinkedTreeMap<*, *>)
                        }
                        orderListAdapter.notifyDataSetChanged()
                        findViewById<TextView>(R.id.no_data).visibility =
                            if (items.size > 0) View.GONE else View.VISIBLE
                    }
                }
            })
        }
    }

    fun confirmReceipt(orderid: String) {
        val user = UserHelper().getUserInfo(this)
        if (user != null) {
            val userid = user.get("data").asJsonObject.get("id").asInt
            ApiHelper().confirmReceipt(userid, orderid, object : ApiCallBack<ApiResult> {
                override fun onCallBack(response: Response<ApiResult>?) {
                    val result = response?.body()
                    if (result != null) {
                        // The server message is shown in both outcomes. Only success reloads the
                        // list.
                        showMessage(result.msg)
                        if (result.ret == 1) {
                            loadOrderList()
                        }
                    }
                }
            })
        }
    }

    fun showMessage(msg: String) {
        SystemHelper().noticeByToast(this, msg)
    }

    /**
     * One item_order row per order; its product covers go into the nested product_list. Pay shows
     * for unpaid orders ("1"), confirm receipt for paid or shipped ones ("3", "4").
     */
    class OrderListAdapter(
        private val context: Context,
        private val contents: List<LinkedTreeMap<*, *>>
    ) : RecyclerView.Adapter<OrderListAdapter.ViewHolder>() {
        /**
         * Must be assigned before a pay or receive button is tapped. Reading an unassigned
         * lateinit property throws.
         */
        lateinit var onPayClickListener: (Int) -> Unit
        lateinit var onReciveClickListener: (Int) -> Unit

        class ViewHolder(val binding: ItemOrderBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(ItemOrderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val order = contents[position]
            val status = order["status"].toString()
            val binding = holder.binding
            binding.orderOrderid.text = "订单号：" + order["orderid"]
            binding.orderTimeTransfer.text = order["transfer_time"].toString()
            binding.orderAmount.text = "共" + order["amount"] + "件  " + order["statusname"]
            binding.orderPrice.text = "￥" + order["totalpay"]
            // A missing recive_time becomes "", which hides the line, so it shows only when the
            // map has that field.
            val reciveTime = order["recive_time"]?.toString() ?: ""
            binding.orderReciveTime.text = "收货时间：" + reciveTime
            binding.orderReciveTime.visibility = if (reciveTime == "") View.GONE else View.VISIBLE

            val products = ArrayList<LinkedTreeMap<*, *>>()
            // products must be a list of maps. The inner adapter is rebuilt on every bind, so a
            // recycled row never keeps another order's products.
            for (it in order["products"] as ArrayList<*>) {
                products.add(it as LinkedTreeMap<*, *>)
            }
            binding.productList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            binding.productList.adapter = OrderProductAdapter(context, products)

            binding.orderGotoPay.visibility = if (status == "1") View.VISIBLE else View.GONE
            binding.orderGotoRecive.visibility = if (status == "3" || status == "4") View.VISIBLE else View.GONE
            // The action row shows exactly when one of its two buttons does: for "1", "3" or "4".
            binding.productAction.visibility =
                if (status == "1" || status == "3" || status == "4") View.VISIBLE else View.GONE
            // position is captured at bind time and indexes the activity's items, the same list as
            // contents.
            binding.orderGotoPay.setOnClickListener { onPayClickListener(position) }
            binding.orderGotoRecive.setOnClickListener { onReciveClickListener(position) }
        }

        override fun getItemCount(): Int {
            return contents.size
        }
    }
}
