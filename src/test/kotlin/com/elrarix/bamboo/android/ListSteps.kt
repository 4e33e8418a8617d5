package com.elrarix.bamboo.android

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrarix.bamboo.android.ForestSteps.laidOut
import com.google.gson.JsonElement
import org.junit.Assert.assertEquals

/** Steps shared by the tests of the sign-in, tab and user list screens. */
internal object ListSteps {

    /** Lays the list out on a large screen and returns the row at pos. */
    fun rowOf(rv: RecyclerView, pos: Int): View {
        rv.scrollToPosition(pos)
        rv.laidOut()
        return rv.findViewHolderForAdapterPosition(pos)!!.itemView
    }

    fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    /** Asks the stand-in directly: as another user acting, or to read what the server holds. */
    fun serverApi(route: String, vararg form: Pair<String, Any>): JsonElement {
        val reply = TestSupport.serverApi(route, *form)
        assertEquals(reply.toString(), 1, reply["ret"].asInt)
        return reply["data"]
    }
}
