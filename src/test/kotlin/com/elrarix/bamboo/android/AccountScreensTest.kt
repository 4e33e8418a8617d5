/*
 * Robolectric tests that drive the login and registration screens against the server chosen by
 * TestSupport.useServer before each test. Each test types into the fields and clicks submit. It
 * then polls with TestSupport.waitUntil, because the network replies arrive asynchronously. The
 * checks read the stored user through UserHelper, the next started activity and the latest toast.
 */
package com.elrarix.bamboo.android

import com.elrarix.bamboo.android.activity.LoginActivity
import com.elrarix.bamboo.android.activity.RegistActivity
import com.elrarix.bamboo.android.modal.UserHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {
    @Before
    fun setUp() = TestSupport.useServer()

    @Test
    fun logInStoresTheServersUserAndOpensMain() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        TestSupport.type(activity, R.id.login_mobile, TestSupport.MOBILE)
        TestSupport.type(activity, R.id.login_password, TestSupport.PASSWORD)
        TestSupport.click(activity, R.id.login_submit)
        // Polls until the reply has been handled and a login is stored.
        TestSupport.waitUntil { UserHelper().checkLogin(activity) }

        val data = UserHelper().getUserInfo(activity)!!["data"].asJsonObject
        assertEquals(1, data["id"].asInt)
        assertEquals(TestSupport.MOBILE, data["mobile"].asString)
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun wrongPasswordShowsTheServersMessageAndStoresNothing() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        TestSupport.type(activity, R.id.login_mobile, TestSupport.MOBILE)
        TestSupport.type(activity, R.id.login_password, "not-the-password")
        TestSupport.click(activity, R.id.login_submit)
        // Waiting for the toast shows that the failed reply was handled before the test asserts
        // that nothing was stored or started.
        TestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == "密码错误" }

        assertFalse(UserHelper().checkLogin(activity))
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun registerWithTheSentCodeThenLogIn() {
        // Builds a fresh mobile number for each run: "17" plus the last nine digits of the current
        // time in milliseconds, zero-padded. For example, 1234567 ms gives 17001234567, so a rerun
        // does not reuse a number that is already registered.
        val mobile = "17" + (System.currentTimeMillis() % 1_000_000_000L).toString().padStart(9, '0')
        val activity = Robolectric.buildActivity(RegistActivity::class.java).setup().get()
        TestSupport.type(activity, R.id.regist_form_mobile_input, mobile)
        TestSupport.click(activity, R.id.regist_form_sendcode)
        // The code is read back from the server's record for this mobile and the "regist" purpose.
        // The toast count shows the app has handled the reply to the send.
        TestSupport.waitUntil { TestSupport.server.verifyCode(mobile, "regist") != null && ShadowToast.shownToastCount() > 0 }

        TestSupport.type(activity, R.id.regist_form_password_input, "secret66")
        TestSupport.type(activity, R.id.regist_form_code, TestSupport.server.verifyCode(mobile, "regist")!!)
        TestSupport.click(activity, R.id.regist_form_submit)
        TestSupport.waitUntil { activity.isFinishing }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        // Logging in on the server with the new password confirms the account was created with it.
        val user = TestSupport.login(mobile, "secret66")["data"].asJsonObject
        assertEquals(mobile, user["mobile"].asString)
    }
}
