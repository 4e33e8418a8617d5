/*
 * Opens MainActivity on a bottom-navigation tab and checks that the Shop and Bank tabs list what
 * the server returns and start the right screens. openTab logs in, clicks the tab, waits until the
 * tab's list view exists and then clears the activities started so far. Later nextStartedActivity
 * reads therefore return only what the test's own clicks start. The Bank test first submits a buy
 * and a sell entrust with mid 2 straight to the server. It then compares the rows against
 * Entrustment/GetList, read the same way.
 */
package com.elrarix.bamboo.android

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elrarix.bamboo.android.activity.Cart
import com.elrarix.bamboo.android.activity.EntrustDetail
import com.elrarix.bamboo.android.activity.EntrustSubmit
import com.elrarix.bamboo.android.activity.Product
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.youth.banner.Banner
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import com.elrarix.bamboo.android.ListSteps.rowOf
import com.elrarix.bamboo.android.ListSteps.serverApi
import com.elrarix.bamboo.android.ListSteps.text
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TabsTest {

    @Before
    fun setUp() = TestSupport.useServer()

    /**
     * Callers pass the navigation item id and the id of the list that tab's fragment inflates.
     */
    private fun openTab(tab: Int, list: Int): MainActivity {
        TestSupport.login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The tab's menu item is found as a view inside nav_view and clicked, as a tap would.
        main.findViewById<BottomNavigationView>(R.id.nav_view).findViewById<View>(tab).performClick()
        // The list id resolves to null until the tab's fragment has inflated.
        TestSupport.waitUntil { main.findViewById<View>(list) != null }
        // Drops the intents started by login and the tab switch, so the assertions see only
        // intents from this test's clicks.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        return main
    }

    @Test
    fun shopShowsTheServersBannerAndProductsAndOpensProductAndCart() {
        val main = openTab(R.id.navigation_shop, R.id.shop_product_list)
        val list = main.findViewById<RecyclerView>(R.id.shop_product_list)
        val banner = main.findViewById<Banner<*, *>>(R.id.shop_banner)
        // The products and the banner arrive in separate replies, so the wait covers the product
        // count and the banner adapter together.
        TestSupport.waitUntil { list.adapter!!.itemCount >= 4 && banner.adapter != null }

        assertEquals(2, banner.adapter.realCount)
        // Banner entries are full URLs built on the server's address.
        assertEquals(TestSupport.server.url + "/uploads/banner-shop-1.png", banner.adapter.getData(0))
        // The tea product is expected at row 1, not row 0.
        val tea = rowOf(list, 1)
        assertEquals("竹叶茶", text(tea, R.id.product_title))
        assertEquals("39.9", text(tea, R.id.product_price))
        assertEquals("40竹苗", text(tea, R.id.product_seed))

        tea.performClick()
        // nextStartedActivity removes the intent it returns, so the Cart check below reads the one
        // after it.
        val product = shadowOf(main).nextStartedActivity
        assertEquals(Product::class.java.name, product.component!!.className)
        assertEquals("p-tea-0001", product.getStringExtra("productid"))
        TestSupport.click(main, R.id.shop_goto_cart)
        assertEquals(Cart::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun bankListsTheOpenEntrustsOfEachKindAndOpensDetailAndSubmit() {
        // Another user offers to buy and to sell, so each market tab has a newest row of known values.
        val buy = serverApi("Entrustment/Submit", "mid" to 2, "kind" to 1, "type" to 1, "amount" to 20, "price" to 1.1, "commissionamount" to 1).asString
        // Each Submit reply's data is the new entrust id as a string, kept to match the newest row
        // and the detail extra.
        val sell = serverApi("Entrustment/Submit", "mid" to 2, "kind" to 2, "type" to 1, "amount" to 10, "price" to 1.3, "commissionamount" to 0.5).asString
        val main = openTab(R.id.navigation_bank, R.id.entrust_list)
        val list = main.findViewById<RecyclerView>(R.id.entrust_list)
        // The list as mid 1 sees it, open entrusts (status 1), first page of 20, so its size is
        // the count the tab's adapter must reach.
        val market = { kind: Int -> serverApi("Entrustment/GetList", "mid" to 1, "page" to 1, "pagesize" to 20, "status" to 1, "type" to 0, "kind" to kind).asJsonArray }

        val buys = market(1)
        // The buy list shows first; its count must equal the server's.
        TestSupport.waitUntil { list.adapter!!.itemCount == buys.size() }
        // This test's buy offer is the newest, so it comes first.
        assertEquals(buy, buys[0].asJsonObject["id"].asString)
        var row = rowOf(list, 0)
        assertEquals("1.1", text(row, R.id.entrust_price))
        assertEquals("委托数量:20", text(row, R.id.entrust_amount))
        // The name column shows a masked mobile, its middle digits starred.
        assertEquals("139****9000", text(row, R.id.entrust_name))
        // The action shown is the opposite of the offer: a buy offer reads 卖TA here and a sell
        // offer reads 买TA below.
        assertEquals("卖TA", text(row, R.id.entrust_submit_type))

        TestSupport.click(main, R.id.switch_button2)
        val sells = market(2)
        // The price is checked too, since the count alone could match before the sell rows replace
        // the buy rows.
        TestSupport.waitUntil { list.adapter!!.itemCount == sells.size() && text(rowOf(list, 0), R.id.entrust_price) == "1.3" }
        row = rowOf(list, 0)
        assertEquals("委托数量:10", text(row, R.id.entrust_amount))
        assertEquals("买TA", text(row, R.id.entrust_submit_type))
        row.performClick()
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(EntrustDetail::class.java.name, detail.component!!.className)
        // entrustid travels as an int extra, so the string id from Submit is converted before
        // comparing.
        assertEquals(sell.toInt(), detail.getIntExtra("entrustid", 0))

        TestSupport.click(main, R.id.entrust_go_submit)
        val submit = shadowOf(main).nextStartedActivity
        assertEquals(EntrustSubmit::class.java.name, submit.component!!.className)
        // Submit opened from the sell list carries kind 2.
        assertEquals(2, submit.getIntExtra("kind", 0))
    }
}
