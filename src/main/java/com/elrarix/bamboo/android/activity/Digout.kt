/*
 * Lets the user dig out part of the amount planted in one forest, chosen by the "forestid" intent
 * extra, which defaults to 0 when absent. onCreate attaches the click handlers first and then
 * requests the forest detail asynchronously. setupUI fills the labels and sets plantamount, which
 * the submit handler uses as the upper limit. A confirmed amount is sent to the digout API with
 * the logged-in user's id. Success opens MainActivity, and a failed result shows the server's
 * message as a toast.
 */
package com.elrarix.bamboo.android.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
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
import retrofit2.Response

class Digout : AppCompatActivity() {

    private var forestid = 0
    /**
     * Stays 0 until the detail request succeeds, so before then only amounts of 0 or less pass the
     * submit check.
     */
    private var plantamount = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_digout)
        forestid = intent.getIntExtra("forestid", 0)
        initAction()
        initForestInfo()
    }

    fun initAction() {

        findViewById<ImageButton>(R.id.nav_item_back).setOnClickListener {
            finish()
        }

        findViewById<Button>(R.id.dig_out_submit).setOnClickListener {
            val userInputText = findViewById<EditText>(R.id.dig_out_input).text.toString()
            // Empty or non-numeric text, or a value outside the Int range, makes toIntOrNull
            // return null, and the tap is ignored without any message.
            val amount = userInputText.toIntOrNull() ?: return@setOnClickListener
            if(amount <= plantamount) {
                // Both dialog buttons share this one listener, and only the positive button starts
                // the request; the negative button just closes the dialog.
                val dialogClickListener =
                    DialogInterface.OnClickListener { dialog, which ->
                        if (which == DialogInterface.BUTTON_POSITIVE) {
                            digoutForest(amount)
                        }
                    }

                AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("确认挖出 ${amount} 吗？")
                    .setPositiveButton("确认", dialogClickListener)
                    .setNegativeButton("再想想", dialogClickListener)
                    .show();
            }else{
                AlertDialog.Builder(this)
                    .setTitle("小提示")
                    .setMessage("挖出的量不可以大于种植的量")
                    .show();
            }
        }
    }

    fun digoutForest(amount: Int) {
        val userinfo = UserHelper().getUserInfo(this)
        if (userinfo != null) {
            // Reads the id from the "data" object of the stored user info. When there is no user
            // info, no request is sent.
            val uid = userinfo["data"].asJsonObject["id"].asInt

            ApiHelper().forestDigout(forestid, uid, amount, object : ApiCallBack<ApiResult> {
                override fun onCallBack(response: Response<ApiResult>?) {
                    // A null response or body is ignored, so the user sees nothing. A ret of 1
                    // means success.
                    val result = response?.body()
                    if (result != null) {
                        if (result.ret == 1) {
                            goHome()
                        } else {
                            showMessage(result.msg);
                        }
                    }
                }

            });
        }

    }

    fun goHome(){
        // Starts a new MainActivity on top of the stack; this activity is not finished.
        val i = Intent(this, MainActivity::class.java)
        startActivity(i)
    }

    fun showMessage(msg: String) {
        SystemHelper().noticeByToast(this, msg)
    }

    fun initForestInfo() {
        ApiHelper().forestDetail(forestid, object : ApiCallBack<ApiResult> {
            override fun onCallBack(response: Response<ApiResult>?) {
                val result = response?.body()
                if (result != null) {
                    if (result.ret == 1) {
                        setupUI(result.data as LinkedTreeMap<*, *>)
                    }
                }
            }

        });
    }

    fun setupUI(data: LinkedTreeMap<*, *>) {
        val typename = data["typename"].toString()
        // This sets the upper bound used by the submit check above. Gson reads a JSON number here
        // as a Double, which prints with a decimal point, so the text is read as a Double.
        plantamount = data["seedamount"].toString().toDouble().toInt()
        // The value must be a JSON boolean. true shows the growing label and false shows the
        // mature label, so the else-if branch covers every remaining case. The seed amount text is
        // parsed as a Double and truncated toward zero, so 12.0 becomes 12.
        val isgrowing = data["isgrowing"] as Boolean
        if (isgrowing) {
            findViewById<TextView>(R.id.plant_status).text = "生长中"
        } else if (!isgrowing) {
            findViewById<TextView>(R.id.plant_status).text = "已成熟"
        }
        // For a typename of "A" and a forestid of 3, the label reads "A#3".
        findViewById<TextView>(R.id.type_name).text = typename + "#" + forestid
        findViewById<TextView>(R.id.plant_seed_amount).text = plantamount.toString()
    }

}
