/*
 * Shows one entrust record, chosen by the "entrustid" intent extra, and lets the signed-in user
 * act on it according to its status and kind. onCreate reads the id, loads a seed value from the
 * stored user info, wires the back button and requests the detail. The detail callback stores the
 * map in `detail` and calls makeUI, which sets which buttons and texts are visible and then calls
 * initAction to attach the click handlers. Cancel and confirm send target statuses -1 and 5.
 * Paying goes through an upload dialog, the image picker, onActivityResult, renderPickerImage and
 * submitTicket with status 3; each successful action calls reload, which restarts the screen so
 * makeUI runs on fresh data.
 */
package com.elrarix.bamboo.android.activity

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.elrarix.bamboo.android.R
import com.elrarix.bamboo.android.adapter.UserBankAccountAdapter
import com.elrarix.bamboo.android.modal.ApiHelper
import com.elrarix.bamboo.android.modal.ApiResult
import com.elrarix.bamboo.android.modal.DialogHelper
import com.elrarix.bamboo.android.modal.GlideEngine
import com.elrarix.bamboo.android.modal.SystemHelper
import com.elrarix.bamboo.android.modal.UserHelper
import com.elrarix.bamboo.android.service.ApiCallBack
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.permissionx.guolindev.PermissionX

import java.io.File
import java.math.RoundingMode
import java.text.DecimalFormat

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response

class EntrustAction : AppCompatActivity() {
    /**
     * Height passed to setDialogHeight for both the bank-account dialog and the upload dialog.
     */
    private val dialogHeight = 460.0f
    /**
     * Holds the multipart body of the picked image. onActivityResult sets it before
     * renderPickerImage attaches the submit listener, so the `!!` read in that listener has a
     * value to read.
     */
    private val filePart: MutableLiveData<MultipartBody.Part> = MutableLiveData()
    /**
     * Falls back to 0 when the launching intent has no extra; every detail and action request uses
     * this id.
     */
    private var entrustid:Int = 0

    private lateinit var userBankAccountAdapter: UserBankAccountAdapter
    /**
     * The same list instance is handed to the adapter in setAdapter, so refilling it and calling
     * notifyDataSetChanged updates the shown accounts.
     */
    private var storeBank = ArrayList<LinkedTreeMap<*,*>>()
    /**
     * Parsed from the detail's string fields in makeUI; together with kind it selects the visible
     * actions.
     */
    private var status = 0
    private var kind = 0
    /**
     * Starts false on each new instance and becomes true only when the detail's authormid equals
     * the stored user's id; reload creates a fresh instance, so it is computed again.
     */
    private var isTheSamePerson: Boolean = false
    private var userSeedAmount = 0.0f
    private var nickname:String = ""
    /**
     * price and amount come from the detail and give the total shown as price × amount.
     */
    private var price = 0.0f
    private var amount = 0

    /**
     * First assigned when the bank-account or upload dialog opens; each opening replaces it.
     * setAdapter and renderPickerImage look up views in whichever dialog it currently holds.
     */
    lateinit var dialogHelper: DialogHelper
    /**
     * Stays null until the detail request returns ret 1; the pay-account handler reads the user
     * maps from it.
     */
    private var detail:LinkedTreeMap<*,*>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_entrust_action)

        entrustid = intent.getIntExtra("entrustid",0)

        // initUserSeed reads stored data synchronously, while initDetail returns at once and fills
        // the UI later from its callback.
        initUserSeed()
        initDetail()
        initAction2()
    }

    /**
     * Only the back button is wired here; the other handlers are attached in initAction once the
     * detail has arrived.
     */
    fun initAction2(){
        val back = findViewById<ImageButton>(R.id.nav_item_back)
        back.setOnClickListener {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // Only the picker's result is handled; results for other codes are ignored.
            PictureConfig.CHOOSE_REQUEST -> {
                // 图片选择结果回调
                val selectList = PictureSelector.obtainMultipleResult(data)
                // The picker runs in single mode with compression on, so only the first entry and
                // its compressed path are used.
                if (selectList.size > 0) {
                    Log.e("result", selectList.toString())
                    val imagePath = selectList[0].compressPath
                    val file = File(imagePath)
                    // Sends the file as form field "file" under its own file name.
                    val requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file)
                    val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
                    filePart.setValue(part)
                    renderPickerImage(imagePath)
                }
            }
        }
    }

    /**
     * Expects dialogHelper to hold the upload layout, which the pay handler creates before the
     * image can be tapped. Shows the picked image, replaces the hint text and reveals the submit
     * button.
     */
    fun renderPickerImage(path:String){
        Log.e("imageSelector",path.toString())
        dialogHelper.findViewById<ImageView>(R.id.pay_offline_upload_stick_image).setImageDrawable(Drawable.createFromPath(path))
        dialogHelper.findViewById<TextView>(R.id.pay_offline_upload_stick_info).text = "图片已选择，请点击提交"
        val btn = dialogHelper.findViewById<Button>(R.id.pay_offline_upload_stick_submit)
        btn.visibility = View.VISIBLE
        dialogHelper.findViewById<Button>(R.id.pay_offline_upload_stick_submit)
            .setOnClickListener {
                // Disabled while the upload is in flight so a second tap cannot send a second
                // upload.
                dialogHelper.findViewById<Button>(R.id.pay_offline_upload_stick_submit).isEnabled = false
                // The reply's data is used as the image URL for the ticket. A failed upload submits
                // nothing and enables the button again for another try.
                ApiHelper().uploadImage(filePart.getValue()!!,object : ApiCallBack<ApiResult>{
                    override fun onCallBack(response: Response<ApiResult>?) {
                        val result = response?.body()
                        if (result?.ret == 1) {
                            submitTicket(result.data as String)
                        } else {
                            btn.isEnabled = true
                            showMessage(result?.msg ?: "系统返回错误")
                        }
                    }
                })
            }
    }

    /**
     * Sends target status 3 with the uploaded image URL. ret 1 reloads the screen, any other ret
     * shows the server message, and a null body or a missing stored user does nothing.
     */
    fun submitTicket(imageUrl:String){
        val user = UserHelper().getUserInfo(this)
        if(user != null){
            val userid = user!!.get("data").getAsJsonObject().get("id").getAsInt()
            ApiHelper().entrustAction(userid,entrustid,3,imageUrl,object : ApiCallBack<ApiResult>{
                override fun onCallBack(response: Response<ApiResult>?) {
                    val result = response?.body()
                    result?.let {
                        when(it.ret){
                            1 -> reload()
                            else -> showMessage(it.msg)
                        }
                    }
                }
            })
        }
    }

    /**
     * Walks data.additionalFileds.seed.value in the stored user JSON. The value is read as a
     * string and parsed to a float, so text that is not a number throws NumberFormatException.
     */
    fun initUserSeed(){
        val user = UserHelper().getUserInfo(this)
        if(user != null){
            val additional = user!!.get("data").getAsJsonObject().get("additionalFileds").getAsJsonObject()
            if(additional.has("seed")){
                val seed = additional.get("seed")
                if(!seed.isJsonNull){
                    // userSeedAmount stays 0.0 when the stored "seed" field is absent or null.
                    userSeedAmount = seed.getAsJsonObject().get("value").asString.toFloat()
                }
            }
        }
    }

    /**
     * Only a ret of 1 renders the screen; any other reply leaves the layout as inflated, with no
     * actions wired.
     */
    fun initDetail(){
        val user = UserHelper().getUserInfo(this)
        if(user != null){
            val userid = user!!.get("data").getAsJsonObject().get("id").getAsInt()
            ApiHelper().entrustDetail(entrustid,object : ApiCallBack<ApiResult>{
                override fun onCallBack(response: Response<ApiResult>?) {
                    val result = response?.body()
                    result?.let {
                        when(it.ret){
                            1 -> {
                                detail = it.data as LinkedTreeMap<*, *>
                                makeUI(detail!!)
                            }
                        }
                    }
                }
            })
        }
    }

    /**
     * Every field in the detail map arrives as a string and is parsed here. For the author: status
     * 1 shows only cancel, status 2 shows pay when kind is not 2, and status 3 shows confirm when
     * kind is 2. For anyone else: status 2 shows pay when kind is 2, and status 3 shows confirm
     * when kind is not 2. So in kind 1 the author pays and the other party confirms, and kind 2 is
     * the reverse.
     */
    fun makeUI(detail:LinkedTreeMap<*,*>){
        val user = UserHelper().getUserInfo(this)
        if(user != null){
            val userid = user!!.get("data").getAsJsonObject().get("id").getAsInt()
            // The id is compared as an int, so the string "7" matches user id 7.
            if((detail.get("authormid") as String).toInt() == userid){
                isTheSamePerson = true
            }
        }
        status = (detail.get("status") as String).toInt()
        kind = (detail.get("kind") as String).toInt()
        val warning = findViewById<TextView>(R.id.entrust_detail_warning)
        warning.visibility = if(isTheSamePerson) View.VISIBLE else View.GONE
        if(isTheSamePerson){
            // Statuses not listed here, such as 4, leave every view at its layout default.
            when(status){
                1 -> {
                    findViewById<Button>(R.id.entrust_detail_action_pay).visibility = View.GONE
                    findViewById<Button>(R.id.entrust_detail_action_confirm).visibility = View.GONE
                    findViewById<Button>(R.id.entrust_detail_action_cancle).visibility = View.VISIBLE
                    findViewById<TextView>(R.id.entrust_detail_done).visibility = View.GONE
                }
                2 -> {
                    if(kind == 2){
                        findViewById<Button>(R.id.entrust_detail_action_pay).visibility = View.GONE
                        findViewById<Button>(R.id.entrust_detail_action_confirm).visibility = View.GONE
                        findViewById<Button>(R.id.entrust_detail_action_cancle).visibility = View.GONE
                        findViewById<TextView>(R.id.entrust_detail_done).text = "等待对方付款"
                        findViewById<TextView>(R.id.entrust_detail_done).visibility = View.VISIBLE
                    }else{
                        findViewById<Button>(R.id.entrust_detail_action_pay).visibility = View.VISIBLE
                        findViewById<Button>(R.id.entrust_detail_action_confirm).visibility = View.GONE
                        findViewById<Button>(R.id.entrust_detail_action_cancle).visibility = View.GONE
                        findViewById<TextView>(R.id.entrust_detail_done).visibility = View.GONE
                        // The link to the payee's bank accounts is shown only alongside the pay
                        // button; its handler is set in initAction.
                        findViewById<TextView>(R.id.entrust_detail_action_pay_account).visibility = View.VISIBLE
                    }
                }
                3 -> {
                    if(kind == 2){
                        findViewById<Button>(R.id.entrust_detail_action_pay).visibility = View.GONE
                        findViewById<Button>(R.id.entrust_detail_action_confirm).visibility = View.VISIBLE
                        findViewById<Button>(R.id.entrust_detail_action_cancle).visibility = View.GONE
                        findViewById<TextView>(R.id.entrust_detail_done).visibility = View.GONE
                    }else{
                        findViewById<Button>(R.id.entrust_detail_action_pay).visibility = View.GONE
                        findViewById<Button>(R.id.entrust_detail_action_confirm).visibility = View.GONE
                        findViewById<Button>(R.id.entrust_detail_action_cancle).visibility = View.GONE
                        findViewById<TextView>(R.id.entrust_detail_done).text = "等待对方确认收款"
                        findViewById<TextView>(R.id.entrust_detail_done).visibility = View.VISIBLE
                    }
                    findViewById<TextView>(R.id.entrust_detail_ticket_title).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.entrust_detail_ticket).visibility = View.VISIBLE
                    // At status 3 a payment image exists, so its URL from "payticket" is loaded
                    // into the ticket view.
                    Glide.with(this).load(detail.get("payticket") as String).into(findViewById<ImageView>(R.id.entrust_detail_ticket))
                }
                5 -> {
                    findViewById<Button>(R.id.entrust_detail_action_pay).visibility = View.GONE
                    findViewById<Button>(R.id.entrust_detail_action_confirm).visibility = View.GONE
                    findViewById<Button>(R.id.entrust_detail_action_cancle).visibility = View.GONE
                    findViewById<TextView>(R.id.entrust_detail_done).visibility = View.VISIBLE
                }
                -1 -> {
                    findViewById<Button>(R.id.entrust_detail_action_pay).visibility = View.GONE
                    findViewById<Button>(R.id.entrust_detail_action_confirm).visibility = View.GONE
                    findViewById<Button>(R.id.entrust_detail_action_cancle).visibility = View.GONE
                    findViewById<TextView>(R.id.entrust_detail_done).text = "委托已取消"
                    findViewById<TextView>(R.id.entrust_detail_done).visibility = View.VISIBLE
                }
            }
        }else{
            // This branch has no case for status 1, so a visitor sees no cancel button and the
            // layout defaults stay.
            when(status){
                2 -> {
                    if(kind == 2) {
                        findViewById<Button>(R.id.entrust_detail_action_pay).visibility = View.VISIBLE
                        findViewById<Button>(R.id.entrust_detail_action_confirm).visibility = View.GONE
                        findViewById<Button>(R.id.entrust_detail_action_cancle).visibility = View.GONE
                        findViewById<TextView>(R.id.entrust_detail_done).visibility = View.GONE
                        findViewById<TextView>(R.id.entrust_detail_action_pay_account).visibility = View.VISIBLE
                    }else{
                        findViewById<Button>(R.id.entrust_detail_action_pay).visibility = View.GONE
                        findViewById<Button>(R.id.entrust_detail_action_confirm).visibility = View.GONE
                        findViewById<Button>(R.id.entrust_detail_action_cancle).visibility = View.GONE
                        findViewById<TextView>(R.id.entrust_detail_done).text = "等待对方付款"
                        findViewById<TextView>(R.id.entrust_detail_done).visibility = View.VISIBLE
                    }
                }
                3 -> {
                    if(kind == 2) {
                        findViewById<Button>(R.id.entrust_detail_action_pay).visibility = View.GONE
                        findViewById<Button>(R.id.entrust_detail_action_confirm).visibility = View.GONE
                        findViewById<Button>(R.id.entrust_detail_action_cancle).visibility = View.GONE
                        findViewById<TextView>(R.id.entrust_detail_done).text = "等待对方确认收款"
                        findViewById<TextView>(R.id.entrust_detail_done).visibility = View.VISIBLE
                    }else{
                        findViewById<Button>(R.id.entrust_detail_action_pay).visibility = View.GONE
                        findViewById<Button>(R.id.entrust_detail_action_confirm).visibility = View.VISIBLE
                        findViewById<Button>(R.id.entrust_detail_action_cancle).visibility = View.GONE
                        findViewById<TextView>(R.id.entrust_detail_done).visibility = View.GONE
                    }
                    findViewById<TextView>(R.id.entrust_detail_ticket_title).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.entrust_detail_ticket).visibility = View.VISIBLE
                    Glide.with(this).load(detail.get("payticket") as String).into(findViewById<ImageView>(R.id.entrust_detail_ticket))
                }
                5 -> {
                    findViewById<Button>(R.id.entrust_detail_action_pay).visibility = View.GONE
                    findViewById<Button>(R.id.entrust_detail_action_confirm).visibility = View.GONE
                    findViewById<Button>(R.id.entrust_detail_action_cancle).visibility = View.GONE
                    findViewById<TextView>(R.id.entrust_detail_done).visibility = View.VISIBLE
                }
                -1 -> {
                    findViewById<Button>(R.id.entrust_detail_action_pay).visibility = View.GONE
                    findViewById<Button>(R.id.entrust_detail_action_confirm).visibility = View.GONE
                    findViewById<Button>(R.id.entrust_detail_action_cancle).visibility = View.GONE
                    findViewById<TextView>(R.id.entrust_detail_done).text = "委托已取消"
                    findViewById<TextView>(R.id.entrust_detail_done).visibility = View.VISIBLE
                }
            }
        }
        findViewById<TextView>(R.id.entrust_detail_notice).setOnClickListener {
            // The page path is fixed; goWebView appends a "from" query parameter before opening
            // it.
            val viewUrl = ApiHelper().baseURL + "/SinglePage/View/11e4f66e9cf7a3a10236e8ca9220db87"
            goWebView(viewUrl)
        }

        // The title joins the kind text and the type text; an unknown code adds an empty string.
        findViewById<TextView>(R.id.entrust_detail_title).text =
            "${getKindText(detail.get("kind") as String)}${getTypeText(detail.get("type") as String)}"
        findViewById<TextView>(R.id.entrust_detail_kind1).text =
            getKindText(detail.get("kind") as String)
        findViewById<TextView>(R.id.entrust_detail_kind2).text =
            getKindText(detail.get("kind") as String)
        findViewById<TextView>(R.id.entrust_detail_kind3).text =
            getKindText(detail.get("kind") as String)
        findViewById<TextView>(R.id.entrust_detail_total_pay_title).text =
            getKindPayTitleText(detail.get("kind") as String)
        price = (detail.get("price") as String).toFloat()
        amount = (detail.get("amount") as String).toInt()
        // Example: price "12.5" and amount "3" give 37.5, shown as "￥37.5". Price "0.333" and
        // amount 3 give about 0.999, which rounds to "￥1".
        val total = price * amount.toFloat()
        findViewById<TextView>(R.id.entrust_detail_price).text = "￥${detail.get("price") as String}"
        findViewById<TextView>(R.id.entrust_detail_amount).text = detail.get("amount") as String
        findViewById<TextView>(R.id.entrust_detail_total).text = "￥${getNoMoreThanTwoDigits(total)}"
        // Kind 1 shows the bare amount as the quantity deducted and kind 2 shows the money total;
        // other kinds leave the text unchanged.
        when(kind){
            1 -> {
                findViewById<TextView>(R.id.entrust_detail_total_pay).text = amount.toString()
            }
            2 -> {
                findViewById<TextView>(R.id.entrust_detail_total_pay).text = "￥${getNoMoreThanTwoDigits(total)}"
            }
        }

        val userinfo = detail.get("userinfo") as LinkedTreeMap<*,*>
        nickname = userinfo.get("nickname") as String
        // With no nickname, the mobile is masked by keeping the first three characters and
        // everything from index 7. Example: "abcdefghijk" becomes "abc****hijk".
        if(nickname == ""){
            nickname = userinfo.get("mobile") as String
            nickname = nickname.substring(0,3) + "****" + nickname.substring(7,nickname.length)
        }
        Glide.with(this).load(userinfo.get("face") as String).into(
            findViewById(
                R.id.entrust_detail_user_face)
        )
        findViewById<TextView>(R.id.entrust_detail_user_nickname).text = nickname
        // A record that no one has joined has no joinuserinfo, so the whole joiner row is hidden.
        if(detail.get("joinuserinfo") != null){
            val joinuserinfo = detail.get("joinuserinfo") as LinkedTreeMap<*,*>
            var joinnickname = joinuserinfo.get("nickname") as String
            if(joinnickname == ""){
                joinnickname = joinuserinfo.get("mobile") as String
                joinnickname = joinnickname.substring(0,3) + "****" + joinnickname.substring(7,joinnickname.length)
            }
            findViewById<TextView>(R.id.entrust_detail_join_nickname).text = joinnickname
            Glide.with(this).load(joinuserinfo.get("face") as String).into(findViewById(R.id.entrust_detail_join_face))
        }else{
            findViewById<LinearLayout>(R.id.entrust_detail_join_info).visibility = View.GONE
        }
        // Handlers are attached only after the detail and kind are set, because the pay-account
        // handler branches on kind.
        initAction()
    }

    /**
     * Opens a fresh dialog first because setAdapter looks up the RecyclerView inside it. It then
     * clears storeBank before copying in the parsed entries, so opening the dialog again does not
     * duplicate accounts.
     */
    fun viewReciverAccount(cItems:ArrayList<*>){
        val inflate = LayoutInflater.from(this).inflate(R.layout.entrust_pay_info, null)
        dialogHelper = DialogHelper(this)
        dialogHelper.setContentView(inflate)
        dialogHelper.setDialogHeight(dialogHeight)
        dialogHelper.show()

        setAdapter()
        storeBank.clear()
        userBankAccountAdapter.notifyDataSetChanged()
        for(c in cItems){
            c as LinkedTreeMap<*,*>
            storeBank.add(c)
        }
        userBankAccountAdapter.notifyDataSetChanged()
    }

    fun setAdapter(){
        // A grid with one span lays the accounts out as a single column.
        val manage = GridLayoutManager(this,1)
        dialogHelper.findViewById<RecyclerView>(R.id.pay_bank_list).layoutManager=manage
        // This decoration overrides nothing, so it adds no offsets or drawing.
        dialogHelper.findViewById<RecyclerView>(R.id.pay_bank_list).addItemDecoration(object : RecyclerView.ItemDecoration() {})
        userBankAccountAdapter = UserBankAccountAdapter(this@EntrustAction,storeBank,false)
        dialogHelper.findViewById<RecyclerView>(R.id.pay_bank_list).adapter=userBankAccountAdapter
        // The submit button only hides the dialog; nothing is sent.
        dialogHelper.findViewById<Button>(R.id.bank_submit).setOnClickListener {
            dialogHelper.hide()
        }
        // Tapping a cover opens the preview, while delete and item taps are given empty handlers.
        userBankAccountAdapter.onCoverClickListener = { previewCover(it) }
        userBankAccountAdapter.onDeleteClickListener = { }
        userBankAccountAdapter.onItemClickListener = { }
    }

    fun previewCover(position:Int){
        // toString on a missing "cover" key gives the text "null", which is then passed to the
        // preview.
        val cover = storeBank.get(position).get("cover").toString()
        val intent = Intent(this,ImagePreview::class.java)
        intent.putExtra("imageurl",cover)
        startActivity(intent)
    }

    /**
     * The bank field's value is itself a JSON string. Gson parses it as a raw ArrayList whose
     * objects become LinkedTreeMap entries, which viewReciverAccount casts. No bank field or an
     * empty list opens nothing.
     */
    fun getUserPayInfo(user:LinkedTreeMap<*,*>){
        val additionalFileds = user.get("additionalFileds") as LinkedTreeMap<*, *>
        if(additionalFileds.get("bank") != null){
            val bank_struct = additionalFileds.get("bank") as LinkedTreeMap<*, *>
            val raw = (additionalFileds.get("bank") as LinkedTreeMap<*, *>).get("value") as String
            val cItems = Gson().fromJson(raw,ArrayList::class.java)
            if(cItems.size > 0){
                viewReciverAccount(cItems)
            }
        }
    }

    fun initAction(){
        findViewById<TextView>(R.id.entrust_detail_action_pay_account).setOnClickListener {
            // In kind 1 the author pays, so the joiner's accounts are shown; otherwise the
            // author's are shown to the joiner who pays.
            when(kind){
                1 -> getUserPayInfo(detail?.get("joinuserinfo") as LinkedTreeMap<*,*>)
                else -> getUserPayInfo(detail?.get("userinfo") as LinkedTreeMap<*,*>)
            }
        }

        // After confirmation, the entrust is moved to status -1.
        findViewById<Button>(R.id.entrust_detail_action_cancle).setOnClickListener {
            val alertDialog = AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确认取消该委托吗？")
            val dialogClick = DialogInterface.OnClickListener { dialog, which ->
                when(which){
                    DialogInterface.BUTTON_POSITIVE -> {
                        handleEntrust(entrustid,-1)
                    }
                    DialogInterface.BUTTON_NEGATIVE -> {
                        Log.e("TAG", "click no")
                    }
                }
            }
            alertDialog.setPositiveButton("确认",dialogClick)
            alertDialog.setNegativeButton("取消",dialogClick)
            alertDialog.show()
        }

        // After confirmation it opens the upload dialog; tapping its image starts the permission
        // check and then the picker.
        findViewById<Button>(R.id.entrust_detail_action_pay).setOnClickListener {
            val alertDialog = AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确认上传支付凭证吗？")
            val dialogClick = DialogInterface.OnClickListener { dialog, which ->
                when(which){
                    DialogInterface.BUTTON_POSITIVE -> {
                        val inflate = LayoutInflater.from(this).inflate(R.layout.order_pay_offline_upload_stick, null)
                        // Replacing dialogHelper here is what lets renderPickerImage find the
                        // upload views later.
                        dialogHelper = DialogHelper(this)
                        dialogHelper.setContentView(inflate)
                        dialogHelper.setDialogHeight(dialogHeight)
                        dialogHelper.show()
                        inflate.findViewById<ImageView>(R.id.pay_offline_upload_stick_image).setOnClickListener {
                            checkPhonePermission()
                        }
                    }
                    DialogInterface.BUTTON_NEGATIVE -> {
                        Log.e("TAG", "click no")
                    }
                }
            }
            alertDialog.setPositiveButton("确认",dialogClick)
            alertDialog.setNegativeButton("取消",dialogClick)
            alertDialog.show()
        }

        // After confirmation, the entrust is moved to status 5.
        findViewById<Button>(R.id.entrust_detail_action_confirm).setOnClickListener {
            val alertDialog = AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("确认收到款项吗？确认后，对方将自动接收您的数字资产。")
            val dialogClick = DialogInterface.OnClickListener { dialog, which ->
                when(which){
                    DialogInterface.BUTTON_POSITIVE -> {
                        handleEntrust(entrustid,5)
                    }
                    DialogInterface.BUTTON_NEGATIVE -> {
                        Log.e("TAG", "click no")
                    }
                }
            }
            alertDialog.setPositiveButton("确认",dialogClick)
            alertDialog.setNegativeButton("取消",dialogClick)
            alertDialog.show()
        }
    }

    /**
     * The gallery opens only when all three permissions are granted; otherwise a toast lists the
     * denied ones.
     */
    private fun checkPhonePermission() {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .request { allGranted, grantedList, deniedList ->
                if (allGranted) {
                    showSelectPhoto4Album()
                } else {
                    Toast.makeText(this, "These permissions are denied: $deniedList", Toast.LENGTH_LONG).show()
                }
            }
    }

    /**
     * Picks one image with compression on and cropping off; the result comes back through
     * onActivityResult under CHOOSE_REQUEST.
     */
    private fun showSelectPhoto4Album() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .selectionMode(PictureConfig.SINGLE)
            .enableCrop(false)
            .compress(true)
            .withAspectRatio(1, 1)
            .imageEngine(GlideEngine.createGlideEngine())
            .forResult(PictureConfig.CHOOSE_REQUEST)
    }

    /**
     * The parameter shadows the field of the same name, and every caller passes that field. Reply
     * handling matches submitTicket: ret 1 reloads, any other ret shows the message, and a null
     * body is ignored.
     */
    fun handleEntrust(entrustid:Int,tostatus:Int){
        val user = UserHelper().getUserInfo(this)
        if(user != null){
            val userid = user!!.get("data").getAsJsonObject().get("id").getAsInt()
            ApiHelper().entrustAction(userid,entrustid,tostatus,object : ApiCallBack<ApiResult>{
                override fun onCallBack(response: Response<ApiResult>?) {
                    val result = response?.body()
                    result?.let {
                        when(it.ret){
                            1 -> reload()
                            else -> showMessage(it.msg)
                        }
                    }
                }
            })
        }
    }

    fun showMessage(msg:String){
        SystemHelper().noticeByToast(this,msg)
    }

    fun reload(){
        // Reusing the current intent keeps the "entrustid" extra for the new instance.
        val intent = intent
        // The zero transitions around finish and restart make the reload appear in place, without
        // animation.
        overridePendingTransition(0, 0)
        finish()
        overridePendingTransition(0, 0)
        startActivity(intent)
    }

    fun goWebView(url:String){
        val intent = Intent(this, WebViewActivity::class.java)
        intent.putExtra("url",url + "?from=android")
        startActivity(intent)
    }


    /**
     * Maps the kind code to the label over the pay total; any other code gives an empty string.
     */
    fun getKindPayTitleText(kind:String):String{
        return if(kind == "1") "需扣除竹苗"
        else if(kind == "2") "需支付"
        else ""
    }

    fun getKindText(kind:String):String{
        // Kinds 1 and 2 share one label, so the title differs between them only through the type
        // text.
        return if(kind == "1" || kind == "2") "交易"
        else ""
    }

    fun getTypeText(type:String):String{
        return if(type == "1") "竹苗"
        else if(type == "2") "竹林"
        else ""
    }

    /**
     * Keeps at most two decimals, rounds half up and drops trailing zeros. Example: 10f gives "10"
     * and 2.5f gives "2.5".
     */
    fun getNoMoreThanTwoDigits(number: Float): String {
        val df = DecimalFormat("0.##")
        df.roundingMode = RoundingMode.HALF_UP
        return df.format(number)
    }
}
