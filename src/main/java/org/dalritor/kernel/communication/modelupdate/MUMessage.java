package org.dalritor.kernel.communication.modelupdate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Defines a generic message for describing model updates
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MUMessage", propOrder = { "facadeId", "instanceId",
		"conceptId" })
@XmlSeeAlso({ MUAddPropertyValue.class, MURemovePropertyValueAt.class,
		MUCreateInstance.class, MURemoveInstance.class,
		MURemoveAllPropertyValues.class, MURemovePropertyValue.class,
		MUFunctionalPropertyChange.class, MUAddPropertyValueAt.class,
		MUUpdateInstance.class })
public class MUMessage {

	// facadeId comes first and precedes every subclass element. A new subclass must be added to
	// XmlSeeAlso, or a context built from MUMessage cannot read or write it. Without
	// XmlRootElement, only the subclasses marshal as roots.
	protected String facadeId;
	protected String instanceId;
	protected String conceptId;

	/**
	 * Gets the value of the facadeId property.
	 */
	public String getFacadeId() {
		return facadeId;
	}

	/**
	 * Sets facadeId to the provided value.
	 * 
	 * @param value
	 *            - the value to set
	 */
	public void setFacadeId(String value) {
		this.facadeId = value;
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

}
