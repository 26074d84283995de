/*
 * Reads the status field from a semicolon-separated payment result string. It takes the first part
 * that starts with resultStatus= and keeps what lies inside its braces; getResultStatus returns
 * that value, or null.
 */
package com.alipay;

import android.text.TextUtils;

/**
 * 支付宝 PayTask 返回字符串的解析，格式：resultStatus={9000};result={...};memo={...}。
 * resultStatus 为 "9000" 表示支付成功，"8000" 表示处理中。
 */
public class PayResult {

    private static final String KEY = "resultStatus=";

    private String resultStatus;

    /**
     * A missing or malformed resultStatus gives null.
     */
    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            String p = part.trim();
            if (p.startsWith(KEY)) {
                String value = p.substring(KEY.length());
                // "resultStatus={9000}" yields 9000, while "resultStatus=9000" leaves null. Either
                // way the search ends at the first resultStatus part.
                if (value.startsWith("{") && value.endsWith("}")) {
                    resultStatus = value.substring(1, value.length() - 1);
                }
                return;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
