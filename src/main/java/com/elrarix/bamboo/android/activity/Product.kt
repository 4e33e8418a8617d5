/*
 * Shows one product read from the "productid" intent extra and lets the user add it to the cart or
 * buy it. loadProductDetail fetches the product map, stores it in detail, adds the amount and
 * productguid keys, appends it to items and then calls makeUI. makeUI builds the banner from the
 * cover and the pics images, and fills the text fields and the optional seed and bamboo price
 * rows. loadCart refreshes the cart badge at start and after each successful add. The buy button
 * forwards items as JSON to OrderConfirm, so it sends "[]" if the detail reply has not arrived
 * yet.
 */
package com.elrarix.bamboo.android.activity

import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap
import com.elrarix.bamboo.android.R
import com.elrarix.bamboo.android.modal.ApiHelper
import com.elrarix.bamboo.android.modal.ApiResult
import com.elrarix.bamboo.android.modal.SystemHelper
import com.elrarix.bamboo.android.modal.UserHelper
import com.elrarix.bamboo.android.service.ApiCallBack
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import com.zzhoujay.richtext.RichText
import retrofit2.Response

class Product : AppCompatActivity() {
    private var productid = ""
    /**
     * The product map from the last successful detail reply. It stays null until then, and makeUI
     * dereferences it with !!.
     */
    private var detail: LinkedTreeMap<String, Any?>? = null
    /**
     * Order lines for the buy button; each successful detail load appends the detail map here.
     */
    private val items = arrayListOf<LinkedTreeMap<String, Any?>>()

    /**
     * Slides for the banner; makeUI clears this list and refills it with the cover first, then
     * each pics image.
     */
    var imageUrls = arrayListOf<String>()



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product)

        // If the extra is absent, toString() turns the null into the text "null", and that text is
        // then sent as the id.
        this.productid = intent.getStringExtra("productid").toString()

        // The listeners read productid when clicked, so it must be assigned before they can fire.
        loadToolFunction()
        loadProductDetail()
        loadCart()
        initAction()
    }

    fun initAction(){
        findViewById<ImageButton>(R.id.nav_item_back).setOnClickListener(){
            finish()
        }
    }

    fun loadToolFunction() {
        findViewById<LinearLayout>(R.id.product_go_cart).setOnClickListener() {
            startActivity(Intent(this, Cart::class.java))
        }

        // Adds one unit of this product for the logged-in user and does nothing if no user info is
        // stored. The user id is read from data.id of the stored user JSON.
        findViewById<Button>(R.id.product_add_cart).setOnClickListener() {
            val user = UserHelper()
            var userInfo = user.getUserInfo(this)
            if (userInfo != null) {
                var userid = userInfo.get("data").asJsonObject.get("id").asInt
                val apiHelp = ApiHelper()
                apiHelp.addCart(userid, 1, this.productid, object : ApiCallBack<ApiResult> {
                    override fun onCallBack(respone: Response<ApiResult>?) {
                        val result = respone?.body()
                        if (result != null) {
                            // A successful add reloads the badge count from the server, and any
                            // other ret hides the badge.
                            if (result.ret == 1) {
                                loadCart()
                            } else {
                                findViewById<TextView>(R.id.cart_amount).visibility = View.GONE

                            }
                        }
                    }
                })
            }
        }

        findViewById<Button>(R.id.product_buy).setOnClickListener() {
            val intent = Intent(this, OrderConfirm::class.java)

            val gson = Gson()
            // Each entry is the full detail map, including the amount "1" and productguid keys
            // that loadProductDetail added.
            var productLists = gson.toJson(this.items)
            intent.putExtra("productLists", productLists.toString());

            startActivity(intent)
        }
    }

    /**
     * The badge is only touched when a reply body arrives: ret 1 shows the count, and any other
     * ret hides it.
     */
    fun loadCart() {
        val user = UserHelper();
        var userInfo = user.getUserInfo(this@Product)
        if (userInfo != null) {
            var userid = userInfo.get("data").asJsonObject.get("id").asInt
            val apiHelp = ApiHelper()
            apiHelp.loadCart(userid, object : ApiCallBack<ApiResult> {
                override fun onCallBack(respone: Response<ApiResult>?) {
                    val result = respone?.body()
                    if (result != null) {
                        if (result.ret == 1) {
                            findViewById<TextView>(R.id.cart_amount).visibility = View.VISIBLE
                            // The cart amount arrives as a JSON number (Double)
                            findViewById<TextView>(R.id.cart_amount).setText((result.data as Double).toInt().toString())
                        } else {
                            findViewById<TextView>(R.id.cart_amount).visibility = View.GONE

                        }
                    }
                }
            })
        }
    }


    fun loadProductDetail() {
        val apiHelp = ApiHelper()
        apiHelp.productDetail(this.productid, object : ApiCallBack<ApiResult> {
            override fun onCallBack(respone: Response<ApiResult>?) {
                val result = respone?.body()
                if (result != null) {
                    if (result.ret == 1) {
                        this@Product.detail = result.data as LinkedTreeMap<String, Any?>?
                        this@Product.detail!!.set("amount","1")
                        this@Product.detail!!.set("productguid",this@Product.detail!!.get("guid"))
                        this@Product.items.add(this@Product.detail!!)
                        makeUI()
                    }
                }
            }
        })
    }


    /**
     * Runs only after detail is set. A missing cover, price, title, secondtitle, sales or body key
     * throws NullPointerException through !!.
     */
    fun makeUI() {
        imageUrls.clear()

        val display = windowManager.defaultDisplay

        // Get the Width of the Screen
        val point = Point()
        display.getSize(point)
        val coverWidth = point.x //Get the width

        // Both wrappers get a height equal to the screen width, so the cover area is square; for
        // example, a 1080 px wide screen gives 1080 px tall wrappers.
        findViewById<LinearLayout>(R.id.product_detail_cover_wrap).layoutParams.height =coverWidth
        findViewById<LinearLayout>(R.id.shop_banner_wrap).layoutParams.height =coverWidth

        imageUrls.add(this.detail?.get("cover")!!.toString())

        //Process pics
        var pics:String? = this.detail?.get("pics").toString()
        if(pics != null){
            val gson = Gson()
            // pics holds JSON text for an array of objects with an "image" field. For example,
            // [{"image":"a.jpg"},{"image":"b.jpg"}] gives imageUrls [cover, a.jpg, b.jpg].
            val array = gson.fromJson(pics, JsonArray::class.java)
            if(array!=null){
                val iterator: Iterator<JsonElement> = array.iterator()
                while (iterator.hasNext()) {
                    // Every array element is cast to JsonObject, so an element that is not an
                    // object throws ClassCastException.
                    val json: JsonObject = iterator.next() as JsonObject
                    imageUrls.add(json.get("image").asString)
                }
            }
        }

        // The banner adapter is built from imageUrls, so it must run after the list is complete.
        initBanner()


        findViewById<TextView>(R.id.product_detail_price).setText(this.detail?.get("price")!!.toString())
        findViewById<TextView>(R.id.product_detail_title).setText(this.detail?.get("title")!!.toString())
        findViewById<TextView>(R.id.product_detail_secondtitle).setText(this.detail?.get("secondtitle")!!.toString())
        findViewById<TextView>(R.id.product_detail_sales).setText("已售" + this.detail?.get("sales")!!)

        var body:String?  = this.detail?.get("body")!!.toString()
        // The body is markup rendered as rich text into the detail TextView.
        RichText.from(body).into(findViewById<TextView>(R.id.product_detail))


        // The cast throws ClassCastException if additionalFileds is not a list.
        var additionalFileds = this.detail!!.get("additionalFileds") as ArrayList<*>

        var seedPrice = SystemHelper().getProductAdditionalFileds(additionalFileds,"seedprice")
        var bambooPrice = SystemHelper().getProductAdditionalFileds(additionalFileds,"bambooprice")

        // An empty lookup result hides the whole row; a value such as "50" is shown followed by
        // the exchange suffix.
        if(seedPrice == ""){
            findViewById<LinearLayout>(R.id.product_seed_wrap).visibility = View.GONE
        }else{
            findViewById<TextView>(R.id.product_seed).setText(seedPrice + "竹苗兑换")
        }

        if(bambooPrice == "") {
            findViewById<LinearLayout>(R.id.product_bamboo_wrap).visibility = View.GONE
        }else{
            findViewById<TextView>(R.id.product_bamboo).setText(bambooPrice + getString(R.string.bamboo_name) + "兑换")
        }

    }

    /**
     * The banner is tied to this activity's lifecycle and uses a circle indicator. Its adapter
     * receives imageUrls, and Glide loads each URL into the holder's image view.
     */
    private fun initBanner() {
        Log.e("imageUrls",imageUrls.toString())
        val mBanner = findViewById<Banner<String?, BannerImageAdapter<String?>?>>(R.id.shop_banner)
        mBanner.addBannerLifecycleObserver(this)
            .setIndicator(CircleIndicator(this))
            .setAdapter(object : BannerImageAdapter<String?>(imageUrls) {
                override fun onBindView(
                    holder: BannerImageHolder,
                    data: String?,
                    position: Int,
                    size: Int
                ) {
                    //图片加载自己实现
                    Glide.with(this@Product)
                        .load(data)
                        .into(holder.imageView);
                }
            });
    }
}
