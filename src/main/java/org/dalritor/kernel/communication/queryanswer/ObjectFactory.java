package org.dalritor.kernel.communication.queryanswer;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * in the org.dalritor.kernel.communication.queryanswer package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 */
@XmlRegistry
public class ObjectFactory {
    /**
     * QAPropertyType is an enum, so this element carries only its text form: Functional, Set or
     * List.
     */
    private final static QName _QAPropertyType_QNAME = new QName("http://www.dalritor.org/QueryAnswerMessage", "QAPropertyType");
    private final static QName _QAMessage_QNAME = new QName("http://www.dalritor.org/QueryAnswerMessage", "QAMessage");

    public QAInstanceDescription createQAInstanceDescription() {
        return new QAInstanceDescription();
    }

    public QAMessage createQAMessage() {
        return new QAMessage();
    }

    public QAGetInstancePropertyValues createQAGetInstancePropertyValues() {
        return new QAGetInstancePropertyValues();
    }

    public QAClose createQAClose() {
        return new QAClose();
    }

    public QAGetInstancesWithValues createQAGetInstancesWithValues() {
        return new QAGetInstancesWithValues();
    }

    public QAPropertyValues createQAPropertyValues() {
        return new QAPropertyValues();
    }

    /**
     * Create a new QAValue object.
     * 
     */
    public QAValue createQAValue() {
        return new QAValue();
    }

    public QAGetInstances createQAGetInstances() {
        return new QAGetInstances();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QAPropertyType }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://www.dalritor.org/QueryAnswerMessage", name = "QAPropertyType")
    public JAXBElement<QAPropertyType> createQAPropertyType(QAPropertyType value) {
        return new JAXBElement<QAPropertyType>(_QAPropertyType_QNAME, QAPropertyType.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link QAMessage }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://www.dalritor.org/QueryAnswerMessage", name = "QAMessage")
    public JAXBElement<QAMessage> createQAMessage(QAMessage value) {
        // A null scope makes the element global. Subclasses that have their own @XmlRootElement
        // are written under their own names.
        return new JAXBElement<QAMessage>(_QAMessage_QNAME, QAMessage.class, null, value);
    }
}
