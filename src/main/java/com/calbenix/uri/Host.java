/*
 * Holds the base URLs of the app's backend services. Four of them (CX, 32, EXAM, PLAN) are chosen
 * in the static block by reading the stored CHANGE_TEST_SERVER flag through SpUtils, picking the
 * test host when it is true. Because the fields are static final and set once, when the class
 * initializes, a change to the flag takes effect only after the class is loaded again.
 */
package com.calbenix.uri;

import com.calbenix.store.SpType;
import com.calbenix.store.SpUtils;

public class Host {
    /**
     * Assigned in the static block to the test or the formal service host.
     */
    public static final String HOST_CX;
    public static final String HOST_32;
    public static final String HOST_EXAM;
    public static final String HOST_PLAN;
    public static final String HOST_IMAGE = "https://image.learning.example/";
    public static final String HOST_STA_IMAGE = "https://static.learning.example/";
    public static final String HOST_JW = "https://www.learning.example/jwapi/";
    public static final String HOST_BI = "https://bi.learning.example/";
    public static final String HOST_RECOGNITION = "https://recognition.learning.example/";
    private static final String HOST_32_TEST = "http://www.learning-test.example/";
    private static final String HOST_32_FORMAL = "https://www.edu-portal.example/";
    //上课滴 正式环境：https://service.learning.example/prod-api/
    //上课滴 测试环境：https://service-test.learning.example/prod-api/
    private static final String HOST_CX_TEST = "https://service-test.learning.example/prod-api/";
    private static final String HOST_CX_FORMAL = "https://service.learning.example/prod-api/";
    private static final String HOST_EXAM_TEST = "https://examtest.learning.example/";
    private static final String HOST_EXAM_FORMAL = "https://exam.exam-portal.example/";
    public static final String HOST_PLAN_TEST = "https://plan.learning.example/";
    /**
     * Formal and test are the same URL here, so HOST_PLAN does not change with the flag.
     */
    public static final String HOST_PLAN_FORMAL = HOST_PLAN_TEST;

    static {
        // The flag is read again for each host, with a default of false, so the formal hosts are
        // used when nothing is stored.
        HOST_CX = SpUtils.readBoolean(SpType.CHANGE_TEST_SERVER, false) ?
                HOST_CX_TEST : HOST_CX_FORMAL;
        HOST_32 = SpUtils.readBoolean(SpType.CHANGE_TEST_SERVER, false) ?
                HOST_32_TEST : HOST_32_FORMAL;
        HOST_EXAM = SpUtils.readBoolean(SpType.CHANGE_TEST_SERVER, false) ?
                HOST_EXAM_TEST : HOST_EXAM_FORMAL;
        HOST_PLAN = SpUtils.readBoolean(SpType.CHANGE_TEST_SERVER, false) ?
                HOST_PLAN_TEST : HOST_PLAN_FORMAL;
    }
}
