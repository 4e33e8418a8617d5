/*
 * Shows a list of notices in a RecyclerView, each taken from a Gson map row and drawn into the
 * item_notice layout. onCreateViewHolder inflates the row, and ViewHolder looks up its three text
 * views once. onBindViewHolder then fills them by position and sends a tap to onItemClickListener,
 * which callers may assign at any time after construction.
 */
package com.elrarix.bamboo.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.internal.LinkedTreeMap
import com.elrarix.bamboo.android.R

class NoticeListAdapter(
    private val context: Context,
    private val contents: List<LinkedTreeMap<*, *>>
) : RecyclerView.Adapter<NoticeListAdapter.ViewHolder>() {

    /**
     * Optional callback that receives the tapped row's position; taps are ignored until it is
     * assigned.
     */
    lateinit var onItemClickListener:(Int) -> Unit

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val notice_title: TextView = view.findViewById(R.id.notice_title)
        val notice_time: TextView = view.findViewById(R.id.notice_time)
        val notice_detail: TextView = view.findViewById(R.id.notice_detail)


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_notice, parent, false)
        return ViewHolder(view)

    }
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val target = contents[position]

        // Any?.toString() shows the text "null" when a key is absent from the row.
        holder.notice_title.text = target["title"].toString()
        holder.notice_time.text = target["time"].toString()
        holder.notice_detail.text = target["description"].toString()

        holder.itemView.setOnClickListener {
            if (::onItemClickListener.isInitialized) {
                onItemClickListener(position)
            }
        }

    }

    override fun getItemCount(): Int {
        return contents.size
    }
}
