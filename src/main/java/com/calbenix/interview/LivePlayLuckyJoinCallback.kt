/*
 * Network callback for joining a lucky draw from the live player. On a successful reply it
 * restyles the join button as joined, records the join locally under the draw's id, sends a chat
 * message, clears the input and hides the draw panel. On a rejected reply or a network error it
 * restores the button's joinable look. The button's tag carries the state: "2" after joining, "1"
 * when joining can be tried again.
 */
package com.calbenix.interview

import android.view.View

import com.lzy.okgo.model.Response
import com.calbenix.model.LuckyDrawListBean
import com.calbenix.model.PublicBean
import com.calbenix.net.LoaderNetCallBacks
import com.calbenix.store.SpUtils
import com.calbenix.utils.ToastUtils

class LivePlayLuckyJoinCallback(
    private val activity: LivePlayActivity,
    private val item: LuckyDrawListBean.LuckyDrawBean
) : LoaderNetCallBacks<PublicBean<String>>(activity, false) {
    override fun onResult(result: PublicBean<String>) {
        if (result.success) {
            // binding, and chatVM below, must be non-null when the reply arrives, or the !!
            // throws.
            activity.binding!!.tvLuckyGiftGo.text = "已参与"
            activity.binding!!.tvLuckyGiftGo.setTextColor(activity.resources.getColor(R.color.plan_grey))
            activity.binding!!.tvLuckyGiftGo.background = activity.resources.getDrawable(R.drawable.gray_cornor_bg_3)
            ToastUtils.showLongToast("参与成功！")
            // 本地记录用户参与了
            SpUtils.putLDJoin(item.id, true)
            activity.binding!!.tvLuckyGiftGo.tag = "2"
            activity.chatVM!!.sendMessage("大松弛图")
            activity.binding!!.etChatInput.setText("")
            // The input is cleared and the keyboard hidden only after the chat message has been
            // sent.
            activity.hideInput(activity)

            activity.binding!!.luckyRela.visibility = View.GONE
        } else {
            ToastUtils.showToast(result.message)
            // A reply with success false keeps the plain join label, while onError below swaps in
            // a retry label.
            activity.binding!!.tvLuckyGiftGo.text = "点击参与"
            activity.binding!!.tvLuckyGiftGo.tag = "1"
            activity.binding!!.tvLuckyGiftGo.background = activity.resources.getDrawable(R.mipmap.button_lucky_y)
            activity.binding!!.tvLuckyGiftGo.setTextColor(activity.resources.getColor(R.color.choujiang_txt_color))
        }
    }

    override fun onError(response: Response<PublicBean<String>>?) {
        ToastUtils.showToast("参与抽奖失败！")
        activity.binding!!.tvLuckyGiftGo.text = "参与抽奖失败！,重新参与"
        activity.binding!!.tvLuckyGiftGo.background = activity.resources.getDrawable(R.mipmap.button_lucky_y)
        activity.binding!!.tvLuckyGiftGo.setTextColor(activity.resources.getColor(R.color.choujiang_txt_color))
        activity.binding!!.tvLuckyGiftGo.tag = "1"
    }
}
