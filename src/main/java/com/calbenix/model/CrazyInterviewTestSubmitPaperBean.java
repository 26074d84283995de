package com.calbenix.model;

import java.io.Serializable;
import java.util.List;

/**
 * Submitted answer paper. Nothing here ties questionsAmount to records.size().
 */
public class CrazyInterviewTestSubmitPaperBean implements Serializable {
    public int fkIntelligentUser;
    //试卷名称
    public String paperName;
    //科目名称
    public int subjectType;
    //总题数
    public int questionsAmount;
    public int fkExamV2PaperMain;
    public List<CrazyStudentSubmitRecordsBean> records;

    public static class CrazyStudentSubmitRecordsBean implements Serializable {
        //题目来源类型(0 背景材料 1 案例贴 2 热点贴 3 测试个人) int
        public int recordType;
        //题目大类(0 文字类型 1 语音类型) int
        public int exerciseForm;
        //答题模式 语音模式: 0速练 1 背练 文字模式: 0 字数模式 1 分钟模式 2组织通告
        public int exerciseMode;
        //时间长度 直播模式: 1.5 或 2 ,时间已创建时间存储 文字模式:时间传字数 语音模式 时间传秒数
        public String lengthOfTime;
        //题目id(小题id)
        public int fkExamV2SmallQuestionMain;
        //题目内容
        public String subjectDetailsContent;
        //答案(AI分析后) 多个以逗号分割 String
        public String subjectDetailsAiAnswer;
        //语音答题地址或者路径
        public String subjectDetailsVoiceUrl;
        //音频答题(AI分析后) 多个以逗号分割 string
        public String audioAnalyseString;
    }

}
