/*
 * Lets the user pick one subject and one area from two server lists shown as three-column grids,
 * then posts the pair and stores it. onCreate runs initView, which wires the buttons and grids,
 * and then initData, which resets the state and requests subjects. The area request starts only
 * after a successful, non-empty subject response has built the subject grid. Tapping a grid item
 * keeps one item checked and records its id and name in the mSelected fields; the confirm button
 * posts them, and on success they are saved, two broadcasts go out and the screen closes.
 */
package com.calbenix.interview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.lzy.okgo.model.Response
import com.calbenix.adapter.FlavourAdapter
import com.calbenix.adapter.base.BaseRecyclerViewAdapter
import com.calbenix.base.BaseActivity
import com.calbenix.interview.databinding.ActivityFlavourNewBinding
import com.calbenix.model.FlavourBean
import com.calbenix.model.IntentAreaBean
import com.calbenix.model.PublicBean
import com.calbenix.model.UserInterestBean
import com.calbenix.model.VideoTypeBean
import com.calbenix.net.SimpleStringCallback
import com.calbenix.net.ZhLoadingCallBack
import com.calbenix.store.SpUtils
import com.calbenix.uri.Address
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.NewAPiUtils

class FlavourActivity: BaseActivity(){
    private lateinit var binding: ActivityFlavourNewBinding
    var mUserInterest: UserInterestBean?=null
    val mFlavourSubjectItems = ArrayList<FlavourBean>() // 科目数据List
    var mFlavourSubjectAdapter: FlavourAdapter? = null
    val mFlavourAreaItems = ArrayList<FlavourBean>() // 区域数据List
    var mFlavourAreaAdapter: FlavourAdapter? = null
    /**
     * Selected ids are kept as strings, and empty means nothing is chosen yet; the confirm button
     * turns empty into "0" before updateUserInterest converts them with toInt().
     */
    var mSelectedSubjct = "" // 选中的科目ID
    var mSelectedArea = "" // 选中的区域ID
    var mSelectedSubjctName = ""
    var mSelectedAreaName = ""
    /**
     * When false, the back arrow is hidden and a back press shows a toast instead of closing, so
     * the user must confirm a choice to leave.
     */
    var mHasFlavour = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFlavourNewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }
    private fun initView(){
        // Defaults to true, so a launch without this extra allows leaving freely.
        mHasFlavour = intent.getBooleanExtra("hasFlavour", true)
        binding.ivBack.visibility = if (mHasFlavour) View.VISIBLE else View.GONE
        binding.ivBack.setOnClickListener { finish() }
        SpUtils.getNickName()
        binding.tvAdditionButton.setOnClickListener {
            // An unchosen subject or area is sent as id "0" with a blank name; for example,
            // subject 5 with no area posts subject 5 and area 0.
            if (TextUtils.isEmpty(mSelectedSubjct)) {
                mSelectedSubjct = "0"
                mSelectedSubjctName = ""
            }
            if (TextUtils.isEmpty(mSelectedArea)) {
                mSelectedArea = "0"
                mSelectedAreaName = ""
            }
            updateUserInterest()
        }
        binding.rvFlavourSubject.layoutManager = GridLayoutManager(this,3,RecyclerView.VERTICAL,false)
        (binding.rvFlavourSubject.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.rvFlavourSubject.isFocusableInTouchMode = false
        binding.rvFlavourSubject.isNestedScrollingEnabled = false
        binding.rvFlavourArea.layoutManager = GridLayoutManager(this,3,RecyclerView.VERTICAL,false)
        (binding.rvFlavourArea.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        binding.rvFlavourArea.isFocusableInTouchMode = false
        binding.rvFlavourArea.isNestedScrollingEnabled = false
    }
    private fun initData() {
        // The data loaders only append, so the lists and selections are cleared first; otherwise a
        // rerun would duplicate items and keep stale ids.
        mFlavourSubjectItems.clear()
        mFlavourAreaItems.clear()
        mSelectedSubjct = ""
        mSelectedSubjctName = ""
        mSelectedArea = ""
        mSelectedAreaName = ""
        querySubjectData()
    }
    private fun getAreaData() {
        // Called only from initSubjectData, after the subject grid exists, so both grids load in a
        // fixed order.
        val request = getSimpleGetRequest<PublicBean<List<IntentAreaBean>>>(Address.CHANGXUE_AREA_LIST)
        request.execute(object : ZhLoadingCallBack<PublicBean<List<IntentAreaBean>>>(this, false) {

            public override fun onResult(result: PublicBean<List<IntentAreaBean>>) {
                initAreaData(result)
            }

            public override fun onError(response: Response<PublicBean<List<IntentAreaBean>>>) {
                super.onError(response)
            }
        })
    }
    private fun initFlavourSubjectRvData() {
        mFlavourSubjectAdapter = FlavourAdapter(
            this,
            FlavourAdapter.TYPE_INTENT
        )
        // Walks every item, checks the one whose mId matches the tapped item and unchecks all
        // others. For ids 3, 7 and 9 with 7 checked, tapping 9 checks 9, unchecks 3 and 7, sets
        // the selection to "9" and refreshes the grid. Tapping the already checked item only sets
        // isChecked, so nothing changes and a selection can't be cleared by tapping it again.
        mFlavourSubjectAdapter!!.onItemClickListener = BaseRecyclerViewAdapter.OnItemClickListener { position: Int ->
            var item: FlavourBean? = null
            if (null != mFlavourSubjectAdapter) item = mFlavourSubjectAdapter!!.getData(position)
            var isChecked = false
            val itemList: List<FlavourBean?>? = mFlavourSubjectAdapter?.allData

            for (temp in itemList!!) {
                if (item!!.mId == temp!!.mId) {
                    if (temp.mIsChecked) isChecked = true else {
                        temp.mIsChecked = true
                        mSelectedSubjct = temp.mId.toString()
                        mSelectedSubjctName = temp.mName
                    }
                } else {
                    temp.mIsChecked = false
                }
            }
            if (!isChecked) if (null != mFlavourSubjectAdapter) mFlavourSubjectAdapter!!.notifyDataSetChanged()
        }
        // The adapter gets the same list instance that initSubjectData filled, so the click
        // handler's mIsChecked changes show up on the next refresh.
        mFlavourSubjectAdapter?.setData(mFlavourSubjectItems)
        binding.rvFlavourSubject.adapter = mFlavourSubjectAdapter
    }
    private fun initFlavourAreaRvData() {
        mFlavourAreaAdapter = FlavourAdapter(
            this,
            FlavourAdapter.TYPE_AREA
        )
        // Same single-choice rule as the subject grid, but it writes mSelectedArea and
        // mSelectedAreaName.
        mFlavourAreaAdapter!!.onItemClickListener = BaseRecyclerViewAdapter.OnItemClickListener { position: Int ->
            var item: FlavourBean? = null
            if (null != mFlavourAreaAdapter) item = mFlavourAreaAdapter!!.getData(position)
            var isChecked = false
            val itemList: List<FlavourBean?>? = mFlavourAreaAdapter?.allData

            for (temp in itemList!!) {
                if (item!!.mId == temp!!.mId) {
                    if (temp.mIsChecked) isChecked = true else {
                        temp.mIsChecked = true
                        mSelectedArea = temp.mId.toString()
                        mSelectedAreaName = temp.mName
                    }
                } else {
                    temp.mIsChecked = false
                }
            }
            if (!isChecked) if (null != mFlavourAreaAdapter) mFlavourAreaAdapter!!.notifyDataSetChanged()
        }
        mFlavourAreaAdapter?.setData(mFlavourAreaItems)
        binding.rvFlavourArea.adapter = mFlavourAreaAdapter
    }

    /**
     * 查询学考的科目数据
     */
    private fun querySubjectData() {
        val re =
            getSimpleGetRequest<PublicBean<List<VideoTypeBean>>>(Address.CHANGXUE_SUBJECT_LIST)
        re.execute(object : ZhLoadingCallBack<PublicBean<List<VideoTypeBean>>>(this, false) {
            public override fun onResult(response: PublicBean<List<VideoTypeBean>>) {
                initSubjectData(response)
            }
        })
    }

    /**
     * On a successful, non-empty response, it turns each entry into a FlavourBean and pre-checks
     * the one whose id equals the first element of SpUtils.getUserCxInterest(). It also seeds
     * mSelectedSubjct, so confirming without a tap resends that earlier subject. A null, failed or
     * empty response only shows the network error tip, and the area list is then never requested.
     */
    fun initSubjectData(bean: PublicBean<List<VideoTypeBean>>?) {
        if (bean != null && bean.success) {
            if (bean.entity.isNotEmpty()) {
                for (temp in bean.entity) {
                    if (SpUtils.getUserCxInterest()[0] == temp.id) {
                        mSelectedSubjct=temp.id.toString()
                        mSelectedSubjctName = temp.subjectName ?: ""
                    }
                    mFlavourSubjectItems.add(
                       FlavourBean(
                            temp.id,
                            temp.subjectName,
                            SpUtils.getUserCxInterest()[0] == temp.id,
                            temp.subjectState
                        )
                    )
                }
                initFlavourSubjectRvData()
                // The area request is chained here, so it never runs before the subject grid is
                // built.
                getAreaData()
            } else {
                CommonUtils.showErrorTip(CommonUtils.getStrRes(R.string.tip_net_error))
            }
        } else {
            CommonUtils.showErrorTip(CommonUtils.getStrRes(R.string.tip_net_error))
        }
    }
    /**
     * Mirrors initSubjectData for areas: it matches the second element of
     * SpUtils.getUserCxInterest(), passes 0 as the fourth FlavourBean argument, and ends by
     * building the area grid.
     */
    fun initAreaData(bean: PublicBean<List<IntentAreaBean>>?) {
        if (bean != null && bean.success) {
            if (bean.entity.isNotEmpty()) {
                for (temp in bean.entity) {
                    if (SpUtils.getUserCxInterest()[1] == temp.id) {
                        mSelectedArea=temp.id.toString()
                        mSelectedAreaName = temp.areaName ?: ""
                    }
                    mFlavourAreaItems.add(
                       FlavourBean(
                            temp.id,
                            temp.areaName,
                            SpUtils.getUserCxInterest()[1] == temp.id,
                            0
                        )
                    )
                }
                initFlavourAreaRvData()
            } else {
                CommonUtils.showErrorTip(CommonUtils.getStrRes(R.string.tip_net_error))
            }
        } else {
            CommonUtils.showErrorTip(CommonUtils.getStrRes(R.string.tip_net_error))
        }
    }
    private fun updateUserInterest() {
        // Sends the id from SpUtils.getCxUserId() with the subject as eduFlowSubjectId and the
        // area as cityId, all as the strings currently held.
        val request = getSimplePostRequest<String>(
            Address.CHANGXUE_UPDATE_USER_INTEREST,
            "fkIntelligentUser",
            SpUtils.getCxUserId(),
            "eduFlowSubjectId",
            mSelectedSubjct,
            "cityId",
            mSelectedArea
        )
        // A SimpleStringCallback with a success message string; onResult below runs only when the
        // request succeeds.
        request.execute(object : SimpleStringCallback<FlavourActivity>(
            this, true, null,
            "更改成功", null
        ) {
            // The choice is stored locally before the two broadcasts and finish(), so it is saved
            // by the time the screen closes.
            public override fun onResult(result: String) {
                SpUtils.putUserInterest(
                    mSelectedSubjct.toInt(),
                    mSelectedSubjctName,
                    mSelectedArea.toInt(),
                    mSelectedAreaName
                )
                sendUserInfoRefreshBroadcast()
                sendUserInterestRefreshBroadcast()
                finish()
            }
        })
    }

    /**
     * Sends an Intent with the action "userInfo" and no extras through NewAPiUtils, using
     * baseContext instead of the activity.
     */
    private fun sendUserInfoRefreshBroadcast() {
        val intent = Intent()
        intent.action = "userInfo"
        NewAPiUtils.sendBroadcastHandler(baseContext, intent)
    }

    /**
     * Same as the userInfo broadcast, but with the action "interest".
     */
    private fun sendUserInterestRefreshBroadcast() {
        val intent = Intent()
        intent.action = "interest"
        NewAPiUtils.sendBroadcastHandler(baseContext, intent)
    }
    /*
   未登录的用户，选择默认的科目地区
    */
    private fun setDefaultSelectionWhenNotLoggedIn() {
        if (SpUtils.getUserInterestStr()[0].isEmpty() &&
            SpUtils.getUserInterestStr()[1].isEmpty()
        ) {
            if (mFlavourSubjectItems.isNotEmpty()) {
                mSelectedSubjct = mFlavourSubjectItems[0].mId.toString()
                mSelectedSubjctName = mFlavourSubjectItems[0].mName
                mFlavourSubjectItems[0].mIsChecked = true
                mFlavourSubjectAdapter?.notifyDataSetChanged()
            }
            if (mFlavourAreaItems.size > 1) {
                mSelectedArea = mFlavourAreaItems[1].mId.toString()
                mSelectedAreaName = mFlavourAreaItems[1].mName
                mFlavourAreaItems[1].mIsChecked = true
                mFlavourAreaAdapter?.notifyDataSetChanged()
            }
        }
    }
    /**
     * Blocks leaving by back press while mHasFlavour is false; the toast asks the user to complete
     * their information.
     */
    override fun onBackPressed() {
        if (mHasFlavour){
            super.onBackPressed()
        }else{
            CommonUtils.showToast("请完善个人信息以便我们提供更好的服务")
        }
    }

    companion object {
        /**
         * A null context returns quietly; passing hasFlavour false opens the screen in its
         * mandatory mode.
         */
        fun startAction(context: Context?, hasFlavour: Boolean) {
            if (context == null) return
            val intent = Intent(context, FlavourActivity::class.java)
            intent.putExtra("hasFlavour", hasFlavour)
            context?.startActivity(intent)
        }
    }

    /**
     * An empty override without a super call, so BaseActivity's status-bar handling is not run for
     * this screen.
     */
    override fun setStatusBar() {
    }
}
