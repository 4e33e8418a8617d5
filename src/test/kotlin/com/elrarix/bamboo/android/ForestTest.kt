/*
 * Drives ForestActivity and Digout against the server through the shared test steps, after each
 * test logs the demo user in. Tests that read a list plant or dig out forests through ApiHelper,
 * start the screen, lay its list out and poll until the first row's title shows the expected
 * forest. The server's state is shared between tests, so expectations are taken from the server at
 * run time, and a count is capped at a page of 20 rather than fixed. The Digout test builds its
 * screen from an Intent that carries a forest id, then checks the server's seed balance and the
 * forest's seed amount.
 */
package com.elrarix.bamboo.android

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Color
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrarix.bamboo.android.ForestSteps.laidOut
import com.elrarix.bamboo.android.ForestSteps.started
import com.elrarix.bamboo.android.ForestSteps.text
import com.elrarix.bamboo.android.activity.Digout
import com.elrarix.bamboo.android.activity.ForestActivity
import com.elrarix.bamboo.android.modal.ApiHelper
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** ForestActivity and Digout, the screen it opens. */
@RunWith(RobolectricTestRunner::class)
class ForestTest {
    @Before
    fun setUp() {
        // The stored user and the server session must exist before any screen is built.
        ForestSteps.login()
    }

    private fun forestActivity() = Robolectric.buildActivity(ForestActivity::class.java).setup().get()

    /**
     * The safe calls give null while the list has no row yet, so waitUntil keeps polling rather
     * than failing.
     */
    private fun RecyclerView.firstTitle() = laidOut().getChildAt(0)?.findViewById<TextView>(R.id.forest_title)?.text?.toString()

    /**
     * A row's title is the type name and the id joined by '#', e.g. an id of "7" gives
     * "<typename>#7".
     */
    private fun title(forest: Map<*, *>) = "${forest["typename"]}#${forest["id"]}"

    @Test
    fun listsTheForestsOfTheChosenStatusTab() {
        val ended = ForestSteps.plant(1)
        // Digging the first forest out moves it to the second tab, so each tab has a known newest
        // forest.
        TestSupport.ask { ApiHelper().forestDigout((ended["id"] as String).toInt(), 1, 1, it) }
        val growing = ForestSteps.plant(1)
        val activity = forestActivity()
        val list = activity.findViewById<RecyclerView>(R.id.froest_list)
        // The first tab is the one shown on start, and its newest forest is the one just planted.
        TestSupport.waitUntil { list.firstTitle() == title(growing) }

        activity.findViewById<TextView>(R.id.switch_button_2).performClick()
        TestSupport.waitUntil { list.firstTitle() == title(ended) }
        // The chosen tab is drawn green and the other black.
        assertEquals(Color.parseColor("#4CAF50"), activity.findViewById<TextView>(R.id.switch_button_2).currentTextColor)
        assertEquals(Color.BLACK, activity.findViewById<TextView>(R.id.switch_button_1).currentTextColor)

        // tab 1 chosen and left before its page comes: only tab 2's rows are listed
        activity.findViewById<TextView>(R.id.switch_button_1).performClick()
        activity.findViewById<TextView>(R.id.switch_button_2).performClick()
        TestSupport.waitUntil { list.firstTitle() == title(ended) }
        ForestSteps.forests(1)
        // The list holds at most one page of 20 rows from tab 2, so a late page from tab 1 has not
        // been added to it.
        assertEquals(minOf(ForestSteps.forests(2).size, 20), list.adapter!!.itemCount)
    }

    @Test
    fun loadsTheNextPageOnScrollingToTheEnd() {
        // This gives at least 21 growing forests, so a second page exists; e.g. with 5 already
        // there it plants 16. With 21 or more it plants none.
        repeat(21 - ForestSteps.forests(1).size) { ForestSteps.plant(1) }
        val growing = ForestSteps.forests(1).size
        val list = forestActivity().findViewById<RecyclerView>(R.id.froest_list)
        TestSupport.waitUntil { list.adapter!!.itemCount == 20 }
        // Scrolling far past the end reaches the last row, which asks for the next page.
        list.laidOut().scrollBy(0, 100_000)
        // The second page adds the rest, up to 40 in all: with 21 growing forests the list ends at
        // 21.
        TestSupport.waitUntil { list.adapter!!.itemCount == minOf(growing, 40) }
    }

    @Test
    fun digOutOpensDigoutForTheForest() {
        val forest = ForestSteps.plant(1)
        val activity = forestActivity()
        val list = activity.findViewById<RecyclerView>(R.id.froest_list)
        TestSupport.waitUntil { list.firstTitle() == title(forest) }
        // The first row is the forest just planted, so its dig-out button must name that forest's
        // id.
        list.getChildAt(0).findViewById<TextView>(R.id.forest_digout).performClick()
        val intent = started(activity)
        assertEquals(Digout::class.java.name, intent.component!!.className)
        assertEquals((forest["id"] as String).toInt(), intent.getIntExtra("forestid", 0))
    }

    @Test
    fun digoutShowsTheForestAndDigsOutNoMoreThanWasPlanted() {
        // Planting 30 gives the limits below: 31 is refused, and 12 leaves 30 - 12 = 18.
        val forest = ForestSteps.plant(30)
        val id = (forest["id"] as String).toInt()
        val intent = Intent(RuntimeEnvironment.getApplication(), Digout::class.java).putExtra("forestid", id)
        val digout = Robolectric.buildActivity(Digout::class.java, intent).setup().get()
        TestSupport.waitUntil { text(digout, R.id.plant_seed_amount) == "30" }
        assertEquals(title(forest), text(digout, R.id.type_name))
        assertEquals("生长中", text(digout, R.id.plant_status))

        // More than was planted: the screen refuses it by itself and asks nothing.
        TestSupport.type(digout, R.id.dig_out_input, "31")
        TestSupport.click(digout, R.id.dig_out_submit)
        // The dialog is raised by the screen itself, before any server call.
        assertEquals("挖出的量不可以大于种植的量", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message)

        val seed = ForestSteps.balance("seed")
        TestSupport.type(digout, R.id.dig_out_input, "12")
        TestSupport.click(digout, R.id.dig_out_submit)
        // The dig-out runs only once the confirm dialog's positive button is pressed.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertEquals(MainActivity::class.java.name, started(digout).component!!.className)
        // The 12 seeds dug out come back to the user's seed balance.
        assertEquals(seed + 12, ForestSteps.balance("seed"), 0.001)
        assertEquals("18", (TestSupport.ask { ApiHelper().forestDetail(id, it) }.data as Map<*, *>)["seedamount"])
    }
}
