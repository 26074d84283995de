package com.calbenix.utils

/**
 * One flag per small question of a paper in this app session (false until set), read by the
 * answer sheet as each question's mHasQuestion.
 */
object TestAnswerQuestionUtils {

    private val questionLists = HashMap<Int, ArrayList<Boolean>>()

    /** Starts the paper's flags: questionCount entries, all false. */
    fun initUserAnswerQuestionList(paperId: Int, questionCount: Int) {
        questionLists[paperId] = ArrayList(List(questionCount) { false })
    }

    /** The paper's flags in question order; empty when the paper has none. */
    fun getUserAnswerQuestionList(paperId: Int): List<Boolean> = questionLists[paperId]?.let { ArrayList(it) } ?: emptyList()

    /** The question's flag; false when the paper or question has none. */
    fun getAnswerQuestion(paperId: Int, subQuestionIndex: Int): Boolean =
        questionLists[paperId]?.getOrNull(subQuestionIndex) ?: false
}
