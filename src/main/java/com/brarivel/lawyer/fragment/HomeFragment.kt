/*
 * Builds the home screen: it inflates the layout binding and wires a banner carousel, a service
 * grid, a lawyer grid, a paged article list and two rows of hot text. It then starts four POST
 * requests and one GET request, and their callbacks fill those views. Every callback reads a JSON
 * code, treats 401 as a logout, ignores any code other than 200 and maps the data array. The
 * nested scroll view drives both the toolbar transparency and the article paging through the
 * shared page field. The app bar's collapse state swaps the logo and switches between the large
 * and small search bars.
 */
package com.brarivel.lawyer.fragment

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.brarivel.lawyer.R
import com.brarivel.lawyer.activity.LawArticleDetailActivity
import com.brarivel.lawyer.activity.LawArticleListActivity
import com.brarivel.lawyer.activity.LawyerDetailActivity
import com.brarivel.lawyer.activity.LawyerListActivity
import com.brarivel.lawyer.activity.SearchActivity
import com.brarivel.lawyer.activity.ServiceChatActivity
import com.brarivel.lawyer.activity.ServiceItemDetailActivity
import com.brarivel.lawyer.activity.ZiXunWeiTuoActivity
import com.brarivel.lawyer.adapter.BannerFullViewPagerAdapter
import com.brarivel.lawyer.adapter.LawArticleAdapter
import com.brarivel.lawyer.adapter.LawyerAdapter
import com.brarivel.lawyer.adapter.ServiceItemAdapter
import com.brarivel.lawyer.bean.BannerResponse
import com.brarivel.lawyer.bean.DynamicResponse
import com.brarivel.lawyer.bean.LawArticleResponse
import com.brarivel.lawyer.bean.LawyerResponse
import com.brarivel.lawyer.bean.ServiceItemResponse
import com.brarivel.lawyer.bean.TabEvent
import com.brarivel.lawyer.databinding.FragmentHomeBinding
import com.brarivel.lawyer.toPx
import com.brarivel.lawyer.utils.AppUtils
import com.brarivel.lawyer.utils.JsonUtils
import com.brarivel.lawyer.utils.UserManager
import com.brarivel.lawyer.widget.AppBarStateChangeListener
import com.brarivel.lawyer.widget.banner.IndicatorView
import com.brarivel.lawyer.widget.banner.ScaleInTransformer
import com.tencent.mmkv.MMKV
import com.zhy.http.okhttp.OkHttpUtils
import com.zhy.http.okhttp.callback.StringCallback
import okhttp3.Call
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Keeps adapters and the lists they show as fields, because the network callbacks run after
 * initView has returned and must reach them. bind must be assigned before any callback touches it.
 */
class HomeFragment : Fragment() {

    /**
     * Assigned in onCreateView. The click handlers and network callbacks all read views through
     * it.
     */
    lateinit var bind: FragmentHomeBinding
    val TAG="HomeFragment123"
    lateinit var lawArticleAdapter: LawArticleAdapter
    /**
     * The adapter holds this same list instance, so addAll followed by notifyDataSetChanged adds
     * rows. The click handler indexes it by adapter position, so it must not be replaced.
     */
    var articleList= arrayListOf<LawArticleResponse>()
    var serviceItemAdapter: ServiceItemAdapter?=null
    var lawyerAdapter: LawyerAdapter?=null
    /**
     * Holds the raw body of the last successful lawyer response and is passed whole to the lawyer
     * list screen. It stays empty until that request returns 200, so an early tap passes an empty
     * string.
     */
    var lawyerStr=""
    /**
     * Holds the at most six lawyers shown here. The item click handler indexes it by position.
     */
    var lawyerList: List<LawyerResponse> = arrayListOf()
    /**
     * The last article page requested. It starts at 1, each bottom hit raises it before the
     * request, and a failed request sets it back.
     */
    var page = 1


    /**
     * Captured when the banner adapter is created in initView, so that httpBanner can push data
     * into it later.
     */
    private var mBannerAdapter: BannerFullViewPagerAdapter? = null

    private var mCeilingLayoutTop = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment returns the root itself and the container
        // attaches it.
        bind= FragmentHomeBinding.inflate(inflater,container,false)

        // Must run before returning, because it reads views from bind and starts the requests.
        initView();

        return bind.root
    }

    private fun initView(){
        ImmersionBar.with(this).statusBarDarkFont(false).init()
        // Pads the toolbar's top by the status bar height, so its content sits below the status
        // bar when drawn beneath it.
        bind.toolBar.setPadding(0, ImmersionBar.getStatusBarHeight(this), 0, 0)

        lawArticleAdapter= LawArticleAdapter(R.layout.item_law_article,articleList)
        bind.rvZiXun.apply {
            layoutManager= LinearLayoutManager(activity)
            adapter=lawArticleAdapter
            // Turned off so the list scrolls as part of the outer NestedScrollView, whose scroll
            // listener handles paging.
            isNestedScrollingEnabled=false
        }

        val indicatorView = IndicatorView(activity)
        indicatorView.setIndicatorRatio(1f)
        indicatorView.setIndicatorRadius(2f)
        indicatorView.setIndicatorSelectedRatio(3f)
        indicatorView.setIndicatorSelectedRadius(2f)
        val indicatorParams = indicatorView.params
        // The indicator sits 30 units, converted through toPx, above the banner's bottom edge.
        indicatorParams.bottomMargin = 30.toPx()
        indicatorView.setParams(indicatorParams)
        indicatorView.setIndicatorStyle(4)
        indicatorView.setIndicatorColor(Color.GRAY)
        indicatorView.setIndicatorSelectorColor(Color.WHITE)

        bind.banner.run {
            isAutoPlay=true
            setIndicator(indicatorView)

            orientation= ViewPager2.ORIENTATION_HORIZONTAL
            setPagerScrollDuration( 800)

            addPageTransformer(ScaleInTransformer())
            setOuterPageChangeListener(object: ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {

                }
            })

            // The adapter starts empty. It is stored in mBannerAdapter so httpBanner can call
            // setData once its response arrives.
            setAdapter(BannerFullViewPagerAdapter(context).also {
                mBannerAdapter = it
            })

        }

        bind.rlMoreLawyer.setOnClickListener {
            val intent=Intent(activity,LawyerListActivity::class.java);
            // Forwards the unparsed lawyer JSON rather than lawyerList, so the list screen gets
            // every lawyer, not just the first six.
            intent.putExtra("lawyers",lawyerStr)
            startActivity(intent)
        }
        // Each of these handlers first calls AppUtils.uploadBurialPointData with its own first
        // argument. This one then posts TabEvent(1) on the default EventBus for whichever
        // subscriber handles tab changes.
        bind.rlWenDa.setOnClickListener {
            AppUtils.uploadBurialPointData("5","2","")
            EventBus.getDefault().post(TabEvent(1))
        }
        bind.ivKeFu.setOnClickListener {
            AppUtils.uploadBurialPointData("18","2","")
            // A null or empty token from the default MMKV store counts as logged out. The rlPhone
            // and llWeiTuo handlers instead ask UserManager.isLogin.
            val token:String?= MMKV.defaultMMKV().decodeString("token")
            if(token==null||token.isEmpty()){
                UserManager.goLoginPage(requireActivity())
                return@setOnClickListener
            }
            startActivity(Intent(activity,ServiceChatActivity::class.java).putExtra("source_text","首页客服"))
        }
        bind.ivGongLve.setOnClickListener {
            AppUtils.uploadBurialPointData("19","2","")
            EventBus.getDefault().post(TabEvent(1))
        }
        bind.ivAnLi.setOnClickListener {
            AppUtils.uploadBurialPointData("20","2","")
            EventBus.getDefault().post(TabEvent(2))
        }
        bind.rlPhone.setOnClickListener {
            AppUtils.uploadBurialPointData("6","2","")
            if(UserManager.isLogin()){
                startActivity(Intent(activity,ZiXunWeiTuoActivity::class.java).putExtra("biz_type",ZiXunWeiTuoActivity.CHANGLIAO));
            }else{
                UserManager.goLoginPage(requireActivity())
            }
        }

        bind.llWeiTuo.setOnClickListener {
            AppUtils.uploadBurialPointData("7","2","")
            if(UserManager.isLogin()){
                startActivity(Intent(activity,ZiXunWeiTuoActivity::class.java).putExtra("biz_type",ZiXunWeiTuoActivity.WEITUO));
            }else{
                UserManager.goLoginPage(requireActivity())
            }
        }

        // The position indexes articleList, the same list the adapter displays. The article id is
        // sent both to the upload call and to the detail screen.
        lawArticleAdapter.setOnItemClickListener { adapter, view, position ->
            AppUtils.uploadBurialPointData("21","2",articleList[position].id.toString())
            startActivity(Intent(activity,LawArticleDetailActivity::class.java)
                .putExtra("id",articleList[position].id)
                .putExtra("source_text","资讯:${articleList[position].title}"))
        }

        bind.tvMoreZiXun.setOnClickListener {
            startActivity(Intent(activity,LawArticleListActivity::class.java))
        }

        bind.rlBigSearch.setOnClickListener {
            startActivity(Intent(activity,SearchActivity::class.java))
        }

        bind.rlSmallSearch.setOnClickListener {
            startActivity(Intent(activity,SearchActivity::class.java))
        }

        // The toolbar starts fully transparent, and the scroll listener below raises its alpha.
        bind.toolBar.background.alpha=0

        if(bind.toolBar==null){
            Log.d("dev","bind.toolBar==空")
        }
        if(bind.toolBar.background==null){
            Log.d("dev","bind.toolBar.background==空")
        }

        bind.nestedSV.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                // Both scroll directions use the same ramp up to a threshold of appBarLayout
                // height minus 300. With a height of 800 the threshold is 500, so scrollY 250
                // gives 250/500*255 = 127. Past the threshold the alpha is 255.
                if (scrollY < oldScrollY && scrollY <= bind.appBarLayout.height-300) {
                    var alpha = (scrollY.toFloat()/(bind.appBarLayout.height-300)*255).toInt()
                    bind.toolBar.background.alpha = alpha
                } else if(scrollY > oldScrollY && scrollY <= bind.appBarLayout.height-300){
                    var alpha = (scrollY.toFloat()/(bind.appBarLayout.height-300)*255).toInt()
                    bind.toolBar.background.alpha = alpha
                }else{
                    bind.toolBar.background.alpha = 255
                }

                // The bottom is reached only when scrollY equals the content height minus the
                // viewport height exactly. Each such event asks for the next page.
                if (scrollY == v.getChildAt(0).measuredHeight - v.measuredHeight) {//到达底部
                    Log.d("dev","到达底部...")

                    // The pre-increment updates the field before the call, so the field and the
                    // requested page agree. The error handler can then roll it back.
                    httpLawZiXun(++page)
                }
            }
        });


        // All five requests start together without waiting for each other, so their callbacks may
        // fill the views in any order.
        httpBanner();
        httpServiceItem();
        httpLawyerList();
        httpLawZiXun(page)
        httpLatestDynamic()

        bind.ivLogo.setBackgroundResource(R.mipmap.img_transprent_logo)
        // In the collapsed state the solid logo shows, the large search bar is hidden, the small
        // one appears and the toolbar turns white. The intermediate state restores the large
        // search bar and the transparent logo. The expanded branch only logs, so the views keep
        // whatever the last other state set.
        bind.appBarLayout.addOnOffsetChangedListener(object : AppBarStateChangeListener() {
            override fun onStateChanged(appBarLayout: AppBarLayout, state: State) {
                if (state === State.EXPANDED) {
                    Log.d("dev","State.EXPANDED...")
                    //展开状态

                } else if (state === State.COLLAPSED) {
                    Log.d("dev","State.COLLAPSED...")
                    //折叠状态

                    bind.ivLogo.setBackgroundResource(R.mipmap.image_color_logo)
                    bind.rlBigSearch.visibility= View.GONE
                    bind.rlSmallSearch.visibility=View.VISIBLE
                    bind.toolBar.setBackgroundColor(getResources().getColor(R.color.white))

                } else {
                    Log.d("dev","State.中间状态...")
                    //中间状态
                    bind.rlBigSearch.visibility= View.VISIBLE
                    bind.rlSmallSearch.visibility=View.GONE

                    bind.ivLogo.setBackgroundResource(R.mipmap.img_transprent_logo)
                }
            }
        })
    }

    /**
     * Fetches the banner items and hands them to mBannerAdapter. A missing data array ends the
     * callback without changing the banner.
     */
    fun httpBanner(){
        OkHttpUtils.post().addHeader("platform","android").url("https://api.legal-app.example/api/banner").build().execute(object :StringCallback(){
            override fun onError(call: Call?, e: Exception?, id: Int) {

            }

            override fun onResponse(response: String, id: Int) {
                Log.d("dev","httpBanner...onResponse==="+response)

                // JSONObject and getInt throw JSONException when the body is not a JSON object or
                // has no integer code.
                var jsonObject= JSONObject(response)
                var code=jsonObject.getInt("code")
                // A 401 clears the stored token and opens the login page. Any other non-200 code
                // returns silently, and onError is empty, so a failed request leaves the banner as
                // it was. The other requests below follow the same pattern, except that a failed
                // article page is asked again.
                if(code==401){
                    UserManager.setUser("token","")
                    // If the fragment is no longer attached to an activity, the callback returns
                    // after the token is cleared, without opening the login page.
                    UserManager.goLoginPage(activity ?: return)
                    return;
                }
                if(code!=200)return;

                var bannerResponseList: List<BannerResponse> = JsonUtils.fromJsonArray(response, BannerResponse::class.java).data ?: return

                        mBannerAdapter?.setData(bannerResponseList)
                        // Autoplay is set again after the data arrives, so the carousel runs over
                        // the new pages.
                        bind.banner.isAutoPlay=true
            }
        })
    }

    /**
     * Fetches the service list and builds a fresh four-column grid on each successful response.
     * The click listener closes over this response's serviceList, so it always matches the
     * adapter's data.
     */
    fun httpServiceItem(){
        OkHttpUtils.post().addHeader("platform","android").url("https://api.legal-app.example/api/serviceList").build().execute(object :StringCallback(){
            override fun onError(call: Call?, e: Exception?, id: Int) {

            }

            override fun onResponse(response: String, id: Int) {

                var jsonObject= JSONObject(response)
                var code=jsonObject.getInt("code")
                if(code==401){
                    UserManager.setUser("token","")
                    UserManager.goLoginPage(activity ?: return)
                    return;
                }
                if(code!=200)return;

                var serviceList: List<ServiceItemResponse> = JsonUtils.fromJsonArray(response, ServiceItemResponse::class.java).data ?: return

                serviceItemAdapter=ServiceItemAdapter(R.layout.item_service,serviceList)
                bind.rvServiceItem.apply {
                    layoutManager=GridLayoutManager(activity,4)
                    adapter=serviceItemAdapter
                }
                serviceItemAdapter?.setOnItemClickListener { adapter, view, position ->
                    AppUtils.uploadBurialPointData("8","2",serviceList[position].id.toString())
                    startActivity(Intent(activity,ServiceItemDetailActivity::class.java)
                        .putExtra("id",serviceList[position].id)
                        .putExtra("source_text","服务项目:${serviceList[position].title}"))
                }
            }
        })
    }

    /**
     * Fetches the lawyer team, keeps the raw body for the list screen and shows up to six lawyers
     * in a three-column grid.
     */
    fun httpLawyerList(){
        OkHttpUtils.post().addHeader("platform","android").url("https://api.legal-app.example/api/team/getLawyerTeam").build().execute(object :StringCallback(){
            override fun onError(call: Call?, e: Exception?, id: Int) {

            }

            override fun onResponse(response: String, id: Int) {

                var jsonObject= JSONObject(response)
                var code=jsonObject.getInt("code")
                if(code==401){
                    UserManager.setUser("token","")
                    UserManager.goLoginPage(activity ?: return)
                    return;
                }
                if(code!=200)return

                // Stored before the data array is parsed, so the raw body is kept even when data
                // turns out to be null.
                lawyerStr=response
                var lawyers: List<LawyerResponse> = JsonUtils.fromJsonArray(response, LawyerResponse::class.java).data ?: return

                // show at most six lawyers on the home page
                lawyerList= lawyers.subList(0,minOf(6,lawyers.size))
                lawyerAdapter=LawyerAdapter(R.layout.item_lawyer,lawyerList)
                bind.rvLawyer.apply {
                    layoutManager=GridLayoutManager(activity,3)
                    adapter=lawyerAdapter
                }
                lawyerAdapter?.setOnItemClickListener { adapter, view, position ->
                    AppUtils.uploadBurialPointData("16","2",lawyerList[position].id.toString())

                    // Opening a lawyer's detail needs a non-empty stored token. Otherwise the user
                    // is sent to the login page instead.
                    val token:String?= MMKV.defaultMMKV().decodeString("token")
                    if(token==null||token.isEmpty()){
                        UserManager.goLoginPage(requireActivity())
                        return@setOnItemClickListener
                    }
                    startActivity(Intent(activity, LawyerDetailActivity::class.java).putExtra("id",lawyerList[position].id))
                }

            }
        })
    }

    /**
     * Asks for one page of ten law articles and appends them below the ones already shown. The
     * page parameter, not the field, is what gets sent.
     */
    fun httpLawZiXun(page:Int){
        Log.d(TAG,"page==="+page);
        OkHttpUtils.post().addHeader("platform","android").addParams("type","law").addParams("page","$page").addParams("size","10").url("https://api.legal-app.example/api/article/getArticleList").build().execute(object :StringCallback(){
            // The field is set from the parameter rather than decremented. If page 3 fails, page
            // becomes 2, and the next bottom hit asks for 3 again.
            override fun onError(call: Call?, e: Exception?, id: Int) {
                // The failed page is asked again at the next bottom hit.
                this@HomeFragment.page = page - 1
            }

            override fun onResponse(response: String, id: Int) {
                var jsonObject= JSONObject(response)
                var code=jsonObject.getInt("code")
                if(code==401){
                    UserManager.setUser("token","")
                    UserManager.goLoginPage(activity ?: return)
                    return;
                }

                if(code!=200)return;

                var lawArticles: List<LawArticleResponse> = JsonUtils.fromJsonArray(response, LawArticleResponse::class.java).data ?: return

                // Pages are appended with no check for overlap, so the list grows with each
                // successful page.
                articleList.addAll(lawArticles)
                lawArticleAdapter.notifyDataSetChanged()
            }
        })
    }
    /**
     * Uses GET, unlike the other requests, and turns each item's content into a CharSequence for
     * the two scrolling text rows.
     */
    fun httpLatestDynamic(){
        OkHttpUtils.get().addHeader("platform","android").url("https://api.legal-app.example/api/dynamic").build().execute(object :StringCallback(){
            override fun onError(call: Call?, e: Exception?, id: Int) {
            }

            override fun onResponse(response: String, id: Int) {

                var jsonObject= JSONObject(response)
                var code=jsonObject.getInt("code")
                if(code==401){
                    UserManager.setUser("token","")
                    UserManager.goLoginPage(activity ?: return)
                    return;
                }
                if(code!=200)return;

                var dynamicResponses: List<DynamicResponse> = JsonUtils.fromJsonArray(response, DynamicResponse::class.java).data ?: return

                var hotList= arrayListOf<CharSequence>()
                for(dynamic in dynamicResponses){
                    hotList.add(dynamic.content)
                }

                bind.scrollHot1.setEnableHorizontalScroll(false)
                bind.scrollHot1.setData(hotList)

                bind.scrollHot2.setEnableHorizontalScroll(false)
                // The second row gets the same items rotated by one place, so the two rows do not
                // show the same item at the same time.
                bind.scrollHot2.setData(generateNewList(hotList))

            }
        })
    }

    /**
     * Returns a new list rotated left by one place, leaving originList unchanged. For example [a,
     * b, c] becomes [b, c, a], a single item [a] stays [a], and an empty list returns empty.
     */
    fun generateNewList(originList: ArrayList<CharSequence>):ArrayList<CharSequence>{
        var list= arrayListOf<CharSequence>()
        if(originList.isEmpty())return list
        // When the size is 1 this range is 1..0, which is empty, so only the first item is added
        // below.
        for(i in 1..originList.size-1){
            list.add(originList.get(i))
        }
        list.add(originList.get(0))

        return list
    }

}
