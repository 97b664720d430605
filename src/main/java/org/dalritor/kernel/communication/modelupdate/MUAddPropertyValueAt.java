package org.dalritor.kernel.communication.modelupdate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Defines a message to add a generic value at a specified index in an existing
 * collection
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MUAddPropertyValueAt", propOrder = { "position", "value",
		"propertyId" })
@XmlRootElement(name = "MUAddPropertyValueAt")
public class MUAddPropertyValueAt extends MUMessage {

	// This is Integer, so a missing position reads back as null rather than 0. No range check is
	// done here.
	protected Integer position;
	// The concrete PropertyValue subclass is written with xsi:type, so the context must know it.
	protected PropertyValue value;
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
