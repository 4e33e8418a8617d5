/*
 * Shows a banner and an endless list of products, loaded 20 at a time with type filter 0.
 * onViewCreated first resets paging and builds the adapter in setAdapter, then loads the banner
 * and page 1. The scroll listener raises page and appends each answer to items for the adapter to
 * show. Tapping a row opens Product, and the cart button opens Cart.
 */
package com.elrarix.bamboo.android.ui.shop

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.internal.LinkedTreeMap
import com.elrarix.bamboo.android.activity.Cart
import com.elrarix.bamboo.android.activity.Product
import com.elrarix.bamboo.android.adapter.ShopProductAdapter
import com.elrarix.bamboo.android.databinding.FragmentShopBinding
import com.elrarix.bamboo.android.modal.ApiHelper
import com.elrarix.bamboo.android.modal.ApiResult
import com.elrarix.bamboo.android.modal.EndlessRecyclerOnScrollListener
import com.elrarix.bamboo.android.service.ApiCallBack
import com.elrarix.bamboo.android.ui.showAppBanner

import retrofit2.Response

/**
 * Shop tab: a banner and the products of every type, 20 per page, appended as the list scrolls.
 */
class ShopFragment : Fragment() {

    private var _binding: FragmentShopBinding? = null
    private var shopViewModel: ShopViewModel? = null
    /**
     * Valid only between onCreateView and onDestroyView. The banner lambda reads _binding, so an
     * answer after the view is gone finds null.
     */
    private val binding get() = _binding!!
    private val bannerType = 1
    /**
     * The type filter sent with productList; it stays 0 for every request here.
     */
    private val typeid = 0
    private val pagesize = 20
    private var page = 1
    private val items = ArrayList<LinkedTreeMap<*, *>>()
    private lateinit var shopProductAdapter: ShopProductAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        shopViewModel = ViewModelProvider(this).get(ShopViewModel::class.java)

        _binding = FragmentShopBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setAdapter()
        initAction()
        initBannerData()
        initProductList()
    }

    fun initAction() {
        binding.shopGotoCart.setOnClickListener {
            startActivity(Intent(activity, Cart::class.java))
        }
    }

    fun setAdapter() {
        // The fragment object can outlive its view, for example on the back stack. Resetting here
        // makes a recreated view start again from page 1 with no old rows.
        page = 1
        items.clear()
        binding.shopProductList.layoutManager = GridLayoutManager(activity, 1)
        shopProductAdapter = ShopProductAdapter(requireActivity(), items)
        binding.shopProductList.adapter = shopProductAdapter
        // Product loads the detail by the product's guid.
        shopProductAdapter.onItemClickListener = { position ->
            val intent = Intent(activity, Product::class.java)
            intent.putExtra("productid", items[position]["guid"].toString())
            startActivity(intent)
        }
        binding.shopProductList.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore() {
                // page is raised before the request, so the first scroll to the end after page 1
                // fetches page 2.
                page += 1
                initProductList()
            }
        })
    }

    fun initProductList() {
        ApiHelper().productList(typeid, page, pagesize, object : ApiCallBack<ApiResult> {
            override fun onCallBack(response: Response<ApiResult>?) {
                val rs = response?.body()
                // The callback touches only items and the adapter, not the binding. A null body or
                // a ret other than 1 leaves the list as it was.
                if (rs != null && rs.ret == 1) {
                    for (it in rs.data as ArrayList<*>) {
                        items.add(it as LinkedTreeMap<*, *>)
                    }
                    shopProductAdapter.notifyDataSetChanged()
                }
            }
        })
    }

    fun initBannerData() {
        showAppBanner(bannerType) { _binding?.shopBanner }
    }
}
