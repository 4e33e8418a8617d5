/*
 * Screen for planting seedlings of one forest type. onCreate reads the type, starts an async
 * request for its details, fills the hint and notice from the stored user, and binds back. The
 * submit and buy buttons are bound only inside the successful type-info callback, so taps before
 * then do nothing. Submit checks the amount against plantMinLimint..plantMaxLimint and calls
 * plantForest. A ret of 1 shows a success dialog, -1 offers to buy seeds, and anything else shows
 * a toast.
 */
package com.elrarix.bamboo.android.activity

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.gson.internal.LinkedTreeMap
import com.elrarix.bamboo.android.MainActivity
import com.elrarix.bamboo.android.R
import com.elrarix.bamboo.android.modal.ApiHelper
import com.elrarix.bamboo.android.modal.ApiResult
import com.elrarix.bamboo.android.modal.SystemHelper
import com.elrarix.bamboo.android.modal.UserHelper
import com.elrarix.bamboo.android.service.ApiCallBack
import retrofit2.Response

class Plant : AppCompatActivity() {

    /**
     * Forest type sent to both getForestTypeInfo and plantForest.
     */
    private var typeid: Int = 0;
    /**
     * Inclusive bounds for the amount; initPlantInfo may raise plantMinLimint to the user's
     * atleastplanted value.
     */
    private var plantMaxLimint: Int = 100000;
    private var plantMinLimint: Int = 10;


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plant)
        // The extra is read as a String. If it is missing, the type is 1; a non-numeric value
        // makes toInt throw.
        val typeid_ = intent.getStringExtra("typeid");
        typeid = if (typeid_ != null) typeid_.toInt() else 1;
        loadForestTypeInfo();
        // Runs straight away from stored user data, without waiting for the type request started
        // just before.
        initPlantInfo();
        initAction();

    }


    fun initPlantInfo() {
        val userHelper = UserHelper();
        val userInfo = userHelper.getUserInfo(this);
        if (userInfo != null) {
            val user = userInfo["data"].asJsonObject
            val userid = user.get("id").asInt;
            val currentplant: Float = user["currentplanted"].asFloat;
            val atleastplant: Float = user["atleastplanted"].asFloat;


            var plantlimitStr = "";
            // Example: atleastplanted 0 keeps the minimum at 10 and the hint reads "10 ~ 100000".
            // A value of 25.0 sets the minimum to 25, the hint to "25 ~ 100000", and the notice
            // prints the Float as "25.0".
            if (atleastplant.toInt() == 0) {
                plantlimitStr = "，本次最低种植 $plantMinLimint 竹苗";
            } else {
                plantMinLimint = atleastplant.toInt() // set up default plant min limit
                plantlimitStr = "，本次至少种植 $atleastplant 竹苗";
            }

            findViewById<EditText>(R.id.plant_seedamount_input).hint =
                "${plantMinLimint} ~ $plantMaxLimint";
            findViewById<TextView>(R.id.plant_notice).text =
                "您当前已经种植 ${currentplant.toInt()} 竹苗$plantlimitStr";
        }
    }


    fun initAction() {
        findViewById<ImageButton>(R.id.nav_item_back).setOnClickListener {
            finish()
        }
    }


    fun loadForestTypeInfo() {
        val apiHelper = ApiHelper()
        apiHelper.getForestTypeInfo(typeid, object : ApiCallBack<ApiResult> {
            override fun onCallBack(response: Response<ApiResult>?) {
                if (response == null) return
                val rs = response.body()
                if (rs != null) {
                    if (rs.ret == 1) {
                        val cItems: ArrayList<*> = rs.data as ArrayList<*>;
                        makeUI(cItems);
                        // Buttons are wired only after the type data has arrived and been shown.
                        setupAction();
                    }
                }
            }
        })
    }

    fun setupAction() {
        findViewById<Button>(R.id.plant_submit).setOnClickListener {

            val amount: String =
                findViewById<EditText>(R.id.plant_seedamount_input).text.toString();
            // Empty input gets its own dialog, separate from the range check below.
            if (amount == "") {
                AlertDialog.Builder(this)
                    .setTitle("小提示")
                    .setMessage("没有输入种植量")
                    .show();
                return@setOnClickListener;
            } else {
                // toIntOrNull rejects text such as "12a" or numbers beyond Int range, and the ||
                // short-circuit stops toInt from running on those. With defaults, 10 and 100000
                // pass and 9 fails.
                if (amount.toIntOrNull() == null || amount.toInt() > plantMaxLimint || amount.toInt() < plantMinLimint) {
                    AlertDialog.Builder(this)
                        .setTitle("小提示")
                        .setMessage("请输入有效的种植量")
                        .show();
                    return@setOnClickListener;
                }
            }

            val userHelper = UserHelper();
            val userInfo = userHelper.getUserInfo(this);
            // With no stored user, the submit sends nothing and shows nothing.
            if (userInfo != null) {
                val user = userInfo["data"].asJsonObject;
                val userid = user.get("id").asInt;

                val apiHelper = ApiHelper()
                apiHelper.plantForest(
                    userid,
                    typeid,
                    amount.toInt(),
                    object : ApiCallBack<ApiResult> {
                        override fun onCallBack(response: Response<ApiResult>?) {
                            val rs = response?.body()
                            if (rs != null) {
                                if (rs.ret == 1) {
                                    goHome();
                                } else if (rs.ret == -1) {
                                    gotoBuy(rs.msg);
                                } else {
                                    showMessage(rs.msg);
                                }
                            } else {
                                showMessage("系统返回错误");
                            }
                        }
                    })
            }


        }

        findViewById<FloatingActionButton>(R.id.plant_goto_buy).setOnClickListener {

            val intent = Intent(this, SeedBuy::class.java);
            startActivity(intent);

        }
    }


    /**
     * Both buttons start MainActivity; this screen stays in the back stack below it.
     */
    fun goHome() {

        val clickListener = DialogInterface.OnClickListener { p0, p1 ->
            when (p1) {
                DialogInterface.BUTTON_POSITIVE -> {
                    val intent = Intent(this, MainActivity::class.java)
                    startActivity(intent)
                }
                DialogInterface.BUTTON_NEGATIVE -> {
                    val intent = Intent(this, MainActivity::class.java)
                    startActivity(intent)
                }
            }
        }

        val builder: AlertDialog.Builder = AlertDialog
            .Builder(this)
            .setTitle("小提示")
            .setMessage("成功种植啦~ 静静等候竹苗生长吧 ~");

        builder.setPositiveButton("回首页", clickListener)
        builder.setNegativeButton("好的", clickListener)
        builder.show()
    }

    /**
     * Shows the server message; the positive button opens SeedBuy, the negative one only writes a
     * log line.
     */
    fun gotoBuy(msg: String) {

        val clickListener = DialogInterface.OnClickListener { p0, p1 ->
            when (p1) {
                DialogInterface.BUTTON_POSITIVE -> {
                    val intent = Intent(this, SeedBuy::class.java)
                    startActivity(intent)
                }
                DialogInterface.BUTTON_NEGATIVE -> {
                    Log.e("TAG", "click no")
                }
            }
        }

        val builder: AlertDialog.Builder = AlertDialog
            .Builder(this)
            .setTitle("小提示")
            .setMessage(msg);

        builder.setPositiveButton("立即购买", clickListener)
        builder.setNegativeButton("不需要", clickListener)
        builder.show()
    }


    /**
     * Uses only the first element; an empty list throws. "lifetime" and "speed" must be strings,
     * so "30" and "5" display as "30天" and "5%".
     */
    fun makeUI(items: ArrayList<*>) {
        val data = items[0] as LinkedTreeMap<*, *>

        val cover = data["icon"];
        Glide.with(this).load(cover).into(findViewById<ImageView>(R.id.type_cover));
        findViewById<TextView>(R.id.type_name).text = data["name"] as String;
        val cycle = data["lifetime"] as String;
        findViewById<TextView>(R.id.type_cycle).text = "$cycle" + "天";
        val speed = data["speed"] as String;
        findViewById<TextView>(R.id.type_speed).text = "$speed" + "%";
    }

    /**
     * Shows the text as a toast through SystemHelper.
     */
    fun showMessage(msg: String) {
        val systemHelper = SystemHelper();
        systemHelper.noticeByToast(this, msg);
    }

}
