/*
 * Shows the signed-in user's cart from the server, totals it on the device and hands the list to
 * checkout. onCreate builds the adapter before onResume's loadCartList fills the shared items
 * list, because the load callback calls notifyDataSetChanged on cartProductAdapter. Every
 * successful load ends in makeStatic, which recomputes the count, the total and the empty view
 * from items. A delete goes through removeProduct, which reloads the whole list instead of
 * dropping the row here, so items matches the last server answer.
 */
package com.elrarix.bamboo.android.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.elrarix.bamboo.android.adapter.CartProductAdapter
import com.elrarix.bamboo.android.databinding.ActivityCartBinding
import com.elrarix.bamboo.android.modal.ApiHelper
import com.elrarix.bamboo.android.modal.ApiResult
import com.elrarix.bamboo.android.modal.SystemHelper
import com.elrarix.bamboo.android.modal.UserHelper
import com.elrarix.bamboo.android.service.ApiCallBack
import retrofit2.Response
import java.math.RoundingMode
import java.text.DecimalFormat

/**
 * The user's cart. Each item is a product map with "productguid" and "amount", the same form
 * Product's buy button sends, so checkout passes the list to OrderConfirm as it is.
 */
class Cart : AppCompatActivity() {
    private lateinit var binding: ActivityCartBinding
    /**
     * Shared by the adapter, the click handlers and checkout. Only loadCartList's callback clears
     * and refills it, so positions from the adapter index this same list.
     */
    private val items = ArrayList<LinkedTreeMap<*, *>>()
    private lateinit var cartProductAdapter: CartProductAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setAdapter()
        initAction()
    }

    // Reloaded on every return, since an order removes its products from the cart.
    override fun onResume() {
        super.onResume()
        loadCartList()
    }

    fun initAction() {
        binding.navItemBack.setOnClickListener {
            finish()
        }
        binding.cartSubmitAction.setOnClickListener {
            // Checks the last loaded list, so a tap before the first load answers shows the toast.
            if (items.size > 0) {
                val intent = Intent(this, OrderConfirm::class.java)
                // The maps are serialized as the server sent them, so every field they carry
                // reaches OrderConfirm, which reads productguid, amount and price.
                intent.putExtra("productLists", Gson().toJson(items))
                startActivity(intent)
            } else {
                showMessage("购物车是空的")
            }
        }
    }

    fun setAdapter() {
        binding.cartList.layoutManager = GridLayoutManager(this, 1)
        cartProductAdapter = CartProductAdapter(this, items)
        binding.cartList.adapter = cartProductAdapter
        cartProductAdapter.onItemClickListener = { position ->
            val intent = Intent(this, Product::class.java)
            intent.putExtra("productid", items[position]["productguid"].toString())
            startActivity(intent)
        }
        cartProductAdapter.onDeleteClickListener = { position ->
            removeProduct(items[position]["productguid"].toString())
        }
    }

    fun loadCartList() {
        val user = UserHelper().getUserInfo(this)
        if (user != null) {
            val userid = user.get("data").asJsonObject.get("id").asInt
            // Without a stored user nothing is requested and the list stays as it was.
            ApiHelper().loadCartList(userid, object : ApiCallBack<ApiResult> {
                override fun onCallBack(response: Response<ApiResult>?) {
                    val result = response?.body()
                    // A null body or a ret other than 1 keeps the old rows and totals.
                    if (result != null && result.ret == 1) {
                        items.clear()
                        for (it in result.data as ArrayList<*>) {
                            items.add(it as LinkedTreeMap<*, *>)
                        }
                        cartProductAdapter.notifyDataSetChanged()
                        makeStatic()
                    }
                }
            })
        }
    }

    fun removeProduct(productguid: String) {
        val user = UserHelper().getUserInfo(this)
        if (user != null) {
            val userid = user.get("data").asJsonObject.get("id").asInt
            ApiHelper().removeFromCart(userid, productguid, object : ApiCallBack<ApiResult> {
                override fun onCallBack(response: Response<ApiResult>?) {
                    val result = response?.body()
                    if (result != null) {
                        if (result.ret == 1) {
                            // Success triggers a full reload, which also reruns makeStatic. A
                            // failure only shows the server's message.
                            loadCartList()
                        } else {
                            showMessage(result.msg)
                        }
                    }
                }
            })
        }
    }

    /**
     * Count and total of the listed items: amount and price arrive as strings, e.g. "2" × "39.9".
     */
    fun makeStatic() {
        var amount = 0
        var total = 0.0f
        for (item in items) {
            // Going through Float accepts both "2" and "2.0" and then truncates. Example: amounts
            // "2" and "1" with prices "39.9" and "10" give amount 3 and total 89.8, shown as 共3件
            // and ￥89.8.
            val count = item["amount"].toString().toFloat().toInt()
            amount += count
            total += count * item["price"].toString().toFloat()
        }
        binding.cartStaticAmount.text = "共" + amount + "件"
        binding.cartStaticTotal.text = "￥" + getNoMoreThanTwoDigits(total)
        binding.cartNoData.visibility = if (items.size > 0) View.GONE else View.VISIBLE
    }

    fun getNoMoreThanTwoDigits(number: Float): String {
        // Up to two decimals, trailing zeros dropped, halves rounded up: 10.0 gives "10" and
        // 3.14159 gives "3.14".
        val df = DecimalFormat("0.##")
        df.roundingMode = RoundingMode.HALF_UP
        return df.format(number)
    }

    fun showMessage(msg: String) {
        SystemHelper().noticeByToast(this, msg)
    }
}
