package org.dalritor.kernel.asyncaccess;

import org.dalritor.kernel.communication.modelchange.MCMessage;

/**
 * Interface for all classes that want to get notifications of change events on
 * the model.
 */
public interface IRemoteModelChangeListener {

	/**
	 * Method to be called when a model change notification is received
	 * @param modelChange
	 *            The model change message received
	 */
	public void onModelChange(MCMessage modelChange);

	
}
