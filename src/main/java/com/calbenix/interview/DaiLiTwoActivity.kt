/*
 * Hosts one of several screens, chosen by the integer "mode" extra that the newInstance helpers
 * put in the intent along with a paper subject and, in the second helper, a point id and name.
 * onCreate reads the mode. The interview-bank mode loads a list delegate as the root fragment of
 * fl_container. The interview-exam mode either stays on this screen or hands off to
 * CrazyRealTestPaperInfoActivity and closes itself. Any other mode shows only the layout.
 * Permission results are passed on to the attached fragments, and putIsFinish sends an
 * answering-finished flag back as the activity result.
 */
package com.calbenix.interview

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.app.Activity
import android.util.Log
import com.calbenix.base.ProxyActivity
import com.calbenix.delegate.CategoryTestInterviewListDelegate
import com.calbenix.interview.crazypractice.CrazyRealTestPaperInfoActivity
import com.calbenix.model.TestPageJumpBean
import com.calbenix.utils.AnswerJumpInter
import me.yokeyword.fragmentation.ISupportFragment

open class DaiLiTwoActivity:ProxyActivity(),AnswerJumpInter {
    companion object {
        /**
         * This form puts no pointId or pointName in the intent. If it is used with
         * MODE_TEST_INTERVIEW, pointName reads as null and no fragment is loaded.
         */
        fun newInstance(activity: Activity?, mode:Int, mPaperSubject:Int) {
            if (activity == null) return
            val intent: Intent = Intent(activity, DaiLiTwoActivity::class.java)
            intent.putExtra("mPaperSubject", mPaperSubject)
            intent.putExtra("mode", mode)
            activity?.startActivity(intent)
        }
        /**
         * This form suits MODE_TEST_INTERVIEW, which needs a non-null pointName to build its list
         * fragment.
         */
        fun newInstance(activity: Activity?, mode:Int, mPaperSubject:Int,pointId:Int,pointName:String) {
            if (activity == null) return
            val intent: Intent = Intent(activity, DaiLiTwoActivity::class.java)
            intent.putExtra("mPaperSubject", mPaperSubject)
            intent.putExtra("mode", mode)
            intent.putExtra("pointId", pointId)
            intent.putExtra("pointName", pointName)
            activity?.startActivity(intent)
        }

        /**
         * These are the values for the "mode" extra. In the onCreate shown, only
         * MODE_TEST_INTERVIEW (12) and MODE_INTERVIEWT_TEST (23) change what appears.
         */
        const val MODE_OMO = 0
        const val MODE_MOKAO = 1
        const val MODE_ONLINE_COURSE = 2
        const val MODE_OFFLINE_CLASS = 3
        const val MODE_CHOOSE_INTENT = 4
        const val MODE_TEST_MODE = 5
        const val MODE_TEST_ZNZJ = 6
        const val MODE_TEST_ZTTJ = 7
        const val MODE_MY_TEST = 8
        const val MODE_MY_ERROR = 9
        const val MODE_MY_SC = 10
        const val MODE_TEST_JZGMD=11
        const val MODE_TEST_INTERVIEW=12
        const val MODE_TEST_START=13
        const val MODE_TEST_START_PARSER=14
        const val MODE_TEST_SL=15
        const val MODE_TEST_ZY=16
        const val MODE_TEST_REPORT=17
        const val MODE_TEST_START_HOME=18
        const val MODE_WUXIA_REPORT=19
        const val MODE_WUXIA_START_HOME=20
        const val MODE_OMO_ERRORREDO=21
        const val MODE_OMO_SMART_TEST=22
        const val MODE_INTERVIEWT_TEST=23
        const val MODE_INTERVIEWT_PG=24
        const val MODE_MINE_MYOFFLINECLASS=25
        const val MODE_MINE_PRACTICE=26
        const val MODE_MINE_INTERVIEWTLIST=27
        const val MODE_MINE_MYZUOWEN_PG=28
        const val MODE_MINE_MYHOMEWORK=29
        const val MODE_TEST_LOOK_PARSE=30
        const val MODE_VIEW_QUESTION=31
        const val MODE_TEST_HOT_MOCK=32
        const val MODE_TEST_SL_ZTTJ=33
        const val MODE_MY_TEST_SL=34
        const val MODE_MY_COLLECTION_SL=35
        const val MODE_SL_MA=36
        const val MODE_SL_NUM=37
        const val CLOCK_SL=38
        const val CLOCK_COMMON=39
        const val CLOCL_SL_RECORD=40
        const val CLOCL_XGZ_RECORD=41
        const val MODE_MY_TASK_ERROR=42

        //补充更新
        const val UPDATE_INTERVIEW=43

        //规划列表
        const val PLAN_STUDY=44
        //规划任务完成第二遍
        const val PLAN_LIVE_DO_WORK=45

        const val PLAN_STUDY_ZI=46

        //行政第一次
        const val AI_ROBOT_FIRST_TEST=47
        //第三次机器人模拟
        const val AI_ROBOT_THIRDTH_MOCK=48
        //行政记录
        const val AI_PRACTICE_RECORD=49
        //行政练习次数
        const val AI_ROBOT_THIRD_TEST=50
        //个性化
        const val AI_SECOND_POINT=51

        //疯狂出题二次评价
        const val MODE_COURSE_PING_JIA=52

        private var mPageIndex:Int = 0
        private var mModuleId:Int = 0
        private var mPaperId:Int = 0
        private var mQuestionIndex:Int = 0
        private var mCorrectId:Int = 0
        private var mIsCorrect:Boolean = true

    }
    var daTiIsFinish=false//答题是否结束来新的activity
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        Log.d("BaseHomeActivity", "onConfigurationChanged")
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.discuss_mainactivity)
        // A missing extra reads as MODE_OMO (0), which falls to the empty else branch, so the
        // activity shows only discuss_mainactivity.
        val mode = intent.getIntExtra("mode", MODE_OMO)
        when(mode){
            MODE_TEST_INTERVIEW->{//面试题库
                val mPointId = intent.getIntExtra("pointId", 0)
                val mPointName = intent.getStringExtra("pointName")
                // With pointName null the let block is skipped, fragment stays null and
                // fl_container is left empty. A missing pointId reads as 0 and is still passed on.
                val fragment = mPointName?.let {
                    CategoryTestInterviewListDelegate.newInstance(mPointId,
                        it)
                } as ISupportFragment?
                if (fragment != null) {
                    loadRootFragment(R.id.fl_container, fragment)
                }
            }
            MODE_INTERVIEWT_TEST ->{
                //开始面试题库考试
                val mIsReport = intent.getBooleanExtra("viewReport",false)
                // getIntExtra returns 0, not null, when the key is absent, so a missing paperId,
                // moduleId or classId reads as 0.
                val mPaperId:Int? = intent.getIntExtra("paperId",0)
                val mModuleId:Int? = intent.getIntExtra("moduleId",0)
                val mClassId:Int? = intent.getIntExtra("classId",0)
                val mIsQRScan:Boolean = intent.getBooleanExtra("isQRScan",false)
                // The first branch is taken when the report flag comes with a non-zero paperId, or
                // when moduleId is 0. For example, viewReport=true with paperId 5 stays here;
                // viewReport=false with moduleId 7 goes on to the exam screen.
                if((mIsReport && mPaperId!=null && mPaperId!=0) || mModuleId==null || mModuleId==0){
                    //查看历史记录

                }else{
                    //开始模拟
                    val intent = Intent(this@DaiLiTwoActivity, CrazyRealTestPaperInfoActivity::class.java)
                    intent.putExtra("moduleId", mModuleId)
                    intent.putExtra("subjectType", 1)
                    startActivity(intent)
                    // Finishing here takes this host off the back stack, so pressing back from the
                    // exam screen skips it.
                    finish()
                }
            }
            else ->{}
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Each attached fragment gets the same request code and results, so a fragment inside this
        // host that asked for a permission gets its callback. A null entry in the list is skipped.
        val fragments = supportFragmentManager.fragments ?: return
        for (fragment in fragments) {
            fragment?.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Stores the flag and puts it into the result intent under "daTiIsFinish".
     */
    fun putIsFinish(b:Boolean){
        daTiIsFinish=b
        val intent = Intent()
        intent.putExtra("daTiIsFinish",b)
        // -1 is Activity.RESULT_OK. The caller only receives this if it started the activity for a
        // result and this result is set before the activity finishes.
        setResult(-1,intent)
    }

    override fun onJumpAnswerPage(pageJump: TestPageJumpBean?, type: String) {
    }
}
