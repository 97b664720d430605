package org.dalritor.framework;

import java.util.Calendar;
import java.util.Formatter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Represents time values and provides operations on them.
 * Time values can be represents by dates of a fixed arbitrary day. Milliseconds precision is supported.
 * Time of the day can be compared, added, subtracted.
 */
public class Time extends BaseDateTime implements Comparable<Time> {
	/**
	 * The virtual day, 1 February 2000, shared by every Time.
	 */
	private static final int virtualYear = 2000;
	private static final int virtualMonth = Calendar.FEBRUARY;
	private static final int virtualDay = 1;

	/**
	 * Creates a time object reflecting the current time.
	 */
	public Time() {
		// Only the date fields are overwritten, so the current time of day is kept.
		this.now = true;
		dateRef = Calendar.getInstance();
		dateRef.set(Calendar.YEAR, virtualYear);
		dateRef.set(Calendar.MONTH, virtualMonth);
		dateRef.set(Calendar.DAY_OF_MONTH, virtualDay);
	}
	/**
	 * Creates a new time object.
	 * No time zone is attached and the arbitrary virtual day is observed.
	 * 
	 * @param hour
	 * @param minute
	 * @param second
	 * @param millisecond
	 */
	public Time(int hour, int minute, int second, int millisecond) {
		dateRef = Calendar.getInstance();
		dateRef.set(virtualYear, virtualMonth, virtualDay, hour, minute, second);
		// set(year, month, day, hour, minute, second) leaves the millisecond field untouched, so
		// it must be set here or the current clock's milliseconds remain.
		dateRef.set(Calendar.MILLISECOND, millisecond);
	
	}
	/**
	 * Builds a new time based on a calendar.
	 * @param date
	 */
	private Time(Calendar date) {
		now = false;
		dateRef = date;
	}
	/**
	 * Retrieves the hour of the time. (0-23)
	 * @return
	 */
	public int getHour() {
		return dateRef.get(Calendar.HOUR_OF_DAY);
	}
	/**
	 * Retrieves the minute of the time. (0-59)
	 * @return
	 */
	public int getMinute() {
		return dateRef.get(Calendar.MINUTE);
	}
	/**
	 * Retrieves the second of the time. (0-59)
	 * @return
	 */
	public int getSecond() {
		return dateRef.get(Calendar.SECOND);
	}
	/**
	 * Retrieves the millisecond of the time. (0-999)
	 * @return
	 */
	public int getMilliSecond() {
		return dateRef.get(Calendar.MILLISECOND);
	}
	public static Time parseTime(String dateTime) {
		// "now" is matched exactly, before spaces are removed and case is lowered.
		if(dateTime.equals("now"))
			return new Time();
		// parse the input string 
		int hours;
		int minutes;
		int seconds;
		int milliseconds; 
		String tValue = dateTime.replace(" ", "");
		tValue = tValue.toLowerCase();

		// transform string into usable values
		Pattern durationPattern = Pattern.compile("^(\\d+)\\:(\\d+)\\:(\\d+)(?:\\.(\\d+))?(?:(z)|(\\+|\\-)(\\d+)\\:(\\d+))?$");
		Matcher matcher = durationPattern.matcher(tValue);
		if (!matcher.find())
			throw new RuntimeException("Invalid input : " + dateTime);

		hours = 0;
		minutes = 0;
		seconds = 0;
		milliseconds = 0;
		
		String group = matcher.group(1);        
		hours = Integer.parseInt(group);
		group = matcher.group(2);        
		minutes = Integer.parseInt(group);
		group = matcher.group(3);        
		seconds = Integer.parseInt(group);

		// parse the milliseconds
		group = matcher.group(4);  
		if(group != null)
		{
			int len = group.length();
			if (len > 3) 
				throw new RuntimeException("Seconds given with too much precision");
			milliseconds = Integer.parseInt(group);
			// The fraction counts as decimal digits: ".5" gives 500 ms, ".05" gives 50 ms, ".005"
			// gives 5 ms.
			if (len == 1)
				milliseconds *= 100;
			if (len == 2)
				milliseconds *= 10;       	
		}
		Calendar calendar = Calendar.getInstance();
		calendar.set(virtualYear, virtualMonth, virtualDay, hours, minutes, seconds);
		calendar.set(Calendar.MILLISECOND, milliseconds);
		group = matcher.group(6);
		// Group 6 is the offset sign; it is null for "z" or no zone, and the time is then kept as
		// given.
		if(group == null)
			//Z or nothing; GMT; Nothing to change
			return new Time(calendar);
		else {
			int timeZoneSign = 1;
			int timeZoneHours = 0;
			int timeZoneMinutes = 0;
			if (group.equals("-"))
				timeZoneSign = -1;
			group = matcher.group(7);
			timeZoneHours = Integer.parseInt(group);
			group = matcher.group(8);
			timeZoneMinutes = Integer.parseInt(group);
			//We remove the difference to GMT to get the Zulu time
			calendar.add(Calendar.HOUR_OF_DAY, (-timeZoneSign * timeZoneHours));
			calendar.add(Calendar.MINUTE, (-timeZoneSign * timeZoneMinutes));
		}
		// An offset may push the time across midnight; resetting the date wraps it back onto the
		// virtual day, so "01:00:00+02:00" becomes 23:00.
		calendar.set(Calendar.YEAR, virtualYear);
		calendar.set(Calendar.MONTH, virtualMonth);
		calendar.set(Calendar.DAY_OF_MONTH, virtualDay);
		return new Time(calendar);
	}
	/**
	 * Add an amount of time to the time.
	 * 
	 * @param duration
	 * @return
	 */
	public Time add(Duration duration) {
		long curTime = dateRef.getTimeInMillis();
		curTime += duration.getTotalDuration();
		Calendar date = Calendar.getInstance();
		date.setTimeInMillis(curTime);
		
        // The result wraps within the day: 23:00 plus two hours gives 01:00.
        date.set(Calendar.YEAR, virtualYear);
        date.set(Calendar.MONTH, virtualMonth);
        date.set(Calendar.DAY_OF_MONTH, virtualDay);
        
		return new Time(date);
	}
	/**
	 * Subtract an amount of time from the actual time.
	 * 
	 * @param duration
	 * @return
	 */
	public Time subtract(Duration duration) {
		long curTime = dateRef.getTimeInMillis();
		curTime -= duration.getTotalDuration();
		Calendar date = Calendar.getInstance();
		date.setTimeInMillis(curTime);
		
        date.set(Calendar.YEAR, virtualYear);
        date.set(Calendar.MONTH, virtualMonth);
        date.set(Calendar.DAY_OF_MONTH, virtualDay);
        
		return new Time(date);
	}
	public Duration subtract(Time date) {
		return subtractBase(date);
	}
	@Override
	public String toString() {
		int hours = dateRef.get(Calendar.HOUR_OF_DAY);
		int minutes = dateRef.get(Calendar.MINUTE);
		int seconds = dateRef.get(Calendar.SECOND);
		int milliseconds = dateRef.get(Calendar.MILLISECOND);
		StringBuilder dateString = new StringBuilder();
		Formatter formatter = new Formatter(dateString);

		// Zero milliseconds are omitted, giving "09:05:03Z" versus "09:05:03.250Z"; the suffix is
		// always "Z".
		if(milliseconds == 0)
			formatter.format("%02d:%02d:%02dZ", hours, minutes, seconds);
		else
			formatter.format("%02d:%02d:%02d.%03dZ", hours, minutes, seconds, milliseconds);
		return dateString.toString();
	}
	@Override
	public int compareTo(Time time) {
    	return compare(time);
	}
}
