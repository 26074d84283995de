/*
 * Handles a tip response by looking only at the first entry of websiteImagesList. That entry's id
 * is compared with the id SpUtils keeps as already shown. When the ids differ and imagesUrl is not
 * blank, a "XK-tanchuang" analytics event is sent through MobclickAgent, with the entry id under
 * the key "name".
 */
package com.calbenix.delegate

import androidx.fragment.app.FragmentActivity
import com.calbenix.interview.HomeActivity
import com.calbenix.model.EmuTipBean
import com.calbenix.model.PublicBean
import com.calbenix.net.SimpleJsonCallback
import com.calbenix.store.SpUtils
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

open class CheckForEmuExamCallback(
        private val delegate: NewHomeDelegate,
        activity: FragmentActivity?
) : SimpleJsonCallback<PublicBean<EmuTipBean>, HomeActivity>(activity as HomeActivity) {

    override fun onResult(result: PublicBean<EmuTipBean>) {
        if (result.entity.websiteImagesList == null || result.entity.websiteImagesList.isEmpty()) return   //websiteImagesList为null或为空   return

        var map :HashMap<String, String>?=null
        val emuTip = result.entity.websiteImagesList[0]
        // Equal ids mean this tip was already handled, so the else branch returns without sending
        // any event.
        if (emuTip.id != SpUtils.getAdTipShowId()) {
            if (emuTip.imagesUrl != null && emuTip.imagesUrl.isNotBlank()) {
                val tipText = if (emuTip.imagesUrl.contains("http")) {
                    emuTip.imagesUrl
                } else {
                    emuTip.imagesUrl
                }

                 // The map is built only in this branch; an entry id of 7 produces the single pair
                 // name=7.
                 map = HashMap<String, String>()
                map.put("name",emuTip.id.toString()
                )
                MobclickAgent.onEvent(delegate.context, "XK-tanchuang",map)
                GlobalScope.launch(Dispatchers.Main) {
                }
            }
        } else {
            return
        }
    }

}
