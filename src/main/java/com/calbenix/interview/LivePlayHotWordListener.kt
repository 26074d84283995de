/*
 * Reacts to a hot word picked in the doc view only by showing a success tip; the chosen word
 * itself is not used.
 */
package com.calbenix.interview

import com.calbenix.utils.CommonUtils
import com.calbenix.view.LivePlayDocView

class LivePlayHotWordListener : LivePlayDocView.OnHotWordChooseListener {
    override fun onHotWordChoose(hotWord: String) {
        CommonUtils.showSuccessTip("热词已发送")
    }
}
