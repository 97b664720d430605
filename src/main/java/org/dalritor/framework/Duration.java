package org.dalritor.framework;

/**
 * An amount of time, in milliseconds; negative when it goes backwards.
 */
public class Duration {
	private final long totalDuration;

	public Duration(long totalDuration) {
		this.totalDuration = totalDuration;
	}

	/**
	 * The whole amount, in milliseconds.
	 */
	public long getTotalDuration() {
		return totalDuration;
	}
}
