/*
 * Checks the logging classes against log4j through RecordingAppender, which keeps each event of a
 * topic so it can be read back as "LEVEL message".
 */
package org.dalritor.framework.logging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.apache.log4j.Level;
import org.junit.Test;

public class LoggingTest {

	@Test
	public void logPrinterLogsOneEntryPerLineAtItsLevel() {
		RecordingAppender appender = new RecordingAppender("printer");
		LogPrinter printer = new LogPrinter(new Logger("printer"), Level.WARN);
		// Both CRLF and LF end a line and empty lines are dropped, so these calls give three
		// entries and the bare println adds none.
		printer.print("first\r\nsecond\n\n");
		printer.println("third");
		printer.println();
		assertEquals(3, appender.events.size());
		assertEquals("WARN first", appender.entry(0));
		assertEquals("WARN second", appender.entry(1));
		assertEquals("WARN third", appender.entry(2));

		// Without a level, LogPrinter writes at INFO.
		new LogPrinter(new Logger("printer")).println("plain");
		assertEquals("INFO plain", appender.entry(3));
	}

	@Test
	public void julAdaptorPassesEachCallToTheMatchingLevel() {
		RecordingAppender appender = new RecordingAppender("jul");
		JulLoggerAdaptor jul = new JulLoggerAdaptor("jul");
		jul.fine("a");
		jul.finer("b");
		jul.finest("c");
		jul.info("d");
		// config has no level of its own and goes to INFO, like info.
		jul.config("e");
		jul.warning("f");
		jul.severe("g");
		String[] expected = { "DEBUG a", "TRACE b", "TRACE c", "INFO d", "INFO e", "WARN f", "ERROR g" };
		assertEquals(expected.length, appender.events.size());
		for (int i = 0; i < expected.length; i++)
			assertEquals(expected[i], appender.entry(i));

		// Raising the log4j level to WARN makes the adaptor drop the info call, so the count stays
		// at seven.
		org.apache.log4j.Logger.getLogger("jul").setLevel(Level.WARN);
		jul.info("dropped");
		assertEquals(expected.length, appender.events.size());
	}

	@Test
	public void loggerPutsParametersInAndKeepsTheThrowable() {
		RecordingAppender appender = new RecordingAppender(LoggingTest.class.getName());
		Logger log = new Logger(this);
		IllegalStateException failure = new IllegalStateException("broken");
		// With the throwable second, the remaining arguments fill #0 and #{1}, and the throwable
		// stays the event's cause.
		log.error("Exception catched: #0 in #{1}.", failure, failure.getMessage(), "send");
		log.warn("#0 of #1", 3, 5);
		log.info("kept #0");
		assertEquals("ERROR Exception catched: broken in send.", appender.entry(0));
		assertSame(failure, appender.events.get(0).getThrowableInformation().getThrowable());
		assertEquals("WARN 3 of 5", appender.entry(1));
		// Given no parameters, the message is logged as written, markers included.
		assertEquals("INFO kept #0", appender.entry(2));
	}
}
