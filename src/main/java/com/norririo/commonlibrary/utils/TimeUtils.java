/*
 * Supplies date and time helpers. An instance captures one Calendar when it is built, and its
 * getters read fields of that fixed moment. Static methods convert between "yyyy-MM-dd HH:mm:ss"
 * strings, Unix-second and millisecond timestamps, and formatted text, parsing in the default time
 * zone. getCurrentToStart and getCurrentToEnd go through getTime to compare the current second
 * with a parsed time. millisToStringDate formats in GMT+8 with any pattern, such as the DateStyle
 * values.
 */
package com.norririo.commonlibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {
    /**
     * Captured once in the constructor and never refreshed, so later calls report the same moment.
     * It stays null if getInstance threw, and the numeric getters then return 0.
     */
    Calendar calendar;

    public TimeUtils() {
        try {
            calendar = Calendar.getInstance();

        } catch (Exception e) {


        }
    }


    public int getYear() {
        if (calendar != null) {
            return calendar.get(Calendar.YEAR);
        }
        return 0;
    }

    public int getMonth() {
        if (calendar != null) {
            // Calendar.MONTH counts from 0, so the +1 gives 1 to 12, e.g. March is 2 + 1 = 3.
            return calendar.get(Calendar.MONTH) + 1;
        }

        return 0;
    }

    public int getDay() {
        if (calendar != null) {
            return calendar.get(Calendar.DAY_OF_MONTH);
        }
        return 0;
    }

    public int getHour() {
        if (calendar != null) {
            // HOUR_OF_DAY is the 24-hour field, 0 to 23.
            return calendar.get(Calendar.HOUR_OF_DAY);
        }
        return 0;
    }

    public int getMinute() {
        if (calendar != null) {
            return calendar.get(Calendar.MINUTE);
        }
        return 0;
    }

    public int getSecond() {
        if (calendar != null) {
            return calendar.get(Calendar.SECOND);
        }
        return 0;
    }

    //获得当前日期
    public String getCurrentDate() {
        // Formats the moment captured at construction, not the time of this call.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy/MM/dd", Locale.getDefault());
        String time = formatter.format(calendar.getTime());
        return time;
    }

    //获得当前时间
    public String getCurrentHourAndMinute() {
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm", Locale.getDefault());
        String time = formatter.format(calendar.getTime());
        return time;
    }

    /**
     * 将字符串转为时间戳
     */
    public static String getTime(String str_time) {
        String re_time = null;
        // Input must match this pattern; otherwise ParseException is caught and null is returned.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date d;
        try {
            d = sdf.parse(str_time);
            long l = d.getTime();
            // Parsed in the default time zone; whole seconds, e.g. 1700000000123 becomes
            // "1700000000". Returns null when parsing fails.
            re_time = String.valueOf(l / 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return re_time;
    }


    //将字符串类型转化成毫秒时间戳 13位
    public static String stringTotimeStamp13bit(String time) {

        // Stays empty when parsing fails.
        String timeStamp = "";

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date;
            date = sdf.parse(time);
            //毫秒戳13位
            long l = date.getTime();
            // The whole millisecond value: 13 digits for current-era dates.
            timeStamp = String.valueOf(l);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return timeStamp;
    }


    /**
     * 将时间戳字符串按指定格式转换为时间
     */

    public static String getStrTime(String cc_time, String formatStr) {
        String re_StrTime = null;
        SimpleDateFormat sdf = new SimpleDateFormat(formatStr);
        // cc_time is in seconds and is scaled to milliseconds, e.g. "60" becomes 60000;
        // non-numeric text throws NumberFormatException.
        long lcc_time = Long.valueOf(cc_time);
        re_StrTime = sdf.format(new Date(lcc_time * 1000L));
        return re_StrTime;

    }

    /*
     * 将时间戳转换为时间
     */

    public static String timeStampToString(String s) {

        // Seconds times 1000 gives milliseconds, formatted in the default time zone.
        long t = Long.parseLong(s) * 1000;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date = sdf.format(new Date(t));

        return date;
    }

    /*
     * 将秒数转为x天x时x分x秒
     */

    public static String secondToString(long left_second) {
        long mday;
        long mhour;
        long mmin;
        long msecond;
        String mdaystr = "";
        String mhourstr = "";
        String mminstr = "";
        String msecondstr = "";
        // Example: 90061 seconds gives 1 day (86400), leaving 3661, which is 1 hour, 1 minute and
        // 1 second.
        mday = left_second / 86400;
        if (mday < 10 && mday >= 0) {
            mdaystr = "0" + mday;
        }
        // Removing whole days leaves 0 to 86399 seconds, so the hour is 0 to 23 for non-negative
        // input.
        mhour = (left_second - (mday * 3600 * 24)) / 3600;
        if (mhour < 10) {
            mhourstr = "0" + mhour;
        }
        mmin = (left_second - (mday * 3600 * 24) - (mhour * 3600)) / 60;
        if (mmin < 10) {
            mminstr = "0" + mmin;
        }
        msecond = (left_second - (mday * 3600 * 24) - (mhour * 3600) - (mmin * 60));
        if (msecond < 10) {
            msecondstr = "0" + msecond;
        }
        // Numbers are joined without padding, so 90061 gives "1天1时1分1秒".
        return mday + "天" + mhour + "时" + mmin + "分" + msecond + "秒";
    }


    /*
    * 当前时间距离开始时间的秒数
     */

    public static long getCurrentToStart(String start_time) {
        if (start_time != null) {
            // The first 10 digits of the 13-digit millisecond clock are whole seconds, e.g.
            // 1700000000123 gives "1700000000".
            String current_time = (System.currentTimeMillis() + "").substring(0, 10);
            long current_time_long = Long.parseLong(current_time);
            long start_time_long = Long.parseLong(getTime(StringUtils.nullStrToEmpty(start_time)));
            // Current second minus start second: positive once the start has passed, negative
            // before it.
            long current_to_start = current_time_long - start_time_long;
            return current_to_start;

        }
        return -1;
    }

    /*
     * 当前时间距离结束时间的秒数
     */

    public static long getCurrentToEnd(String end_time) {
        if (end_time != null) {
            String current_time = (System.currentTimeMillis() + "").substring(0, 10);
            long current_time_long = Long.parseLong(current_time);
            long end_time_long = Long.parseLong(getTime(StringUtils.nullStrToEmpty(end_time)));
            // Current second minus end second, so the result is negative before the end time and
            // positive after it.
            long current_to_end = current_time_long - end_time_long;
            return current_to_end;
        }
        return -1;
    }

    /**
     * Each constant carries a SimpleDateFormat pattern, which getValue returns for use with a
     * formatter such as millisToStringDate.
     */
    public enum DateStyle {
        MM_DD("MM-dd"), YYYY_MM("yyyy-MM"), YYYY_MM_DD("yyyy-MM-dd"), MM_DD_HH_MM("MM-dd HH:mm"), MM_DD_HH_MM_SS("MM-dd HH:mm:ss"), YYYY_MM_DD_HH_MM("yyyy-MM-dd HH:mm"), YYYY_MM_DD_HH_MM_SS(
                "yyyy-MM-dd HH:mm:ss"), MM_DD_EN("MM/dd"), YYYY_MM_EN("yyyy/MM"), YYYY_MM_DD_EN("yyyy/MM/dd"), MM_DD_HH_MM_EN(
                "MM/dd HH:mm"), MM_DD_HH_MM_SS_EN("MM/dd HH:mm:ss"), YYYY_MM_DD_HH_MM_EN("yyyy/MM/dd HH:mm"), YYYY_MM_DD_HH_MM_SS_EN(
                "yyyy/MM/dd HH:mm:ss"), MM_DD_CN("MM月dd日"), YYYY_MM_CN("yyyy年MM月"), YYYY_MM_DD_CN("yyyy年MM月dd日"), MM_DD_HH_MM_CN(
                "MM月dd日 HH:mm"), MM_DD_HH_MM_SS_CN("MM月dd日 HH:mm:ss"), YYYY_MM_DD_HH_MM_CN("yyyy年MM月dd日 HH:mm"), YYYY_MM_DD_HH_MM_SS_CN(
                "yyyy年MM月dd日 HH:mm:ss"), HH_MM("HH:mm"), HH_MM_SS("HH:mm:ss");

        private String value;

        private DateStyle(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }
    }

    public static String millisToStringDate(long millis, String style) {
        SimpleDateFormat sdf = new SimpleDateFormat(style);
        // The fixed GMT+8 zone ignores the device zone, e.g. millis 0 with the HH_MM pattern
        // formats as "08:00".
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return sdf.format(new Date(millis));
    }
}
