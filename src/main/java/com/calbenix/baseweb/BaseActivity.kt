/*
 * Base for the web-side activities. onCreate installs the view returned by initLayout(), calls
 * initView() and then initData(), and registers the activity with ActivityStack and the push
 * agent. onDestroy removes it from ActivityStack. onResume and onPause are forwarded to the
 * analytics agent before the superclass call. Subclasses can style the system bars with
 * setStatusBar() and close the keyboard with hideInput().
 */
package com.calbenix.baseweb

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import com.gyf.immersionbar.ImmersionBar
import com.calbenix.base.ActivityStack
import com.calbenix.interview.R
import com.umeng.analytics.MobclickAgent
import com.umeng.message.PushAgent

/**
 * Web-side base; unlike the com.calbenix.base versions it never sets a requested orientation.
 */
abstract class BaseActivity : AppCompatActivity() {

     override fun onCreate(savedInstanceState: Bundle?) {
         super.onCreate(savedInstanceState)
         // initLayout() runs first so that subclass fields it assigns, such as a view binding,
         // exist when initView() uses them.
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
     * Mode 0 tints both bars with colorID, mode 1 leaves the status bar transparent and tints the
     * navigation bar, and mode 2 makes both transparent. Any other mode skips ImmersionBar
     * entirely.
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
            // If nothing has focus, a null window token is passed, and any thrown exception is
            // printed rather than propagated.
            if (inputMgr.isActive) {
                inputMgr.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }


}
