/*
 * Lets a logged-in user enter a delivery address and choose province, city and area from three
 * linked spinners filled by the server. Loading starts with provinces in onCreate. Each successful
 * load stores the raw records and copies their names into that spinner's list. It takes the first
 * record as the current choice and then requests the next level using that choice's code. Picking
 * a spinner item replaces that level's current name, code and id and reloads the level below.
 * Submitting sends the three ids with the typed fields and closes the screen when the server
 * answers ret 1.
 */
package com.elrarix.bamboo.android.activity

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageButton
import android.widget.Spinner
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.internal.LinkedTreeMap
import com.elrarix.bamboo.android.R
import com.elrarix.bamboo.android.modal.ApiHelper
import com.elrarix.bamboo.android.modal.ApiResult
import com.elrarix.bamboo.android.modal.UserHelper
import com.elrarix.bamboo.android.service.ApiCallBack
import retrofit2.Response

class UserAddAddress : AppCompatActivity() {
    /**
     * Raw province records from the last load; spinner positions index into this list, so it must
     * match the province name list entry for entry.
     */
    var provinceOriginal:ArrayList<LinkedTreeMap<*, *>> = ArrayList<LinkedTreeMap<*, *>>()
    /**
     * The code is put into the city query, while the id is what addAddress receives; both stay
     * empty until a load or a selection sets them.
     */
    var provinceCode:String = ""
    var provinceId:String = ""

    /**
     * City names shown by the city spinner; each city load clears and refills this same list
     * instance.
     */
    val city = ArrayList<String>()
    var cityOriginal:ArrayList<LinkedTreeMap<*, *>> = ArrayList<LinkedTreeMap<*, *>>()
    var cityCode:String = ""
    var cityId:String = ""
    
    /**
     * Area names for the area spinner, refilled the same way as the city list; areaId is the third
     * id sent on submit.
     */
    val area = ArrayList<String>()
    var areaOriginal:ArrayList<LinkedTreeMap<*, *>> = ArrayList<LinkedTreeMap<*, *>>()
    var areaCode:String = ""
    var areaId:String = ""
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_add_address)
        // Starts the province, city, area chain; params already holds its value because property
        // initializers run when the object is built, before onCreate.
        initSpinnerData(1,params)
        initAction()
    }



    fun initAction()
    {
        findViewById<ImageButton>(R.id.nav_item_back).setOnClickListener {
            finish()
        }
        // The submit button gets a listener only when stored user info exists, so without it a tap
        // on submit does nothing.
        var userInfo = UserHelper().getUserInfo(this)
        if(userInfo != null)
        {
            // The user id is read once here, so every submit from this screen uses the id stored
            // when the screen was opened.
            val useId = userInfo.get("data").asJsonObject.get("id").asInt
            findViewById<Button>(R.id.add_address_submit).setOnClickListener {
                var detail = findViewById<EditText>(R.id.add_address_detail).text.toString()
                var zipcode =  findViewById<EditText>(R.id.add_address_zipcode).text.toString()
                var reciver = findViewById<EditText>(R.id.add_address_reciver).text.toString()
                var mobile =  findViewById<EditText>(R.id.add_address_mobile).text.toString()
                var isdefault =  findViewById<CheckBox>(R.id.add_address_default).isChecked
                // The checkbox is sent as 1 when checked and as 0 otherwise.
                var isdefaultInt = 0
                if(isdefault)
                {
                    isdefaultInt = 1
                }
                // Sends the ids of the current province, city and area, not their codes, with the
                // text fields exactly as typed.
                ApiHelper().addAddress(useId,provinceId,cityId,areaId,detail,zipcode,reciver,mobile,isdefaultInt,object :
                    ApiCallBack<ApiResult> {
                    override fun onCallBack(response: Response<ApiResult>?) {
                        val returnJson = response?.body()

                        if (returnJson != null) {
                            // Only ret 1 closes the screen; any other value, an empty body or a
                            // null response leaves the form open and shows nothing.
                            if (returnJson.ret == 1) {
                                this@UserAddAddress.finish()
                            }
                        }
                    }
                })
            }
        }
    }
    private var params:String = "{\"status\":1}"

    /**
     * type selects the level (1 provinces, 2 cities, 3 areas) and param is the JSON filter handed
     * to loadLocation. Each successful level requests the next one, so a single call with type 1
     * fills all three spinners in turn. The chain stops when a city list comes back empty.
     */
    fun initSpinnerData(type:Int, param:String){
        ApiHelper().loadLocation(type,param ,object : ApiCallBack<ApiResult> {
            override fun onCallBack(response: Response<ApiResult>?) {
                val returnJson = response?.body()
                if (returnJson != null) {
                    if (returnJson.ret == 1) {
                        // data is treated as a list of maps with name, code and id keys, which is
                        // how bindData and the selection listener read it.
                        var rets = returnJson.data as ArrayList<LinkedTreeMap<*, *>>
                        if(type == 1)
                        {
                            provinceOriginal = rets
                            // bindData runs before the city request below is built, so
                            // provinceCode already holds the first province's code when that
                            // request reads it.
                            bindData(rets,province,findViewById<Spinner>(R.id.add_address_province))
                            setAdatper(findViewById<Spinner>(R.id.add_address_province),province)
                            initSpinnerData(2,
                                "{\"status\":1,\"province_code\":${provinceCode.toInt()}}"
                            )
                        }
                        else if (type == 2)
                        {
                            cityOriginal = rets
                            bindData(rets,city,findViewById<Spinner>(R.id.add_address_city))
                            setAdatper(findViewById<Spinner>(R.id.add_address_city),city)
                            // A province without cities has no areas to ask for.
                            if (rets.size > 0) {
                                initSpinnerData(3,
                                    "{\"status\":1,\"city_code\":${cityCode.toInt()}}"
                                )
                            }
                        }
                        else if(type == 3)
                        {
                            areaOriginal = rets
                            bindData(rets,area,findViewById<Spinner>(R.id.add_address_area))
                            setAdatper(findViewById<Spinner>(R.id.add_address_area),area)
                        }
                    }
                }
            }
        })
    }

    /**
     * Province names for the province spinner. The address_ fields hold the names of the current
     * choices and are set both by bindData and by selection.
     */
    var province = ArrayList<String>()
    var address_province:String = ""
    var address_city:String = ""
    var address_area:String = ""
    /**
     * Gives spinner a new adapter over target and a listener that identifies the spinner by its
     * view id. A selection at position p reads record p of the matching Original list, so target
     * and that list must come from the same load.
     */
    fun setAdatper(spinner: Spinner , target:ArrayList<String>)
    {
        val spinnerArrayAdapter = ArrayAdapter<String>(this, R.layout.item_spinner, target)
        spinnerArrayAdapter.setDropDownViewResource(R.layout.item_spinner_drop)
        spinner.setAdapter(spinnerArrayAdapter)
        spinner.setSelection(0)
        spinner?.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {

            override fun onItemSelected(
                parent: AdapterView<*>, view: View?,
                position: Int, id: Long
            ) {
                if (spinner.getId() == R.id.add_address_province) {
                    // Picking position 2 on the province spinner copies the name, code and id of
                    // provinceOriginal[2], then requests that province's cities, and their load in
                    // turn requests areas.
                    address_province = (provinceOriginal[position] as Map<String, String>)["name"].toString()
                    provinceCode = (provinceOriginal[position] as Map<String, String>)["code"].toString()
                    provinceId = (provinceOriginal[position] as Map<String, String>)["id"].toString()
                    initSpinnerData(2,
                        "{\"status\":1,\"province_code\":${provinceCode.toInt()}}"
                    )
                }
                if (spinner.getId() == R.id.add_address_city) {
                    address_city = (cityOriginal[position] as Map<String, String>)["name"].toString()
                    cityCode = (cityOriginal[position] as Map<String, String>)["code"].toString()
                    cityId = (cityOriginal[position] as Map<String, String>)["id"].toString()
                    initSpinnerData(3,
                        "{\"status\":1,\"city_code\":${cityCode.toInt()}}"
                    )
                }
                // Area is the last level, so picking one only updates the stored fields.
                if (spinner.getId() == R.id.add_address_area) {
                    address_area = (areaOriginal[position] as Map<String, String>)["name"].toString()
                    areaCode = (areaOriginal[position] as Map<String, String>)["code"].toString()
                    areaId = (areaOriginal[position] as Map<String, String>)["id"].toString()
                }
            }

            override fun onNothingSelected(adapterView: AdapterView<*>) {

            }
        }
    }

    /**
     * Refills target with each record's name in order. Only for the record at index 0, it copies
     * id, code and name into the fields of the level that matches spinner's id. With records A and
     * B, target becomes [A, B] and A becomes the current choice. An empty list clears target and
     * leaves the current fields unchanged.
     */
    fun bindData(items:ArrayList<*>,target:ArrayList<String>, spinner: Spinner)
    {
        target.clear()
        var index = 0
        for(item in items) {
            val name =  (item as Map<String, String>)["name"].toString()
            val code =  item["code"].toString()
            val id =  item["id"].toString()
            target.add(name)
            if(index == 0)
            {
                if(spinner.getId() == R.id.add_address_province)
                {
                    provinceId = id
                    provinceCode = code
                    address_province = name
                }
                else if(spinner.getId() == R.id.add_address_city)
                {
                    cityId = id
                    cityCode = code
                    address_city = name
                }
                else if(spinner.getId() == R.id.add_address_area)
                {
                    areaId = id
                    areaCode = code
                    address_area = name
                }
            }
            index++
        }
    }

}
