package org.dalritor.kernel.communication.modelchange;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Defines a model change message due to a property value removal
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MCPropertyValueRemoved", propOrder = { "elementValue",
		"literalValue", "propertyId" })
@XmlRootElement(name = "MCPropertyValueRemoved")
public class MCPropertyValueRemoved extends MCMessage {

	// JAXB reads these fields directly because of FIELD access, so they must match propOrder by
	// name. A null field produces no element.
	protected String elementValue;
	// Typed as Object, this binds to xs:anyType. JAXB records the runtime class with xsi:type, so
	// that class must be bindable.
	protected Object literalValue;
	protected String propertyId;

	/**
	 * Gets the value of the elementValue property.
	 */
	public String getElementValue() {
		return elementValue;
	}

	/**
	 * Sets elementValue to the provided value.
	 * 
	 * @param value
	 *            the value to set
	 */
	public void setElementValue(String value) {
		this.elementValue = value;
	}

	/**
	 * Gets the value of the literalValue property.
	 */
	public Object getLiteralValue() {
		return literalValue;
	}

	/**
	 * Sets literalValue to the provided value.
	 * 
	 * @param value
	 *            the value to set
	 */
	public void setLiteralValue(Object value) {
		this.literalValue = value;
	}

	/**
	 * Gets the value of the propertyId property.
	 */
	public String getPropertyId() {
		return propertyId;
	}

	/**
	 * Sets propertyId to the provided value.
	 * 
	 * @param value
	 *            the value to set
	 */
	public void setPropertyId(String value) {
		this.propertyId = value;
	}

}
