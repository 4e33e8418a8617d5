/*
 * Loads one type of banner images from the server and installs them in a fragment's Banner.
 * ApiHelper.appBanner makes the request. The Banner is looked up again through the lambda only
 * once the answer arrives. Each entry of the response's data list is a Gson map, and only its
 * image field is kept.
 */
package com.elrarix.bamboo.android.ui

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.google.gson.internal.LinkedTreeMap
import com.elrarix.bamboo.android.modal.ApiHelper
import com.elrarix.bamboo.android.modal.ApiResult
import com.elrarix.bamboo.android.service.ApiCallBack
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator

import retrofit2.Response

/**
 * Shows the server's banner images of bannerType in the banner that banner() gives: null once the
 * tab was left and its view destroyed, as the answer may come after that.
 */
fun Fragment.showAppBanner(bannerType: Int, banner: () -> Banner<*, *>?) {
    ApiHelper().appBanner(bannerType, object : ApiCallBack<ApiResult> {
        override fun onCallBack(response: Response<ApiResult>?) {
            val rp = response?.body()
            // The cast assumes a Banner that takes String URLs, since the adapter set below binds
            // Strings.
            val mBanner = banner() as Banner<String, BannerImageAdapter<String>>?
            if (mBanner != null && rp != null && rp.ret == 1) {
                val imageUrls = ArrayList<String>()
                // The URLs keep the server's order, which becomes the order of the banner's pages;
                // the list may be empty.
                for (cc in rp.data as ArrayList<*>) {
                    imageUrls.add((cc as LinkedTreeMap<*, *>)["image"] as String)
                }
                // Registering viewLifecycleOwner ties the banner to the view's lifecycle rather
                // than to the fragment's longer one.
                mBanner.addBannerLifecycleObserver(viewLifecycleOwner)
                mBanner.setIndicator(CircleIndicator(activity))
                mBanner.setAdapter(object : BannerImageAdapter<String>(imageUrls) {
                    override fun onBindView(holder: BannerImageHolder, data: String, position: Int, size: Int) {
                        // Glide is bound to the fragment, so image loads follow its lifecycle.
                        Glide.with(this@showAppBanner)
                            .load(data)
                            .into(holder.imageView)
                    }
                })
            }
        }
    })
}
