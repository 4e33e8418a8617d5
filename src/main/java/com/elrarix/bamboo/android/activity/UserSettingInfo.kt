/*
 * An Android screen that shows the stored user profile in editable fields, lets the user replace
 * the avatar and saves the edits to the server. onCreate reads the stored user JSON through
 * UserHelper, and initInfo fills the fields and wires the avatar and submit listeners. Tapping the
 * avatar goes through a permission check, then a single-image square-crop picker. onActivityResult
 * turns the chosen file into a multipart part and stores it in filePart before renderPickerImage
 * previews and uploads it. A successful upload overwrites face, which the submit button later
 * sends with the other fields; a successful save then resyncs the stored user and closes the
 * screen.
 */
package com.elrarix.bamboo.android.activity

import android.Manifest
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData

import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.elrarix.bamboo.android.R
import com.elrarix.bamboo.android.modal.ApiHelper
import com.elrarix.bamboo.android.modal.ApiResult
import com.elrarix.bamboo.android.modal.GlideEngine
import com.elrarix.bamboo.android.modal.SystemHelper
import com.elrarix.bamboo.android.modal.UserHelper
import com.elrarix.bamboo.android.service.ApiCallBack
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.permissionx.guolindev.PermissionX

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response

class UserSettingInfo : AppCompatActivity() {
    /**
     * Set only in onActivityResult; renderPickerImage reads it with !!, so it must be assigned
     * before that method runs.
     */
    private val filePart = MutableLiveData<MultipartBody.Part>();
    /**
     * Holds the avatar path that submit sends: seeded from the stored profile, then replaced by
     * the path an upload returns. A new avatar is therefore saved only when submit is pressed
     * after the upload succeeds.
     */
    private var face: String = "";

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_setting_info)


        initUserInfo();
        initAction();
    }

    fun initAction(){
        val navBack = findViewById<ImageButton>(R.id.nav_item_back);
        navBack.setOnClickListener {
            finish();
        };
    }

    fun initUserInfo(){
        val userHelper = UserHelper();
        val userInfo = userHelper.getUserInfo(this);
        // With no stored user info the fields keep their layout defaults and no listeners are
        // attached, including the submit button's.
        if(userInfo != null){
            val info = userInfo.get("data").asJsonObject
            initInfo(info);
        }
    }

    private fun initInfo(info: JsonObject) {
        val userPhone = findViewById<EditText>(R.id.user_info_phone);
        // Disabled so the phone sent on submit is always the stored mobile value.
        userPhone.isEnabled = false;

        // Seeding face here means submitting without picking a new image resends the current
        // avatar.
        face = info.get("face").asString;
        val userFace = findViewById<ImageView>(R.id.user_info_face);
        userFace.setOnClickListener {
            checkPhonePermission();
        }
        userPhone.setText(info.get("mobile").asString, TextView.BufferType.EDITABLE);

        Glide.with(this)
            .load(info.get("face").asString)
            .into(findViewById<ImageView>(R.id.user_info_face));

        findViewById<EditText>(R.id.user_info_nickname)
            .setText(info.get("nickname").asString, TextView.BufferType.EDITABLE)

        findViewById<EditText>(R.id.user_info_realname)
            .setText(info.get("realname").asString, TextView.BufferType.EDITABLE)

        findViewById<EditText>(R.id.user_info_idnumber)
            .setText(info.get("idnumber").asString, TextView.BufferType.EDITABLE)

        val btn = findViewById<Button>(R.id.user_info_submit);
        btn.setOnClickListener {
            val userHelper = UserHelper();
            // The user id is read from storage again at click time rather than taken from the info
            // captured when the screen was filled.
            val userInfo = userHelper.getUserInfo(this);
            if(userInfo != null){
                val data = userInfo.get("data").asJsonObject
                val id = data.get("id").asInt;
                val up = ApiHelper();
                val nickname = findViewById<EditText>(R.id.user_info_nickname).text.toString();
                val phone = findViewById<EditText>(R.id.user_info_phone).text.toString();
                // e-mail is taken from the info the screen was filled with
                val email = info.get("email").asString;
                val realname = findViewById<EditText>(R.id.user_info_realname).text.toString();
                val idnumber = findViewById<EditText>(R.id.user_info_idnumber).text.toString();
                // Outcomes: a body with ret == 1 calls reload; any other ret shows the server's
                // msg; a null response or body shows a fixed error text.
                up.editUser(id,nickname,phone, email,face, realname, idnumber, object: ApiCallBack<ApiResult>{
                    override fun onCallBack(response: Response<ApiResult>?) {
                        val result = response?.body();
                        if(result != null){
                            if(result.ret == 1){
                                reload();
                            }else{
                                showMessage(result.msg);
                            }
                        }else{
                            showMessage("系统返回错误");
                        }

                    }
                })
            }
        }
    }

    fun reload(){
        val userHelper = UserHelper();
        val userInfo = userHelper.getUserInfo(this);
        if(userInfo != null){
            val data = userInfo.get("data").asJsonObject
            // The screen finishes even when no stored user info is found, in which case no sync is
            // made.
            UserHelper().syncUserInfo(this,data.get("id").asInt)
        }
        this.finish();
    }

    private fun showSelectPhoto4Album() {
        // Picks one image, crops it to 1:1 and compresses it; the result comes back through
        // onActivityResult under CHOOSE_REQUEST.
        PictureSelector
            .create(this)
            .openGallery(PictureMimeType.ofImage())
            .selectionMode(PictureConfig.SINGLE)
            .enableCrop(true)
            .compress(true)
            .withAspectRatio(1, 1)
            .imageEngine(GlideEngine.createGlideEngine())
            .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    private fun checkPhonePermission() {
        PermissionX.init(this)
            .permissions(
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
            )
            .request { allGranted, grantedList, deniedList ->
                if(allGranted){
                    showSelectPhoto4Album();
                }else{
                    Toast.makeText(this, "These permissions are denied: $deniedList", Toast.LENGTH_LONG).show()
                }
            }
    }

    fun renderPickerImage(path: String){
        Log.e("imageSelector",path.toString());
        val userFace = findViewById<ImageView>(R.id.user_info_face);
        // The preview comes from the local file before the upload finishes, so after a failed
        // upload it shows the new image while face still holds the old path.
        userFace.setImageDrawable(Drawable.createFromPath(path));

        ApiHelper().uploadImage(filePart.value!!, object: ApiCallBack<ApiResult>{
            override fun onCallBack(response: Response<ApiResult>?) {
                val result = response?.body()
                if(result != null){
                    if(result.ret == 1){
                        // On success data is cast to a String and taken as the uploaded image's
                        // path.
                        val imagePath = result.data as String;
                        face = imagePath;
                    }else{
                        showMessage(result.msg);
                    }
                }else{
                    showMessage("系统返回错误");
                }
            }
        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only requests tagged CHOOSE_REQUEST are handled, and resultCode is not checked; an empty
        // selection list does nothing.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            val selectList = PictureSelector.obtainMultipleResult(data);
            if(selectList.size > 0){
                    Log.e("result",selectList.toString());
                    // compressPath is used because the picker was configured with compress(true);
                    // only the first entry is taken.
                    val path = selectList[0].compressPath;

                val file = File(path)

                val requestBody: RequestBody = RequestBody.create(
                    MediaType.parse("multipart/form-data"),
                    file
                )
                // The file goes in the form field "file" under its own file name.
                val part = MultipartBody.Part.createFormData("file", file.name, requestBody);
                filePart.value = part;
                renderPickerImage(path);
            }
        }
    }

    /**
     * All error texts on this screen are shown as toasts through SystemHelper.
     */
    fun showMessage(msg: String){
        val s = SystemHelper();
        s.noticeByToast(
            this, msg
        )
    }
}
