/*
 * Shows one entrust (a buy or sell order for 竹苗 or 竹林) and lets the logged-in user accept it.
 * onCreate reads the entrust id from the intent, loads the user's seed balances from UserHelper,
 * then asks ApiHelper for the entrust; makeUI fills the views from that response and stores price,
 * amount, commission, kind and nickname in fields. applyEntrust reads those fields later, so it
 * depends on makeUI having run first, which holds because its button listener is only attached in
 * makeUI. A confirmed apply calls entrustApply, and the outcome is shown either through goHome or
 * through alertMessage.
 */
package com.elrarix.bamboo.android.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.gson.internal.LinkedTreeMap
import com.elrarix.bamboo.android.MainActivity
import com.elrarix.bamboo.android.R
import com.elrarix.bamboo.android.modal.ApiHelper
import com.elrarix.bamboo.android.modal.ApiResult
import com.elrarix.bamboo.android.modal.UserHelper
import com.elrarix.bamboo.android.service.ApiCallBack

import java.math.RoundingMode
import java.text.DecimalFormat

import retrofit2.Response

class EntrustDetail : AppCompatActivity() {

    /**
     * Id passed in the "entrustid" intent extra; 0 when the extra is missing.
     */
    private var entrustid = 0
    /**
     * Seed totals from the cached user info, compared against the entrust in applyEntrust; both
     * stay 0 when the keys are absent.
     */
    private var userSeedAmount = 0F
    private var freezeseed = 0F
    /**
     * Last entrust map received from the server; kept here, but makeUI works from its own
     * parameter.
     */
    private var detail: LinkedTreeMap<*, *>? = null
    /**
     * 1 means sell, 2 means buy, matching getKindText; other values leave the apply button doing
     * nothing.
     */
    private var kind = 0
    private var nickname = ""
    private var price = 0F
    private var amount = 0
    private var commissionamount = 0F
    /**
     * Set once in makeUI and never reset to false.
     */
    private var isTheSamePerson = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_entrust_detail)
        entrustid = intent.getIntExtra("entrustid", 0)
        // Balances are read before the detail request is sent, so they are in place when the user
        // can press apply.
        initUserSeed()
        initDetail()
        initAction()
    }

    fun initAction() {
        findViewById<ImageButton>(R.id.nav_item_back).setOnClickListener{
            finish()
        }
    }

    /**
     * Absent or null "seed" or "freezeseed" keys leave the matching field at 0. Both values arrive
     * as strings under "value".
     */
    fun initUserSeed() {
        val info = UserHelper().getUserInfo(this)
        if (info != null) {
            val addtional =
                info.get("data").asJsonObject.get("additionalFileds").asJsonObject
            if (addtional.has("seed")) {
                val seedObj = addtional.get("seed")
                if (!seedObj.isJsonNull) {
                    userSeedAmount = seedObj.asJsonObject.get("value").asString.toFloat()
                }
            }
            if (addtional.has("freezeseed")) {
                val freezeObj = addtional.get("freezeseed")
                if (!freezeObj.isJsonNull) {
                    freezeseed = freezeObj.asJsonObject.get("value").asString.toFloat()
                }
            }
        }
    }

    fun initDetail() {

        val info = UserHelper().getUserInfo(this)

        if (info != null) {
            info.get("data").asJsonObject.get("id").asInt

            // The request is asynchronous; makeUI runs only when the body exists and ret is 1, so
            // any other outcome leaves the layout's default values on screen.
            ApiHelper().entrustDetail(entrustid,object: ApiCallBack<ApiResult> {
                override fun onCallBack(response: Response<ApiResult>?) {
                    val body = response?.body()
                    if (body != null && body.ret == 1) {
                        val data = body.data as LinkedTreeMap<*, *>
                        detail = data
                        makeUI(data)
                    }
                }
            })
        }
    }

    fun makeUI(detail: LinkedTreeMap<*, *>) {
        val info = UserHelper().getUserInfo(this)

        if (info != null) {
            val uid =
                info.get("data").asJsonObject.get("id").asInt
            // authormid arrives as a string and is parsed to compare with the numeric user id; a
            // match marks the viewer as the entrust's author.
            val mid = (detail["authormid"] as String).toInt()
            if (mid == uid) {
                isTheSamePerson = true
            }
        }

        // Authors cannot accept their own entrust: the button is disabled and the warning shown.
        findViewById<Button>(R.id.entrust_detail_apply).isEnabled = !isTheSamePerson
        findViewById<TextView>(R.id.entrust_detail_warning).visibility = if (isTheSamePerson) View.VISIBLE else View.GONE
        findViewById<Button>(R.id.entrust_detail_apply).setOnClickListener {
            applyEntrust()
        }
        findViewById<TextView>(R.id.entrust_detail_notice).setOnClickListener {
            goWebView(ApiHelper().baseURL + "/SinglePage/View/11e4f66e9cf7a3a10236e8ca9220db87")
        }
        //title
        kind = (detail["kind"] as String).toInt()
        // Title joins the kind and type words, e.g. kind "1" and type "2" give "卖竹林".
        findViewById<TextView>(R.id.entrust_detail_title).text =
            getKindText(detail["kind"] as String) + getTypeText(detail["type"] as String)
        //kind text
        findViewById<TextView>(R.id.entrust_detail_kind1).text = getKindText(detail["kind"] as String)
        findViewById<TextView>(R.id.entrust_detail_kind2).text = getKindText(detail["kind"] as String)
        findViewById<TextView>(R.id.entrust_detail_kind3).text = getKindText(detail["kind"] as String)
        findViewById<TextView>(R.id.entrust_detail_total_pay_title).text =
            getKindPayTitleText(detail["kind"] as String)
        //num
        price = (detail["price"] as String).toFloat()
        amount = (detail["amount"] as String).toInt()
        commissionamount = (detail["commissionamount"] as Double).toFloat()
        // Example: price 2.5 and amount 4 give 10.0, displayed as "￥10".
        val total = price * amount;

        findViewById<TextView>(R.id.entrust_detail_price).text = "￥" + (detail["price"] as String)
        findViewById<TextView>(R.id.entrust_detail_amount).text = detail["amount"] as String
        findViewById<TextView>(R.id.entrust_detail_total).text =
            "￥" + getNoMoreThanTwoDigits(total)
        // A sell shows the number of seeds to deduct and a buy shows the money to pay; any other
        // kind leaves this view unchanged.
        when (kind) {
            1 -> {
                findViewById<TextView>(R.id.entrust_detail_total_pay).text =
                    "" + amount
            }

            2 -> {
                findViewById<TextView>(R.id.entrust_detail_total_pay).text =
                    "￥" + getNoMoreThanTwoDigits(total)
            }

        }

        val userinfo = detail["userinfo"] as LinkedTreeMap<*, *>
        nickname = userinfo["nickname"] as String
        // An empty nickname is replaced by the mobile number with four characters masked, e.g.
        // "13812345678" becomes "138****5678" (characters 0–2, then from index 7 on).
        if (nickname == "") {
            nickname = userinfo["mobile"] as String
            val prefix = nickname.substring(0, 3)
            val suffix = nickname.substring(7, nickname.length)
            nickname = "$prefix****$suffix"
        }

        findViewById<TextView>(R.id.entrust_detail_user_nickname).text = nickname
    }

    /**
     * Builds a confirmation dialog for the stored kind; only the positive button sends the apply
     * request.
     */
    fun applyEntrust() {
        when (kind) {
            1 -> {
                //卖竹苗
                if (userSeedAmount - freezeseed > amount + commissionamount) {
                    val d1 = AlertDialog.Builder(this)
                        .setTitle("交易提示")
                        .setMessage("您当前持有 " + userSeedAmount + " 竹苗，已冻结 " + freezeseed + "，确认交易后，您将新增冻结 " + (amount+commissionamount) + " 竹苗直至交易完成，确认交易吗？")
                    // A single listener serves both buttons and branches on which one was pressed.
                    val listen =
                        DialogInterface.OnClickListener { di, which ->
                            when (which) {
                                DialogInterface.BUTTON_POSITIVE -> {
                                    val info = UserHelper().getUserInfo(this)
                                    if (info != null) {
                                        val uid = info.get("data").asJsonObject.get("id").asInt
                                        // The user id is read again from UserHelper at confirm
                                        // time and sent with the entrust id.
                                        ApiHelper().entrustApply(uid,entrustid,object: ApiCallBack<ApiResult> {
                                            override fun onCallBack(response: Response<ApiResult>?) {
                                                val body = response?.body()
                                                // A null body or null response closes the flow with
                                                // no message.
                                                if (body != null) {
                                                    if (body.ret == 1) {
                                                        goHome()
                                                    } else {
                                                        // The server's msg is shown as is when ret is not 1.
                                                        alertMessage(body.msg)
                                                    }
                                                }
                                            }
                                        })
                                    }

                                }

                                DialogInterface.BUTTON_NEGATIVE -> Log.e("TAG", "click no")
                            }
                        }
                    d1.setPositiveButton("确认", listen)
                    d1.setNegativeButton("取消", listen)
                    d1.show()
                } else {
                    AlertDialog.Builder(this)
                        .setTitle("小提示")
                        .setMessage("您持有 " + userSeedAmount + " 竹苗，已冻结 " + freezeseed + "，可交易竹苗数量不足")
                        .show()
                }
            }

            2 -> {
                //买竹苗
                val d1 = AlertDialog.Builder(this)
                    .setTitle("交易提示")
                    .setMessage("即将从会员 " + nickname + " 购买 " + amount + " 竹苗，确认交易吗？")
                val listen =
                    DialogInterface.OnClickListener { di, which ->
                        when (which) {
                            DialogInterface.BUTTON_POSITIVE -> {
                                val info = UserHelper().getUserInfo(this)
                                if (info != null) {
                                    val uid = info.get("data").asJsonObject.get("id").asInt
                                    // A ret other than 1 shows the server's msg, as for a sell.
                                    ApiHelper().entrustApply(uid,entrustid,object: ApiCallBack<ApiResult> {
                                        override fun onCallBack(response: Response<ApiResult>?) {
                                            val body = response?.body()
                                            if (body != null) {
                                                if (body.ret == 1) {
                                                    goHome()
                                                } else {
                                                    alertMessage(body.msg)
                                                }
                                            }
                                        }
                                    })
                                }
                            }

                            DialogInterface.BUTTON_NEGATIVE -> Log.e("TAG", "click no")
                        }
                    }
                d1.setPositiveButton("确认", listen)
                d1.setNegativeButton("取消", listen)
                d1.show()
            }
        }
    }

    /**
     * Plain dialog with only a title and message, used for server-side refusals.
     */
    fun alertMessage(msg:String) {
        AlertDialog.Builder(this)
            .setTitle("提示")
            .setMessage(msg)
            .show()
    }

    /**
     * Reports success; either button opens MainActivity, and this activity is not finished here.
     */
    fun goHome() {
        val d1 = AlertDialog.Builder(this)
            .setTitle("小提示")
            .setMessage("成功确认委托，等待用户付款。")
        val listen =
            DialogInterface.OnClickListener { di, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        val intent = Intent(this,MainActivity::class.java)
                        startActivity(intent)
                    }

                    DialogInterface.BUTTON_NEGATIVE -> {
                        val intent = Intent(this,MainActivity::class.java)
                        startActivity(intent)
                    }
                }
            }
        d1.setPositiveButton("回首页", listen)
        d1.setNegativeButton("好的", listen)
        d1.show()
    }

    fun goWebView(url:String){
        val intent = Intent(this, WebViewActivity::class.java)
        // Appends "?from=android" to the given URL before handing it to WebViewActivity in the
        // "url" extra.
        intent.putExtra("url", "$url?from=android")
        startActivity(intent)
    }

    /**
     * Label over the total-pay figure; unknown kinds give an empty string.
     */
    fun getKindPayTitleText(kind: String): String {
        return when (kind) {
            "1" -> "需扣除竹苗"
            "2" -> "需支付"
            else -> ""
        }
    }

    fun getKindText(kind: String): String {
        return when (kind) {
            "1" -> "卖"
            "2" -> "买"
            else -> ""
        }
    }

    /**
     * Maps the entrust type code to the goods word; unknown codes give an empty string.
     */
    fun getTypeText(type: String): String {
        return when (type) {
            "1" -> "竹苗"
            "2" -> "竹林"
            else -> ""
        }
    }


    /**
     * Keeps at most two decimals with half-up rounding and drops trailing zeros, e.g. 10.0 gives
     * "10" and 3.456 gives "3.46".
     */
    fun getNoMoreThanTwoDigits(number: Float): String {
        val df = DecimalFormat("0.##")
        df.roundingMode = RoundingMode.HALF_UP
        return df.format(number)
    }
}
