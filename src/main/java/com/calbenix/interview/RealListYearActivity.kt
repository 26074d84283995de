package com.calbenix.interview

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.calbenix.adapter.RealListYearAdapter
import com.calbenix.base.BaseActivity
import com.calbenix.interview.databinding.ActivityRealListAreaBinding
import com.calbenix.model.RealTestAreaBean
import com.calbenix.model.RealTestYearBean
import java.util.Calendar

/**
 * 真题狂练：选年份。Between the area list and the paper list: the rows are "不限" (no year filter)
 * and the last ten years, newest first; a tap opens RealListPaperListActivity for the area and year.
 */
class RealListYearActivity : BaseActivity() {

    companion object {
        private const val YEAR_COUNT = 10

        /** A null activity starts nothing. */
        fun newInstance(activity: Activity?, areaItem: RealTestAreaBean) {
            if (activity == null) return
            val intent = Intent(activity, RealListYearActivity::class.java)
            intent.putExtra("areaItem", areaItem)
            activity?.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityRealListAreaBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRealListAreaBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // newInstance always supplies the area.
        val areaItem = intent.getSerializableExtra("areaItem") as RealTestAreaBean
        binding.tvTitle.text = areaItem.areaName
        binding.ivBack.setOnClickListener { finish() }

        val adapter = RealListYearAdapter(this)
        adapter.dataSource = yearList()
        adapter.itemClicked = object : RealListYearAdapter.OnItemClicked {
            override fun onItemClicked(itemBean: RealTestYearBean) {
                RealListPaperListActivity.newInstance(this@RealListYearActivity, areaItem, itemBean)
            }
        }
        // The list is built here, so there is nothing to pull and refresh.
        binding.rvMyLive.setSwipeEnable(false)
        binding.rvMyLive.setLayoutManager(LinearLayoutManager(baseContext))
        binding.rvMyLive.setAdapter(adapter)
    }

    /** "不限" first (the paper list then sends no year), then this year and the nine before it. */
    private fun yearList(): ArrayList<RealTestYearBean> {
        val years = ArrayList<RealTestYearBean>()
        years.add(RealTestYearBean().also { it.areaName = "不限" })
        val thisYear = Calendar.getInstance().get(Calendar.YEAR)
        for (i in 0 until YEAR_COUNT) {
            years.add(RealTestYearBean().also { it.areaName = (thisYear - i).toString() })
        }
        return years
    }
}
