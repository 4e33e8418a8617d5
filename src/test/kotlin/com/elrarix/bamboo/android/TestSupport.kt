package com.elrarix.bamboo.android

import android.app.Activity
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.widget.EditText
import com.elrarix.bamboo.android.activity.LoginActivity
import com.elrarix.bamboo.android.modal.ApiResult
import com.elrarix.bamboo.android.modal.UserHelper
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.luck.picture.lib.tools.DoubleUtils
import java.time.Duration
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import com.elrarix.bamboo.android.service.ApiCallBack
import retrofit2.Response
import stubserver.StubServer
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Shared test steps: the stand-in server, waiting for its replies, logging in as the app does. */
object TestSupport {
    const val MOBILE = "13800138000"
    const val OTHER_MOBILE = "13900139000"
    const val PASSWORD = "bamboo123"

    val server: StubServer by lazy { StubServer(0).start() }

    /** Points the app at the in-process stand-in, unless -Dbamboo.server names another. */
    fun useServer() {
        if (System.getProperty("bamboo.server") == null) System.setProperty("bamboo.server", server.url)
        // The home screen's animations repeat forever: frames come only as the clock moves, as on a device.
        ShadowChoreographer.setPaused(true)
        // The gallery library remembers when it was last opened, while the clock starts afresh in each test.
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, 0L)
        // HomeFragment sways the bamboo with the rotation-vector sensor that a device has.
        val sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)
        if (sensors.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) == null) {
            shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR))
        }
    }

    /**
     * Runs the main looper until the condition holds: the app's replies arrive on it. The clock moves a
     * little each round, so that frames are drawn and the messages queued behind them run.
     */
    fun waitUntil(timeoutMs: Long = 20_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting; last toast: " + ShadowToast.getTextOfLatestToast())
            Thread.sleep(20)
        }
    }

    fun type(activity: Activity, id: Int, text: String) = activity.findViewById<EditText>(id).setText(text)

    fun click(root: Activity, id: Int) = root.findViewById<View>(id).performClick()

    /** Makes a call through the app's ApiHelper and waits for the server's answer. */
    fun ask(call: (ApiCallBack<ApiResult>) -> Unit): ApiResult {
        var result: ApiResult? = null
        call(object : ApiCallBack<ApiResult> {
            override fun onCallBack(response: Response<ApiResult>?) {
                result = response?.body()
            }
        })
        waitUntil { result != null }
        return result!!
    }

    /** Asks the stand-in directly, as another user acting or to read what it stored: its whole reply. */
    fun serverApi(route: String, vararg fields: Pair<String, Any>): JsonObject {
        useServer()
        val c = URL(System.getProperty("bamboo.server") + "/api/" + route).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { out -> out.write(fields.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second.toString(), "UTF-8") }.toByteArray()) }
        return JsonParser.parseString(c.inputStream.readBytes().toString(Charsets.UTF_8)).asJsonObject
    }

    /** Logs in through LoginActivity with typed input and returns the stored user. */
    fun login(mobile: String = MOBILE, password: String = PASSWORD): JsonObject {
        useServer()
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        type(activity, R.id.login_mobile, mobile)
        type(activity, R.id.login_password, password)
        click(activity, R.id.login_submit)
        waitUntil { UserHelper().checkLogin(activity) }
        // The MainActivity that the login opened is let go: each test checks the screens it starts itself.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        return UserHelper().getUserInfo(activity)!!
    }
}
