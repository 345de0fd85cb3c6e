/*
 * Pins the JVM default time zone to UTC around every test so date strings and epoch stamps convert
 * to fixed values. The tests cover TimeUtils' calendar getters, string-to-stamp and
 * stamp-to-string conversions, the duration text and the countdown helpers. The saved zone is
 * restored afterwards so later tests in the same JVM keep their own.
 */
package com.norririo.commonlibrary.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeUtilsTest {
    private TimeZone saved;

    @Before
    public void pinZone() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void gettersReadTheCapturedMoment() {
        TimeUtils timeUtils = new TimeUtils();
        // The getters read the calendar field directly, so setting it fixes the moment they
        // report.
        timeUtils.calendar = Calendar.getInstance();
        timeUtils.calendar.set(2024, Calendar.FEBRUARY, 3, 4, 5, 6);
        assertEquals(2024, timeUtils.getYear());
        // Calendar.FEBRUARY is 1 inside Calendar, so getMonth gives the 1-based month 2.
        assertEquals(2, timeUtils.getMonth());
        assertEquals(3, timeUtils.getDay());
        assertEquals(4, timeUtils.getHour());
        assertEquals(5, timeUtils.getMinute());
        assertEquals(6, timeUtils.getSecond());
        assertEquals("2024/02/03", timeUtils.getCurrentDate());
        assertEquals("04:05", timeUtils.getCurrentHourAndMinute());
    }

    @Test
    public void dateStringsBecomeStamps() {
        // 1700000000 seconds after the epoch is 2023-11-14 22:13:20 UTC. The 13-digit form is the
        // same moment in milliseconds.
        assertEquals("1700000000", TimeUtils.getTime("2023-11-14 22:13:20"));
        assertEquals("1700000000000", TimeUtils.stringTotimeStamp13bit("2023-11-14 22:13:20"));
        // before 2001-09-09 the millisecond value has 12 digits
        assertEquals("946684800", TimeUtils.getTime("2000-01-01 00:00:00"));
        assertEquals("946684800000", TimeUtils.stringTotimeStamp13bit("2000-01-01 00:00:00"));
        // A string not in yyyy-MM-dd HH:mm:ss form gives null from getTime but an empty string
        // from stringTotimeStamp13bit.
        assertNull(TimeUtils.getTime("14/11/2023"));
        assertEquals("", TimeUtils.stringTotimeStamp13bit("14/11/2023"));
    }

    @Test
    public void stampsBecomeDateStrings() {
        assertEquals("2023-11-14 22:13:20", TimeUtils.timeStampToString("1700000000"));
        assertEquals("2023/11/14 22:13", TimeUtils.getStrTime("1700000000", "yyyy/MM/dd HH:mm"));
        // GMT+8 whatever the default zone
        assertEquals("2023-11-15 06:13:20", TimeUtils.millisToStringDate(1700000000000L,
                TimeUtils.DateStyle.YYYY_MM_DD_HH_MM_SS.getValue()));
    }

    @Test(expected = NumberFormatException.class)
    public void getStrTimeRejectsANonNumber() {
        TimeUtils.getStrTime("soon", "yyyy-MM-dd");
    }

    @Test
    public void secondToStringSplitsDaysToSeconds() {
        // 90061 = 86400 + 3600 + 60 + 1, so one day, one hour, one minute and one second.
        assertEquals("1天1时1分1秒", TimeUtils.secondToString(90061));
    }

    @Test
    public void currentToStartAndEndAroundNow() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String hourAgo = sdf.format(new Date(System.currentTimeMillis() - 3600000));
        String hourAhead = sdf.format(new Date(System.currentTimeMillis() + 3600000));
        // A start an hour ago gives about +3600 s, and an end an hour ahead gives about -3600 s.
        // The 60-second slack covers the dropped milliseconds and the time the test takes to run.
        long toStart = TimeUtils.getCurrentToStart(hourAgo);
        assertTrue(toStart >= 3600 && toStart < 3660);
        long toEnd = TimeUtils.getCurrentToEnd(hourAhead);
        assertTrue(toEnd > -3601 && toEnd <= -3540);
        // A null time gives -1 from both helpers.
        assertEquals(-1, TimeUtils.getCurrentToStart(null));
        assertEquals(-1, TimeUtils.getCurrentToEnd(null));
    }
}
