/*
 * Shows a form for placing a buy or sell order for 竹苗 at a price the user picks on a slider, and
 * sends it to the server. onCreate starts two server fetches: one for the HTML description, and
 * one for today's price, the slider's upper limit and the fee rate. The slider, the amount field
 * and the buy/sell switch all write into shared fields: settingPrice, userSettingPrice, amount and
 * kind. initTotalPrice turns those fields into the total and fee labels. On submit, the amount is
 * read again and checked. A sell is also checked against the user's unfrozen balance, then
 * confirmed in a dialog before ApiHelper().entrustSubmit is called.
 */
package com.elrarix.bamboo.android.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.internal.LinkedTreeMap
import com.elrarix.bamboo.android.MainActivity
import com.elrarix.bamboo.android.R
import com.elrarix.bamboo.android.modal.ApiHelper
import com.elrarix.bamboo.android.modal.ApiResult
import com.elrarix.bamboo.android.modal.SystemHelper
import com.elrarix.bamboo.android.modal.UserHelper
import com.elrarix.bamboo.android.service.ApiCallBack
import com.zzhoujay.richtext.RichText

import java.math.RoundingMode
import java.text.DecimalFormat

import retrofit2.Response

class EntrustSubmit : AppCompatActivity() {

    /**
     * Slider position in hundredths of a currency unit. initSeedInfo first sets it to
     * maxprice×100, and after that each slider move overwrites it with the current progress.
     */
    private var settingPrice:Int = 0
    /**
     * The chosen unit price, such as 1.23 for slider position 123. It stays 0 until the slider
     * moves, so submit refuses to send while it is 0.
     */
    private var userSettingPrice:Float = 0f
    /**
     * The fee as a fraction of the amount, stored as a Float. For example, 0.05 with an amount of
     * 10 gives a fee of 0.5 竹苗.
     */
    private var servicepricepercent:Float = 0f
    private var amount: Int =0
    private var price:Float = 0f
    private var kind:Int = 0//1买  2卖
    /**
     * Identifier sent to singleView to fetch the description shown in entrust_description.
     */
    private val guid = "32af8aef1690b61925e4c6abf199e985"
    /**
     * Sent unchanged as 1 with every entrustSubmit call.
     */
    private var type:Int = 1
    private val nav_item_back by lazy { findViewById<ImageButton>(R.id.nav_item_back) }
    private val entrust_action_submit by lazy { findViewById<Button>(R.id.entrust_action_submit) }
    private val entrust_seed_amount by lazy { findViewById<EditText>(R.id.entrust_seed_amount) }
    private val entrust_switch by lazy { findViewById<Switch>(R.id.entrust_switch) }
    private val entrust_price_service by lazy { findViewById<TextView>(R.id.entrust_price_service) }
    private val entrust_description by lazy { findViewById<TextView>(R.id.entrust_description) }
    private val seed_today_price by lazy { findViewById<TextView>(R.id.seed_today_price) }
    private val entrust_price_seek by lazy { findViewById<SeekBar>(R.id.entrust_price_seek) }
    private val seed_setting_price by lazy { findViewById<TextView>(R.id.seed_setting_price) }
    private val entrust_price_total by lazy { findViewById<TextView>(R.id.entrust_price_total) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_entrust_submit)
        initDescription()
        initSeedInfo()
        initSeekAction()
        initAmountInput()

        // 买卖类型
       kind = if (intent.getIntExtra("kind",1) == 1){
           2
       }else{
           1
       }
        switchOn(kind)
        intiAction()
        initSwitch()
    }
    // 导航返回
    fun intiAction(){
        nav_item_back.setOnClickListener {
            finish()
        }
        // Buy orders are sent right away, while sell orders first check the balance and ask for
        // confirmation.
        entrust_action_submit.setOnClickListener {
            //  确认价格
            initTotalPrice()

            if (amount == 0){
                AlertDialog.Builder(this).setTitle("小提示")
                        .setMessage("尚未填写数量")
                        .show()
                return@setOnClickListener
            }

            if (userSettingPrice == 0f){
                AlertDialog.Builder(this).setTitle("小提示")
                        .setMessage("尚未设置价格")
                        .show()
                return@setOnClickListener
            }
            // calculate service price
            val _serviceprice =(amount * servicepricepercent)
            val _serviceprice_str = getNoMoreThanTwoDigits(_serviceprice)

            if (kind == 2){
                // 卖出 此时计算手续费 用户数量
                val userinfo = UserHelper().getUserInfo(this)
                var userseed = 0f
                var userfreeze = 0f
                userinfo?.let {
                    // The seed and freezeseed values are stored as strings inside
                    // additionalFileds. If either is missing or JSON null, it stays 0.
                    val data = it["data"].asJsonObject
                    val additionalFileds = data["additionalFileds"].asJsonObject
                    if (additionalFileds.has("seed")){
                        val seed = additionalFileds["seed"]
                        if (!seed.isJsonNull){
                            userseed = seed.asJsonObject["value"].asString.toFloat()
                        }
                    }
                    if (additionalFileds.has("freezeseed")){
                        val freezeseed = additionalFileds["freezeseed"]
                        if (!(freezeseed.isJsonNull)){
                            userfreeze = freezeseed.asJsonObject["value"].asString.toFloat()
                        }
                    }

                }
                // 所需竹苗 = 卖出数量 + 手续费
                val _needed = _serviceprice + amount
                var _remain = userseed - userfreeze
                // Both sides are compared after the needed amount is rounded to two decimals by
                // the same formatter used for display.
                if (_remain  >= getNoMoreThanTwoDigits(_needed).toFloat()){
                    val alert = AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("确认提交吗？")
                    alert.setPositiveButton("确认",  {dialog: DialogInterface, which: Int ->
                        if (which == DialogInterface.BUTTON_POSITIVE){
                            // 卖出业务

                            val userinfo = UserHelper().getUserInfo(this)
                            userinfo?.let {
                                val userid = it["data"].asJsonObject["id"].asInt
                                ApiHelper().entrustSubmit(userid,kind,type,amount,userSettingPrice,_serviceprice,object:ApiCallBack<ApiResult>{

                                    override fun onCallBack(response: Response<ApiResult>?) {
                                        response?.body()?.let { resp->
                                            if (resp.ret == 1){
                                                goHome()
                                            }else{
                                                showMessage(resp.msg)
                                            }
                                        }
                                    }
                                })
                            }

                        }
                    })
                    alert.setNegativeButton("再想想",   {dialog: DialogInterface, which: Int ->
                        if (which == DialogInterface.BUTTON_NEGATIVE){
                            // 放弃
                        }
                    })
                    alert.show()

                }else{
                    AlertDialog.Builder(this)
                            .setTitle("提示")
                            .setMessage("您当前有 ${userseed} 竹苗 ，其中冻结 ${userfreeze} ，" +
                                    "此次交易需要 ${_needed} 竹苗")
                            .show()
                    return@setOnClickListener
                }
                // Only reached after the confirm dialog has been shown, because the shortage
                // branch returns early.
                Log.e("entrust_action_submit",
                        "用户持有竹苗数量 ${userseed}  需要竹苗数量 ${_needed} " +
                         "卖出数量 ${amount} " +
                        "手续费 ${_serviceprice_str} 用户设置价格 ${userSettingPrice} ")

            }else {
                // 买入
                val userinfo = UserHelper().getUserInfo(this)
                userinfo?.let {
                    val userid = it["data"].asJsonObject["id"].asInt
                    ApiHelper().entrustSubmit(userid,kind,type,amount,userSettingPrice,_serviceprice,object:ApiCallBack<ApiResult>{

                        override fun onCallBack(response: Response<ApiResult>?) {
                            response?.body()?.let { resp->
                                if (resp.ret == 1){
                                    goHome()
                                }else{
                                    showMessage(resp.msg)
                                }
                            }
                        }
                    })
                }


                Log.e("entrust_action_submit",
                        "amount ${amount}" +
                        " userSettingPrice ${userSettingPrice}")

            }
        }
    }
    /**
     * Both buttons start MainActivity in the same way. This activity is not finished here.
     */
    fun goHome(){
        val alert = AlertDialog.Builder(this)
                .setTitle("小提示")
                .setMessage("成功提交，等待回应")
        val listener: DialogInterface.OnClickListener = DialogInterface.OnClickListener { dialog, which ->
            when(which){
                DialogInterface.BUTTON_NEGATIVE -> {

                    val mainpage_intent = Intent(this, MainActivity::class.java)
                    startActivity(mainpage_intent)
                }
                DialogInterface.BUTTON_POSITIVE -> {
                    val mainpage_intent = Intent(this, MainActivity::class.java)
                    startActivity(mainpage_intent)
                }
            }
        }
        alert.setPositiveButton("回首页",listener)
        alert.setNegativeButton("好的",listener)
        alert.show()
    }
    fun showMessage(msg:String){

        SystemHelper().noticeByToast(this,msg)
    }
    fun initAmountInput(){
        // The amount is recalculated only when the field gains focus, not while the user types.
        entrust_seed_amount.onFocusChangeListener = View.OnFocusChangeListener { view, hasfocus ->
            if (hasfocus){
                initTotalPrice()
            }
        }
    }
    // 买卖切换
    private fun initSwitch(){
        // Checked means sell (2) and unchecked means buy (1). The listener is registered before
        // performClick so that the click goes through switchOn.
        entrust_switch.setOnCheckedChangeListener(object: CompoundButton.OnCheckedChangeListener{
            override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
                if (isChecked){
                    switchOn(2)
                }else{
                    switchOn(1)
                }
            }
        })
        if (kind == 2){
            // performClick toggles the switch, which fires the listener just registered above.
            entrust_switch.performClick()
        }
    }
    /**
     * Sets kind and shows the fee label only in sell mode, since only sells are charged the fee
     * against the user's 竹苗.
     */
    fun switchOn(_kind:Int){
        kind = _kind
        if (kind == 2){
            // 卖
            entrust_switch.text =  "卖竹苗"
            entrust_price_service.visibility = View.VISIBLE
        }else{
            // 买
            entrust_switch.text = "买竹苗"
            entrust_price_service.visibility = View.GONE

        }
    }
    // 描述
    fun initDescription(){
        ApiHelper().singleView(guid,object:ApiCallBack<ApiResult>{
            override fun onCallBack(response: Response<ApiResult>?) {
                // The response data is cast to a map, and its "detail" entry is rendered as HTML
                // by RichText.
                response?.body()?.let {
                    if (it.ret == 1){
                        with((it.data as LinkedTreeMap<*, *>?)){
                            val detail = this?.get("detail")
                            RichText.fromHtml(detail!!.toString()).into(entrust_description)
                        }
                    }
                }
            }
        })
    }
    // 各种信息
    fun initSeedInfo(){
        ApiHelper().getSeedInfo(object:ApiCallBack<ApiResult>{
            override fun onCallBack(response: Response<ApiResult>?) {
                response?.body()?.let { res ->
                    if (res.ret == 1){
                        // Only the first element of the returned list is used. Gson hands JSON
                        // numbers in a LinkedTreeMap over as Double, which is why maxprice and
                        // servicepricepercent are cast to Double while price is a String.
                        val data = res.data as ArrayList<*>
                        with((data!![0])!! as LinkedTreeMap<*,*>){
                            val _price = get("price") as String
                            val _maxprice = get("maxprice") as Double
                            val _servicepricepercent = get("servicepricepercent") as Double
                            servicepricepercent = _servicepricepercent.toFloat()
                            price = _price.toFloat()
                            // Converts the maximum price to slider steps of 0.01, for example 1.5
                            // → 150. toInt drops anything past the second decimal, so 1.239
                            // becomes 123.
                            settingPrice = (_maxprice * 100).toInt()
                            // Sets the slider range to run from 0 up to that maximum.
                            initSeek(0,settingPrice)
                            seed_today_price.text = "今日竹苗单价：$price"
                        }
                    }
                }
            }
        })
    }

    // 初始化  seek
    fun initSeek(min:Int,max:Int){
        Log.e("seek", "min:$min max:$max")
        entrust_price_seek.min = min
        entrust_price_seek.max = max
    }
    fun initSeekAction(){
        // Uses whatever settingPrice holds at the time of the call. onCreate calls this right
        // after starting the seed-info request.
        entrust_price_seek.progress = settingPrice
        entrust_price_seek.setOnSeekBarChangeListener(object :SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // From here on, settingPrice follows the slider rather than the maximum.
                settingPrice = progress
                val converted = getConvertedValue(settingPrice)
                userSettingPrice = converted.toFloat()
                // The label and totals are refreshed on every change, whether it came from the
                // user or from code.
                seed_setting_price.text = "自定义价格:$converted"
                initTotalPrice()
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }
            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }
        })
    }
    // 初始化总额
    fun initTotalPrice(){
        var _amount = entrust_seed_amount.text.toString()
        if (_amount==""){
            amount = 0
        }else{
            // Text that is no Int, such as a number past Int's range, counts as no amount.
            amount = _amount.toIntOrNull() ?: 0
        }
        // For example, an amount of 10 at 1.23 gives "总额 ￥12.3".
        val total = amount * userSettingPrice
        val total_str = "总额 ￥${getNoMoreThanTwoDigits(total)}"
        entrust_price_total.text = total_str;
        val service = amount *servicepricepercent
        val service_str = "手续费 ${getNoMoreThanTwoDigits(service)} 竹苗"
        entrust_price_service.text = service_str
    }
    // 0.00 0.99
    fun getConvertedValue(intVal: Int): String {
        val floatVal = 0.01f*intVal
        return getNoMoreThanTwoDigits(floatVal)
    }
    fun getNoMoreThanTwoDigits(number: Float): String {
        // 保留两位小数
        val numFormat = DecimalFormat("0.##")
        numFormat.roundingMode = RoundingMode.HALF_UP
        return  numFormat.format(number)
    }

}
