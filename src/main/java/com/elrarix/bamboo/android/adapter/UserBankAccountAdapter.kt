/*
 * Lists saved bank accounts in item_user_bank rows. Each account is a Gson map with bank, name,
 * number and an optional cover value. The enable flag is fixed at construction and decides whether
 * the remove icon is hidden. Three optional callbacks, for the row, the cover image and the remove
 * icon, each receive the bound position and are skipped until they are assigned.
 */
package com.elrarix.bamboo.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.internal.LinkedTreeMap
import com.elrarix.bamboo.android.R

class UserBankAccountAdapter(
    private val context: Context,
    private val contents: List<LinkedTreeMap<*,*>>,private val enable: Boolean)
    : RecyclerView.Adapter<UserBankAccountAdapter.ViewHolder>() {
    lateinit var onItemClickListener: (Int) -> Unit
    lateinit var onCoverClickListener: (Int) -> Unit
    lateinit var onDeleteClickListener: (Int) -> Unit
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val reciver_bank: TextView = view.findViewById(R.id.reciver_bank)
        val reciver_name: TextView = view.findViewById(R.id.notice_title)
        val reciver_number: TextView = view.findViewById(R.id.reciver_number)
        val reciver_remove: ImageView = view.findViewById(R.id.reciver_remove)
        val reciver_cover: ImageView = view.findViewById(R.id.reciver_cover)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_user_bank, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val map = contents[position]
        holder.reciver_bank.text = map["bank"].toString()
        holder.reciver_name.text = map["name"].toString()
        holder.reciver_number.text = map["number"].toString()
        // The cover icon shows only when the key exists and its text is non-empty. For example,
        // both {"cover": ""} and a map with no cover key hide it.
        if (map.containsKey("cover")){
            if (map["cover"].toString() == ""){
                holder.reciver_cover.visibility = View.GONE
            } else {
                holder.reciver_cover.visibility = View.VISIBLE
            }
        }
        else{
            holder.reciver_cover.visibility = View.GONE
        }

        // This branch only hides the icon. When enable is true, the icon keeps the visibility set
        // in the layout, and because enable is fixed, every row gets the same result.
        if (!enable){
            holder.reciver_remove.visibility = View.GONE

        }

        // The listeners are set again on every bind, replacing those from the holder's previous
        // use, so a recycled row reports its new position.
        holder.reciver_cover.setOnClickListener {
            if (::onCoverClickListener.isInitialized) {
                onCoverClickListener.invoke(position)
            }
        }
        holder.reciver_remove.setOnClickListener {
            if (::onDeleteClickListener.isInitialized) {
                onDeleteClickListener.invoke(position)
            }
        }
        holder.itemView.setOnClickListener {
            if (::onItemClickListener.isInitialized) {
                onItemClickListener.invoke(position)
            }

        }
    }

    override fun getItemCount() = contents.size

}
