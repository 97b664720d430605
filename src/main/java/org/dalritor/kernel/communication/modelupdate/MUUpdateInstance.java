/*
 * Carries a full InstanceValue as an update message, alongside the facade, instance and concept
 * ids inherited from MUMessage.
 */
package org.dalritor.kernel.communication.modelupdate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Defines an object for updating an instance based on its knowledge base link
 */
@XmlRootElement(name = "MUUpdateInstance")
@XmlType(name = "MUUpdateInstance")
@XmlAccessorType(XmlAccessType.FIELD)
public class MUUpdateInstance extends MUMessage {

	/**
	 * Read and written by field access as an updatedInstance element, together with that value's
	 * own nested properties.
	 */
	@XmlElement(name = "updatedInstance")
	private InstanceValue updatedInstance;

	/**
	 * Returns the held object itself, not a copy, so later edits to it change this message.
	 */
	public InstanceValue getUpdatedInstance() {
		return updatedInstance;
	}

	public void setUpdatedInstance(InstanceValue updatedInstance) {
		this.updatedInstance = updatedInstance;
	}

}
