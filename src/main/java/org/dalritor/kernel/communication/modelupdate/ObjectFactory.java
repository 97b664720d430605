package org.dalritor.kernel.communication.modelupdate;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * in the org.dalritor.kernel.communication.modelupdate package. 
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
    private final static QName _PropertyValue_QNAME = new QName("http://www.dalritor.org/CommmonMessages", "PropertyValue");
    /**
     * Element name for MUMessage roots; its namespace must stay equal to the one in the annotation
     * below and in package-info.
     */
    private final static QName _MUMessage_QNAME = new QName("http://www.dalritor.org/ModelUpdateMessages", "MUMessage");

    /**
     * JAXB calls these no-argument factories while unmarshalling, so each must return a new, empty
     * instance.
     */
    public MURemoveInstance createMURemoveInstance() {
        return new MURemoveInstance();
    }

    public MURemovePropertyValueAt createMURemovePropertyValueAt() {
        return new MURemovePropertyValueAt();
    }

    public MUMessage createMUMessage() {
        return new MUMessage();
    }

    public MUFunctionalPropertyChange createMUFunctionalPropertyChange() {
        return new MUFunctionalPropertyChange();
    }

    /**
     * Create a new LiteralValue object.
     * 
     */
    public LiteralValue createLiteralValue() {
        return new LiteralValue();
    }

    /**
     * Create a new InstanceReference instance.
     * 
     */
    public InstanceReference createInstanceReference() {
        return new InstanceReference();
    }

    public MURemoveAllPropertyValues createMURemoveAllPropertyValues() {
        return new MURemoveAllPropertyValues();
    }

    public MURemovePropertyValue createMURemovePropertyValue() {
        return new MURemovePropertyValue();
    }

    public MUCreateInstance createMUCreateInstance() {
        return new MUCreateInstance();
    }

    public MUAddPropertyValue createMUAddPropertyValue() {
        return new MUAddPropertyValue();
    }

    public MUAddPropertyValueAt createMUAddPropertyValueAt() {
        return new MUAddPropertyValueAt();
    }

    public PropertyValue createPropertyValue() {
        return new PropertyValue();
    }

    public InstanceValue createInstanceValue() {
        return new InstanceValue();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link PropertyValue }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://www.dalritor.org/CommmonMessages", name = "PropertyValue")
    public JAXBElement<PropertyValue> createPropertyValue(PropertyValue value) {
        // A null scope makes this a global element. The written name comes from the QName
        // constant, so it and the annotation must agree.
        return new JAXBElement<PropertyValue>(_PropertyValue_QNAME, PropertyValue.class, null, value);
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link MUMessage }{@code >}
     *
     */
    @XmlElementDecl(namespace = "http://www.dalritor.org/ModelUpdateMessages", name = "MUMessage")
    public JAXBElement<MUMessage> createMUMessage(MUMessage value) {
        // The same pattern applies: the element is global and is named by the constant above.
        return new JAXBElement<MUMessage>(_MUMessage_QNAME, MUMessage.class, null, value);
    }
}
