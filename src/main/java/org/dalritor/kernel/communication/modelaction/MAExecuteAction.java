package org.dalritor.kernel.communication.modelaction;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;
import javax.xml.bind.annotation.XmlType;

import org.dalritor.kernel.communication.modelupdate.InstanceValue;
import org.dalritor.kernel.communication.modelupdate.PropertyValue;

/**
 * <p>Classe Java pour MAExecuteAction complex type.
 * 
 * <p>Le fragment de schéma suivant indique le contenu attendu figurant dans cette classe.
 * 
 * <pre>
 * &lt;complexType name="MAExecuteAction">
 *   &lt;complexContent>
 *     &lt;extension base="{http://www.dalritor.org/ModelChangeMessages}MAMessage">
 *       &lt;sequence>
 *         &lt;element name="input" type="{http://www.dalritor.org/ModelChangeMessages}InstanceValue" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/extension>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "MAExecuteAction")
@XmlSeeAlso(
{ PropertyValue.class })
@XmlRootElement(name = "MAExecuteAction")
public class MAExecuteAction extends MAMessage
{

	// This is optional (minOccurs 0) and null when absent. PropertyValue is listed in XmlSeeAlso
	// so that a context built from this class also knows that type.
	@XmlElement(name = "input")
	protected InstanceValue input;

	public InstanceValue getInput()
	{
		return input;
	}

	public void setInput(InstanceValue input)
	{
		this.input = input;
	}

}
