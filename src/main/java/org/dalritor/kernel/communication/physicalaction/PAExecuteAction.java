package org.dalritor.kernel.communication.physicalaction;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

import org.dalritor.kernel.communication.modelupdate.InstanceValue;
import org.dalritor.kernel.communication.modelupdate.PropertyValue;

/**
 * <p>Java class for PAExecuteAction complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "PAExecuteAction")
@XmlSeeAlso({
    // Brings PropertyValue into the context and, through its @XmlSeeAlso, the types it lists,
    // including the InstanceValue held in input.
    PropertyValue.class
})
@XmlRootElement(name = "PAExecuteAction")
public class PAExecuteAction
    extends PAMessage {

    // Null when the element is absent.
    protected InstanceValue input;

    /**
     * Gets the value of the input property.
     */
    public InstanceValue getInput() {
        return input;
    }

    /**
     * Sets the value of the input property.
     */
    public void setInput(InstanceValue value) {
        this.input = value;
    }

}
