/*
 * Checks how DateTimeUtil turns second-based Unix timestamps into relative end times and
 * milliseconds into clock text. Each test pins the default zone and restores it afterwards.
 */
package com.caldador.yyzd.app.util;

import static org.junit.Assert.assertEquals;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateTimeUtilTest {
	private TimeZone saved;

	// 服务器时间为北京时间, 手机也在北京时区
	@Before
	public void setUp() {
		saved = TimeZone.getDefault();
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
	}

	@After
	public void tearDown() {
		TimeZone.setDefault(saved);
	}

	@Test
	public void endTimeSaysTodayYesterdayOrDate() {
		// getEndTime takes seconds as a decimal string, so the millisecond clock is divided by
		// 1000.
		long now = System.currentTimeMillis() / 1000;
		String today = String.valueOf(now);
		assertEquals("今天 " + DateTimeUtil.getDateSecMin(today), DateTimeUtil.getEndTime(today));

		// 昨天(每月1号时在上个月, 也是昨天)
		String yesterday = String.valueOf(now - 86400);
		assertEquals("昨天 " + DateTimeUtil.getDateSecMin(yesterday), DateTimeUtil.getEndTime(yesterday));

		// Forty days back is well past yesterday, so no prefix is expected and the result equals
		// getUnixDateSecMin.
		String older = String.valueOf(now - 40 * 86400);
		assertEquals(DateTimeUtil.getUnixDateSecMin(older), DateTimeUtil.getEndTime(older));
		// A fixed timestamp far in the past is expected to show only as month-day.
		assertEquals("01-01", DateTimeUtil.getEndTime("1735689600"));
	}

	@Test
	public void durationShowsSecondsMinutesAndHours() {
		// Durations are in milliseconds. 5000 ms is expected as two fields. 125000 ms (2 min 5 s)
		// gets three fields with hours shown as 00, and 3725000 ms is 1 h 2 min 5 s.
		assertEquals("00:05", DateTimeUtil.getDuration(5000));
		assertEquals("00:02:05", DateTimeUtil.getDuration(125000));
		assertEquals("01:02:05", DateTimeUtil.getDuration(3725000));
	}
}
