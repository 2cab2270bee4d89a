/*
 * Provides the current time, Unix seconds, elapsed-time arithmetic, and formatters that turn a
 * string of Unix seconds into date or time text. Every timestamp formatter parses the string with
 * Long.parseLong, multiplies it by 1000 to get milliseconds and formats in the Asia/Shanghai zone,
 * so its output does not depend on the device zone. getCurrentTime instead formats in the device's
 * default zone. getEndTime combines getUnixTimeStamp with several of the formatters to label a
 * timestamp as today, yesterday or a plain date.
 */
package com.caldador.yyzd.app.util;

import android.text.format.DateFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class DateTimeUtil {
    public DateTimeUtil() {

    }

    /**
     * Formats the current instant in the device's default time zone through Android's DateFormat,
     * unlike the timestamp formatters below, which fix Asia/Shanghai.
     */
    public static String getCurrentTime() {
        return DateFormat.format("yyyy-MM-dd HH:mm:ss", new Date(System.currentTimeMillis())).toString();
    }

    public static String getCurrentTime(String format) {
        // A null format falls back to the same pattern the no-argument overload uses.
        format = format == null ? "yyyy-MM-dd HH:mm:ss" : format;
        return DateFormat.format(format, new Date(System.currentTimeMillis())).toString();
    }

    public static long getUnixTimeStamp() {
        // Integer division drops the milliseconds, so every instant within the same second yields
        // the same value.
        return System.currentTimeMillis() / 1000;
    }

    public static long getUnixTimeStamp(Date date) {
        return date.getTime() / 1000;
    }

    public static int getAge(long timeStamp) {
        Date beginDate = new Date(timeStamp * 1000L);
        Date endDate = new Date(System.currentTimeMillis());
        // Elapsed milliseconds are reduced to days and then divided by 365, truncating and
        // counting every year as 365 days; e.g. 3652 elapsed days gives 10. A timestamp in the
        // future gives zero or a negative age.
        int age = (int) ((endDate.getTime() - beginDate.getTime()) / 24L / 60L / 60L / 1000L / 365L);
        return age;
    }

    public static int getSecondToNow(long timeStamp) {
        Date beginDate = new Date(timeStamp * 1000L);
        Date endDate = new Date(System.currentTimeMillis());
        // Gives the difference in whole seconds, which is negative for a timestamp in the future.
        return (int) ((endDate.getTime() - beginDate.getTime()) / 1000L);
    }

    /**
     * 毫秒转换为时长字符串
     */
    public static String getDuration(long mills) {
        // Sub-second milliseconds are dropped first. From one minute upward the result has three
        // fields, and below a minute it has two. For example, 3725000 ms gives s=3725, m=62, h=1
        // and "01:02:05", 125000 ms gives "00:02:05", and 45000 ms gives "00:45".
        long s = mills / 1000;
        String duration = "";
        if (s >= 60) {//秒
            int m = (int) (s / 60);//分
            // Hours are not wrapped at 24, so 90000 seconds gives "25:00:00".
            if (m >= 60) {//分
                int h = (int) (m / 60);//小时
                duration = get0Num(h) + ":" + get0Num(m % 60) + ":" + get0Num((int) s % 60);
            } else {
                duration = "00:" + get0Num(m) + ":" + get0Num((int) s % 60);
            }
        } else {
            duration = "00:" + get0Num((int) s);
        }
        return duration;
    }

    //获取两位数字
    public static String get0Num(int no) {
        String number = "";
        // Pads a single digit to two characters, e.g. 5 becomes "05". Values of 10 and over are
        // returned as they are, so 125 stays "125".
        if (no < 10) {
            number = "0" + no;
        } else {
            number = String.valueOf(no);
        }
        return number;
    }


    //日期

    /**
     * 正常格式日期 yyyy-MM-dd HH:mm:ss
     */
    public static String getUnixLongDate(String timestamp) {
        // The string must hold decimal seconds; null or non-numeric text makes Long.parseLong
        // throw NumberFormatException. The same parse, scale and zone steps repeat in each
        // formatter below.
        Long server_time = Long.parseLong(timestamp) * 1000;
        String date = "";
        String formats = "yyyy-MM-dd HH:mm:ss";
        // A new SimpleDateFormat is created on each call, so no formatter instance is shared
        // between threads.
        SimpleDateFormat sdf = new SimpleDateFormat(formats);
        // Fixing the zone gives the same text on every device, whatever its local zone.
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));

        date = sdf.format(new Date(server_time));
        return date;
    }

    /**
     * 正常格式日期 yyyy-MM-dd
     */
    public static String getUnixDate(String timestamp) {
        Long server_time = Long.parseLong(timestamp) * 1000;
        String date = "";
        String formats = "yyyy-MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(formats);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        date = sdf.format(new Date(server_time));
        return date;
    }

    /**
     * 正常格式日期 MM-dd
     */
    public static String getUnixDateSecMin(String timestamp) {
        Long server_time = Long.parseLong(timestamp) * 1000;
        String date = "";
        String formats = "MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(formats);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));

        date = sdf.format(new Date(server_time));
        return date;
    }

    /**
     * 正常格式日期 yyyy
     */
    public static String getUnixDateYear(String timestamp) {
        Long server_time = Long.parseLong(timestamp) * 1000;
        String date = "";
        String formats = "yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(formats);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));

        date = sdf.format(new Date(server_time));
        return date;
    }

    /**
     * 正常格式日期 MM
     */
    public static String getUnixDateMonth(String timestamp) {
        Long server_time = Long.parseLong(timestamp) * 1000;
        String date = "";
        String formats = "MM";
        SimpleDateFormat sdf = new SimpleDateFormat(formats);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));

        date = sdf.format(new Date(server_time));
        return date;
    }

    /**
     * 正常格式日期 dd
     */
    public static String getUnixDateDay(String timestamp) {
        Long server_time = Long.parseLong(timestamp) * 1000;
        String date = "";
        String formats = "dd";
        SimpleDateFormat sdf = new SimpleDateFormat(formats);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));

        date = sdf.format(new Date(server_time));
        return date;
    }

    /**
     * 正常格式日期 MM-dd HH:mm
     */
    public static String getUnixDateMonDayHouMin(String timestamp) {
        Long server_time = Long.parseLong(timestamp) * 1000;
        String date = "";
        String formats = "MM-dd HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(formats);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        date = sdf.format(new Date(server_time));
        return date;
    }

    /**
     * 正常格式日期 yyyy
     */
    public static String getUnixShortDate(String timestamp) {
        // Produces the same "yyyy" text as getUnixDateYear.
        Long server_time = Long.parseLong(timestamp) * 1000;
        String date = "";
        String formats = "yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(formats);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        date = sdf.format(new Date(server_time));
        return date;
    }

    //获取时间

    /**
     * 正常格式时间 HH:mm:ss
     */
    public static String getDate(String timestamp) {
        Long server_time = Long.parseLong(timestamp) * 1000;
        String date = "";
        String formats = "HH:mm:ss";
        SimpleDateFormat sdf = new SimpleDateFormat(formats);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        date = sdf.format(new Date(server_time));
        return date;
    }

    /**
     * 正常格式时间 HH:mm
     */
    public static String getDateSecMin(String timestamp) {
        Long server_time = Long.parseLong(timestamp) * 1000;
        String date = "";
        String formats = "HH:mm";
        SimpleDateFormat sdf = new SimpleDateFormat(formats);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        date = sdf.format(new Date(server_time));
        return date;
    }

    /**
     * 正常格式时间 mm
     */
    public static String getDateMin(String timestamp) {
        Long server_time = Long.parseLong(timestamp) * 1000;
        String date = "";
        // Lowercase mm is the minute of the hour, unlike MM, which is the month.
        String formats = "mm";
        SimpleDateFormat sdf = new SimpleDateFormat(formats);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));

        date = sdf.format(new Date(server_time));
        return date;
    }

    /**
     * 正常格式时间 ss
     */
    public static String getDateSecond(String timestamp) {
        Long server_time = Long.parseLong(timestamp) * 1000;
        String date = "";
        String formats = "ss";
        SimpleDateFormat sdf = new SimpleDateFormat(formats);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        date = sdf.format(new Date(server_time));
        return date;
    }


    /**
     * 获取时间 判断是否今天和昨天
     */
    public static String getEndTime(String timestamp) {
        // The current month-day in Shanghai time is built by passing the current Unix seconds
        // through getUnixDateSecMin, so both sides of the comparison are formatted the same way.
        String nowTime = getUnixDateSecMin(String.valueOf(getUnixTimeStamp()));//当前的时间(北京时间)
        Long server_time = Long.parseLong(timestamp) * 1000;
        String date = "";
        String formats = "MM-dd";
        SimpleDateFormat sdf = new SimpleDateFormat(formats);
        sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
        date = sdf.format(new Date(server_time));
        // Only month and day are compared here, not the year.
        if (nowTime.equals(date)) {//判断是否今天
            String time = getDateSecMin(timestamp);
            date = "今天 " + time;
        } else {//判断昨天
            // The current fields are read in the same zone the timestamp's fields are formatted
            // in, so the comparisons below line up.
            Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Shanghai"));
            int NowTime_year = cal.get(Calendar.YEAR);//获取当前的年
            // Calendar.MONTH is zero-based, so 1 is added to match the 1 to 12 value parsed from
            // the "MM" text.
            int NowTime_month = cal.get(Calendar.MONTH) + 1;//获取当前的月
            int NowTime_day = cal.get(Calendar.DAY_OF_MONTH);//获取当前的日

            int dataTime_year = Integer.parseInt(getUnixDateYear(timestamp));
            int dataTime_month = Integer.parseInt(getUnixDateMonth(timestamp));
            int dataTime_day = Integer.parseInt(getUnixDateDay(timestamp));

            // Formats now minus 86400 seconds as yyyy-MM-dd and compares it with the timestamp's
            // date. This catches yesterday across month and year ends, e.g. a timestamp from the
            // last day of the previous month when today is the 1st.
            if (getUnixDate(String.valueOf(getUnixTimeStamp() - 24 * 60 * 60)).equals(getUnixDate(timestamp))) {//昨天(也可能在上个月、去年)
                date = "昨天 " + getDateSecMin(timestamp);
            } else if (NowTime_year > dataTime_year) {//判断年
                date = getUnixDateSecMin(timestamp);
            } else if (NowTime_month > dataTime_month) {//判断月
                date = getUnixDateSecMin(timestamp);
            } else if ((NowTime_day - dataTime_day) == 0) {
                date = "今天 " + getDateSecMin(timestamp);
            } else if ((NowTime_day - dataTime_day) == 1) {
                date = "昨天 " + getDateSecMin(timestamp);
            } else {
                date = getUnixDateMonDayHouMin(timestamp);
            }
        }
        return date;
    }
}
