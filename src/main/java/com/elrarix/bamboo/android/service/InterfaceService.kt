/*
 * Declares the HTTP API the app calls as a Retrofit interface, which ServiceCreator turns into a
 * working client. Every method only builds an unexecuted Call<ApiResult>; the caller runs it with
 * execute() or enqueue(), and the JSON reply is parsed into ApiResult by the Gson converter that
 * ServiceCreator registers. Every method sends openid and accesstoken first: upload sends them as
 * multipart parts, the rest as form fields in a POST body. Paths have no leading slash, so they
 * resolve under the base URL's own path. Both entrustAction overloads post to the same
 * Entrustment/Action path, and the second adds a data field.
 */
package com.elrarix.bamboo.android.service

import com.elrarix.bamboo.android.modal.ApiResult
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

interface InterfaceService {
    /*
    * 上传图片
    * 各参数均为 MultipartBody.Part，部件名称由 Part 自身携带
    * */
    @Multipart
    @POST("System/UploadImage")
    fun upload(@Part openid: MultipartBody.Part, @Part accesstoken: MultipartBody.Part, @Part file: MultipartBody.Part): Call<ApiResult>

    /**
     * Posts four form fields. type goes out as decimal text and params as an unchanged string, so
     * type 2 with params abc gives type=2&params=abc in the encoded body. Nothing here checks or
     * restricts either value, so any range checks have to happen before this call.
     */
    @FormUrlEncoded
    @POST("System/Location")
    fun loadLocation(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("type") type: Int,
        @Field("params") params: String
    ): Call<ApiResult>

    /*
    * banner信息
    * 参数：
    * openid（string）
    * accesstoken（string）
    * type（int）
    * */
    @FormUrlEncoded
    @POST("System/Banner")
    fun appBanner(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("type") type: Int
    ): Call<ApiResult>

    /*
    * 产品列表
    * 参数：
    * openid（string）
    * accesstoken（string）
    * typeid 分类ID(Int)
    * page 页码
    * pagesize 每页数量
    * */
    @FormUrlEncoded
    @POST("Product/ProductList")
    fun productList(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("typeid") typeid: Int,
        @Field("page") page: Int,
        @Field("pagesize") pagesize: Int
    ): Call<ApiResult>

    /*
    * 产品详情
    * 参数：
    * openid（string）
    * accesstoken（string）
    * productid 产品编号（string）
    * */
    @FormUrlEncoded
    @POST("Product/Detail")
    fun productDetail(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("productid") productid: String
    ): Call<ApiResult>

    /*
    产品添加到购物车
    openid（string）
    accesstoken（string）
    mid（int）
    amount（int）
    productguid（string）
    * */
    @FormUrlEncoded
    @POST("Cart/AddCart")
    fun addCart(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("mid") mid: Int, @Field("amount") amount: Int,
        @Field("productguid") productguid: String
    ): Call<ApiResult>

    /**
     * Takes exactly the same three fields as loadCartList below and differs only in posting to
     * Cart/LoadCart. Calling the wrong one still compiles and sends a well-formed request, and
     * both replies arrive as the same ApiResult type, so the mix-up shows only in the content of
     * the reply.
     */
    @FormUrlEncoded
    @POST("Cart/LoadCart")
    fun loadCart(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("mid") mid: Int
    ): Call<ApiResult>

    /**
     * Same parameters as loadCart; only the Cart/LoadList path differs.
     */
    @FormUrlEncoded
    @POST("Cart/LoadList")
    fun loadCartList(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("mid") mid: Int
    ): Call<ApiResult>

    /*
    * 客户收货地址列表
    * 参数：
    *  mid（int）
    * */
    @FormUrlEncoded
    @POST("User/AddressList")
    fun loadAddressList(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("mid") mid: Int
    ): Call<ApiResult>

    /*
    * 客户收货地址添加
    * 参数：
    * mid（int）
    * province（string）
    * city（string）
    * area（string）
    * address（string）
    * zip（string）
    * recivername（string）
    * mobile（string）
    * default（int）
    * */
    @FormUrlEncoded
    @POST("User/AddAddress")
    fun addAddress(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("mid") mid: Int,
        @Field("province") province: String,
        @Field("city") city: String,
        @Field("area") area: String,
        @Field("address") address: String,
        @Field("zip") zip: String,
        @Field("recivername") recivername: String,
        @Field("mobile") mobile: String,
        @Field("default") default: Int
    ): Call<ApiResult>

    /* *
 * 修改指定字段值
 * 参数：
 * mid（int）
 * key（string）要修改的字段
 * value（string）value
 * */
    @FormUrlEncoded
    @POST("User/SetFiledsValue")
    fun setFiledsValue(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("mid") mid: Int,
        @Field("key") key: String,
        @Field("value") value: String
    ): Call<ApiResult>

    /**
     * Names the cart entry by productguid, the same field addCart sends, together with mid. No
     * amount field is sent, so this request carries no quantity, unlike addCart.
     */
    @FormUrlEncoded
    @POST("Cart/RemoveFromCart")
    fun removeFromCart(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("mid") mid: Int,
        @Field("productguid") productguid: String
    ): Call<ApiResult>

    /*
    * 用户基本信息
    * 参数：
    * openid（string）
    * accesstoken(string)
    * mid（int）
     */
    @FormUrlEncoded
    @POST("User/Refresh")
    fun refresh(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("mid") mid: Int
    ): Call<ApiResult>

    /*
        * 发送手机验证码
        * 参数：
        * mobile（string）
        * usage（string）验证码用途
        * */
    @FormUrlEncoded
    @POST("System/SendVerifyCode")
    fun sendVerifyCode(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("mobile") mobile: String,
        @Field("usage") usage: String
    ): Call<ApiResult>

    /*
        * 移动端注册
        * 参数：
        * mobile（string）登录手机号
        * password（string）密码
        * confirmpassword（string）确认密码字段
        * verifycode（string）验证码
        * invitercode（string）邀请人号码
        * */
    @FormUrlEncoded
    @POST("User/Regist")
    fun regist(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("mobile") mobile: String,
        @Field("password") password: String,
        @Field("confirmpassword") confirmpassword: String,
        @Field("verifycode") verifycode: String,
        @Field("invitercode") invitercode: String
    ): Call<ApiResult>

    /*
    * 移动端登录
        * 参数：
        * mobile（string）登录手机号
        * password（string）密码
        * verifycode（string）验证码
        * */
    @FormUrlEncoded
    @POST("User/Login")
    fun login(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("mobile") mobile: String,
        @Field("password") password: String,
        @Field("verifycode") verifycode: String
    ): Call<ApiResult>

    /*
        * 用户基本信息修改
        * 参数：
        * openid（string）
        * accesstoken(string)
        * mid（int）
        * nickname（string）
        * mobile（string）
        * email（string）
        * face（string）
        * realname（string）
        * idnumber（string）
        * */
    @FormUrlEncoded
    @POST("User/Edit")
    fun editUser(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("mid") mid: Int,
        @Field("nickname") nickname: String,
        @Field("mobile") mobile: String,
        @Field("email") email: String,
        @Field("face") face: String,
        @Field("realname") realname: String,
        @Field("idnumber") idnumber: String
    ): Call<ApiResult>

    /*
      订单列表
      openid（string）
      accesstoken（string）
      mid（int）
      page
      pagesize
      status（int）
    * */
    @FormUrlEncoded
    @POST("Order/OrderList")
    fun orderList(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("mid") mid: Int,
        @Field("page") page: Int,
        @Field("pagesize") pagesize: Int,
        @Field("status") status: Int
    ): Call<ApiResult>

    /*
订单详情
openid（string）
accesstoken（string）
mid（int）
orderid（string）
* */
    @FormUrlEncoded
    @POST("Order/Info")
    fun orderInfo(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("mid") mid: Int,
        @Field("orderid") orderid: String
    ): Call<ApiResult>

    /*
    * 提交订单
    * openid（string）
    * accesstoken（string）
    * mid（int）
    * addressid（int）
    * products（string）
    * totalpay（float）需支付总金额
    * expressprice（float）运费
    * */
    @FormUrlEncoded
    @POST("Order/SubmitOrder")
    fun submitOrder(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("mid") mid: Int,
        @Field("addressid") addressid: Int,
        @Field("products") products: String,
        @Field("totalpay") totalpay: Float,
        @Field("expressprice") expressprice: Float
    ): Call<ApiResult>

    /*
        * 提交交易凭证
        * openid（string）
        * accesstoken（string）
        * mid（int）
        * orderid（string）
        * ticket（string）
        * */
    @FormUrlEncoded
    @POST("Order/SubmitOfflineTicket")
    fun submitOfflineTicket(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("mid") mid: Int,
        @Field("orderid") orderid: String,
        @Field("ticket") ticket: String
    ): Call<ApiResult>

    /*
    * 确认收货
    * openid（string）
    * accesstoken（string）
    * mid（int）
    * orderid（string）
    * */
    @FormUrlEncoded
    @POST("Order/ConfirmReceipt")
    fun confirmReceipt(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("mid") mid: Int,
        @Field("orderid") orderid: String
    ): Call<ApiResult>

    /*
通知列表
openid（string）
accesstoken（string）
mid（int）
page
pagesize
* */
    @FormUrlEncoded
    @POST("User/Notice")
    fun noticeList(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("mid") mid: Int,
        @Field("page") page: Int,
        @Field("pagesize") pagesize: Int
    ): Call<ApiResult>

    /**
     * Sends only the two credentials, with no mid field, to Order/OfflineAccount.
     */
    @FormUrlEncoded
    @POST("Order/OfflineAccount")
    fun offlineAccountInfo(@Field("openid") openid: String, @Field("accesstoken") accesstoken: String): Call<ApiResult>

    /*
    * 等级信息
    * openid（string）
    * accesstoken(string)
    * levelid（int）
    * */
    @FormUrlEncoded
    @POST("User/LevelInfo")
    fun levelInfo(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("levelid") levelid: Int
    ): Call<ApiResult>

    /*
  * 可收获的奖励
  * openid（string）
  * accesstoken(string)
  * mid（int）
  * type（int）
  * */
    @FormUrlEncoded
    @POST("Reward/Collectable")
    fun collectableReward(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("mid") mid: Int,
        @Field("type") type: Int
    ): Call<ApiResult>

    /*
  * 收获奖励
  * openid（string）
  * accesstoken(string)
  * mid（int）
  * type（int）
  * */
    @FormUrlEncoded
    @POST("Reward/Collect")
    fun collectReward(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("mid") mid: Int,
        @Field("type") type: Int
    ): Call<ApiResult>

    /*
 * 用户推广信息
 * openid（string）
 * accesstoken(string)
 * mid（int）
 * */
    @FormUrlEncoded
    @POST("User/Promition")
    fun userPromition(@Field("openid") openid: String, @Field("accesstoken") accesstoken: String, @Field("mid") mid: Int): Call<ApiResult>

    /*
* 订单兑换竹子
openid,accesstoken,mid,orderid,amount
* */
    @FormUrlEncoded
    @POST("Order/SubmitBambooExchange")
    fun submitBambooExchange(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("mid") mid: Int, @Field("orderid") orderid: String, @Field("amount") amount: Float
    ): Call<ApiResult>

    /*
    * 订单兑换种子
    * */
    @FormUrlEncoded
    @POST("Order/SubmitSeedExchange")
    fun submitSeedExchange(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("mid") mid: Int,
        @Field("orderid") orderid: String,
        @Field("amount") amount: Float
    ): Call<ApiResult>

    /*
        * 种植
        * openid（string）
        * accesstoken（string）
        * mid（int）
        * typeid（int）
        * amount（int）
        * */
    @FormUrlEncoded
    @POST("Forest/Plant")
    fun plant(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("mid") mid: Int,
        @Field("typeid") typeid: Int,
        @Field("amount") amount: Int
    ): Call<ApiResult>

    /*
    * 挂卖提交
    * openid（string）
    * accesstoken（string）
    * mid（int）
    * kind（int）
    * type（int）
    * amount（int）
    * price（float）
    * commissionamount（float）
    * */
    @FormUrlEncoded
    @POST("Entrustment/Submit")
    fun entrustSubmit(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("mid") mid: Int,
        @Field("kind") kind: Int,
        @Field("type") type: Int,
        @Field("amount") amount: Int,
        @Field("price") price: Float,
        @Field("commissionamount") commissionamount: Float
    ): Call<ApiResult>

    /*挂卖详情
openid（string）
accesstoken（string）
entrustid（int）
* */
    @FormUrlEncoded
    @POST("Entrustment/Detail")
    fun entrustDetail(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("entrustid") entrustid: Int
    ): Call<ApiResult>

    /**
     * Posts eight form fields, none optional. Kotlin gives no defaults here, so every caller must
     * supply status, type and kind as well as paging. With page 1 and pagesize 20, for example,
     * the body holds page=1&pagesize=20 next to the three filter values. kind and type reuse the
     * field names that entrustSubmit sends when an entry is created.
     */
    @FormUrlEncoded
    @POST("Entrustment/GetList")
    fun entrustList(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("mid") mid: Int,
        @Field("page") page: Int,
        @Field("pagesize") pagesize: Int,
        @Field("status") status: Int,
        @Field("type") type: Int,
        @Field("kind") kind: Int
    ): Call<ApiResult>

    /*
    * 操作挂卖
    * openid（string）
    * accesstoken（string）
    * mid（int）
    * entrustid（int）
    * tostatus（int）
    * */
    @FormUrlEncoded
    @POST("Entrustment/Action")
    fun entrustAction(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("mid") mid: Int,
        @Field("entrustid") entrustid: Int,
        @Field("tostatus") tostatus: Int
    ): Call<ApiResult>

    /*
操作挂卖（附带数据）
openid（string）
accesstoken（string）
mid（int）
entrustid（int）
tostatus（int）
data（string）
* */
    @FormUrlEncoded
    @POST("Entrustment/Action")
    fun entrustAction(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("mid") mid: Int,
        @Field("entrustid") entrustid: Int,
        @Field("tostatus") tostatus: Int, @Field("data") ticket: String
    ): Call<ApiResult>

    /*
    * 预约参与竞拍
    * openid（string）
    * accesstoken（string）
    * mid（int）
    * entrustid（int）
    * */
    @FormUrlEncoded
    @POST("Entrustment/Apply")
    fun entrustApply(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("mid") mid: Int,
        @Field("entrustid") entrustid: Int
    ): Call<ApiResult>

    /*
    * 获取我的森林
    * openid（string）
    * accesstoken(string)
    * mid（int）
    * status（int）
    * page
    * pagesize
    * */
    @FormUrlEncoded
    @POST("Forest/UserFroest")
    fun userForest(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("mid") mid: Int,
        @Field("status") status: Int,
        @Field("page") page: Int,
        @Field("pagesize") pagesize: Int
    ): Call<ApiResult>

    /*  收获种子
* openid（string）
accesstoken（string）
mid（int）
forestid（int）
*/
    @FormUrlEncoded
    @POST("Forest/CollectSeed")
    fun userCollectSeed(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("mid") mid: Int,
        @Field("forestid") forestid: Int
    ): Call<ApiResult>

    /**
     * Unlike userCollectSeed, which names one forestid, this posts only the credentials and mid to
     * Forest/GetCollectSeed.
     */
    @FormUrlEncoded
    @POST("Forest/GetCollectSeed")
    fun getCollectSeed(@Field("openid") openid: String, @Field("accesstoken") accesstoken: String, @Field("mid") mid: Int): Call<ApiResult>

    /**
     * The path string must match the server route character for character, so
     * Forest/CollectGorwReward and the method name stay exactly as written. Only the credentials
     * and mid are sent.
     */
    @FormUrlEncoded
    @POST("Forest/CollectGorwReward")
    fun collectGorwReward(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("mid") mid: Int
    ): Call<ApiResult>

    /**
     * Credentials only; no member id or type selector is sent.
     */
    @FormUrlEncoded
    @POST("Seed/Info")
    fun seedInfo(@Field("openid") openid: String, @Field("accesstoken") accesstoken: String): Call<ApiResult>

    /**
     * The Kotlin parameter amount goes out under the wire name digoutamount. Here forestid comes
     * before mid, unlike most methods in this interface. Callers pass these three Ints by
     * position, so swapping them compiles without error and sends the values under the wrong field
     * names.
     */
    @FormUrlEncoded
    @POST("Forest/Digout")
    fun forestDigout(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("forestid") forestid: Int,
        @Field("mid") mid: Int,
        @Field("digoutamount") amount: Int
    ): Call<ApiResult>

    /**
     * Looks up one forest record by forestid plus the credentials; no mid is sent.
     */
    @FormUrlEncoded
    @POST("Forest/Detail")
    fun forestDetail(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("forestid") forestid: Int
    ): Call<ApiResult>

    /**
     * Selects by typeid, the same field name that plant sends.
     */
    @FormUrlEncoded
    @POST("Forest/TypeInfo")
    fun typeInfo(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("typeid") typeid: Int
    ): Call<ApiResult>

    /**
     * Credentials only; no id or paging field is posted.
     */
    @FormUrlEncoded
    @POST("Forest/TypeList")
    fun typeList(@Field("openid") openid: String, @Field("accesstoken") accesstoken: String): Call<ApiResult>

    /**
     * Paged like the other list calls, but with no mid: only the credentials, page and pagesize
     * are posted.
     */
    @FormUrlEncoded
    @POST("Post/PostList")
    fun postList(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("page") page: Int,
        @Field("pagesize") pagesize: Int
    ): Call<ApiResult>

    /**
     * Selects one post by a String guid, whereas the other detail calls here take Int or String
     * ids under other field names.
     */
    @FormUrlEncoded
    @POST("Post/SingleView")
    fun singleView(@Field("openid") openid: String, @Field("accesstoken") accesstoken: String, @Field("guid") guid: String): Call<ApiResult>

    /**
     * Posts to Entrustment/Revoke rather than Entrustment/Action and sends entrustid with mid but
     * no tostatus field.
     */
    @FormUrlEncoded
    @POST("Entrustment/Revoke")
    fun entrustRevoke(
        @Field("openid") openid: String,
        @Field("accesstoken") accesstoken: String,
        @Field("mid") mid: Int,
        @Field("entrustid") entrustid: Int
    ): Call<ApiResult>
}
