/*
 * Holds one AI-generated detail for a question, linked to its parent record through
 * subjectRecordId.
 */
package com.calbenix.model

import java.io.Serializable

class CrazyTestInfoModel : Serializable {
    var id = 0  // AI产生的详情表主键id
    var subjectRecordId = 0  // 外键：ai_test_record.id（AI提问记录表主键id）
    var fkExamV2SmallQuestionMain = 0  // 外键：course_exam_v2_small_question_main.id（单题表主键id）
    var subjectDetailsContent = ""  // AI根据用户问题生成的内容
    var subjectDetailsVoiceUrl = ""  // AI生成的内容对应的录音地址
    var subjectDetailsVoiceUrlShow = ""
    var exerciseMode = 0  // 模式：1顺序练习，2知识点练习
    var subjectDetailsAiAnswer = ""  // AI给出的答案
    /**
     * This is a String here, while CrazyTestHistoryModel keeps lengthOfTime as an Int.
     */
    var lengthOfTime = ""  // 答题所用时长
    var createTime = ""  // 创建时间
}
