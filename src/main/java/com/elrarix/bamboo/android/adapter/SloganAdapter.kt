/*
 * Shows slogan strings and lets the caller highlight rows. selectedPosition holds one flag per
 * slogan. check sets a flag, and onBindViewHolder paints flagged rows green and gives the rest
 * back the layout's original colours. Taps pass the bound position to onItemClickListener once it
 * is set.
 */
package com.elrarix.bamboo.android.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.elrarix.bamboo.android.R

class SloganAdapter(private val context: Context,private val contents: ArrayList<String>) : RecyclerView.Adapter<SloganAdapter.ViewHolder>() {
    lateinit var onItemClickListener: (Int) -> Unit
    /**
     * This list is empty until the first holder is created, and each creation appends one false
     * flag per slogan.
     */
    private var selectedPosition = ArrayList<Boolean>()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ad_slogan: TextView = view.findViewById(R.id.ad_slogan)
        // The colours are taken once from the inflated layout, so a recycled row that was green
        // can get its default colour back.
        val textColors = ad_slogan.textColors
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_slogan, parent, false)
        val vh =  ViewHolder(view)
        for (i in contents) {
            selectedPosition.add(false)
        }

        return vh
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val string = contents[position]
        holder.ad_slogan.text = string
        // Only rows flagged by check() are coloured green; the others keep the layout's colour.
        if (selectedPosition[position] == true) {
            holder.ad_slogan.setTextColor(Color.GREEN)
        } else {
            holder.ad_slogan.setTextColor(holder.textColors)
        }

        holder.itemView.setOnClickListener {
            if (::onItemClickListener.isInitialized) {
                onItemClickListener.invoke(position)
            }

        }
    }

    /**
     * This only sets the flag, and nothing clears it. The row turns green the next time it is
     * bound, for example after notifyItemChanged.
     */
    fun check(position: Int){
        selectedPosition[position] = true
    }

    override fun getItemCount() = contents.size
}
