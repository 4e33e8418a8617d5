/*
 * Checks that list adapters reset a row's views when one holder is bound again for a different
 * item, and that a picked address keeps its mark as RecyclerView makes more rows. Gson parses the
 * items into LinkedTreeMap entries, the shape the adapters take. rebound creates one holder and
 * binds positions 0 and then 1 to it. Any view state set for item 0 and not set again for item 1
 * therefore shows in the returned row. Rows inflate in a plain activity wrapped in the app theme
 * and attach to one shared RecyclerView.
 */
package com.elrarix.bamboo.android

import android.app.Activity
import android.graphics.Color
import android.view.ContextThemeWrapper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elrarix.bamboo.android.ForestSteps.laidOut
import com.elrarix.bamboo.android.adapter.AddressListAdapter
import com.elrarix.bamboo.android.adapter.EntrustmentOrderAdapter
import com.elrarix.bamboo.android.adapter.ShopProductAdapter
import com.elrarix.bamboo.android.adapter.SloganAdapter
import com.elrarix.bamboo.android.adapter.UserBankAccountAdapter
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The list rows, bound again for another item as a scrolling list does. */
@RunWith(RobolectricTestRunner::class)
class RecycledRowsTest {
    /**
     * A plain Activity wrapped in Theme_Bamboo, so layouts that read theme attributes inflate.
     */
    private val context = ContextThemeWrapper(Robolectric.buildActivity(Activity::class.java).setup().get(), R.style.Theme_Bamboo)

    /**
     * Parent for every created holder; its LinearLayoutManager lets the address test lay rows out
     * in it.
     */
    private val parent = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }

    @Suppress("UNCHECKED_CAST")
    private fun items(json: String) = Gson().fromJson(json, ArrayList::class.java) as ArrayList<LinkedTreeMap<*, *>>

    /** Binds item 0, then item 1 to the same row, and returns that row. */
    private fun <VH : RecyclerView.ViewHolder> RecyclerView.Adapter<VH>.rebound(): View {
        // View type 0 for every adapter here.
        val holder = onCreateViewHolder(parent, 0)
        onBindViewHolder(holder, 0)
        onBindViewHolder(holder, 1)
        return holder.itemView
    }

    @Test
    fun aRowBoundAgainShowsWhatItsNewItemHas() {
        // Fields shared by both entrusts; only status differs, "5" then "1", and after rebinding
        // to the status "1" item its revoke button must be visible.
        val user = """"userinfo":{"nickname":"a","mobile":"13800138000","face":""},"paymethod":"1","isme":true,"kind":"1","price":"1","amount":"1""""
        val orders = EntrustmentOrderAdapter(context, items("""[{"status":"5",$user},{"status":"1",$user}]"""))
        assertEquals(View.VISIBLE, orders.rebound().findViewById<View>(R.id.entrust_revoke).visibility)

        val product = """"cover":"","title":"t","secondtitle":"s","sales":"0","price":"1""""
        val prices = """[{"key":"seedprice","value":"2"},{"key":"bambooprice","value":"3"}]"""
        // The first product has empty additionalFileds and the second has a seed and a bamboo
        // price, so both price wraps must show after rebinding to the second.
        val shop = ShopProductAdapter(context, items("""[{"additionalFileds":[],$product},{"additionalFileds":$prices,$product}]""")).rebound()
        assertEquals(listOf(View.VISIBLE, View.VISIBLE), listOf(R.id.product_seed_wrap, R.id.product_bamboo_wrap).map { shop.findViewById<View>(it).visibility })

        val account = """"bank":"b","name":"n","number":"1""""
        // An empty cover first, then a cover URL; the cover view must be visible after rebinding
        // to the second.
        val banks = UserBankAccountAdapter(context, items("""[{"cover":"",$account},{"cover":"http://x/c.png",$account}]"""), false)
        assertEquals(View.VISIBLE, banks.rebound().findViewById<View>(R.id.reciver_cover).visibility)

        val slogans = SloganAdapter(context, arrayListOf("竹", "林"))
        // Item 0 is checked before any bind, and plain is the text color from before any bind.
        val slogan = slogans.onCreateViewHolder(parent, 0).apply { slogans.check(0) }
        val plain = slogan.ad_slogan.currentTextColor
        slogans.onBindViewHolder(slogan, 0)
        // The checked item shows green; binding item 1 to the same holder must restore the plain
        // color.
        assertEquals(Color.GREEN, slogan.ad_slogan.currentTextColor)
        slogans.onBindViewHolder(slogan, 1)
        assertEquals(plain, slogan.ad_slogan.currentTextColor)
    }

    @Test
    fun aPickedAddressKeepsItsMarkWhenMoreRowsAreMade() {
        val address = """"recivername":"r","mobile":"m","province":"p","city":"c","area":"a","address":"d""""
        // The second address arrives with default "1" and the first with "0".
        val adapter = AddressListAdapter(context, items("""[{"default":"0",$address},{"default":"1",$address}]"""), true)
        // An empty listener is set; the test watches only the mark a click leaves.
        adapter.onItemClickListener = { }
        parent.adapter = adapter
        parent.laidOut(1)
        parent.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Laying out again after the click builds the rows read below: row 0, the clicked one,
        // must show alpha 1 and row 1 alpha 0, although item 1 came as the default.
        parent.laidOut()
        assertEquals(listOf(1f, 0f), (0..1).map { parent.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.reciver_selected).alpha })
    }
}
