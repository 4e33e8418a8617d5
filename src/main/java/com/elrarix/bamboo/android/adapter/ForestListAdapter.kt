/*
 * Shows one item_forest row for each Gson-parsed forest map, filling in the title, planting time,
 * seed amount, bamboo amount and pending collect value. The dig-out button is visible only when
 * the seed amount is above zero. Taps on the row or on that button go, with the bound position, to
 * onItemClickListener or onDigoutClickListener; the host assigns these after construction, and
 * they are skipped while unset.
 */
package com.elrarix.bamboo.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.internal.LinkedTreeMap
import com.elrarix.bamboo.android.R

class ForestListAdapter(private val context: Context, private val contents: List<LinkedTreeMap<*, *>>) : RecyclerView.Adapter<ForestListAdapter.ViewHolder>() {
    lateinit var onItemClickListener: ((position : Int) -> Unit)
    lateinit var onDigoutClickListener: ((position : Int) -> Unit)

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val forest_title: TextView = view.findViewById(R.id.forest_title)
        val forest_time: TextView = view.findViewById(R.id.forest_time)
        val forest_detail: TextView = view.findViewById(R.id.forest_detail)
        val forest_collect: TextView = view.findViewById(R.id.forest_collect)
        val forest_digout: Button = view.findViewById(R.id.forest_digout)
        val forest_bamboo_amount: TextView = view.findViewById(R.id.forest_bamboo_amount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_forest, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val forest = contents[position]

        // Parsed to Float and printed through Float's toString, so a stored "12" shows as 12.0; a
        // non-numeric string makes toFloat throw.
        val collect = (forest["collect"] as String).toFloat()
        val seedamount = forest["seedamount"] as String

        // as binds tighter than +, so each value is cast to String before joining; typename A and
        // id 7 give A#7.
        holder.forest_title.text = forest["typename"] as String + "#" + forest["id"] as String
        holder.forest_time.text = forest["transfer_time"] as String + " 种植"
        holder.forest_detail.text = "种植 " + forest["seedamount"] as String
        holder.forest_bamboo_amount.text = context.getString(R.string.bamboo_name) + " " + forest["bambooamount"] as String

        holder.forest_collect.text = "${collect}待收"

        // seedamount must parse as an integer. INVISIBLE keeps the button's space, so hidden and
        // shown rows keep the same layout.
        if (seedamount.toInt() <= 0) {
            holder.forest_digout.visibility = View.INVISIBLE
        } else {
            holder.forest_digout.visibility = View.VISIBLE
        }

        holder.forest_digout.setOnClickListener {
            if (this::onDigoutClickListener.isInitialized) {
                onDigoutClickListener.invoke(position)
            }
        }

        holder.itemView.setOnClickListener {
            if (this::onItemClickListener.isInitialized) {
                onItemClickListener.invoke(position)
            }
        }
    }

    override fun getItemCount(): Int {
        return contents.size
    }
}
