/*
 * Holds one correction order: its number, user id, state code, prices and creation time. The state
 * and prices arrive as Strings, so comparisons or arithmetic on them require parsing first.
 */
package com.calbenix.model;

import java.io.Serializable;

//批改订单详情
public class InterviewCorrectOrderBean implements Serializable {

    /**
     * id : 3
     * interviewCorrectOrderNo : OSSK20200824175306Q2JY
     * interviewCorrectUserId : 10205
     * interviewCorrectOrderState : 101
     * interviewCorrectSumPrice : 0.02
     * interviewCorrectRealPrice : 0.01
     */

    public int id;
    public String interviewCorrectOrderNo;
    public int interviewCorrectUserId;
    public String interviewCorrectOrderState;
    public String interviewCorrectSumPrice;
    public String interviewCorrectRealPrice;
    public String interviewCorrectCreateTime;

}
