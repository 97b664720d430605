package org.dalritor.framework;

import java.util.Calendar;

/**
 * Base of the date and time values: holds the calendar that carries the value and gives the
 * difference and the order of two values.
 */
public abstract class BaseDateTime {
	/**
	 * The value.
	 */
	protected Calendar dateRef;
	/**
	 * True when the value was taken from the clock.
	 */
	protected boolean now;

	/**
	 * The time from the given value to this one, in milliseconds.
	 */
	protected Duration subtractBase(BaseDateTime date) {
		return new Duration(dateRef.getTimeInMillis() - date.dateRef.getTimeInMillis());
	}

	/**
	 * Negative, zero or positive as this value is before, equal to or after the given one.
	 */
	protected int compare(BaseDateTime date) {
		return dateRef.compareTo(date.dateRef);
	}
}
