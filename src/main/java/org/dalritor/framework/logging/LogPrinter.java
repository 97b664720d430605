package org.dalritor.framework.logging;

import java.io.PrintStream;

import org.apache.log4j.Level;

/**
 * This class is a link between PrintStream and the Logger
 */
public class LogPrinter extends PrintStream {

  public LogPrinter(Logger log, Level level) {
    super(new LogOutputStream(log, level), true);
  }
  public LogPrinter(Logger log) {
	    super(new LogOutputStream(log), true);
	  }
  public void println() {
    // Flushing right after the line break logs the line now instead of when the next line starts.
    super.println();
    super.flush();
  }
}
