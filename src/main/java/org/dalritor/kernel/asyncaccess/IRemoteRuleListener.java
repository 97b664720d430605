package org.dalritor.kernel.asyncaccess;

import org.dalritor.kernel.communication.businessrules.BRMessage;

/**
 * Interface for all classes that want to get notifications of rule events.
 */
public interface IRemoteRuleListener {

	/**
	 * Method to be called when a rule notification is received 
	 */
	public void onRuleNotification(BRMessage ruleMessage);
	
}
