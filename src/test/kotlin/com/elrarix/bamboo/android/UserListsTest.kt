/*
 * Logs in and checks the user's list screens (notices, own entrusts, addresses and bank accounts)
 * against data each test creates first. submitBuyEntrust goes through EntrustSubmit, so the notice
 * and entrust tests have a known newest row. The address test drives UserSettingAddress and
 * UserAddAddress by pausing and resuming one controller. The bank test goes through the add
 * dialog, a gallery result and the upload. Server state is read through serverApi or the stored
 * user info to confirm what the screens show. Recipient names and card numbers take nanoTime
 * digits, so each run's new row can be told apart.
 */
package com.elrarix.bamboo.android

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.SeekBar
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.elrarix.bamboo.android.activity.EntrustAction
import com.elrarix.bamboo.android.activity.EntrustList
import com.elrarix.bamboo.android.activity.EntrustSubmit
import com.elrarix.bamboo.android.activity.Notice
import com.elrarix.bamboo.android.activity.UserAddAddress
import com.elrarix.bamboo.android.activity.UserSettingAddress
import com.elrarix.bamboo.android.activity.UserSettingBank
import com.elrarix.bamboo.android.modal.ApiHelper
import com.elrarix.bamboo.android.modal.UserHelper
import com.google.gson.JsonParser
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class UserListsTest {
    /**
     * A getter, so each use reads the application of the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = TestSupport.useServer()

    /** Offers to buy seeds at 1.2 through EntrustSubmit, opened with the extra kind 2, as the Bank tab of sales opens it. */
    private fun submitBuyEntrust(amount: Int) {
        val a = Robolectric.buildActivity(EntrustSubmit::class.java, Intent(app, EntrustSubmit::class.java).putExtra("kind", 2)).setup().get()
        // The seek bar's max is set only once the price range has loaded, so progress 120 is not
        // reachable before then.
        TestSupport.waitUntil { a.findViewById<SeekBar>(R.id.entrust_price_seek).max > 120 }
        // Progress 120 is expected to show as price 1.2 in the rows and notices read later.
        a.findViewById<SeekBar>(R.id.entrust_price_seek).progress = 120
        TestSupport.type(a, R.id.entrust_seed_amount, amount.toString())
        TestSupport.click(a, R.id.entrust_action_submit)
        // Waits for the success dialog, so the entrust exists on the server before the caller
        // opens the next screen.
        TestSupport.waitUntil { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).message == "成功提交，等待回应" } == true }
    }

    private fun list(a: Activity, id: Int) = a.findViewById<RecyclerView>(id)

    @Test
    fun noticeListsTheUsersNoticesNewestFirst() {
        TestSupport.login()
        // Amount 7 here and 9 in the entrust test, so each test's expected text belongs to its own
        // submission.
        submitBuyEntrust(7)
        val a = Robolectric.buildActivity(Notice::class.java).setup().get()
        TestSupport.waitUntil { list(a, R.id.notice_list).adapter!!.itemCount > 0 }

        val row = rowOf(list(a, R.id.notice_list), 0)
        assertEquals("委托已提交", text(row, R.id.notice_title))
        // The detail carries the amount 7 and the price 1.2 that submitBuyEntrust sent.
        assertEquals("买入 7 竹苗，单价 ￥1.2", text(row, R.id.notice_detail))
        assertEquals(View.GONE, a.findViewById<View>(R.id.no_data).visibility)
    }

    @Test
    fun entrustListShowsMyOpenEntrustsOpensActionAndRevokes() {
        TestSupport.login()
        submitBuyEntrust(9)
        // The status 1 extra lists the open entrusts, labeled 待回应 on the screen.
        val a = Robolectric.buildActivity(EntrustList::class.java, Intent(app, EntrustList::class.java).putExtra("status", 1)).setup().get()
        val rv = list(a, R.id.entrust_list)
        TestSupport.waitUntil { rv.adapter!!.itemCount > 0 }
        // Kept to check that revoking removes exactly one row.
        val before = rv.adapter!!.itemCount
        assertEquals("待回应", text(a.window.decorView, R.id.entrust_list_type))

        val row = rowOf(rv, 0)
        assertEquals("1.2", text(row, R.id.entrust_price))
        // The amount text starts with a space.
        assertEquals(" 9 竹苗", text(row, R.id.entrust_amount))
        assertEquals("待回应", text(row, R.id.entrust_pay_status))
        assertEquals("我需要买", text(row, R.id.entrust_submit_type))
        row.performClick()
        val action = shadowOf(a).nextStartedActivity
        assertEquals(EntrustAction::class.java.name, action.component!!.className)
        // The entrust's id, taken from the action intent, is used later to ask the server about it
        // after the revoke.
        val id = action.getIntExtra("entrustid", 0)

        row.findViewById<View>(R.id.entrust_revoke).performClick()
        TestSupport.waitUntil { rv.adapter!!.itemCount == before - 1 }
        assertEquals("ok", ShadowToast.getTextOfLatestToast())
        // After the revoke the server reports status "-1" for that entrust.
        assertEquals("-1", serverApi("Entrustment/Detail", "entrustid" to id).asJsonObject["status"].asString)
    }

    @Test
    fun addressListReloadsWithTheAddressAddedInUserAddAddress() {
        // The user's id, sent as mid to the address calls.
        val mid = TestSupport.login()["data"].asJsonObject["id"].asInt
        var before = serverApi("User/AddressList", "mid" to mid).asJsonArray.size()
        // A first address, which the server makes the default, so that a later default moves the mark.
        if (before == 0) {
            TestSupport.ask { ApiHelper().addAddress(mid, "1", "1", "1", "长安街 1 号", "100000", "张三", TestSupport.MOBILE, 0, it) }
            // The server now holds one address, so the expected count is set by hand.
            before = 1
        }
        val controller = Robolectric.buildActivity(UserSettingAddress::class.java).setup()
        val a = controller.get()
        val rv = list(a, R.id.address_list)
        TestSupport.waitUntil { rv.adapter!!.itemCount == before && a.findViewById<View>(R.id.no_data).visibility == View.GONE }
        rowOf(rv, 0) // the first row is bound before the list reloads

        TestSupport.click(a, R.id.address_add)
        val intent = shadowOf(a).nextStartedActivity
        assertEquals(UserAddAddress::class.java.name, intent.component!!.className)
        // Pausing the list's activity, as leaving for the add screen does; the resume below is
        // what reloads it.
        controller.pause()
        val add = Robolectric.buildActivity(UserAddAddress::class.java, intent).setup().get()
        // Waits until the area spinner has entries, the sign that its choices have loaded.
        TestSupport.waitUntil { add.findViewById<Spinner>(R.id.add_address_area).adapter?.count ?: 0 > 0 }
        // nanoTime modulo 100000 appends up to five digits, so this run's recipient can be told
        // from earlier ones.
        val reciver = "收件人" + System.nanoTime() % 100000
        TestSupport.type(add, R.id.add_address_reciver, reciver)
        TestSupport.type(add, R.id.add_address_mobile, TestSupport.MOBILE)
        TestSupport.type(add, R.id.add_address_detail, "竹林路 1 号")
        TestSupport.type(add, R.id.add_address_zipcode, "100010")
        // Checked as default, so the mark must move to the new row.
        add.findViewById<CheckBox>(R.id.add_address_default).isChecked = true
        TestSupport.click(add, R.id.add_address_submit)
        // The add screen finishes once the submit is done.
        TestSupport.waitUntil { add.isFinishing }

        // Resuming the list's activity makes it reload and pick up the new address.
        controller.resume()
        TestSupport.waitUntil { rv.adapter!!.itemCount == before + 1 }
        // The new address is the last row, at index before.
        val row = rowOf(rv, before)
        assertEquals(reciver, text(row, R.id.notice_title))
        assertEquals("北京市", text(row, R.id.notice_detail))
        assertEquals("东城区", text(row, R.id.reciver_user_county))
        assertEquals("竹林路 1 号", text(row, R.id.reciver_number))
        assertEquals(View.GONE, a.findViewById<View>(R.id.no_data).visibility)
        // Only the new default carries the mark.
        assertEquals((0..before).map { if (it == before) 1f else 0f }, (0..before).map { rowOf(rv, it).findViewById<View>(R.id.reciver_selected).alpha })
    }

    @Test
    fun bankAccountIsAddedWithAnUploadedCoverAndRemoved() {
        TestSupport.login()
        // Granted before the cover is picked, so the picker can open the gallery.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val a = Robolectric.buildActivity(UserSettingBank::class.java).setup().get()
        val rv = list(a, R.id.bank_list)
        // Read right after setup, as the count the screen starts with.
        val before = rv.adapter!!.itemCount
        // The accounts live in the stored user info as a JSON string under additionalFileds, bank,
        // value, and are parsed again on each call.
        val accounts = { JsonParser.parseString(UserHelper().getUserInfo(a)!!["data"].asJsonObject["additionalFileds"].asJsonObject["bank"].asJsonObject["value"].asString).asJsonArray }

        TestSupport.click(a, R.id.bank_add)
        // The add form is a dialog, found as the latest one shown.
        val dialog = ShadowDialog.getLatestDialog()
        // "6222" plus up to eight nanoTime digits makes the number unique to this run.
        val number = "6222" + System.nanoTime() % 100000000
        dialog.findViewById<EditText>(R.id.bank_bank).setText("示范银行")
        dialog.findViewById<EditText>(R.id.bank_name).setText("张三")
        dialog.findViewById<EditText>(R.id.bank_number).setText(number)
        dialog.findViewById<View>(R.id.bank_cover).performClick()
        // Waits until the cover click has started an activity for a result.
        TestSupport.waitUntil { shadowOf(a).peekNextStartedActivityForResult() != null }
        // The gallery app's part: it hands back the picked, compressed image.
        val png = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")
        // The temp file is deleted when the JVM exits.
        val file = File.createTempFile("cover", ".png").apply { writeBytes(png); deleteOnExit() }
        // path and compressPath both point at the temp file and isCompressed is set, so whichever
        // path the app reads finds the image.
        val media = LocalMedia().apply { path = file.path; compressPath = file.path; isCompressed = true }
        // The result is delivered for the very intent the activity started, as the gallery would
        // return it.
        shadowOf(a).receiveResult(shadowOf(a).nextStartedActivityForResult.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))
        // The upload's answer sets the cover that the dialog saves; nothing on screen shows it.
        val cover = UserSettingBank::class.java.getDeclaredField("cover").apply { isAccessible = true }
        // The field reached by reflection above stays empty until the upload's reply sets it.
        TestSupport.waitUntil { (cover.get(a) as String).isNotEmpty() }
        dialog.findViewById<View>(R.id.bank_submit).performClick()

        TestSupport.waitUntil { rv.adapter!!.itemCount == before + 1 }
        // A successful save closes the dialog.
        assertFalse(dialog.isShowing)
        val saved = accounts().last().asJsonObject
        assertEquals(number, saved["number"].asString)
        // The saved cover is a URL under the server's uploads.
        assertTrue(saved["cover"].asString.startsWith(TestSupport.server.url + "/uploads/"))
        // Fetching the URL must give back the exact bytes sent, so the upload stored the file
        // unchanged.
        assertArrayEquals(png, URL(saved["cover"].asString).readBytes())
        // The new account is the last row, at index before.
        val row = rowOf(rv, before)
        assertEquals("示范银行", text(row, R.id.reciver_bank))
        assertEquals("张三", text(row, R.id.notice_title))
        assertEquals(number, text(row, R.id.reciver_number))

        row.findViewById<View>(R.id.reciver_remove).performClick()
        TestSupport.waitUntil { rv.adapter!!.itemCount == before }
        // The removal must also reach the stored user info, not only the list.
        assertFalse(accounts().any { it.asJsonObject["number"].asString == number })
    }
}
