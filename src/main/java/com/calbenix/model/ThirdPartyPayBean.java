/*
 * Holds a payment URL string together with a JudgeAliPayBeanItem of further payment details.
 */
package com.calbenix.model;

import java.io.Serializable;

public class ThirdPartyPayBean implements Serializable {
    public String payUrl;
    public JudgeAliPayBeanItem infos;
}
