/*
 * Shows the user's current study course and its chapter list, with locking and payment entry
 * points. initData sets the address and subject labels from stored interest strings and posts a
 * course request. On success the callback builds a chapter adapter, marks each section locked or
 * unlocked by buyState and fills the header through initCourseView. The fields mModel and
 * mChapterItem are written by the callback and chapter clicks and read by the unlock, play and
 * dialog listeners. onResume registers a "refresh" receiver and reloads, and onPause unregisters
 * it.
 */
package com.calbenix.interview.enjoystudy

import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.example.screenpixellibrary.ScreenSpUtils
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calbenix.adapter.CxCourseChapterAdapter
import com.calbenix.fragment.BaseSupportFragment
import com.calbenix.interview.FlavourActivity
import com.calbenix.interview.LoginActivity
import com.calbenix.interview.R
import com.calbenix.interview.databinding.FragmentEnjoyStudyBinding
import com.calbenix.interview.player.VodVideoActivity
import com.calbenix.model.EnjoyStudyCourseItemModel
import com.calbenix.model.EnjoyStudyCourseModel
import com.calbenix.model.PublicBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.NewAPiUtils
import com.calbenix.utils.ToastUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

/**
 * 享学
 */
class EnjoyStudyFragment : BaseSupportFragment(), CoroutineScope by MainScope() {

    /**
     * Assigned in setContentView. Every other method reads it, so none of them may run before that
     * call.
     */
    private lateinit var binding: FragmentEnjoyStudyBinding

    private var cxChapterAdapter: CxCourseChapterAdapter? = null
    /**
     * The last course loaded by initCourseView. The unlock clicks and the dialog's confirm button
     * pass its id to the payment screen and do nothing while it is null.
     */
    private var mModel: EnjoyStudyCourseModel? = null
    /**
     * Section that the play button opens. It is set to the last watched match in initCourseView,
     * or to whatever chapter the user tapped in the list.
     */
    private var mChapterItem: EnjoyStudyCourseItemModel? = null
    private var continueStudy = -1
    /**
     * Built once in initUnclockDialog and shown by the adapter's pay callback.
     */
    var unclockDialog: DialogBase? = null

    override fun setContentView(): Any {
        binding = FragmentEnjoyStudyBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(contentView: View, savedInstanceState: Bundle?) {
        try {
            setTopMargin()
            initUnclockDialog()
            // When checkLogin returns false the click is dropped before the flavour screen is
            // started.
            binding.addrSelectView.setOnClickListener {
                if (!CommonUtils.checkLogin(requireContext())) return@setOnClickListener
                FlavourActivity.startAction(context, true)
            }
            (binding.cxRvChapter.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            binding.cxRvChapter.isFocusableInTouchMode = false
            // Turning nested scrolling off leaves scrolling to an enclosing scrolling parent.
            binding.cxRvChapter.isNestedScrollingEnabled = false
            binding.cxRvChapter?.layoutManager = LinearLayoutManager(requireContext())
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                binding.cxRvChapter?.foreground = null
            }
            // This listener and the one on unlockImg do the same thing. A logged-out user gets a
            // toast and the login screen. A logged-in user goes to payment for mModel's id, or
            // nothing happens if no course has loaded yet.
            binding.textStudyUnlockBg.setOnClickListener {
                if (!CommonUtils.isLogin()){
                    ToastUtils.showToast("请先登录")
                    startActivity(Intent(requireActivity(), LoginActivity::class.java))
                }else{
                    if (mModel != null){
                        EnjoyLearnPayActivity.startAction(requireActivity(),mModel!!.id)
                    }
                }
            }
            binding.unlockImg.setOnClickListener {
                if (!CommonUtils.isLogin()){
                    ToastUtils.showToast("请先登录")
                    startActivity(Intent(requireActivity(), LoginActivity::class.java))
                }else{
                    if (mModel != null){
                        EnjoyLearnPayActivity.startAction(requireActivity(),mModel!!.id)
                    }
                }
            }

            // Plays mChapterItem with its sectionLiveRoomId. Before any course is loaded the field
            // is null and the tap does nothing.
            binding.toPlayBtn?.setOnClickListener {
                if (!CommonUtils.checkLogin(requireContext())) return@setOnClickListener
                if (mChapterItem != null) {
                    VodVideoActivity.startAction(requireActivity(), mChapterItem!!.sectionLiveRoomId, mChapterItem!!)
                }
            }
            binding.swipRefresh?.setOnRefreshListener {
                initData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Called from onResume, pull-to-refresh, the refresh broadcast and viewRefresh, so every
     * reload re-reads the stored labels before requesting the course.
     */
    override fun initData() {
        var screenInterest = SpUtils.getUserInterestStr()
        // Index 1 feeds the address label and index 0 the subject label. Each falls back to a
        // fixed default when its string is empty.
        if (screenInterest[1].isEmpty()) {
            binding.tvCurrentAddr.text = "全国"
        } else {
            binding.tvCurrentAddr.text = screenInterest[1]
        }
        if (screenInterest[0].isEmpty()){
            binding.tvCurrentSubject.text = "公职结构化"
        }else{
            binding.tvCurrentSubject.text = screenInterest[0]
        }
        Log.d("aaaaaaaaaaaa", binding.tvCurrentSubject.text.toString())
        queryCourseData()
    }

    private fun initCourseView(model: EnjoyStudyCourseModel) {
        mModel = model
        binding.countInfoName.text = model.eduFlowName
        binding.textStudyDaysValue.text = model.studyData
        // studySchedule must contain a "/", for example "3/10" shows "3" and "/10". Without one,
        // the [1] access throws, and the catch in onResult then skips the rest of that block
        // and only clears the refresh indicator.
        binding.textStudyProgressValue.text = model.studySchedule.split("/")[0]
        // The text after the slash keeps a leading "/" in its own view, so "3/10" shows as "3" and
        // "/10".
        binding.textStudyProgressValueUnit.text = "/" + model.studySchedule.split("/")[1]
        // Only the exact string "false" shows 50. Any other buyState value shows 100, matching how
        // the list locks half the sections when buyState is "false".
        when(model.buyState){
            "false"->{
                binding.textStudyUnlockValue.text = "50"
            }else->{
                binding.textStudyUnlockValue.text = "100"
            }
        }
        // Without a last-watched id the continue-learning row is hidden and mChapterItem keeps its
        // old value.
        if (model.recentlyLookLiveId == null) {
            binding.learningClassView.visibility = View.GONE
        } else {
            binding.learningClassView.visibility = View.VISIBLE
            val allItemList = arrayListOf<EnjoyStudyCourseItemModel>()
            // counts the sections that matched the last watched id
            var matchIndex = 0
            mModel?.intelligentEduFlowChapterVos?.forEach { itemModel ->
                itemModel.intelligentEduFlowSectionVos?.forEach {
                    // Section ids are compared as strings. If several sections match, the last one
                    // wins the button text and mChapterItem. If none match, the row stays visible
                    // with the previous text.
                    if (it.id.toString() == mModel?.recentlyLookLiveId) {
                        binding.learningChapterBtn.text = "${itemModel.chapterName} ${it.sectionName}"
                        mChapterItem = it
                        continueStudy = matchIndex
                        matchIndex++
                    }
                }
            }
        }
    }

    private fun initCourseViewError() {
        // Without a course, what initCourseView filled for the previous one is cleared; the caller shows the empty
        // state (parentView) in its place.
        binding.countInfoName.text = ""
        binding.textStudyDaysValue.text = ""
        binding.textStudyProgressValue.text = ""
        binding.textStudyProgressValueUnit.text = ""
        binding.textStudyUnlockValue.text = ""
        binding.learningClassView.visibility = View.GONE
    }

    private fun queryCourseData() {
        val paramMap = HashMap<String, String>()
        // The request carries the first stored interest value as the subject and the stored user
        // id.
        paramMap["fkIntelligentEduFlowSubject"] = SpUtils.getUserCxInterest()[0].toString()
        paramMap["fkIntelligentUser"] = SpUtils.getCxUserId().toString()
        OkGo.post<PublicBean<EnjoyStudyCourseModel>>(Address.CHANGXUE_COURSE_GET)
                .params(paramMap)
                .execute(object : LoaderNetCallBacks<PublicBean<EnjoyStudyCourseModel>>(this, true) {
                    override fun onResult(t: PublicBean<EnjoyStudyCourseModel>) {
                        try {
                            if (t.success) {
                                // Each successful response builds a new adapter with fresh
                                // listeners, which then replaces the old one on the RecyclerView.
                                cxChapterAdapter = CxCourseChapterAdapter(requireContext())
                                cxChapterAdapter!!.addOnCxCourseItemClickListener(object : CxCourseChapterAdapter.OnCxCourseItemClickListener {
                                    override fun onChapterClick(data: EnjoyStudyCourseItemModel) {
                                        mChapterItem = data
                                        VodVideoActivity.startAction(requireActivity(), data.sectionLiveRoomId, data)
                                    }

                                    override fun onPayOnClick() {
                                        unclockDialog?.show()
                                    }
                                })
                                t.entity.intelligentEduFlowChapterVos?.let {

                                    val allItemList = arrayListOf<EnjoyStudyCourseItemModel>()
                                    // Sections from all chapters are flattened into one list so
                                    // that the unlock threshold counts every section, not sections
                                    // per chapter.
                                    it.forEach { itemModel ->
                                        itemModel.intelligentEduFlowSectionVos?.let {
                                            allItemList.addAll(it as ArrayList<EnjoyStudyCourseItemModel>)
                                        }
                                    }
                                    // without purchase only the first half of the sections stays unlocked
                                    val compareSize = allItemList.size/2
                                    it.firstOrNull()?.isOpen = true
                                    // Every chapter gets isOpen set to true, not just the first.
                                    it.forEach {
                                        it.isOpen = true
                                    }
                                    if (mModel?.buyState  == "false"){
                                        var index = 0
                                        it.forEach {
                                            it.intelligentEduFlowSectionVos?.forEach {
                                                // index runs across chapter boundaries. For example,
                                                // with 7 sections compareSize is 3, so sections 0–2
                                                // stay unlocked and 3–6 are locked wherever they
                                                // fall.
                                                it.isClock = index >= compareSize
                                                index++
                                            }
                                        }
                                    }else{
                                        it.forEach {
                                            it.intelligentEduFlowSectionVos?.forEach {
                                                it.isClock = false
                                            }
                                        }
                                    }
                                    // Data reaches the adapter only when the chapter list is
                                    // non-null. Otherwise allData stays empty and the check below
                                    // switches to the empty state.
                                    cxChapterAdapter!!.setData(it)
                                }
                                binding.cxRvChapter.visibility = View.VISIBLE
                                binding.parentView.visibility = View.GONE
                                // The adapter is attached after its data is set, so the first
                                // layout already has the chapters.
                                binding.cxRvChapter.adapter = cxChapterAdapter
                                if (cxChapterAdapter!!.allData.size == 0) {
                                    binding.cxRvChapter.visibility = View.GONE
                                    binding.parentView.visibility = View.VISIBLE
                                }
                                // The header is filled last. An exception here is caught below,
                                // leaving the list shown and only clearing the refresh indicator.
                                initCourseView(t.entity)
                            } else {
                                binding.cxRvChapter.visibility = View.GONE
                                binding.parentView.visibility = View.VISIBLE

                                initCourseViewError()
                            }
                            // The refresh indicator is cleared on both the success and failure
                            // branches, and again in the catch.
                            binding.swipRefresh?.isRefreshing = false
                        } catch (e: Exception) {
                            e.printStackTrace()
                            binding.swipRefresh?.isRefreshing = false
                        }
                    }

                    // On a network error only the refresh spinner stops. The list and header keep
                    // showing the previous course.
                    override fun onError(response: Response<PublicBean<EnjoyStudyCourseModel>>?) {
                        super.onError(response)
                        binding.swipRefresh?.isRefreshing = false
                    }
                })
    }

    /**
     * Reloads the labels and the course in the same way as a pull-to-refresh.
     */
    fun viewRefresh(needLoading: Boolean) {
        initData()
    }

    /**
     * Reloads only for the "refresh" action. It is registered in onResume and unregistered in
     * onPause, so broadcasts reload the page only while the fragment is resumed.
     */
    private var mPreviewQuestionReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == "refresh") {
                initData()
            }
        }
    }

    private fun registerSpecialTestOrInterviewTestReceiver() {
        val filter = IntentFilter()
        filter.addAction("refresh")
        NewAPiUtils.registerReceiverTool(context, mPreviewQuestionReceiver, filter)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        registerSpecialTestOrInterviewTestReceiver()
        initData()
    }

    override fun onPause() {
        super.onPause()
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver isn't
            // registered. That exception is swallowed, so onPause never fails here.
            requireActivity().unregisterReceiver(mPreviewQuestionReceiver)
        } catch (e: IllegalArgumentException) {
        }
    }

    /**
     * Untitled dialog that spans the full width, wraps its content height and is centered on a
     * transparent background. The close view only dismisses it, while the confirm view dismisses
     * it and then calls the listener.
     */
    class DialogBase(context: Context, private var mItemClickListener: ItemClickListener?) : Dialog(context) {

        interface ItemClickListener {
            fun onSureClick()
        }

        init {
            // A window feature must be requested before content is set, which is why this comes
            // before onCreate() inflates the layout.
            window!!.requestFeature(Window.FEATURE_NO_TITLE)
            onCreate()
            window!!.decorView.setPadding(0, 0, 0, 0)
            val lp = window!!.attributes
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
            lp.gravity = Gravity.CENTER
            window!!.attributes = lp
            window!!.setBackgroundDrawableResource(android.R.color.transparent)
        }

        /**
         * A private no-argument helper run from init, not the Dialog lifecycle onCreate(Bundle).
         * It sets the layout, colours part of the tip text and wires the two buttons.
         */
        private fun onCreate() = setContentView(R.layout.enjoy_study_unclock_view).apply {
            val spanableInfo = SpannableString("当前章节内容未解锁，如需\n免费解锁课程请点击下方按\n钮咨询!")
            val mstart = spanableInfo.indexOf("免费解锁", 0, false)
            // The span starts where indexOf found the phrase and covers 4 characters, which is the
            // length of the searched phrase.
            spanableInfo.setSpan(ForegroundColorSpan(Color.parseColor("#4376F6")), mstart, mstart + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            findViewById<TextView>(R.id.tip_text).text = spanableInfo
            findViewById<View>(R.id.close_view).setOnClickListener {
                dismiss()
            }
            findViewById<View>(R.id.sure_click).setOnClickListener {
                dismiss()
                mItemClickListener?.onSureClick()
            }
        }
    }

    /**
     * Pushes the content below the status bar by using the status bar height as the top margin.
     * The layout params object is edited in place.
     */
    private fun setTopMargin() {
        val layoutParams = binding.topMarginView.layoutParams as RelativeLayout.LayoutParams
        layoutParams.topMargin = ScreenSpUtils.getStatusBarHeight()
    }

    private fun initUnclockDialog() {
        // The null check keeps an existing dialog when initView runs again.
        if (unclockDialog == null) {
            unclockDialog = DialogBase(requireContext(), object : DialogBase.ItemClickListener {
                override fun onSureClick() {
                    // Confirm opens payment only while the loaded course is unpurchased ("false").
                    // Otherwise the dialog just closes.
                    if (null != mModel && mModel!!.buyState == "false"){
                        EnjoyLearnPayActivity.startAction(requireActivity(),mModel!!.id)
                    }
                }


            })
        }
    }
}
