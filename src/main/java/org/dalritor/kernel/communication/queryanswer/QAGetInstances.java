package org.dalritor.kernel.communication.queryanswer;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for QAGetInstances complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QAGetInstances", propOrder = {
    "instanceId"
})
@XmlRootElement(name = "QAGetInstances")
public class QAGetInstances
    extends QAMessage {

    // A subclass's elements follow those of its base type, so this comes after queryId and
    // querySender. A null value leaves the element out.
    protected String instanceId;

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
