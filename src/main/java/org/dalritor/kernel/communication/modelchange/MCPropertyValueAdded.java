package org.dalritor.kernel.communication.modelchange;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Defines a model change message due to a property value addition
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MCPropertyValueAdded", propOrder = { "elementValue",
		"literalValue", "propertyId" })
@XmlRootElement(name = "MCPropertyValueAdded")
public class MCPropertyValueAdded extends MCMessage {

	// JAXB binds these fields directly because of FIELD access, so the names must stay in step
	// with propOrder. Null fields are omitted from the XML rather than written empty.
	protected String elementValue;
	// As Object this maps to xs:anyType. The value carries an xsi:type for its runtime class,
	// which JAXB must be able to bind.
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
