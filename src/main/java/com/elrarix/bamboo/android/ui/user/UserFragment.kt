/*
 * Shows the signed-in user's profile screen: the user JSON stored through UserHelper fills the
 * nickname, mobile, avatar and four numeric counters, and taps open settings, entrust lists, order
 * lists or web pages. When attached, the fragment also asks UserHelper to sync the user by id.
 * Banner images take an asynchronous path: initBannerData requests them from ApiHelper, the
 * callback hands the list to showBannerList, which refills imageUrls and then calls initBanner to
 * bind an adapter to the current view. The view binding is only valid between onCreateView and
 * onDestroyView, and the header and click wiring both need the view, so they run from
 * onViewCreated.
 */
package com.elrarix.bamboo.android.ui.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap
import com.elrarix.bamboo.android.R
import com.elrarix.bamboo.android.activity.EntrustList
import com.elrarix.bamboo.android.activity.OrderList
import com.elrarix.bamboo.android.activity.UserSetting
import com.elrarix.bamboo.android.activity.WebViewActivity
import com.elrarix.bamboo.android.databinding.FragmentUserBinding
import com.elrarix.bamboo.android.modal.ApiHelper
import com.elrarix.bamboo.android.modal.ApiResult
import com.elrarix.bamboo.android.modal.UserHelper
import com.elrarix.bamboo.android.service.ApiCallBack
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

import java.math.RoundingMode
import java.text.DecimalFormat

import retrofit2.Response

class UserFragment : Fragment() {

    private var _binding: FragmentUserBinding? = null
    private var userViewModel: UserViewModel? = null
    /**
     * Non-null view of _binding; it throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Backs the banner adapter. Only showBannerList fills it, anew for each load.
     */
    var imageUrls = arrayListOf<String>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // ViewModelProvider(this) scopes the model to this fragment, so it lasts across
        // configuration changes but not beyond the fragment.
        userViewModel = ViewModelProvider(this).get(UserViewModel::class.java)

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentUserBinding.inflate(inflater, container, false)

        return binding.root
    }

    /**
     * Runs before any view exists, so it only triggers a sync for the stored user; the stored JSON
     * must hold a "data" object with an integer "id".
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        val userInfo = activity?.let { UserHelper().getUserInfo(it) }

        if (userInfo != null) {
            val user = userInfo.get("data").asJsonObject

            UserHelper().syncUserInfo(requireActivity(),user.get("id").asInt)
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy can be freed while the fragment
        // instance lives on.
        _binding = null
    }

    /**
     * Order matters: makeUI and initAction call requireView, which only works once the view
     * exists, and the banner request comes last so its answer finds the view in place.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val userInfo = activity?.let { UserHelper().getUserInfo(it) }

        if (userInfo != null) {
            val user = userInfo.get("data").asJsonObject

            makeUI(user)
        }

        initAction()
        initBannerData()
    }

    /**
     * Only a non-null body with ret == 1 reaches showBannerList; a failed call, a null response or
     * any other ret leaves the banner untouched, with nothing logged.
     */
    fun initBannerData() {
        var cb = object : ApiCallBack<ApiResult> {
            override fun onCallBack(response: Response<ApiResult>?) {
                val rp = response?.body()
                if (rp != null && rp.ret == 1) {
                    // Gson turns an untyped JSON array into an ArrayList, so data must be a list
                    // or this cast throws.
                    val lst = rp.data as ArrayList<*>

                    showBannerList(lst)
                }
            }
        }

        ApiHelper().appBanner(3, cb)
    }

    /**
     * Clearing first means a second load replaces the images rather than appending to them.
     */
    private fun showBannerList(cItems: ArrayList<*>) {
        Log.e("imageUrls cItems", cItems.toString())

        imageUrls.clear()
        for (cc in cItems) {
            // Untyped Gson objects come back as LinkedTreeMap; each item's "image" entry must be a
            // String or the cast throws.
            val it = cc as LinkedTreeMap<*, *>

            imageUrls.add(it["image"] as String)
        }

        initBanner()
    }

    private fun initBanner() {
        Log.e("imageUrls", imageUrls.toString())

        // Needs the fragment's view, which is gone when the user left before the answer came. It
        // reads imageUrls as filled so far, so it runs after the loop above.
        var mBanner = view?.findViewById(R.id.user_banner) as Banner<String, BannerImageAdapter<String>>? ?: return

        // Ties the banner's start and stop to the view lifecycle rather than the fragment's longer
        // one.
        mBanner.addBannerLifecycleObserver(viewLifecycleOwner)
        mBanner.setIndicator(CircleIndicator(activity))

        // The adapter wraps imageUrls itself and each bind loads that position's URL into the
        // holder's image with Glide.
        val adapter = object : BannerImageAdapter<String>(imageUrls) {
            override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
                Glide.with(this@UserFragment.activity!!)
                    .load(data)
                    .into(holder.imageView)
            }
        }

        mBanner.setAdapter(adapter)
    }

    /**
     * Entrust rows pass status 0, 1, 2, 3 or 5 and order rows 0, 1, 3, 4 or 5; the numbers are
     * handed on unchanged as intent extras.
     */
    fun initAction() {
        requireView().findViewById<ImageView>(R.id.user_action_setting).setOnClickListener {
            val intent = Intent(activity, UserSetting::class.java)
            startActivity(intent)
        }

        requireView().findViewById<LinearLayout>(R.id.user_action_entrust_0).setOnClickListener {
            goToEntrustOrderList(0)
        }
        requireView().findViewById<LinearLayout>(R.id.user_action_entrust_1).setOnClickListener {
            goToEntrustOrderList(1)
        }
        requireView().findViewById<LinearLayout>(R.id.user_action_entrust_2).setOnClickListener {
            goToEntrustOrderList(2)
        }
        requireView().findViewById<LinearLayout>(R.id.user_action_entrust_3).setOnClickListener {
            goToEntrustOrderList(3)
        }
        requireView().findViewById<LinearLayout>(R.id.user_action_entrust_5).setOnClickListener {
            goToEntrustOrderList(5)
        }

        requireView().findViewById<LinearLayout>(R.id.user_action_order_0).setOnClickListener {
            goToOrderList(0)
        }
        requireView().findViewById<LinearLayout>(R.id.user_action_order_1).setOnClickListener {
            goToOrderList(1)
        }
        requireView().findViewById<LinearLayout>(R.id.user_action_order_3).setOnClickListener {
            goToOrderList(3)
        }
        requireView().findViewById<LinearLayout>(R.id.user_action_order_4).setOnClickListener {
            goToOrderList(4)
        }
        requireView().findViewById<LinearLayout>(R.id.user_action_order_5).setOnClickListener {
            goToOrderList(5)
        }

        requireView().findViewById<LinearLayout>(R.id.user_action_view_about).setOnClickListener {
            // Each page link is ApiHelper's baseURL plus a fixed path; goWebView then appends its
            // own query string.
            goWebView(ApiHelper().baseURL+"/SinglePage/View/ef8664ae134bfd0976953a436ccdb677")
        }
        requireView().findViewById<LinearLayout>(R.id.user_action_view_notice).setOnClickListener {
            goWebView(ApiHelper().baseURL+"/Category/View/316a630997b6868aa6d81470a6dd8dd9")
        }
        requireView().findViewById<LinearLayout>(R.id.user_action_view_help).setOnClickListener {
            goWebView(ApiHelper().baseURL+"/Category/View/200a81ed59c4781a0869f489581c1ab0")
        }
        requireView().findViewById<LinearLayout>(R.id.user_action_view_contact).setOnClickListener {
            goWebView(ApiHelper().baseURL+"/SinglePage/View/8c27de1b3e809d1feb171cea6b84d7de")
        }
        requireView().findViewById<LinearLayout>(R.id.user_action_view_job).setOnClickListener {
            goWebView(ApiHelper().baseURL+"/SinglePage/View/61b4f9a9ba185996da4fbfdc3862d7a5")
        }
    }

    /**
     * Opens EntrustList with the given status under the "status" extra key.
     */
    fun goToEntrustOrderList(status: Int) {
        val intent = Intent(activity, EntrustList::class.java)

        intent.putExtra("status", status)

        startActivity(intent)
    }

    /**
     * Opens OrderList with the given status under the "status" extra key.
     */
    fun goToOrderList(status: Int) {
        val intent = Intent(activity, OrderList::class.java)

        intent.putExtra("status", status)

        startActivity(intent)
    }

    fun goWebView(url: String) {
        val intent = Intent(activity, WebViewActivity::class.java)
        // The query is appended as-is with "?", so callers here pass paths that carry no query of
        // their own.
        intent.putExtra("url", "$url?from=android")
        startActivity(intent)
    }
    /**
     * Needs "nickname", "mobile" and "face" as JSON strings and "additionalFileds" as a JSON
     * object; for each counter a present, non-null entry is read from its "value" string and
     * formatted, otherwise the field shows "0".
     */
    fun makeUI(user: JsonObject) {
        val v_nickname: String

        // An empty nickname gets a fixed placeholder text instead of a blank label.
        v_nickname = if(user.get("nickname").asString != "") {
            user.get("nickname").asString
        } else {
            "新会员[尚未设定昵称]"
        }

        requireView().findViewById<TextView>(R.id.user_nickname).setText(v_nickname)
        requireView().findViewById<TextView>(R.id.user_mobile).setText(user.get("mobile").asString)

        Glide.with(this)
            .load(user.get("face").asString)
            .into(requireView().findViewById<ImageView>(R.id.user_face))

        // asJsonObject throws unless additionalFileds is a JSON object, so the user JSON must
        // always carry one.
        val aField = user.get("additionalFileds").asJsonObject

        if (!aField.isJsonNull) {
            if (aField.has("seed")) {
                val seed = aField.get("seed").asJsonObject

                if (!seed.isJsonNull) {
                    // The counter arrives as a string; toFloat throws NumberFormatException if it
                    // is not numeric, for example "12.345" becomes 12.345f and shows as "12.35".
                    var tmp = seed.get("value").asString.toFloat()

                    requireView().findViewById<TextView>(R.id.user_seed).setText(getNoMoreThanTwoDigits(tmp))
                } else {
                    requireView().findViewById<TextView>(R.id.user_seed).setText("0")
                }
            } else {
                requireView().findViewById<TextView>(R.id.user_seed).setText("0")
            }

            if (aField.has("forest")) {
                val forest = aField.get("forest").asJsonObject

                if (!forest.isJsonNull) {
                    var tmp = forest.get("value").asString.toFloat()

                    requireView().findViewById<TextView>(R.id.user_forest).setText(getNoMoreThanTwoDigits(tmp))
                } else {
                    requireView().findViewById<TextView>(R.id.user_forest).setText("0")
                }
            } else {
                requireView().findViewById<TextView>(R.id.user_forest).setText("0")
            }

            if (aField.has("bamboo")) {
                val bamboo = aField.get("bamboo").asJsonObject

                if (!bamboo.isJsonNull) {
                    var tmp = bamboo.get("value").asString.toFloat()

                    requireView().findViewById<TextView>(R.id.user_bamboo).setText(getNoMoreThanTwoDigits(tmp))
                } else {
                    requireView().findViewById<TextView>(R.id.user_bamboo).setText("0")
                }
            } else {
                requireView().findViewById<TextView>(R.id.user_bamboo).setText("0")
            }

            // The "accumulati" entry feeds the user_seed_total field, following the same present,
            // non-null or "0" rule as the others.
            if (aField.has("accumulati")) {
                val scTotal = aField.get("accumulati").asJsonObject

                if (!scTotal.isJsonNull) {
                    var tmp = scTotal.get("value").asString.toFloat()

                    requireView().findViewById<TextView>(R.id.user_seed_total).setText(getNoMoreThanTwoDigits(tmp))
                } else {
                    requireView().findViewById<TextView>(R.id.user_seed_total).setText("0")
                }
            } else {
                requireView().findViewById<TextView>(R.id.user_seed_total).setText("0")
            }
        }
    }

    /**
     * Pattern "0.##" keeps at least one integer digit and at most two decimals, dropping trailing
     * zeros, with HALF_UP rounding: 7.0f gives "7", 1.256f gives "1.26", 0.004f gives "0"; the
     * decimal separator follows the default locale.
     */
    fun getNoMoreThanTwoDigits(number: Float): String {
        val df = DecimalFormat("0.##")
        df.roundingMode = RoundingMode.HALF_UP
        return df.format(number)
    }
}
