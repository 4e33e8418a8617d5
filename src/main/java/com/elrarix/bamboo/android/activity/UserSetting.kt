/*
 * Shows the user settings screen: a header built from stored user info, rows that open the
 * profile, address, bank and invite screens, a logout dialog, and a row that launches a WeChat
 * mini program carrying the user's promotion code. onCreate wires the listeners, starts the
 * promotion-code request, then fills the header from locally stored user data. The promotion code
 * arrives asynchronously in promitionCode, which both the bind row label and the mini program path
 * read.
 */
package com.elrarix.bamboo.android.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.app.AlertDialog
import android.widget.Button
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap
import com.elrarix.bamboo.android.MainActivity
import com.elrarix.bamboo.android.R
import com.elrarix.bamboo.android.modal.ApiHelper
import com.elrarix.bamboo.android.modal.ApiResult
import com.elrarix.bamboo.android.modal.UserHelper
import com.elrarix.bamboo.android.service.ApiCallBack
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import retrofit2.Response

class UserSetting : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_setting)

        initAction()
        initInfo()
        // The header is filled only when stored user info exists; otherwise the layout's own text
        // and image stay in place.
        var userInfo = UserHelper().getUserInfo(this)
        if (userInfo != null) {
            var userInfoJson = userInfo.get("data").asJsonObject
            makeUI(userInfoJson)
        }
    }

    fun initAction() {
        findViewById<ImageButton>(R.id.nav_item_back).setOnClickListener {
            finish()
        }
        findViewById<Button>(R.id.setting_logout).setOnClickListener {
            var dialog = AlertDialog.Builder(this).setTitle("提示").setMessage("确认退出吗？")
            // One listener serves both dialog buttons; p1 says which button was pressed.
            var dialogClick = DialogInterface.OnClickListener { p0, p1 ->
                when (p1) {
                    DialogInterface.BUTTON_NEGATIVE -> Log.e("TAG", "click no")
                    DialogInterface.BUTTON_POSITIVE ->{
                        // Clears the stored login through UserHelper, then opens MainActivity;
                        // this screen stays in the back stack because finish is not called.
                        UserHelper().exit(this)
                        startActivity(Intent(this,MainActivity::class.java))
                    }
                }
            }
            dialog.setPositiveButton("确认",dialogClick)
            dialog.setNegativeButton("取消",dialogClick)
            dialog.show()
        }

        findViewById<LinearLayout>(R.id.setting_info).setOnClickListener {
            var intent = Intent(this, UserSettingInfo::class.java)
            startActivity(intent)
        }
        
        findViewById<LinearLayout>(R.id.setting_address).setOnClickListener {
            var intent = Intent(this, UserSettingAddress::class.java)
            startActivity(intent)
        }

        findViewById<LinearLayout>(R.id.setting_bank_account).setOnClickListener {
            var intent = Intent(this, UserSettingBank::class.java)
            startActivity(intent)
        }

        findViewById<LinearLayout>(R.id.setting_promotion_code).setOnClickListener {
            var intent = Intent(this, UserSettingInvite::class.java)
            startActivity(intent)
        }


        // Builds and sends a new mini program launch request through the WeChat SDK on every tap
        // of this row.
        findViewById<LinearLayout>(R.id.setting_wechat_bind).setOnClickListener {
            val appId = "YOUR_WECHAT_APP_ID"
            val api: IWXAPI = WXAPIFactory.createWXAPI(this, appId)
            val req = WXLaunchMiniProgram.Req()
            req.userName = "YOUR_MINI_PROGRAM_ID" // 填小程序原始id
            // promitionCode is read at tap time, so a tap before initInfo's response arrives sends
            // an empty inviter value.
            req.path = "pages/user/login/login?inviter=${promitionCode}" //拉起小程序页面的可带参路径
            // The preview build is used only when the base URL matches this host.
            if (ApiHelper().baseURL == "https://d200.example") {
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_PREVIEW
            } else {
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            }
            api.sendReq(req)
        }
        
    }

    /**
     * Expects nickname, mobile and face to be string fields in user; an empty nickname is replaced
     * by a fixed placeholder text.
     */
    fun makeUI(user: JsonObject) {

        var nickname = ""
        if(user.get("nickname").asString != "")
        {
            nickname = user.get("nickname").asString
        }
        else
        {
            nickname ="新会员[尚未设定昵称]"
        }

        findViewById<TextView>(R.id.user_nickname).setText(nickname)
        findViewById<TextView>(R.id.user_mobile)
            .setText(user.get("mobile").asString)

        // Glide loads the face URL into the avatar view asynchronously and ties the request to
        // this activity's lifecycle.
        Glide.with(this).load(user.get("face").asString)
            .into(findViewById<ImageView>(R.id.user_face))
    }

    /**
     * Stays empty until the promotion request succeeds.
     */
    private var promitionCode = ""
    /**
     * Requests the promotion record for the stored user id. On ret 1 its code field is kept and
     * shown in the bind row label. Without stored user info no request is made, and any other
     * answer leaves both the field and the label unchanged.
     */
    fun initInfo(){
        var userInfo = UserHelper().getUserInfo(this)
        if(userInfo != null)
        {
            val userId = userInfo.get("data").asJsonObject.get("id").asInt
            ApiHelper().userPromition(userId,object : ApiCallBack<ApiResult> {
                override fun onCallBack(response: Response<ApiResult>?) {
                    val promitionInfo = response?.body()
                    if (promitionInfo != null) {
                        if (promitionInfo.ret == 1) {
                            val data = promitionInfo.data as LinkedTreeMap<*,*>
                            promitionCode =  data["code"].toString()
                            findViewById<TextView>(R.id.setting_wechat_bind_text).setText("绑定小程序 [${promitionCode}]")
                        }
                    }
                }
            })
        }
    }
}
