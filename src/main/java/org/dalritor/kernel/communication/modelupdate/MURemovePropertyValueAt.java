package org.dalritor.kernel.communication.modelupdate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Defines a message to remove a value at a specified index from an existing
 * collection
 */
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "MURemovePropertyValueAt", propOrder = { "position",
		"propertyId" })
@XmlRootElement(name = "MURemovePropertyValueAt")
public class MURemovePropertyValueAt extends MUMessage {

	// This message carries only the index, not a value. Because it is Integer, an absent element
	// reads back as null, and nothing here checks the range.
	protected Integer position;
	protected String propertyId;

	/**
	 * Gets the value of the position property.
	 */
	public Integer getPosition() {
		return position;
	}

	/**
	 * Sets position to the provided value.
	 * 
	 * @param value
	 *            - the value to set
	 */
	public void setPosition(Integer value) {
		this.position = value;
	}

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
