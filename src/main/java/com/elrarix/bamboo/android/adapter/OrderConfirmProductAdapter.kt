/*
 * Lists products on an order confirmation screen: each Gson map row supplies the cover, titles,
 * base price and amount, and its extra fields may add seed and bamboo prices to the price line.
 * ViewHolder looks up the row views once. onBindViewHolder sets the text, loads the cover through
 * Glide and appends the extra prices in a fixed order. Taps reach onItemClickListener only once it
 * has been set.
 */
package com.elrarix.bamboo.android.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.gson.internal.LinkedTreeMap
import com.elrarix.bamboo.android.R
import com.elrarix.bamboo.android.modal.SystemHelper

@Suppress("NAME_SHADOWING", "DEPRECATION", "UNUSED_VARIABLE")
class OrderConfirmProductAdapter (

    private val context: Context,
    private val contents: List<LinkedTreeMap<*, *>>
) : RecyclerView.Adapter<OrderConfirmProductAdapter.ViewHolder>() {

    lateinit var onItemClickListener:(Int) -> Unit

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {


        val product_cover: ImageView = view.findViewById(R.id.product_cover)
        val product_title: TextView = view.findViewById(R.id.cart_product_title)
        val product_second_title: TextView = view.findViewById(R.id.cart_product_second_title)
        val product_price:TextView = view.findViewById(R.id.cart_product_price)
        val product_amount:TextView = view.findViewById(R.id.cart_product_amount)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderConfirmProductAdapter.ViewHolder {

        val view = LayoutInflater.from(parent?.context).inflate(R.layout.item_order_confirm, parent, false)
        return ViewHolder(view)

    }
    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: OrderConfirmProductAdapter.ViewHolder, position: Int) {
        val target = contents[position]

        // Cover value passed to Glide; a missing key becomes the text "null".
        val productCover: String = target["cover"].toString()

        holder.product_title.text = target["title"].toString()
        holder.product_second_title.text = target["secondtitle"].toString()
        // String concatenation with the map value; if the row holds the strings "12" and "2", the
        // views show "￥12" and "×2".
        holder.product_price.text = "￥"+target["price"]
        holder.product_amount.text = "×"+target["amount"]

        Glide.with(holder.itemView.context)
            .load(productCover)
            .into(holder.product_cover)

        // The row must hold a list under this key, or the cast throws.
        val additionalFileds = target["additionalFileds"] as ArrayList<*>

        val seedPrice = SystemHelper().getProductAdditionalFileds(additionalFileds, "seedprice")
        val bambooPrice = SystemHelper().getProductAdditionalFileds(additionalFileds, "bambooprice")


        // Each extra price is appended to the text set above, seed price first, so with "3" and
        // "5" the line reads "￥12 竹苗 3" and then gains the bamboo_name label and 5.
        if(seedPrice != "") {

            holder.product_price.text = holder.product_price.text.toString() +
                    " 竹苗 $seedPrice"
        }

        if(bambooPrice != "") {

            holder.product_price.text = holder.product_price.text.toString() +
                    " " + context.getString(R.string.bamboo_name) + " $bambooPrice"
        }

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
