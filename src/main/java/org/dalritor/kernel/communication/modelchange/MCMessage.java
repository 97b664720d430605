package org.dalritor.kernel.communication.modelchange;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * Defines a generic message for describing model changes
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MCMessage", propOrder = { "instanceId", "conceptId" })
@XmlSeeAlso({ MCPropertyValueAdded.class, MCPropertyValueRemovedAt.class,
		MCPropertyValueAddedAt.class, MCInstanceRemoved.class,
		MCInstanceCreated.class, MCFunctionalPropertyChanged.class,
		MCPropertyValueRemoved.class })
public class MCMessage {

	// These elements are written in this order, before any subclass fields. A new subclass must be
	// listed in XmlSeeAlso, or a context built from this class cannot handle it. Without
	// XmlRootElement, this class marshals as a root only through ObjectFactory.createMCMessage.
	protected String instanceId;
	protected String conceptId;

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
	 *            the value to set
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
	 *            the value to set
	 */
	public void setConceptId(String value) {
		this.conceptId = value;
	}

}
