/*
 * Shows only product cover images for an order, one per Gson map row, in the item_order_product
 * layout. The ViewHolder keeps the single image view, and onBindViewHolder hands the row's cover
 * value to Glide. Row taps reach onItemClickListener with the position once that callback is set.
 */
package com.elrarix.bamboo.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.internal.LinkedTreeMap
import com.elrarix.bamboo.android.R

class OrderProductAdapter(
    private val context: Context,
    private val contents: List<LinkedTreeMap<*, *>>
) : RecyclerView.Adapter<OrderProductAdapter.ViewHolder>() {

    /**
     * Assign this to receive taps; until then the click handler checks isInitialized and does
     * nothing.
     */
    lateinit var onItemClickListener:(Int) -> Unit

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {


        val product_cover: ImageView = view.findViewById(R.id.product_cover)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderProductAdapter.ViewHolder {

        val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_order_product, parent, false)
        return ViewHolder(view)

    }
    override fun onBindViewHolder(holder: OrderProductAdapter.ViewHolder, position: Int) {
        val target = contents[position]

        // An absent cover becomes the string "null" before Glide loads it.
        val productCover: String = target["cover"].toString()

        Glide.with(holder.itemView.context)
            .load(productCover)
            .into(holder.product_cover)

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
