package org.dalritor.kernel.communication.modelupdate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Defines a reference to an instance in the context of a property value
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InstanceReference", namespace = "http://www.dalritor.org/CommmonMessages", propOrder = { "instanceId" })
@XmlRootElement(name = "InstanceReference", namespace = "http://www.dalritor.org/CommmonMessages")
public class InstanceReference extends PropertyValue {

	// This class sets its own type and root-element namespace. The string is part of the qualified
	// name, so it must match the receiver's exactly.
	protected String instanceId;

	/**
	 * Gets the value of the instanceId property.
	 */
	public String getInstanceId() {
		return instanceId;
	}

	/**
	 * Sets instanceId to the provided value.
	 * 
	 * @param value
	 *            - the value to set
	 */
	public void setInstanceId(String value) {
		this.instanceId = value;
	}

}
