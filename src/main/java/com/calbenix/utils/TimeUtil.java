/*
 * Static helpers that convert between millisecond counts, clock strings and formatted dates: a
 * duration becomes an HH:mm:ss string, a "yyyy-MM-dd HH:mm:ss" string becomes epoch milliseconds,
 * "HH:mm" strings become minutes since midnight, and dates are reformatted between patterns. Each
 * method builds its own SimpleDateFormat per call, so no formatter instance is shared between
 * calls or threads.
 */
package com.calbenix.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtil {
    /**
     * Splits the duration into whole hours, then the remaining minutes, then the remaining
     * seconds; for example 3,725,000 ms gives 1 h, 2 min, 5 s, which becomes "01:02:05".
     */
    public static String getTimes(long time) {
        long hour = time / (1000 * 60 * 60);

        long minute = (time - hour * (1000 * 60 * 60)) / (1000 * 60);

        long second = (time - hour * (1000 * 60 * 60) - minute * (1000 * 60)) / 1000;

        // Each part gets a leading zero below 10; hours of 100 or more print all their digits.
        return (hour == 0 ? "00" : hour >= 10 ? hour : "0" + hour)
                + ":" + (minute == 0 ? "00" : minute >= 10 ? minute : "0" + minute)
                + ":" + (second == 0 ? "00" : second >= 10 ? second : "0" + second);
    }

    /**
     * Parses in the device's default time zone, and any failure, including a null or mismatched
     * string, yields 0.
     */
    public static long getLongTime(String time) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            return simpleDateFormat.parse(time).getTime();
        } catch (Exception e) {
            // 解析失败返回0
        }

        return 0;
    }

    /**
     * True when the current wall-clock minute is at or past the given "HH:mm" time; at 14:05 (845)
     * against "14:00" (840) it returns true.
     */
    public static boolean nowDayIslater(String time) {
        int nowMinutes = getFenByTime(getNowTimes("HH:mm"));
        int timeMinutes = getFenByTime(time);
        if (nowMinutes >= timeMinutes) {
            return true;
        } else {
            return false;
        }
    }

    public static String getNowTimes(String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date curDate = new Date(System.currentTimeMillis()); //获取当前时间
        return sdf.format(curDate);
    }

    /**
     * Text without a colon gives 0, and "08:30" gives 8 * 60 + 30 = 510; a non-numeric part throws
     * NumberFormatException.
     */
    public static int getFenByTime(String time) {
        if (time.contains(":")) {
            String[] split = time.split(":");
            return (Integer.valueOf(split[0]) * 60) + Integer.valueOf(split[1]);
        }
        return 0;
    }

    /**
     * The long is formatted as epoch milliseconds; an invalid pattern is caught and returns an
     * empty string.
     */
    public static String getTimeByFormat(long time, String sf) {
        try {
            SimpleDateFormat format = new SimpleDateFormat(sf);
            return format.format(time);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 按格式转化时间
     *
     * @param time       时间字符串
     * @param oldDateStr 原来的时间格式
     * @param newDateStr 转为此格式
     * @return 转换后的时间，失败返回空串
     */
    public static String changeTimeFormat(String time, String oldDateStr, String newDateStr) {
        String reStr = "";
        try {
            Date date = new SimpleDateFormat(oldDateStr).parse(time);
            SimpleDateFormat sdf = new SimpleDateFormat(newDateStr);
            reStr = sdf.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return reStr;
    }
}
