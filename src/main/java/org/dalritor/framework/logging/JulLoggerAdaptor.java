package org.dalritor.framework.logging;

import java.util.logging.Level;

/**
 * This class replaces original JUL logger in order to redirect all the calls to the logging
 * system used.
 */

public class JulLoggerAdaptor extends java.util.logging.Logger {
	protected Logger log;
	protected JulLoggerAdaptor(String name, String resourceBundleName) {
		super(name, resourceBundleName);
		// Every call goes to this Logger under the same name, whatever handlers the
		// java.util.logging side has.
		log = new Logger(name);
	}
	/**
	 * Creates a new JUL logger. name represents the topic.
	 */
	public JulLoggerAdaptor(String name) {
		this(name, null);
	}
	/**
	 * Creates a new JUL logger. The topic will be clazz.getName().
	 */
	public JulLoggerAdaptor(Class<?> clazz) {
		this(clazz.getName());
	}
	/**
	 * Creates a new JUL logger. The topic will be obj.getClass().getName().
	 */
	public JulLoggerAdaptor(Object obj) {
		this(obj.getClass());
	}
	
	/**
	 * Mapping: fine to debug, finer and finest to trace, severe to error, config and info to info.
	 * Only these single-String methods are redirected; other inherited methods keep
	 * java.util.logging behaviour.
	 */
	public void fine (String msg) {
		log.debug(msg);
	}
	public void finer (String msg) {
		log.trace(msg);
	}
	public void finest (String msg) {
		log.trace(msg);
	}
	public void info (String msg) {
		log.info(msg);
	}
	public void severe (String msg) {
		log.error(msg);
	}
	public void warning (String msg) {
		log.warn(msg);
	}
	public void config(String msg) {
		log.info(msg);
	}
	public boolean isLoggable(Level level) {
		// Levels are compared by identity with the standard constants; CONFIG, ALL, OFF and custom
		// levels fall back to the info check.
		if(level == Level.SEVERE)
			return log.isErrorEnabled();
		else if(level == Level.WARNING)
			return log.isWarnEnabled();
		else if(level == Level.INFO)
			return log.isInfoEnabled();
		else if(level == Level.FINE)
			return log.isDebugEnabled();
		else if(level == Level.FINER)
			return log.isTraceEnabled();
		else if(level == Level.FINEST)
			return log.isTraceEnabled();
		return log.isInfoEnabled();
	}
}
