/*
 * Robolectric tests for the entrust flow. EntrustSubmit creates buy and sell entrusts,
 * EntrustDetail takes another user's entrust, and EntrustAction covers cancel, payment proof
 * upload and confirmation. Setup and checks go straight to the server through
 * TestSupport.serverApi, while the screens are driven by clicks and typed text and awaited with
 * waitUntil. The default login acts as user 1, as applyTakesAnotherUsersOpenEntrust checks through
 * joinmid. Entrusts made by user 2 give it a counterparty.
 */
package com.elrarix.bamboo.android

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrarix.bamboo.android.ForestSteps.laidOut
import com.elrarix.bamboo.android.ForestSteps.text
import com.elrarix.bamboo.android.activity.EntrustAction
import com.elrarix.bamboo.android.activity.EntrustDetail
import com.elrarix.bamboo.android.activity.EntrustSubmit
import com.elrarix.bamboo.android.activity.ImagePreview
import com.elrarix.bamboo.android.modal.DialogHelper
import com.elrarix.bamboo.android.modal.SharedPreferencesHelper
import com.elrarix.bamboo.android.modal.UserHelper
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import java.nio.file.Files

@RunWith(RobolectricTestRunner::class)
class EntrustTest {

    /**
     * Accepts whichever confirm or success prompt the screen showed last by clicking its positive
     * button.
     */
    private fun confirmLatestAlert() = ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()

    /** An entrust made on the server by [mid]: kind 1 = the author buys, 2 = the author sells. */
    private fun entrust(mid: Int, kind: Int, amount: Int, price: String) =
        TestSupport.serverApi("Entrustment/Submit", "mid" to mid, "kind" to kind, "type" to 1, "amount" to amount, "price" to price, "commissionamount" to 0)["data"].asString.toInt()

    /**
     * Reads the entrust as the server stores it now, for checks on status, joinmid, payticket and
     * the like.
     */
    private fun detail(id: Int) = TestSupport.serverApi("Entrustment/Detail", "entrustid" to id)["data"].asJsonObject

    /** A balance (seed, freezeseed, bank...) of the user as the server holds it now. */
    private fun stored(mid: Int, key: String) = TestSupport.serverApi("User/Refresh", "mid" to mid)["data"].asJsonObject["additionalFileds"].asJsonObject[key].asJsonObject["value"].asString

    private fun startedHome(a: Activity) {
        // Peeking leaves the intent in place while polling, so nextStartedActivity below can still
        // take it for the assertion.
        TestSupport.waitUntil { shadowOf(a).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(a).nextStartedActivity.component!!.className)
    }

    /**
     * Asks for one entry of the user's list, with status, type and kind all 0, and returns it, or
     * null when the list is empty.
     */
    private fun latestOwnEntrust(mid: Int) =
        TestSupport.serverApi("Entrustment/GetList", "mid" to mid, "page" to 1, "pagesize" to 1, "status" to 0, "type" to 0, "kind" to 0)["data"].asJsonArray.firstOrNull()?.asJsonObject

    /** EntrustSubmit as BankFragment opens it: extra 1 = sell, 2 = buy; waits for the seed info (max price). */
    private fun openSubmit(kindExtra: Int): EntrustSubmit {
        val a = Robolectric.buildActivity(EntrustSubmit::class.java, Intent().putExtra("kind", kindExtra)).setup().get()
        // Waits until the price label shows more than its bare prefix and the description is
        // filled in, which shows the seed info reply has been applied.
        TestSupport.waitUntil { text(a, R.id.seed_today_price) != "今日竹苗单价：" && text(a, R.id.entrust_description).isNotEmpty() }
        return a
    }

    /** The user types the amount, then drags the price bar to [progress] hundredths. */
    private fun setAmountAndPrice(a: Activity, amount: Int, progress: Int) {
        TestSupport.type(a, R.id.entrust_seed_amount, amount.toString())
        // Setting progress in code runs the SeekBar's change listener as a drag would; 123 gives a
        // price of 1.23.
        a.findViewById<SeekBar>(R.id.entrust_price_seek).progress = progress
    }

    private fun open(cls: Class<out Activity>, entrustid: Int, ready: (Activity) -> Boolean): Activity {
        val a = Robolectric.buildActivity(cls, Intent().putExtra("entrustid", entrustid)).setup().get()
        TestSupport.waitUntil { ready(a) }
        return a
    }

    private fun visible(a: Activity, id: Int) = a.findViewById<View>(id).visibility == View.VISIBLE

    /** EntrustAction restarts itself after an action: the test builds the restarted screen. */
    private fun reloaded(a: Activity, ready: (Activity) -> Boolean): Activity {
        // The finishing screen's started intent is built by hand here, because Robolectric records
        // started activities and does not launch them.
        TestSupport.waitUntil { a.isFinishing }
        val next = shadowOf(a).nextStartedActivity
        assertEquals(EntrustAction::class.java.name, next.component!!.className)
        val b = Robolectric.buildActivity(EntrustAction::class.java, next).setup().get()
        TestSupport.waitUntil { ready(b) }
        return b
    }

    @Test
    fun submitBuysAtTheSetPrice() {
        val uid = TestSupport.login()["data"].asJsonObject["id"].asInt
        val a = openSubmit(2)
        assertEquals("买竹苗", text(a, R.id.entrust_switch))
        // more digits than an Int holds count as no amount
        TestSupport.type(a, R.id.entrust_seed_amount, "99999999999")
        TestSupport.click(a, R.id.entrust_action_submit)
        assertEquals("尚未填写数量", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        setAmountAndPrice(a, 40, 123)
        assertEquals("自定义价格:1.23", text(a, R.id.seed_setting_price))
        // 40 × 1.23 = 49.2, shown without trailing zeros.
        assertEquals("总额 ￥49.2", text(a, R.id.entrust_price_total))
        TestSupport.click(a, R.id.entrust_action_submit)
        TestSupport.waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val stored = latestOwnEntrust(uid)!!
        // Extra 2 on the screen is stored as kind 1, the buy side, at the price and amount
        // entered, with status 1.
        assertEquals(listOf("1", "1.23", "40", "1"), listOf(stored["kind"], stored["price"], stored["amount"], stored["status"]).map { it.asString })
    }

    @Test
    fun submitSellsAndFreezesTheAmountWithTheFee() {
        val uid = TestSupport.login()["data"].asJsonObject["id"].asInt
        // stored returns the balance as a string from User/Refresh, so the caller parses it.
        val frozen = stored(uid, "freezeseed").toDouble()
        val a = openSubmit(1)
        assertEquals("卖竹苗", text(a, R.id.entrust_switch))
        setAmountAndPrice(a, 10, 150)
        // 10 × 1.50 = 15 for the total.
        assertEquals("总额 ￥15", text(a, R.id.entrust_price_total))
        // The fee is charged in seeds: 5 % of 10 seeds is 0.5.
        assertEquals("手续费 0.5 竹苗", text(a, R.id.entrust_price_service))
        TestSupport.click(a, R.id.entrust_action_submit)
        confirmLatestAlert()
        TestSupport.waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true && latestOwnEntrust(uid)!!["amount"].asString == "10" }
        val stored = latestOwnEntrust(uid)!!
        assertEquals(listOf("2", "1.5", "10"), listOf(stored["kind"], stored["price"], stored["amount"]).map { it.asString })
        assertEquals(0.5, stored["commissionamount"].asDouble, 1e-9)
        // A sell freezes the amount plus its fee, 10 + 0.5 = 10.5 seeds more than before.
        assertEquals(frozen + 10.5, stored(uid, "freezeseed").toDouble(), 1e-9)
        // the success dialog leads home
        confirmLatestAlert()
        startedHome(a)
    }

    @Test
    fun sellCheckCountsTheFeeAndTotalsRoundToTwoDecimals() {
        val user = TestSupport.login()["data"].asJsonObject
        val uid = user["id"].asInt
        val fields = user["additionalFileds"].asJsonObject
        // Available seeds are the stored total minus the frozen part.
        val available = fields["seed"].asJsonObject["value"].asDouble - fields["freezeseed"].asJsonObject["value"].asDouble
        val lastId = latestOwnEntrust(uid)?.get("id")?.asString
        val a = openSubmit(1)
        // at most two decimals: 3 × 0.07 (0.21000001 as a float) shows as 0.21; the fee is 5 % of the amount
        setAmountAndPrice(a, 3, 7)
        assertEquals("自定义价格:0.07", text(a, R.id.seed_setting_price))
        assertEquals("总额 ￥0.21", text(a, R.id.entrust_price_total))
        // 3 × 0.05 = 0.15 seeds.
        assertEquals("手续费 0.15 竹苗", text(a, R.id.entrust_price_service))
        // all available seeds: the fee on top makes it too many, refused by the app itself
        setAmountAndPrice(a, available.toInt(), 100)
        // With the amount equal to what is available, amount × 1.05 goes past it, so the screen
        // refuses before any request.
        TestSupport.click(a, R.id.entrust_action_submit)
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString().contains("此次交易需要"))
        // the most the fee leaves room for is accepted (asks to confirm)
        setAmountAndPrice(a, (available / 1.05).toInt(), 100)
        // The amount is available / 1.05, truncated. With 100 available it is 95, which needs
        // 99.75 with the fee and fits.
        TestSupport.click(a, R.id.entrust_action_submit)
        assertEquals("确认提交吗？", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        // The confirm dialog is left unanswered. After the pause, the unchanged latest id shows
        // that nothing was submitted.
        Thread.sleep(500)
        TestSupport.waitUntil { true }
        assertEquals(lastId, latestOwnEntrust(uid)?.get("id")?.asString)
    }

    @Test
    fun aStoredUserWithNullSeedsHasNoneToSell() {
        TestSupport.login()
        val submit = openSubmit(1)
        val user = UserHelper().getUserInfo(submit)!!
        // Puts null balances into the stored user JSON and saves it under the key the app reads
        // its user from.
        user["data"].asJsonObject["additionalFileds"].asJsonObject.apply { add("seed", JsonNull.INSTANCE); add("freezeseed", JsonNull.INSTANCE) }
        SharedPreferencesHelper().saveData(submit, UserHelper().userInfoKey, user.toString())
        setAmountAndPrice(submit, 10, 150)
        TestSupport.click(submit, R.id.entrust_action_submit)
        // Null balances count as 0.0, while 10 seeds plus the 0.5 fee need 10.5.
        assertEquals("您当前有 0.0 竹苗 ，其中冻结 0.0 ，此次交易需要 10.5 竹苗", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())

        // A buy entrust by user 2, 5 at 1. Taking it means selling seeds, so EntrustDetail's own
        // balance check runs against the same null seeds.
        val id = entrust(2, 1, 5, "1")
        open(EntrustAction::class.java, id) { text(it, R.id.entrust_detail_price) == "￥1" }
        val detail = open(EntrustDetail::class.java, id) { text(it, R.id.entrust_detail_price) == "￥1" }
        TestSupport.click(detail, R.id.entrust_detail_apply)
        assertEquals("您持有 0.0 竹苗，已冻结 0.0，可交易竹苗数量不足", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }

    @Test
    fun applyTakesAnotherUsersOpenEntrust() {
        // User 2 sells 5 at 1.1, so the logged-in user sees a buy with total 5 × 1.1 = 5.5.
        val id = entrust(2, 2, 5, "1.1")
        TestSupport.login()
        val a = open(EntrustDetail::class.java, id) { text(it, R.id.entrust_detail_price).isNotEmpty() }
        assertEquals(listOf("买竹苗", "￥1.1", "5", "￥5.5", "139****9000"),
            listOf(R.id.entrust_detail_title, R.id.entrust_detail_price, R.id.entrust_detail_amount, R.id.entrust_detail_total, R.id.entrust_detail_user_nickname).map { text(a, it) })
        assertTrue(a.findViewById<Button>(R.id.entrust_detail_apply).isEnabled)
        TestSupport.click(a, R.id.entrust_detail_apply)
        assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString().startsWith("即将从会员 139****9000 购买 5 竹苗"))
        confirmLatestAlert()
        // Status 2 marks the entrust as taken, and joinmid records user 1 as the taker.
        TestSupport.waitUntil { detail(id)["status"].asString == "2" && ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        assertEquals("1", detail(id)["joinmid"].asString)
        confirmLatestAlert()
        startedHome(a)
    }

    @Test
    fun ownEntrustCannotBeApplied() {
        val uid = TestSupport.login()["data"].asJsonObject["id"].asInt
        // The warning shows and apply is disabled because the logged-in user made this entrust.
        val a = open(EntrustDetail::class.java, entrust(uid, 1, 5, "1")) { visible(it, R.id.entrust_detail_warning) }
        assertFalse(a.findViewById<Button>(R.id.entrust_detail_apply).isEnabled)
    }

    @Test
    fun authorCancelsAnOpenEntrust() {
        val uid = TestSupport.login()["data"].asJsonObject["id"].asInt
        val id = entrust(uid, 1, 5, "1")
        val a = open(EntrustAction::class.java, id) { visible(it, R.id.entrust_detail_action_cancle) }
        TestSupport.click(a, R.id.entrust_detail_action_cancle)
        confirmLatestAlert()
        val b = reloaded(a) { text(it, R.id.entrust_detail_done) == "委托已取消" }
        assertFalse(visible(b, R.id.entrust_detail_action_cancle))
        // After confirming, the screen restarts itself. The reloaded screen hides cancel, and the
        // server holds status -1.
        assertEquals("-1", detail(id)["status"].asString)
    }

    @Test
    fun payerUploadsThePaymentProof() {
        val id = entrust(2, 2, 5, "1")
        val uid = TestSupport.login()["data"].asJsonObject["id"].asInt
        // The logged-in user takes user 2's sell, which makes this user the payer who gets the pay
        // action.
        TestSupport.serverApi("Entrustment/Apply", "mid" to uid, "entrustid" to id)
        val a = open(EntrustAction::class.java, id) { visible(it, R.id.entrust_detail_action_pay) }
        TestSupport.click(a, R.id.entrust_detail_action_pay)
        confirmLatestAlert()
        TestSupport.waitUntil { ShadowDialog.getLatestDialog() is DialogHelper }
        val dialog = ShadowDialog.getLatestDialog()
        // the gallery is a host app: permissions granted, then it hands back one compressed picture
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        // Tapping the upload image opens the picture selector, which Robolectric records as a
        // started-for-result activity.
        dialog.findViewById<ImageView>(R.id.pay_offline_upload_stick_image).performClick()
        TestSupport.waitUntil { shadowOf(a).peekNextStartedActivityForResult() != null }
        val gallery = shadowOf(a).nextStartedActivityForResult
        // The picked picture is a temporary PNG file, deleted when the JVM exits. Its path and
        // compressed path both point to that file.
        val png = Files.createTempFile("ticket", ".png").toFile().apply { deleteOnExit(); writeBytes(ShopTradeSteps.png()) }
        val picked = LocalMedia().apply { path = png.path; compressPath = png.path; isCompressed = true }
        // putIntentResult packs the list the way the selector returns it, and receiveResult
        // delivers it to the activity as an activity result.
        shadowOf(a).receiveResult(gallery.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(picked)))
        assertEquals("图片已选择，请点击提交", dialog.findViewById<TextView>(R.id.pay_offline_upload_stick_info).text.toString())
        dialog.findViewById<Button>(R.id.pay_offline_upload_stick_submit).performClick()
        val b = reloaded(a) { visible(it, R.id.entrust_detail_ticket) && it.findViewById<ImageView>(R.id.entrust_detail_ticket).drawable != null }
        assertEquals("等待对方确认收款", text(b, R.id.entrust_detail_done))
        val stored = detail(id)
        // After the upload the status is 3, and the stored ticket is a URL under the server's
        // uploads path.
        assertEquals("3", stored["status"].asString)
        assertTrue(stored["payticket"].asString.matches(Regex("http://127\\.0\\.0\\.1:\\d+/uploads/upload-\\d+\\.png")))
    }

    @Test
    fun payeeConfirmsAndTheSeedsMove() {
        val id = entrust(2, 2, 5, "1")
        TestSupport.serverApi("Entrustment/Apply", "mid" to 1, "entrustid" to id)
        // Prepares the state the payee acts on: user 1 takes user 2's sell and moves it to status
        // 3 with a ticket URL.
        TestSupport.serverApi("Entrustment/Action", "mid" to 1, "entrustid" to id, "tostatus" to 3, "data" to ShopTradeSteps.server() + "/uploads/face-1.png")
        val buyer = stored(1, "seed").toDouble()
        val seller = stored(2, "seed").toDouble()
        // The payee is the one who confirms, so this logs in with OTHER_MOBILE, and the checks
        // below expect user 2's seeds to drop.
        TestSupport.login(TestSupport.OTHER_MOBILE)
        val a = open(EntrustAction::class.java, id) { visible(it, R.id.entrust_detail_action_confirm) }
        TestSupport.click(a, R.id.entrust_detail_action_confirm)
        confirmLatestAlert()
        reloaded(a) { visible(it, R.id.entrust_detail_done) }
        assertEquals("5", detail(id)["status"].asString)
        assertEquals(buyer + 5, stored(1, "seed").toDouble(), 1e-9)
        // The buyer gains the 5 seeds, and the seller loses 5 plus the 5 % fee, 5 × 1.05 = 5.25.
        assertEquals(seller - 5.25, stored(2, "seed").toDouble(), 1e-9)
    }

    @Test
    fun payerSeesThePayeesBankAccountsAndPreviewsItsCover() {
        // user 2's one account, given a cover picture for the time of the test
        val bank = stored(2, "bank")
        val cover = ShopTradeSteps.server() + "/uploads/face-2.png"
        // Only the first account gets the cover, and it is written back as a one-element JSON
        // array.
        val account = JsonParser.parseString(bank).asJsonArray[0].asJsonObject.apply { addProperty("cover", cover) }
        TestSupport.serverApi("User/SetFiledsValue", "mid" to 2, "key" to "bank", "value" to "[$account]")
        // finally restores user 2's original bank value even when an assertion fails, so other
        // tests see the account unchanged.
        try {
            val id = entrust(2, 2, 5, "1")
            val uid = TestSupport.login()["data"].asJsonObject["id"].asInt
            TestSupport.serverApi("Entrustment/Apply", "mid" to uid, "entrustid" to id)
            val a = open(EntrustAction::class.java, id) { visible(it, R.id.entrust_detail_action_pay_account) }
            TestSupport.click(a, R.id.entrust_detail_action_pay_account)
            val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.pay_bank_list)
            // The dialog's list is laid out before its rows are read through getChildAt.
            list.laidOut()
            assertEquals(1, list.adapter!!.itemCount)
            val row = list.getChildAt(0)
            assertEquals(listOf("示范银行", "李四", "6222 0000 0000 0002"),
                listOf(R.id.reciver_bank, R.id.notice_title, R.id.reciver_number).map { row.findViewById<TextView>(it).text.toString() })
            // Tapping the cover opens ImagePreview with the cover URL in the imageurl extra. That
            // screen is then built and awaited until its image has loaded.
            row.findViewById<View>(R.id.reciver_cover).performClick()
            val preview = shadowOf(a).nextStartedActivity
            assertEquals(cover, preview.getStringExtra("imageurl"))
            val p = Robolectric.buildActivity(ImagePreview::class.java, preview).setup().get()
            TestSupport.waitUntil { p.findViewById<ImageView>(R.id.preview_container).drawable != null }
        } finally {
            TestSupport.serverApi("User/SetFiledsValue", "mid" to 2, "key" to "bank", "value" to bank)
        }
    }
}

/** Server steps the product and entrust tests share. */
internal object ShopTradeSteps {
    fun server(): String {
        // useServer runs before the bamboo.server system property is read. That property is the
        // server's base URL, and callers append upload paths to it.
        TestSupport.useServer()
        return System.getProperty("bamboo.server")
    }

    /** A small PNG, as a picture the gallery hands back. */
    fun png(): ByteArray {
        val out = java.io.ByteArrayOutputStream()
        // An 8×8 RGB image of all-black pixels, encoded as PNG by ImageIO.
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(8, 8, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", out)
        return out.toByteArray()
    }
}
