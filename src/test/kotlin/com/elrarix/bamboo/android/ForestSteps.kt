package com.elrarix.bamboo.android

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrarix.bamboo.android.activity.LoginActivity
import com.elrarix.bamboo.android.modal.ApiHelper
import com.elrarix.bamboo.android.modal.ApiResult
import com.elrarix.bamboo.android.modal.UserHelper
import com.elrarix.bamboo.android.service.ApiCallBack
import com.google.gson.JsonObject
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import retrofit2.Response
import java.time.Duration

/** Steps of the forest, plant and home tests: the server's state read and set through ApiHelper, views read. */
internal object ForestSteps {
    /**
     * TestSupport.waitUntil with the clock moved a frame each round: once a window is shown, its pending
     * traversal holds the main looper's messages (the server's replies too) until a frame is drawn.
     */
    fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting")
            Thread.sleep(20)
        }
    }

    /** TestSupport.login with the waiting above; returns the stored user's data. */
    fun login(): JsonObject {
        TestSupport.useServer()
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        TestSupport.type(activity, R.id.login_mobile, TestSupport.MOBILE)
        TestSupport.type(activity, R.id.login_password, TestSupport.PASSWORD)
        TestSupport.click(activity, R.id.login_submit)
        waitUntil { UserHelper().checkLogin(activity) }
        // The main screen the login opens: tests build it themselves and look only at what comes after.
        while (next(activity) != null) Unit
        return UserHelper().getUserInfo(activity)!!["data"].asJsonObject
    }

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

    /** A value of the demo user's additionalFileds on the server, e.g. "seed". */
    fun balance(name: String): Double {
        val user = ask { ApiHelper().syncUserInfo(1, it) }.data as Map<*, *>
        return (((user["additionalFileds"] as Map<*, *>)[name] as Map<*, *>)["value"] as String).toDouble()
    }

    /** Plants a forest for the demo user on the server and returns it. */
    fun plant(amount: Int, typeid: Int = 1) = ask { ApiHelper().plantForest(1, typeid, amount, it) }.data as Map<*, *>

    /** The demo user's forests of a status, newest first. */
    fun forests(status: Int) = ask { ApiHelper().userForest(1, status, 1, 1000, it) }.data as List<*>

    fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    fun next(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /** The next screen the activity starts, once it has. */
    fun started(activity: Activity): Intent {
        var intent: Intent? = null
        waitUntil { next(activity)?.also { intent = it } != null }
        return intent!!
    }

    /** Measures and lays out a list so that its rows exist as views. */
    fun RecyclerView.laidOut(): RecyclerView {
        measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        return this
    }
}
