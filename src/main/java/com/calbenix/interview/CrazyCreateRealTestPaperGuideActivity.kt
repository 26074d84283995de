/*
 * Shows a guide screen that the back icon closes. In onCreate it inflates a view binding, sets a
 * transparent status bar with dark icons and a white navigation bar, then moves the title view
 * down so it clears the status bar. Other screens open it through startAction.
 */
package com.calbenix.interview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.RelativeLayout
import com.example.screenpixellibrary.ScreenSpUtils
import com.gyf.immersionbar.ImmersionBar
import com.calbenix.base.BaseActivity
import com.calbenix.interview.databinding.ActivityCrazyCreateRealTestGuideBinding

class CrazyCreateRealTestPaperGuideActivity:BaseActivity() {

    private var binding:ActivityCrazyCreateRealTestGuideBinding?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCrazyCreateRealTestGuideBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setTopMargin()

        binding!!.ivBack.setOnClickListener {
            finish()
        }

    }

    private fun setTopMargin() {
        // Any exception from the bar setup or from the cast to RelativeLayout.LayoutParams is
        // printed and swallowed, so the screen still opens with the layout's own margin.
        try {
            ImmersionBar.with(this)
                .transparentStatusBar()
                .navigationBarColor(R.color.White)
                .statusBarDarkFont(true)
                .init();
            val params = binding!!.titleView.layoutParams as RelativeLayout.LayoutParams
            val statusBarHeight = ScreenSpUtils.getStatusBarHeight()
            // The margin is 1.2 times the status-bar height, cut down by toInt: a 24 px bar gives
            // 28.8, so 28 px. The params object is changed in place.
            params.topMargin = (1.2*statusBarHeight).toInt()
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    companion object {
        fun startAction(context:Context?){
            // A null context does nothing; otherwise the guide starts with no extras.
            if (context == null) return
            val intent = Intent(context, CrazyCreateRealTestPaperGuideActivity::class.java)
            context?.startActivity(intent)
        }
    }

}
