/*
 * Drives the home screen of a bamboo-forest game: it draws the cached user's profile and level
 * badge, lists the user's forests in a four-column grid and shows three floating reward bubbles
 * whose amounts come from the server. Tapping a bubble fetches a random post and opens an overlay
 * where the user must tap scrambled characters in the slogan's order. Finishing the slogan sends
 * the matching claim request and, on success, starts MainActivity again. Most network calls read
 * the user id from UserHelper's cached JSON and go through ApiHelper callbacks that write into
 * views found by id. The rotation-vector sensor, registered in onResume and dropped in onPause,
 * sways the bamboo image when the phone tilts.
 */
package com.elrarix.bamboo.android.ui.home

import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.google.gson.JsonObject
import com.google.gson.internal.LinkedTreeMap
import com.elrarix.bamboo.android.MainActivity
import com.elrarix.bamboo.android.R
import com.elrarix.bamboo.android.activity.ForestActivity
import com.elrarix.bamboo.android.activity.Notice
import com.elrarix.bamboo.android.activity.SeedBuy
import com.elrarix.bamboo.android.adapter.MixAdapter
import com.elrarix.bamboo.android.adapter.SeedCollectAdapter
import com.elrarix.bamboo.android.adapter.SloganAdapter
import com.elrarix.bamboo.android.databinding.FragmentHomeBinding
import com.elrarix.bamboo.android.modal.ApiHelper
import com.elrarix.bamboo.android.modal.ApiResult
import com.elrarix.bamboo.android.modal.DialogHelper
import com.elrarix.bamboo.android.modal.SystemHelper
import com.elrarix.bamboo.android.modal.UserHelper
import com.elrarix.bamboo.android.service.ApiCallBack

import java.math.RoundingMode
import java.text.DecimalFormat

import retrofit2.Response

/**
 * Acts as its own SensorEventListener, so onResume and onPause pass this to the SensorManager and
 * rotation events arrive in onSensorChanged.
 */
class HomeFragment : Fragment(), SensorEventListener {
    private lateinit var homeViewModel: HomeViewModel
    private lateinit var sensorManager: SensorManager
    private lateinit var gyroscope: Sensor

    private var _binding: FragmentHomeBinding? = null
    lateinit var dialogHelper: DialogHelper

    private lateinit var seedCollectAdapter: SeedCollectAdapter
    /**
     * Forest rows from the server, each a Gson LinkedTreeMap. Handed to SeedCollectAdapter once,
     * then only cleared and refilled in place by makeForest, while the grid click handler reads
     * entries by position.
     */
    private val items = ArrayList<LinkedTreeMap<*, *>>()
    private lateinit var sloganAdapter: SloganAdapter
    private lateinit var mixAdapter: MixAdapter
    /**
     * Last seed total returned by getCollectSeed, kept as a Float so getNoMoreThanTwoDigits can
     * format it for the first bubble.
     */
    private var totalSeedCollect: Float = 0f
    /**
     * Passed to DialogHelper.setDialogHeight each time the build dialog opens.
     */
    private val dialogHeight = 460f
    private var rotationVector: Sensor? = null
    /**
     * Which reward the slogan overlay claims once completed: 1 runs collectGrowen, 2 claims reward
     * type 0, 3 claims reward type 2, and 0 (set when the overlay is tapped away) claims nothing.
     * The bubble click handlers set it before initTextAD runs.
     */
    private var afterad = 0
    /**
     * Scrambled characters shown as tappable tiles, one character per entry, filled by makeSlogan.
     */
    private var mixs: ArrayList<String> = arrayListOf()
    /**
     * Target slogan, one character per entry; the tiles must be tapped in this order.
     */
    private var sloganSplit: ArrayList<String> = arrayListOf()
    /**
     * Position of the next expected character in sloganSplit. It grows with each right pick, the
     * overlay closes once it reaches sloganSplit.size, and makeSlogan sets it back to 0.
     */
    private var sloganCheck = 0

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * Looks up the rotation-vector sensor once, before any view exists, because onResume needs it
     * on every resume.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 获取 SensorManager 系统服务
        sensorManager = requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager

        // 实时获取倾斜程度（我们面向世界某方向时，机身相对于原来方向的倾斜值。）
        sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR)?.let {
            // onResume registers for rotationVector; a device without one stays null and gets no events.
            rotationVector = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Scoped to this fragment, so the same HomeViewModel comes back across view re-creations
        // while the fragment lives.
        homeViewModel =
            ViewModelProvider(this).get(HomeViewModel::class.java)

        // attachToParent is false because the fragment manager adds the returned root itself;
        // _binding is cleared again in onDestroyView.
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        val root: View = binding.root

        return root
    }

    /**
     * Runs before any view exists, so it only asks UserHelper to refresh the cached user from the
     * server by id; drawing happens later in onViewCreated from the cache.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        var userInfo: JsonObject? = activity?.let {
            UserHelper().getUserInfo(it)
        }

        // 从服务器同步用户信息
         if(userInfo!=null) {
            // The cached JSON keeps the user under a data object whose numeric id keys the
            // user-specific server requests in this class.
            var userData = userInfo.get("data").getAsJsonObject()
            UserHelper().syncUserInfo(requireActivity(), userData.get("id").asInt)
        }
    }

    /**
     * Sets everything up once the view tree exists, since each step looks views up with
     * view?.findViewById and would find nothing earlier.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        var userInfo: JsonObject? = activity?.let {
            UserHelper().getUserInfo(it)
        }
        // 本地数据
        if(userInfo!=null) {
            var userData = userInfo.get("data").getAsJsonObject()
            // Draws the profile header from the cached user straight away; the no-argument
            // initForestInfo below instead loads the forest list from the server.
            initForestInfo(userData)
        }
        // Both slogan grids need their adapters before a bubble tap can reach makeSlogan, which
        // calls notifyDataSetChanged on them.
        setMixAdapter()
        setSloganAdapter()
        initForestInfo()
        initGrowInfo()

        initRewardInfo()
        initOrderRewardInfo()
        // Starts the bubble float animations and binds the bubble clicks that open the slogan
        // overlay.
        bindAnimation()
        bindAlert()
        bindBuildAction()
        bindWaterAction()
        bindIdentify()
        setSeedCollectAdapter()

    }


    /**
     * Builds the five-column tile grid and the rule of the slogan game: a tap counts only if the
     * tile's character equals sloganSplit[sloganCheck]. Matching is by text, so with repeated
     * characters any tile holding the expected one counts, even one already tapped.
     */
    fun setMixAdapter(){

        // Collapses the overlay to zero height until initTextAD sets WRAP_CONTENT for a fetched
        // post.
        view?.findViewById<RelativeLayout>(R.id.ad_slogan_wrap)?.layoutParams?.height =0

        val layoutManager = GridLayoutManager(context, 5)
        view?.findViewById<RecyclerView>(R.id.ad_mixs)?.setLayoutManager(layoutManager)
        view?.findViewById<RecyclerView>(R.id.ad_mixs)?.addItemDecoration(MixItemDecoration())
        mixAdapter = MixAdapter(requireContext(),mixs)
        view?.findViewById<RecyclerView>(R.id.ad_mixs)?.adapter = mixAdapter

        // Example: slogan "ab" with tiles "b","a". Tapping "b" first shows a hint toast and leaves
        // sloganCheck at 0; tapping "a" then "b" moves it to 1 and then 2, which equals the size
        // and triggers the claim.
        mixAdapter.onItemClickListener = { holder,i ->
            var item = mixs[i]
            if(sloganCheck < sloganSplit.size){
                if(item == sloganSplit[sloganCheck]){
                    holder.ad_mix.background = requireContext().getDrawable(R.drawable.shape_rectangle_rounded_green)
                    // Marks the slot in the slogan row as found before the index moves on.
                    sloganAdapter.check(sloganCheck)
                    sloganAdapter.notifyDataSetChanged()
                    sloganCheck++
                    if(sloganCheck == sloganSplit.size){
                        view?.findViewById<RelativeLayout>(R.id.ad_slogan_wrap)?.visibility = View.GONE
                        sloganSplit.clear()
                        sloganAdapter.notifyDataSetChanged()

                        //请求领取奖励
                        if(afterad == 1){
                            collectGrowen()
                        }else if(afterad == 2){
                            collectReward(0)
                        }else if(afterad == 3){
                            collectReward(2)
                        }
                    }

                }else{
                    // Wrong character: sloganCheck stays put, so the user can keep trying.
                    showMessage("请核对顺序哦")
                }
            }
        }

    }

    /**
     * Five-column grid for the slogan row; SloganAdapter gets sloganSplit, which makeSlogan
     * refills in place.
     */
    fun setSloganAdapter(){
        val layoutManager = GridLayoutManager(context, 5)
        view?.findViewById<RecyclerView>(R.id.ad_slogans)?.setLayoutManager(layoutManager)
        view?.findViewById<RecyclerView>(R.id.ad_slogans)?.addItemDecoration(SloganItemDecoration())
        sloganAdapter = SloganAdapter(requireContext(),sloganSplit)
        view?.findViewById<RecyclerView>(R.id.ad_slogans)?.adapter = sloganAdapter
    }

    /**
     * Fetches the collectable seed total for the first bubble; Gson parses numbers inside a
     * LinkedTreeMap as Double, hence the cast below.
     */
    fun initGrowInfo(){
        // 本地数据
        var userInfo: JsonObject? = activity?.let {
            UserHelper().getUserInfo(it)
        }
        if(userInfo!=null) {
            var userData = userInfo.get("data").getAsJsonObject()
            var uid  = userData.get("id").asInt

            ApiHelper().getCollectSeed(uid,object : ApiCallBack<ApiResult>{
                override fun onCallBack(response: Response<ApiResult>?) {
                    var res = response?.body()
                    // A null body leaves the bubble as it was; only a ret other than 1 hides it.
                    if(res!=null){
                        if(res.ret==1) {
                            var data = res.data as LinkedTreeMap<*, *>
                            var total = data.get("total") as Double
                            totalSeedCollect = total.toFloat()
                            // Skips the update when the view is gone, for example after
                            // onDestroyView.
                            if(view?.findViewById<TextView>(R.id.seed_collect_amount_1) !=null){
                                view?.findViewById<TextView>(R.id.seed_collect_amount_1)?.text = getNoMoreThanTwoDigits(totalSeedCollect)
                                // Example: a total of 2.125 shows "2.13" and keeps the bubble; a
                                // total of 0 stops its float animation and hides it while keeping
                                // its space (INVISIBLE, not GONE).
                                if(total>0) {
                                    view?.findViewById<FrameLayout>(R.id.seed_collect_pop_1)?.visibility =
                                        View.VISIBLE
                                }else{
                                    view?.findViewById<FrameLayout>(R.id.seed_collect_pop_1)?.clearAnimation()
                                    view?.findViewById<FrameLayout>(R.id.seed_collect_pop_1)?.visibility =
                                        View.INVISIBLE
                                }
                            }
                        }else{
                            view?.findViewById<FrameLayout>(R.id.seed_collect_pop_1)?.clearAnimation()
                            view?.findViewById<FrameLayout>(R.id.seed_collect_pop_1)?.visibility = View.INVISIBLE
                        }
                    }
                }
            })
        }
    }

    /**
     * Same flow as initGrowInfo for the second bubble, asking collectableReward for type 0; here
     * data is the amount itself as a Double.
     */
    fun initRewardInfo(){
        // 本地数据
        var userInfo: JsonObject? = activity?.let {
            UserHelper().getUserInfo(it)
        }
        if(userInfo!=null) {
            var userData = userInfo.get("data").getAsJsonObject()
            var uid  = userData.get("id").asInt
            ApiHelper().collectableReward(uid,0,object : ApiCallBack<ApiResult>{
                override fun onCallBack(response: Response<ApiResult>?) {
                    var res = response?.body()
                    if(res!=null){
                        if(res.ret==1) {
                            var data = res.data as Double
                            view?.findViewById<TextView>(R.id.seed_collect_amount_2)?.text = getNoMoreThanTwoDigits(data.toFloat())
                            if(data>0){
                                view?.findViewById<FrameLayout>(R.id.seed_collect_pop_2)?.visibility = View.VISIBLE
                            }else{
                                view?.findViewById<FrameLayout>(R.id.seed_collect_pop_2)?.clearAnimation()
                                view?.findViewById<FrameLayout>(R.id.seed_collect_pop_2)?.visibility = View.INVISIBLE
                            }
                        }else{
                            view?.findViewById<FrameLayout>(R.id.seed_collect_pop_2)?.clearAnimation()
                            view?.findViewById<FrameLayout>(R.id.seed_collect_pop_2)?.visibility = View.INVISIBLE
                        }
                    }
                }
            })
        }
    }

    /**
     * Third bubble: collectableReward of type 2, otherwise the same as initRewardInfo.
     */
    fun initOrderRewardInfo(){
        // 本地数据
        var userInfo: JsonObject? = activity?.let {
            UserHelper().getUserInfo(it)
        }
        if(userInfo!=null) {
            var userData = userInfo.get("data").getAsJsonObject()
            var uid  = userData.get("id").asInt
            ApiHelper().collectableReward(uid,2,object : ApiCallBack<ApiResult>{
                override fun onCallBack(response: Response<ApiResult>?) {
                    var res = response?.body()
                    if(res!=null){
                        if(res.ret==1) {
                            var data = res.data as Double
                            view?.findViewById<TextView>(R.id.seed_collect_amount_3)?.text = getNoMoreThanTwoDigits(data.toFloat())
                            if(data>0){
                                view?.findViewById<FrameLayout>(R.id.seed_collect_pop_3)?.visibility = View.VISIBLE
                            }else{
                                view?.findViewById<FrameLayout>(R.id.seed_collect_pop_3)?.clearAnimation()
                                view?.findViewById<FrameLayout>(R.id.seed_collect_pop_3)?.visibility = View.INVISIBLE
                            }
                        }else{
                            view?.findViewById<FrameLayout>(R.id.seed_collect_pop_3)?.clearAnimation()
                            view?.findViewById<FrameLayout>(R.id.seed_collect_pop_3)?.visibility = View.INVISIBLE
                        }
                    }
                }
            })
        }
    }

    /**
     * Each of the four level badges asks the server for that level's description.
     */
    fun bindIdentify(){
        view?.findViewById<LinearLayout>(R.id.forest_user_level_1_wrap)?.setOnClickListener {
            showLevelInfo(1)
        }
        view?.findViewById<LinearLayout>(R.id.forest_user_level_2_wrap)?.setOnClickListener {
            showLevelInfo(2)
        }
        view?.findViewById<LinearLayout>(R.id.forest_user_level_3_wrap)?.setOnClickListener {
            showLevelInfo(3)
        }
        view?.findViewById<LinearLayout>(R.id.forest_user_level_4_wrap)?.setOnClickListener {
            showLevelInfo(4)
        }
    }
    /**
     * Shows the level's description field as a toast; a null body or any other ret shows nothing.
     */
    fun showLevelInfo(levelid:Int){
        ApiHelper().levelInfo(levelid,object : ApiCallBack<ApiResult>{
            override fun onCallBack(response: Response<ApiResult>?) {
                var res = response?.body()
                if(res!=null&&res.ret==1){
                    var data = res.data as LinkedTreeMap<*, *>
                    showMessage(data.get("description") as String)
                }
            }
        })
    }

    /**
     * requireActivity throws IllegalStateException if called while the fragment has no activity.
     */
    fun showMessage(msg:String){
        SystemHelper().noticeByToast(requireActivity(),msg)
    }

    /**
     * The alert icon opens the Notice activity.
     */
    fun bindAlert(){
        view?.findViewById<ImageView>(R.id.forest_user_alter)?.setOnClickListener {
            startActivity(Intent(activity,Notice::class.java))
        }
    }

    /**
     * Maps tilt to a sway: a y value of 0.3 moves the bamboo 30 px right, -0.3 moves it 30 px
     * left, and anything within ±0.25 does nothing.
     */
    fun initForestBGAnimation(yRotation:Float){
        if(yRotation>0.25){
            forestBackgroundAnimation(30f)
        }else if(yRotation<(-0.25)){
            forestBackgroundAnimation(-30f)
        }
    }

    fun forestBackgroundAnimation(distance:Float){

        // Starts a new sway only when none is running, so the steady stream of sensor events
        // cannot restart it every frame; a tilt held past the threshold repeats the sway as each
        // one ends.
        if(view?.findViewById<ImageView>(R.id.forest_bamboo)?.animation ==null||view?.findViewById<ImageView>(R.id.forest_bamboo)?.animation!!.hasEnded()) {

            // 创建平移动画
            val translateAnimation =
                TranslateAnimation(0.0f, distance, 0.0f, 0.0f)

            translateAnimation.duration = 1000
            // One repeat in REVERSE mode goes out and back, so a sway lasts two seconds and ends
            // at the start position.
            translateAnimation.repeatCount = 1
            translateAnimation.repeatMode =
                Animation.REVERSE //意思是：A->B之后，在B->A，出于插值器的插值特性，效果会如朝向运动一样更加自然。
            translateAnimation.interpolator = AccelerateDecelerateInterpolator()
            translateAnimation.fillAfter = true

            // 将平移动画应用到ImageView
            view?.findViewById<ImageView>(R.id.forest_bamboo)?.animation = translateAnimation
            translateAnimation.start()
        }
    }

    /**
     * Sets up the decorative animations and the bubble and overlay click handlers.
     */
    fun bindAnimation(){
        val display = context?.getDisplay()
        val point = Point()
        display?.getSize(point)
        // The screen width sets how far the butterfly travels sideways.
        val width = display?.width!!

        // 设置缩放动画
        val scaleAnimation = ScaleAnimation(0.0f, 1.8f, -1.0f, 1.0f, Animation.RELATIVE_TO_SELF,0.5f,
            Animation.RELATIVE_TO_SELF,0.5f
        )
        scaleAnimation.duration = 350
        scaleAnimation.repeatCount = Animation.INFINITE
        scaleAnimation.repeatMode = Animation.REVERSE // 循环动画，A到B之后，B到A ,A-B之间用的插值器，不影响重复到A的效果。

        // 创建平移动画
        val translateAnimation = TranslateAnimation(0.0f, (width/1.05).toFloat(), 200f, -200f)
        translateAnimation.duration = 15000
        translateAnimation.repeatCount = Animation.INFINITE
        translateAnimation.repeatMode =
            Animation.REVERSE //意思是：A->B之后，在B->A，出于插值器的插值特性，效果会如朝向运动一样更加自然。

        // 创建动画集合
        val animationSet = AnimationSet(true)
        animationSet.addAnimation(scaleAnimation)
        animationSet.addAnimation(translateAnimation)
        animationSet.interpolator = AccelerateDecelerateInterpolator()
        animationSet.fillAfter = true


        // 将动画集合应用到ImageView
        view?.findViewById<ImageView>(R.id.bamboo_butterfly)?.animation = animationSet
        animationSet.start()


        // click animation
        view?.findViewById<ImageView>(R.id.forest_bamboo)?.setOnClickListener {
            Log.e("forest_bamboo","触发了")
            // Loaded afresh on each tap so the shake starts from the beginning.
            val animation = AnimationUtils.loadAnimation(context, R.anim.bamboo_shake)
            view?.findViewById<ImageView>(R.id.forest_bamboo)?.startAnimation(animation)

        }

        // 领取气泡的浮动动画
        val animationSeedCollect = AnimationUtils.loadAnimation(getContext(), R.anim.translate)

        view?.findViewById<FrameLayout>(R.id.seed_collect_pop_1)?.startAnimation(animationSeedCollect)
        view?.findViewById<FrameLayout>(R.id.seed_collect_pop_2)?.startAnimation(animationSeedCollect)
        view?.findViewById<FrameLayout>(R.id.seed_collect_pop_3)?.startAnimation(animationSeedCollect)

        // Each bubble records which reward it stands for and then fetches a slogan; the claim
        // waits until the slogan is finished.
        view?.findViewById<FrameLayout>(R.id.seed_collect_pop_1)?.setOnClickListener {
            afterad = 1
            initTextAD()
        }
        view?.findViewById<FrameLayout>(R.id.seed_collect_pop_2)?.setOnClickListener {
            afterad = 2
            initTextAD()
        }
        view?.findViewById<FrameLayout>(R.id.seed_collect_pop_3)?.setOnClickListener {
            afterad = 3
            initTextAD()
        }

        // Tapping the overlay closes it and resets afterad to 0.
        view?.findViewById<RelativeLayout>(R.id.ad_slogan_wrap)?.setOnClickListener {
            afterad = 0
            view?.findViewById<RelativeLayout>(R.id.ad_slogan_wrap)?.layoutParams?.height = 0
            view?.findViewById<RelativeLayout>(R.id.ad_slogan_wrap)?.visibility = View.GONE
        }

    }

    /**
     * Fetches posts with arguments 1 and 10, picks one at random and reads its slogan, mix and
     * adimage entries from the additionalFileds key/value pairs before handing them to makeSlogan.
     */
    fun initTextAD(){
         ApiHelper().postList(1,10,object : ApiCallBack<ApiResult>{
             override fun onCallBack(response: Response<ApiResult>?) {
                 var res = response?.body()
                 if(res!=null){
                     if(res.ret==1) {
                         // The overlay is opened before the post is parsed.
                         view?.findViewById<RelativeLayout>(R.id.ad_slogan_wrap)?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                         view?.findViewById<RelativeLayout>(R.id.ad_slogan_wrap)?.visibility = View.VISIBLE
                         var data = res.data as ArrayList<*>
                         // random() throws NoSuchElementException if the list is empty.
                         var post = data.random() as LinkedTreeMap<*, *>
                         var image = ""
                         var slogan = ""
                         var mix = ""
                         if(post.get("additionalFileds")!=null){
                             val filed = post.get("additionalFileds") as ArrayList<*>
                             for(item in filed){
                                 item as LinkedTreeMap<*,*>
                                 // Later entries with the same key overwrite earlier ones.
                                 if(item.get("key")=="slogan"){
                                     slogan = item.get("value") as String
                                 }
                                 if(item.get("key")=="mix"){
                                     mix = item.get("value") as String
                                 }
                                 if(item.get("key")=="adimage"){
                                     image = item.get("value") as String
                                 }

                             }
                             makeSlogan(slogan,mix,image)
                         }
                     }
                 }
             }
         })
    }

    /**
     * Fills the overlay with a square ad image as wide as the screen, the target slogan and the
     * tile characters, and resets progress so each new slogan starts from its first character.
     */
    fun makeSlogan(slogan:String,mix:String,adurl:String){

        //全屏图片
        val windowManager = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val screenWidth = size.x

        view?.findViewById<ImageView>(R.id.ad_image)?.layoutParams?.height = screenWidth
        view?.findViewById<ImageView>(R.id.ad_image)?.layoutParams?.width = screenWidth
        Glide.with(this).load(adurl).into(view?.findViewById<ImageView>(R.id.ad_image)!!)

        // Splitting on the empty delimiter yields one entry per character plus an empty entry at
        // each end, which the two removeAt calls drop: "ab" becomes [a, b].
        var sloganWord = slogan.split("").toMutableList()
        sloganWord.removeAt(0)
        sloganWord.removeAt(sloganWord.size-1)

        sloganSplit.clear()
        // Progress resets together with the new target so taps counted for an earlier slogan do
        // not carry over.
        sloganCheck = 0
        for(s in sloganWord){
            sloganSplit.add(s)
        }
        sloganAdapter.notifyDataSetChanged()


        // Same per-character split for the tiles; their order is whatever the post's mix value
        // holds.
        var mixWord = mix.split("").toMutableList()
        mixWord.removeAt(0)
        mixWord.removeAt(mixWord.size-1)

        mixs.clear()
        for(s in mixWord){
            mixs.add(s)
        }
        mixAdapter.notifyDataSetChanged()
    }

    /**
     * Starts MainActivity with no transition animation; a successful claim comes back to the home
     * screen this way.
     */
    fun goHome(){
        startActivity(Intent(activity,MainActivity::class.java))
        activity?.overridePendingTransition(0,0)
    }

    /**
     * Claims the grow reward behind the first bubble; only ret 1 leads to goHome, any other result
     * stays on this screen without a message.
     */
    fun collectGrowen() {
        var userInfo: JsonObject? = activity?.let {
            UserHelper().getUserInfo(it)
        }
        if(userInfo!=null) {
            var userData = userInfo.get("data").getAsJsonObject()
            var uid  = userData.get("id").asInt
            ApiHelper().collectGorwReward(uid,object : ApiCallBack<ApiResult> {
                override fun onCallBack(response: Response<ApiResult>?) {
                    var res = response?.body()
                    if(res!=null){
                        if(res.ret==1) {
                            goHome()
                        }
                    }
                }
            })
        }
    }

    /**
     * Claims reward type 0 or 2 for the second or third bubble and goes home on ret 1.
     */
    fun collectReward(type:Int){
        var userInfo: JsonObject? = activity?.let {
            UserHelper().getUserInfo(it)
        }
        if(userInfo!=null) {
            var userData = userInfo.get("data").getAsJsonObject()
            var uid  = userData.get("id").asInt
            ApiHelper().collectReward(uid,type,object : ApiCallBack<ApiResult> {
                override fun onCallBack(response: Response<ApiResult>?) {
                    var res = response?.body()
                    if(res!=null){
                        if(res.ret==1) {
                            goHome()
                        }
                    }
                }
            })
        }
    }
    /**
     * Loads the user's forests with arguments 1, 1 and 1000 and hands the list to makeForest.
     */
    private fun initForestInfo(){
        var userInfo: JsonObject? = activity?.let {
            UserHelper().getUserInfo(it)
        }
        if(userInfo!=null) {
            var userData = userInfo.get("data").getAsJsonObject()
            var uid  = userData.get("id").asInt
            ApiHelper().userForest(uid,1,1,1000,object : ApiCallBack<ApiResult> {
                override fun onCallBack(response: Response<ApiResult>?) {
                    response?.body()?.let {
                        if(it.ret==1){
                            var item = it.data as ArrayList<*>
                            makeForest(item)
                        }
                    }
                }
            })
        }
    }

    /**
     * Rebuilds items from the server list; each entry must be a LinkedTreeMap whose collect field
     * is a String, otherwise the cast throws.
     */
    private fun makeForest(cItems: ArrayList<*>){
        items.clear()
        // Notifies once after clearing and once after refilling.
        seedCollectAdapter.notifyDataSetChanged()
        for(k in cItems ) {
            var item = k as LinkedTreeMap<*,*>
            val collectCount = (item.get("collect") as String).toFloat()
            items.add((item))

        }
        seedCollectAdapter.notifyDataSetChanged()
    }

    private fun setSeedCollectAdapter(){
        // Four-column forest grid.
        val layoutManager = GridLayoutManager(context, 4)
        view?.findViewById<RecyclerView>(R.id.rv_seed_list)?.setLayoutManager(layoutManager)
        seedCollectAdapter = SeedCollectAdapter(requireActivity(),items)
        view?.findViewById<RecyclerView>(R.id.rv_seed_list)?.adapter = seedCollectAdapter

        // A tap collects seed only when the forest's collect value is above 0: "0" does nothing,
        // "1.5" calls collectSeed with the forest id.
        seedCollectAdapter.onItemClickListener = { i ->
            val forestid = items[i].get("id").toString()
            val collect = (items[i].get("collect") as String).toFloat()
            if(collect > 0)
                collectSeed(forestid.toInt())
        }
    }

    /**
     * Collects a forest's seed and reloads the forest list on any non-null body, whatever its ret.
     */
    private fun collectSeed(forestid: Int){
        var userInfo: JsonObject? = activity?.let {
            UserHelper().getUserInfo(it)
        }
        if(userInfo!=null) {
            var userData = userInfo.get("data").getAsJsonObject()
            var uid  = userData.get("id").asInt
            ApiHelper().userCollectSeed(uid,forestid, object : ApiCallBack<ApiResult> {
                override fun onCallBack(response: Response<ApiResult>?) {
                    if(response?.body()!=null){
                        // 重新载入森林数据
                        initForestInfo()
                    }
                }
            })
        }
    }

    /**
     * The water button only shows a toast.
     */
    private fun bindWaterAction(){
        view?.findViewById<TextView>(R.id.forest_action_water)?.setOnClickListener {
            Toast.makeText(activity,"浇水",Toast.LENGTH_SHORT).show()
        }
    }
    /**
     * The forest button opens ForestActivity; the build button opens a chooser dialog and loads
     * forest types into it.
     */
    private fun bindBuildAction(){
        view?.findViewById<TextView>(R.id.forest_action_forest)?.setOnClickListener {
            // 进入森林界面
            startActivity(Intent(activity, ForestActivity::class.java))
        }
        view?.findViewById<TextView>(R.id.forest_action_build)?.setOnClickListener {
            // 营造森林 - 先显示可营造的森林类型，然后营造。
            val dialogView = LayoutInflater.from(activity).inflate(R.layout.forest_seed_choose, null)
            // A new DialogHelper replaces the field on each tap.
            dialogHelper = DialogHelper(requireContext())
            dialogHelper.setContentView(dialogView)
            dialogHelper.setDialogHeight(dialogHeight)
            dialogHelper.show()
            // The dialog's button leads to SeedBuy.
            dialogView.findViewById<Button>(R.id.navigate_seed_buy).setOnClickListener {
                startActivity(Intent(context, SeedBuy::class.java))
            }
            // 获取森林类型成功，处理数据
            ApiHelper().getForestType(ForestTypeCallBack(dialogView,this))
        }
    }


    /**
     * Draws the profile header from the cached user JSON: nickname, avatar, level badge and a line
     * with seed, forest and bamboo counts. Extra values sit in additionalFileds as objects holding
     * a value field; without levelactived none of them is read and the counts stay 0.
     */
    private fun initForestInfo(forest:JsonObject){
        var levelactive = false
        var forestLevel = 1
        var forestCount = 0
        var bambooCount = 0
        var seedCount = "0"

        if(forest.has("levelactived")) {

            // levelactived decides below whether the badge shines or is dimmed.
            levelactive = forest.get("levelactived").asBoolean
            val elements = if(forest.has("additionalFileds")) forest.get("additionalFileds").asJsonObject else null
            if(elements!=null&&(!elements.isJsonNull)){
                if(elements.has("levelid")){
                    val levelid = elements.get("levelid").asJsonObject
                    if(!levelid.isJsonNull){
                        forestLevel = levelid.get("value").asInt
                    }
                }
                if(elements.has("seed")){
                    val seed = elements.get("seed").asJsonObject
                    if(!seed.isJsonNull){
                        // The seed value arrives as a string and is shown with at most two
                        // decimals, e.g. "3.456" as 3.46.
                        val seedvalue = seed.get("value").asString.toFloat()
                        seedCount = getNoMoreThanTwoDigits(seedvalue)
                    }
                }

                val forest = if(elements.has("forest")) elements.get("forest").asJsonObject else null
                forestCount = if(forest!=null&&(!forest.isJsonNull)) forest.get("value").asInt else 0

                val bamboo = if(elements.has("bamboo")) elements.get("bamboo").asJsonObject else null
                bambooCount = if(bamboo!=null&&(!bamboo.isJsonNull)) bamboo.get("value").asInt else 0
            }

        }
        var nickName = "新会员"
        // An empty nickname falls back to the default label.
        if(forest.get("nickname").asString != "") {
            nickName = forest.get("nickname").asString
        }
        view?.findViewById<TextView>(R.id.forest_user_name)?.setText(nickName)
        Glide.with(this).load(forest.get("face").asString).into(view?.findViewById<ImageView>(R.id.forest_user_avatar)!!)

        // 根据会员等级，设置等级标识的背景
        val levelid = forest.get("levelid").asInt
        // Only levels 1 to 4 map to a badge view.
        val levelTextViewId = when(levelid){
            1 -> view?.findViewById<TextView>(R.id.forest_user_level_1)?.id
            2 -> view?.findViewById<TextView>(R.id.forest_user_level_2)?.id
            3 -> view?.findViewById<TextView>(R.id.forest_user_level_3)?.id
            4 -> view?.findViewById<TextView>(R.id.forest_user_level_4)?.id
            else -> 0
        }
        val levelTextView = view?.findViewById<TextView>(levelTextViewId!!)
        levelTextView?.let {
            // getIdentifier returns 0 when no drawable has that name, and the badge is then left
            // untouched.
            var drawId = requireContext().getResources().getIdentifier("level_${levelid}_active", "drawable", requireContext().getPackageName())

            if(drawId>0) {
                // Level 1 always shines; higher levels shine only when levelactived is true and
                // otherwise keep the plain drawable at 65% opacity. Example: level 3, not active,
                // gives level_3_active at alpha 0.65.
                if( levelactive || levelid==1 ){
                    drawId = requireContext().getResources().getIdentifier("level_${levelid}_active_shining", "drawable", requireContext().getPackageName())
                }else{
                    levelTextView.alpha = 0.65f
                }
                levelTextView.setBackgroundResource(drawId)
            }
        }

        // Counts default to 0 when their additionalFileds entries are missing.
        view?.findViewById<TextView>(R.id.forest_user_seed)?.setText("竹苗 $seedCount 竹林 $forestCount ${getString(R.string.bamboo_name)} $bambooCount")

    }

    /**
     * Drops the binding so the old view tree is not held while the fragment itself lives on.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event!=null&&event.sensor.type == Sensor.TYPE_ROTATION_VECTOR) {
            // values[1] is the y component of the rotation vector, the tilt that
            // initForestBGAnimation compares with ±0.25.
            val rotationY = event.values[1]
            initForestBGAnimation(rotationY)
        }
    }

    /**
     * Formats with at most two decimals, rounding half up and dropping trailing zeros: 2.125f
     * gives "2.13", 12f gives "12", 1.50f gives "1.5".
     */
    fun getNoMoreThanTwoDigits(number: Float): String {
        // 创建一个DecimalFormat对象，最多保留两位小数
        val decimalFormat = DecimalFormat("0.##")

        // 四舍五入
        decimalFormat.roundingMode = RoundingMode.HALF_UP

        // 格式化数字
        return decimalFormat.format(number)
    }

    /**
     * Accuracy changes are only logged.
     */
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        Log.e("onAccuracyChanged", "${sensor}")
    }


    /**
     * Registered on every resume and removed in onPause, so sensor events stop reaching the
     * fragment while it is paused.
     */
    override fun onResume() {
        super.onResume()
        // 注册传感器事件监听器
        sensorManager.registerListener(this, rotationVector, SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onPause() {
        super.onPause()
        // 在Fragment暂停时解除传感器监听器
        sensorManager.unregisterListener(this)
    }



}
