/*
 * Renders cart items from parsed JSON maps: title, subtitle, quantity, cover image and a price
 * line. Extra prices are read from each item's "additionalFileds" list through SystemHelper and
 * appended after the base price. Taps on the delete view and on the whole row go to two separate
 * listeners. Each listener receives the position the row was bound with.
 */
package com.elrarix.bamboo.android.adapter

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

class CartProductAdapter(
    private val context: Context,
    private val contents: List<LinkedTreeMap<*, *>>
) : RecyclerView.Adapter<CartProductAdapter.ViewHolder>() {
    /**
     * Both listeners are optional; a tap whose listener was never assigned does nothing.
     */
    lateinit var onItemClickListener: (Int) -> Unit
    lateinit var onDeleteClickListener: (Int) -> Unit
    // 创建ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_cart, parent, false)
        return ViewHolder(view)
    }

    // 绑定数据到ViewHolder
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val content = contents[position]
        val cover=content["cover"].toString()
        holder.product_title.text =content["title"].toString()

        holder.product_second_title.text =content["secondtitle"].toString()

        // String concatenation prints a missing value as "null" rather than failing.
        holder.product_price.text="￥"+content["price"]
        holder.product_amount.text="×"+content["amount"]

        // Precondition: every item carries "additionalFileds" as a list; the cast throws
        // otherwise.
        val additionalFileds=content["additionalFileds"] as ArrayList<*>;
        val seedprice=SystemHelper().getProductAdditionalFileds(additionalFileds,"seedprice")
        val bambooprice=SystemHelper().getProductAdditionalFileds(additionalFileds,"bambooprice")
        // Each suffix is added only when the lookup returns non-empty text, so price 10 with
        // seedprice 5 and no bambooprice shows "￥10 竹苗 5".
        if(seedprice!=""){
            holder.product_price.text=holder.product_price.text as String+" 竹苗 "+seedprice
        }
        if(bambooprice!=""){
            // This label comes from a string resource and follows the app's resources, while the
            // seed label above is fixed text.
            holder.product_price.text=holder.product_price.text as String+" "+context.getString(R.string.bamboo_name)+"  "+bambooprice
        }
        // Glide loads the cover asynchronously into the holder's image view, replacing any earlier
        // request on a recycled view.
        Glide.with(holder.itemView.context)
            .load(cover)
            .into(holder.product_cover)

        // The lambda captures the bound position, not the holder's current adapter position.
        holder.product_delete.setOnClickListener {
            if (this::onDeleteClickListener.isInitialized) {
                onDeleteClickListener(position)
            }
        }
        holder.itemView.setOnClickListener {
            if (this::onItemClickListener.isInitialized) {
                onItemClickListener(position)
            }
        }
    }

    // 获取item数量
    override fun getItemCount(): Int {
        return contents.size
    }

    // 自定义ViewHolder
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val product_cover: ImageView=view.findViewById(R.id.product_cover)
        val product_title: TextView = view.findViewById(R.id.cart_product_title)
        val product_second_title: TextView = view.findViewById(R.id.cart_product_second_title)
        val product_price: TextView = view.findViewById(R.id.cart_product_price)
        val product_amount: TextView = view.findViewById(R.id.cart_product_amount)
        val product_delete: TextView =view.findViewById(R.id.order_price)
    }
}
