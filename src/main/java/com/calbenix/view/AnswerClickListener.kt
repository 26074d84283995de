/*
 * Click listener for one answer choice: it holds the answer's correctness flag, correct id, paper
 * id and question index and passes them to a shared handler.
 */
package com.calbenix.view

import android.view.View
import com.calbenix.presenter.VoiceRecorderPresenter

internal class AnswerClickListener(
    private val presenter: VoiceRecorderPresenter,
    /**
     * 判定
     */
    private val isCorrect: Boolean,
    private val correctId: Int,
    /**
     *试卷id
     */
    private val paperId: Int,
    /**
     * 题目序号
     */
    private val questionIndex: Int
) : View.OnClickListener {

    /**
     * All handling, including what the clicked view shows, is done by
     * TestBottomDrawerView.onAnswerClick with these fields and the clicked view.
     */
    override fun onClick(v: View) {
        TestBottomDrawerView.onAnswerClick(
            presenter,
            isCorrect,
            correctId,
            paperId,
            questionIndex,
            v
        )
    }
}
