package org.dalritor.framework.logging;

/**
 * Provides a log field and two construtors for any derived object.  Can be subclassed to help the derived classes with logging 
 * needs.
 */
public class Loggable {
	protected Logger log;

	public Logger getLog() {
		return log;
	}

	/**
	 * Instantiates a new Logger with the real class of the subclass.
	 */
	public Loggable() {
		log = new Logger(this);
	}

	/**
	 * Instantiates a new Logger.
	 */
	public Loggable(Class<?> realClass) {
		// Lets a subclass log under a class other than its own runtime class.
		log = new Logger(realClass);
	}
}
