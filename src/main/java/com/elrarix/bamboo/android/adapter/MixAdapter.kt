/*
 * Displays each string of the list in the ad_mix view of an item_slogan_mix row, and forwards row
 * taps to onItemClickListener once the host has set it.
 */
package com.elrarix.bamboo.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elrarix.bamboo.android.R

class MixAdapter(private val context: Context, private val contents: ArrayList<String>) : RecyclerView.Adapter<MixAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ad_mix: TextView = view.findViewById(R.id.ad_mix)
    }

    /**
     * Receives both the holder and its bind-time position, so the host can act on the tapped row's
     * views directly; taps before assignment are ignored.
     */
    lateinit var onItemClickListener: ((holer: ViewHolder, position: Int) -> Unit)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater
            .from(parent.context)
            .inflate(R.layout.item_slogan_mix, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.ad_mix.text = contents[position]

        holder.itemView.setOnClickListener {
            if (this::onItemClickListener.isInitialized) {
                onItemClickListener.invoke(holder, position)
            }
        }
    }

    override fun getItemCount(): Int {
        return contents.size
    }
}
