/*
 * Exercises the Plant and SeedBuy screens under Robolectric, logging in through ForestSteps before
 * each test. Each Plant test builds the activity with a typeid extra and waits for the type name
 * to load. It then checks the shown limits, plants and compares the seed balance and newest forest
 * before and after, or triggers the shortfall dialog that leads to SeedBuy. The SeedBuy tests read
 * the price through ApiHelper and wait until the screen shows the same value. They then check the
 * total for a typed quantity, and that ordering starts OrderPay with an order the server has
 * stored.
 */
package com.elrarix.bamboo.android

import android.app.AlertDialog
import android.content.Intent
import com.elrarix.bamboo.android.ForestSteps.started
import com.elrarix.bamboo.android.ForestSteps.text
import com.elrarix.bamboo.android.activity.OrderPay
import com.elrarix.bamboo.android.activity.Plant
import com.elrarix.bamboo.android.activity.SeedBuy
import com.elrarix.bamboo.android.modal.ApiHelper
import com.google.gson.JsonObject
import android.widget.EditText
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Plant and SeedBuy, the screen it offers. */
@RunWith(RobolectricTestRunner::class)
class PlantTest {
    /**
     * The logged-in user from setUp; only its currentplanted count is read, to build the expected
     * notice text.
     */
    private lateinit var user: JsonObject

    @Before
    fun setUp() {
        user = ForestSteps.login()
    }

    /** Plant as the build dialog opens it, once the type has loaded. */
    private fun plant(typeid: String, name: String): Plant {
        val intent = Intent(RuntimeEnvironment.getApplication(), Plant::class.java).putExtra("typeid", typeid)
        val plant = Robolectric.buildActivity(Plant::class.java, intent).setup().get()
        // setup() returns before the type's reply arrives, so the name text is the sign that
        // loading finished; the later checks on cycle, speed and hint rely on it.
        TestSupport.waitUntil { text(plant, R.id.type_name) == name }
        return plant
    }

    /**
     * Yields null while no dialog has been shown, so a waitUntil condition comparing against it
     * keeps looping instead of throwing.
     */
    private fun dialogMessage() = ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message?.toString() }

    @Test
    fun showsTheTypeAndThePlantingLimits() {
        val plant = plant("2", "紫竹林")
        assertEquals("60天", text(plant, R.id.type_cycle))
        assertEquals("5%", text(plant, R.id.type_speed))
        assertEquals("10 ~ 100000", plant.findViewById<EditText>(R.id.plant_seedamount_input).hint.toString())
        // The expected count comes from the logged-in user, so the notice check holds whatever the
        // account has already planted.
        assertEquals("您当前已经种植 ${user["currentplanted"].asInt} 竹苗，本次最低种植 10 竹苗", text(plant, R.id.plant_notice))
    }

    @Test
    fun plantingTakesTheSeedsAndCreatesTheForest() {
        val plant = plant("3", "金竹林")
        // The balance is read before planting, so the check below holds however many seeds earlier
        // tests left.
        val seed = ForestSteps.balance("seed")
        TestSupport.type(plant, R.id.plant_seedamount_input, "10")
        TestSupport.click(plant, R.id.plant_submit)
        TestSupport.waitUntil { dialogMessage() == "成功种植啦~ 静静等候竹苗生长吧 ~" }
        // The 0.001 tolerance lets the double balances compare equal after subtracting 10.
        assertEquals(seed - 10, ForestSteps.balance("seed"), 0.001)
        val newest = ForestSteps.forests(1)[0] as Map<*, *>
        assertEquals(listOf("金竹林", "10"), listOf(newest["typename"], newest["seedamount"]))
        // Confirming the success dialog is what starts MainActivity, read next as the activity
        // Plant started.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(MainActivity::class.java.name, started(plant).component!!.className)
    }

    @Test
    fun plantingMoreThanTheSeedBalanceOffersToBuySeeds() {
        val plant = plant("1", "毛竹林")
        // An amount the account's seed balance does not cover, so the submit ends in the shortfall
        // dialog rather than a planting.
        TestSupport.type(plant, R.id.plant_seedamount_input, "100000")
        TestSupport.click(plant, R.id.plant_submit)
        // Only the start of the message is compared; whatever follows it is not checked.
        TestSupport.waitUntil { dialogMessage()?.startsWith("竹苗不足") == true }
        val buy = ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE)
        assertEquals("立即购买", buy.text.toString())
        buy.performClick()
        assertEquals(SeedBuy::class.java.name, started(plant).component!!.className)
    }

    private fun seedBuy(): SeedBuy {
        val buy = Robolectric.buildActivity(SeedBuy::class.java).setup().get()
        // The price is the first entry of getSeedInfo's list, read as a string.
        val price = ((TestSupport.ask { ApiHelper().getSeedInfo(it) }.data as List<*>)[0] as Map<*, *>)["price"] as String
        // toFloat makes the expected text match Float formatting, so a price of "2" is expected as
        // "竹苗单价：2.0".
        TestSupport.waitUntil { text(buy, R.id.seed_price) == "竹苗单价：${price.toFloat()}" }
        return buy
    }

    @Test
    fun seedBuyShowsTheServersPriceAndTheTotalOfAQuantity() {
        val buy = seedBuy()
        // Parsed back from the label after the full-width colon, as a BigDecimal so the expected
        // total carries no binary rounding.
        val price = text(buy, R.id.seed_price).substringAfter("：").toBigDecimal()
        TestSupport.type(buy, R.id.seed_amount_seek_input, "200")
        assertEquals("购买数量:200", text(buy, R.id.seed_amount))
        // For example, a price of 1.5 times 200 gives 300.0, which stripTrailingZeros and
        // toPlainString turn into "300".
        assertEquals("金额:" + (price * 200.toBigDecimal()).stripTrailingZeros().toPlainString(), text(buy, R.id.seed_total_price))
        // more digits than an Int holds are capped too
        TestSupport.type(buy, R.id.seed_amount_seek_input, "99999999999")
        assertEquals("购买数量:10000", text(buy, R.id.seed_amount))
    }

    @Test
    fun orderingSeedsOpensOrderPayWithTheServersOrder() {
        val buy = seedBuy()
        TestSupport.type(buy, R.id.seed_amount_seek_input, "20")
        TestSupport.click(buy, R.id.seed_buy_submit)
        val pay = started(buy)
        assertEquals(OrderPay::class.java.name, pay.component!!.className)
        // The orderid extra is looked up on the server, so the check covers what was stored and
        // not only what was passed along.
        val order = TestSupport.ask { ApiHelper().orderInfo(1, pay.getStringExtra("orderid")!!, it) }.data as Map<*, *>
        // Status and amount come back as strings; the amount must be the 20 typed.
        assertEquals(listOf("1", "20"), listOf(order["status"], order["amount"]))
    }
}
