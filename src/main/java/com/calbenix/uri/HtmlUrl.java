/*
 * Builds page addresses on the HOST_32 base chosen when Host initializes.
 */
package com.calbenix.uri;

public class HtmlUrl {
    /**
     * 原创分享
     */
    public static String DIS_SHARE_HEAD = Host.HOST_32 + "H10/index.html#/essaySharePage/";

}
