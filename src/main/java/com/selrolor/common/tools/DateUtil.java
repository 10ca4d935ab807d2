package com.selrolor.common.tools;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates as the screens show them.
 */
public class DateUtil {

    private static final String DAY_PATTERN = "yyyy-MM-dd";
    private static final String[] TIME_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", DAY_PATTERN};

    /**
     * The day of a server time ("yyyy-MM-dd[ HH:mm[:ss]]" or epoch seconds/millis) as a prompt:
     * "今天", "昨天", "M月d日" this year, "yyyy年M月d日" before. Times on the same day give the same
     * text; an empty or unreadable time gives "".
     */
    public static String timeStr2CnPrompt(String time) {
        Date date = parse(time);
        if (date == null) return "";
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Calendar today = Calendar.getInstance();
        if (isSameDay(day, today)) return "今天";
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (isSameDay(day, yesterday)) return "昨天";
        String pattern = day.get(Calendar.YEAR) == today.get(Calendar.YEAR) ? "M月d日" : "yyyy年M月d日";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * A "yyyy-MM-dd" date (the birthday), or null when it cannot be read.
     */
    public static Date getCurrentDate(String birthday) {
        if (TextUtils.isEmpty(birthday)) return null;
        try {
            return new SimpleDateFormat(DAY_PATTERN, Locale.CHINA).parse(birthday.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The date as "yyyy-MM-dd", the form getCurrentDate reads.
     */
    public static String getFormatTime(Date date) {
        return new SimpleDateFormat(DAY_PATTERN, Locale.CHINA).format(date);
    }

    /**
     * A count-down in seconds as days, hours, minutes and seconds, e.g. 90061 gives
     * "1天01时01分01秒" and 3661 gives "01时01分01秒".
     */
    public static String toDhmsStyle(long seconds) {
        if (seconds < 0) seconds = 0;
        long days = seconds / 86400;
        long hours = seconds % 86400 / 3600;
        long minutes = seconds % 3600 / 60;
        long secs = seconds % 60;
        String hms = String.format(Locale.CHINA, "%02d时%02d分%02d秒", hours, minutes, secs);
        return days > 0 ? days + "天" + hms : hms;
    }

    private static Date parse(String time) {
        if (TextUtils.isEmpty(time)) return null;
        String text = time.trim();
        if (TextUtils.isDigitsOnly(text)) {
            long value = Long.parseLong(text);
            // Ten digits are seconds, thirteen are milliseconds.
            return new Date(text.length() <= 10 ? value * 1000 : value);
        }
        for (String pattern : TIME_PATTERNS) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
                format.setLenient(false);
                return format.parse(text);
            } catch (ParseException ignored) {
                // try the next, shorter form
            }
        }
        return null;
    }

    private static boolean isSameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
