package org.dalritor.kernel.communication.modelchange;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Defines a model change message due to a property value removal at a
 * specified position
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MCPropertyValueRemovedAt", propOrder = { "position",
		"elementValue", "literalValue", "propertyId" })
@XmlRootElement(name = "MCPropertyValueRemovedAt")
public class MCPropertyValueRemovedAt extends MCMessage {

	// An absent position unmarshals as null, not 0, because the field is Integer. Callers must
	// check before unboxing, and no range is checked here.
	protected Integer position;
	// Field names must stay in step with propOrder, or JAXBContext creation fails. Null fields are
	// omitted.
	protected String elementValue;
	// Object maps to xs:anyType, so the value is written with xsi:type and must be a class JAXB
	// can bind.
	protected Object literalValue;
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
	 *            the value to set
	 */
	public void setPosition(Integer value) {
		this.position = value;
	}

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
