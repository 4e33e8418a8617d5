/*
 * Shows the stored user's forests in a paged, one-column list, with two tab buttons that choose a
 * status value of 1 or 2. Picking a tab resets page to 1, empties items and asks for the first
 * page. Scrolling to the end raises page and asks for the next one. Each reply is appended to
 * items by makeForest and the adapter is refreshed. items is the same list the adapter reads, so
 * it is only changed in place and then notified. setAdapter must run before the first switchOn,
 * because switchOn uses the lateinit forestListAdapter.
 */
package com.elrarix.bamboo.android.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap
import com.elrarix.bamboo.android.R
import com.elrarix.bamboo.android.adapter.ForestListAdapter
import com.elrarix.bamboo.android.modal.ApiHelper
import com.elrarix.bamboo.android.modal.ApiResult
import com.elrarix.bamboo.android.modal.EndlessRecyclerOnScrollListener
import com.elrarix.bamboo.android.modal.UserHelper
import com.elrarix.bamboo.android.service.ApiCallBack
import retrofit2.Response

class ForestActivity : AppCompatActivity() {

    /**
     * Rows asked for per request; sent unchanged with every call.
     */
    private var pagesize = 20;
    /**
     * Page number starting at 1; switchOn resets it and onLoadMore increments it.
     */
    private var page = 1;
    /**
     * Selected tab: 1 for the first button, 2 for the second. It is sent to the API and compared
     * again when each reply arrives.
     */
    private var status = 1;
    /**
     * The very list instance handed to ForestListAdapter; it is cleared and appended, never
     * replaced, so notifyDataSetChanged shows every change.
     */
    private val items = ArrayList<LinkedTreeMap<*, *>>();
    private lateinit var forestListAdapter: ForestListAdapter;

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_forest)
        // Builds the list before selecting a tab, since switchOn calls
        // forestListAdapter.notifyDataSetChanged and an unset lateinit would throw.
        initSwitch();
        setAdapter();
        val switchButton = findViewById<TextView>(R.id.switch_button_1);
        // Selects the first tab, which sets status 1 and loads page 1.
        switchOn(switchButton);
        initAction();
    }


    fun initAction() {
        findViewById<ImageButton>(R.id.nav_item_back).setOnClickListener {
            finish()
        }
    }

    fun setAdapter() {
        val layoutManager = GridLayoutManager(this, 1);
        findViewById<RecyclerView>(R.id.froest_list).layoutManager = layoutManager;
        forestListAdapter = ForestListAdapter(this, items);
        findViewById<RecyclerView>(R.id.froest_list).adapter = forestListAdapter;
        forestListAdapter.onItemClickListener = { position ->
            val forestid = items[position]["id"];
        }
        // The tapped row's "id" goes to digOut as an Int.
        forestListAdapter.onDigoutClickListener = { position ->
            val forestid = items[position]["id"];
            digOut(forestid.toString().toInt());
        }
        findViewById<RecyclerView>(R.id.froest_list).addOnScrollListener(object : EndlessRecyclerOnScrollListener() {
            override fun onLoadMore() {
                // page is advanced before the request, so the first load-more after page 1 asks
                // for page 2 with the current status.
                page += 1;
                initForestList();
            }
        });
    }

    fun initSwitch() {
        findViewById<TextView>(R.id.switch_button_1).setOnClickListener {
            switchOn(findViewById(R.id.switch_button_1));
        }
        findViewById<TextView>(R.id.switch_button_2).setOnClickListener {
            switchOn(findViewById(R.id.switch_button_2));
        }
    }


    fun switchOn(switchButton: TextView) {

        // Only the other button is reset to the plain style here; the pressed one is highlighted
        // at the end. An id matching neither branch keeps status but still reloads.
        when (switchButton.id) {
            R.id.switch_button_1 -> {
                status = 1;
                findViewById<TextView>(R.id.switch_button_2).setTextColor(Color.BLACK);
                findViewById<TextView>(R.id.switch_button_2).getPaint().setFakeBoldText(false);
                findViewById<TextView>(R.id.switch_button_2).background =
                    getDrawable(R.drawable.shape_rectangle_rounded);
            }
            R.id.switch_button_2 -> {
                status = 2;
                findViewById<TextView>(R.id.switch_button_1).setTextColor(Color.BLACK);
                findViewById<TextView>(R.id.switch_button_1).getPaint().setFakeBoldText(false);
                findViewById<TextView>(R.id.switch_button_1).background =
                    getDrawable(R.drawable.shape_rectangle_rounded);
            }
        }

        // Starting again from page 1 with an empty list, and notifying at once, keeps the old
        // tab's rows off screen while the new page loads.
        page = 1;
        items.clear();
        forestListAdapter.notifyDataSetChanged();
        initForestList();

        switchButton.setTextColor(Color.parseColor("#4CAF50"));
        switchButton.getPaint().setFakeBoldText(true);
        switchButton.background = getDrawable(R.drawable.shape_rectangle_rounded_border);
    }


    fun digOut(forestid: Int) {
        Log.e("dig out", forestid.toString());
        val intent = Intent(this, Digout::class.java)
        intent.putExtra("forestid", forestid);
        startActivity(intent);
    }

    fun initForestList() {
        val userHelper = UserHelper();
        val user: JsonObject? = userHelper.getUserInfo(this);
        // Without a stored user nothing is requested, and the no-data view is left as it was.
        if (user != null) {
            val userinfo: JsonObject = user["data"].asJsonObject;
            val userid = userinfo.get("id").asInt;
            val apiHelper = ApiHelper()
            // Taken at request time. Example: a request on tab 1 whose reply arrives after a
            // switch to tab 2 compares 1 with 2 and is ignored.
            val requestedStatus = status
            apiHelper.userForest(userid, status, page, pagesize, object : ApiCallBack<ApiResult> {
                override fun onCallBack(response: Response<ApiResult>?) {
                    // A page of the tab that was left meanwhile is dropped.
                    if (response == null || requestedStatus != status) {
                        return
                    }
                    val rs = response.body()
                    if (rs != null) {
                        if (rs.ret == 1) {
                            // For ret 1 the data is read as a list of row maps.
                            val cItems: ArrayList<*> = rs.data as ArrayList<*>;
                            makeForest(cItems);
                        }

                        // Visibility depends on all rows gathered so far, not just this page, and
                        // is set even when ret is not 1.
                        findViewById<TextView>(R.id.froest_no_data).visibility =
                            if (items.size > 0) View.GONE else View.VISIBLE;
                    }
                }
            })
        }
    }


    /**
     * Each element must be a map whose "collect" value is a string that parses as a float. A
     * failed cast or parse throws and stops the append.
     */
    private fun makeForest(cItems: ArrayList<*>) {

        for (it in cItems) {
            val forest = it as LinkedTreeMap<*, *>
            val speed: String = forest["collect"] as String;
            val speedNum: Float = speed.toFloat();
            items.add(forest);
        }

        forestListAdapter.notifyDataSetChanged();
    }
}
