/*
 * Runs a keyword search screen whose mode comes from the jumpType extra: "shouye" searches online
 * courses, "shouye_article" searches articles, and any other value offers a question tab and a
 * paper tab. A typed or tapped keyword goes through doSearch, which puts it at the front of the
 * history list and calls getNetData, which picks one request by mCurrentType and jumpType. Each
 * response handler builds its adapter on first use, fills one result RecyclerView, and shows the
 * empty view when the list is missing or empty. mCurrentType, mCurrentKey and mCurrentPage are
 * shared by all these paths, and history is loaded from and saved to the cache under a key chosen
 * by mCurrentType. onCreate calls initView before initData, so the listeners set in initView that
 * touch the lateinit mHistoryAdapter rely on initData having built it before they fire.
 */
package com.calbenix.interview

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.example.screenpixellibrary.ScreenSpUtils
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.calbenix.Subject
import com.calbenix.adapter.ClassPackageListAdapter
import com.calbenix.adapter.CourseListAdapterMB
import com.calbenix.adapter.SearchHistoryHorizontalAdapter
import com.calbenix.adapter.SearchPaperAdapter
import com.calbenix.adapter.SearchQuestionAdapter
import com.calbenix.adapter.TextAdapter
import com.calbenix.base.BaseActivity
import com.calbenix.interview.accurateprogress.AccurateProgressJiLeiItemInfoActivity
import com.calbenix.interview.accurateprogress.itemview.AccurateJiLeiListAdapter
import com.calbenix.interview.course.CourseDetailsActivity
import com.calbenix.interview.course.CourseDetailsTrySeeActivity
import com.calbenix.interview.crazypractice.CrazyRealTestPaperInfoActivity
import com.calbenix.interview.databinding.ActivityRecommendSearchBinding
import com.calbenix.model.AccurateProgressJiLeiListItemModel
import com.calbenix.model.AccurateProgressJiLeiListModel
import com.calbenix.model.ClassPackageListBean
import com.calbenix.model.CourseListBean
import com.calbenix.model.PublicBean
import com.calbenix.model.RealTestPaperBean
import com.calbenix.model.SearchHistoryBean
import com.calbenix.model.SearchQuestionBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.net.ZhLoadingCallBack
import com.calbenix.store.CacheUtils
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ToastUtils
import com.calbenix.utils.ViewJump

/**
 * Hosts one search session; the fields below carry the current tab, keyword and page between the
 * request methods and their result handlers.
 */
class RecommendSearchActivity : BaseActivity() {
    /**
     * Index of the selected tab, 0 or 1 from the tab listener; it picks both the request in
     * getNetData and the cache key used for history, so it may change only after the outgoing
     * tab's history is saved.
     */
    private var mCurrentType: Int = 0
    private lateinit var mHistoryAdapter: SearchHistoryHorizontalAdapter
    private lateinit var binding: ActivityRecommendSearchBinding
    /**
     * Result adapters stay null until their first response arrives; each init*Adapter method
     * creates and binds its adapter only once.
     */
    private var mCourseAdapter: CourseListAdapterMB? = null
    private var mAccurateProgressAdapter: AccurateJiLeiListAdapter?=null
    private var mClassAdapter: ClassPackageListAdapter? = null
    private var mOneAdapter: SearchQuestionAdapter? = null
    /**
     * Page size of 10 sent with each paged request, under the name limit, pageSize or page
     * depending on the endpoint.
     */
    private val ITEM_SIZE_OFFSET = 10
    /**
     * 1-based page; every result handler replaces the list when it is 1 and appends otherwise, and
     * doSearch and changeType reset it to 1.
     */
    private var mCurrentPage = 1
    /**
     * Last trimmed keyword; getNetData sends nothing while it is empty.
     */
    private var mCurrentKey = ""
    private var mTwoAdapter: SearchPaperAdapter? = null
    /**
     * Paper category from the mPaperSubject extra, 0 when absent, sent as fkExamV2PaperCategroy by
     * the question and paper searches.
     */
    private var mPaperSubject = 0
    var jumpType: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRecommendSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .transparentStatusBar()
            .navigationBarColor(com.calbenix.interview.R.color.White)
            .statusBarDarkFont(true)
            .init()
        // Pushes the content below the status bar, which the ImmersionBar call above made
        // transparent, so the layout does not draw under it.
        val layoutParam = binding.contentView.layoutParams as RelativeLayout.LayoutParams //取控件当前的布局参数
        layoutParam.topMargin = ScreenSpUtils.getStatusBarHeight()
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        //方向 主轴为水平方向，起点在左端
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        //按正常方向换行
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        // A row-direction, wrapping flexbox lays the history keywords out as chips that flow onto
        // new lines.
        binding.rvSearchHistory.layoutManager = flexboxLayoutManager
        mPaperSubject = this.intent.getIntExtra("mPaperSubject", 0)
        // The string template turns a missing extra into the text "null", which matches neither
        // mode string and so selects the question and paper tabs.
        jumpType = "${intent.getStringExtra("jumpType")}"
        // Each result list gets its own linear layout manager here; adapters are attached later by
        // the init*Adapter methods.
        binding.rvSearchResult1.layoutManager = LinearLayoutManager(this)
        binding.rvSearchResult2.layoutManager = LinearLayoutManager(this)
        binding.rvSearchResult3.layoutManager = LinearLayoutManager(this)
        binding.rvSearchResult4.layoutManager = LinearLayoutManager(this)
        binding.rvSearchResult5.layoutManager = LinearLayoutManager(this)
        // initView runs first; initData then builds mHistoryAdapter and the text watcher that
        // initView's listeners depend on when clicked.
        initView()
        initData()
    }

    /**
     * Builds the no-results message and turns its trailing contact phrase into a green link with
     * no underline.
     */
    private fun showEmptyView() {
        val spannableString =
            SpannableString("没有找到相关的内容，换个关键词试试\n找不到想找的内容?  联系在线客服")
        val colorSpan =
            ForegroundColorSpan(resources.getColor(com.calbenix.interview.R.color.GreenP_zhibo))

        // Offset 28 is the second of the two spaces after the question mark, so both spans cover
        // that space and the contact phrase up to the end; changing the message means recounting
        // this start index. Tapping opens customer service only when ViewJump.checkAndLogin
        // returns true, otherwise it shows a "please log in first" toast.
        spannableString.setSpan(object : ClickableSpan() { // 可点击链接的定义
            override fun onClick(widget: View) {
                if (ViewJump.checkAndLogin(this@RecommendSearchActivity)) {
                    ViewJump.toKfActivity(this@RecommendSearchActivity)
                } else {
                    ToastUtils.showToast("请先登录")
                }
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
            }
        }, 28, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableString.setSpan(
            colorSpan,
            28,
            spannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.emptyTextStr.text = spannableString
        // Without LinkMovementMethod the TextView does not pass taps on to the ClickableSpan.
        binding.emptyTextStr.movementMethod = LinkMovementMethod.getInstance()
        // Only the empty view is shown here; the caller still makes its result list visible
        // afterwards, and the next non-empty result hides this view again.
        binding.emptyView.visibility = View.VISIBLE
    }

    private fun initView() {
        binding.ivBack.setOnClickListener {
            onBackPressed()
            hideInput()
        }
        binding.tvCancel.setOnClickListener {
            finish()
            hideInput()
        }
        binding.tlSearchType.tabMode = TabLayout.MODE_FIXED
        // In both single-mode branches one hidden tab is added and no selection listener is
        // registered, so mCurrentType stays 0 for the whole session and getNetData routes by
        // jumpType alone.
        if (jumpType == "shouye") {
            val tab = binding.tlSearchType.newTab()
            tab.text = "网课"
            binding.tlSearchType.addTab(tab)
            binding.tlSearchType.visibility = View.GONE
        }else if (jumpType == "shouye_article") {
            val tab = binding.tlSearchType.newTab()
            tab.text = "文章"
            binding.tlSearchType.addTab(tab)
            binding.tlSearchType.visibility = View.GONE
        } else {
            binding.tlSearchType.visibility = View.VISIBLE
            val tabs = arrayOf("题目", "试卷")
            // Both tabs use the item_tab custom view; tab 0 starts bold, larger and green to match
            // the selected state, because TabLayout selects the first tab added to it.
            for (i in 0..1) {
                val view = LayoutInflater.from(this).inflate(R.layout.item_tab, null)
                val my_test_tab_name = view.findViewById<TextView>(R.id.my_test_tab_name)
                my_test_tab_name?.text = tabs[i]
                if (i == 0) {
                    my_test_tab_name?.isSelected = true
                    my_test_tab_name?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    my_test_tab_name?.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.x35)
                    )
                    my_test_tab_name?.setTextColor(resources.getColor(R.color.GreenP_zhibo))
                } else {
                    my_test_tab_name?.isSelected = false
                    my_test_tab_name?.setTextColor(resources.getColor(R.color.TextColorNew))
                    my_test_tab_name?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    my_test_tab_name?.setTextSize(
                        TypedValue.COMPLEX_UNIT_PX,
                        resources.getDimension(R.dimen.x30)
                    )
                }
                val tab = binding.tlSearchType.newTab()
                tab.customView = view
                binding.tlSearchType.addTab(tab)
                CommonUtils.setIndicator(
                    binding.tlSearchType,
                    resources.getDimension(R.dimen.x45).toInt(),
                    resources.getDimension(R.dimen.x60).toInt()
                )
                // This listener is added after tab 0 has been added and selected, so that initial
                // selection does not start the save-and-search sequence below.
                binding.tlSearchType.addOnTabSelectedListener(object :
                    TabLayout.OnTabSelectedListener {

                    // Puts the label of the tab being left back into the normal style.
                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        val my_test_tab_name =
                            tab?.customView?.findViewById<TextView>(R.id.my_test_tab_name)
                        my_test_tab_name?.isSelected = false
                        my_test_tab_name?.setTextColor(resources.getColor(R.color.TextNormal))
                        my_test_tab_name?.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        my_test_tab_name?.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            resources.getDimension(
                                R.dimen.x30
                            )
                        )
                        my_test_tab_name?.invalidate()
                    }

                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        val my_test_tab_name =
                            tab?.customView?.findViewById<TextView>(R.id.my_test_tab_name)
                        my_test_tab_name?.isSelected = true
                        my_test_tab_name?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        my_test_tab_name?.setTextSize(
                            TypedValue.COMPLEX_UNIT_PX,
                            resources.getDimension(
                                R.dimen.x35
                            )
                        )
                        my_test_tab_name?.setTextColor(resources.getColor(R.color.GreenP_zhibo))
                        my_test_tab_name?.invalidate()
                        // Order matters: putSearchHistory saves the outgoing tab's history under
                        // the old mCurrentType key before the new position is taken, changeType
                        // then loads the new tab's history and refills the input, and doSearch
                        // reruns the current keyword for the new tab, sending nothing when it is
                        // empty.
                        if (tab != null) {
                            putSearchHistory()
                            mCurrentType = tab.position
                            changeType()
                            changeInputHint()
                            doSearch()
                        }
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {

                    }
                })
            }
        }
        // Clearing the text fires the watcher from initData, which switches the button back to
        // cancel; this handler then shows the history container either way and hides result lists
        // 1 to 4.
        binding.ivClearInput.setOnClickListener {
            binding.etSearchInput.setText("")
            mCurrentKey = binding.etSearchInput.text.trim().toString()
            binding.llSearchHistoryContainer.visibility = View.VISIBLE
            binding.rvSearchResult1.visibility = View.GONE
            binding.rvSearchResult2.visibility = View.GONE
            binding.rvSearchResult3.visibility = View.GONE
            binding.rvSearchResult4.visibility = View.GONE
        }
        // Clears the chips and at once writes the empty list to the current tab's cache key, so
        // only that tab's saved history is erased.
        binding.ivClearHistory.setOnClickListener {
            //清除搜索历史记录
            val allData = mHistoryAdapter.allData
            if (allData == null || allData.isEmpty()) {
                CommonUtils.showErrorTip("没有记录")
            } else {
                mHistoryAdapter.clearData()
                binding.llSearchHistoryContainer.visibility = View.GONE
                putSearchHistory()
                CommonUtils.showSuccessTip("已经清除")
            }
        }
        // Returning true for the keyboard's search action consumes it; other actions fall through
        // to default handling.
        binding.etSearchInput.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch()
                return@setOnEditorActionListener true
            }
            false
        }
        // Sets the hint for tab 0 and opens the keyboard on the input as soon as the screen is
        // built.
        changeInputHint()
        showSoftInput(binding.etSearchInput)
    }

    /**
     * Hint text follows the same mode and tab split as getNetData; for example, tab 1 outside
     * "shouye" asks for a paper name.
     */
    private fun changeInputHint() {
        when (mCurrentType) {
            0 -> {
                if (jumpType == "shouye") {
                    binding.etSearchInput.hint = "请输入网课名称"
                }else  if (jumpType == "shouye_article") {
                    binding.etSearchInput.hint = "请输入文章名称"
                } else {
                    binding.etSearchInput.hint = "搜索题目或试卷"
                }
            }
            1 -> {
                if (jumpType == "shouye") {
                    binding.etSearchInput.hint = "请输入想要搜索的班级"
                } else {
                    binding.etSearchInput.hint = "请输入想要搜索的试卷"
                }
            }
        }
    }

    /**
     * Tab 0 sends a course search in "shouye", an article search in "shouye_article" and a
     * question search otherwise; tab 1 sends a class search in "shouye" and a paper search
     * otherwise. Focus is cleared first so the input stops editing while results load, and
     * needLoading is passed on to decide whether a loading indicator shows.
     */
    private fun getNetData(needLoading: Boolean) {
        if (TextUtils.isEmpty(mCurrentKey)) {
            return
        }
        binding.etSearchInput.clearFocus()
        when (mCurrentType) {
            0 -> {
                if (jumpType == "shouye") {
                    searchCourse(needLoading)
                }else  if (jumpType == "shouye_article") {
                    searchArticle(needLoading)
                } else {
                    searchOne(needLoading)
                }
            }
            1 -> {
                if (jumpType == "shouye") {
                    searchClass(needLoading)
                } else {
                    searchTwo(needLoading)
                }
            }
        }
    }

    /**
     * Reads the cached history for the current tab, or null for a type other than 0 to 3. History
     * is keyed by mCurrentType alone, so tab 0 uses "questionSearch" in every mode.
     */
    private val searchHistory: SearchHistoryBean?
        private get() = when (mCurrentType) {
            0 -> CacheUtils.get()
                .getAsEntity("questionSearch", SearchHistoryBean::class.java)

            1 -> CacheUtils.get()
                .getAsEntity("paperSearch", SearchHistoryBean::class.java)
            2 -> CacheUtils.get()
                .getAsEntity("courseSearch", SearchHistoryBean::class.java)
            3 -> CacheUtils.get()
                .getAsEntity("classSearch", SearchHistoryBean::class.java)
            else -> null
        }

    /**
     * Saves the current tab's history on destroy; keywords added by doSearch reach the cache only
     * here, on a tab change, or when history is cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        putSearchHistory()
    }

    /**
     * Copies the adapter's current keywords into a new SearchHistoryBean and stores it under the
     * key for mCurrentType; any other type writes nothing.
     */
    private fun putSearchHistory() {
        val searchHistoryBean = SearchHistoryBean()
        searchHistoryBean.mHistory.addAll(mHistoryAdapter.allData)
        when (mCurrentType) {
            0 -> CacheUtils.get()
                .put("questionSearch", searchHistoryBean)
            1 -> CacheUtils.get()
                .put("paperSearch", searchHistoryBean)
            2 -> CacheUtils.get()
                .put("courseSearch", searchHistoryBean)
            3 -> CacheUtils.get()
                .put("classSearch", searchHistoryBean)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        // The history adapter is built first because the watcher below and changeType both read
        // mHistoryAdapter.
        initHistoryAdapter()
        // The watcher swaps the right-hand button between search when there is text and cancel
        // when the input is empty, replacing its click listener each time, so the listener set in
        // initView applies only until the first text change.
        binding.etSearchInput.addTextChangedListener(object : TextAdapter() {
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isNotEmpty()) {
                    binding.tvCancel.text = "搜索"
                    binding.ivClearInput.visibility = View.VISIBLE
                    binding.tvCancel.setOnClickListener { view: View? -> doSearch() }
                    binding.llSearchHistoryContainer.visibility = View.GONE
                } else {
                    binding.tvCancel.text = "取消"
                    binding.ivClearInput.visibility = View.GONE
                    binding.tvCancel.setOnClickListener { view: View? ->
                        hideInput()
                        finish()
                    }
                    if (mHistoryAdapter.allData.isEmpty()) {
                        binding.llSearchHistoryContainer.visibility = View.GONE
                    } else {
                        binding.llSearchHistoryContainer.visibility = View.VISIBLE
                    }
                }
            }
        })
        // Loads tab 0's history and resets the input for the starting state.
        changeType()
    }

    /**
     * Resets paging to 1 and shows the new tab's saved history chips, or hides the container when
     * there are none, then refills the input with mCurrentKey and hides result lists 1 to 4.
     * Refilling fires the watcher, so a non-empty key hides the history container again.
     */
    private fun changeType() {
        mCurrentPage = 1
        val searchHistory = searchHistory
        when (searchHistory) {
            null -> {
                mHistoryAdapter.clearData()
                binding.llSearchHistoryContainer.visibility = View.GONE
            }
            else -> {
                if (searchHistory.mHistory.size > 0) {
                    mHistoryAdapter.setData(searchHistory.mHistory)
                    binding.llSearchHistoryContainer.visibility = View.VISIBLE
                } else {
                    mHistoryAdapter.clearData()
                    binding.llSearchHistoryContainer.visibility = View.GONE
                }
            }
        }
        binding.etSearchInput.setText(mCurrentKey)
        binding.rvSearchResult1.visibility = View.GONE
        binding.rvSearchResult2.visibility = View.GONE
        binding.rvSearchResult3.visibility = View.GONE
        binding.rvSearchResult4.visibility = View.GONE
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun initCourseAdapter() {
        // Created once and bound to rvSearchResult3, which initAccurateAdapter also binds; in a
        // given mode only one of the two search paths runs.
        if (mCourseAdapter == null) {
            mCourseAdapter = CourseListAdapterMB()
            // Acts only after the login check passes and when sellType is not "PACKAGE"; it
            // navigates only when upgType is not 6 and ifPlanService is 0 or less, opening the
            // details page when isok is true and the trial page when isok is false or null.
            mCourseAdapter?.setOnItemClickListener { adapter, view, i ->
                val bean: CourseListBean.CourseMergeListBean? = mCourseAdapter!!.data[i]
                if (bean != null) {
                    val map:HashMap<String,String> = HashMap<String,String>()
                    map["id"] = "${bean.id}"
                    map["name"] = bean.name
                    if (!ViewJump.checkAndLogin(this)) {
                        return@setOnItemClickListener
                    }
                    if (TextUtils.equals("PACKAGE", bean.sellType)) {
                        return@setOnItemClickListener
                    }
                    if (bean.upgType==6){
                        if(bean.isok!=null){
                            if (!bean.isok) {
                                return@setOnItemClickListener
                            }
                        }
                    } else if(bean.ifPlanService <= 0) {
                        if (bean.isok!=null&&bean.isok) {
                            CourseDetailsActivity.startAction(this, bean.id, "")
                        } else {
                            CourseDetailsTrySeeActivity.startAction(this, bean.id)
                        }
                    }
                }
            }
            binding.rvSearchResult3.adapter = mCourseAdapter
        }
    }

    private fun initClassAdapter() {
        if (mClassAdapter == null) {
            mClassAdapter = ClassPackageListAdapter(this, true)
            binding.rvSearchResult4.adapter = mClassAdapter
            mClassAdapter?.setOnItemClickListener(object : ClassPackageListAdapter.OnItemClickListener {
                override fun onItemClick(position: Int) {
                    val data = mClassAdapter?.getData(position) ?: return
                    when (data.type) {
                        1 -> {}

                        else -> {}
                    }

                }
            })
        }
    }

    private fun initOneAdapter() {
        if (mOneAdapter == null) {
            // The adapter receives the keyword that is current when it is first created; later
            // searches reuse this instance without passing it the new key.
            mOneAdapter = SearchQuestionAdapter(this, mCurrentKey)
            binding.rvSearchResult1.adapter = mOneAdapter
            // Opens the test paper info screen with the tapped item's id as moduleId; a null item
            // does nothing.
            mOneAdapter?.setOnItemClickListener { itemPosition: Int ->
                val data =
                    mOneAdapter?.getData(itemPosition) ?: return@setOnItemClickListener
                val intent = Intent(
                    this@RecommendSearchActivity,
                    CrazyRealTestPaperInfoActivity::class.java
                )
                intent.putExtra("moduleId", data.id)
                startActivity(intent)
            }
        }
    }

    private fun initTwoAdapter() {
        if (mTwoAdapter == null) {
            mTwoAdapter = SearchPaperAdapter(this, true)
            binding.rvSearchResult2.adapter = mTwoAdapter
            mTwoAdapter?.setOnItemClickListener { itemPosition: Int ->
                val data =
                    mTwoAdapter?.getData(itemPosition) ?: return@setOnItemClickListener
                RealListPaperListDetailActivity.newInstance(
                    this@RecommendSearchActivity,
                    data.id,
                    1
                )
            }
        }
    }

    /**
     * Tapping a chip makes it the keyword, moves the cursor to the end and searches at once; the
     * setText call fires the watcher, which hides the history container.
     */
    private fun initHistoryAdapter() {
        mHistoryAdapter = SearchHistoryHorizontalAdapter(this)

        mHistoryAdapter.setOnItemClickListener { itemPosition: Int ->
            mCurrentKey = mHistoryAdapter.getData(itemPosition)
            binding.etSearchInput.setText(mCurrentKey)
            binding.etSearchInput.setSelection(mCurrentKey.length)
            doSearch()
        }
        binding.rvSearchHistory.adapter = mHistoryAdapter
    }

    /**
     * Paper search: keyword, page, page size and category follow the address as name/value pairs,
     * and the callback passes the entity to initTwoData.
     */
    private fun searchTwo(needLoading: Boolean) {
        getSimplePostRequest(
            Address.SEARCH_PAPERS,
            "headSearchByPaperMain",
            mCurrentKey,
            "page",
            mCurrentPage,
            "limit",
            ITEM_SIZE_OFFSET,
            "fkExamV2PaperCategroy",
            mPaperSubject
        )
            .execute(object : ZhLoadingCallBack<PublicBean<RealTestPaperBean>>(
                this,
                needLoading
            ) {
                override fun onResult(realTestPaperBeanPublicBean: PublicBean<RealTestPaperBean>) {
                    initTwoData(realTestPaperBeanPublicBean.entity)
                }
            })

    }

    /**
     * On a missing or empty list the empty view shows and the adapter is cleared only on page 1,
     * so earlier pages stay when a later page comes back empty; otherwise page 1 replaces the list
     * and later pages append a copy.
     */
    fun initTwoData(searchPaperBean: RealTestPaperBean?) {
        initTwoAdapter()
        binding.llSearchHistoryContainer.visibility = View.GONE
        val pageInfo = searchPaperBean?.pageInfo
        val data = pageInfo?.list
        if (data == null || data.isEmpty()) {
            showEmptyView()
            if (mCurrentPage == 1) {
                mTwoAdapter?.clearData()
            }
        } else {
            binding.emptyView.visibility = View.GONE
            if (mCurrentPage == 1) {
                mTwoAdapter?.setData(data)
            } else {
                mTwoAdapter?.appendData(ArrayList(data))
            }
        }
        binding.rvSearchResult2.visibility = View.VISIBLE
    }

    private fun searchOne(needLoading: Boolean) {
        val paperSubjectShort: String
        paperSubjectShort =
            if (mPaperSubject == Subject.PAPER_XC.value || mPaperSubject == Subject.PAPER_GJ.value
                || mPaperSubject == Subject.PAPER_ZC.value
            ) {
                ""
            } else {
                ""
            }
        // Question search sends keyword, page, category and page size to SEARCH_QUESTIONS and
        // hands the entity to initOneData.
        getSimplePostRequest(
            Address.SEARCH_QUESTIONS,
            "headSearchByQuestionContent",
            mCurrentKey,
            "page",
            mCurrentPage,
            "fkExamV2PaperCategroy",
            mPaperSubject,
            "limit",
            ITEM_SIZE_OFFSET
        ).execute(object : ZhLoadingCallBack<PublicBean<SearchQuestionBean>>(
            this,
            needLoading
        ) {
            @SuppressLint("InflateParams")
            override fun onResult(searchQuestionBeanCBaseBean: PublicBean<SearchQuestionBean>) {
                initOneData(searchQuestionBeanCBaseBean.entity)
            }

            override fun onFinish() {
                super.onFinish()
            }
        })
    }

    /**
     * Same page rules as initTwoData, applied to rvSearchResult1.
     */
    fun initOneData(result: SearchQuestionBean?) {
        initOneAdapter()
        binding.llSearchHistoryContainer.visibility = View.GONE
        val pageInfo = result?.pageInfo
        val data = pageInfo?.list
        if (data == null || data.isEmpty()) {
            showEmptyView()
            if (mCurrentPage == 1) {
                mOneAdapter?.clearData()
            }
        } else {
            binding.emptyView.visibility = View.GONE
            if (mCurrentPage == 1) {
                mOneAdapter?.setData(data)
            } else {
                mOneAdapter?.appendData(ArrayList(data))
            }
        }
        binding.rvSearchResult1.visibility = View.VISIBLE
    }

    /**
     * Removes the characters for year, month, province, city, county, town and district before
     * sending, so 广东省广州市 becomes 广东广州; the remaining filters are sent as 0.
     */
    private fun searchClass(Loading: Boolean) {
        var searchWord = mCurrentKey
        searchWord = searchWord.replace("年", "")
        searchWord = searchWord.replace("月", "")
        searchWord = searchWord.replace("省", "")
        searchWord = searchWord.replace("市", "")
        searchWord = searchWord.replace("县", "")
        searchWord = searchWord.replace("镇", "")
        searchWord = searchWord.replace("区", "")
        getSimplePostRequest(
            Address.GET_CLASS_PACKAGE_LIST,
            "name",
            searchWord,
            "type",
            0,
            "kcType",
            0,
            "provinceId",
            0,
            "cityId",
            0,
            "pageSize",
            ITEM_SIZE_OFFSET,
            "currentPage",
            mCurrentPage
        )
            .execute(object : ZhLoadingCallBack<PublicBean<ClassPackageListBean>>(this, Loading) {
                override fun onResult(result: PublicBean<ClassPackageListBean>) {
                    initClassBean(result)
                }
            })
    }

    /**
     * Same page rules on rvSearchResult4, reading classPackagePageList; appends pass the list
     * itself rather than a copy.
     */
    fun initClassBean(bean: PublicBean<ClassPackageListBean>) {
        initClassAdapter()
        binding.llSearchHistoryContainer.visibility = View.GONE
        val data = bean.entity.classPackagePageList
        if (data == null || data.isEmpty()) {
            showEmptyView()
            if (mCurrentPage == 1) {
                mClassAdapter?.clearData()
            }
        } else {
            binding.emptyView.visibility = View.GONE
            if (mCurrentPage == 1) {
                mClassAdapter?.setData(data)
            } else {
                mClassAdapter?.appendData(data)
            }
        }
        binding.rvSearchResult4.visibility = View.VISIBLE
    }

    @SuppressLint("SuspiciousIndentation")
    private fun searchCourse(needLoading: Boolean) {
        // Course search sends the page size under the name "page" and the page number under
        // "currentPage", along with a fixed upgType and the stored user id as text.
        getSimplePostRequest(
            Address.QUERY_COURSE_LIST,
            "name",
            mCurrentKey,
            "page",
            ITEM_SIZE_OFFSET,
            "currentPage",
            mCurrentPage,
            "upgType", "8"
            ,"userId",SpUtils.getUserId().toString()
        ).execute(object : ZhLoadingCallBack<PublicBean<CourseListBean>>(this, needLoading) {
            override fun onResult(result: PublicBean<CourseListBean>) {
                initCourseBean(result)
            }
        })
    }
    /**
     * Article search always asks for page 1 with ten items and always passes true for loading,
     * whatever mCurrentPage and needLoading hold, then hands the model to initVodData.
     */
    private fun searchArticle(needLoading: Boolean) {
        val keyword = mCurrentKey
        val map = HashMap<String, String>()
        map["pageSize"] = "10";
        map["pageNum"] = "1";
        map["accumulateName"] = keyword;
        OkGo.get<AccurateProgressJiLeiListModel>(Address.CHANGXUE_JILET_LIST).params(map).execute(object :
            LoaderNetCallBacks<AccurateProgressJiLeiListModel>(this, true) {
            override fun onResult(resData: AccurateProgressJiLeiListModel) {
                initVodData(resData)
            }
        })
    }

    /**
     * Casts data to a nullable ArrayList and applies the usual page rules, showing results in
     * rvSearchResult3, the list that course results also use.
     */
    private fun initVodData(bean: AccurateProgressJiLeiListModel?) {
        initAccurateAdapter()
        binding.llSearchHistoryContainer.visibility = View.GONE
        val data = bean?.data as ArrayList<AccurateProgressJiLeiListItemModel>?
        if (data == null || data.isEmpty()) {
            showEmptyView()
            if (mCurrentPage == 1) {
                mAccurateProgressAdapter?.clearData()
            }
        } else {
            binding.emptyView.visibility = View.GONE
            if (mCurrentPage == 1) {
                mAccurateProgressAdapter?.setData(data)
            } else {
                mAccurateProgressAdapter?.appendData(data)
            }
        }
        binding.rvSearchResult3.visibility = View.VISIBLE

    }

    /**
     * Created once; tapping an item opens its info screen with the tapped model.
     */
    private fun initAccurateAdapter() {
        if (mAccurateProgressAdapter==null){
            mAccurateProgressAdapter = AccurateJiLeiListAdapter(this)
            mAccurateProgressAdapter!!.setOnItemClickListener(object :
                AccurateJiLeiListAdapter.OnRecyclerViewItemClickListener {
                override fun onItemClick(
                    model: AccurateProgressJiLeiListItemModel,
                    position: Int
                ) {
                    AccurateProgressJiLeiItemInfoActivity.startAction(this@RecommendSearchActivity,model!!)
                }
            })
            binding.rvSearchResult3.adapter = (mAccurateProgressAdapter)
        }
    }
    @SuppressLint("SetTextI18n")
    fun initCourseBean(bean: PublicBean<CourseListBean>) {
        initCourseAdapter()
        binding.llSearchHistoryContainer.visibility = View.GONE
        var data: List<CourseListBean.CourseMergeListBean>? = null
        if (bean.entity != null) {
            data = bean.entity.CourseMergeList
        }
        if (data == null || data.isEmpty()) {
            showEmptyView()
            if (mCurrentPage == 1) {
                mCourseAdapter?.setList(null)
            }
        } else {
            binding.emptyView.visibility = View.GONE
            if (mCurrentPage == 1) {
                mCourseAdapter?.setList(data)
            } else {
                mCourseAdapter?.addData(data)
            }
        }
        binding.rvSearchResult3.visibility = View.VISIBLE
    }

    /**
     * The trimmed input becomes the key, and an empty key does nothing; otherwise the keyword is
     * stored through SpUtils, paging restarts at 1 and the request runs with loading shown.
     */
    private fun doSearch() {
        mCurrentKey = binding.etSearchInput.text.toString().trim()
        if (mCurrentKey.isNotEmpty()) {
            SpUtils.putSearchKeyWord(mCurrentKey)
            mCurrentPage = 1
            getNetData(true)
            binding.llSearchHistoryContainer.visibility = View.GONE
            // Moves the keyword to the front without duplicates: history [a, b, c] with key b
            // gives [b, a, c], and key d gives [d, a, b, c]. Only the list returned by allData is
            // edited here; putSearchHistory writes it to the cache later.
            val data = mHistoryAdapter.allData
            if (data.contains(mCurrentKey)) {
                data.remove(mCurrentKey)
            }
            data.add(0, mCurrentKey)
            mHistoryAdapter.notifyDataSetChanged()
        }
    }
}
