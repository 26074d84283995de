package com.calbenix.model;

import java.io.Serializable;
import java.util.List;

public class EnjoyStudyCourseModel implements Serializable {

    /**
     *
     * "id": 2454,
     * "eduFlowName": "小学-第一课",
     * "eduFlowPrice": "0.00",
     * "fkIntelligentEduFlowSubject": 2
     */

    public int id;
    //课程名称
    public String eduFlowName;
    //课程价格
    public String eduFlowPrice;
    //意抓评标 0 未购买意抓 1已购买意抓 默认0
    public String buyState;
    //科目id
    public int fkIntelligentEduFlowSubject;
    //课程学习计划
    public String studySchedule;
    //课程已学习时长
    public String studyData;
    //课程最近观看
    public String recentlyLookLiveId;
    /**
     * Chapters of this course. Each chapter carries its own section list.
     */
    public List<EnjoyStudyCourseItemModel.EnjoyStudyCourseItemParentModel> intelligentEduFlowChapterVos;


}
