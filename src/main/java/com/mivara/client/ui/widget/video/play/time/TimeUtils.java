/*
 * Turns durations into clock strings, as MM:SS below an hour and HH:MM:SS from an hour up, from
 * either milliseconds or seconds.
 */
package com.mivara.client.ui.widget.video.play.time;

public class TimeUtils {

    public static String padZero(long num) {
        // Only single digits are padded, so 5 gives "05" and 123 stays "123".
        return ((num < 10) ? "0" : "") + String.valueOf(num);
    }

    public static String formatMillis(long millis) {
        // Integer division drops partial seconds, so 3725999 ms becomes 3725 s and is shown as
        // 01:02:05.
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long minutes = (totalSeconds - hours * 3600) / 60;
        long seconds = totalSeconds - (hours * 3600 + minutes * 60);
        if (hours == 0) {
            return padZero(minutes) + ":" + padZero(seconds);
        } else {
            return padZero(hours) + ":" + padZero(minutes) + ":" + padZero(seconds);
        }
    }

    public static String formatSeconds(long seconds) {
        long hour = seconds / 3600;
        long minute = (seconds % 3600) / 60;
        long second = (seconds % 3600) % 60;

        String strHour = hour < 10 ? "0"+ hour : hour+"";
        String strMinute = minute < 10 ? "0"+ minute : minute+"";
        String strSecond = second < 10 ? "0"+ second : second+"";

        // Hours do not wrap at 24, so 90000 s gives 25:00:00.
        if (hour > 0)
            return strHour +":"+ strMinute +":"+ strSecond;
        else
            return strMinute +":"+ strSecond;
    }
}
