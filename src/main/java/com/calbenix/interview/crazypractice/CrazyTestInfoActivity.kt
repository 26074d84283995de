/*
 * Shows the recorded answers for one question set as swipeable pages, one fragment per item
 * returned by the server. startAction packs the ids and source into the intent, and initData reads
 * them back and requests the history with the user id from SpUtils. On success initDataSuccess
 * builds the fragments, installs the adapter and sets up the previous and next controls.
 * initLayout must run before initView and initData, since both use the binding it inflates. A
 * failed response or network error only shows a toast and installs no adapter.
 */
package com.calbenix.interview.crazypractice

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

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

class CrazyTestInfoActivity : BaseActivityTwo() {
    companion object {
        /**
         * Returns without starting anything when context is null; comfrom defaults to 1 and is
         * stored under the key "from".
         */
        fun startAction(context: Context?, id: Int, subjectType: Int, fkExamV2SmallQuestionMain: Int, comfrom: Int = 1) {
            if (context == null) return
            val intent = Intent(context, CrazyTestInfoActivity::class.java)
            intent.putExtra("id", id);
            intent.putExtra("subjectType", subjectType);
            intent.putExtra("fkExamV2SmallQuestionMain", fkExamV2SmallQuestionMain);
            intent.putExtra("from", comfrom);
            context?.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityCrazyTestInfoBinding
    /**
     * Filled from the intent in getIntentMessage; all default to 0 except mFrom, which defaults to
     * 1.
     */
    private var mFkExamV2SmallQuestionMain = 0
    private var mId = 0
    private var mSubjectType = 0
    /**
     * Null until the first successful response; the previous and next handlers read its count.
     */
    private var pageAdapter: BaseFragmentStateAdapter? = null
    private var mFrom = 1
    private var mData: List<CrazyTestInfoModel> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private fun setTopMargin() {
        ImmersionBar.with(this).transparentStatusBar().navigationBarColor(R.color.White)
                .statusBarDarkFont(true).init()
        val titleBarParams = binding.rlTitleLayout.layoutParams as LinearLayout.LayoutParams
        titleBarParams.topMargin = (ScreenSpUtils.getStatusBarHeight() + resources.getDimension(R.dimen.x30)).toInt()
    }

    override fun setStatusBar(colorID: Int, isDack: Boolean, transMode: Int, fits: Boolean) {
        // Ignores the arguments passed in and always applies a white status bar with dark icons
        // and the fixed values shown.
        super.setStatusBar(R.color.White, true, 1, false)
    }

    override fun initView() {
        setTopMargin()
        binding.ivBack.setOnClickListener({ finish() })
        binding.preQuestionBtn.setOnClickListener {
            // Steps back one page, taking the index modulo the page count: with 3 pages on page 2,
            // (2 - 1) % 3 gives 1.
            binding.crazyExamContent.currentItem = (binding.crazyExamContent.currentItem - 1) % pageAdapter?.count!!
        }
        binding.nextQuestionBtn.setOnClickListener {
            // Advances one page and wraps by the count: with 3 pages on page 2, (2 + 1) % 3 gives
            // 0, the first page.
            binding.crazyExamContent.currentItem = (binding.crazyExamContent.currentItem + 1) % pageAdapter?.count!!
        }
    }

    private fun getIntentMessage() {
        mId = intent.getIntExtra("id", 0)
        mSubjectType = intent.getIntExtra("subjectType", 0)
        mFkExamV2SmallQuestionMain = intent.getIntExtra("fkExamV2SmallQuestionMain", 0)
        mFrom = intent.getIntExtra("from", 1)
    }

    /**
     * Grows on each successful load; the adapter and onPageSelected both read it.
     */
    private val mFragments = ArrayList<Fragment>()

    // 查看答题 答案
    private fun initDataSuccess(result: List<CrazyTestInfoModel>) {
        val size = result.size
        if (size > 0) {
            for (model in result) {
                // Every page gets the same ids and the fixed value 4, plus its own model.
                mFragments.add(CrazyTestInfoItemFragment.newInstance(mId, mSubjectType, mFkExamV2SmallQuestionMain, 4, model))
            }
            // With one item the switch controls are hidden; with an empty result their visibility
            // stays as the layout sets it.
            if (result.size <= 1) {
                binding.switchView.visibility = View.GONE
            } else {
                binding.switchView.visibility = View.VISIBLE
            }
        }

        // A new adapter is created on every successful load, even for an empty list.
        pageAdapter = BaseFragmentStateAdapter(supportFragmentManager)
        pageAdapter?.apply {
            reset(mFragments)
            binding.crazyExamContent.adapter = this
            binding.crazyExamContent.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                }

                override fun onPageSelected(position: Int) {
                    // With several pages, previous is hidden on the first page and next on the
                    // last; with one or zero pages the buttons are left alone.
                    if (mFragments.size > 1) {
                        if (position == 0) {
                            binding.preQuestionBtn.visibility = View.INVISIBLE
                            binding.nextQuestionBtn.visibility = View.VISIBLE
                        } else if (position == mFragments.size - 1) {
                            binding.preQuestionBtn.visibility = View.VISIBLE
                            binding.nextQuestionBtn.visibility = View.INVISIBLE
                        } else {
                            binding.preQuestionBtn.visibility = View.VISIBLE
                            binding.nextQuestionBtn.visibility = View.VISIBLE
                        }
                    }
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
        }
    }

    override fun initData() {
        getIntentMessage()
        val optionParams = HashMap<String, String>()
        optionParams.put("id", mId.toString())
        optionParams.put("subjectType", mSubjectType.toString())
        // Sends the stored user id along with the id and subject type read from the intent.
        optionParams.put("fkIntelligentUser", SpUtils.getCxUserId().toString())
        OkGo.get<Model<List<CrazyTestInfoModel>>>(Address.CRAZY_DATI_HISTORY_INFO).tag(this).params(optionParams).execute(object : LoaderNetCallBacks<Model<List<CrazyTestInfoModel>>>(this, true) {
            override fun onResult(result: Model<List<CrazyTestInfoModel>>) {
                // On success the entity list is kept in mData and rendered; otherwise the server
                // message is shown.
                if (result?.success!!) {
                    mData = result.entity
                    initDataSuccess(mData)
                } else {
                    ToastUtils.showToast(result.message)
                }
            }

            override fun onError(response: Response<Model<List<CrazyTestInfoModel>>>?) {
                ToastUtils.showToast("网络错误")
            }
        })
    }

    override fun initLayout(): View {
        binding = ActivityCrazyTestInfoBinding.inflate(layoutInflater)
        return binding.root
    }
}
