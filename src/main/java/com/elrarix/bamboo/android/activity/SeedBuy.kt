/*
 * Lets the user buy seedlings. The unit price and product guid come from the first entry of the
 * seed info reply, the quantity is chosen with a seek bar and a text field that stay in sync, and
 * the total is the quantity times the price. Submitting sends a one-line order and opens OrderPay
 * with the order id the server returns. A submit made before the seed info arrives uses the
 * default price 1.0 and an empty productid.
 */
package com.elrarix.bamboo.android.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.internal.LinkedTreeMap
import com.elrarix.bamboo.android.R
import com.elrarix.bamboo.android.modal.ApiHelper
import com.elrarix.bamboo.android.modal.ApiResult
import com.elrarix.bamboo.android.modal.SystemHelper
import com.elrarix.bamboo.android.modal.UserHelper
import com.elrarix.bamboo.android.service.ApiCallBack
import retrofit2.Response
import java.math.RoundingMode
import java.text.DecimalFormat

class SeedBuy : AppCompatActivity() {
    /**
     * Default unit price, used until getSeedInfo replies.
     */
    private var price = 1.0f
    /**
     * Starting quantity; the seek bar listener overwrites it on every progress change.
     */
    private var amount = 300
    private var totalprice = 0.0f
    private var productid = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_seed_buy)
        initSeedInfo()
        initSeekAction()
        initBuyAction()

        initAction()
    }

    fun initAction(){
        findViewById<ImageButton>(R.id.nav_item_back).setOnClickListener(){
            finish()
        }
    }


    fun initSeedInfo(){

        // The first total is computed before the network reply; with the defaults it is 300 × 1.0
        // = 300.0.
        totalprice = amount * price
        findViewById<TextView>(R.id.seed_total_price).setText("金额:" + totalprice)

        ApiHelper().getSeedInfo(object : ApiCallBack<ApiResult?> {
            override fun onCallBack(respone: Response<ApiResult?>?) {
                val result = respone?.body()
                if (result != null) {
                    if (result.ret == 1) {

                        // Only the first entry is used. Its price string is parsed to a float, for
                        // example "0.5" becomes 0.5f, so the total becomes 300 × 0.5 = 150.0. A
                        // non-numeric price throws NumberFormatException.
                        val data = result.data as ArrayList<LinkedTreeMap<String, Any>?>
                        val seedinfo = data.get(0) as LinkedTreeMap<String, String>;
                        this@SeedBuy.price = (seedinfo.get("price") as String).toFloat()
                        this@SeedBuy.productid = seedinfo.get("guid") as String

                        findViewById<TextView>(R.id.seed_price).setText("竹苗单价："+ this@SeedBuy.price)


                        totalprice = amount * price

                        // This path shows the raw float, while seek bar changes show the total
                        // through getNoMoreThanTwoDigits.
                        findViewById<TextView>(R.id.seed_total_price).setText("金额:" + totalprice)
                    }

                }
            }
        })


    }

    fun initSeekAction(){
        findViewById<TextView>(R.id.seed_amount).setText("购买数量:"+amount)

        // The change listener is attached below, so this initial setProgress does not trigger
        // onProgressChanged. SeekBar clamps the value to its range.
        findViewById<SeekBar>(R.id.seed_amount_seek).setProgress(amount);

        findViewById<EditText>(R.id.seed_amount_seek_input).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Typed text moves the seek bar, and onProgressChanged writes the value back into this
            // field. The loop then stops because setting the same progress again does not notify.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if(!s.isNullOrEmpty()){
                    var amount:String = s.toString()

                    // Input is capped at 10000; digits past Int's range are over it too
                    if((amount.toIntOrNull() ?: Int.MAX_VALUE)>10000){
                        amount = "10000"
                    }
                    // For example, typing "25000" is replaced by "10000" before it reaches the
                    // bar.
                    findViewById<SeekBar>(R.id.seed_amount_seek).setProgress((amount!!.toInt()))
                    Log.e("seed amount",amount)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })


        findViewById<SeekBar>(R.id.seed_amount_seek).setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

            // Progress is the single source for amount and total. For example, progress 150 at
            // price 0.5 gives a total of 75.0, shown as "75".
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                findViewById<TextView>(R.id.seed_amount).setText("购买数量:"+progress)
                amount = progress

                findViewById<EditText>(R.id.seed_amount_seek_input).setText(amount.toString())

                totalprice = amount * price
                val _totalprice =  getNoMoreThanTwoDigits(totalprice)
                findViewById<TextView>(R.id.seed_total_price).setText("金额:" + _totalprice)
            }
        })
    }

    fun initBuyAction(){
        findViewById<Button>(R.id.seed_buy_submit).setOnClickListener(){
            // A zero quantity only shows a hint dialog. Without stored user info, only the toast
            // appears and no order is sent.
            if(amount > 0){
                Toast.makeText(this,"购买数量" + amount + " 总金额" + totalprice,Toast.LENGTH_SHORT).show()

                var userInfo = UserHelper().getUserInfo(this)
                if (userInfo != null) {
                    val userid = userInfo.get("data").asJsonObject.get("id").asInt

                    // Builds the order list by concatenation; for example, productid "abc" and
                    // amount 3 give [{"productguid":"abc","amount":3}].
                    var product:String = "[{\"productguid\":\"" + productid + "\",\"amount\":" + amount+"}]"
                    // The sent total is recomputed from the current price and amount instead of
                    // reading totalprice.
                    var total:Float = price * amount
                    ApiHelper().submitOrder(userid,0,product,total,0.0f,object : ApiCallBack<ApiResult?> {
                        override fun onCallBack(respone: Response<ApiResult?>?) {
                            val result = respone?.body()
                            if(result != null){
                                if(result.ret == 1){
                                    showMessage("下单成功，进入付款流程")
                                    // On success the reply data is the order id string, which is
                                    // passed on to the payment screen.
                                    gotoPay(result.data as String)
                                }else{
                                    showMessage(result.msg)
                                }
                            }else{
                                showMessage("系统返回错误")
                            }
                        }
                    })


                }
            }else{
                AlertDialog.Builder(this)
                    .setTitle("小提示")
                    .setMessage("选择合适的购买方案哦")
                    .show()
            }
        }
    }


    /**
     * Rounds half up to at most two decimals and drops trailing zeros; for example, 2.456f gives
     * "2.46" and 7.0f gives "7".
     */
    fun getNoMoreThanTwoDigits(number:Float):String  {
        val df = DecimalFormat("0.##")
        df.roundingMode = RoundingMode.HALF_UP
        return df.format(number)
    }

    /**
     * Opens OrderPay with the order id in the "orderid" extra.
     */
    fun gotoPay(orderid:String){
        val intent:Intent =   Intent(this,OrderPay::class.java)
        intent.putExtra("orderid",orderid);
        startActivity(intent)
    }


    /**
     * Shows msg as a toast through SystemHelper.
     */
    fun showMessage(msg:String){
        SystemHelper().noticeByToast(this,msg)
    }

}
