package com.elrarix.bamboo.android

import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrarix.bamboo.android.activity.LoginActivity
import com.elrarix.bamboo.android.modal.UserHelper
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import java.time.Duration

/** Steps shared by the tests of the sign-in, tab and user list screens. */
internal object Issue4Steps {

    /**
     * Like TestSupport.waitUntil, but the clock moves a frame each round: a typed text or a new list
     * asks for a layout, whose sync barrier holds the server's replies until the next frame runs.
     */
    fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            Thread.sleep(20)
        }
    }

    /** TestSupport.login with waitFor: logs in through LoginActivity with typed input, returns the stored user. */
    fun login(mobile: String = TestSupport.MOBILE, password: String = TestSupport.PASSWORD): JsonObject {
        TestSupport.useServer()
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        TestSupport.type(activity, R.id.login_mobile, mobile)
        TestSupport.type(activity, R.id.login_password, password)
        TestSupport.click(activity, R.id.login_submit)
        waitFor { UserHelper().checkLogin(activity) }
        return UserHelper().getUserInfo(activity)!!
    }

    /** Lays the list out on a large screen and returns the row at pos. */
    fun rowOf(rv: RecyclerView, pos: Int): View {
        rv.scrollToPosition(pos)
        rv.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 1920)
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /** Asks the stand-in directly: as another user acting, or to read what the server holds. */
    fun serverApi(route: String, vararg form: Pair<String, Any>): JsonElement {
        val c = URL(System.getProperty("bamboo.server") + "/api/" + route).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.outputStream.use { out -> out.write(form.joinToString("&") { it.first + "=" + URLEncoder.encode(it.second.toString(), "UTF-8") }.toByteArray()) }
        val reply = JsonParser.parseString(c.inputStream.reader().readText()).asJsonObject
        assertEquals(reply.toString(), 1, reply["ret"].asInt)
        return reply["data"]
    }
}
