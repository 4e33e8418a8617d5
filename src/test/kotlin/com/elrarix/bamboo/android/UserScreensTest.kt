/*
 * Drives MainActivity's user tab and the screens reached from it. Each test clicks views, starts
 * the recorded intents as real activities, waits for network answers, and asserts on views, stored
 * user data and direct server replies. userTab logs in and switches tabs, and it is the only place
 * that sets user, so every test calls it first. open turns a click into the next activity, so
 * nested calls walk several screens deep. settle watches the OkHttp dispatcher behind
 * ServiceCreator, which the address spinners need because each selection sets off further
 * requests.
 */
package com.elrarix.bamboo.android

import android.Manifest
import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Looper
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.findNavController
import com.elrarix.bamboo.android.ForestSteps.text
import com.elrarix.bamboo.android.activity.EntrustList
import com.elrarix.bamboo.android.activity.LoginActivity
import com.elrarix.bamboo.android.activity.OrderList
import com.elrarix.bamboo.android.activity.UserAddAddress
import com.elrarix.bamboo.android.activity.UserSettingAddress
import com.elrarix.bamboo.android.activity.UserSettingBank
import com.elrarix.bamboo.android.activity.UserSettingInfo
import com.elrarix.bamboo.android.activity.UserSettingInvite
import com.elrarix.bamboo.android.activity.WebViewActivity
import com.elrarix.bamboo.android.modal.ApiHelper
import com.elrarix.bamboo.android.ui.user.UserFragment
import com.elrarix.bamboo.android.modal.ApiResult
import com.elrarix.bamboo.android.modal.UserHelper
import com.elrarix.bamboo.android.service.ApiCallBack
import com.elrarix.bamboo.android.service.ServiceCreator
import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.youth.banner.Banner
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowLog
import okhttp3.OkHttpClient
import retrofit2.Response
import retrofit2.Retrofit
import java.io.File
import java.net.URL
import java.time.Duration

/** The user tab and the screens it leads to, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class UserScreensTest {
    /**
     * Holds the "data" object of the login answer. Reading it before userTab runs throws.
     */
    private lateinit var user: JsonObject

    /** Logs in, opens MainActivity's user tab and returns the activity holding UserFragment. */
    private fun userTab(): Activity {
        user = TestSupport.login()["data"].asJsonObject
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The bottom navigation click changes the NavController destination.
        main.findViewById<View>(R.id.navigation_user).performClick()
        val nav = main.findNavController(R.id.nav_host_fragment_activity_main)
        // The destination change and the inflation of the fragment's views do not finish together,
        // so the wait covers both.
        TestSupport.waitUntil { nav.currentDestination!!.id == R.id.navigation_user && main.findViewById<View>(R.id.user_nickname) != null }
        return main
    }

    /** Clicks the view, then starts the screen it asked for as the system would. */
    @Suppress("UNCHECKED_CAST")
    private fun open(from: Activity, id: Int): Activity {
        from.findViewById<View>(id).performClick()
        // nextStartedActivity returns the last recorded intent. If the click started nothing, the
        // intent is null and the next line fails.
        val intent = shadowOf(from).nextStartedActivity
        // The activity is built with the recorded intent, so its extras reach the new screen.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /**
     * Runs a request through TestSupport.ask and casts its data to T. Because the cast is
     * unchecked, a wrong T only fails where the value is later used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> call(start: (ApiCallBack<ApiResult>) -> Unit): T = TestSupport.ask(start).data as T

    /**
     * Each balance view must show the "value" of the matching additionalFileds entry; for example,
     * the key "accumulati" feeds user_seed_total.
     */
    @Test
    fun userFragmentShowsTheStoredProfileAndBalances() {
        val main = userTab()
        assertEquals(user["nickname"].asString, text(main, R.id.user_nickname))
        assertEquals(TestSupport.MOBILE, text(main, R.id.user_mobile))
        val fields = user["additionalFileds"].asJsonObject
        // The key is passed as the assertion message, so a failure names the field.
        mapOf(R.id.user_seed to "seed", R.id.user_forest to "forest", R.id.user_bamboo to "bamboo", R.id.user_seed_total to "accumulati")
            .forEach { (id, key) -> assertEquals(key, fields[key].asJsonObject["value"].asString, text(main, id)) }
    }

    @Test
    fun userFragmentShowsTheServersUserBanners() {
        val main = userTab()
        val banner = main.findViewById<Banner<String, *>>(R.id.user_banner)
        // The adapter is only set once the banner request has been answered.
        TestSupport.waitUntil { banner.adapter != null }
        // The URLs are sorted so the order of the server's list does not matter.
        val images = (0 until banner.realCount).map { banner.adapter.getRealData(it) as String }.sorted()
        assertEquals(listOf("banner-user-1.png", "banner-user-2.png").map { "${ApiHelper().baseURL}/uploads/$it" }, images)

        // loaded again, as a view made anew does: each image is shown once
        val fragment = (main as AppCompatActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.fragments[0] as UserFragment
        // Keeps the current adapter so the wait can detect when the reload replaces it.
        val shown = banner.adapter
        fragment.initBannerData()
        TestSupport.waitUntil { banner.adapter !== shown }
        // Still 2 after reloading, so the reload replaces the images rather than adding to them.
        assertEquals(2, banner.realCount)
        // an answer that comes after the user left the tab
        main.findViewById<View>(R.id.navigation_home).performClick()
        // Switching to home destroys the fragment's view, so the next initBannerData answer
        // arrives after the view is gone.
        TestSupport.waitUntil { fragment.view == null }
        fragment.initBannerData()
        // There is no assertion here. The test passes as long as handling the late answer, around
        // this further request, throws nothing.
        TestSupport.ask { ApiHelper().appBanner(3, it) }
    }

    @Test
    fun userFragmentOpensEntrustAndOrderListsWithTheirStatus() {
        val main = userTab()
        // Entrust links exist for statuses 0, 1, 2, 3 and 5, and order links for 0, 1, 3, 4 and 5.
        // The trailing number of each id name is the status the screen must receive.
        val links = listOf(0, 1, 2, 3, 5).map { "user_action_entrust_$it" to EntrustList::class.java } +
            listOf(0, 1, 3, 4, 5).map { "user_action_order_$it" to OrderList::class.java }
        for ((name, screen) in links) {
            // The id is resolved by name through reflection on R.id, because the names are built
            // as strings.
            main.findViewById<View>(R.id::class.java.getField(name).getInt(null)).performClick()
            val intent = shadowOf(main).nextStartedActivity
            assertEquals(name, screen.name, intent.component!!.className)
            // For example, "user_action_order_4" must start OrderList with the extra status 4.
            assertEquals(name, name.substringAfterLast('_').toInt(), intent.extras!!.get("status"))
        }
    }

    @Test
    fun userFragmentOpensTheFiveInfoPagesInTheWebView() {
        val main = userTab()
        // Maps each info row to the HTML title its page must carry.
        val pages = mapOf(
            R.id.user_action_view_about to "关于我们", R.id.user_action_view_notice to "公告", R.id.user_action_view_help to "帮助",
            R.id.user_action_view_contact to "联系我们", R.id.user_action_view_job to "加入我们"
        )
        for ((id, title) in pages) {
            val web = open(main, id)
            assertTrue(web is WebViewActivity)
            val url = web.intent.getStringExtra("url")!!
            // The url must sit under baseURL and end with "?from=android".
            assertTrue(url, url.startsWith(ApiHelper().baseURL + "/") && url.endsWith("?from=android"))
            // Fetches the page directly over HTTP, so the title is checked apart from the WebView.
            assertTrue(url, URL(url).readText().contains("<title>$title</title>"))
            val view = web.findViewById<WebView>(R.id.webview)
            // The shadow records the url passed to loadUrl.
            assertEquals(url, shadowOf(view).lastLoadedUrl)
            // The engine ends the load; Robolectric's WebView reports the url as the page's title.
            shadowOf(view).webViewClient.onPageFinished(view, url)
            assertEquals(view.title, text(web, R.id.webview_title))
        }
    }

    @Test
    fun userSettingShowsTheProfileAndTheServersInviteCode() {
        val setting = open(userTab(), R.id.user_action_setting)
        assertEquals(user["nickname"].asString, text(setting, R.id.user_nickname))
        assertEquals(TestSupport.MOBILE, text(setting, R.id.user_mobile))
        // Takes the invite code straight from the server rather than from the stored user, then
        // expects the bind row to show it in brackets.
        val code = call<LinkedTreeMap<*, *>> { ApiHelper().userPromition(user["id"].asInt, it) }["code"]
        // The setting screen loads the code asynchronously, so the check waits for it.
        TestSupport.waitUntil { text(setting, R.id.setting_wechat_bind_text) == "绑定小程序 [$code]" }
    }

    @Test
    fun userSettingLogsOutBackToTheLoginScreen() {
        val setting = open(userTab(), R.id.user_action_setting)
        // Logging out first asks for confirmation, and the positive button confirms it.
        setting.findViewById<View>(R.id.setting_logout).performClick()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        TestSupport.waitUntil { !UserHelper().checkLogin(setting) }
        // After logout, the setting screen starts MainActivity.
        val intent = shadowOf(setting).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // Built with that intent and with no user stored, MainActivity goes on to start
        // LoginActivity.
        assertEquals(LoginActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }

    @Test
    fun userSettingOpensItsSubSettings() {
        val setting = open(userTab(), R.id.user_action_setting)
        // The classes are compared exactly, so a subclass of the expected screen fails.
        mapOf(
            R.id.setting_info to UserSettingInfo::class.java, R.id.setting_address to UserSettingAddress::class.java,
            R.id.setting_bank_account to UserSettingBank::class.java, R.id.setting_promotion_code to UserSettingInvite::class.java
        ).forEach { (id, screen) -> assertEquals(screen, open(setting, id).javaClass) }
    }

    @Test
    fun userSettingLaunchesTheMiniProgramWithTheInviteCode() {
        val setting = open(userTab(), R.id.user_action_setting)
        // Waits until the invite code has loaded before clicking, so the click sends the loaded
        // code.
        TestSupport.waitUntil { text(setting, R.id.setting_wechat_bind_text).contains(user["invitecode"].asString) }
        // Clears the log so the check below only sees lines from this click.
        ShadowLog.clear()
        setting.findViewById<View>(R.id.setting_wechat_bind).performClick()
        // The request reaches the SDK's sendReq, which stops there: no WeChat app is installed to take it.
        assertTrue(ShadowLog.getLogs().any { it.msg.startsWith("sendReq failed for wechat app signature check") })
        // The screen stays open after the request goes unanswered.
        assertFalse(setting.isFinishing)
    }

    @Test
    fun userSettingInfoSavesTheTypedProfile() {
        val info = open(open(userTab(), R.id.user_action_setting), R.id.setting_info)
        assertEquals(TestSupport.MOBILE, text(info, R.id.user_info_phone))
        // The nickname differs between runs, so the wait below only passes once this save is
        // stored.
        val nickname = "竹友" + System.nanoTime() % 100000
        TestSupport.type(info, R.id.user_info_nickname, nickname)
        TestSupport.type(info, R.id.user_info_realname, "张竹")
        TestSupport.type(info, R.id.user_info_idnumber, "110101199001010011")
        TestSupport.click(info, R.id.user_info_submit)
        // Submitting finishes the screen. The stored user is updated separately, so that is waited
        // for next.
        TestSupport.waitUntil { info.isFinishing }
        TestSupport.waitUntil { UserHelper().getUserInfo(info)!!["data"].asJsonObject["nickname"].asString == nickname }
        val stored = UserHelper().getUserInfo(info)!!["data"].asJsonObject
        // The other typed fields must be stored along with the nickname.
        assertEquals("张竹", stored["realname"].asString)
        assertEquals("110101199001010011", stored["idnumber"].asString)
    }

    @Test
    fun userSettingInfoUploadsThePickedAvatar() {
        val info = open(open(userTab(), R.id.user_action_setting), R.id.setting_info)
        val png = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==", Base64.DEFAULT)
        // The decoded bytes are written to a file in the activity's cache, which the picked media
        // then points at.
        val file = File.createTempFile("face", ".png", info.cacheDir).apply { writeBytes(png) }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA
        )
        TestSupport.click(info, R.id.user_info_face)
        // The gallery is a host app that isn't here: hand back what it returns for one picked image.
        val picked = LocalMedia().apply { path = file.path; compressPath = file.path; isCompressed = true; mimeType = "image/png" }
        // Delivers RESULT_OK to the recorded request, with the intent that putIntentResult builds
        // for the picked list.
        shadowOf(info).receiveResult(shadowOf(info).nextStartedActivityForResult.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(picked)))
        // Lets any calls set off by the picked image finish before submitting.
        settle()
        TestSupport.click(info, R.id.user_info_submit)
        TestSupport.waitUntil { info.isFinishing }
        // Waits until the stored face differs from the one at login.
        TestSupport.waitUntil { UserHelper().getUserInfo(info)!!["data"].asJsonObject["face"].asString != user["face"].asString }
        val face = UserHelper().getUserInfo(info)!!["data"].asJsonObject["face"].asString
        assertTrue(face, face.startsWith(ApiHelper().baseURL + "/uploads/"))
        // Fetching the new face must return exactly the picked bytes, so the image went through
        // the upload unchanged.
        assertArrayEquals(png, URL(face).readBytes())
    }

    @Test
    fun userSettingInviteShowsThePosterAndTheUppercasedCode() {
        val invite = open(open(userTab(), R.id.user_action_setting), R.id.setting_promotion_code)
        // toString is needed because LinkedTreeMap values are untyped.
        val code = call<LinkedTreeMap<*, *>> { ApiHelper().userPromition(user["id"].asInt, it) }["code"].toString()
        // The screen must show the code in uppercase, for example "bb0001" as "BB0001".
        TestSupport.waitUntil { text(invite, R.id.promition_code) == code.uppercase() }
        // The poster arrives after its own request, so the test waits for a drawable.
        TestSupport.waitUntil { invite.findViewById<ImageView>(R.id.promition_image).drawable != null }
    }

    /**
     * Walks four screens: user tab, settings, address list, then the add form.
     */
    private fun addAddress(): Activity =
        open(open(open(userTab(), R.id.user_action_setting), R.id.setting_address), R.id.address_add)

    private fun spinner(a: Activity, id: Int) = a.findViewById<Spinner>(id)

    /**
     * Lists the item labels, or an empty list while no adapter is set yet.
     */
    private fun names(s: Spinner) = (0 until (s.adapter?.count ?: 0)).map { s.adapter.getItem(it).toString() }

    /**
     * Waits until the app has no call running and the replies and frames are handled: each spinner
     * reloads the levels below it also when its first layout selects its first item.
     */
    private fun settle() {
        // Reads ServiceCreator's "retrofit" field by reflection. This needs that field name and an
        // OkHttpClient call factory, otherwise it throws.
        val retrofit = ServiceCreator.javaClass.getDeclaredField("retrofit").apply { isAccessible = true }.get(null) as Retrofit
        val dispatcher = (retrofit.callFactory() as OkHttpClient).dispatcher()
        var quiet = 0
        // Needs three polls in a row with no running call, because a single idle poll can fall
        // between a reply and the request it triggers. For example, counts of 0, 1, 0, 0, 0 give
        // quiet values of 1, 0, 1, 2, 3, which stops on the last poll.
        TestSupport.waitUntil { quiet = if (dispatcher.runningCallsCount() == 0) quiet + 1 else 0; quiet >= 3 }
    }

    private fun select(a: Activity, id: Int, name: String) {
        val s = spinner(a, id)
        // Selects by the index of the label. A missing name gives an index of -1.
        s.setSelection(names(s).indexOf(name))
        // Waits for the levels below this spinner to reload.
        settle()
    }

    @Test
    fun userAddAddressCascadesProvinceCityArea() {
        val add = addAddress()
        // Lets the first-item cascade that opening the form triggers finish.
        settle()
        // The first province is selected at start, so its cities and the first city's areas are
        // loaded.
        assertEquals(listOf("北京市", "浙江省"), names(spinner(add, R.id.add_address_province)))
        assertEquals(listOf("北京市"), names(spinner(add, R.id.add_address_city)))
        assertEquals(listOf("东城区", "朝阳区"), names(spinner(add, R.id.add_address_area)))
        // Choosing the second province reloads both lower levels, and the areas follow the new
        // first city.
        select(add, R.id.add_address_province, "浙江省")
        assertEquals(listOf("杭州市", "湖州市"), names(spinner(add, R.id.add_address_city)))
        assertEquals(listOf("西湖区", "余杭区"), names(spinner(add, R.id.add_address_area)))
        // Choosing a city reloads only the areas.
        select(add, R.id.add_address_city, "湖州市")
        assertEquals(listOf("安吉县"), names(spinner(add, R.id.add_address_area)))
    }

    @Test
    fun userAddAddressSavesTheChosenPlaceOnTheServer() {
        val add = addAddress()
        settle()
        // Chooses an area under the default province and city.
        select(add, R.id.add_address_area, "朝阳区")
        // A per-run receiver name, so the saved record can be told apart from older ones.
        val reciver = "收件人" + System.nanoTime() % 100000
        TestSupport.type(add, R.id.add_address_reciver, reciver)
        TestSupport.type(add, R.id.add_address_mobile, TestSupport.OTHER_MOBILE)
        TestSupport.type(add, R.id.add_address_detail, "竹林路 1 号")
        TestSupport.type(add, R.id.add_address_zipcode, "100020")
        TestSupport.click(add, R.id.add_address_submit)
        TestSupport.waitUntil { add.isFinishing }
        // Takes the last address, which assumes the new one is appended at the end.
        val saved = call<List<Map<*, *>>> { ApiHelper().loadAddressList(user["id"].asInt, it) }.last()
        // Province, city and area must be saved as names, not as the spinner's ids.
        assertEquals(
            listOf(reciver, TestSupport.OTHER_MOBILE, "北京市", "北京市", "朝阳区", "竹林路 1 号", "100020"),
            listOf("recivername", "mobile", "province", "city", "area", "address", "zip").map { saved[it] }
        )
    }
}
