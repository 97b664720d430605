package org.dalritor.kernel.communication.modelupdate;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Defines an object for removing an instance
 */
@XmlAccessorType(value = XmlAccessType.FIELD)
@XmlType(name = "MURemoveInstance")
@XmlRootElement(name = "MURemoveInstance")
public class MURemoveInstance extends MUMessage {

}
