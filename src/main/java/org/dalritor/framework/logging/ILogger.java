package org.dalritor.framework.logging;

import java.io.Serializable;

/**
 * Generic logger interface. 
 * 
 */
public interface ILogger extends Serializable {
    /**
     * Trace a message with some parameters, as in Logger.debug(Object, Object...).
     * 
     * @param message
     * @param params
     */
    public void debug(Object message, Object... params);
    
    /**
     * Trace a message with some parameters, as in Logger.error(Object, Object...).
     * 
     * @param message
     * @param params
     */
    public void error(Object message, Object... params);

    /**
     * Trace a message with some parameters, as in Logger.fatal(Object, Object...).
     * 
     * @param message
     * @param params
     */
    public void fatal(Object message, Object... params);

    /**
     * Trace a message with some parameters, as in Logger.info(Object, Object...).
     * 
     * @param message
     * @param params
     */
    public void info(Object message, Object... params);

    /**
     * Trace level, finer than debug, with parameters as in the other levels.
     */
    public void trace(Object message, Object... params);

    public void traceMethod(String className, String methodName, Object... params);

    /**
     * Trace a message with some parameters, as in Logger.warn(Object, Object...).
     * 
     * @param message
     * @param params
     */
    public void warn(Object message, Object... params);
    
    /**
     * Overloads without parameters or with a Throwable; the Throwable forms take the exception
     * separately from the message parameters.
     */
    public void debug(Object message);
    public void debug(Object message, Throwable t);
    public void debug(Object message, Throwable t, Object... params);
    public void error(Object message);
    public void error(Object message, Throwable t);
    public void error(Object message, Throwable t, Object... params);
    public void fatal(Object message);
    public void fatal(Object message, Throwable t);
    public void fatal(Object message, Throwable t, Object... params);
    public void info(Object message);
    public void info(Object message, Throwable t);
    public void info(Object message, Throwable t, Object... params);
    /**
     * Level checks let callers skip building costly messages when the level is off.
     */
    public boolean isDebugEnabled();
    public boolean isErrorEnabled();
    public boolean isFatalEnabled();
    public boolean isInfoEnabled();
    boolean isTraceEnabled();
    boolean isWarnEnabled();
    public void trace(Object message);
    public void trace(Object message, Throwable t);
    public void trace(Object message, Throwable t, Object... params);
    public void warn(Object message);
    public void warn(Object message, Throwable t);
    public void warn(Object message, Throwable t, Object... params);

    /**
     * Method names of java.util.logging, so code written against that API can call an ILogger as
     * well.
     */
    void warning(String msg);
	void fine(String msg);
	void finer(String msg);
	void finest(String msg);
	void severe(String msg);
    
}
