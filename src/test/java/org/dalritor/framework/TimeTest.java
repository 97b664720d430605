/*
 * Checks how Time parses, prints and does arithmetic. Every value prints in UTC with a trailing Z,
 * and shows milliseconds only when they are non-zero.
 */
package org.dalritor.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.time.LocalTime;

import org.junit.Test;

public class TimeTest {

	private static void assertTime(String expected, Time time) {
		assertEquals(expected, time.toString());
	}

	@Test
	public void parsesFractionsAndZones() {
		// Fraction digits are scaled by position: .5 is 500 ms, .05 is 50 ms, .005 is 5 ms.
		assertTime("12:30:15.500Z", Time.parseTime("12:30:15.5"));
		assertTime("12:30:15.050Z", Time.parseTime("12:30:15.05"));
		assertTime("12:30:15.005Z", Time.parseTime("12:30:15.005"));
		assertTime("08:00:00Z", Time.parseTime("08:00:00Z"));
		// The offset is subtracted to reach UTC: 08:00+01:30 gives 06:30Z, 08:00-01:00 gives
		// 09:00Z.
		assertTime("06:30:00Z", Time.parseTime("08:00:00+01:30"));
		assertTime("09:00:00Z", Time.parseTime("08:00:00-01:00"));
		// an offset that crosses midnight wraps onto the same day
		assertTime("23:00:00Z", Time.parseTime("01:00:00+02:00"));
		assertTime("01:00:00Z", Time.parseTime("23:00:00-02:00"));
	}

	@Test
	public void parsesNowAsTheCurrentTimeOfDay() {
		Time time = Time.parseTime("now");
		// Milliseconds since midnight, comparable with the clock's nanoseconds of day divided by a
		// million.
		long parsed = ((time.getHour() * 60L + time.getMinute()) * 60 + time.getSecond()) * 1000 + time.getMilliSecond();
		long now = LocalTime.now().toNanoOfDay() / 1000000;
		long gap = Math.abs(now - parsed);
		// The five-second margin is also accepted across midnight, where one value sits near 0 and
		// the other near 86400000.
		assertTrue("gap " + gap, gap < 5000 || gap > 86400000 - 5000);
	}

	@Test
	public void rejectsTooPreciseAndMalformedTimes() {
		// Rejected in turn: four fraction digits, no seconds, a word, and a one-digit offset.
		for (String bad : new String[] { "12:30:15.1234", "12:30", "noon", "12:30:15+1" }) {
			try {
				Time.parseTime(bad);
				fail(bad + " was accepted");
			} catch (RuntimeException expected) {
				assertTrue(expected.getMessage(), expected.getMessage().length() > 0);
			}
		}
	}

	@Test
	public void addsAndSubtractsDurationsWithinTheDay() {
		Time late = new Time(23, 0, 0, 0);
		// Results wrap within one day: 23:00 plus 2 h is 01:00, and 01:00 minus 2 h is 23:00.
		assertTime("01:00:00Z", late.add(new Duration(2 * 3600000L)));
		assertTime("23:30:00.250Z", late.add(new Duration(30 * 60000L + 250)));
		assertTime("23:00:00Z", new Time(1, 0, 0, 0).subtract(new Duration(2 * 3600000L)));
		assertTime("22:59:59.999Z", late.subtract(new Duration(1)));
	}

	@Test
	public void subtractsAndComparesTimes() {
		Time nine = Time.parseTime("09:00:00");
		Time later = Time.parseTime("10:30:00.5");
		// 10:30:00.5 minus 09:00 is 90 min 500 ms, 5400500 ms; swapping the operands negates it.
		assertEquals(90 * 60000L + 500, later.subtract(nine).getTotalDuration());
		assertEquals(-(90 * 60000L + 500), nine.subtract(later).getTotalDuration());
		assertTrue(nine.compareTo(later) < 0);
		assertTrue(later.compareTo(nine) > 0);
		assertEquals(0, nine.compareTo(new Time(9, 0, 0, 0)));
	}

	@Test
	public void printsMillisecondsOnlyWhenThereAreSome() {
		assertTime("09:05:03Z", new Time(9, 5, 3, 0));
		assertTime("09:05:03.250Z", new Time(9, 5, 3, 250));
	}
}
