/*
 * Stores the total message count, read from the response entity's page.totalResultSize, through
 * SpUtils. The activity must be a HomeActivity, or the cast throws.
 */
package com.calbenix.delegate

import androidx.fragment.app.FragmentActivity
import com.calbenix.interview.HomeActivity
import com.calbenix.model.PublicBean
import com.calbenix.model.UserMessageBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.store.SpUtils

open class GetMessageCountCallback(activity: FragmentActivity?) : SimpleJsonCallback<PublicBean<UserMessageBean>, HomeActivity>(activity as HomeActivity, false, null, null, null) {
    override fun onResult(result: PublicBean<UserMessageBean>) {
        SpUtils.putTotalMsgCount(result.entity.page.totalResultSize)
    }
}
