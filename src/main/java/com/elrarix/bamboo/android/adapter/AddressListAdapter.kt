/*
 * Shows shipping addresses from parsed JSON maps and marks one row as selected with a fully opaque
 * check image. The mark starts on the last address whose "default" value prints as "1". That
 * choice is re-evaluated each time a holder is created, until the user taps a row. A tap reports
 * the row's bound position and, when the adapter was built with enable true, moves the mark there
 * and redraws every row.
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

class AddressListAdapter(
    private val context: Context,
    private val contents: List<LinkedTreeMap<*, *>>,
    private val enable:Boolean
) : RecyclerView.Adapter<AddressListAdapter.ViewHolder>() {
    /**
     * Taps do nothing, including no change of selection, until this is assigned.
     */
    lateinit var onItemClickListener: (Int) -> Unit
    /**
     * Index of the marked row; stays 0 when no address is flagged default.
     */
    private var selectedPosition = 0;
    private var isenable=false
    // Set once the user taps a row, so that rows created later keep that choice.
    private var picked=false
    // 创建ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_address, parent, false)
        val v=ViewHolder(view)
        // Copied here, so the click handler reads this field rather than the constructor value.
        isenable=enable
        if(!picked) getDefault()
        return v
    }

    // 选中标记为默认的地址
    fun getDefault(){
        // Scans every row, so a later flag overrides an earlier one: flags at 1 and 3 give
        // selectedPosition 3.
        var i=0;
        for(content in contents){
            // Kotlin prints a missing key as "null", so such rows never count as default.
            if(content["default"].toString()=="1"){
                selectedPosition=i;
            }
            i++
        }
    }
    // 绑定数据到ViewHolder
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val content = contents[position]
        holder.user_name.text =content["recivername"].toString()
        holder.user_mobile.text=content["mobile"].toString()
        holder.user_province.text=content["province"].toString()
        holder.user_city.text=content["city"].toString()
        holder.user_county.text=content["area"].toString()
        holder.user_address.text=content["address"].toString()
        if (selectedPosition == position) {
            holder.user_selected.alpha = 1f;
        } else {
            holder.user_selected.alpha = 0f;
        }

        holder.itemView.setOnClickListener {
            if (this::onItemClickListener.isInitialized) {
                onItemClickListener(position)
                if(isenable) {
                    // Uses the holder's current adapter position, while the listener above got the
                    // position captured at bind time.
                    selectedPosition=holder.adapterPosition
                    picked=true

                }
                // A full refresh is needed because the previously marked row must also drop its
                // mark.
                notifyDataSetChanged()
            }
        }
    }

    // 获取item数量
    override fun getItemCount(): Int {
        return contents.size
    }

    // 自定义ViewHolder
    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val user_name: TextView=view.findViewById(R.id.notice_title)
        val user_mobile: TextView=view.findViewById(R.id.notice_time)
        val user_province: TextView=view.findViewById(R.id.notice_detail)
        val user_city: TextView=view.findViewById(R.id.reciver_user_city)
        val user_county: TextView=view.findViewById(R.id.reciver_user_county)
        val user_address: TextView=view.findViewById(R.id.reciver_number)
        val user_selected:ImageView=view.findViewById(R.id.reciver_selected)

    }
}
