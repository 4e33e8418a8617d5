/*
 * Binds a list of Gson-parsed order maps to item_entrust_order rows, one row per map. Each bind
 * reads the order's price, amount, status, pay method, kind and isme flag, plus a nested userinfo
 * map. It turns the coded status, pay method and kind into fixed labels and loads the userinfo
 * face URL into the cover image with Glide. The host assigns onRevokeClickListener and
 * onItemClickListener after construction, and until it does, taps on the revoke button or the row
 * do nothing.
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

/**
 * Holds the order maps by reference and never changes them; getItemCount and every bind read this
 * list directly.
 */
class EntrustmentOrderAdapter(private val context: Context, private val contents: List<LinkedTreeMap<*, *>>) : RecyclerView.Adapter<EntrustmentOrderAdapter.ViewHolder>() {
    /**
     * Called with the row's position when its revoke button is tapped; it is lateinit so the host
     * may leave it unset, which the click handler checks before invoking.
     */
    lateinit var onRevokeClickListener: ((position : Int) -> Unit)
    lateinit var onItemClickListener: ((position : Int) -> Unit)

    /**
     * Looks up each row view once, when the holder is created, so rebinding a recycled row only
     * sets text, visibility and the image.
     */
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val entrust_cover: ImageView = view.findViewById(R.id.entrust_cover)
        val entrust_name: TextView = view.findViewById(R.id.entrust_name)
        val entrust_amount: TextView = view.findViewById(R.id.entrust_amount)
        val entrust_pay_method: TextView = view.findViewById(R.id.entrust_pay_method)
        val entrust_price: TextView = view.findViewById(R.id.entrust_price)
        val entrust_submit_type: TextView = view.findViewById(R.id.entrust_submit_type)
        val entrust_revoke: TextView = view.findViewById(R.id.entrust_revoke)
        val entrust_pay_status: TextView = view.findViewById(R.id.entrust_pay_status)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_entrust_order, parent, false)
        return ViewHolder(view)
    }

    /**
     * Every view is set on every bind, because a recycled holder may still show the previous
     * order's values.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entrust = contents[position]
        holder.entrust_price.text = entrust["price"].toString()
        holder.entrust_amount.text = " " + entrust["amount"] + " 竹苗"
        // The casts require userinfo to be a map and nickname, paymethod and status to be strings;
        // a missing key or a value of another type makes the cast throw inside the bind.
        val userinfo = entrust["userinfo"] as LinkedTreeMap<*, *>
        var username = userinfo["nickname"] as String
        val payMethod = entrust["paymethod"] as String
        val status = entrust["status"] as String
        // Any status other than "1" hides the revoke button; a recycled row shows it again for "1".
        if (status != "1") {
            holder.entrust_revoke.visibility = View.GONE
        } else {
            holder.entrust_revoke.visibility = View.VISIBLE
        }
        // Starts empty so that a status code other than 1 to 5 or -1 clears the label instead of
        // leaving a recycled row's old text; the pay method label below works the same way.
        var paystatus = ""
        when (status) {
            "1" -> paystatus = "待回应"
            "2" -> paystatus = "待付款"
            "3" -> paystatus = "待收款"
            "4" -> paystatus = "申诉中"
            "5" -> paystatus = "已完成"
            "-1" -> paystatus = "已撤销"
        }
        holder.entrust_pay_status.text = paystatus
        var paymethod = ""
        when (payMethod) {
            "1" -> paymethod = "支付宝"
            "2" -> paymethod = "微信"
            "3" -> paymethod = "银行卡"
        }
        // Without a nickname, show the masked mobile number instead
        if (username == "") {
            // Keeps the first 3 and the last characters from index 7 on, so an 11-digit number
            // such as 12345678901 becomes 123****8901.
            val head = (userinfo["mobile"] as String).substring(0, 3)
            val tail = (userinfo["mobile"] as String).substring(7, (userinfo["mobile"] as String).length)
            username = "$head****$tail"
        }
        holder.entrust_pay_method.text = paymethod
        holder.entrust_name.text = username
        Glide.with(holder.itemView.context).load(userinfo["face"] as String).into(holder.entrust_cover)
        val typeAction = "需要"
        // The prefix depends on isme, and kind 1 or 2 appends the matching buy or sell phrase; any
        // other kind leaves only the prefix.
        var type = if (entrust["isme"] as Boolean) "我" else "TA"
        when (entrust["kind"].toString()) {
            "1" ->  type += typeAction + "买"
            "2" -> type += typeAction + "卖"
        }
        holder.entrust_submit_type.text = type

        // The click handler is replaced on every bind, so a recycled button reports the position
        // of the order it currently shows.
        holder.entrust_revoke.setOnClickListener {
            if (this::onRevokeClickListener.isInitialized) {
                onRevokeClickListener.invoke(position)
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
