/*
 * Immutable holder for one row of DBController's table: the four final fields map one-to-one onto
 * the columns _id, name, icon and url, and are set only through the constructor.
 */
package com.download.domain;

/**
 * 一条下载的业务信息：id 是本地保存路径的 hashCode，name 是本地路径，icon 是课程封面，url 是下载地址。
 */
public class MyBusinessInfLocal {

    private final int id;
    private final String name;
    private final String icon;
    private final String url;

    public MyBusinessInfLocal(int id, String name, String icon, String url) {
        this.id = id;
        this.name = name;
        this.icon = icon;
        this.url = url;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}
