package com.elrarix.bamboo.android

import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonElement
import org.junit.Assert.assertEquals

/** Steps shared by the tests of the sign-in, tab and user list screens. */
internal object ListSteps {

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
        val reply = TestSupport.serverApi(route, *form)
        assertEquals(reply.toString(), 1, reply["ret"].asInt)
        return reply["data"]
    }
}
