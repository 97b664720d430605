package org.dalritor.kernel.communication.queryanswer;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for QAGetInstancesWithValues complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QAGetInstancesWithValues", propOrder = {
    "instance"
})
@XmlRootElement(name = "QAGetInstancesWithValues")
public class QAGetInstancesWithValues
    extends QAMessage {

    // This has the same shape as QAGetInstancePropertyValues, so in XML only the element name or
    // xsi:type tells the two apart.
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
