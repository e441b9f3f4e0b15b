/*
 * Turns second counts into display strings: clock-style text, whole minute or hour labels rounded
 * up, and rounded-up minute counts. The minutes-or-hours choice reads AdPolicy at call time. All
 * members are static and share the unit constants.
 */
package com.syvavia.net.common.tool;

import androidx.annotation.Nullable;

import com.syvavia.net.common.ad.AdPolicy;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Formatter;
import java.util.Locale;

public class TimeUtils {
    public static final int MILLIS_PER_SECOND = 1000;
    /**
     * Equals 24 × 3600 × 1000 and is kept as a long; MILLIS_PER_HOUR, at 3,600,000, still fits an
     * int.
     */
    public static final long MILLIS_PER_DAY = 86400000L;
    // 原始时长常量统一在此定义
    public static final int SECONDS_PER_HOUR = 3600;
    public static final int MILLIS_PER_HOUR = SECONDS_PER_HOUR * MILLIS_PER_SECOND;
    public static final int SECONDS_PER_MINUTE = 60;
    public static final int MILLIS_PER_MINUTE = SECONDS_PER_MINUTE * MILLIS_PER_SECOND;
    public static final int SECONDS_PER_DAY = 86400;
    public static final int MILLIS_PER_SEC = 1000;

    @Nullable
    public static String formatHms(int seconds) {
        int h = 0, m = 0, s = 0;

        // Negatives clamp to 0, giving 00:00:00; for example, 3725 splits into 1 h, 2 m, 5 s,
        // giving 01:02:05, and hours are uncapped, so 360000 gives 100:00:00.
        if (seconds < 0)
            seconds = 0;

        h = seconds / SECONDS_PER_HOUR;
        m = (seconds % SECONDS_PER_HOUR) / SECONDS_PER_MINUTE;
        s = seconds % SECONDS_PER_MINUTE;

        String hString, mString, sString;
        if (h < 10) {
            hString = "0" + h;
        } else {
            hString = String.valueOf(h);
        }


        if (m < 10) {
            mString = "0" + m;
        } else {
            mString = String.valueOf(m);
        }

        if (s < 10) {
            sString = "0" + s;
        } else {
            sString = String.valueOf(s);
        }
        return hString + ":" + mString + ":" + sString;
    }


    @Nullable
    public static String formatHmsSpaced(int seconds) {
        int h = 0, m = 0, s = 0;

        // Zero returns null instead of a string; 3725 gives 01 : 02 : 05.
        if (seconds == 0)
            return null;
        h = seconds / SECONDS_PER_HOUR;
        m = (seconds % SECONDS_PER_HOUR) / SECONDS_PER_MINUTE;
        s = seconds % SECONDS_PER_MINUTE;

        String hString, mString, sString;
        if (h < 10) {
            hString = "0" + h;
        } else {
            hString = String.valueOf(h);
        }


        if (m < 10) {
            mString = "0" + m;
        } else {
            mString = String.valueOf(m);
        }

        if (s < 10) {
            sString = "0" + s;
        } else {
            sString = String.valueOf(s);
        }
        return hString + " : " + mString + " : " + sString;
    }

    /**
     * 将秒数转换为分钟或小时的显示格式
     * 广告关闭时按分钟显示（如：30 mins），否则按小时显示（如：1 hour）
     */
    public static String formatDurationMinutesOrHours(int seconds) {

        // 判断是否有不足整小时的部分
        boolean hasMinutes = (seconds % SECONDS_PER_HOUR) > 0;
        // Whole-unit label: the value is rounded up to one decimal and then up to a whole unit,
        // so 5430 seconds is 1.6 hours, shown as "2 hours".
        if (AdPolicy.INSTANCE.isAdDisabled()) {
            // Example: 90 seconds is 1.5 minutes, already one decimal, so ceil gives 2 and the
            // result is 2 mins; 60 gives 1 min and 0 gives 0 min.
            double minutes = ((double) seconds) / SECONDS_PER_MINUTE;
            //向上保留一位小数
            minutes = (seconds % SECONDS_PER_MINUTE) > 0 ? roundUpOneDecimal(minutes) : minutes;
            int minutesInt = (int) Math.ceil(minutes);
            return minutesInt + (minutesInt > 1 ? " mins" : " min");
        } else {
            // Whole hours skip the rounding step: 7200 gives exactly 2.0, shown as 2 hours.
            double hour = ((double) seconds) / SECONDS_PER_HOUR;
            //向上保留一位小数
            hour = hasMinutes ? roundUpOneDecimal(hour) : hour;
            int hourInt = (int) Math.ceil(hour);
            return hourInt + (hourInt > 1 ? " hours" : " hour");
        }

    }

    public static String formatCeilMinutes(int seconds) {
        // Integer division plus one for any remainder: 61 gives 2 mins and 60 gives 1 mins, with
        // the unit always written plural.
        long mins = seconds / SECONDS_PER_MINUTE;
        if (seconds % SECONDS_PER_MINUTE > 0) {
            mins += 1;
        }
        return mins + " mins";
    }

    public static String formatTime(int seconds) {
        return formatHms(seconds);
    }

    /**
     * Negative input rounds toward zero, since the remainder is then negative: -30 gives 0 and -90
     * gives -1.
     */
    public static long ceilMinutes(int seconds) {
        long mins = seconds / SECONDS_PER_MINUTE;
        if (seconds % SECONDS_PER_MINUTE > 0) {
            mins += 1;
        }
        return mins;
    }

    /**
     * Returns the same text as formatCeilMinutes for every input.
     */
    public static String formatCeilMinutesLabel(int seconds) {
        long mins = seconds / SECONDS_PER_MINUTE;
        if (seconds % SECONDS_PER_MINUTE > 0) {
            mins += 1;
        }
        return mins + " mins";
    }


    //向上保留一位小数
    public static double roundUpOneDecimal(double value) {
        // new BigDecimal(double) keeps the exact binary value, and RoundingMode.UP moves away from
        // zero at one decimal, so 1.5083 becomes 1.6 and -1.51 becomes -1.6.
        BigDecimal bd = new BigDecimal(value).setScale(1, RoundingMode.UP);
        return bd.doubleValue();
    }

    public static String formatElapsed(long durationSeconds) {
        StringBuilder sFormatBuilder = new StringBuilder();
        Formatter sFormatter = new Formatter(sFormatBuilder, Locale.getDefault());
        // Minutes wrap at 60 but hours do not: 3725 gives 1:02:05, while 125 has zero hours and
        // gives 02:05; digits follow the default locale.
        long seconds = durationSeconds % SECONDS_PER_MINUTE;
        long minutes = (durationSeconds / SECONDS_PER_MINUTE) % 60;
        long hours = durationSeconds / SECONDS_PER_HOUR;
        sFormatBuilder.setLength(0);
        return hours > 0 ? sFormatter.format("%d:%02d:%02d", hours,
                minutes, seconds).toString() : sFormatter.format("%02d:%02d",
                minutes, seconds).toString();

    }

}
