package org.dalritor.kernel.communication.physicalaction;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for PAMessage complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PAMessage")
@XmlRootElement(name = "PAMessage")
@XmlSeeAlso({
    // The class is abstract, so a concrete listed subclass, chosen by element name or xsi:type,
    // must be what gets unmarshalled.
    PAExecuteAction.class
})
public abstract class PAMessage {

    // No propOrder is given, so the element order of these four ids is left to the JAXB
    // implementation. Each id is null when its element is missing.
    protected String facadeId;

    protected String instanceId;

    protected String conceptId;

    protected String actionId;

    /**
     * Gets the value of the facadeId property.
     */
    public String getFacadeId() {
        return facadeId;
    }

    /**
     * Sets the value of the facadeId property.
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
     * Sets the value of the instanceId property.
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
     * Sets the value of the conceptId property.
     */
    public void setConceptId(String value) {
        this.conceptId = value;
    }

    /**
     * Gets the value of the actionId property.
     */
    public String getActionId() {
        return actionId;
    }

    /**
     * Sets the value of the actionId property.
     */
    public void setActionId(String actionId) {
        this.actionId = actionId;
    }

}
