/*
 * Holds payment order fields under snake_case names: transaction and order numbers, payee,
 * product, amount and app id.
 */
package com.calbenix.model;

import java.io.Serializable;

public class WeChatJoinPayBean implements Serializable {

    public String trx_no;
    public String original_id;
    public String payee_name;
    public String order_no;
    public String product_name;
    public String order_amout;
    public String app_id;

}
