/*
 * Converts between epoch timestamps, date-time strings and short Chinese labels, with every method
 * static apart from two private instance helpers. Units differ by method: formatTime guesses
 * seconds or milliseconds from the string's length, getStrTime(String, String) takes seconds, and
 * the long overloads take milliseconds. The relative labels from getOnlyTime, getAgoTime and
 * getShortTime are measured against System.currentTimeMillis() at call time. Each SimpleDateFormat
 * is built inside the call that uses it, in the default locale and time zone, so no formatter
 * state is shared between calls.
 */
package com.common.module.utils;

import android.text.TextUtils;

import com.orhanobut.logger.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeUtils {

    /**
     * Patterns for SimpleDateFormat. Where a pattern contains 月, 日, 年 or 点, those characters are
     * not pattern letters and appear literally between the fields.
     */
    public static final String M_D = "MM-dd";

    public static final String M_D_H = "MM月dd日 HH点";

    public static final String MD = "MM月dd日";

    public static final String YM = "yyyy-MM";

    public static final String YMD_DOT = "yyyy.MM.dd";

    public static final String YMDHMS = "yyyy-MM-dd HH:mm:ss";

    /**
     * Holds the same pattern string as M_D_H.
     */
    public static final String YMDHMS1 = "MM月dd日 HH点";

    public static final String HM = "HH:mm";

    public static final String MDHM = "MM-dd HH:mm";

    public static final String YMD = "yyyy-MM-dd";

    public static final String YMD_CHINA = "yyyy年MM月dd日";

    public static final String HMS = "HH:mm:ss";

    /**
     * Empty or null input gives an empty string. A 10-character value is read as epoch seconds and
     * multiplied by 1000, and a 13-character one is read as milliseconds. Any other length is
     * returned untouched. Non-digit text of those two lengths, or an invalid formatStyle, is
     * caught and also yields an empty string.
     */
    public static String formatTime(String t, String formatStyle) {
        if (TextUtils.isEmpty(t)) {
            return "";
        }
        Date date = null;
        String str="";
        try {
            if (t.length() == 10) {
                date = new Date(Long.parseLong(t) * 1000L);
            } else if (t.length() == 13) {
                date = new Date(Long.parseLong(t));
            } else {
                return t;
            }
            SimpleDateFormat sDateFormat = new SimpleDateFormat(formatStyle);
            str = sDateFormat.format(date);
        }catch (Exception e){
            e.printStackTrace();
        }
        return str;
    }

    /**
     * 将时间转换为时间戳
     */
    public static String dateToStamp(String s) throws ParseException {
        // Parses s with the YMDHMS pattern in the default time zone and returns its epoch
        // milliseconds as a decimal string. Unparseable text throws ParseException to the caller,
        // and parse(String) may ignore trailing text after a valid prefix.
        String res;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = simpleDateFormat.parse(s);
        long ts = date.getTime();
        res = String.valueOf(ts);
        return res;
    }

    /**
     * 功能描述：返回时间
     *
     * @param style
     * @return
     */
    public static String getTime(String style) {
        // Formats the current moment with the given pattern.
        Date date = new Date();
        SimpleDateFormat format = new SimpleDateFormat(style);
        return format.format(date);
    }

    /**
     * Here time is epoch milliseconds, and so is differenceMillis. The largest
     * whole unit wins and integer division truncates. For example, 90,000,000 ms ahead gives
     * "剩余1天". Anything less than a minute ahead, or already past, gives "已开始".
     */
    public static String getOnlyTime(long time) {
        long currentTime = System.currentTimeMillis();
        long differenceMillis = time - currentTime;
        if (differenceMillis > 0) {
            long differenceDay = differenceMillis / 1000 / (24 * 60 * 60);
            if (differenceDay > 0) {
                return "剩余" + differenceDay +
                        "天";
            }
            // Only reached when less than one day remains, so hours run from 0 to 23. For example,
            // 5,400,000 ms gives 1 and "剩余1小时".
            long differenceHour = differenceMillis / 1000 / (60 * 60);
            if (differenceHour > 0) {
                return "剩余" + differenceHour +
                        "小时";
            }
            // Less than an hour remains at this point. For example, 150,000 ms gives 150 / 60 = 2
            // minutes.
            long differenceMinute = differenceMillis / 1000 / (60);
            if (differenceMinute > 0) {
                return "剩余" + differenceMinute +
                        "分钟";
            }
            // Covers targets between 1 and 59,999 ms ahead.
            return "已开始";
        } else {
            return "已开始";
        }
    }

    /**
     * Mirror of getOnlyTime for past times: whole days take precedence, then whole hours. Anything
     * less than an hour ago, or in the future, reads "刚刚", since there is no minute step. For
     * example, 7,200,000 ms ago gives "2小时前".
     */
    public static String getAgoTime(long time) {
        long currentTime = System.currentTimeMillis();
        long differenceMillis = currentTime - time;
        if (differenceMillis > 0) {
            long differenceDay = differenceMillis / 1000 / (24 * 60 * 60);
            if (differenceDay > 0) {
                return differenceDay +
                        "天前";
            }
            long differenceHour = differenceMillis / 1000 / (60 * 60);
            if (differenceHour > 0) {
                return differenceHour +
                        "小时前";
            }
            return "刚刚";
        } else {
            return "刚刚";
        }
    }

    /**
     * startAt must be epoch milliseconds written as digits, or Long.parseLong throws
     * NumberFormatException. The age is truncated to whole seconds and compared with strict
     * greater-than thresholds. So exactly 300 seconds skips every branch and reaches the final
     * "刚刚", as does any future time.
     */
    public static String getShortTime(String startAt) {
        Calendar calendar = Calendar.getInstance();
        long timeInMillis = calendar.getTimeInMillis();
        Date startDate = new Date(Long.parseLong(startAt));
        if (startDate == null) {
            return null;
        }
        long time = (timeInMillis - startDate.getTime()) / 1000;//秒前
        // An age over 365 days falls back to an absolute yyyy-MM-dd date through getStrTime(long),
        // which takes milliseconds.
        if (time > 3600 * 24 * 365) {
            return getStrTime(startDate.getTime());
        } else if (time > 3600 * 24) {
            return (int) (time / (3600 * 24)) + "天前";
        } else if (time > 3600) {
            return (int) (time / 3600) + "小时前";
        } else if (time > 300) { //小于一小时
            // For example, 1,000 seconds gives 1000 / 60 = 16, so "16分钟前".
            return (int) (time / 60) + "分钟前";
        } else if (time < 300) {
            return "刚刚";
        }
        return "刚刚";
    }

    /**
     * 将字符转换为时间格式
     *
     * @param dateStr
     * @return
     */
    public static Date getDateByString(String dateStr) {
        // Null or empty input gives null. Text that does not parse as yyyy-MM-dd HH:mm:ss prints
        // the stack trace and also returns null, so callers must check for null.
        if (dateStr == null || dateStr.equals("")) {
            return null;
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = formatter.parse(dateStr);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * 根据数据库的时间返回对应格式的时间
     *
     * @param itime
     * @return
     */
    public static String getTime(String itime, String pattern) {
        // Round-trips itime through the same pattern: parse to milliseconds, truncate to seconds,
        // then format again. When parsing fails, getTimeStamp returns 0, so the result is epoch
        // zero rendered in the pattern rather than an error.
        Logger.d("---------------" + itime);
        // getTimeStamp returns milliseconds, getStrTime expects seconds
        return getStrTime("" + getTimeStamp(itime, pattern) / 1000L, pattern);
    }

    /**
     * timeStamp must be whole epoch seconds in decimal. Non-numeric text throws
     * NumberFormatException.
     */
    public static String getStrTime(String timeStamp, String pattern) {
        String timeString = null;
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        long l = Long.valueOf(timeStamp);
        timeString = sdf.format(new Date(l * 1000));
        return timeString;
    }


    /**
     * Returns epoch milliseconds, or 0 when parsing fails, which cannot be told apart from a real
     * epoch-zero time.
     */
    public static long getTimeStamp(String timeString, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        Date d;
        long l = 0;
        try {
            d = sdf.parse(timeString);
            l = d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return l;
    }

    /**
     * Adds '0' characters until the result reaches length, counting the number's decimal text with
     * any minus sign. With zeroBack true the zeros go before the number, and with false they go
     * after it: (7, 3, true) gives "007" and (7, 3, false) gives "700". If the text already has
     * length characters or more, no zeros are added.
     */
    public static String zeroFormat(Integer number, int length, boolean zeroBack) {
        int outTimesLength = number.toString().length();
        StringBuffer sb = new StringBuffer();
        if (!zeroBack) {
            sb.append(number);
        }

        for (int i = 0; i < length - outTimesLength; i++) {
            sb.append("0");
        }

        if (zeroBack) {
            sb.append(number);
        }

        return sb.toString();
    }

    /**
     * //按年分 type == 1
     * //按月份 type == 2
     *
     * @param date1
     * @param date2
     * @param type
     * @return
     */
    public static int getMonthNum(String date1, String date2, int type) throws ParseException {
        // Both dates are parsed with "yyyy" when type is 1 and with "yyyy-MM" otherwise; an
        // unparseable date throws ParseException. The result is the absolute difference in years
        // or in calendar months, with 0 reported as 1. For November of one year to February of the
        // next, MONTH gives 1 minus 10 = -9, and adding 12 for the year step gives 3.
        int Month = 1;
        SimpleDateFormat sdf = new SimpleDateFormat(type == 1 ? "yyyy" : "yyyy-MM");
        Calendar c1 = Calendar.getInstance();
        Calendar c2 = Calendar.getInstance();
        c1.setTime(sdf.parse(date1));
        c2.setTime(sdf.parse(date2));
        if (type == 1) {
            Month = c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR);
            Logger.d("日期：" + date1 + "|" + date2 + "|" + ",相差" + Math.abs(Month) + "年");

            return Month == 0 ? 1 : Math.abs(Month);
        } else {
            Month = c2.get(Calendar.MONTH) - c1.get(Calendar.MONTH);
            Month += (c2.get(Calendar.YEAR) - c1.get(Calendar.YEAR)) * 12;
            Logger.d("日期：" + date1 + "|" + date2 + "|" + ",相差" + Math.abs(Month) + "个月");
            return Month == 0 ? 1 : Math.abs(Month);
        }
    }

    private String formateTime(Long timestamp) {
        Date date = new Date();
        date.setTime(timestamp);

        Date dateP = new Date(1509007135001l);

        switch (dateP.getDate() - date.getDate()) {
            case 0:
                int dateHours = dateP.getHours() - date.getHours();
                if (dateHours > 0) {
                    int dateMinutes = dateP.getMinutes() - date.getMinutes();
                    if (dateMinutes > 0) {
                        return dateHours + "小时前";
                    } else if (dateMinutes > -60) {
                        return (60 + dateMinutes) + "分钟前";
                    } else {
                        return "刚刚";
                    }
                } else {
                    int dateMinutes = dateP.getMinutes() - date.getMinutes();
                    if (dateMinutes > 0) {
                        return dateMinutes + "分钟前";
                    } else {
                        return "刚刚";
                    }
                }
            case 1:
                return "昨天" + formateStr(date.getHours() + "") + ":" + formateStr(date.getMinutes() + "") + ":" + formateStr(date.getSeconds() + "");
            case 2:
                return "前天" + formateStr(date.getHours() + "") + ":" + formateStr(date.getMinutes() + "") + ":" + formateStr(date.getSeconds() + "");
            default:
                return (dateP.getDate() - date.getDate()) + "天前";
        }
    }

    /**
     * Left-pads a decimal integer string to two digits, so "7" becomes "07". Non-numeric text
     * throws NumberFormatException.
     */
    private String formateStr(String timeValue) {
        String value = new String();
        value = String.format("%02d", Integer.valueOf(timeValue));
        return value;
    }

    /**
     * birthTime must hold at least three '-'-separated integers (year, month, day); fewer parts
     * throw ArrayIndexOutOfBoundsException. The result is the year difference plus one once this
     * year's birthday month and day have been reached, and 0 for a birth date later than today.
     * For someone born 24 years ago whose birthday is today, this gives 25; the day before, it
     * gives 24.
     */
    public static int getAgeFromFullBirthDate(String birthTime) {
        String[] time = birthTime.trim().split("-");
        int yearBirth = Integer.parseInt(time[0]);
        int monthBirth = Integer.parseInt(time[1]);
        int dayBirth = Integer.parseInt(time[2]);

        // 得到当前时间的年、月、日
        Calendar cal = Calendar.getInstance();
        int yearNow = cal.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based, so one is added to match the one-based month in the
        // string.
        int monthNow = cal.get(Calendar.MONTH) + 1;
        int dayNow = cal.get(Calendar.DATE);

        // 用当前年月日减去生日年月日
        int yearMinus = yearNow - yearBirth;
        int monthMinus = monthNow - monthBirth;
        int dayMinus = dayNow - dayBirth;

        int age = yearMinus;// 先大致赋值
        if (yearMinus < 0) {// 选了未来的年份
            age = 0;
        } else if (yearMinus == 0) {// 同年的，要么为1，要么为0
            if (monthMinus < 0) {// 选了未来的月份
                age = 0;
            } else if (monthMinus == 0) {// 同月份的
                if (dayMinus < 0) {// 选了未来的日期
                    age = 0;
                } else if (dayMinus >= 0) {
                    age = 1;
                }
            } else if (monthMinus > 0) {
                age = 1;
            }
        } else if (yearMinus > 0) {
            if (monthMinus < 0) {// 当前月<生日月

            } else if (monthMinus == 0) {// 同月份的，再根据日期计算年龄
                if (dayMinus < 0) {

                } else if (dayMinus >= 0) {
                    age = age + 1;
                }
            } else if (monthMinus > 0) {
                age = age + 1;
            }
        }
        return age;
    }

    /**
     * Only the part before the first '-' is read, as the year. The age is the current year minus
     * that year, with month and day ignored and future years clamped to 0.
     */
    public static int getAgeFromBirthTime(String strTime) {
        String[] time = strTime.trim().split("-");
        int yearBirth = Integer.parseInt(time[0]);
        // 得到当前时间的年
        Calendar cal = Calendar.getInstance();
        int yearNow = cal.get(Calendar.YEAR);
        int age = yearNow - yearBirth;
        if (age < 0) {
            age = 0;
        }
        return age;
    }

    /**
     * date is epoch milliseconds. It is formatted to yyyy-MM-dd in the default time zone, and then
     * only the year is used.
     */
    public static int getAgeFromBirthTime(long date) {
        Date date1 = new Date(date);
        String strTime = new SimpleDateFormat("yyyy-MM-dd").format(date1);
        return getAgeFromBirthTime(strTime);
    }

    /**
     * Takes epoch milliseconds, unlike getStrTime(String, String), which takes seconds.
     */
    public static String getStrTime(long date) {
        Date date1 = new Date(date);
        return new SimpleDateFormat(YMD).format(date1);
    }

    public static String getYear(long date) {
        Date date1 = new Date(date);
        return new SimpleDateFormat("yyyy").format(date1);
    }

    /**
     * Takes epoch milliseconds and formats month and day with the literal 月 and 日 in the default
     * time zone.
     */
    public static String getMD(long date) {
        Date date1 = new Date(date);
        return new SimpleDateFormat(MD).format(date1);
    }

    public static String getHm(long date) {
        Date date1 = new Date(date);
        return new SimpleDateFormat(HM).format(date1);
    }

    /**
     * type is any SimpleDateFormat pattern, such as YMD or HM.
     */
    public static String getStrTimeByDate(Date date, String type) {
        return new SimpleDateFormat(type).format(date);
    }
}
