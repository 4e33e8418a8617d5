/*
 * Checks rules that several user screens depend on: how UserFragment formats balances, how
 * SystemHelper looks up product additional fields, how UserHelper stores and clears the logged-in
 * user, and how callbacks treat a Retrofit response that has no body. The stored user lives in
 * app-wide SharedPreferences, so one activity can write it and another can read it. The sync test
 * also idles the main looper, because the sync answer is handled there before checkLogin can see
 * it.
 */
package com.elrarix.bamboo.android

import android.app.Activity
import android.os.Looper
import com.elrarix.bamboo.android.activity.LoginActivity
import com.elrarix.bamboo.android.activity.LoginCallback
import com.elrarix.bamboo.android.activity.RegistActivity
import com.elrarix.bamboo.android.activity.RegistActivityCallback
import com.elrarix.bamboo.android.modal.ApiResult
import com.elrarix.bamboo.android.modal.SetFiledsValueCallback
import com.elrarix.bamboo.android.modal.SharedPreferencesHelper
import com.elrarix.bamboo.android.modal.SingleViewCallback
import com.elrarix.bamboo.android.modal.SubmitBambooExchangeCallback
import com.elrarix.bamboo.android.modal.SubmitOfflineTicketCallback
import com.elrarix.bamboo.android.modal.SubmitOrderCallback
import com.elrarix.bamboo.android.modal.SubmitSeedExchangeCallback
import com.elrarix.bamboo.android.modal.SyncUserInfoApiCallBack
import com.elrarix.bamboo.android.modal.SyncUserInfoCallback
import com.elrarix.bamboo.android.modal.SystemHelper
import com.elrarix.bamboo.android.modal.UploadImageCallback
import com.elrarix.bamboo.android.modal.UserCollectSeedCallback
import com.elrarix.bamboo.android.modal.UserForestCallback
import com.elrarix.bamboo.android.modal.UserHelper
import com.elrarix.bamboo.android.modal.UserPromitionCallback
import com.elrarix.bamboo.android.service.ApiCallBack
import com.elrarix.bamboo.android.service.InterfaceService
import com.elrarix.bamboo.android.service.ServiceCreator
import com.elrarix.bamboo.android.ui.user.UserFragment
import com.google.gson.Gson
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import retrofit2.Callback
import retrofit2.Response
import java.time.Duration

/** The rules the user screens rest on. */
@RunWith(RobolectricTestRunner::class)
class UserRulesTest {
    /**
     * Runs before every test, so each test starts from whatever TestSupport.useServer prepares.
     */
    @Before
    fun setUp() = TestSupport.useServer()

    /**
     * setup() takes a plain Activity through create, start and resume so it can serve as a Context
     * for the helpers. Each call returns a new instance.
     */
    private fun activity() = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Shows rounding half up to two decimals, with trailing zeros dropped. For example, 0.125
     * shows as "0.13", 3.456 as "3.46", 1.004 as "1", and 10 as "10" with no ".0".
     */
    @Test
    fun balancesKeepAtMostTwoDecimalsRoundedHalfUp() {
        val fragment = UserFragment()
        mapOf(10f to "10", 1.5f to "1.5", 0.125f to "0.13", 3.456f to "3.46", 1.004f to "1", 0f to "0")
            .forEach { (value, shown) -> assertEquals(shown, fragment.getNoMoreThanTwoDigits(value)) }
    }

    @Test
    fun productAdditionalFieldsGiveTheLastMatchOrEmpty() {
        // Gson parses into an ArrayList of maps, which is the untyped shape the helper receives
        // from JSON.
        val fields = Gson().fromJson(
            """[{"key":"seedprice","value":"40"},{"key":"bambooprice","value":"8"},{"key":"seedprice","value":"42"}]""",
            ArrayList::class.java
        )
        // "seedprice" appears twice, first 40 and then 42. Expecting "42" pins that the later
        // match wins.
        assertEquals("42", SystemHelper().getProductAdditionalFileds(fields, "seedprice"))
        assertEquals("8", SystemHelper().getProductAdditionalFileds(fields, "bambooprice"))
        // An absent key and an empty list both give "", never null.
        assertEquals("", SystemHelper().getProductAdditionalFileds(fields, "cashprice"))
        assertEquals("", SystemHelper().getProductAdditionalFileds(ArrayList<Any>(), "seedprice"))
    }

    @Test
    fun storedUserIsSetBySyncSharedByScreensAndClearedOnExit() {
        val screen = activity()
        // Clears any user left over from an earlier test, so that the next two checks start from
        // logged out.
        UserHelper().exit(screen)
        assertFalse(UserHelper().checkLogin(screen))
        assertNull(UserHelper().getUserInfo(screen))
        UserHelper().syncUserInfo(screen, 1)
        // Each round idles the main looper for 20 ms so the posted sync answer can run. The loop
        // ends once a user is stored.
        TestSupport.waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); UserHelper().checkLogin(screen) }
        // A fresh activity reads the same user, which shows the data is not tied to the activity
        // that synced it.
        val other = activity()
        assertEquals(TestSupport.MOBILE, UserHelper().getUserInfo(other)!!["data"].asJsonObject["mobile"].asString)
        // Exiting from the second activity also logs out the first one.
        UserHelper().exit(other)
        assertFalse(UserHelper().checkLogin(screen))
        assertNull(UserHelper().getUserInfo(screen))
    }

    @Test
    fun bodylessAnswersAreForwardedOrReportedAndStoreNothing() {
        // A non-2xx Retrofit response, so body() is null.
        val error = Response.error<ApiResult>(500, ResponseBody.create(null, "server error"))

        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // An error response and a null response must both give the same toast.
        for (response in listOf(error, null)) {
            // Resetting makes the latest toast the one from this call alone.
            ShadowToast.reset()
            LoginCallback(login).onCallBack(response)
            assertEquals("系统返回错误", ShadowToast.getTextOfLatestToast())
        }
        // Neither bodyless case stores a user or starts another screen.
        assertFalse(UserHelper().checkLogin(login))
        assertNull(shadowOf(login).nextStartedActivity)

        val regist = Robolectric.buildActivity(RegistActivity::class.java).setup().get()
        ShadowToast.reset()
        RegistActivityCallback(regist).onCallBack(error)
        assertEquals("系统返回错误", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(regist).nextStartedActivity)

        // Seeds a stored user, then checks that a bodyless sync answer leaves it exactly as it
        // was.
        val stored = """{"ret":1,"msg":"ok","data":{"id":1}}"""
        SharedPreferencesHelper().saveData(login, UserHelper().userInfoKey, stored)
        SyncUserInfoApiCallBack(login).onCallBack(error)
        assertEquals(stored, SharedPreferencesHelper().getData(login, UserHelper().userInfoKey))

        // This Call is only handed to onResponse and is never executed.
        val call = ServiceCreator.create<InterfaceService>().seedInfo("", "")
        // Each constructor wraps an ApiCallBack into a Retrofit Callback, so a single loop can
        // cover all eleven wrappers.
        val wrappers = listOf<(ApiCallBack<ApiResult>) -> Callback<ApiResult>>(
            ::SetFiledsValueCallback, ::SingleViewCallback, ::SubmitBambooExchangeCallback, ::SubmitOfflineTicketCallback,
            ::SubmitOrderCallback, ::SubmitSeedExchangeCallback, ::SyncUserInfoCallback, ::UploadImageCallback,
            ::UserCollectSeedCallback, ::UserForestCallback, ::UserPromitionCallback
        )
        for (wrap in wrappers) {
            var got: Response<ApiResult>? = null
            wrap(object : ApiCallBack<ApiResult> {
                override fun onCallBack(response: Response<ApiResult>?) { got = response }
            }).onResponse(call, error)
            // The wrapper must pass the very same Response object through, not drop it or rebuild
            // it.
            assertSame(error, got)
            assertTrue(got!!.body() == null)
        }
    }
}
