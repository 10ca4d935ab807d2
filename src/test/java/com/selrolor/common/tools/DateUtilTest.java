/*
 * Checks DateUtil against fixed strings: the day prompt used to group records, the birthday round
 * trip, and the count-down text. Today's date is built at run time, so the 今天 case holds on any
 * day.
 */
package com.selrolor.common.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The day prompts the history and follow lists group by, the birthday round trip and the
 * limited-free count-down.
 */
@RunWith(RobolectricTestRunner.class)
public class DateUtilTest {

    @Test
    public void recordsOfOneDayShareTheirPromptAndOtherDaysDiffer() {
        // Formatted with the same yyyy-MM-dd pattern and the CHINA locale, so the input always
        // falls on the current day.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        assertEquals("今天", DateUtil.timeStr2CnPrompt(today + " 08:00:00"));
        // A time without seconds still parses to the same day's prompt. One second past midnight,
        // the prompt changes.
        assertEquals(DateUtil.timeStr2CnPrompt("2020-03-01 08:00:00"), DateUtil.timeStr2CnPrompt("2020-03-01 23:59"));
        assertNotEquals(DateUtil.timeStr2CnPrompt("2020-03-01 23:59:59"), DateUtil.timeStr2CnPrompt("2020-03-02 00:00:00"));
        assertEquals("2020年3月1日", DateUtil.timeStr2CnPrompt("2020-03-01 08:00:00"));
    }

    @Test
    public void unreadableTimeGivesEmptyPrompt() {
        assertEquals("", DateUtil.timeStr2CnPrompt("刚刚"));
        assertEquals("", DateUtil.timeStr2CnPrompt(null));
    }

    @Test
    public void birthdayReadsBackAsWritten() {
        assertEquals("1990-05-20", DateUtil.getFormatTime(DateUtil.getCurrentDate("1990-05-20")));
    }

    @Test
    public void countDownShowsDaysOnlyWhenThereAreAny() {
        // 90061 s is 86400 (one day) plus 3661, which is 1 h 1 m 1 s. The 3599 s case is under a
        // day, so no day part is shown.
        assertEquals("1天01时01分01秒", DateUtil.toDhmsStyle(90061));
        assertEquals("00时59分59秒", DateUtil.toDhmsStyle(3599));
    }
}
