/*
 * Models one node of an exam-point tree. childCategory starts as an empty list of child nodes.
 * hasChild, hasParent, expanded, isStart, isEnd and level are display state with preset defaults,
 * and typeType starts at -1. The remaining fields carry counts and totals from the server.
 */
package com.calbenix.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

//新题库
public class ExamV2ExaminationPointListBean implements Serializable {
    public boolean hasChild = false;
    public boolean hasParent = false;
    public boolean expanded = false;
    public boolean isStart = true;
    public boolean isEnd = true;
    public int level = 0;
    public int typeType = -1;

    public List<ExamV2ExaminationPointListBean> childCategory = new ArrayList<>();
    public int id;
    public int parentId;
    public String examinationPointContent;
    public String examinationPointFrequency;
    public int totalDoneQstNum;
    public int totalCorrectQstNum;
    public int totalQstNum;
    public int doneQstNum;
    public int correctQstNum;
    public int wrongQstNum;
    public int collectionQstNum;
    public String pathName;
    public String path;
    //做题时间
    public long examinationDoneTotalTime;
    //正确率
    public float accuracy;
    public int userId;
}
