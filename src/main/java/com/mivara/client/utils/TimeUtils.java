/*
 * Turns past timestamps into short relative labels, built from string resources, for minutes or
 * hours, and into a date label once a day or more has passed. The limits are in seconds. The
 * labels are read from resources when the class loads, so the application instance must exist
 * before any member is used. The two date formatters are shared statics, used inside synchronized
 * methods.
 */
package com.mivara.client.utils;

import android.text.format.DateFormat;

import com.mivara.client.DeyiApplication;
import com.mivara.client.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeUtils {

    // 1分钟
    public static final long MINUTE = 60;
    // 1小时
    public static final long HOURE = 60 * 60;
    // 1天
    public static final long DAY = 60 * 60 * 24;
    // 一个月
    public static final long MONTH = 60 * 60 * 24 * 30;
    // 一年
    public static final long YEAR = 60 * 60 * 24 * 365;

    public static final String FORMAT_COMPLEX = "yyyy年MM月dd日注册";

    /**
     * The minute, hours, day, month and year labels are passed to String.format with one long
     * count, the whole number of units.
     */
    public static final String FORMAT_MOMENT = DeyiApplication.getInstance().getResources().getString(R.string.post_list_item_time_moment);

    public static final String FORMAT_MINUTE = DeyiApplication.getInstance().getResources().getString(R.string.post_list_item_time_minute);

    public static final String FORMAT_HOURS = DeyiApplication.getInstance().getResources().getString(R.string.post_list_item_time_hours);

    public static final String FORMAT_DAY = DeyiApplication.getInstance().getResources().getString(R.string.post_list_item_time_day);

    public static final String FORMAT_MONTH = DeyiApplication.getInstance().getResources().getString(R.string.post_list_item_time_month);

    public static final String FORMAT_YEAR = DeyiApplication.getInstance().getResources().getString(R.string.post_list_item_time_year);

    public static final String FORMAT_DATE = DeyiApplication.getInstance().getResources().getString(R.string.post_list_item_time_date);

    public static final String FORMAT_SIMPLE = "yyyy-MM-dd";

    /**
     * SimpleDateFormat keeps mutable state; normalizeSimple and normalizeComplex use these only
     * while holding the class lock.
     */
    public final static SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_SIMPLE);

    public final static SimpleDateFormat sdfComplex = new SimpleDateFormat(FORMAT_COMPLEX);

    /**
     * 将秒数和系统时间差格式化
     */
    public static String ParseDate(String lastTime) {
        // lastTime is whole seconds since the epoch, as decimal text; null or non-numeric input
        // throws.
        long last = Long.parseLong(lastTime);
        long current = System.currentTimeMillis() / 1000;

        // A timestamp later than now gives a negative difference, which falls into the moment
        // branch.
        long tmp = current - last;
        if (tmp < MINUTE) {
            return FORMAT_MOMENT;
        } else if (tmp >= MINUTE && tmp < HOURE) {
            // Integer division truncates, so 119 seconds shows a count of 1.
            return String.format(FORMAT_MINUTE, tmp / MINUTE);
        } else if (tmp >= HOURE && tmp < DAY) {
            return String.format(FORMAT_HOURS, tmp / HOURE);
        } else {// time is late
            // One day or more ago: the seconds are scaled to milliseconds for DateFormat, e.g.
            // 1000 seconds becomes 1000000.
            return DateFormat.format(FORMAT_DATE, last * 1000).toString();
        }
    }

    /**
     * 将时间戳和系统当前毫秒数的差格式化
     */
    public static String ParseSecondDate(String lastTime) {
        // Unlike ParseDate, lastTime here is milliseconds since the epoch.
        long last = Long.parseLong(lastTime);
        long current = System.currentTimeMillis();

        // Converts the difference to seconds so the same limits apply; e.g. 90000 ms gives 90
        // seconds, a count of 1 minute.
        long tmp = (current - last) / 1000;
        if (tmp < MINUTE) {
            return FORMAT_MOMENT;
        } else if (tmp >= MINUTE && tmp < HOURE) {
            return String.format(FORMAT_MINUTE, tmp / MINUTE);
        } else if (tmp >= HOURE && tmp < DAY) {
            return String.format(FORMAT_HOURS, tmp / HOURE);
        } else {// time is late
            return DateFormat.format(FORMAT_DATE, last).toString();
        }
    }

    /**
     * 格式化毫秒数与给定秒数的时间差
     */
    public static String normalizeTime(long createTime, long current) {
        // createTime is in milliseconds and current in seconds; e.g. createTime 7200000 and
        // current 0 give 7200 seconds, a count of 2 hours.
        long tmp = (createTime / 1000) - current;
        if (tmp < MINUTE) {
            return FORMAT_MOMENT;
        } else if (tmp >= MINUTE && tmp < HOURE) {
            return String.format(FORMAT_MINUTE, tmp / MINUTE);
        } else if (tmp >= HOURE && tmp < DAY) {
            return String.format(FORMAT_HOURS, tmp / HOURE);
        } else if (tmp >= DAY && tmp < MONTH) {
            return String.format(FORMAT_DAY, tmp / DAY);
        } else if (tmp >= MONTH && tmp < YEAR) {
            // MONTH is a fixed 30 days and YEAR 365, so 40 days shows a count of 1 month.
            return String.format(FORMAT_MONTH, tmp / MONTH);
        } else if (tmp >= YEAR) {
            return String.format(FORMAT_YEAR, tmp / YEAR);
        } else {
            return "";
        }
    }

    /**
     * 线程安全的格式化毫秒数
     */
    public static synchronized String normalizeSimple(long createTime) {
        // Static synchronized, so calls from any thread take turns on the shared formatter.
        return sdf.format(new Date(createTime));
    }

    /**
     * 线程安全的格式化毫秒数
     */
    public static synchronized String normalizeComplex(long createTime) {
        return sdfComplex.format(new Date(createTime));
    }
}
