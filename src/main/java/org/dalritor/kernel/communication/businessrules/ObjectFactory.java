package org.dalritor.kernel.communication.businessrules;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface generated in the
 * org.dalritor.kernel.communication.businessrules package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the
 * Java representation for XML content. The Java representation of XML content
 * can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups. Factory
 * methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory
{

	/**
	 * This is the qualified name for the global BRMessage element in the ModelChangeMessages
	 * namespace, used by the wrapper factory below.
	 */
	private static final QName _BRMessage_QNAME = new QName("http://www.dalritor.org/ModelChangeMessages",
			"BRMessage");

	public ObjectFactory()
	{
	}

	public BRVariable createBRVariable()
	{
		return new BRVariable();
	}

	public BRMessage createBRMessage()
	{
		return new BRMessage();
	}

	public BRRuleFired createBRRuleFired()
	{
		return new BRRuleFired();
	}

	/**
	 * BRMessage has no XmlRootElement, so this declaration lets it be written as a root element by
	 * wrapping it. The null scope makes it a global element.
	 */
	@XmlElementDecl(namespace = "http://www.dalritor.org/ModelChangeMessages", name = "BRMessage")
	public JAXBElement<BRMessage> createBRMessage(BRMessage value)
	{
		return new JAXBElement<BRMessage>(_BRMessage_QNAME, BRMessage.class, null, value);
	}

}
