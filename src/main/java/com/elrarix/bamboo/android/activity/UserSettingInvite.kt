/*
 * An Android screen that shows the signed-in user's promotion image and code. onCreate reads the
 * stored user id and requests the promotion data through ApiHelper.userPromition. Only a body with
 * ret == 1 reaches makeUI; a null body or any other ret leaves the screen unchanged with no
 * message.
 */
package com.elrarix.bamboo.android.activity

import android.os.Bundle
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.internal.LinkedTreeMap
import com.elrarix.bamboo.android.R
import com.elrarix.bamboo.android.modal.ApiHelper
import com.elrarix.bamboo.android.modal.ApiResult
import com.elrarix.bamboo.android.modal.UserHelper
import com.elrarix.bamboo.android.service.ApiCallBack

import retrofit2.Response

class UserSettingInvite : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_setting_invite)
        initInfo();
        initAction();
    }

    fun initAction(){
        val navBack = findViewById<ImageButton>(R.id.nav_item_back);
        navBack.setOnClickListener {
            finish();
        };
    }

    fun initInfo(){
        val userHelper = UserHelper();
        val userInfo = userHelper.getUserInfo(this);
        if(userInfo != null){
            val info = userInfo.get("data").asJsonObject
            val userId = info.get("id").asInt;
            ApiHelper().userPromition(userId, object: ApiCallBack<ApiResult>{
                override fun onCallBack(response: Response<ApiResult>?) {
                    val result = response?.body()
                    if(result != null){
                        if(result.ret == 1){
                            // Gson turns the untyped data field into a LinkedTreeMap, so the
                            // values are read by key name in makeUI.
                            val info = result.data as LinkedTreeMap<*,*>;
                            makeUI(info);
                        }
                    }
                }
            })
        }
    }

    fun makeUI(promition: LinkedTreeMap<*,*>){
        val requestOptions = RequestOptions();
        // Both caches are skipped so the image is fetched again on every visit rather than served
        // from an earlier copy.
        requestOptions.skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(this)
            .load(promition["image"].toString())
            .apply(requestOptions)
            .into(findViewById<ImageView>(R.id.promition_image));

        // The code is shown uppercased; if the key is missing, the null value's toString() gives
        // "null", which is shown as "NULL".
        findViewById<TextView>(R.id.promition_code).text = promition["code"].toString().uppercase();
    }
}
