/*
 * Shows the detail pages of a past practice record. The launch values come in through startAction
 * as intent extras and are copied into fields before the base class runs. Those fields shape the
 * query sent to the history endpoint and are also passed to every page. A successful reply becomes
 * one CrazyTestInfoItemFragment per entry, shown through a fragment state adapter. The binding is
 * created in initLayout and is used by initView and the page setup, so initLayout has to run
 * first.
 */
package com.calbenix.interview.crazypractice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.example.screenpixellibrary.ScreenSpUtils
import com.gyf.immersionbar.ImmersionBar
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import com.calbenix.adapter.base.BaseFragmentStateAdapter
import com.calbenix.base.BaseActivityTwo
import com.calbenix.interview.R
import com.calbenix.interview.crazypractice.view.CrazyTestInfoItemFragment
import com.calbenix.interview.databinding.ActivityCrazyTestInfoBinding
import com.calbenix.model.CrazyTestInfoModel
import com.calbenix.model.Model
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.ToastUtils

class CrazyTestInfoActivityTwo : BaseActivityTwo() {

    private lateinit var binding: ActivityCrazyTestInfoBinding

    /**
     * Launch values default to 0 when an extra is missing, while mFrom defaults to 1 to match the
     * default in startAction.
     */
    private var mId = 0
    private var mSubjectType = 0
    private var mFkExamV2SmallQuestionMain = 0
    // 1 requests the history by id, any other value by record id
    private var mFrom = 1
    private var mData: List<CrazyTestInfoModel>? = ArrayList()
    private val mFragments = ArrayList<Fragment>()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Intent extras must be read before the base class builds the views
        getIntentMessage()
        super.onCreate(savedInstanceState)
    }

    /**
     * Sets the top margin of the title bar below the status bar
     */
    private fun setTopMargin() {
        // Transparent status bar with dark font
        ImmersionBar.with(this).run {
            transparentStatusBar()
            navigationBarColor(R.color.White)
            statusBarDarkFont(true)
        }.init()
        val layoutParams = binding.rlTitleLayout.layoutParams as LinearLayout.LayoutParams
        // For example, with a 24px status bar and x30 resolving to 30px, the title sits 54px from
        // the top; toInt drops any fraction of the float sum.
        layoutParams.topMargin =
            (ScreenSpUtils.getStatusBarHeight() + resources.getDimension(R.dimen.x30)).toInt()
    }

    /**
     * The caller's arguments are ignored, so the bar is always set to white with dark icons, mode
     * 1 and no fitting.
     */
    override fun setStatusBar(colorID: Int, isDack: Boolean, transMode: Int, fits: Boolean) {
        super.setStatusBar(R.color.White, true, 1, false)
    }

    override fun initView() {
        setTopMargin()
        binding.ivBack.setOnClickListener {
            finish()
        }
    }


    private fun getIntentMessage() {
        mId = intent.getIntExtra("id", 0)
        mSubjectType = intent.getIntExtra("subjectType", 0)
        mFkExamV2SmallQuestionMain = intent.getIntExtra("fkExamV2SmallQuestionMain", 0)
        mFrom = intent.getIntExtra("from", 1)
    }

    /**
     * Each model adds one page that carries the same four launch values. An empty result still
     * installs an adapter, which then has no pages. Pages are appended to mFragments, so the list
     * keeps any earlier entries.
     */
    private fun initDataSuccess(result: List<CrazyTestInfoModel>) {
        if (result.size > 0) {
            for (model: CrazyTestInfoModel in result) {
                mFragments.add(
                    CrazyTestInfoItemFragment.newInstance(
                        mId, mSubjectType, mFkExamV2SmallQuestionMain, mFrom, model
                    )
                )
            }
        }
        val mAdapter = BaseFragmentStateAdapter(supportFragmentManager)
        mAdapter.reset(mFragments)
        binding.crazyExamContent.adapter = mAdapter
    }

    override fun initData() {
        val map = HashMap<String, String?>()
        map["fkIntelligentUser"] = SpUtils.getCxUserId().toString()
        // This parameter carries the from value, not mSubjectType.
        map["subjectType"] = "$mFrom"
        // A from value of 1 queries by id; every other value, including 2, queries by
        // subjectRecordId.
        when (mFrom) {
            1 -> {
                map["id"] = "$mId"
            }
            2 -> {
                map["subjectRecordId"] = "$mFkExamV2SmallQuestionMain"
            }
            else -> {
                map["subjectRecordId"] = "$mFkExamV2SmallQuestionMain"
            }
        }
        // The request is tagged with this activity. The reply's success flag decides between
        // building pages and showing the server's message.
        OkGo.get<Model<List<CrazyTestInfoModel>>>(Address.CRAZY_DATI_HISTORY_INFO).tag(this).params(map).execute(object :
            LoaderNetCallBacks<Model<List<CrazyTestInfoModel>>>(this, true) {
            override fun onResult(result: Model<List<CrazyTestInfoModel>>) {
                if (result.success) {
                    mData = result.entity

                    // The entity is asserted non-null here.
                    initDataSuccess(mData!!)
                } else {
                    ToastUtils.showToast(result.message)
                }
            }

            override fun onError(response: Response<Model<List<CrazyTestInfoModel>>>?) {
                // A network failure shows a fixed toast and leaves the pager without an adapter.
                ToastUtils.showToast("网络错误")
            }
        })
    }

    override fun initLayout(): View {
        binding = ActivityCrazyTestInfoBinding.inflate(layoutInflater)
        return binding.root
    }

    companion object {
        fun startAction(
            context: Context?,
            id: Int,
            subjectType: Int,
            fkExamV2SmallQuestionMain: Int,
            comfrom: Int = 1
        ) {
            // A null context returns without starting anything; comfrom is stored under the "from"
            // key.
            if (context == null) return
            val intent = Intent(context, CrazyTestInfoActivityTwo::class.java).apply {
                putExtra("id", id)
                putExtra("subjectType", subjectType)
                putExtra("fkExamV2SmallQuestionMain", fkExamV2SmallQuestionMain)
                putExtra("from", comfrom)
            }
            context?.startActivity(intent)
        }
    }


}
