package org.dalritor.kernel.communication.queryrequest;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for QRGetInstancesWithValues complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="QRGetInstancesWithValues">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.dalritor.org/QueryRequestMessage}QRMessage">
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "QRGetInstancesWithValues")
@XmlRootElement(name = "QRGetInstancesWithValues")
public class QRGetInstancesWithValues
    extends QRMessage
{


}
