package org.dalritor.kernel.communication.queryrequest;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for QRMessage complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="QRMessage">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="queryId" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *         &lt;element name="querySender" type="{http://www.w3.org/2001/XMLSchema}int" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QRMessage", propOrder = {
    "queryId",
    "querySender"
})
@XmlSeeAlso({
    // Lets a JAXBContext built from QRMessage also bind these subclasses. A new subtype must be
    // listed here too, or it cannot be marshalled or unmarshalled.
    QRGetInstances.class,
    QRGetInstancePropertyValues.class,
    QRGetInstancesWithValues.class
})
public class QRMessage {

    // Integer rather than int, so a missing optional element reads as null instead of 0.
    protected Integer queryId;
    // FIELD access binds these fields by name. Renaming one without updating propOrder breaks the
    // context, and the propOrder order sets the element order in the XML.
    protected Integer querySender;

    /**
     * Gets the value of the queryId property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getQueryId() {
        return queryId;
    }

    /**
     * Sets the value of the queryId property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setQueryId(Integer value) {
        this.queryId = value;
    }

    /**
     * Gets the value of the querySender property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getQuerySender() {
        return querySender;
    }

    /**
     * Sets the value of the querySender property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setQuerySender(Integer value) {
        this.querySender = value;
    }

}
