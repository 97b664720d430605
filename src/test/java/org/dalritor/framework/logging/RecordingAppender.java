/*
 * Keeps in a list every log4j event of one topic, so that tests can read the entries back.
 */
package org.dalritor.framework.logging;

import java.util.ArrayList;
import java.util.List;

import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Level;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Keeps the log4j events of one topic, which it takes over at TRACE level.
 */
class RecordingAppender extends AppenderSkeleton {
	final List<LoggingEvent> events = new ArrayList<LoggingEvent>();

	RecordingAppender(String topic) {
		org.apache.log4j.Logger logger = org.apache.log4j.Logger.getLogger(topic);
		// TRACE lets every level through, and additivity off keeps the events away from ancestor
		// appenders.
		logger.setLevel(Level.TRACE);
		logger.setAdditivity(false);
		logger.addAppender(this);
	}

	String entry(int i) {
		return events.get(i).getLevel() + " " + events.get(i).getMessage();
	}

	protected void append(LoggingEvent event) {
		events.add(event);
	}

	public void close() {
	}

	public boolean requiresLayout() {
		return false;
	}
}
