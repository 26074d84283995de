/*
 * Shows a list of live course items in the rvMyLive RecyclerView through a MyCourseAdapter, using
 * a view binding inflated in createFragmentView. Items arrive through setData, which adds them to
 * mUserAnswerList and creates the adapter the first time there is something visible to draw.
 * getPlanData posts the user id, current page and package ids to the course address. Its callback
 * passes the result, or null on error, to initPlanData, which copies per-plan study figures into
 * the given items and then resets or extends the adapter.
 */
package com.calbenix.interview.crazypractice.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.lzy.okgo.model.Response
import com.calbenix.adapter.MyCourseAdapter
import com.calbenix.base.BaseFragment
import com.calbenix.interview.databinding.FragmentCrazyRealShifanBinding
import com.calbenix.model.MyBean
import com.calbenix.model.MyCourseBean
import com.calbenix.model.PublicBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import org.json.JSONObject

class CrazyRealTestPaperShiFanFragment: BaseFragment() {
    private lateinit var binding: FragmentCrazyRealShifanBinding

    override fun createFragmentView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must be set here before setData runs, because setData reads binding.rvMyLive
        // and a lateinit property throws if it is read unset.
        binding = FragmentCrazyRealShifanBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(view: View) {
    }

    override fun initData() {
    }

    private var mMyCourseAdapter: MyCourseAdapter? = null
    private var mSortType = 0
    private var mCurrentPage = 1
    private var mIsFirstLoad = true
    /**
     * setData only ever adds to this list, so each drawing passes the whole accumulated list to
     * the adapter.
     */
    var mUserAnswerList: java.util.ArrayList<com.calbenix.model.MyCourseBean.MyLiveListBean> =
        java.util.ArrayList()

    override fun onResume() {
        super.onResume()
    }

    private fun getPlanData(
        isReset: Boolean,
        studyPackageIds: String?,
        oldData: java.util.ArrayList<com.calbenix.model.MyCourseBean.MyLiveListBean>?
    ) {
        // Both callbacks end in initPlanData, so the items are still drawn when the request fails,
        // just without plan figures.
        getSimplePostRequest<PublicBean<JsonObject>>(
            Address.URL_MY_COURSE,
            "userId",
            SpUtils.getUserId(),
            "currentPage",
            mCurrentPage,
            "studyPackageIds",
            studyPackageIds
        ).execute(object : SimpleJsonCallback<PublicBean<JsonObject>, CrazyRealTestPaperShiFanFragment?>(
            this,
            false,
            "正在加载",
            null,
            null
        ) {
            override fun onResult(result: PublicBean<JsonObject>) {
                initPlanData(isReset, result, oldData)
            }

            override fun onError(response: Response<PublicBean<JsonObject>>) {
                initPlanData(isReset, null, oldData)
            }
        })
    }

    private fun initPlanData(
        isReset: Boolean,
        result: PublicBean<JsonObject>?,
        oldData: java.util.ArrayList<com.calbenix.model.MyCourseBean.MyLiveListBean>?
    ) {
        //按计划服务ID解析计划数据
        val map = HashMap<String, MyBean.MyBean1>()
        if (result != null) {
            // The entity is turned back into text so org.json can walk its keys; each value
            // becomes a MyBean1 keyed by plan service id, so {"12":{...}} yields map["12"].
            val jsonObject = JSONObject(result.entity.toString())
            val iterator = jsonObject.keys()
            while (iterator.hasNext()) {
                val key = iterator.next()
                val myBean1 = Gson().fromJson(
                    jsonObject.getString(key),
                    MyBean.MyBean1::class.java
                )
                map[key] = myBean1
            }
            // With null or empty oldData nothing is drawn and the parsed map is simply dropped.
            if (oldData != null && oldData.isNotEmpty()) {
                for (data in oldData) {
                    val fkPlanServiceTemp = data.fkPlanService
                    // Items whose plan id is null, empty or "0" keep their own figures but are
                    // still drawn below.
                    if (!fkPlanServiceTemp.isNullOrEmpty() && fkPlanServiceTemp != "0") {
                        if (map.containsKey(fkPlanServiceTemp)) {
                            data.totalPlanStudy = map[fkPlanServiceTemp]?.totalPlanStudy
                            data.todayFinishStudy = map[fkPlanServiceTemp]?.todayFinishStudy
                            data.studyTotal = map[fkPlanServiceTemp]?.studyTotal
                            data.todayStudy = map[fkPlanServiceTemp]?.todayStudy
                            data.deadlineTime = map[fkPlanServiceTemp]?.deadlineTime
                        }
                    }
                }
                //绘制
                if (isReset) {
                    mMyCourseAdapter?.setData(oldData)
                } else {
                    mMyCourseAdapter?.appendData(oldData)
                }
            }
        } else {
            //绘制
            if (oldData != null && oldData.isNotEmpty()) {
                if (isReset) {
                    mMyCourseAdapter?.setData(oldData)
                } else {
                    mMyCourseAdapter?.appendData(oldData)
                }
            }
        }
    }

    fun setData(userAnswerList: java.util.ArrayList<com.calbenix.model.MyCourseBean.MyLiveListBean>) {
        //绘制我的直播
        if (binding.rvMyLive == null) return
        try {
            mUserAnswerList.addAll(userAnswerList)
            // If the list is empty or the view is not visible, the items stay stored and are shown
            // by a later call.
            if (mUserAnswerList.size > 0 && binding.rvMyLive.visibility == View.VISIBLE) {
                if (mMyCourseAdapter != null) {
                    mMyCourseAdapter!!.setData(mUserAnswerList)
                } else {
                    // On the first drawing the adapter is created, filled and attached; later
                    // calls reuse it and replace its data.
                    mMyCourseAdapter = MyCourseAdapter(requireContext(), false)
                    binding.rvMyLive.visibility = View.VISIBLE
                    mMyCourseAdapter?.setData(mUserAnswerList)
                    binding.rvMyLive.adapter = mMyCourseAdapter
                    mMyCourseAdapter?.setOnItemClickListener { position ->
                        val myLiveListDateBean: MyCourseBean.MyLiveListBean? =
                            mMyCourseAdapter?.getData(position)
                    }
                }
            }
        } catch (e: java.lang.Exception) {
            // Any exception, such as requireContext throwing when the fragment is detached, is
            // printed and swallowed.
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * The flag is kept in the arguments bundle, so it survives when the system recreates the
         * fragment.
         */
        fun newInstance(isEnablePull: Boolean): CrazyRealTestPaperShiFanFragment {
            val bundle = Bundle()
            bundle.putBoolean("isEnablePull", isEnablePull)
            val fragment = CrazyRealTestPaperShiFanFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
