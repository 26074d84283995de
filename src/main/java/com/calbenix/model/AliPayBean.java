package com.calbenix.model;

import java.io.Serializable;

/**
 * Alipay order string handed to PayTask.pay.
 */
public class AliPayBean implements Serializable {
    public String parameter;

    public String getParameter() {
        return parameter;
    }
}
