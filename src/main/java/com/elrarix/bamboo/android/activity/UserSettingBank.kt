/*
 * Shows the stored user's bank accounts and saves edits to them through the server. Add and delete
 * never change the shown list directly: each builds a copy, sends it whole with setFiledsValue
 * and, on success, refreshes the stored user before redrawing from it. Choosing a cover goes
 * through the image picker, onActivityResult and renderPickerImage, which uploads the file and
 * keeps the returned URL in cover for the next submit. The list, the dialog binding and cover are
 * shared by these callbacks.
 */
package com.elrarix.bamboo.android.activity

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.Gson
import com.google.gson.internal.LinkedTreeMap
import com.elrarix.bamboo.android.adapter.UserBankAccountAdapter
import com.elrarix.bamboo.android.databinding.ActivityUserSettingBankBinding
import com.elrarix.bamboo.android.databinding.UserBankAddBinding
import com.elrarix.bamboo.android.modal.ApiHelper
import com.elrarix.bamboo.android.modal.ApiResult
import com.elrarix.bamboo.android.modal.DialogHelper
import com.elrarix.bamboo.android.modal.SyncUserInfoApiCallBack
import com.elrarix.bamboo.android.modal.SystemHelper
import com.elrarix.bamboo.android.modal.UserHelper
import com.elrarix.bamboo.android.service.ApiCallBack
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response

/**
 * The stored user's bank accounts (additionalFileds.bank.value, a JSON list of bank, name,
 * number and cover). Adding or removing one saves the whole list, then the stored user is synced
 * and the list is drawn again from it.
 */
class UserSettingBank : AppCompatActivity() {

    private lateinit var binding: ActivityUserSettingBankBinding
    private lateinit var addBinding: UserBankAddBinding
    private lateinit var dialogHelper: DialogHelper
    private val items = ArrayList<LinkedTreeMap<*, *>>()
    private lateinit var userBankAccountAdapter: UserBankAccountAdapter
    /**
     * URL of the cover uploaded in the open add dialog; "" until an upload succeeds.
     */
    private var cover = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserSettingBankBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.navItemBack.setOnClickListener {
            finish()
        }
        binding.bankAdd.setOnClickListener {
            showAddDialog()
        }
        // The adapter must exist first, because initBankList calls notifyDataSetChanged on it; the
        // reverse order throws UninitializedPropertyAccessException.
        setAdapter()
        initBankList()
    }

    fun setAdapter() {
        binding.bankList.layoutManager = GridLayoutManager(this, 1)
        userBankAccountAdapter = UserBankAccountAdapter(this, items, true)
        binding.bankList.adapter = userBankAccountAdapter
        // Works on a copy so the rows stay as they are until the server accepts. For example, with
        // three accounts, deleting position 1 sends a two-item list, and items changes only after
        // the sync.
        userBankAccountAdapter.onDeleteClickListener = { position ->
            val list = ArrayList(items)
            list.removeAt(position)
            saveBankList(list)
        }
        userBankAccountAdapter.onCoverClickListener = { position ->
            val intent = Intent(this, ImagePreview::class.java)
            intent.putExtra("imageurl", items[position]["cover"].toString())
            startActivity(intent)
        }
    }

    /**
     * Read the way EntrustAction reads a payee's accounts, from the stored user.
     */
    fun initBankList() {
        // Clearing first means a missing user or a missing bank field leaves an empty list and
        // shows the no-data view.
        items.clear()
        val user = UserHelper().getUserInfo(this)
        if (user != null) {
            val additionalFileds = user["data"].asJsonObject.get("additionalFileds").asJsonObject
            if (additionalFileds.has("bank")) {
                // The field's value is itself a JSON text, so it is parsed a second time here.
                val raw = additionalFileds.get("bank").asJsonObject.get("value").asString
                // Gson returns null for empty input, so that falls back to an empty list. It
                // builds JSON objects in an untyped list as LinkedTreeMap, which the cast below
                // relies on.
                val cItems = Gson().fromJson(raw, ArrayList::class.java) ?: arrayListOf<Any>()
                for (c in cItems) {
                    items.add(c as LinkedTreeMap<*, *>)
                }
            }
        }
        userBankAccountAdapter.notifyDataSetChanged()
        binding.noData.visibility = if (items.size > 0) View.GONE else View.VISIBLE
    }

    fun showAddDialog() {
        // A new binding and a reset cover on each opening keep an earlier dialog's fields and
        // upload out of this one.
        addBinding = UserBankAddBinding.inflate(layoutInflater)
        cover = ""
        dialogHelper = DialogHelper(this)
        dialogHelper.setContentView(addBinding.root)
        dialogHelper.show()
        addBinding.bankCover.setOnClickListener {
            SystemHelper().pickImage(this)
        }
        addBinding.bankSubmit.setOnClickListener {
            val account = LinkedTreeMap<String, Any>()
            account["bank"] = addBinding.bankBank.text.toString()
            account["name"] = addBinding.bankName.text.toString()
            account["number"] = addBinding.bankNumber.text.toString()
            // Holds the URL from this dialog's last successful upload, or its reset value if none
            // has finished yet.
            account["cover"] = cover
            val list = ArrayList(items)
            list.add(account)
            saveBankList(list)
        }
    }

    fun saveBankList(list: ArrayList<LinkedTreeMap<*, *>>) {
        // With no stored user nothing is sent and the dialog stays open.
        val user = UserHelper().getUserInfo(this) ?: return
        val mid = user["data"].asJsonObject.get("id").asInt
        // The whole list is written under the key "bank", the same key initBankList reads. For
        // example, two accounts go out as one JSON array of two objects.
        ApiHelper().setFiledsValue(mid, "bank", Gson().toJson(list), object : ApiCallBack<ApiResult> {
            override fun onCallBack(response: Response<ApiResult>?) {
                val result = response?.body()
                if (result != null) {
                    if (result.ret == 1) {
                        // A delete can save before any add dialog has ever been opened, so
                        // dialogHelper may still be uninitialized.
                        if (this@UserSettingBank::dialogHelper.isInitialized) {
                            dialogHelper.dismiss()
                        }
                        syncUserInfo(mid)
                    } else {
                        // The dialog stays open so the user can correct the entry.
                        showMessage(result.msg)
                    }
                } else {
                    showMessage("系统返回错误")
                }
            }
        })
    }

    /**
     * Stores the refreshed user as UserHelper().syncUserInfo does, then draws the list from it.
     */
    fun syncUserInfo(mid: Int) {
        ApiHelper().syncUserInfo(mid, object : ApiCallBack<ApiResult?> {
            override fun onCallBack(response: Response<ApiResult?>?) {
                // The refreshed user must be stored before initBankList reads it, or the old list
                // would be drawn again.
                SyncUserInfoApiCallBack(this@UserSettingBank).onCallBack(response)
                initBankList()
            }
        })
    }

    /**
     * The preview shows the local file at once; cover changes only after the upload succeeds.
     */
    fun renderPickerImage(path: String, part: MultipartBody.Part) {
        // The preview is drawn from the local file straight away, before the upload result
        // arrives.
        addBinding.bankCover.setImageDrawable(Drawable.createFromPath(path))

        ApiHelper().uploadImage(part, object : ApiCallBack<ApiResult> {
            override fun onCallBack(response: Response<ApiResult>?) {
                val result = response?.body()
                if (result != null) {
                    if (result.ret == 1) {
                        // On success the server's data is taken as the uploaded file's URL.
                        cover = result.data as String
                    } else {
                        showMessage(result.msg)
                    }
                } else {
                    showMessage("系统返回错误")
                }
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the picker's request code is handled; other results are ignored.
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            // An empty selection, for example after cancelling, starts no upload.
            if (selectList.size > 0) {
                // The compressed copy made by the picker is what gets uploaded, and only the first
                // selected image is used.
                val path = selectList[0].compressPath
                val file = File(path)
                val requestBody: RequestBody = RequestBody.create(
                    MediaType.parse("multipart/form-data"),
                    file
                )
                // The part is named "file"; ApiHelper.uploadImage adds the openid and accesstoken
                // parts beside it.
                val part = MultipartBody.Part.createFormData("file", file.name, requestBody)
                renderPickerImage(path, part)
            }
        }
    }

    fun showMessage(msg: String) {
        SystemHelper().noticeByToast(this, msg)
    }
}
