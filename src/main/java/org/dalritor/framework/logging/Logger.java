/*
 * Wraps a commons-logging Log and adds level methods that take message parameters, fill them in
 * only when the level is enabled, and hand the result, with any throwable, to the Log. The
 * java.util.logging names warning, fine, finer, finest and severe route to warn, debug, trace,
 * trace and error. Calls that carry no parameters reach the Log as given, so a literal "#0" in
 * such a message stays as written.
 */
package org.dalritor.framework.logging;

import java.util.Arrays;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.dalritor.framework.Helper;

/**
 * The logger of the project, over a commons-logging Log. Message parameters are put into the
 * message with Helper.interpolate, as #0, #{1}, ...; the java.util.logging names map as in
 * JulLoggerAdaptor.
 */
public class Logger implements ILogger {
	private static final long serialVersionUID = 1L;

	/**
	 * The Log every call goes to; protected so subclasses can write to it directly.
	 */
	protected Log log;

	/**
	 * The topic is clazz.getName().
	 */
	public Logger(Class<?> clazz) {
		this(LogFactory.getLog(clazz));
	}

	/**
	 * The topic is obj.getClass().getName().
	 */
	public Logger(Object obj) {
		this(obj.getClass());
	}

	public Logger(String name) {
		this(LogFactory.getLog(name));
	}

	public Logger(Log log) {
		this.log = log;
	}

	/**
	 * The message with its parameters put in, or the message itself when there are none.
	 */
	protected Object format(Object message, Object... params) {
		// A null or empty array means no parameters, so the message is passed through unchanged
		// and never scanned for markers.
		if (params == null || params.length == 0)
			return message;
		// Helper.interpolate puts the n-th parameter where #n or #{n} stands, e.g. "#0 of #{1}"
		// with 3, 5 gives "3 of 5".
		return Helper.interpolate(message, params);
	}

	public void debug(Object message, Object... params) {
		// The level is checked first so that format, and with it the interpolation, runs only for
		// messages that will be written.
		if (log.isDebugEnabled())
			log.debug(format(message, params));
	}

	public void error(Object message, Object... params) {
		if (log.isErrorEnabled())
			log.error(format(message, params));
	}

	public void fatal(Object message, Object... params) {
		if (log.isFatalEnabled())
			log.fatal(format(message, params));
	}

	public void info(Object message, Object... params) {
		if (log.isInfoEnabled())
			log.info(format(message, params));
	}

	public void trace(Object message, Object... params) {
		if (log.isTraceEnabled())
			log.trace(format(message, params));
	}

	public void warn(Object message, Object... params) {
		if (log.isWarnEnabled())
			log.warn(format(message, params));
	}

	/**
	 * Arrays.deepToString prints nested arrays element by element; calling with no arguments gives
	 * "Class.method([])", and an explicit null array gives "Class.method()".
	 */
	public void traceMethod(String className, String methodName, Object... params) {
		if (log.isTraceEnabled())
			log.trace(className + "." + methodName + "(" + (params == null ? "" : Arrays.deepToString(params)) + ")");
	}

	/**
	 * The plain and throwable-only forms skip the level check and formatting and let the Log
	 * decide whether to write.
	 */
	public void debug(Object message) {
		log.debug(message);
	}

	public void debug(Object message, Throwable t) {
		log.debug(message, t);
	}

	public void debug(Object message, Throwable t, Object... params) {
		if (log.isDebugEnabled())
			log.debug(format(message, params), t);
	}

	public void error(Object message) {
		log.error(message);
	}

	public void error(Object message, Throwable t) {
		log.error(message, t);
	}

	/**
	 * With a Throwable as second argument, overload resolution picks this form over error(Object,
	 * Object...), so the throwable is attached as the cause instead of becoming #0: error("#0 in
	 * #{1}.", failure, "broken", "send") logs "broken in send." with failure attached.
	 */
	public void error(Object message, Throwable t, Object... params) {
		if (log.isErrorEnabled())
			log.error(format(message, params), t);
	}

	public void fatal(Object message) {
		log.fatal(message);
	}

	public void fatal(Object message, Throwable t) {
		log.fatal(message, t);
	}

	public void fatal(Object message, Throwable t, Object... params) {
		if (log.isFatalEnabled())
			log.fatal(format(message, params), t);
	}

	public void info(Object message) {
		log.info(message);
	}

	public void info(Object message, Throwable t) {
		log.info(message, t);
	}

	public void info(Object message, Throwable t, Object... params) {
		if (log.isInfoEnabled())
			log.info(format(message, params), t);
	}

	public void trace(Object message) {
		log.trace(message);
	}

	public void trace(Object message, Throwable t) {
		log.trace(message, t);
	}

	public void trace(Object message, Throwable t, Object... params) {
		if (log.isTraceEnabled())
			log.trace(format(message, params), t);
	}

	public void warn(Object message) {
		log.warn(message);
	}

	public void warn(Object message, Throwable t) {
		log.warn(message, t);
	}

	public void warn(Object message, Throwable t, Object... params) {
		if (log.isWarnEnabled())
			log.warn(format(message, params), t);
	}

	public boolean isDebugEnabled() {
		return log.isDebugEnabled();
	}

	public boolean isErrorEnabled() {
		return log.isErrorEnabled();
	}

	public boolean isFatalEnabled() {
		return log.isFatalEnabled();
	}

	public boolean isInfoEnabled() {
		return log.isInfoEnabled();
	}

	public boolean isTraceEnabled() {
		return log.isTraceEnabled();
	}

	public boolean isWarnEnabled() {
		return log.isWarnEnabled();
	}

	/**
	 * finer and finest both map to trace, so those two levels cannot be told apart in the output.
	 */
	public void warning(String msg) {
		warn(msg);
	}

	public void fine(String msg) {
		debug(msg);
	}

	public void finer(String msg) {
		trace(msg);
	}

	public void finest(String msg) {
		trace(msg);
	}

	public void severe(String msg) {
		error(msg);
	}
}
