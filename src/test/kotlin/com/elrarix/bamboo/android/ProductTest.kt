/*
 * Opens Product with a productid extra and checks its detail, banner, cart badge and buy-now
 * against the server's data, logging in before each test. cartCount asks Cart/LoadCart directly,
 * so the badge and the count after adding are compared with the server's own number. open waits
 * until the title is filled, the sign that the detail reply has been applied. Buy-now is checked
 * through the productLists JSON extra handed to OrderConfirm.
 */
package com.elrarix.bamboo.android

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.elrarix.bamboo.android.activity.OrderConfirm
import com.elrarix.bamboo.android.activity.Product
import com.google.gson.JsonParser
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProductTest {
    /**
     * The logged-in user's id, set in setUp and sent as mid to Cart/LoadCart.
     */
    private var uid = 0

    @Before
    fun setUp() {
        uid = TestSupport.login()["data"].asJsonObject["id"].asInt
    }

    private fun cartCount() = TestSupport.serverApi("Cart/LoadCart", "mid" to uid)["data"].asInt

    private fun open(guid: String): Product {
        val product = Robolectric.buildActivity(Product::class.java, Intent().putExtra("productid", guid)).setup().get()
        // setup() returns before the detail reply; an empty title means it has not been applied
        // yet.
        TestSupport.waitUntil { product.findViewById<TextView>(R.id.product_detail_title).text.isNotEmpty() }
        return product
    }

    @Test
    fun showsDetailWithBannerAndRichText() {
        val product = open("p-tea-0001")
        assertEquals("竹叶茶", product.findViewById<TextView>(R.id.product_detail_title).text.toString())
        assertEquals("39.9", product.findViewById<TextView>(R.id.product_detail_price).text.toString())
        assertEquals("40竹苗兑换", product.findViewById<TextView>(R.id.product_seed).text.toString())
        // the HTML body shown as text, and the banner holding the cover and the two pictures
        assertEquals("采自竹林的嫩叶，晾制而成。", product.findViewById<TextView>(R.id.product_detail).text.toString().trim())
        val banner = product.findViewById<Banner<*, *>>(R.id.shop_banner)
        assertEquals(3, banner.realCount)
        // Only the path endings are compared, since the server's address comes before them; index
        // 0 is the cover and index 2 the second picture.
        assertTrue(product.imageUrls[0].endsWith("/uploads/cover-tea.png") && product.imageUrls[2].endsWith("/uploads/pic-tea-2.png"))
    }

    @Test
    fun cartBadgeShowsTheServersCount() {
        // Read before opening, so the expected badge text is whatever the account's cart already
        // holds.
        val count = cartCount()
        val product = open("p-shoot-0001")
        val badge = product.findViewById<TextView>(R.id.cart_amount)
        // The badge must be both visible and showing the server's number, and both may change only
        // once the reply arrives.
        TestSupport.waitUntil { badge.visibility == View.VISIBLE && badge.text.toString() == count.toString() }
    }

    @Test
    fun addToCartCountsUpOnTheServerAndTheBadge() {
        // The count before adding, since earlier tests may already have filled the cart.
        val before = cartCount()
        val product = open("p-shoot-0001")
        TestSupport.click(product, R.id.product_add_cart)
        TestSupport.waitUntil { product.findViewById<TextView>(R.id.cart_amount).text.toString() == (before + 1).toString() }
        // The server must agree with the badge, so the add reached the server and was not only
        // counted on screen.
        assertEquals(before + 1, cartCount())
    }

    @Test
    fun buyNowOpensOrderConfirmWithTheProduct() {
        val product = open("p-basket-0001")
        TestSupport.click(product, R.id.product_buy)
        // Buy-now starts OrderConfirm directly, read as the intent the product screen started.
        val started = shadowOf(product).nextStartedActivity
        assertEquals(OrderConfirm::class.java.name, started.component!!.className)
        // productLists is a JSON array string; buying now puts exactly one line in it, with the
        // amount "1" as a string.
        val lines = JsonParser.parseString(started.getStringExtra("productLists")).asJsonArray
        assertEquals(1, lines.size())
        val line = lines[0].asJsonObject
        assertEquals("1", line["amount"].asString)
        assertEquals("p-basket-0001", line["productguid"].asString)
        assertEquals("竹编篮", line["title"].asString)
    }
}
