/*
 * Runs order flows through the app's screens against the server as the logged-in user, whose id is
 * kept in mid for the direct ApiHelper calls. Each screen is built with start from the Intent the
 * previous screen started, after checking that the Intent names that screen, so the chain mirrors
 * what the app itself would open. The server holds the truth: order status, pay method and ticket
 * are read back with order, while balances are read from the stored user, which the app refreshes.
 * The first test goes from cart through checkout and a bamboo payment to confirmed receipt; the
 * second pays from the list, has a bamboo exchange refused and then pays with an offline ticket.
 */
package com.elrarix.bamboo.android

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrarix.bamboo.android.ForestSteps.laidOut
import com.elrarix.bamboo.android.ForestSteps.text
import com.elrarix.bamboo.android.ListSteps.text
import com.elrarix.bamboo.android.activity.Cart
import com.elrarix.bamboo.android.activity.OrderConfirm
import com.elrarix.bamboo.android.activity.OrderList
import com.elrarix.bamboo.android.activity.OrderPay
import com.elrarix.bamboo.android.activity.Product
import com.elrarix.bamboo.android.modal.ApiHelper
import com.elrarix.bamboo.android.modal.ApiResult
import com.elrarix.bamboo.android.modal.UserHelper
import com.elrarix.bamboo.android.service.ApiCallBack
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.Response
import java.io.File
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class OrderFlowTest {
    /**
     * The logged-in user's id, set in setUp and passed to every ApiHelper call.
     */
    private var mid = 0

    @Before
    fun setUp() {
        mid = TestSupport.login()["data"].asJsonObject["id"].asInt
        // Login opens the main screen: that start is not this test's.
        while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) continue
    }

    /** Cart -> OrderConfirm -> OrderPay (bamboo exchange) -> OrderList -> confirm receipt. */
    @Test
    fun cartCheckoutPayByBambooAndConfirmReceipt() {
        // The server's state is shared: start from an empty cart and give the user two addresses, the second default.
        for (line in TestSupport.ask { ApiHelper().loadCartList(mid, it) }.data as List<*>) {
            // Each line of the cart is removed by its product guid, so the cart starts empty.
            TestSupport.ask { ApiHelper().removeFromCart(mid, (line as Map<*, *>)["productguid"].toString(), it) }
        }
        TestSupport.ask { ApiHelper().addAddress(mid, "1", "1", "1", "长安街 1 号", "100000", "张三", "13800138000", 0, it) }
        // Only this address's id is kept, for checking the address the submitted order uses.
        val defaultId = (TestSupport.ask { ApiHelper().addAddress(mid, "2", "2", "3", "西湖路 2 号", "310000", "李四", "13800138001", 1, it) }
            .data as Map<*, *>)["id"].toString()

        var product: Product? = null
        for ((guid, count) in listOf("p-tea-0001" to "1", "p-shoot-0001" to "2")) {
            product = start(Product::class.java, Intent().putExtra("productid", guid))
            TestSupport.click(product, R.id.product_add_cart)
            // The cart count shows 1 after the first product and 2 after the second, since the
            // cart started empty.
            TestSupport.waitUntil { text(product, R.id.cart_amount) == count }
        }
        // Only the last Product screen is used to go to the cart.
        TestSupport.click(product!!, R.id.product_go_cart)
        val cart = start(Cart::class.java, shadowOf(product).nextStartedActivity)
        val cartList = cart.findViewById<RecyclerView>(R.id.cart_list)
        TestSupport.waitUntil { cartList.adapter!!.itemCount == 2 }
        assertEquals(listOf("竹叶茶", "笋干"), rows(cartList).map { text(it, R.id.cart_product_title) })
        assertEquals("共2件", text(cart, R.id.cart_static_amount))
        // The total is 39.9 for the tea plus 29.9 for the other product, i.e. 69.8.
        assertEquals("￥69.8", text(cart, R.id.cart_static_total))

        // Clicking order_price in the second row removes that line, both from the list and from
        // the server's cart.
        rows(cartList)[1].findViewById<View>(R.id.order_price).performClick()
        TestSupport.waitUntil { cartList.adapter!!.itemCount == 1 }
        assertEquals(listOf("p-tea-0001"), (TestSupport.ask { ApiHelper().loadCartList(mid, it) }.data as List<*>).map { (it as Map<*, *>)["productguid"] })
        assertEquals(listOf("竹叶茶"), rows(cartList).map { text(it, R.id.cart_product_title) })
        assertEquals("￥39.9", text(cart, R.id.cart_static_total))

        TestSupport.click(cart, R.id.cart_submit_action)
        val confirm = start(OrderConfirm::class.java, shadowOf(cart).nextStartedActivity)
        val confirmRows = rows(confirm.findViewById(R.id.order_confirm_product_list))
        assertEquals(listOf("竹叶茶"), confirmRows.map { text(it, R.id.cart_product_title) })
        assertEquals("￥39.9 竹苗 40 竹子 8", text(confirmRows[0], R.id.cart_product_price))
        assertEquals("合计：￥39.9", text(confirm, R.id.order_confirm_total))
        val addressList = confirm.findViewById<RecyclerView>(R.id.order_confirm_address_list)
        val addressCount = (TestSupport.ask { ApiHelper().loadAddressList(mid, it) }.data as List<*>).size
        // The address list is complete once it has as many rows as the server has addresses.
        TestSupport.waitUntil { addressList.adapter!!.itemCount == addressCount }
        // Only the default address added above is drawn as selected.
        assertEquals(listOf("李四"), rows(addressList).filter { it.findViewById<View>(R.id.reciver_selected).alpha == 1f }
            .map { text(it, R.id.notice_title) })

        TestSupport.click(confirm, R.id.order_confirm_submit)
        // Peeking leaves the Intent in place, so the next line can take it.
        TestSupport.waitUntil { shadowOf(confirm).peekNextStartedActivity() != null }
        val payIntent = shadowOf(confirm).nextStartedActivity
        val orderid = payIntent.getStringExtra("orderid")!!
        val submitted = order(orderid)
        // A new order has status "1", the tea's price as total pay and the default address.
        assertEquals(listOf("1", "39.9", defaultId), listOf(submitted["status"], submitted["totalpay"], (submitted["address"] as Map<*, *>)["id"]))

        val bamboo = balance("bamboo")
        val pay = start(OrderPay::class.java, payIntent)
        TestSupport.waitUntil { text(pay, R.id.order_bamboo_price) == "8 竹子" }
        TestSupport.click(pay, R.id.order_bamboo_price_wrap)
        TestSupport.click(pay, R.id.order_pau_submit)
        // The test waits both for the next screen and for the stored bamboo balance to drop by
        // exactly 8. compareTo is used because BigDecimal.equals would also compare scale.
        TestSupport.waitUntil { shadowOf(pay).peekNextStartedActivity() != null && balance("bamboo").compareTo(bamboo - BigDecimal(8)) == 0 }
        // A bamboo payment moves the order to status "3".
        assertEquals(listOf("3", "bamboo"), order(orderid).let { listOf(it["status"], it["paymethod"]) })

        val listIntent = shadowOf(pay).nextStartedActivity
        assertEquals(3, listIntent.getIntExtra("status", 0))
        val orders = start(OrderList::class.java, listIntent)
        val row = waitForRow(orders, orderid)
        assertEquals(1, rows(row.findViewById(R.id.product_list)).size)
        assertEquals(View.GONE, row.findViewById<View>(R.id.order_goto_pay).visibility)
        row.findViewById<View>(R.id.order_goto_recive).performClick()
        val list = orders.findViewById<RecyclerView>(R.id.order_list)
        // After receipt is confirmed, the order leaves the list of status 3.
        TestSupport.waitUntil { rows(list).none { text(it, R.id.order_orderid).endsWith(orderid) } }
        // Confirmed receipt is status "5".
        assertEquals("5", order(orderid)["status"])
    }

    /** OrderList -> OrderPay: the server's values, a bamboo exchange the balance can't cover, then an offline ticket. */
    @Test
    fun payFromListRefusedExchangeThenOfflineTicket() {
        val bamboo = balance("bamboo")
        // This is one more unit than the balance can pay for at 8 bamboo each: e.g. a balance of
        // 20.5 gives 20 / 8 + 1 = 3, which costs 24.
        val count = bamboo.toInt() / 8 + 1
        var addresses = TestSupport.ask { ApiHelper().loadAddressList(mid, it) }.data as List<*>
        // The order needs an address, so one is added if the user has none.
        if (addresses.isEmpty()) {
            TestSupport.ask { ApiHelper().addAddress(mid, "1", "1", "1", "长安街 1 号", "100000", "张三", "13800138000", 1, it) }
            addresses = TestSupport.ask { ApiHelper().loadAddressList(mid, it) }.data as List<*>
        }
        val addressid = (addresses[0] as Map<*, *>)["id"].toString().toInt()
        val products = "[{\"productguid\":\"p-tea-0001\",\"amount\":$count}]"
        // The order is submitted straight through ApiHelper, so it appears in the list without the
        // cart screens.
        val orderid = TestSupport.ask { ApiHelper().submitOrder(mid, addressid, products, 0f, 0f, it) }.data as String

        val orders = start(OrderList::class.java, Intent().putExtra("status", 1))
        val row = waitForRow(orders, orderid)
        // Every row on the status-1 tab ends with the pending-payment label.
        assertTrue(rows(orders.findViewById(R.id.order_list)).all { text(it, R.id.order_amount).endsWith("待付款") })
        row.findViewById<View>(R.id.order_goto_pay).performClick()
        val pay = start(OrderPay::class.java, shadowOf(orders).nextStartedActivity)
        // The total is 39.9 times count, without trailing zeros: 3 gives 119.7 and 10 gives 399.
        val total = BigDecimal("39.9").multiply(BigDecimal(count)).stripTrailingZeros().toPlainString()
        // The card number is also polled for, so the offline account details have loaded before
        // they are read.
        TestSupport.waitUntil { text(pay, R.id.order_total_pay) == "￥$total" && text(pay, R.id.offline_pay_cardno) != "" }
        // Each unit costs 40 seed or 8 bamboo, so these prices scale with count.
        assertEquals(listOf(orderid, "${40 * count} 竹苗", "${8 * count} 竹子", "￥$total"),
            listOf(R.id.order_id, R.id.order_seed_price, R.id.order_bamboo_price, R.id.order_alipay_price).map { text(pay, it) })
        assertEquals(listOf("户名：竹林示范农场", "开户行：示范银行 城东支行", "卡号：6222 0000 1234 5678"),
            listOf(R.id.offline_pay_account, R.id.offline_pay_bank, R.id.offline_pay_cardno).map { text(pay, it) })

        TestSupport.click(pay, R.id.order_bamboo_price_wrap)
        TestSupport.click(pay, R.id.order_pau_submit)
        // The refusal names the amount needed and the balance, written as a plain string.
        val refused = "竹子余额不足，需要 ${8 * count}，现有 ${bamboo.toPlainString()}"
        TestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == refused }
        assertEquals("1", order(orderid)["status"])
        // The refused exchange leaves the order unpaid and the pay screen where it was.
        assertEquals(null, shadowOf(pay).peekNextStartedActivity())

        TestSupport.click(pay, R.id.offline_pay_submit)
        val dialog = ShadowDialog.getLatestDialog()
        val submit = dialog.findViewById<View>(R.id.pay_offline_upload_stick_submit)
        // The submit button stays hidden until a ticket image has been chosen.
        assertEquals(View.GONE, submit.visibility)
        // The permissions are granted first so that the image picker can open.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
        )
        dialog.findViewById<View>(R.id.pay_offline_upload_stick_image).performClick()
        TestSupport.waitUntil { shadowOf(pay).peekNextStartedActivityForResult() != null }
        val gallery = shadowOf(pay).nextStartedActivityForResult
        // The picker was started for a result, and it is also the next plain started activity.
        assertEquals(gallery.intent, shadowOf(pay).nextStartedActivity)
        val picture = File.createTempFile("ticket", ".png").apply { writeBytes(PNG) }
        // The picker's result is a compressed image at the temporary file's path.
        val media = LocalMedia().apply { compressPath = picture.path; isCompressed = true }
        // Delivers the picture as if the picker returned it.
        shadowOf(pay).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        assertEquals(View.VISIBLE, submit.visibility)
        submit.performClick()
        TestSupport.waitUntil { shadowOf(pay).peekNextStartedActivity() != null }
        val paid = order(orderid)
        assertEquals(listOf("3", "offline"), listOf(paid["status"], paid["paymethod"]))
        // The uploaded ticket is stored under the server's uploads path.
        assertTrue(paid["ticket"].toString().startsWith(TestSupport.server.url + "/uploads/"))
        // Submitting the ticket closes the upload dialog.
        assertFalse(dialog.isShowing)
    }

    /** Starts the screen of an Intent the app started (checked to name that screen), or of the extras a caller puts. */
    private fun <T : Activity> start(type: Class<T>, intent: Intent): T {
        // An Intent built by a test has no component, so only Intents the app started are checked.
        if (intent.component != null) assertEquals(type.name, intent.component!!.className)
        // Copies the Intent with its extras and sets the class, so a test's bare Intent opens the
        // right screen.
        return Robolectric.buildActivity(type, Intent(intent).setClass(RuntimeEnvironment.getApplication(), type)).setup().get()
    }

    /** Lays the list out as a screen would and returns its rows. */
    private fun rows(list: RecyclerView): List<View> {
        list.laidOut()
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Polls until a row for the order is laid out; the order id cell ends with the id, so endsWith
     * is used to match it.
     */
    private fun waitForRow(orders: Activity, orderid: String): View {
        val list = orders.findViewById<RecyclerView>(R.id.order_list)
        TestSupport.waitUntil { rows(list).any { text(it, R.id.order_orderid).endsWith(orderid) } }
        return rows(list).first { text(it, R.id.order_orderid).endsWith(orderid) }
    }

    /** Runs one ApiHelper call against the server and returns its reply. */
    private fun order(orderid: String) = TestSupport.ask { ApiHelper().orderInfo(mid, orderid, it) }.data as Map<*, *>

    /** A balance of the stored user, e.g. "bamboo". */
    private fun balance(key: String): BigDecimal {
        // The Activity is built without setup, only to give UserHelper a Context.
        val activity = Robolectric.buildActivity(Activity::class.java).get()
        val user = UserHelper().getUserInfo(activity)!!
        // The balance is read from the stored user, so it reflects the app's last sync and not the
        // server directly.
        return BigDecimal(user["data"].asJsonObject["additionalFileds"].asJsonObject[key].asJsonObject["value"].asString)
    }

    companion object {
        /** A 1×1 PNG. */
        private val PNG = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="
        )
    }
}
