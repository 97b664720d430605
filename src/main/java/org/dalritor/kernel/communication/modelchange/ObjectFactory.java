package org.dalritor.kernel.communication.modelchange;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * Defines a factory for the models used in the communication protocol
 * 
 */
@XmlRegistry
public class ObjectFactory {

	/**
	 * This namespace must equal the one in package-info. Otherwise the MCMessage element declared
	 * here and the package's other elements end up in different namespaces.
	 */
	private final static QName _MCMessage_QNAME = new QName(
			"http://www.dalritor.org/ModelChangeMessages", "MCMessage");

	/**
	 * Create a new ObjectFactory that can be used to create new instances of
	 * schema derived classes for package:
	 * org.dalritor.kernel.communication.modelchange
	 */
	public ObjectFactory() {
	}

	/**
	 * Create an instance of {@link MCPropertyValueAdded}
	 */
	public MCPropertyValueAdded createMCPropertyValueAdded() {
		// A JAXBContext built from this package name finds the message classes through this
		// registry's factory methods. A new message class needs a create method here to be found
		// that way.
		return new MCPropertyValueAdded();
	}

	/**
	 * Create an instance of {@link MCPropertyValueRemovedAt}
	 */
	public MCPropertyValueRemovedAt createMCPropertyValueRemovedAt() {
		return new MCPropertyValueRemovedAt();
	}

	/**
	 * Create an instance of {@link MCMessage}
	 */
	public MCMessage createMCMessage() {
		return new MCMessage();
	}

	/**
	 * Create an instance of {@link MCPropertyValueRemoved}
	 */
	public MCPropertyValueRemoved createMCPropertyValueRemoved() {
		return new MCPropertyValueRemoved();
	}

	/**
	 * Create an instance of {@link MCFunctionalPropertyChanged}
	 */
	public MCFunctionalPropertyChanged createMCFunctionalPropertyChanged() {
		return new MCFunctionalPropertyChanged();
	}

	/**
	 * Create an instance of {@link MCInstanceCreated}
	 */
	public MCInstanceCreated createMCInstanceCreated() {
		return new MCInstanceCreated();
	}

	/**
	 * Create an instance of {@link MCPropertyValueAddedAt}
	 */
	public MCPropertyValueAddedAt createMCPropertyValueAddedAt() {
		return new MCPropertyValueAddedAt();
	}

	/**
	 * Create an instance of {@link MCInstanceRemoved}
	 */
	public MCInstanceRemoved createMCInstanceRemoved() {
		return new MCInstanceRemoved();
	}

	/**
	 * Create an instance of {@link JAXBElement }{@code <}
	 * {@link MCMessage }{@code >}
	 */
	@XmlElementDecl(namespace = "http://www.dalritor.org/ModelChangeMessages", name = "MCMessage")
	public JAXBElement<MCMessage> createMCMessage(MCMessage value) {
		// A null scope makes this a global element declaration. This QName must stay in step with
		// the namespace and name in the XmlElementDecl above.
		return new JAXBElement<MCMessage>(_MCMessage_QNAME, MCMessage.class,
				null, value);
	}

}
