package org.dalritor.kernel.communication.modelupdate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Defines a model update message to change functional property value
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MUFunctionalPropertyChange", propOrder = { "value",
		"propertyId" })
@XmlRootElement(name = "MUFunctionalPropertyChange")
public class MUFunctionalPropertyChange extends MUMessage {

	// The single new value for the property. Its concrete subclass is recorded with xsi:type, and
	// if it is null no value element is written.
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
