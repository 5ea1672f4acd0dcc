/*
 * Static helpers that turn millisecond or second timestamps into display strings and countdown
 * text, plus small random-selection routines over int arrays. The date formatters read fields from
 * a Calendar in the device's default time zone. They take month and weekday names from
 * getMonthEnglish and getWeekStr, which pick Chinese or English labels by whether the saved
 * language from LanguageType contains "zh". The status helpers compare second-based timestamps
 * against BaseApplication.getCurrentTime(), which they divide by 1000. The random helpers draw
 * distinct values by a partial Fisher–Yates pass.
 */
package com.rennevan.goalon.utils;

import android.content.Context;

import com.rennevan.goalon.base.BaseApplication;
import com.rennevan.goalon.base.LanguageType;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Random;

public class DateUtil {

    /**
     * Chinese output appends 日 after the day number; otherwise the form is month name then
     * unpadded day.
     */
    public static String getTimeForMatchTime(Context context, long timestamp) {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(timestamp);
        calendar.setTime(date);
        if (LanguageType.getSaveLanguage(context).contains("zh")) {
            return String.format("%s %s日", getMonthEnglish(context, calendar.get(Calendar.MONTH)), calendar.get(Calendar.DATE));
        } else {
            return String.format("%s %s", getMonthEnglish(context, calendar.get(Calendar.MONTH)), calendar.get(Calendar.DATE));
        }
    }

    /**
     * Month name, unpadded day, a comma, then the year.
     */
    public static String getTimeForMonthDayTime(Context context, long time) {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(time);
        calendar.setTime(date);
        return String.format("%s %s, %s", getMonthEnglish(context, calendar.get(Calendar.MONTH)),calendar.get(Calendar.DATE),calendar.get(Calendar.YEAR));
    }

    /**
     * Weekday and month labels come from the Calendar's DAY_OF_WEEK (1-based) and MONTH (0-based)
     * fields, which is the indexing getWeekStr and getMonthEnglish expect.
     */
    public static String getTimeForWeekTime(Context context, long time) {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(time);
        calendar.setTime(date);
        return String.format("%s, %s %s", getWeekStr(context, calendar.get(Calendar.DAY_OF_WEEK)), getMonthEnglish(context, calendar.get(Calendar.MONTH)), calendar.get(Calendar.DATE));
    }
    /**
     * Day, 24-hour hour and minute pass through putTimeStr so each is at least two digits; there
     * is no space after the comma.
     */
    public static String getTimeForMonthDayHourMinTime(Context context, long time) {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(time);
        calendar.setTime(date);
        return String.format("%s %s,%s:%s", getMonthEnglish(context, calendar.get(Calendar.MONTH)), putTimeStr(calendar.get(Calendar.DATE)),putTimeStr( calendar.get(Calendar.HOUR_OF_DAY)),putTimeStr( calendar.get(Calendar.MINUTE)));
    }

    /**
     * Same as the month-day-hour-minute form, with the year inserted after the padded day.
     */
    public static String getTimeForMonthDayYearHourMinTime(Context context, long time) {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(time);
        calendar.setTime(date);
        return String.format("%s %s %s,%s:%s", getMonthEnglish(context, calendar.get(Calendar.MONTH)), putTimeStr(calendar.get(Calendar.DATE)),calendar.get(Calendar.YEAR),putTimeStr( calendar.get(Calendar.HOUR_OF_DAY)),putTimeStr( calendar.get(Calendar.MINUTE)));
    }

    public static String getTimeForMonthDayYearTime(Context context, long time) {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(time);
        calendar.setTime(date);
        return String.format("%s %s %s", getMonthEnglish(context, calendar.get(Calendar.MONTH)), putTimeStr(calendar.get(Calendar.DATE)),calendar.get(Calendar.YEAR));
    }

    /**
     * The hh:mm aaa pattern uses the device default locale, so its AM/PM marker can be 上午 or 下午
     * even when the saved app language is not Chinese. The replacements below map those to am and
     * pm only in that case. The hour is 12-hour and zero-padded.
     */
    public static String getSuperLottoOpenTime(Context context, long time) {
        Calendar calendar = Calendar.getInstance();
        Date date = new Date(time);
        calendar.setTime(date);
        DateFormat dateFormat = new SimpleDateFormat("hh:mm aaa");
        String miniuts = dateFormat.format(date);
        String string = String.format("%s, %s %s %s", getWeekStr(context, calendar.get(Calendar.DAY_OF_WEEK)), getMonthEnglish(context, calendar.get(Calendar.MONTH)), calendar.get(Calendar.DATE), miniuts);
        if (!LanguageType.getSaveLanguage(context).contains("zh")) {
            if (string.contains("上午")) {
                string = string.replaceAll("上午", "am");
            }
            if (string.contains("下午")) {
                string = string.replaceAll("下午", "pm");
            }
        }
        return string;
    }
    /**
     * index follows Calendar.DAY_OF_WEEK, where 1 is Sunday and 7 is Saturday; any other value
     * yields an empty string. The saved language is read again in each case.
     */
    public static String getWeekStr(Context context,int index) {
        switch (index) {
            case 1:
                if (LanguageType.getSaveLanguage(context).contains("zh")) {
                    return "周日";
                } else {
                    return "Sun";
                }
            case 2:
                if (LanguageType.getSaveLanguage(context).contains("zh")) {
                    return "周一";
                } else {
                    return "Mon";
                }
            case 3:
                if (LanguageType.getSaveLanguage(context).contains("zh")) {
                    return "周二";
                } else {
                    return "Tue";
                }
            case 4:
                if (LanguageType.getSaveLanguage(context).contains("zh")) {
                    return "周三";
                } else {
                    return "Wed";
                }
            case 5:
                if (LanguageType.getSaveLanguage(context).contains("zh")) {
                    return "周四";
                } else {
                    return "Thu";
                }
            case 6:
                if (LanguageType.getSaveLanguage(context).contains("zh")) {
                    return "周五";
                } else {
                    return "Fri";
                }
            case 7:
                if (LanguageType.getSaveLanguage(context).contains("zh")) {
                    return "周六";
                } else {
                    return "Sat";
                }
            default:
                return "";
        }
    }

    /**
     * index is the 0-based Calendar.MONTH value. Despite the name, Chinese month names are
     * returned when the saved language contains "zh", and any index outside 0..11 yields an empty
     * string. September is abbreviated Sept, unlike the other three-letter forms.
     */
    public static String getMonthEnglish(Context context,int index) {
        switch (index) {
            case 0:
                if (LanguageType.getSaveLanguage(context).contains("zh")) {
                    return "一月";
                } else {
                    return "Jan";
                }
            case 1:
                if (LanguageType.getSaveLanguage(context).contains("zh")) {
                    return "二月";
                } else {
                    return "Feb";
                }
            case 2:
                if (LanguageType.getSaveLanguage(context).contains("zh")) {
                    return "三月";
                } else {
                    return "Mar";
                }
            case 3:
                if (LanguageType.getSaveLanguage(context).contains("zh")) {
                    return "四月";
                } else {
                    return "Apr";
                }
            case 4:
                if (LanguageType.getSaveLanguage(context).contains("zh")) {
                    return "五月";
                } else {
                    return "May";
                }
            case 5:
                if (LanguageType.getSaveLanguage(context).contains("zh")) {
                    return "六月";
                } else {
                    return "Jun";
                }
            case 6:
                if (LanguageType.getSaveLanguage(context).contains("zh")) {
                    return "七月";
                } else {
                    return "Jul";
                }
            case 7:
                if (LanguageType.getSaveLanguage(context).contains("zh")) {
                    return "八月";
                } else {
                    return "Aug";
                }
            case 8:
                if (LanguageType.getSaveLanguage(context).contains("zh")) {
                    return "九月";
                } else {
                    return "Sept";
                }
            case 9:
                if (LanguageType.getSaveLanguage(context).contains("zh")) {
                    return "十月";
                } else {
                    return "Oct";
                }
            case 10:
                if (LanguageType.getSaveLanguage(context).contains("zh")) {
                    return "十一月";
                } else {
                    return "Nov";
                }
            case 11:
                if (LanguageType.getSaveLanguage(context).contains("zh")) {
                    return "十二月";
                } else {
                    return "Dec";
                }
            default:
                return "";
        }
    }

    /**
     * timestamp is in milliseconds. A new SimpleDateFormat is built per call with the default
     * locale and time zone, so an invalid pattern throws IllegalArgumentException.
     */
    public static String getTime(long timestamp, String format) {
        Date date = new Date(timestamp);
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        return formatter.format(date);
    }

    public static String getTime(long timestamp) {
        Date date = new Date(timestamp);
        SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
        return formatter.format(date);
    }

    /**
     * The pattern ends in a space, so the result carries a trailing space.
     */
    public static String getDate(long timestamp) {
        Date date = new Date(timestamp);
        SimpleDateFormat formatter = new SimpleDateFormat("dd.MM.yyyy ");
        return formatter.format(date);
    }

    /**
     * matchTime is in seconds. The result is whole hours until it, truncated toward zero: 90
     * minutes ahead gives 5400000 / 3600000 = 1, and a past time gives zero or a negative count.
     */
    public static int countTime(long matchTime) {
        return (int) ((matchTime * 1000 - System.currentTimeMillis()) / 3600000);
    }

    public static String getTimeDateStatusText(long timestamp, long halfTimestamp, int status) {
        return getTimeStatusText(timestamp, halfTimestamp, status, "MM-dd HH:mm");
    }

    public static String getTimeStatusText(long timestamp, long halfTimestamp, int status) {
        return getTimeStatusText(timestamp, halfTimestamp, status, "HH:mm");
    }

    /**
     * timestamp and halfTimestamp are in seconds while getCurrentTime() is divided by 1000, so
     * diff is whole minutes since timestamp plus one: 20 min 30 s elapsed gives 1230 / 60 + 1 =
     * 21, shown as 21′ for status 2.
     */
    public static String getTimeStatusText(long timestamp, long halfTimestamp, int status, String format) {
        long time = BaseApplication.getCurrentTime() / 1000;
        long diff = (time - timestamp) / 60 + 1;
        // Default label, kept for statuses 16, 32, 512 and any unlisted code.
        String string = "FT";
        switch (status) {
            case 0:
            case 1:
                // For these statuses halfTimestamp, not timestamp, is what gets formatted.
                string = getTime(halfTimestamp * 1000, format);
                break;
            case 2:
                string = diff > 45 ? "45+" : String.format("%s′", diff);
                break;
            case 4:
            case 128:
                string = "HT";
                break;
            case 8:
                // Counts on from 45: diff 10 under status 8 gives 55′, and any diff above 45 shows
                // 90+.
                string = diff > 45 ? "90+" : String.format("%s′", 45 + diff);
                break;
            case 16:
            case 32:
                break;
            case 64:
            case 256:
                // Counts on from 90 with a 30-minute cap: diff 12 gives 102′, diff 31 gives 120+.
                string = diff > 30 ? "120+" : String.format("%s′", 90 + diff);
                break;
            case 512:
                break;
            case 1024:
                string = "AP";
                break;
            default:
                break;
        }
        return string;
    }

    /**
     * Numeric counterpart of getTimeStatusText with the same per-status offsets and caps, but each
     * cap returns the cap value itself. Unlisted statuses return whole minutes since
     * halfTimestamp, without the +1 that diff carries.
     */
    public static long getMatchTime(long timestamp, long halfTimestamp, int status) {
        long time = BaseApplication.getCurrentTime() / 1000;
        long half = (time - halfTimestamp)/ 60 ;
        long diff = (time-timestamp) / 60+1;
        switch (status) {
            case 64:
            case 256:
                return diff > 30 ? 120 : 90 + diff;
            case 2:
                return diff > 45 ? 45 : diff;
            case 4:
                return 45;
            case 8:
                return diff > 45 ? 90 : 45 + diff;
            default:
                return half;
        }
    }

    /**
     * time is in milliseconds and is split into days, hours, minutes and seconds, with t left
     * holding the leftover milliseconds. When type is true the zero-padded hour is shown, preceded
     * by Nd: only if at least one day remains; minutes and seconds always appear. Example: 3725000
     * with type true gives 01:02:05, with type false 02:05.
     */
    public static String countdownTime(long time, boolean type) {
        String hms = "";
        long t = time;
        long day = t / (1000 * 60 * 60 * 24);
        t = t - day * (1000 * 60 * 60 * 24);
        long hour = t / (1000 * 60 * 60);
        t = t - hour * (1000 * 60 * 60);
        long minute = t / 60000;
        t = t - minute * 60000;
        long second = t / 1000;
        t = t - second * 1000;
        if (type) {
            if (day > 0) {
                hms = String.format("%s%s%s", hms, day, "d:");
            }
            if(hour < 10){
                hms = String.format("%s0%s:", hms, hour);
            }else {
                hms = String.format("%s%s:", hms, hour);
            }
        }
        if(minute < 10){
            hms = String.format("%s0%s:", hms, minute);
        }else {
            hms = String.format("%s%s:", hms, minute);
        }
        if(second < 10){
            hms = String.format("%s0%s", hms, second);
        }else {
            hms = String.format("%s%s", hms, second);
        }
        // Only an input of exactly zero reaches this, and it appends a further 0 after the
        // seconds.
        if (day == 0 && hour == 0 && minute == 0 && second == 0 && t == 0) {
            hms = String.format("%s%s", hms, 0);
        }
        return hms;
    }
    /**
     * Always shows the day count, even 0, then zero-padded hours and minutes, each followed by a
     * space: 90061000 ms gives "1d 01h 01m ". Seconds are not part of the output.
     */
    public static String countdownTime(long intentTime) {

        long day = intentTime / (1000 * 60 * 60 * 24);
        intentTime = intentTime - day * (1000 * 60 * 60 * 24);
        long hour = intentTime / (1000 * 60 * 60);
        intentTime = intentTime - hour * (1000 * 60 * 60);
        long minute = intentTime / 60000;
        intentTime = intentTime - minute * 60000;
        long second = intentTime / 1000;


        String strdd = String.format("%s%sd ", "", day);
        if(hour < 10){
            strdd = String.format("%s0%sh ", strdd, hour);
        }else {
            strdd = String.format("%s%sh ", strdd, hour);
        }
        if(minute < 10){
            strdd = String.format("%s0%sm ", strdd, minute);
        }else {
            strdd = String.format("%s%sm ", strdd, minute);
        }
        return  strdd;
    }

    /**
     * Hours are not folded into days, so 30 hours shows as 30, and the hour part and its separator
     * are left out when hours are zero. Example: 3725000 ms gives "01 : 02 : 05", 125000 gives "02
     * : 05".
     */
    public static String countdownTimeForHMS(long intentTime) {
        long hour = intentTime / (1000 * 60 * 60);
        intentTime = intentTime - hour * (1000 * 60 * 60);
        long minute = intentTime / 60000;
        intentTime = intentTime - minute * 60000;
        long second = intentTime / 1000;


        String strdd = "";
        if(hour > 0 && hour < 10){
            strdd = String.format("0%s : ", hour);
        }else if(hour>0){
            strdd = String.format("%s : ", hour);
        }
        if(minute < 10){
            strdd = String.format("%s0%s", strdd, minute);
        }else {
            strdd = String.format("%s%s", strdd, minute);
        }
        if(second < 10){
            strdd = String.format("%s : 0%s", strdd, second);
        }else {
            strdd = String.format("%s : %s", strdd, second);
        }
        return  strdd;
    }

    /**
     * In-place Fisher–Yates shuffle: walking i from the length down to 1, it swaps the last
     * unshuffled slot i-1 with a random slot in 0..i-1.
     */
    public static <T> void  shuffle(int[] alist, Random random) {
        for(int i = alist.length; i>0; i--){
            swap(alist, random.nextInt(i), i-1);
        }
    }

    public static <T> void swap(int[] alist, int i, int j) {
        int t = alist[i];
        alist[i] = alist[j];
        alist[j] = t;
    }

    /**
     * Draws count distinct values from 1..total, then shuffles them again with a fresh Random.
     */
    public static int[] randomOrder(int total, int count) {
        int[] randoms = random(total, count);
        Random rand = new Random();
        shuffle(randoms, rand);
        return randoms;
    }

    /**
     * Partial Fisher–Yates: each pick comes from the first len-i pool slots and is then swapped to
     * the tail, so it cannot be drawn again. count must not exceed total, since nextInt throws
     * IllegalArgumentException for a bound of zero or less. For example, total 5 and count 2
     * return two different values from 1 to 5.
     */
    public static int[] random(int total, int count) {
        int[] numberList = new int[total];
        for (int i = 0; i < numberList.length; i++) {
            numberList[i] = i+1;
        }
        int[] result = new int[count];
        int len = numberList.length;
        int temp, index;
        Random random = new Random();
        for (int i = 0; i < result.length; i++) {
            index = random.nextInt(len - i);
            result[i] = numberList[index];
            temp = numberList[index];
            numberList[index] = numberList[len-1-i];
            numberList[len-1-i] = temp;
        }

        return result;
    }

    /**
     * Same draw over the list's entries parsed as ints. A non-numeric entry throws
     * NumberFormatException, and count must not exceed the list size.
     */
    public static int[] random(List<String> mList, int count) {
        int[] list = new int[mList.size()];
        for (int j = 0; j < list.length; j++) {
            list[j] = Integer.parseInt(mList.get(j));
        }
        int[] result = new int[count];
        int len = list.length;
        int temp, index;
        Random random = new Random();
        for (int i = 0; i < result.length; i++) {
            index = random.nextInt(len - i);
            result[i] = list[index];
            temp = list[index];
            list[index] = list[len-1-i];
            list[len-1-i] = temp;
        }

        return result;
    }

    /**
     * True only when the millisecond timestamp falls on the current calendar day in the default
     * time zone. Year and day-of-year must both match, so the same day last year gives false.
     */
    public static boolean isToday(long timeStamp) {
        Calendar today = Calendar.getInstance();//今天
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeStamp);
        if (calendar.get(Calendar.YEAR) == today.get(Calendar.YEAR)) {
            int diffDay = today.get(Calendar.DAY_OF_YEAR) - calendar.get(Calendar.DAY_OF_YEAR);
            return diffDay == 0;
        }
        return  false;
    }

    /**
     * Left-pads one-digit values with 0, so 7 becomes 07 while 12 stays 12.
     */
    public static String putTimeStr(int index) {
        String ts = String.valueOf(index);
        if(ts.length()==1){
            ts = "0"+ts;
        }
        return ts;
    }
}
