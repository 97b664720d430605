package org.dalritor.kernel.communication.queryrequest;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for QRGetInstancePropertyValues complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="QRGetInstancePropertyValues">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.dalritor.org/QueryRequestMessage}QRMessage">
 *       &lt;sequence>
 *         &lt;element name="instanceId" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QRGetInstancePropertyValues", propOrder = {"instanceId"})
@XmlRootElement(name = "QRGetInstancePropertyValues")
public class QRGetInstancePropertyValues
    extends QRMessage
{

    // With FIELD access this field itself is bound, and its name must stay equal to the propOrder
    // entry. It is written after the inherited queryId and querySender. A null value leaves the
    // element out (minOccurs 0).
    protected String instanceId;

    /**
     * Gets the value of the instanceId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInstanceId() {
        return instanceId;
    }

    /**
     * Sets the value of the instanceId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInstanceId(String value) {
        // Any value is accepted, including null, which drops the element when marshalling.
        this.instanceId = value;
    }

}
