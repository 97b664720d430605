package org.dalritor.kernel.communication.modelchange;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Defines a model change message due to a property value addition at a
 * specified position
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MCPropertyValueAddedAt", propOrder = { "position",
		"elementValue", "literalValue", "propertyId" })
@XmlRootElement(name = "MCPropertyValueAddedAt")
public class MCPropertyValueAddedAt extends MCMessage {

	// This is Integer, not int, so an absent position element reads back as null and must be
	// checked before unboxing. Nothing here checks the range.
	protected Integer position;
	// Renaming any field requires the same change in propOrder. Null fields are left out of the
	// XML.
	protected String elementValue;
	// Object maps to xs:anyType, so the value is written with an xsi:type and must be a
	// JAXB-bindable type.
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
