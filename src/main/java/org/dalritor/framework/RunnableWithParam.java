package org.dalritor.framework;

/**
 * Abstract runnables which holds parameters.
 */
public abstract class RunnableWithParam implements Runnable {
	/**
	 * Holds the constructor arguments array as passed, for subclasses to read.
	 */
	protected Object[] parameter;
	
	public RunnableWithParam(Object... parameter) {
		this.parameter = parameter;
	}
}
