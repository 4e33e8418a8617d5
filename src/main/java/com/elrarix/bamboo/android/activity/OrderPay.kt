/*
 * Pays one order in one of two ways: as an exchange against the seed or bamboo balance, or as an
 * offline bank transfer backed by an uploaded picture. onCreate loads the order, whose prices
 * decide which wraps show and which one makeUI preselects, and it loads the transfer account
 * separately. The submit button follows paytype. Exchanges go straight to the API, while offline
 * runs showUploadDialog, the picker, onActivityResult, renderPickerImage, uploadImage and
 * submitTicket in that order. Each step sets up what the next one reads. Both ways end in
 * payResult, which refreshes the stored user and moves to OrderList on success.
 */
package com.elrarix.bamboo.android.activity

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.google.gson.internal.LinkedTreeMap
import com.elrarix.bamboo.android.R
import com.elrarix.bamboo.android.databinding.ActivityOrderPayBinding
import com.elrarix.bamboo.android.databinding.OrderPayOfflineUploadStickBinding
import com.elrarix.bamboo.android.modal.ApiHelper
import com.elrarix.bamboo.android.modal.ApiResult
import com.elrarix.bamboo.android.modal.DialogHelper
import com.elrarix.bamboo.android.modal.SystemHelper
import com.elrarix.bamboo.android.modal.UserHelper
import com.elrarix.bamboo.android.service.ApiCallBack
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import java.io.File

/**
 * Pays the order of the "orderid" extra: by seed or bamboo exchange (the tapped price wrap picks
 * which, order_pau_submit pays), or by offline transfer with an uploaded ticket.
 */
class OrderPay : AppCompatActivity() {
    /**
     * Passed to DialogHelper.setDialogHeight for every upload dialog.
     */
    private val dialogHeight = 460.0f
    private lateinit var binding: ActivityOrderPayBinding
    private lateinit var dialogHelper: DialogHelper
    /**
     * Replaced by each showUploadDialog call. onActivityResult and renderPickerImage work on the
     * latest one, so the dialog must already be shown when a picked image comes back.
     */
    private lateinit var uploadBinding: OrderPayOfflineUploadStickBinding
    /**
     * Holds the last picked file as a multipart part named "file". It is set in onActivityResult
     * and read when the upload is tapped.
     */
    private val filePart: MutableLiveData<MultipartBody.Part> = MutableLiveData()
    private var orderid = ""
    /**
     * Filled by makeUI. Both stay "" until the order answer arrives.
     */
    private var seedprice = ""
    private var bambooprice = ""
    // "seed", "bamboo" or "offline" (the cash price is paid by offline transfer)
    private var paytype = "offline"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityOrderPayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        orderid = intent.getStringExtra("orderid").toString()
        binding.orderId.text = orderid
        initAction()
        loadOrderInfo()
        loadOfflineAccount()
    }

    fun initAction() {
        binding.navItemBack.setOnClickListener {
            finish()
        }
        binding.orderSeedPriceWrap.setOnClickListener { choosePay("seed") }
        binding.orderBambooPriceWrap.setOnClickListener { choosePay("bamboo") }
        binding.orderAlipayPriceWrap.setOnClickListener { choosePay("offline") }
        binding.orderPauSubmit.setOnClickListener {
            // Until the order loads, paytype is still "offline", so a tap in that time opens the
            // upload dialog.
            when (paytype) {
                "seed", "bamboo" -> submitExchange()
                else -> showUploadDialog()
            }
        }
        // Both offline buttons open the dialog whatever wrap is selected.
        binding.orderPayOffline.setOnClickListener { showUploadDialog() }
        binding.offlinePaySubmit.setOnClickListener { showUploadDialog() }
    }

    fun loadOrderInfo() {
        val user = UserHelper().getUserInfo(this)
        if (user != null) {
            val userid = user.get("data").asJsonObject.get("id").asInt
            ApiHelper().orderInfo(userid, orderid, object : ApiCallBack<ApiResult> {
                override fun onCallBack(response: Response<ApiResult>?) {
                    val result = response?.body()
                    if (result != null) {
                        if (result.ret == 1) {
                            // data must be the order map. On a ret other than 1 only the message
                            // is shown and the screen keeps its empty values.
                            makeUI(result.data as LinkedTreeMap<*, *>)
                        } else {
                            showMessage(result.msg)
                        }
                    }
                }
            })
        }
    }

    /**
     * Prices arrive as strings; "" (no such price) or "0" hides the wrap. Only an unpaid order
     * (status "1") keeps the pay actions.
     */
    fun makeUI(order: LinkedTreeMap<*, *>) {
        val totalpay = order["totalpay"].toString()
        seedprice = order["seedprice"]?.toString() ?: ""
        bambooprice = order["bambooprice"]?.toString() ?: ""
        binding.orderTotalPay.text = "￥" + totalpay
        binding.orderSeedPrice.text = seedprice + " 竹苗"
        binding.orderBambooPrice.text = bambooprice + " " + getString(R.string.bamboo_name)
        binding.orderAlipayPrice.text = "￥" + totalpay
        binding.orderSeedPriceWrap.visibility = if (isNoPrice(seedprice)) View.GONE else View.VISIBLE
        binding.orderBambooPriceWrap.visibility = if (isNoPrice(bambooprice)) View.GONE else View.VISIBLE
        binding.orderAlipayPriceWrap.visibility = if (isNoPrice(totalpay)) View.GONE else View.VISIBLE
        // The order of preference is seed, then bamboo, then offline. Example: seedprice "0" with
        // bambooprice "12" selects bamboo.
        choosePay(if (!isNoPrice(seedprice)) "seed" else if (!isNoPrice(bambooprice)) "bamboo" else "offline")

        val unpaid = order["status"].toString() == "1"
        binding.orderAction.visibility = if (unpaid) View.VISIBLE else View.GONE
        binding.orderPayOffline.visibility = if (unpaid) View.VISIBLE else View.GONE
    }

    fun isNoPrice(price: String): Boolean {
        // A non-empty price is parsed, so "0.00" also counts as no price.
        return price == "" || price.toFloat() == 0.0f
    }

    fun choosePay(type: String) {
        paytype = type
        // Exactly one wrap gets the bordered background and the other two get the plain one.
        markWrap(binding.orderSeedPriceWrap, type == "seed")
        markWrap(binding.orderBambooPriceWrap, type == "bamboo")
        markWrap(binding.orderAlipayPriceWrap, type == "offline")
    }

    fun markWrap(wrap: LinearLayout, selected: Boolean) {
        wrap.background = getDrawable(
            if (selected) R.drawable.shape_rectangle_rounded_border else R.drawable.shape_rectangle_rounded
        )
    }

    fun loadOfflineAccount() {
        ApiHelper().offlineAccountInfo(object : ApiCallBack<ApiResult> {
            override fun onCallBack(response: Response<ApiResult>?) {
                val result = response?.body()
                // Without this answer the transfer fields keep their layout text.
                if (result != null && result.ret == 1) {
                    val account = result.data as LinkedTreeMap<*, *>
                    binding.offlinePayAccount.text = "户名：" + account["account"]
                    binding.offlinePayBank.text = "开户行：" + account["bank"]
                    binding.offlinePayCardno.text = "卡号：" + account["cardno"]
                }
            }
        })
    }

    /**
     * The amount sent is the order's own seed or bamboo price; the server checks it and the balance.
     */
    fun submitExchange() {
        val user = UserHelper().getUserInfo(this)
        if (user != null) {
            val userid = user.get("data").asJsonObject.get("id").asInt
            val callback = object : ApiCallBack<ApiResult> {
                override fun onCallBack(response: Response<ApiResult>?) {
                    // The user id is carried to payResult for the refresh of the stored user.
                    payResult(response?.body(), userid)
                }
            }
            if (paytype == "seed") {
                // The price text comes from makeUI. The seed wrap is visible, and so selectable,
                // only when that price is non-zero.
                ApiHelper().submitSeedExchange(userid, orderid, seedprice.toFloat(), callback)
            } else {
                ApiHelper().submitBambooExchange(userid, orderid, bambooprice.toFloat(), callback)
            }
        }
    }

    /**
     * On success the balances are refreshed and the order is shown under its new status.
     */
    fun payResult(result: ApiResult?, userid: Int) {
        if (result != null) {
            showMessage(result.msg)
            // On failure only the server message is shown and the screen stays open.
            if (result.ret == 1) {
                UserHelper().syncUserInfo(this, userid)
                val order = result.data as LinkedTreeMap<*, *>
                val intent = Intent(this, OrderList::class.java)
                // The next list follows the order's status in the reply. Example: "3" opens the
                // 待发货 list.
                intent.putExtra("status", order["status"].toString().toInt())
                startActivity(intent)
                finish()
            }
        } else {
            showMessage("系统返回错误")
        }
    }

    fun showUploadDialog() {
        uploadBinding = OrderPayOfflineUploadStickBinding.inflate(layoutInflater)
        dialogHelper = DialogHelper(this)
        dialogHelper.setContentView(uploadBinding.root)
        dialogHelper.setDialogHeight(dialogHeight)
        dialogHelper.show()
        // Shown again once a picture is picked.
        uploadBinding.payOfflineUploadStickSubmit.visibility = View.GONE
        uploadBinding.payOfflineUploadStickImage.setOnClickListener {
            SystemHelper().pickImage(this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            PictureConfig.CHOOSE_REQUEST -> {
                // Only the first selection is used, through its compressPath.
                val selectList = PictureSelector.obtainMultipleResult(data)
                if (selectList.size > 0) {
                    val imagePath = selectList[0].compressPath
                    val file = File(imagePath)
                    val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
                    // setValue must be called on the main thread, and onActivityResult runs there.
                    filePart.setValue(MultipartBody.Part.createFormData("file", file.name, requestBody))
                    renderPickerImage(imagePath)
                }
            }
        }
    }

    fun renderPickerImage(path: String) {
        uploadBinding.payOfflineUploadStickImage.setImageDrawable(Drawable.createFromPath(path))
        uploadBinding.payOfflineUploadStickInfo.text = "图片已选择，请点击提交"
        uploadBinding.payOfflineUploadStickSubmit.visibility = View.VISIBLE
        uploadBinding.payOfflineUploadStickSubmit.setOnClickListener {
            // Disabled while the upload runs so it cannot be sent twice. Every failure branch
            // enables it again, and on success the dialog is closed after submitTicket.
            uploadBinding.payOfflineUploadStickSubmit.isEnabled = false
            ApiHelper().uploadImage(filePart.getValue()!!, object : ApiCallBack<ApiResult> {
                override fun onCallBack(response: Response<ApiResult>?) {
                    val result = response?.body()
                    if (result != null) {
                        if (result.ret == 1) {
                            // data is the text that submitTicket sends on as ticketUrl.
                            submitTicket(result.data as String)
                        } else {
                            uploadBinding.payOfflineUploadStickSubmit.isEnabled = true
                            showMessage(result.msg)
                        }
                    } else {
                        uploadBinding.payOfflineUploadStickSubmit.isEnabled = true
                        showMessage("系统返回错误")
                    }
                }
            })
        }
    }

    fun submitTicket(ticketUrl: String) {
        val user = UserHelper().getUserInfo(this)
        if (user != null) {
            val userid = user.get("data").asJsonObject.get("id").asInt
            ApiHelper().submitOfflineTicket(userid, orderid, ticketUrl, object : ApiCallBack<ApiResult> {
                override fun onCallBack(response: Response<ApiResult>?) {
                    // The dialog closes whatever the answer is, and payResult then reports the
                    // outcome.
                    dialogHelper.dismiss()
                    payResult(response?.body(), userid)
                }
            })
        }
    }

    fun showMessage(msg: String) {
        SystemHelper().noticeByToast(this, msg)
    }
}
