package org.dalritor.kernel.communication.modelchange;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Defines a model change message due to a functional property value change
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MCFunctionalPropertyChanged", propOrder = { "elementValue",
		"literalValue", "propertyId" })
@XmlRootElement(name = "MCFunctionalPropertyChanged")
public class MCFunctionalPropertyChanged extends MCMessage {

	// JAXB reads these fields directly because of FIELD access, not through the accessors.
	// Renaming a field needs the same change in propOrder, or JAXBContext creation fails. A null
	// field is left out of the XML.
	protected String elementValue;
	// Object maps to xs:anyType, so JAXB tags the value with xsi:type. The runtime class must be
	// one JAXB can bind.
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
