/*
 * Displays collectible seed amounts as tappable tiles in the forest_seed_collect layout, one per
 * Gson map row. Binding reads each row's collect string, dims tiles with nothing to collect and
 * brightens the rest. Taps and the surprise batch call both go through onItemClickListener with
 * item positions.
 */
package com.elrarix.bamboo.android.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.internal.LinkedTreeMap
import com.elrarix.bamboo.android.R

class SeedCollectAdapter(
    private val context: Context,
    private val contents: List<LinkedTreeMap<*, *>>
) : RecyclerView.Adapter<SeedCollectAdapter.ViewHolder>() {

    lateinit var onItemClickListener:(Int) -> Unit

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val seed_collect_amount: TextView = view.findViewById(R.id.seed_collect_amount)
        val fl_all: LinearLayout = view.findViewById(R.id.fl_all)
        val seed_collect_bg: ImageView = view.findViewById(R.id.seed_collect_bg)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent?.context).inflate(R.layout.forest_seed_collect, parent, false)
        return ViewHolder(view)

    }

    /**
     * Invokes the listener once per item with indices 0 through size-1 in order; it has no
     * isInitialized check, so the listener must be assigned beforehand.
     */
    fun surprise(){

        var i = -1

        contents.forEach {

            i++
            onItemClickListener(i)

        }

    }


    @SuppressLint("UseCompatLoadingForDrawables", "SetTextI18n")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val target = contents[position]


        // collect must be a numeric string, or the cast or toFloat throws.
        val collect = target["collect"] as String


        val collectFloat = collect.toFloat()

        holder.seed_collect_amount.text = collect
        holder.seed_collect_amount.setTextColor(0xFFFFFFFF.toInt())

        // For example, "0" or "-1" gives alpha 0.15 and a non-clickable fl_all, while "2.5" gives
        // alpha 0.85 and a clickable one.
        if(collectFloat <= 0.00F) {
            holder.seed_collect_bg.alpha = 0.15F
            holder.fl_all.isClickable = false
        }else{
            holder.seed_collect_bg.alpha = 0.85F
            holder.fl_all.isClickable = true
        }

        holder.itemView.setOnClickListener{
            if (::onItemClickListener.isInitialized) {
                onItemClickListener(position)
            }
        }

    }

    override fun getItemCount(): Int {
        return contents.size
    }
}
