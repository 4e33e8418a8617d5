/*
 * Shows the products passed in as JSON, totals them, loads the user's addresses and submits the
 * order. onCreate parses the productLists extra into items before setAdapter and makeTotal read
 * it. loadAddressList fills addresses later and preselects the default through addressIndex, which
 * a tap on the address list overwrites. submitOrder sends the chosen address, the products cut
 * down to guid and integer amount, and the local total. On success it replaces this screen with
 * OrderPay for the returned order id.
 */
package com.elrarix.bamboo.android.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.elrarix.bamboo.android.R
import com.elrarix.bamboo.android.adapter.AddressListAdapter
import com.elrarix.bamboo.android.adapter.OrderConfirmProductAdapter
import com.elrarix.bamboo.android.modal.ApiHelper
import com.elrarix.bamboo.android.modal.ApiResult
import com.elrarix.bamboo.android.modal.SystemHelper
import com.elrarix.bamboo.android.modal.UserHelper
import com.elrarix.bamboo.android.service.ApiCallBack
import retrofit2.Response
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * Confirms the products of the "productLists" extra (product maps with "productguid" and
 * "amount"), lets the user pick an address and submits the order, then opens OrderPay.
 */
class OrderConfirm : AppCompatActivity() {
    private val items = ArrayList<LinkedTreeMap<*, *>>()
    private val addresses = ArrayList<LinkedTreeMap<*, *>>()
    private lateinit var addressListAdapter: AddressListAdapter
    /**
     * Index into addresses. It stays 0 until a default address or a tap sets it, and it is only
     * read when addresses is non-empty.
     */
    private var addressIndex = 0
    private var total = 0.0f
    /**
     * Always 0, so the shown and sent totals equal the product total and the freight line shows
     * ￥0.
     */
    private val expressprice = 0.0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_confirm)

        // Gson reads each JSON object back as a LinkedTreeMap, the same form Cart sent. Numbers
        // inside may come back with text such as "2.0".
        for (it in Gson().fromJson(intent.getStringExtra("productLists"), ArrayList::class.java)) {
            items.add(it as LinkedTreeMap<*, *>)
        }
        // setAdapter must run before loadAddressList, whose callback calls notifyDataSetChanged on
        // addressListAdapter.
        setAdapter()
        makeTotal()
        loadAddressList()
        initAction()
    }

    fun initAction() {
        findViewById<ImageButton>(R.id.nav_item_back).setOnClickListener {
            finish()
        }
        findViewById<Button>(R.id.order_confirm_submit).setOnClickListener {
            submitOrder()
        }
    }

    fun setAdapter() {
        val productList = findViewById<RecyclerView>(R.id.order_confirm_product_list)
        productList.layoutManager = GridLayoutManager(this, 1)
        productList.adapter = OrderConfirmProductAdapter(this, items)

        val addressList = findViewById<RecyclerView>(R.id.order_confirm_address_list)
        addressList.layoutManager = GridLayoutManager(this, 1)
        // enable=true: a tap moves the adapter's mark; the chosen index is kept here as well.
        addressListAdapter = AddressListAdapter(this, addresses, true)
        addressList.adapter = addressListAdapter
        addressListAdapter.onItemClickListener = { position ->
            addressIndex = position
        }
    }

    fun makeTotal() {
        total = 0.0f
        for (item in items) {
            // Example: amount "2" at price "39.9" plus amount "1" at "10" gives 89.8, shown as
            // 合计：￥89.8.
            total += item["amount"].toString().toFloat() * item["price"].toString().toFloat()
        }
        findViewById<TextView>(R.id.order_confirm_express).text = "运费：￥" + getNoMoreThanTwoDigits(expressprice)
        findViewById<TextView>(R.id.order_confirm_total).text = "合计：￥" + getNoMoreThanTwoDigits(total + expressprice)
    }

    fun loadAddressList() {
        val user = UserHelper().getUserInfo(this)
        if (user != null) {
            val userid = user.get("data").asJsonObject.get("id").asInt
            ApiHelper().loadAddressList(userid, object : ApiCallBack<ApiResult> {
                override fun onCallBack(response: Response<ApiResult>?) {
                    val result = response?.body()
                    if (result != null && result.ret == 1) {
                        addresses.clear()
                        for (it in result.data as ArrayList<*>) {
                            val address = it as LinkedTreeMap<*, *>
                            // The default address ("default" "1") is preselected, as the adapter does.
                            if (address["default"].toString() == "1") {
                                // addresses.size is the index this address is about to take. With
                                // A and then a default B, B gets index 1. If several are marked,
                                // the last one wins. If none is marked, the earlier value stays.
                                addressIndex = addresses.size
                            }
                            addresses.add(address)
                        }
                        addressListAdapter.notifyDataSetChanged()
                        findViewById<TextView>(R.id.order_confirm_no_address).visibility =
                            if (addresses.size > 0) View.GONE else View.VISIBLE
                    }
                }
            })
        }
    }

    /**
     * Sends [{"productguid":..,"amount":N}] with the chosen address id (0 without an address);
     * the server computes the total itself and answers with the order id.
     */
    fun submitOrder() {
        val user = UserHelper().getUserInfo(this)
        if (user != null) {
            val userid = user.get("data").asJsonObject.get("id").asInt
            val addressid = if (addresses.size > 0) addresses[addressIndex]["id"].toString().toInt() else 0
            // Only guid and amount are kept. The amount goes through Float, so "2.0" becomes 2.
            val products = Gson().toJson(items.map {
                linkedMapOf("productguid" to it["productguid"].toString(), "amount" to it["amount"].toString().toFloat().toInt())
            })
            ApiHelper().submitOrder(userid, addressid, products, total + expressprice, expressprice, object : ApiCallBack<ApiResult> {
                override fun onCallBack(response: Response<ApiResult>?) {
                    val result = response?.body()
                    if (result != null) {
                        if (result.ret == 1) {
                            showMessage("下单成功，进入付款流程")
                            val intent = Intent(this@OrderConfirm, OrderPay::class.java)
                            intent.putExtra("orderid", result.data as String)
                            startActivity(intent)
                            // finish removes the confirm screen, so back from OrderPay skips it.
                            finish()
                        } else {
                            showMessage(result.msg)
                        }
                    } else {
                        showMessage("系统返回错误")
                    }
                }
            })
        }
    }

    fun getNoMoreThanTwoDigits(number: Float): String {
        val df = DecimalFormat("0.##")
        df.roundingMode = RoundingMode.HALF_UP
        return df.format(number)
    }

    fun showMessage(msg: String) {
        SystemHelper().noticeByToast(this, msg)
    }
}
