/*
 * Base for activities that build their view in code. onCreate locks phones to portrait, while
 * devices where the isTablet resource is true may rotate freely. It then installs the view from
 * initLayout(), runs initView() and then initData(), registers with ActivityStack and reports app
 * start to the push agent. onDestroy removes the same ActivityStack entry, and onResume/onPause
 * report to the analytics agent. Subclasses also get status-bar styling, keyboard hiding and one
 * loading dialog shared by showZhLoading() and hideZhLoading().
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
import com.calbenix.view.loading.ZHLoadingDialog
import com.umeng.analytics.MobclickAgent
import com.umeng.message.PushAgent

abstract class BaseActivityTwo : AppCompatActivity() {

     override fun onCreate(savedInstanceState: Bundle?) {
         super.onCreate(savedInstanceState)
         requestedOrientation = if (resources.getBoolean(R.bool.isTablet)) ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED else ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
         // The view must be set before initView() so subclasses can find or bind their views
         // there; initData() runs after, so it may rely on anything initView() prepared.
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
     * transMode picks the style: 0 colours both bars with colorID, 1 makes the status bar
     * transparent and colours only the navigation bar, and 2 makes both transparent. Any other
     * value applies nothing. isDack selects dark status-bar text.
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
            // currentFocus may be null, in which case a null window token is passed; any exception
            // is only printed.
            if (inputMgr.isActive) {
                inputMgr.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
     open fun showZhLoading(){
        try {
            // The dialog is created on the first call and reused on later ones; if showing throws,
            // it is dismissed.
            if( mZHLoadingDialog ==null){
                mZHLoadingDialog =   ZHLoadingDialog(this);
            }
            mZHLoadingDialog?.show()
        }catch (e:Exception){
            e.printStackTrace()
            mZHLoadingDialog?.dismiss()

        }

    }


     private var mZHLoadingDialog: ZHLoadingDialog? = null

     open fun hideZhLoading(){
        try {
            // Returns at once when no dialog was ever created. After dismiss the instance is kept,
            // so the next showZhLoading() reuses it; the field is cleared only when dismiss
            // throws.
            mZHLoadingDialog?: return
            mZHLoadingDialog?.dismiss()

        }catch (e:Exception){
            e.printStackTrace()
            mZHLoadingDialog = null
        }

    }

}
