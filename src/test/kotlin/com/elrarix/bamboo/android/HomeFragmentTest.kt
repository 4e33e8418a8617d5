/*
 * Drives the home screen of MainActivity with the demo user logged in and the server's state read
 * through ForestSteps and ApiHelper. Each test builds a new MainActivity and then polls the views
 * until they show what the server holds, since the screen loads its data asynchronously. The
 * header is checked against the user stored at login, and the stored user is then checked to be
 * synced with the server. Other tests cover the forest and reward bubbles, the slogan overlay that
 * claims a reward, the sensor-driven sway of the bamboo, the level toasts and the buttons and
 * dialog that start other screens.
 */
package com.elrarix.bamboo.android

import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrarix.bamboo.android.ForestSteps.laidOut
import com.elrarix.bamboo.android.ForestSteps.started
import com.elrarix.bamboo.android.ForestSteps.text
import com.elrarix.bamboo.android.activity.ForestActivity
import com.elrarix.bamboo.android.activity.Notice
import com.elrarix.bamboo.android.activity.Plant
import com.elrarix.bamboo.android.activity.SeedBuy
import com.elrarix.bamboo.android.modal.ApiHelper
import com.elrarix.bamboo.android.modal.UserHelper
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import kotlin.math.abs

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    /**
     * The login reply's data object, which is the same user the home screen reads when it is
     * built.
     */
    private lateinit var user: JsonObject

    @Before
    fun setUp() {
        user = ForestSteps.login()
    }

    private fun home() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Reads the seed value from a stored user object, as text.
     */
    private fun seedOf(stored: JsonObject) = stored["additionalFileds"].asJsonObject["seed"].asJsonObject["value"].asString

    @Test
    fun showsTheHeaderFromTheStoredUserAndSyncsIt() {
        val main = home()
        fun value(key: String) = user["additionalFileds"].asJsonObject[key].asJsonObject["value"].asString
        assertEquals(user["nickname"].asString, text(main, R.id.forest_user_name))
        // The seed line puts the stored user's seed, forest and bamboo values after their labels,
        // with the bamboo label taken from the app's resources.
        assertEquals("竹苗 ${value("seed")} 竹林 ${value("forest")} ${main.getString(R.string.bamboo_name)} ${value("bamboo")}",
            text(main, R.id.forest_user_seed))
        val level = user["levelid"].asInt
        // There is one badge view for each of levels 1 to 4, so level 3 selects
        // forest_user_level_3.
        val badge = main.findViewById<TextView>(listOf(R.id.forest_user_level_1, R.id.forest_user_level_2, R.id.forest_user_level_3, R.id.forest_user_level_4)[level - 1])
        // The badge uses the "_shining" drawable if the level is active, and level 1 always uses
        // it: e.g. level 2 not active gives level_2_active.
        val name = "level_${level}_active" + if (user["levelactived"].asBoolean || level == 1) "_shining" else ""
        // The test compares the resource id the background was created from.
        assertEquals(main.resources.getIdentifier(name, "drawable", main.packageName), shadowOf(badge.background).createdFromResId)

        // The server changes after the login: the next home screen stores the server's user.
        val seed = ForestSteps.balance("seed")
        // Planting 10 takes 10 seeds from the server's balance, so the stored user is stale after
        // this.
        ForestSteps.plant(10)
        home()
        // Building a second home screen syncs the stored user, whose seed must then equal the old
        // balance minus 10, to within 0.001.
        TestSupport.waitUntil { abs(seedOf(UserHelper().getUserInfo(main)!!["data"].asJsonObject).toDouble() - (seed - 10)) < 0.001 }
    }

    @Test
    fun showsTheForestBubblesAndCollectsAForestsSeeds() {
        // A forest of type 3 with 20 seeds, so that there is a bubble to collect.
        val forest = ForestSteps.plant(20, 3)
        val main = home()
        val list = main.findViewById<RecyclerView>(R.id.rv_seed_list)
        fun first() = list.laidOut().getChildAt(0)?.findViewById<TextView>(R.id.seed_collect_amount)?.text?.toString()
        // Newest first: the forest just planted is the first bubble, with the seeds of its first period.
        TestSupport.waitUntil { first() == forest["collect"] }
        val seed = ForestSteps.balance("seed")
        list.getChildAt(0).performClick()
        // Once collected, the bubble shows 0 for that forest.
        TestSupport.waitUntil { first() == "0" }
        // The user's seed balance grows by exactly the amount the bubble showed.
        assertEquals(seed + (forest["collect"] as String).toDouble(), ForestSteps.balance("seed"), 0.001)
    }

    @Test
    fun rewardBubblesShowTheServersAmountsAndTheSloganSpeltInOrderClaimsTheReward() {
        ForestSteps.plant(20, 3)
        val main = home()
        val total = (TestSupport.ask { ApiHelper().getCollectSeed(1, it) }.data as Map<*, *>)["total"] as Double
        // The three amounts in order are the collectable total, then the collectable rewards of
        // types 0 and 2.
        val amounts = listOf(total) + listOf(0, 2).map { type -> TestSupport.ask { ApiHelper().collectableReward(1, type, it) }.data as Double }
        val shown = listOf(R.id.seed_collect_amount_1, R.id.seed_collect_amount_2, R.id.seed_collect_amount_3)
        // A blank or non-numeric text counts as -1.0, so it never matches an amount of zero;
        // numbers match within 0.005.
        TestSupport.waitUntil { shown.zip(amounts).all { (id, amount) -> abs((text(main, id).toDoubleOrNull() ?: -1.0) - amount) < 0.005 } }
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.seed_collect_pop_1).visibility)

        val bamboo = ForestSteps.balance("bamboo")
        // Tapping the first reward bubble opens the slogan overlay.
        main.findViewById<View>(R.id.seed_collect_pop_1).performClick()
        val wrap = main.findViewById<View>(R.id.ad_slogan_wrap)
        val slogans = main.findViewById<RecyclerView>(R.id.ad_slogans)
        val mixs = main.findViewById<RecyclerView>(R.id.ad_mixs)
        // Polls until the overlay shows, the slogan has more than two characters laid out and the
        // mixed tiles exist as views.
        TestSupport.waitUntil { wrap.visibility == View.VISIBLE && slogans.laidOut().childCount > 2 && mixs.laidOut().childCount > 0 }
        val slogan = (0 until slogans.childCount).map { slogans.getChildAt(it).findViewById<TextView>(R.id.ad_slogan).text.toString() }
        // Taps the tile whose text is c; first throws if no tile has it.
        fun tap(c: String) = (0 until mixs.childCount).map { mixs.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.ad_mix).text.toString() == c }.performClick()

        tap(slogan[0])
        // Skipping the second character is out of order: a toast asks the user to check the order
        // and the overlay stays open.
        tap(slogan[2])
        assertEquals("请核对顺序哦", ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, wrap.visibility)
        // left after one right pick, the overlay comes again with a slogan spelt from its start
        wrap.performClick()
        main.findViewById<View>(R.id.seed_collect_pop_1).performClick()
        TestSupport.waitUntil { wrap.visibility == View.VISIBLE }
        val again = (0 until slogans.laidOut().childCount).map { slogans.getChildAt(it).findViewById<TextView>(R.id.ad_slogan).text.toString() }
        // The tiles have to be laid out again so that tap can find them as child views.
        mixs.laidOut()
        // Without this reset the earlier toast would still be the latest one, and the null check
        // below would fail.
        ShadowToast.reset()
        tap(again[0])
        // The first character picked again draws no toast, so the spelling starts over from the
        // beginning.
        assertNull(ShadowToast.getTextOfLatestToast())
        again.drop(1).forEach { tap(it) }
        // Picking the rest in order completes the slogan, so the overlay goes and the reward is
        // claimed.
        assertEquals(View.GONE, wrap.visibility)
        assertEquals(MainActivity::class.java.name, started(main).component!!.className)
        // The bamboo balance has grown by at least the total shown, allowing for rounding.
        assertTrue(ForestSteps.balance("bamboo") >= bamboo + total - 0.001)
    }

    @Test
    fun aTiltSwaysTheBambooOnceAtATimeAndHomeOpensWithoutTheSensor() {
        val main = home()
        val sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java)
        val vector = sensors.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)
        // Sends one rotation-vector event to every listener registered with the sensor manager.
        fun tilt() = shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(vector, floatArrayOf(0f, 0.5f, 0f, 1f)).build())
        tilt()
        val sway = main.findViewById<View>(R.id.forest_bamboo).animation
        tilt()
        // A second tilt while the sway is running leaves the same animation object in place rather
        // than starting a new one.
        assertSame(sway, main.findViewById<View>(R.id.forest_bamboo).animation)

        shadowOf(sensors).removeSensor(vector)
        // With no rotation-vector sensor, a new home screen still builds and shows the bamboo.
        assertEquals(View.VISIBLE, home().findViewById<View>(R.id.forest_bamboo).visibility)
    }

    @Test
    fun aLevelToastsItsDescriptionFromTheServer() {
        val main = home()
        main.findViewById<View>(R.id.forest_user_level_3_wrap).performClick()
        // The description text comes from the server, so the toast is polled for rather than
        // checked at once.
        TestSupport.waitUntil { ShadowToast.getTextOfLatestToast() == "竹匠：当前种植 5000 竹苗以上。" }
    }

    @Test
    fun theNoticeAndForestButtonsOpenTheirScreens() {
        val main = home()
        main.findViewById<View>(R.id.forest_user_alter).performClick()
        assertEquals(Notice::class.java.name, started(main).component!!.className)
        main.findViewById<View>(R.id.forest_action_forest).performClick()
        assertEquals(ForestActivity::class.java.name, started(main).component!!.className)
    }

    @Test
    fun theBuildDialogListsTheServersForestTypesAndLeadsToPlantAndSeedBuy() {
        val main = home()
        main.findViewById<View>(R.id.forest_action_build).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        fun texts(vararg ids: Int) = ids.map { dialog.findViewById<TextView>(it).text.toString() }
        // The dialog lists the three forest type names in the server's order.
        TestSupport.waitUntil { texts(R.id.forest_type1_name, R.id.forest_type2_name, R.id.forest_type3_name) == listOf("毛竹林", "紫竹林", "金竹林") }
        assertEquals(listOf("3%", "5%", "8%"), texts(R.id.forest_type1_speed, R.id.forest_type2_speed, R.id.forest_type3_speed))

        dialog.findViewById<View>(R.id.navigate_seed_buy).performClick()
        assertEquals(SeedBuy::class.java.name, started(main).component!!.className)
        dialog.findViewById<View>(R.id.forest_type2_wrap).performClick()
        val plant = started(main)
        assertEquals(Plant::class.java.name, plant.component!!.className)
        // The type id is passed to Plant as a string extra, not an int.
        assertEquals("2", plant.getStringExtra("typeid"))
    }
}
