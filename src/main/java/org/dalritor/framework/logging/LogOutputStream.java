/*
 * Buffers bytes from a PrintStream and logs each line through the Logger at a chosen log4j level.
 * A CR or LF only marks the line as ended; the text is logged when the next other byte arrives or
 * flush() is called.
 */
package org.dalritor.framework.logging;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.log4j.Level;

/**
 * This class is a link between java.io.PrintStream and the Logger.
 */
public class LogOutputStream extends OutputStream {

  protected ByteArrayOutputStream bos = new ByteArrayOutputStream();

  protected Logger log;
  protected Level level = Level.INFO;

  public LogOutputStream(Logger log) {
    this.log = log;
  }

  public LogOutputStream(Logger log, Level level) {
	  this.log = log;
	  this.level = level;
  }

  protected boolean needsFlush = false;
  /**
   * Buffers the bytes of a line; the line is logged when the next line starts.
   */
  public void write(int b) throws IOException {
    // CR and LF are never buffered, so "a\r\nb" logs "a" just before 'b' is stored.
    if(b==0x0d || b==0x0a)
          needsFlush = true;
    else {
          if(needsFlush)
        	  flush();
  	  needsFlush = false;
  	  bos.write(b);
    }
  }

  public void flush() throws IOException {
    String str = bos.toString();
    // FATAL logs through error() and TRACE through debug(); other levels log nothing.
    if(!("".equals(str.trim()))) {
    	if(level == Level.FATAL)
    		log.error(str);
    	else if(level == Level.ERROR)
    			log.error(str);
		else if(level == Level.WARN)
    		log.warn(str);
    	else if(level == Level.INFO)
    		log.info(str);
    	else if(level == Level.DEBUG)
    		log.debug(str);
    	else if(level == Level.TRACE)
    		log.debug(str);
    }
    // Runs even for whitespace-only text, which is dropped rather than joined to the next line.
    bos.reset();
  }
}
