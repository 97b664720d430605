package org.dalritor.kernel.communication.businessrules;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour BRVariable complex type.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 * 
 * <pre>
 * &lt;complexType name="BRVariable">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="literalValue" minOccurs="0">
 *           &lt;complexType>
 *             &lt;simpleContent>
 *               &lt;extension base="&lt;http://www.w3.org/2001/XMLSchema>anySimpleType">
 *               &lt;/extension>
 *             &lt;/simpleContent>
 *           &lt;/complexType>
 *         &lt;/element>
 *         &lt;element name="elementValue" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *         &lt;element name="variableName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BRVariable", propOrder =
{ "literalValue", "elementValue", "variableName" })
@XmlRootElement(name = "BRVariable")
public class BRVariable
{

	// Typed as Object because the schema gives this anySimpleType, so it holds whatever value JAXB
	// binds the simple content to. It is null when the element is absent (minOccurs 0).
	protected Object literalValue;
	// This is optional in the schema and null when absent. variableName below is required by the
	// schema, but these classes never check it.
	protected String elementValue;
	protected String variableName;

	public Object getLiteralValue()
	{
		return literalValue;
	}

	public void setLiteralValue(Object value)
	{
		this.literalValue = value;
	}

	public String getElementValue()
	{
		return elementValue;
	}

	public void setElementValue(String value)
	{
		this.elementValue = value;
	}

	public String getVariableName()
	{
		return variableName;
	}

	public void setVariableName(String value)
	{
		this.variableName = value;
	}

}
