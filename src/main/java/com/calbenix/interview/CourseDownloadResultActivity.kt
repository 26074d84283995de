/*
 * Hosts a CourseDownLoadFragment chosen by two Intent extras. startAction writes "type" and
 * "haveTop", and onCreate reads them back with the defaults TYPE_VIDEO and false. An Intent
 * without extras therefore shows the video fragment without a top.
 */
package com.calbenix.interview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.calbenix.base.BaseActivity
import com.calbenix.interview.me.CourseDownLoadFragment

class CourseDownloadResultActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val type = intent.getIntExtra("type", TYPE_VIDEO)
        val haveTop = intent.getBooleanExtra("haveTop", false)
        setContentView(R.layout.discuss_mainactivity)
        val fragment = CourseDownLoadFragment.newInstance(type, haveTop)
        // replace swaps out whatever the container holds. After recreation, the restored fragment
        // is replaced by a new instance.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fl_container, fragment)
            .commit()
    }

    companion object {
        /**
         * Values passed as type; startAction forwards any other int unchecked.
         */
        const val TYPE_VIDEO: Int = 0
        const val TYPE_PAPER: Int = 1

        fun startAction(context: Context?, type: Int, haveTop: Boolean = false) {
            if (context == null) return
            val intent = Intent(context, CourseDownloadResultActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("haveTop", haveTop)
            context?.startActivity(intent)
        }
    }

}
