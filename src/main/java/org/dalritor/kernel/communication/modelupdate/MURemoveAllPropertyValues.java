package org.dalritor.kernel.communication.modelupdate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Define a message to remove all values
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MURemoveAllPropertyValues", propOrder = { "propertyId" })
@XmlRootElement(name = "MURemoveAllPropertyValues")
public class MURemoveAllPropertyValues extends MUMessage {

	// This is the only field beyond the base ones. The message names the property but carries no
	// value or position.
	protected String propertyId;

	/**
	 * Gets the value of the propertyId property.
	 */
	public String getPropertyId() {
		return propertyId;
	}

	/**
	 * Sets propertyId to the provided value
	 * 
	 * @param value
	 *            - the value to set
	 */
	public void setPropertyId(String value) {
		this.propertyId = value;
	}

}
