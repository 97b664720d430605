package org.dalritor.kernel.communication.modelupdate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Defines a literal for an element in the knowledge base a component maintains
 * with regards to a concept.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "LiteralValue", namespace = "http://www.dalritor.org/CommmonMessages", propOrder = "value")
@XmlRootElement(name = "LiteralValue", namespace = "http://www.dalritor.org/CommmonMessages")
public class LiteralValue extends PropertyValue {

	/**
	 * Object maps to xs:anyType, so JAXB writes an xsi:type for the runtime class and that class
	 * must be bindable. A null value is omitted.
	 */
	protected Object value;

	/**
	 * Gets the value of the value property.
	 */
	public Object getValue() {
		return value;
	}

	/**
	 * Sets value to the provided value.
	 * 
	 * @param value
	 *            - the value to set
	 */
	public void setValue(Object value) {
		this.value = value;
	}

}
