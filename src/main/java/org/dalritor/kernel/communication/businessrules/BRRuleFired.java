package org.dalritor.kernel.communication.businessrules;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Classe Java pour BRRuleFired complex type.
 * 
 * <p>
 * Le fragment de schéma suivant indique le contenu attendu figurant dans cette
 * classe.
 * 
 * <pre>
 * &lt;complexType name="BRRuleFired">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.dalritor.org/ModelChangeMessages}BRMessage">
 *       &lt;sequence>
 *         &lt;element name="variable" type="{http://www.dalritor.org/ModelChangeMessages}BRVariable" maxOccurs="unbounded" minOccurs="0"/>
 *         &lt;element name="ruleName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="documentName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "BRRuleFired", propOrder =
{ "variables", "ruleName", "documentName" })
@XmlRootElement(name = "BRRuleFired")
public class BRRuleFired extends BRMessage
{

	// Each list entry is written as a repeated "variable" element. propOrder names the field
	// "variables", not the element.
	@XmlElement(name = "variable")
	protected List<BRVariable> variables;
	protected String ruleName;
	protected String documentName;

	// The list is created lazily, so this never returns null. There is no setter, and callers add
	// entries through the returned live list.
	public List<BRVariable> getVariables()
	{
		if (variables == null)
		{
			variables = new ArrayList<BRVariable>();
		}
		return this.variables;
	}

	public String getRuleName()
	{
		return ruleName;
	}

	public void setRuleName(String value)
	{
		this.ruleName = value;
	}

	public String getDocumentName()
	{
		return documentName;
	}

	public void setDocumentName(String value)
	{
		this.documentName = value;
	}

}
