package org.dalritor.kernel.communication.modelupdate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Defines a message to add a generic value
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MUAddPropertyValue", propOrder = { "value", "propertyId" })
@XmlRootElement(name = "MUAddPropertyValue")
public class MUAddPropertyValue extends MUMessage {

	// Declared as the PropertyValue base, so the subclass assigned here decides which kind of
	// value is sent. JAXB records it with xsi:type, provided the context knows that subclass.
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
