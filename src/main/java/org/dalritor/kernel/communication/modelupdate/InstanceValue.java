package org.dalritor.kernel.communication.modelupdate;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Defines a value for an element in the knowledge base a component maintains
 * with regards to a concept.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "InstanceValue", namespace = "http://www.dalritor.org/CommmonMessages", propOrder = {
		"properties", "conceptId", "instanceId" })
@XmlRootElement(name = "InstanceValue", namespace = "http://www.dalritor.org/CommmonMessages")
public class InstanceValue extends PropertyValue {

	// Entries may be any PropertyValue subclass, including InstanceValue, so instances can nest.
	// With no entries the XML holds no properties elements, and after unmarshalling the field
	// stays null.
	protected List<PropertyValue> properties;
	protected String conceptId;
	protected String instanceId;

	/**
	 * Gets the value of the properties property.
	 * 
	 * <p>
	 * This accessor method returns a reference to the live list, not a
	 * snapshot. Therefore any modification you make to the returned list will
	 * be present inside the JAXB object. This is why there is not a
	 * <CODE>set</CODE> method for the properties property.
	 * 
	 * <p>
	 * For example, to add a new item, do as follows:
	 * 
	 * <pre>
	 * getProperties().add(newItem);
	 * </pre>
	 * 
	 * <p>
	 * Objects of the following type(s) are allowed in the list
	 * {@link PropertyValue }
	 */
	public List<PropertyValue> getProperties() {
		// The list is created lazily, so callers never get null. The live list is returned, so
		// additions go straight into the message.
		if (properties == null) {
			properties = new ArrayList<PropertyValue>();
		}
		return this.properties;
	}

	/**
	 * Gets the value of the conceptId property.
	 */
	public String getConceptId() {
		return conceptId;
	}

	/**
	 * Sets conceptId to the provided value.
	 * 
	 * @param value
	 *            - the value to set
	 */
	public void setConceptId(String value) {
		this.conceptId = value;
	}

	/**
	 * Gets the value of the instanceId property.
	 */
	public String getInstanceId() {
		return instanceId;
	}

	/**
	 * Sets instanceId to the provided value.
	 * 
	 * @param value
	 *            - the value to set
	 */
	public void setInstanceId(String value) {
		this.instanceId = value;
	}

}
