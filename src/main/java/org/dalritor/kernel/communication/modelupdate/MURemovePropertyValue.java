package org.dalritor.kernel.communication.modelupdate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Defines a message to remove a generic value
 */
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "MURemovePropertyValue", propOrder = { "value", "propertyId" })
@XmlRootElement(name = "MURemovePropertyValue")
public class MURemovePropertyValue extends MUMessage {

	// This identifies the value to remove by content, where MURemovePropertyValueAt uses a
	// position. The concrete subclass is recorded with xsi:type.
	protected PropertyValue value;
	protected String propertyId;

	/**
	 * Gets the value of the value property.
	 */
	public PropertyValue getValue() {
		return value;
	}

	/**
	 * Sets value to the provided value.
	 * 
	 * @param value
	 *            - the value to set
	 */
	public void setValue(PropertyValue value) {
		this.value = value;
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
