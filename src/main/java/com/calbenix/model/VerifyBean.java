/*
 * Every field is a String, one per switch, covering areas such as registration, login, payment,
 * courses and email or phone checks.
 */
package com.calbenix.model;

import java.io.Serializable;

/**
 * 功能开关
 */

public class VerifyBean implements Serializable {

    /**
     * No field has a default, so each stays null until set, and this class interprets none of the
     * values; any meaning lives in the code that reads them.
     */
    public String verifyApp;
    public String verifyTeacherMien;
    public String verifyTeacherArticle;
    public String verifyPractice;
    public String verifyExam;
    public String verifyGro;
    public String verifyaccount;
    public String verifyRegister;
    public String verifyDistribution;
    public String verifySensitive;
    public String verifyTranspond;
    public String verifySns;
    public String verifyRegEmailCode;
    public String verifyRegMobileCode;
    public String verifyCourse;
    public String verifyCourseLive;
    public String visitorsToSeeTheCourse;
    public String verifyCourseDiscuss;
    public String yzf;
    public String yee;
    public String verifyLimitLogin;
    public String verifyAlipay;
    public String verifywx;
    public String verifyEmail;
    public String verifyPhone;
    public String verifyLogin;
    public String verifyH5;
    public String verifykq;
}
