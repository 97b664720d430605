package org.dalritor.kernel.communication.queryanswer;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for QAInstanceDescription complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QAInstanceDescription", propOrder = {
    "propertyValues",
    "conceptId",
    "instanceId"
})
@XmlRootElement(name = "QAInstanceDescription")
public class QAInstanceDescription {

    // There is no setter. Callers and JAXB both add to the live list returned by
    // getPropertyValues.
    protected List<QAPropertyValues> propertyValues;

    protected String conceptId;

    protected String instanceId;

    /**
     * Gets the value of the propertyValues property.
     */
    public List<QAPropertyValues> getPropertyValues() {
        // The list is created lazily, so a missing list and an empty one look the same and this
        // getter never returns null.
        if (propertyValues == null) {
            propertyValues = new ArrayList<QAPropertyValues>();
        }
        return this.propertyValues;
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

}
