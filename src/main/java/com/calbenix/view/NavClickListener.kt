/*
 * Click listener for one question in the drawer's navigation. It forwards the drawer, module id,
 * question index, both media presenters, the scroll view and the clicked view to
 * TestBottomDrawerView.onNavClick, which does all the work.
 */
package com.calbenix.view

import android.view.View
import android.widget.ScrollView
import com.calbenix.presenter.VideoPlayerPresenter
import com.calbenix.presenter.VoiceRecorderPresenter

internal class NavClickListener(
    private val drawerView: TestBottomDrawerView,
    /**
     * 试卷id
     */
    private val moduleId: Int,
    /**
     * 点击题目index
     */
    private val questionIndex: Int,
    private val voicePresenter: VoiceRecorderPresenter,
    private val videoPresenter: VideoPlayerPresenter,
    private val scrollView: ScrollView
) : View.OnClickListener {

    override fun onClick(v: View) {
        TestBottomDrawerView.onNavClick(
            drawerView,
            moduleId,
            questionIndex,
            voicePresenter,
            videoPresenter,
            scrollView,
            v
        )
    }
}
