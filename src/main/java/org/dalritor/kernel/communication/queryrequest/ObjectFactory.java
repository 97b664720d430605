package org.dalritor.kernel.communication.queryrequest;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each
 * Java content interface and Java element interface
 * in the org.dalritor.kernel.communication.queryrequest package.
 * <p>An ObjectFactory allows you to programatically
 * construct new instances of the Java representation
 * for XML content. The Java representation of XML
 * content can consist of schema derived interfaces
 * and classes representing the binding of schema
 * type definitions, element declarations and model
 * groups.  Factory methods for each of these are
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    private final static QName QR_MESSAGE_QNAME = new QName("http://www.dalritor.org/QueryRequestMessage", "QRMessage");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: org.dalritor.kernel.communication.queryrequest
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link QRGetInstancesWithValues }
     * 
     */
    public QRGetInstancesWithValues createQRGetInstancesWithValues() {
        return new QRGetInstancesWithValues();
    }

    /**
     * Create an instance of {@link QRGetInstancePropertyValues }
     * 
     */
    public QRGetInstancePropertyValues createQRGetInstancePropertyValues() {
        return new QRGetInstancePropertyValues();
    }

    /**
     * Create an instance of {@link QRGetInstances }
     * 
     */
    public QRGetInstances createQRGetInstances() {
        return new QRGetInstances();
    }

    /**
     * Create an instance of {@link QRMessage }
     * 
     */
    public QRMessage createQRMessage() {
        // Returns a bare object with no root element; marshal it through the JAXBElement overload.
        return new QRMessage();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QRMessage }{@code >}
     * 
     */
    @XmlElementDecl(namespace = "http://www.dalritor.org/QueryRequestMessage", name = "QRMessage")
    public JAXBElement<QRMessage> createQRMessage(QRMessage value) {
        // QRMessage has no @XmlRootElement, so it can only be marshalled inside this wrapper. A
        // null scope makes it a global element.
        return new JAXBElement<QRMessage>(QR_MESSAGE_QNAME, QRMessage.class, null, value);
    }

}
