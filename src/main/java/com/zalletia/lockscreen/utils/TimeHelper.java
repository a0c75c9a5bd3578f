/*
 * Date helpers: current time, parsing yyyyMMdd strings, day-of-week labels in "month-day label"
 * and "year-month-day-label" forms, and a day/hour/minute/second difference between two dates. The
 * weekday labels in WEEKS_HK are read once, when the class loads, from the resources of
 * AppApplication.getContext(), so they stay in the language active at that moment. Unparseable
 * input falls back to the current time instead of failing.
 */
package com.zalletia.lockscreen.utils;

import android.content.Context;

import com.zalletia.lockscreen.R;
import com.zalletia.lockscreen.app.AppApplication;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeHelper {

	static Context ctx = AppApplication.getContext();

	/**
	 * Sunday comes first so that Calendar.DAY_OF_WEEK minus 1 (1 to 7 becoming 0 to 6) indexes the
	 * right label.
	 */
	public static final String[] WEEKS_HK = { ctx.getResources().getString(R.string.sunday), ctx.getResources()
			.getString(R.string.monday), ctx.getResources().getString(R.string.tuesday), ctx.getResources()
			.getString(R.string.wednesday), ctx.getResources().getString(R.string.thursday), ctx.getResources()
			.getString(R.string.friday), ctx.getResources().getString(R.string.saturday) };

	/**
	 * 获取当前Date型日期
	 * 
	 * @return Date() 当前日期
	 */
	public static Date getNowDate() {
		Date currentTime = new Date();
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
		String dateString = formatter.format(currentTime);
		ParsePosition pos = new ParsePosition(0);
		// Formatting and parsing back drops the milliseconds, so 12:00:00.750 becomes
		// 12:00:00.000.
		return formatter.parse(dateString, pos);
	}

	/**
	 * 字符串转换成日期
	 * 
	 * @param str
	 * @return date
	 */
	public static Date getStrDate(String str) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		Date date = null;
		try {
			date = formatter.parse(str);
		} catch (ParseException e) {
			e.printStackTrace();
			// A string that does not parse as yyyyMMdd yields the current time.
			date = new Date();
		}
		return date;
	}

	/**
	 * 得到当前星期
	 * 
	 * @return 具体星期
	 */
	public static String getDateWeek() {
		Date mDate = new Date();
		Calendar cd = Calendar.getInstance();
		cd.setTime(mDate);
		int iWeek = cd.get(Calendar.DAY_OF_WEEK) - 1;
		if (iWeek < 0) {
			iWeek = 0;
		}
		String strWeek = WEEKS_HK[iWeek];
		// Calendar.MONTH is zero-based
		int month = cd.get(Calendar.MONTH) + 1;
		int day = cd.get(Calendar.DAY_OF_MONTH);

		// Month and day are not zero-padded, and the label follows after a space.
		return String.format("%1$d-%2$d %3$s",
				month, day, strWeek);
	}

	/**
	 * 得到星期
	 * 
	 * @param strDate
	 * @return 具体星期
	 */
	public static String getChineseWeek(String strDate) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		Date date = null;
		try {
			date = formatter.parse(strDate);
		} catch (ParseException e) {
			e.printStackTrace();
			// Unparseable input uses today, so the label then describes the current date.
			date = new Date();
		}
		Calendar cd = Calendar.getInstance();
		cd.setTime(date);
		int iWeek = cd.get(Calendar.DAY_OF_WEEK) - 1;
		if (iWeek < 0) {
			iWeek = 0;
		}
		String strWeek = WEEKS_HK[iWeek];
		int year = cd.get(Calendar.YEAR);
		int month = cd.get(Calendar.MONTH) + 1;
		int day = cd.get(Calendar.DAY_OF_MONTH);

		// Fields are joined by dashes without padding, the label last.
		return String.format("%1$d-%2$d-%3$d-%4$s", year, month, day, strWeek);
	}

	/**
	 * 获取两个日期间隔天数
	 * 
	 * @param smdate
	 * @param bigDate
	 * @return
	 */
	public static String getIntervalDays(Date smdate, Date bigDate) {
		String valid = "";
		try {
			
			// Each part is derived from the millisecond difference: 90061000 ms gives 1 day, 25 %
			// 24 = 1 hour, 1501 % 60 = 1 minute and 90061 % 60 = 1 second. If bigDate is earlier,
			// every part comes out negative.
			long diff = bigDate.getTime() - smdate.getTime();

			long day = diff / (24 * 60 * 60 * 1000);
			int hour = (int) ((diff / (60 * 60 * 1000)) % 24);
			int min = (int) ((diff / (60 * 1000)) % 60);
			int sec = (int) ((diff / 1000) % 60);
		
			valid = day + "days," + hour + "hours," + min + "minutes," + sec + "seconds";
		
		} catch (Exception e) {
			
		}
		// A null date throws inside the try, and the empty string is returned.
		return valid;
	}

}
