package org.dalritor.kernel.communication.modelaction;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Classe Java pour MAMessage complex type.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 * 
 * <pre>
 * &lt;complexType name="MAMessage">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="instanceId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="conceptId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="actionId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MAMessage")
@XmlRootElement(name = "MAMessage")
@XmlSeeAlso(
{ MAExecuteAction.class })
public abstract class MAMessage
{

	// FIELD access binds these fields directly, and JAXB does not use the accessors. The schema
	// requires all three elements, yet nothing here rejects null. XmlSeeAlso on this abstract
	// class lets a context built from it handle MAExecuteAction.
	@XmlElement(name = "instanceId")
	protected String instanceId;
	@XmlElement(name = "conceptId")
	protected String conceptId;
	@XmlElement(name = "actionId")
	protected String actionId;

	public String getInstanceId()
	{
		return instanceId;
	}

	public void setInstanceId(String value)
	{
		this.instanceId = value;
	}

	public String getConceptId()
	{
		return conceptId;
	}

	public void setConceptId(String value)
	{
		this.conceptId = value;
	}

	public String getActionId()
	{
		return actionId;
	}

	public void setActionId(String actionId)
	{
		this.actionId = actionId;
	}

}
