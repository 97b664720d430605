package org.dalritor.kernel.communication.queryanswer;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for QAGetInstancePropertyValues complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QAGetInstancePropertyValues", propOrder = {
    "instance"
})
@XmlRootElement(name = "QAGetInstancePropertyValues")
public class QAGetInstancePropertyValues
    extends QAMessage {

    // The inherited queryId and querySender come before this in the XML. A null instance is
    // omitted, which leaves only those two.
    protected QAInstanceDescription instance;

    /**
     * Gets the value of the instance property.
     */
    public QAInstanceDescription getInstance() {
        return instance;
    }

    /**
     * Sets the value of the instance property.
     */
    public void setInstance(QAInstanceDescription value) {
        this.instance = value;
    }

}
