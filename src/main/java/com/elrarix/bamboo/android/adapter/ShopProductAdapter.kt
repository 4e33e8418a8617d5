/*
 * Shows a list of product maps parsed by Gson as item_shop rows in a RecyclerView. Each bind reads
 * the title, subtitle, sales and price from the map and loads the cover address into the image
 * with Glide. It also reads two optional prices from the "additionalFileds" list through
 * SystemHelper, and hides the seed or bamboo price row when the matching lookup returns an empty
 * string. Row taps pass the bound position to onItemClickListener once a caller has assigned it.
 */
package com.elrarix.bamboo.android.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.internal.LinkedTreeMap
import com.elrarix.bamboo.android.R
import com.elrarix.bamboo.android.modal.SystemHelper

class ShopProductAdapter(private val context: Context,private val contents: List<LinkedTreeMap<*,*>>) : RecyclerView.Adapter<ShopProductAdapter.ViewHolder>() {
    /**
     * The caller assigns this after construction. Taps that come before it is set are ignored
     * rather than throwing UninitializedPropertyAccessException.
     */
    lateinit var onItemClickListener: (Int) -> Unit
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val product_cover: ImageView = view.findViewById(R.id.product_detail_cover)
        val product_title: TextView = view.findViewById(R.id.product_title)
        val product_second_title: TextView = view.findViewById(R.id.product_second_title)
        val product_second_sold: TextView = view.findViewById(R.id.product_second_sold)
        val product_price: TextView = view.findViewById(R.id.product_price)
        val product_seed: TextView = view.findViewById(R.id.product_seed)
        val product_bamboo: TextView = view.findViewById(R.id.product_bamboo)
        val product_seed_wrap: LinearLayout = view.findViewById(R.id.product_seed_wrap)
        val product_bamboo_wrap: LinearLayout = view.findViewById(R.id.product_bamboo_wrap)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_shop, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val product = contents[position]
        val cover = product["cover"].toString()

        // Both lookups cast the map's "additionalFileds" value to ArrayList, so each product map
        // is expected to carry that list.
        val prices = SystemHelper().getProductAdditionalFileds((product["additionalFileds"] as ArrayList<*>), "seedprice")
        val bamprices = SystemHelper().getProductAdditionalFileds((product["additionalFileds"] as ArrayList<*>), "bambooprice")

        // Visibility is set in both branches because holders are recycled. Without the VISIBLE
        // branch, a row hidden for one product would stay hidden when it is reused for a product
        // that has a seed price.
        if (prices == ""){
            holder.product_seed_wrap.visibility = View.GONE
        }
        else{
            holder.product_seed_wrap.visibility = View.VISIBLE
            holder.product_seed.text = prices+"竹苗"
        }
        if (bamprices == ""){
            holder.product_bamboo_wrap.visibility = View.GONE
        }
        else{
            holder.product_bamboo_wrap.visibility = View.VISIBLE
            // For example, a bamprices value of "30" is shown as "30" followed by the bamboo_name
            // string resource.
            holder.product_bamboo.text = bamprices + context.getString(R.string.bamboo_name)
        }

        // Kotlin's toString on a missing key gives the text "null", and that text is what the view
        // shows.
        holder.product_title.text = product["title"].toString()
        holder.product_second_title.text = product["secondtitle"].toString()
        holder.product_second_sold.text = product["sales"].toString()
        holder.product_price.text = product["price"].toString()
        Glide.with(holder.itemView.context)
            .load(cover)
            .into(holder.product_cover)
        // The position is captured when the row is bound, and that captured value is what the
        // listener receives.
        holder.itemView.setOnClickListener {
            if (::onItemClickListener.isInitialized) {
                onItemClickListener.invoke(position)
            }

        }
    }

    override fun getItemCount() = contents.size
}
