/*
 * Callable object that ignores the user list it receives and only writes a fixed debug log line.
 */
package com.calbenix.interview.crazypractice.room

import android.util.Log
import com.baijiayun.livebase.models.imodels.IUserModel

object BlacklistListLogger : (List<IUserModel>) -> Unit {
    override fun invoke(iUserModels: List<IUserModel>) {
        Log.d("ttt", "3333333黑名单列表")
    }
}
