/*
 * Turns timestamps into display strings. They are either relative phrases (a moment, minutes,
 * hours, and in formatRelativeTime also days, months and years) or absolute dates in fixed
 * patterns. The relative phrases are resource strings read from the application instance when the
 * class initializes, so that instance must exist before first use. Each phrase is a format
 * template filled by String.format with a long count. Two SimpleDateFormat instances are shared
 * and used through the class-level synchronized methods.
 */
package com.mivara.client.utils;

import android.text.format.DateFormat;

import com.mivara.client.DeyiApplication;
import com.mivara.client.R;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormatUtils {
	public static final long SECONDS_PER_MINUTE = 60;
	public static final long SECONDS_PER_HOUR = 60 * SECONDS_PER_MINUTE;
	public static final long SECONDS_PER_DAY = 24 * SECONDS_PER_HOUR;
	/**
	 * Approximations: a month counts as 30 days and a year as 365. Only formatRelativeTime uses
	 * them.
	 */
	public static final long SECONDS_PER_MONTH = 30 * SECONDS_PER_DAY;
	public static final long SECONDS_PER_YEAR = 365 * SECONDS_PER_DAY;
	public static final String DATE_PATTERN = "yyyy-MM-dd";
	public static final String REGISTER_DATE_PATTERN = "yyyy年MM月dd日注册";
	public static final String TIME_MOMENT = DeyiApplication.getInstance().getResources()
			.getString(R.string.post_list_item_time_moment);
	public static final String TIME_MINUTE = DeyiApplication.getInstance().getResources()
			.getString(R.string.post_list_item_time_minute);
	public static final String TIME_HOURS = DeyiApplication.getInstance().getResources()
			.getString(R.string.post_list_item_time_hours);
	public static final String TIME_DAY = DeyiApplication.getInstance().getResources()
			.getString(R.string.post_list_item_time_day);
	public static final String TIME_MONTH = DeyiApplication.getInstance().getResources()
			.getString(R.string.post_list_item_time_month);
	public static final String TIME_YEAR = DeyiApplication.getInstance().getResources()
			.getString(R.string.post_list_item_time_year);
	public static final String TIME_DATE = DeyiApplication.getInstance().getResources()
			.getString(R.string.post_list_item_time_date);

	/**
	 * SimpleDateFormat is not thread-safe, so formatDate and formatRegisterDate are synchronized
	 * on the class.
	 */
	public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat(DATE_PATTERN);
	public static final SimpleDateFormat REGISTER_DATE_FORMAT = new SimpleDateFormat(REGISTER_DATE_PATTERN);

	/**
	 * Takes epoch seconds as a decimal string, and parseLong throws on non-numeric input. Anything
	 * under 60 seconds, including future times, is a moment; 7,200 elapsed seconds gives hours
	 * with count 2. A day or more falls through to an absolute date.
	 */
	public static String getRelativeTimeFromSeconds(String time) {
		long pastSeconds = Long.parseLong(time);
		long current = System.currentTimeMillis() / 1000;
		long elapsedSeconds = current - pastSeconds;
		if (elapsedSeconds < SECONDS_PER_MINUTE) {
			return TIME_MOMENT;
		}
		if (elapsedSeconds >= SECONDS_PER_MINUTE && elapsedSeconds < SECONDS_PER_HOUR) {
			return String.format(TIME_MINUTE, elapsedSeconds / SECONDS_PER_MINUTE);
		}
		if (elapsedSeconds >= SECONDS_PER_HOUR && elapsedSeconds < SECONDS_PER_DAY) {
			return String.format(TIME_HOURS, elapsedSeconds / SECONDS_PER_HOUR);
		}
		// DateFormat.format expects milliseconds, hence the multiplication by 1000.
		return DateFormat.format(TIME_DATE, pastSeconds*1000).toString();
	}

	public static String getRelativeTimeFromMillis(String time) {
		long pastMillis = Long.parseLong(time);
		long current = System.currentTimeMillis();
		// Integer division truncates, so 59,999 ms becomes 59 seconds and still counts as a
		// moment.
		long elapsedSeconds = (current - pastMillis) / 1000;
		if (elapsedSeconds < SECONDS_PER_MINUTE) {
			return TIME_MOMENT;
		}
		if (elapsedSeconds >= SECONDS_PER_MINUTE && elapsedSeconds < SECONDS_PER_HOUR) {
			return String.format(TIME_MINUTE, elapsedSeconds / SECONDS_PER_MINUTE);
		}
		if (elapsedSeconds >= SECONDS_PER_HOUR && elapsedSeconds < SECONDS_PER_DAY) {
			return String.format(TIME_HOURS, elapsedSeconds / SECONDS_PER_HOUR);
		}
		return DateFormat.format(TIME_DATE, pastMillis).toString();
	}

	public static synchronized String formatRegisterDate(long timeInMillis) {
		return REGISTER_DATE_FORMAT.format(new Date(timeInMillis));
	}

	public static synchronized String formatDate(long timeInMillis) {
		return DATE_FORMAT.format(new Date(timeInMillis));
	}

	/**
	 * current is in milliseconds and past in seconds. For example, current 1,000,000,000 ms with
	 * past 992,224 gives 7,776,000 seconds, which falls in the month branch with count 3.
	 */
	public static String formatRelativeTime(long current, long past) {
		long time = current / 1000 - past;
		if (time < SECONDS_PER_MINUTE) {
			return TIME_MOMENT;
		}
		if (time >= SECONDS_PER_MINUTE && time < SECONDS_PER_HOUR) {
			return String.format(TIME_MINUTE, time / SECONDS_PER_MINUTE);
		}
		if (time >= SECONDS_PER_HOUR && time < SECONDS_PER_DAY) {
			return String.format(TIME_HOURS, time / SECONDS_PER_HOUR);
		}
		if (time >= SECONDS_PER_DAY && time < SECONDS_PER_MONTH) {
			return String.format(TIME_DAY, time / SECONDS_PER_DAY);
		}
		if (time >= SECONDS_PER_MONTH && time < SECONDS_PER_YEAR) {
			return String.format(TIME_MONTH, time / SECONDS_PER_MONTH);
		}
		if (time >= SECONDS_PER_YEAR) {
			return String.format(TIME_YEAR, time / SECONDS_PER_YEAR);
		}
		return "";
	}
}
