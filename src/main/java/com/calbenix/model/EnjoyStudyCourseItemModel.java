/*
 * Describes one lesson section of a course outline. The inner EnjoyStudyCourseItemParentModel
 * describes a chapter that holds a list of these sections. isClock and isOpen are client-side
 * flags that start false.
 */
package com.calbenix.model;

import java.io.Serializable;
import java.util.List;

public class EnjoyStudyCourseItemModel implements Serializable {

    /**
     * id : 1852
     * sectionLiveRoomId : ls5159fe1783f14d9d9b6cda00bbace3af
     * sectionName : 1-1同学，请从这里进入>>>
     * sectionTime : 2020-10-28 10:00
     * sectionSort : 1
     * sectionImportant : 0
     * fkIntelligentEduFlowChapter : 635
     * studyStatus : 0
     * studySchedule : - : -
     */

    public int id;
    public String sectionLiveRoomId;
    public String sectionName;
    public String sectionTime;
    public int sectionSort;
    public int sectionImportant;
    public int fkIntelligentEduFlow;
    public int fkIntelligentEduFlowChapter;
    public int studyStatus;
    public String studySchedule;

    //客户端自定义参数 是否显示的时钟
    public boolean isClock;


    /**
     * An inner, non-static class, so creating one with new requires an enclosing
     * EnjoyStudyCourseItemModel instance. Its fkIntelligentEduFlow is a String, while the section
     * type uses an int.
     */
    public class EnjoyStudyCourseItemParentModel implements Serializable {


        /**
         * id : 635
         * chapterName : 1-1同学，请点击听课>>>
         * chapterSort : 1
         * fkIntelligentEduFlow : 2454
         * intelligentEduFlowSectionVos :
         */

        public int id;
        public String chapterName;
        public int chapterSort;
        public String fkIntelligentEduFlow;
        public List<EnjoyStudyCourseItemModel> intelligentEduFlowSectionVos;


        //客户端自定义参数 和时间排序有关
        public boolean isOpen;

    }
}
