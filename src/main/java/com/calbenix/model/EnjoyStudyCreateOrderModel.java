package com.calbenix.model;

import java.io.Serializable;

/**
 * 悦学订单
 */
public class EnjoyStudyCreateOrderModel implements Serializable {
    public int id;
    //支付单号
    public String orderNo;
    //app用户表id
    public int fkIntelligentUser;
    //课程id
    public int fkIntelligentEduFlow;
    //支付类型(微信,支付宝) 1微信 2支付宝
    public String payType;
    // 支付状态 101未支付 102已支付
    public String orderState;
    // 支付时间
    public String payTime;
    // 订单金额 订单金额是支付金额加减余额支付金额
    public String sumPrice;
    //实际金额 实际支付的金额=订单金额=（出现退款情况）退款金额+支付金额
    public String realPrice;
    // 实际支付金额（客户实际支付的金额）
    public String payAmount;
    // 退款金额
    public String refundAmount;

    //1 app端 2 Oto 端
    public String orderFrom;


}
