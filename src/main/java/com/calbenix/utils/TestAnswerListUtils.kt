package com.calbenix.utils

import com.calbenix.model.TestAnswerDetailBean
import com.imagepicker.bean.ImageItem

/**
 * The answer sheet of the tests taken in this app session, by paper (or module) id. Each paper
 * keeps one TestAnswerDetailBean per small question, in question order; the index used below is
 * that question index. The options a user struck out are kept beside the sheet.
 */
object TestAnswerListUtils {

    private val userAnswerLists = HashMap<Int, ArrayList<TestAnswerDetailBean>>()
    private val removeLists = HashMap<Int, HashMap<Int, ArrayList<String>>>()

    /** Starts (or restarts) the sheet of the paper with the given entries. Struck-out options are dropped. */
    fun initUserAnswerList(paperId: Int, answerList: ArrayList<TestAnswerDetailBean>) {
        userAnswerLists[paperId] = ArrayList(answerList)
        removeLists.remove(paperId)
    }

    /** Whether the paper already has a sheet with as many entries as answerList. */
    fun isUserAnswerListInit(paperId: Int, answerList: ArrayList<TestAnswerDetailBean>): Boolean =
        userAnswerLists[paperId]?.size == answerList.size

    /** Forgets the paper's sheet and struck-out options. */
    fun clearUserAnswerList(paperId: Int) {
        userAnswerLists.remove(paperId)
        removeLists.remove(paperId)
    }

    /** The paper's sheet in question order; empty when the paper has none. */
    fun getUserAnswerList(paperId: Int): List<TestAnswerDetailBean> = userAnswerLists[paperId] ?: emptyList()

    /** The entry of the question. The paper's sheet must have been started. */
    fun getAnswerDetail(paperId: Int, subQuestionIndex: Int): TestAnswerDetailBean =
        getUserAnswerList(paperId)[subQuestionIndex]

    /** Replaces the entry of the question; nothing happens when the sheet has no such entry. */
    fun putAnswerDetail(paperId: Int, subQuestionIndex: Int, answerDetail: TestAnswerDetailBean) {
        val list = userAnswerLists[paperId] ?: return
        if (subQuestionIndex in list.indices) list[subQuestionIndex] = answerDetail
    }

    /** A copy of the question's answer (option names, or one text/URL string); empty when none. */
    fun getAnswer(paperId: Int, subQuestionIndex: Int): List<String> =
        detailOrNull(paperId, subQuestionIndex)?.mAnswerList?.let { ArrayList(it) } ?: emptyList()

    /**
     * Stores the answer of the question. hasSubmit true also marks the question as submitted; a
     * question once submitted stays so.
     */
    fun putAnswer(paperId: Int, subQuestionIndex: Int, answer: List<String>, hasSubmit: Boolean = false) {
        val detail = detailOrNull(paperId, subQuestionIndex) ?: return
        setAnswer(detail, answer)
        if (hasSubmit) detail.mHasSubmit = true
    }

    /**
     * Stores an uploaded-picture answer together with the pictures picked for it. A null answer
     * empties the stored answer; the pictures are stored either way (null as none).
     */
    fun putAnswerWithImageItems(paperId: Int, subQuestionIndex: Int, answer: List<String>?, images: List<ImageItem>?) {
        val detail = detailOrNull(paperId, subQuestionIndex) ?: return
        setAnswer(detail, answer ?: emptyList())
        val copy = ArrayList<ImageItem>(images ?: emptyList())
        detail.mSelImageList.clear()
        detail.mSelImageList.addAll(copy)
    }

    /** Adds milliseconds spent on the question to its used time. */
    fun addAnswerUsedTime(paperId: Int, subQuestionIndex: Int, usedTime: Long) {
        val detail = detailOrNull(paperId, subQuestionIndex) ?: return
        detail.mUsedTime = detail.mUsedTime + usedTime.toInt()
    }

    /** Stores the option names struck out on the question, replacing earlier ones. */
    fun putRemove(paperId: Int, subQuestionIndex: Int, removeList: ArrayList<String>) {
        removeLists.getOrPut(paperId) { HashMap() }[subQuestionIndex] = ArrayList(removeList)
    }

    /** A copy of the option names struck out on the question; empty when none. */
    fun getRemove(paperId: Int, subQuestionIndex: Int): List<String> =
        removeLists[paperId]?.get(subQuestionIndex)?.let { ArrayList(it) } ?: emptyList()

    private fun detailOrNull(paperId: Int, subQuestionIndex: Int): TestAnswerDetailBean? =
        userAnswerLists[paperId]?.getOrNull(subQuestionIndex)

    private fun setAnswer(detail: TestAnswerDetailBean, answer: List<String>) {
        val copy = ArrayList(answer)
        detail.mAnswerList.clear()
        detail.mAnswerList.addAll(copy)
    }
}
