/*
 * Shows a banner and a paged list of open entrusts of one of two kinds, chosen with two tab
 * buttons. onViewCreated builds the adapter and scroll listener first, because switchOn then
 * notifies the adapter and loads page 1. kind, page and items are shared state. A tab switch
 * resets page and empties items. Each scroll to the end bumps page and appends the next answer.
 * The submit button passes the current kind on to EntrustSubmit.
 */
package com.elrarix.bamboo.android.ui.bank

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.google.gson.internal.LinkedTreeMap
import com.elrarix.bamboo.android.R
import com.elrarix.bamboo.android.activity.EntrustDetail
import com.elrarix.bamboo.android.activity.EntrustSubmit
import com.elrarix.bamboo.android.adapter.EntrustmentListAdapter
import com.elrarix.bamboo.android.databinding.FragmentBankBinding
import com.elrarix.bamboo.android.modal.ApiHelper
import com.elrarix.bamboo.android.modal.ApiResult
import com.elrarix.bamboo.android.modal.EndlessRecyclerOnScrollListener
import com.elrarix.bamboo.android.modal.UserHelper
import com.elrarix.bamboo.android.service.ApiCallBack
import com.elrarix.bamboo.android.ui.showAppBanner

import retrofit2.Response

/**
 * Bank tab: a banner and everyone's open entrusts of the chosen kind (1 = the author buys, 2 = the
 * author sells), 20 per page, appended as the list scrolls.
 */
class BankFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView. binding throws outside that window, so
     * the asynchronous callbacks check _binding instead.
     */
    private var _binding: FragmentBankBinding? = null
    private var bankViewModel: BankViewModel? = null
    private val binding get() = _binding!!
    private val bannerType = 2
    // kind 1 or 2 asks for the market (everyone's entrusts); status 1 = open, type 0 = any.
    private val status = 1
    private val type = 0
    /**
     * The current tab: 1 for the first button and 2 for the second. It goes with every list
     * request and with the submit intent.
     */
    private var kind = 1
    private val pagesize = 20
    private var page = 1
    /**
     * The rows. Answers are appended here, and notifyDataSetChanged follows each change.
     */
    private val items = ArrayList<LinkedTreeMap<*, *>>()
    private lateinit var entrustmentListAdapter: EntrustmentListAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        bankViewModel = ViewModelProvider(this).get(BankViewModel::class.java)

        _binding = FragmentBankBinding.inflate(inflater, container, false)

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
        // Selects the first tab, which also loads page 1 of kind 1.
        switchOn(binding.switchButton1)
    }

    fun initAction() {
        binding.switchButton1.setOnClickListener { switchOn(binding.switchButton1) }
        binding.switchButton2.setOnClickListener { switchOn(binding.switchButton2) }
        // EntrustSubmit opens as a sell for extra 1 and as a buy otherwise.
        binding.entrustGoSubmit.setOnClickListener {
            val intent = Intent(activity, EntrustSubmit::class.java)
            intent.putExtra("kind", kind)
            startActivity(intent)
        }
    }

    fun setAdapter() {
        binding.entrustList.layoutManager = GridLayoutManager(activity, 1)
        entrustmentListAdapter = EntrustmentListAdapter(requireActivity(), items)
        binding.entrustList.adapter = entrustmentListAdapter
        // Opens EntrustDetail for the tapped row. The row's id is read from its map and turned
        // into an Int extra through its string form.
        entrustmentListAdapter.onItemClickListener = { position ->
            val intent = Intent(activity, EntrustDetail::class.java)
            intent.putExtra("entrustid", items[position]["id"].toString().toInt())
            startActivity(intent)
        }
        binding.entrustList.addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore() {
                // page is raised before the request, so after page 1 the first scroll to the end
                // asks for page 2.
                page += 1
                initEntrustList()
            }
        })
    }

    fun switchOn(switchButton: TextView) {
        // The tab is picked by identity with the first button; any other view counts as the second
        // tab and gives kind 2.
        val first = switchButton == binding.switchButton1
        val other = if (first) binding.switchButton2 else binding.switchButton1
        kind = if (first) 1 else 2
        other.setTextColor(Color.BLACK)
        other.paint.isFakeBoldText = false
        other.background = requireActivity().getDrawable(R.drawable.shape_rectangle_rounded)

        // A tab change restarts paging with page 1 and an empty, refreshed list, so rows of the
        // previous kind are gone before the new request goes out.
        page = 1
        items.clear()
        entrustmentListAdapter.notifyDataSetChanged()
        initEntrustList()

        switchButton.setTextColor(Color.parseColor("#4CAF50"))
        switchButton.paint.isFakeBoldText = true
        switchButton.background = requireActivity().getDrawable(R.drawable.shape_rectangle_rounded_border)
    }

    fun initEntrustList() {
        // The member id is data.id of the stored login JSON. With no activity or no stored user,
        // nothing is sent.
        val user = activity?.let { UserHelper().getUserInfo(it) }
        // Without a stored user no request is made.
        if (user != null) {
            val mid = user["data"].asJsonObject.get("id").asInt
            ApiHelper().entrustList(mid, page, pagesize, status, type, kind, object : ApiCallBack<ApiResult> {
                override fun onCallBack(response: Response<ApiResult>?) {
                    val rs = response?.body()
                    if (_binding != null && rs != null) {
                        // Only ret 1 appends rows. Any other ret still updates the no-data view
                        // from the current items.
                        if (rs.ret == 1) {
                            for (it in rs.data as ArrayList<*>) {
                                items.add(it as LinkedTreeMap<*, *>)
                            }
                            entrustmentListAdapter.notifyDataSetChanged()
                        }
                        // The no-data view shows while items is empty, for example when the first
                        // page returns no entries. A later empty page leaves it hidden, because
                        // the earlier rows remain.
                        binding.entrustNoData.visibility = if (items.size > 0) View.GONE else View.VISIBLE
                    }
                }
            })
        }
    }

    fun initBannerData() {
        // _binding is read when the answer arrives, so an answer after onDestroyView finds null
        // and is skipped.
        showAppBanner(bannerType) { _binding?.bankBanner }
    }
}
