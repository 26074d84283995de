/*
 * Start-up base activity with the same lifecycle sequence as BaseActivityTwo but no loading
 * dialog. onCreate sets the orientation (portrait on phones, free on tablets), installs the
 * initLayout() view, calls initView() and initData(), then registers with ActivityStack and the
 * push agent. onDestroy unregisters, and onResume/onPause are reported to analytics.
 * setStatusBar() and hideInput() are helpers for subclasses.
 */
package com.calbenix.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.calbenix.interview.R
import com.umeng.analytics.MobclickAgent
import com.umeng.message.PushAgent

abstract class StartBaseActivity : AppCompatActivity() {

     override fun onCreate(savedInstanceState: Bundle?) {
         super.onCreate(savedInstanceState)
         requestedOrientation = if (resources.getBoolean(R.bool.isTablet)) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
         // Setting the view first lets initView() bind views, and initData() runs only after
         // initView() has finished.
         setContentView(initLayout())
         initView()
         initData()
         ActivityStack.getInstance().addActivity(this)
         PushAgent.getInstance(this).onAppStart();
     }



     abstract fun initLayout(): View
     abstract fun initView()
     open fun initData() {

     }


     override fun onDestroy() {
         super.onDestroy()
          ActivityStack.getInstance().removeActivity(this)
     }


    /**
     * 0 colours both bars, 1 gives a transparent status bar with a coloured navigation bar, and 2
     * makes both transparent. Other values change nothing. fits is passed through as
     * fitsSystemWindows.
     */
    open fun setStatusBar(colorID: Int = R.color.White, isDack: Boolean = true, transMode: Int = 0, fits: Boolean = true) {
        when (transMode) {
            0 -> {
                ImmersionBar.with(this)
                    .barColor(colorID)
                    .statusBarDarkFont(isDack)
                    .fitsSystemWindows(fits)
                    .init()
            }
            1 -> {
                ImmersionBar.with(this)
                    .transparentStatusBar()
                    .navigationBarColor(colorID)
                    .statusBarDarkFont(isDack)
                    .fitsSystemWindows(fits)
                    .init()
            }
            2 -> {
                ImmersionBar.with(this)
                    .transparentStatusBar()
                    .transparentNavigationBar()
                    .statusBarDarkFont(isDack)
                    .fitsSystemWindows(fits)
                    .init()
            }


        }

    }


    override fun onResume() {
        MobclickAgent.onResume(this)
        super.onResume()
    }
    override fun onPause() {
        MobclickAgent.onPause(this)
        super.onPause()
    }


    fun hideInput() {
        try {
            val inputMgr = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard is hidden only while the input method is active; a missing focused view
            // passes a null token, and errors are only printed.
            if (inputMgr.isActive) {
                inputMgr.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}
