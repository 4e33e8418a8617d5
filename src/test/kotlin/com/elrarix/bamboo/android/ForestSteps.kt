package com.elrarix.bamboo.android

import android.app.Activity
import android.content.Intent
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrarix.bamboo.android.modal.ApiHelper
import com.elrarix.bamboo.android.modal.ApiResult
import com.elrarix.bamboo.android.service.ApiCallBack
import com.google.gson.JsonObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Response

/** Steps of the forest, plant and home tests: the server's state read and set through ApiHelper, views read. */
internal object ForestSteps {
    fun login(): JsonObject = TestSupport.login()["data"].asJsonObject

    /** A value of the demo user's additionalFileds on the server, e.g. "seed". */
    fun balance(name: String): Double {
        val user = TestSupport.ask { ApiHelper().syncUserInfo(1, it) }.data as Map<*, *>
        return (((user["additionalFileds"] as Map<*, *>)[name] as Map<*, *>)["value"] as String).toDouble()
    }

    /** Plants a forest for the demo user on the server and returns it. */
    fun plant(amount: Int, typeid: Int = 1) = TestSupport.ask { ApiHelper().plantForest(1, typeid, amount, it) }.data as Map<*, *>

    /** The demo user's forests of a status, newest first. */
    fun forests(status: Int) = TestSupport.ask { ApiHelper().userForest(1, status, 1, 1000, it) }.data as List<*>

    fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    fun next(activity: Activity): Intent? = shadowOf(activity).nextStartedActivity

    /** The next screen the activity starts, once it has. */
    fun started(activity: Activity): Intent {
        var intent: Intent? = null
        TestSupport.waitUntil { next(activity)?.also { intent = it } != null }
        return intent!!
    }

    /** Measures and lays out a list so that its rows exist as views: those that fit in [height] px. */
    fun RecyclerView.laidOut(height: Int = 1920): RecyclerView {
        measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        layout(0, 0, 1080, height)
        return this
    }
}
