/*
 * Holds a verification token, a result code and a request code, and maps the code to a user-facing
 * Chinese message through msg().
 */
package com.calbenix.model;

import java.io.Serializable;

public class UmengVerifyBean implements Serializable {
    public String token;
    /**
     * Looks code up among sixteen fixed "6000xx" values and returns an empty string for any other;
     * code must be non-null, since switching on a null String throws NullPointerException. For
     * example, code "600007" yields the message asking to check the SIM card and retry.
     */
    public String msg() {
        String msg = "";
        switch (code) {
            // Only 600000 and 600001 map to success messages; the others describe failures, and
            // most of them tell the user to switch to another login method.
            case "600000":
                msg = "获取token成功";
                break;
            case "600001":
                msg = "唤起授权页成功";
                break;
            case "600002":
                msg = "唤起授权页失败，请切换到其他登录方式";
                break;
            case "600004":
                msg = "获取运营商配置信息失败，请切换到其它登录方式";
                break;
            case "600005":
                msg = "手机终端不安全或已被root，请切换到其他登录方式";
                break;
            case "600007":
                msg = "未检测到sim卡，请检查sim卡后重试";
                break;
            case "600008":
                msg = "蜂窝网络未开启，请开启移动网络后重试";
                break;
            case "600009":
                msg = "无法判断运营商，请切换到其它登录方式";
                break;
            case "600010":
                msg = "未知异常，请切换到其它登录方式";
                break;
            case "600011":
                msg = "获取token失败，请切换到其他登录方式";
                break;
            case "600012":
                msg = "获取预取号失败，请切换到其它登录方式";
                break;
            case "600013":
                msg = "运营商维护升级，请切换到其它登录方式";
                break;
            case "600014":
                msg = "运营商该功能已达最大调用次数，请切换到其它登录方式";
                break;
            case "600015":
                msg = "接口超时，请切换到其他登录方式";
                break;
            case "600017":
                msg = "AppID或AppKey解析失败，请切换到其它登录方式";
                break;
            case "600021":
                msg = "点击登录时检测到运营商已切换，请切换到其它登录方式";
                break;
            default:break;
        }
        return msg;
    }
    /**
     * Declared after msg() but still an ordinary instance field, null when never set.
     */
    public String code;
    public int requestCode;
}
