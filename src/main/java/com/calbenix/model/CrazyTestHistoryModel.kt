/*
 * Holds one practice record or AI-question record in flat fields that default to 0 or empty
 * strings until they are filled.
 */
package com.calbenix.model

import java.io.Serializable

class CrazyTestHistoryModel : Serializable {
    var id = 0      // 主键id
    var subjectType = 0     // 题目类型：1多选题，2单选题，3填空题
    var subjectContent = ""     // 题目内容
    var subjectVoiceUrl = ""     // 题目语音地址
    var subjectAiAnswer = ""     // 正确答案
    var lengthOfTime = 0     // 答题所用时长
    var fkIntelligentUser = 0     // 外键：ai_user.id（人工智能用户表主键id）
    var exerciseMode = 0     // 模式：1顺序练习，2知识点练习
    /**
     * Both timestamps are kept as plain strings, and nothing here parses them.
     */
    var createTime = ""
    var updateTime = ""
    var exerciseForm = 0  // 形式：1一问一答，2刷题训练
    var questionsAmount = 0  // 题数
    var fkExamV2PaperMain = 0     // 外键：course_exam_v2_paper_main.id（试卷表主键id）(模式为2知识点练习时为0)
    var fkExamV2SmallQuestionMain = 0  // 外键：course_exam_v2_small_question_main.id（单题表主键id）
    var recordType = 0  // 记录类型：1为刷题，2为AI提问
    var createBy = ""
    var updateBy = ""
    var deleteFlag = ""
}
