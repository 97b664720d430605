package org.dalritor.kernel.communication.queryanswer;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for QAMessage complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QAMessage", propOrder = {
    "queryId",
    "querySender"
})
@XmlSeeAlso({
    // Lists the concrete query kinds so a context built from QAMessage can unmarshal them by
    // element name or xsi:type.
    QAGetInstancesWithValues.class,
    QAGetInstancePropertyValues.class,
    QAClose.class,
    QAGetInstances.class
})
public class QAMessage {

    // Integer rather than int, so an absent element leaves null instead of 0. Unboxing without a
    // null check throws NullPointerException.
    protected Integer queryId;

    protected Integer querySender;

    /**
     * Gets the value of the queryId property.
     */
    public Integer getQueryId() {
        return queryId;
    }

    /**
     * Sets the value of the queryId property.
     */
    public void setQueryId(Integer value) {
        this.queryId = value;
    }

    /**
     * Gets the value of the querySender property.
     */
    public Integer getQuerySender() {
        return querySender;
    }

    /**
     * Sets the value of the querySender property.
     */
    public void setQuerySender(Integer value) {
        this.querySender = value;
    }

}
