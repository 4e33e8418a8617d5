/*
 * Lists trade entrustments from parsed JSON maps. Each row shows price, amount, the poster's
 * avatar and name, the payment method and a buy or sell label. Poster details come from a nested
 * "userinfo" map; when its nickname is empty, a partly hidden mobile number is shown instead. Row
 * taps go to onItemClickListener with the bound position, once that listener is assigned.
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

class EntrustmentListAdapter(
    private val context: Context,
    private val contents: List<LinkedTreeMap<*, *>>
) : RecyclerView.Adapter<EntrustmentListAdapter.ViewHolder>() {
    lateinit var onItemClickListener: (Int) -> Unit

    // 创建ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_bank, parent, false)
        return ViewHolder(view)
    }

    // 绑定数据到ViewHolder
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val content = contents[position]
        holder.entrust_price.text =content["price"].toString()
        holder.entrust_amount.text="委托数量:"+content["amount"]
        // Precondition: "userinfo" is a map holding string "nickname" and "face", plus string
        // "mobile" when the nickname is empty; the casts throw otherwise.
        val userinfo=content["userinfo"] as LinkedTreeMap<*, *>;
        var nickname=userinfo["nickname"] as String
        // "paymethod" must also be a string for this cast to succeed.
        var paymethod=content["paymethod"] as String
       // Codes "1" to "3" select a payment name; any other value leaves the label empty.
       var paymethodname=when(paymethod){
            "1"->"支付宝"
            "2"->"微信"
            "3"->"银行卡"
           else->""
        }
        // 没有昵称时显示部分隐藏的手机号
        if(nickname==""){
            val mobile=userinfo["mobile"] as String
            // Keeps the first three characters and everything from index 7 on, so "12345678901"
            // becomes "123****8901".
            val str1 = mobile.substring(0, 3)
            val str2 = mobile.substring(7, mobile.length)
            nickname = "$str1****$str2"
        }
        holder.entrust_pay_method.text=paymethodname
        holder.entrust_name.text=nickname
        Glide.with(holder.itemView.context)
            .load(userinfo["face"] as String)
            .into(holder.entrust_cover)
        // "kind" 1 or 2 chooses which label the submit view shows.
        val kind=content["kind"].toString()
        if (kind=="1"){
            holder.entrust_submit_type.text="卖TA"
        }else if(kind=="2"){
            holder.entrust_submit_type.text="买TA"
        }

        // A tap does nothing until the listener is assigned.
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
        val entrust_cover: ImageView=view.findViewById(R.id.entrust_cover)
        val entrust_name: TextView = view.findViewById(R.id.entrust_name)
        val entrust_amount: TextView = view.findViewById(R.id.entrust_amount)
        val entrust_price: TextView = view.findViewById(R.id.entrust_price)
        val entrust_submit_type: TextView =view.findViewById(R.id.entrust_submit_type)
        val entrust_pay_method:TextView=view.findViewById(R.id.entrust_pay_method)
    }
}
