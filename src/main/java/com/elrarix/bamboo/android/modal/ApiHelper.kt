/*
 * Wraps every InterfaceService endpoint in a method that adds the openid and accesstoken from
 * system properties, enqueues the Retrofit call asynchronously and passes the outcome to the
 * caller's ApiCallBack. Most methods route through the private ForwardCallback, which forwards the
 * Response, or null on failure. Several others hand the call to named callback classes instead,
 * and those classes decide what reaches cb. The shown activities create a fresh ApiHelper for each
 * request, so the property values are read again each time.
 */
package com.elrarix.bamboo.android.modal

import android.util.Log
import com.elrarix.bamboo.android.service.ApiCallBack
import com.elrarix.bamboo.android.service.InterfaceService
import com.elrarix.bamboo.android.service.ServiceCreator
import okhttp3.MultipartBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * One method per InterfaceService endpoint. Each adds openid and accesstoken, enqueues the call and
 * hands the Response to cb. Construction must not touch ServiceCreator, whose initializer builds
 * an ApiHelper to read getAppApiURL().
 */
class ApiHelper {

    // Server address, e.g. -Dbamboo.server=http://127.0.0.1:8087 (no trailing slash)
    private val server: String = System.getProperty("bamboo.server") ?: "http://127.0.0.1:8087"
    /**
     * Properties are read when the object is built, so a property changed later only affects
     * ApiHelper instances created afterwards. An unset property falls back to the literal default.
     */
    private val openid: String = System.getProperty("bamboo.openid") ?: ""
    private val accesstoken: String = System.getProperty("bamboo.accesstoken") ?: ""

    val baseURL: String = server

    fun getAppApiURL(): String {
        return "$server/api/"
    }

    /**
     * The service is fetched for each request, not kept in a field, so building an ApiHelper never
     * calls ServiceCreator.
     */
    private fun service(): InterfaceService {
        return ServiceCreator.create<InterfaceService>()
    }

    /**
     * The upload is multipart, so the credentials travel as form parts rather than plain
     * parameters. The caller builds the file part, and UserSettingBank names it "file".
     */
    fun uploadImage(file: MultipartBody.Part, cb: ApiCallBack<ApiResult>) {
        service().upload(
            MultipartBody.Part.createFormData("openid", openid),
            MultipartBody.Part.createFormData("accesstoken", accesstoken),
            file
        ).enqueue(UploadImageCallback(cb))
    }

    /**
     * type and params are forwarded unchanged; no parsing or defaults are applied here.
     */
    fun loadLocation(type: Int, params: String, cb: ApiCallBack<ApiResult>) {
        service().loadLocation(openid, accesstoken, type, params).enqueue(ForwardCallback(cb))
    }

    fun appBanner(type: Int, cb: ApiCallBack<ApiResult>) {
        service().appBanner(openid, accesstoken, type).enqueue(ForwardCallback(cb))
    }

    /**
     * Paging values pass through as given; this layer sets no first page or page size.
     */
    fun productList(typeid: Int, page: Int, pagesize: Int, cb: ApiCallBack<ApiResult>) {
        service().productList(openid, accesstoken, typeid, page, pagesize).enqueue(ForwardCallback(cb))
    }

    fun productDetail(productid: String, cb: ApiCallBack<ApiResult>) {
        service().productDetail(openid, accesstoken, productid).enqueue(ForwardCallback(cb))
    }

    /**
     * amount is forwarded as given and not checked here.
     */
    fun addCart(mid: Int, amount: Int, productguid: String, cb: ApiCallBack<ApiResult>) {
        service().addCart(openid, accesstoken, mid, amount, productguid).enqueue(ForwardCallback(cb))
    }

    fun loadCart(mid: Int, cb: ApiCallBack<ApiResult>) {
        service().loadCart(openid, accesstoken, mid).enqueue(ForwardCallback(cb))
    }

    fun loadCartList(mid: Int, cb: ApiCallBack<ApiResult>) {
        service().loadCartList(openid, accesstoken, mid).enqueue(ForwardCallback(cb))
    }

    fun loadAddressList(mid: Int, cb: ApiCallBack<ApiResult>) {
        service().loadAddressList(openid, accesstoken, mid).enqueue(ForwardCallback(cb))
    }

    /**
     * default is sent as an Int flag exactly as passed.
     */
    fun addAddress(
        mid: Int, province: String, city: String, area: String, address: String, zip: String,
        recivername: String, mobile: String, default: Int, cb: ApiCallBack<ApiResult>
    ) {
        service().addAddress(openid, accesstoken, mid, province, city, area, address, zip, recivername, mobile, default)
            .enqueue(ForwardCallback(cb))
    }

    /**
     * value travels as one string, so structured data must be serialized by the caller, as
     * UserSettingBank does with Gson. The response goes to SetFiledsValueCallback instead of
     * ForwardCallback.
     */
    fun setFiledsValue(mid: Int, key: String, value: String, cb: ApiCallBack<ApiResult>) {
        service().setFiledsValue(openid, accesstoken, mid, key, value).enqueue(SetFiledsValueCallback(cb))
    }

    fun removeFromCart(mid: Int, productguid: String, cb: ApiCallBack<ApiResult>) {
        service().removeFromCart(openid, accesstoken, mid, productguid).enqueue(ForwardCallback(cb))
    }

    /**
     * This calls the service's refresh endpoint, and SyncUserInfoCallback receives the result.
     */
    fun syncUserInfo(mid: Int, cb: ApiCallBack<ApiResult>) {
        service().refresh(openid, accesstoken, mid).enqueue(SyncUserInfoCallback(cb))
    }

    /**
     * usage selects the purpose of the code. RegistActivity passes "regist".
     */
    fun sendVerifyCode(mobile: String, usage: String, cb: ApiCallBack<ApiResult>) {
        service().sendVerifyCode(openid, accesstoken, mobile, usage).enqueue(ForwardCallback(cb))
    }

    /**
     * confirmpassword and invitercode are forwarded without any check here. RegistActivity sends
     * the password twice and an empty inviter code.
     */
    fun regist(
        mobile: String, password: String, confirmpassword: String, verifycode: String, invitercode: String,
        cb: ApiCallBack<ApiResult>
    ) {
        service().regist(openid, accesstoken, mobile, password, confirmpassword, verifycode, invitercode)
            .enqueue(ForwardCallback(cb))
    }

    /**
     * verifycode is always sent, even for a password log-in; the caller decides its content.
     */
    fun login(mobile: String, password: String, verifycode: String, cb: ApiCallBack<ApiResult>) {
        service().login(openid, accesstoken, mobile, password, verifycode).enqueue(ForwardCallback(cb))
    }

    fun editUser(
        mid: Int, nickname: String, mobile: String, email: String, face: String, realname: String, idnumber: String,
        cb: ApiCallBack<ApiResult>
    ) {
        service().editUser(openid, accesstoken, mid, nickname, mobile, email, face, realname, idnumber)
            .enqueue(ForwardCallback(cb))
    }

    fun orderList(mid: Int, page: Int, pagesize: Int, status: Int, cb: ApiCallBack<ApiResult>) {
        service().orderList(openid, accesstoken, mid, page, pagesize, status).enqueue(ForwardCallback(cb))
    }

    fun orderInfo(mid: Int, orderid: String, cb: ApiCallBack<ApiResult>) {
        service().orderInfo(openid, accesstoken, mid, orderid).enqueue(ForwardCallback(cb))
    }

    /**
     * products is a caller-built string, and both totals come from the caller; nothing is
     * recomputed here. SubmitOrderCallback handles the response.
     */
    fun submitOrder(
        mid: Int, addressid: Int, products: String, totalpay: Float, expressprice: Float, cb: ApiCallBack<ApiResult>
    ) {
        service().submitOrder(openid, accesstoken, mid, addressid, products, totalpay, expressprice)
            .enqueue(SubmitOrderCallback(cb))
    }

    /**
     * Uses SubmitOfflineTicketCallback, not ForwardCallback.
     */
    fun submitOfflineTicket(mid: Int, orderid: String, ticket: String, cb: ApiCallBack<ApiResult>) {
        service().submitOfflineTicket(openid, accesstoken, mid, orderid, ticket).enqueue(SubmitOfflineTicketCallback(cb))
    }

    fun confirmReceipt(mid: Int, orderid: String, cb: ApiCallBack<ApiResult>) {
        service().confirmReceipt(openid, accesstoken, mid, orderid).enqueue(ForwardCallback(cb))
    }

    fun noticeList(mid: Int, page: Int, pagesize: Int, cb: ApiCallBack<ApiResult>) {
        service().noticeList(openid, accesstoken, mid, page, pagesize).enqueue(ForwardCallback(cb))
    }

    fun offlineAccountInfo(cb: ApiCallBack<ApiResult>) {
        service().offlineAccountInfo(openid, accesstoken).enqueue(ForwardCallback(cb))
    }

    fun levelInfo(levelid: Int, cb: ApiCallBack<ApiResult>) {
        service().levelInfo(openid, accesstoken, levelid).enqueue(ForwardCallback(cb))
    }

    fun collectableReward(mid: Int, type: Int, cb: ApiCallBack<ApiResult>) {
        service().collectableReward(openid, accesstoken, mid, type).enqueue(ForwardCallback(cb))
    }

    fun collectReward(mid: Int, type: Int, cb: ApiCallBack<ApiResult>) {
        service().collectReward(openid, accesstoken, mid, type).enqueue(ForwardCallback(cb))
    }

    /**
     * The result passes through UserPromitionCallback.
     */
    fun userPromition(mid: Int, cb: ApiCallBack<ApiResult>) {
        service().userPromition(openid, accesstoken, mid).enqueue(UserPromitionCallback(cb))
    }

    /**
     * Bamboo and seed exchanges each go through their own callback class rather than
     * ForwardCallback.
     */
    fun submitBambooExchange(mid: Int, orderid: String, amount: Float, cb: ApiCallBack<ApiResult>) {
        service().submitBambooExchange(openid, accesstoken, mid, orderid, amount)
            .enqueue(SubmitBambooExchangeCallback(cb))
    }

    fun submitSeedExchange(mid: Int, orderid: String, amount: Float, cb: ApiCallBack<ApiResult>) {
        service().submitSeedExchange(openid, accesstoken, mid, orderid, amount).enqueue(SubmitSeedExchangeCallback(cb))
    }

    /**
     * Maps to the service's plant endpoint.
     */
    fun plantForest(mid: Int, typeid: Int, amount: Int, cb: ApiCallBack<ApiResult>) {
        service().plant(openid, accesstoken, mid, typeid, amount).enqueue(ForwardCallback(cb))
    }

    fun entrustSubmit(
        mid: Int, kind: Int, type: Int, amount: Int, price: Float, commissionamount: Float, cb: ApiCallBack<ApiResult>
    ) {
        service().entrustSubmit(openid, accesstoken, mid, kind, type, amount, price, commissionamount)
            .enqueue(ForwardCallback(cb))
    }

    fun entrustDetail(entrustid: Int, cb: ApiCallBack<ApiResult>) {
        service().entrustDetail(openid, accesstoken, entrustid).enqueue(ForwardCallback(cb))
    }

    fun entrustList(
        mid: Int, page: Int, pagesize: Int, status: Int, type: Int, kind: Int, cb: ApiCallBack<ApiResult>
    ) {
        service().entrustList(openid, accesstoken, mid, page, pagesize, status, type, kind).enqueue(ForwardCallback(cb))
    }

    /**
     * Overload without a ticket; Kotlin picks between the two entrustAction methods by argument
     * count, and each calls the matching InterfaceService overload.
     */
    fun entrustAction(mid: Int, entrustid: Int, tostatus: Int, cb: ApiCallBack<ApiResult>) {
        service().entrustAction(openid, accesstoken, mid, entrustid, tostatus).enqueue(ForwardCallback(cb))
    }

    /**
     * The ticket is sent only through this overload.
     */
    fun entrustAction(mid: Int, entrustid: Int, tostatus: Int, ticket: String, cb: ApiCallBack<ApiResult>) {
        service().entrustAction(openid, accesstoken, mid, entrustid, tostatus, ticket).enqueue(ForwardCallback(cb))
    }

    fun entrustApply(mid: Int, entrustid: Int, cb: ApiCallBack<ApiResult>) {
        service().entrustApply(openid, accesstoken, mid, entrustid).enqueue(ForwardCallback(cb))
    }

    /**
     * The argument order is status, page, pagesize, unlike orderList, which takes page, pagesize,
     * status. Positional callers must match each method exactly.
     */
    fun userForest(mid: Int, status: Int, page: Int, pagesize: Int, cb: ApiCallBack<ApiResult>) {
        service().userForest(openid, accesstoken, mid, status, page, pagesize).enqueue(UserForestCallback(cb))
    }

    /**
     * The collected-seed result goes through UserCollectSeedCallback.
     */
    fun userCollectSeed(mid: Int, forestid: Int, cb: ApiCallBack<ApiResult>) {
        service().userCollectSeed(openid, accesstoken, mid, forestid).enqueue(UserCollectSeedCallback(cb))
    }

    fun getCollectSeed(mid: Int, cb: ApiCallBack<ApiResult>) {
        service().getCollectSeed(openid, accesstoken, mid).enqueue(ForwardCallback(cb))
    }

    fun collectGorwReward(mid: Int, cb: ApiCallBack<ApiResult>) {
        service().collectGorwReward(openid, accesstoken, mid).enqueue(ForwardCallback(cb))
    }

    /**
     * The Kotlin names differ from the service calls here and below: getSeedInfo maps to seedInfo,
     * getForestTypeInfo to typeInfo, and getForestType to typeList.
     */
    fun getSeedInfo(cb: ApiCallBack<ApiResult>) {
        service().seedInfo(openid, accesstoken).enqueue(ForwardCallback(cb))
    }

    /**
     * forestid comes before mid here, unlike most methods, which take mid first.
     */
    fun forestDigout(forestid: Int, mid: Int, amount: Int, cb: ApiCallBack<ApiResult>) {
        service().forestDigout(openid, accesstoken, forestid, mid, amount).enqueue(ForwardCallback(cb))
    }

    fun forestDetail(forestid: Int, cb: ApiCallBack<ApiResult>) {
        service().forestDetail(openid, accesstoken, forestid).enqueue(ForwardCallback(cb))
    }

    fun getForestTypeInfo(typeid: Int, cb: ApiCallBack<ApiResult>) {
        service().typeInfo(openid, accesstoken, typeid).enqueue(ForwardCallback(cb))
    }

    fun getForestType(cb: ApiCallBack<ApiResult>) {
        service().typeList(openid, accesstoken).enqueue(ForwardCallback(cb))
    }

    fun postList(page: Int, pagesize: Int, cb: ApiCallBack<ApiResult>) {
        service().postList(openid, accesstoken, page, pagesize).enqueue(ForwardCallback(cb))
    }

    /**
     * Uses SingleViewCallback, not ForwardCallback.
     */
    fun singleView(guid: String, cb: ApiCallBack<ApiResult>) {
        service().singleView(openid, accesstoken, guid).enqueue(SingleViewCallback(cb))
    }

    fun entrustRevoke(mid: Int, entrustid: Int, cb: ApiCallBack<ApiResult>) {
        service().entrustRevoke(openid, accesstoken, mid, entrustid).enqueue(ForwardCallback(cb))
    }

    /**
     * For endpoints without a wrapper in modal/: forwards every response; a failure is logged and
     * handed on as a null response.
     */
    private class ForwardCallback(
        private val apiCallback: ApiCallBack<ApiResult>
    ) : Callback<ApiResult> {

        /**
         * Called when the request throws, for example on a network error. The error is logged
         * under the tag "error" and the caller receives null, so every callback must accept a null
         * response.
         */
        override fun onFailure(call: Call<ApiResult>, t: Throwable) {
            Log.e("error", t.toString())
            apiCallback.onCallBack(null)
        }

        /**
         * Also called for HTTP error statuses, where Retrofit's body() is null, so a caller's
         * null-body branch covers both cases.
         */
        override fun onResponse(call: Call<ApiResult>, response: Response<ApiResult>) {
            apiCallback.onCallBack(response)
        }
    }
}
