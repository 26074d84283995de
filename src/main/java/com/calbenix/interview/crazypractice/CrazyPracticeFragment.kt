/*
 * Builds a two-tab practice screen: a MagicIndicator tab strip bound to a ViewPager whose page 0
 * is a CrazyPracticeCxFragment and page 1 a CrazyPracticeTikuFragment, with two floating buttons
 * and two cross-fading background images above them. initView runs initMagicIndicator, then
 * setTopMargin, then initVp, and all three work through the binding, so setContentView must have
 * run first. Selecting a page decides which button is visible and which background fades in. The
 * create-room button checks login, shows a one-time notice dialog tracked in SpUtils, and then
 * hands off to the page-0 fragment.
 */
package com.calbenix.interview.crazypractice

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.example.screenpixellibrary.ScreenSpUtils
import com.gyf.immersionbar.ImmersionBar
import com.calbenix.adapter.StudyCalendarDetailWhiteAdapter
import com.calbenix.adapter.base.BaseFragmentStateAdapter
import com.calbenix.fragment.BaseSupportFragment
import com.calbenix.interview.R
import com.calbenix.interview.crazypractice.room.TrainingRoomPlaybackActivity
import com.calbenix.interview.databinding.FragmentCrazyPracticeBinding
import com.calbenix.store.SpUtils
import com.calbenix.utils.CommonUtils
import com.calbenix.utils.ToastUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView

class CrazyPracticeFragment : BaseSupportFragment() {
    /**
     * Set only in setContentView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentCrazyPracticeBinding
    /**
     * Written by the title views' onSelected with the selected tab index; the code here only
     * writes it.
     */
    var mIndex: Int = 0
    var mType: Int = 0
    var detailAdapter: StudyCalendarDetailWhiteAdapter? = null
    /**
     * Paired by index with mTitleDataTxtList: the tab count comes from this list's size and each
     * tab's text from the other list, so both must grow together or getTitleView goes out of
     * bounds.
     */
    var mTitleDataList: ArrayList<Int> = ArrayList()
    var mTitleDataTxtList: ArrayList<String> = ArrayList()
    /**
     * Created in initVp; before that it is null and the ?. calls that use it do nothing.
     */
    private var mMyCourse: CrazyPracticeCxFragment? = null
    private var mPlanCourse: CrazyPracticeTikuFragment? = null
    /**
     * The order of this list is the page order: index 0 holds mMyCourse and index 1 holds
     * mPlanCourse.
     */
    var fragments: ArrayList<Fragment> = ArrayList()



    override fun setContentView(): Any {
        binding = FragmentCrazyPracticeBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * The status bar is made transparent, so content draws beneath it. topView is then pushed down
     * by the status bar height plus the x30 dimension; for example, 72 px plus 45.0 px gives a
     * margin of 117, and toInt drops any fraction.
     */
    private fun setTopMargin() {
        ImmersionBar.with(this).apply {
            transparentStatusBar()
            navigationBarColor(R.color.White)
            statusBarDarkFont(true)
            init()
        }
        // The cast throws ClassCastException if topView's parent is not a RelativeLayout.
        val layoutParams = binding.topView.layoutParams as RelativeLayout.LayoutParams //取控件topView当前的布局参数
        layoutParams.topMargin =
            (ScreenSpUtils.getStatusBarHeight() + resources.getDimension(R.dimen.x30)).toInt()
    }

    override fun initData() {

    }

    /**
     * The page listener is registered before the adapter is set, so the first page shown triggers
     * no onPageSelected; the starting button and background visibility come from the layout.
     */
    override fun initView(contentViews: View, savedInstanceState: Bundle?) {
        initMagicIndicator()
        setTopMargin()
        initVp()
        // Opens the playback activity only when logged in; otherwise it shows a toast and stops.
        // If the fragment is detached, context is null and nothing starts.
        binding.pbImgBtn.setOnClickListener {
            if (!CommonUtils.isLogin()){
                ToastUtils.showToast("请先登录")
                return@setOnClickListener
            }
            val intent = Intent(context, TrainingRoomPlaybackActivity::class.java)
            context?.startActivity(intent)
        }

        binding.createRoomImgBtn.setOnClickListener {
            if (!CommonUtils.isLogin()){
                ToastUtils.showToast("请先登录")
                return@setOnClickListener
            }
            // The flag is cleared before the dialog is shown, so the notice appears at most once,
            // even if it is dismissed without pressing confirm; later taps go straight to
            // showCreateRoomDialog.
            if (SpUtils.getIsFristCreateRoom()){
                SpUtils.putIsFristCreateRoom(false)
                // Declared before the click listener so the lambda can capture it; it is assigned
                // at create(), before any click can happen.
                var dialog: AlertDialog? = null
                val builder = AlertDialog.Builder(requireContext())
                val view1 = LayoutInflater.from(requireContext()).inflate(R.layout.custom_dialog_room_user_notice, null)
                builder.setView(view1)
                val tvConfirm = view1.findViewById<TextView>(R.id.tv_confirm)
                tvConfirm.setOnClickListener { v: View? ->
                    dialog?.dismiss()
                    mMyCourse?.showCreateRoomDialog()
                }
                dialog = builder.create()
                // create() has already built the window, so the !! holds here; the transparent
                // background lets the custom layout's own shape show.
                dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                dialog.show()
            } else {
                mMyCourse?.showCreateRoomDialog()
            }
        }
    }

    @SuppressLint("ResourceAsColor")
    private fun initMagicIndicator() {
        // These two lists are only appended to, so calling initMagicIndicator a second time would
        // double the tabs.
        mTitleDataList.add(R.mipmap.crazy_tab_img_1)
        mTitleDataList.add(R.mipmap.crazy_tab_img_2)
        mTitleDataTxtList.add("对练房")
        mTitleDataTxtList.add("题库")
        //初始化MagicIndicator
        val commonNavigator = CommonNavigator(context)
        val commonNavigatorAdapter: CommonNavigatorAdapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTitleDataList.size
            }

            // Each tab inflates its own item view, and its listener closes over that view's
            // tvTitle. Selected tabs are bold, use the x48 size and plan_black; deselected tabs
            // are normal weight, use x40 and unchecked.
            override fun getTitleView(context: Context?, index: Int): IPagerTitleView {
                val commonPagerTitleView = CommonPagerTitleView(context)
                commonPagerTitleView.setContentView(R.layout.item_magic_kc)
                val tvTitle = commonPagerTitleView.findViewById<TextView>(R.id.tv_item_magic_kc)
                tvTitle.text = mTitleDataTxtList[index]
                commonPagerTitleView.onPagerTitleChangeListener =
                    object : CommonPagerTitleView.OnPagerTitleChangeListener {
                        override fun onSelected(index: Int, totalCount: Int) {
                            // The !! throws NullPointerException if the navigator passes a null
                            // context.
                            tvTitle.setTextColor(context?.resources?.getColor(R.color.plan_black)!!)
                            val textSize = resources.getDimensionPixelSize(R.dimen.x48);
                            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                            mIndex = index
                        }

                        override fun onDeselected(index: Int, totalCount: Int) {
                            tvTitle.setTextColor(context?.resources?.getColor(R.color.unchecked)!!)
                            val textSize = resources.getDimensionPixelSize(R.dimen.x40);
                            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize.toFloat())
                        }

                        override fun onLeave(
                            index: Int,
                            totalCount: Int,
                            leavePercent: Float,
                            leftToRight: Boolean
                        ) {
                        }

                        override fun onEnter(
                            index: Int,
                            totalCount: Int,
                            enterPercent: Float,
                            leftToRight: Boolean
                        ) {
                        }
                    }
                // Tapping a tab only moves the ViewPager; the binding below carries the change
                // back to the strip and to the page listener.
                commonPagerTitleView.setOnClickListener {
                    binding.myClassViewpage.setCurrentItem(
                        index
                    )
                }
                return commonPagerTitleView
            }

            // In MODE_EXACTLY the line takes lineWidth as its width; here width and height are
            // both 0, with a corner radius of x10 and a y offset of x16.
            override fun getIndicator(context: Context?): IPagerIndicator {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.mode = LinePagerIndicator.MODE_EXACTLY
                linePagerIndicator.setColors(resources.getColor(R.color.ColorMain_2021))
                linePagerIndicator.lineWidth = 0f
                val width: Float = context?.resources?.getDimension(R.dimen.x10)!!
                linePagerIndicator.roundRadius = width
                linePagerIndicator.lineHeight = 0f
                val Hight: Float = context?.resources?.getDimension(R.dimen.x16)!!
                linePagerIndicator.setYOffset(Hight)
                return linePagerIndicator
            }
        }
        // Keeps a new layout pass from re-running the selection callbacks for the current tab.
        commonNavigator.isReselectWhenLayout = false
        //设置适配器
        commonNavigator.adapter = commonNavigatorAdapter
        //将导航器设置到指示器
        binding.magicIndicatorKc.navigator = commonNavigator
        //绑定viewPager
        ViewPagerHelper.bind(binding.magicIndicatorKc, binding.myClassViewpage)

        binding.myClassViewpage.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            // The background toggle follows the ViewPager's current item, which already equals the
            // selected position here.
            override fun onPageSelected(position: Int) {
                // 切换图片，并实现淡入淡出动画

                toggleImagesWithFade()

                // Position 0 shows only the create-room button. Position 1 hides both buttons.
                // pbImgBtn is set to GONE in both branches, and any other position leaves
                // visibility unchanged.
                when (position) {
                    0 -> {
                        binding.createRoomImgBtn.visibility = View.VISIBLE
                        binding.pbImgBtn.visibility = View.GONE
                    }
                    1 -> {
                        binding.createRoomImgBtn.visibility = View.GONE
                        binding.pbImgBtn.visibility = View.GONE
                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
    }

    /**
     * With two pages and offscreenPageLimit 2, neither page is destroyed while swiping, so
     * mMyCourse stays alive for showCreateRoomDialog and refreshSlideView.
     */
    private fun initVp() {
        val fragmentAdapter = BaseFragmentStateAdapter(childFragmentManager)
        mMyCourse = CrazyPracticeCxFragment()
        mPlanCourse = CrazyPracticeTikuFragment()
        fragments.add(mMyCourse!!)
        fragments.add(mPlanCourse!!)
        fragmentAdapter.reset(fragments)
        binding.myClassViewpage.offscreenPageLimit = 2
        binding.myClassViewpage.adapter = fragmentAdapter
    }

    /**
     * Called from outside to refresh page 0; it does nothing before initVp.
     */
    fun refreshTabView() {
        mMyCourse?.refreshSlideView()
    }

    // 动画淡入淡出函数
    fun toggleImagesWithFade() {
        val fadeOutDuration: Long = 200
        val fadeInDuration: Long = 200

        // Any running fade is cancelled first. The image of the other tab fades out over 200 ms,
        // is set to GONE, and the current tab's image fades in from 0 over 200 ms, about 400 ms in
        // all. The second fade starts only in the first one's end action.
        binding.bgQuestion.animate().cancel()
        binding.bgRoom.animate().cancel()
        // Reads currentItem rather than a passed position. Page 0 brings in bgRoom; every other
        // value takes the else branch and brings in bgQuestion.
        if (binding.myClassViewpage.currentItem == 0){
            // A cancelled ViewPropertyAnimator skips its withEndAction, so a fast swipe back can
            // leave the outgoing image visible at part alpha, and the next call starts from there.
            binding.bgQuestion.animate().alpha(0f).setDuration(fadeOutDuration).withEndAction{
                binding.bgQuestion.visibility = View.GONE
                binding.bgRoom.alpha = 0f
                binding.bgRoom.visibility = View.VISIBLE
                binding.bgRoom.animate().alpha(1f).setDuration(fadeInDuration).start()
            }.start()
        }else{
            binding.bgRoom.animate().alpha(0f).setDuration(fadeOutDuration).withEndAction{
                binding.bgRoom.visibility = View.GONE
                binding.bgQuestion.alpha = 0f
                binding.bgQuestion.visibility = View.VISIBLE
                binding.bgQuestion.animate().alpha(1f).setDuration(fadeInDuration).start()
            }.start()
        }
    }
}
